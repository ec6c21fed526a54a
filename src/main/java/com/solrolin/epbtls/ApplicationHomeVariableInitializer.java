/*
 * Fills an ApplicationHomeVariable with the session's organisation, location, charset, user and
 * application code, then looks up the user's employee and department IDs. An EP_EMP row whose
 * organisation matches is preferred over a row with no organisation. If none is found, both IDs
 * are set to null. Errors are logged and shown to the user instead of being thrown.
 */
package com.solrolin.epbtls;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpEmp;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.util.List;
import java.util.logging.Logger;

class ApplicationHomeVariableInitializer {

    void initializeApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable, String orgId, String locId, String charset, String userId, String appCode) {
        try {
            applicationHomeVariable.setHomeOrgId(orgId);
            applicationHomeVariable.setHomeLocId(locId);
            applicationHomeVariable.setHomeCharset(charset);
            applicationHomeVariable.setHomeUserId(userId);
            applicationHomeVariable.setHomeAppCode(appCode);
            // The CASE ordering puts a row for this exact organisation first and rows with a null
            // or empty ORG_ID after it. Only the first row is used, so a user with both kinds of
            // row gets the organisation-specific employee.
            List<Object> entities = LocalPersistence.getResultList(EpEmp.class, "SELECT EMP_ID, DEPT_ID FROM EP_EMP WHERE USER_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ORDER BY (CASE WHEN ORG_ID = ? THEN 1 ELSE 2 END) ASC", new Object[]{userId, orgId, orgId});
            if (entities.isEmpty()) {
                applicationHomeVariable.setHomeEmpId(null);
                applicationHomeVariable.setHomeDeptId(null);
            } else {
                applicationHomeVariable.setHomeEmpId(((EpEmp) entities.get(0)).getEmpId());
                applicationHomeVariable.setHomeDeptId(((EpEmp) entities.get(0)).getDeptId());
            }

        } catch (Throwable ex) {
            // Values set before the failure stay in the variable; the caller gets no signal beyond
            // the message shown to the user.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        
    }

}
