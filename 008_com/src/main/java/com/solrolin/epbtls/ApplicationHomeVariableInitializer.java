/*
 * Fills an ApplicationHomeVariable bean with the given organisation, location, charset, user and
 * app code, then looks up the matching EP_EMP row to add employee and department ids. Any failure
 * is logged and shown to the user rather than thrown, so the bean may be left partly filled.
 */
package com.solrolin.epbtls;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.bririren.pst.entity.EpEmp;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.util.Arrays;
import java.util.logging.Logger;

class ApplicationHomeVariableInitializer {

    void initializeApplicationHomeVariable(final ApplicationHomeVariable applicationHomeVariable,
            final String orgId, final String locId, final String charset, final String userId, final String appCode) {

        try {
            applicationHomeVariable.setHomeOrgId(orgId);
            applicationHomeVariable.setHomeLocId(locId);
            applicationHomeVariable.setHomeCharset(charset);
            applicationHomeVariable.setHomeUserId(userId);
            applicationHomeVariable.setHomeAppCode(appCode);

            // The lookup is keyed on orgId and userId; when it returns null, the employee and
            // department ids are set to null rather than keeping earlier values.
            final EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(
                    EpEmp.class,
                    "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND USER_ID = ? ",
                    Arrays.<Object>asList(orgId, userId));
            applicationHomeVariable.setHomeEmpId(epEmp == null ? null : epEmp.getEmpId());
            applicationHomeVariable.setHomeDeptId(epEmp == null ? null : epEmp.getDeptId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
