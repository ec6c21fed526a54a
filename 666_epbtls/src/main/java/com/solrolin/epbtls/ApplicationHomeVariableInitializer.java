/*
 * Fills an ApplicationHomeVariable with the given organisation, location, charset, user and app
 * code, then adds the employee and department ids found in EP_EMP for that organisation and user.
 */
package com.solrolin.epbtls;

import com.bririren.pst.entity.EpEmp;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.util.Arrays;
import java.util.logging.Logger;

class ApplicationHomeVariableInitializer {

    void initializeApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable, String orgId,
        String locId, String charset, String userId, String appCode) {

        try {
            applicationHomeVariable.setHomeOrgId(orgId);
            applicationHomeVariable.setHomeLocId(locId);
            applicationHomeVariable.setHomeCharset(charset);
            applicationHomeVariable.setHomeUserId(userId);
            applicationHomeVariable.setHomeAppCode(appCode);

            // The two parameters bind in placeholder order, orgId then userId; when no row
            // matches, ep is null and both ids below become null.
            EpEmp ep = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(
                EpEmp.class, "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND USER_ID = ? ",
                Arrays.asList(new Object[]{orgId, userId}));
            applicationHomeVariable.setHomeEmpId((ep == null ? null : ep.getEmpId()));
            applicationHomeVariable.setHomeDeptId((ep == null ? null : ep.getDeptId()));
        } catch (Throwable throwable) {
            // Errors are logged and shown rather than rethrown, so the bean keeps whatever setters
            // ran before the failure.
            Logger.getLogger(getClass().getName()).
                log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
