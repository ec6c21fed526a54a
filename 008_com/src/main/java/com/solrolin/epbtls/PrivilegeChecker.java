/*
 * Decides whether a user may use a privilege of an application at a location by querying the user,
 * app, role-privilege and app-privilege tables through EpbApplicationUtility, with a fixed order
 * of early exits. Users with the admin flag and apps marked internal pass at once. Otherwise a
 * role held at that location that grants the privilege lets the user pass. If no role grants it,
 * the answer depends on whether the privilege is registered for the app at all. Any throwable is
 * logged, shown to the user and becomes a denial.
 */
package com.solrolin.epbtls;

import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpAppPrivilege;
import com.bririren.pst.entity.EpRoleApp;
import com.bririren.pst.entity.EpUser;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

class PrivilegeChecker {

    boolean checkPrivilege(String userId, String locId, String appCode, String priId) {
        try {
            List<EpApp> epApps;
            EpUser epUser = (EpUser) EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ? ", Arrays.asList(new Object[]{userId}));
            if (epUser == null) {
                return false;
            }
            // The flag is compared with the Character 'Y', so a null flag or any other value falls
            // through to the per-app checks.
            if (epUser.getAdminFlg() != null && epUser.getAdminFlg().equals('Y')) { // master user
                return true;
            }
            String alteredAppCode = appCode;
            // A code ending in "N" is reduced to the code without its last letter only when
            // exactly one EP_APP row has the shorter code: "ABCN" becomes "ABC" if one "ABC" row
            // exists, otherwise it stays "ABCN". "PRNN" maps to "PR" without a lookup, and the
            // length check keeps a lone "N" from becoming an empty code.
            if (alteredAppCode != null && alteredAppCode.length() > 1) {
                if (alteredAppCode.endsWith("N")) {
                    if (alteredAppCode.equals("PRNN")) {
                        alteredAppCode = "PR";
                    } else {
                        epApps = EpbApplicationUtility.getEntityBeanResultList(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? ", Arrays.asList(new Object[]{appCode.substring(0, appCode.length() - 1)}));
                        if (epApps == null || epApps.size() != 1) {
                            alteredAppCode = appCode;
                        } else {
                            alteredAppCode = appCode.substring(0, appCode.length() - 1);
                        }
                    }
                }
            }
            epApps = EpbApplicationUtility.getEntityBeanResultList(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? ", Arrays.asList(new Object[]{alteredAppCode}));
            if (epApps == null || epApps.size() == 0) {
                return false; // -> no such app code
            }
            // When several rows share the code, only the first one returned decides the internal
            // flag.
            EpApp epApp = epApps.get(0);
            if (epApp.getInternal() != null && epApp.getInternal().equals('Y')) { // -> internal privilege
                return true;
            }
            List<EpRoleApp> resultList = EpbApplicationUtility.getEntityBeanResultList(EpRoleApp.class, "SELECT * FROM EP_ROLE_APP_PRIVILEGE WHERE APP_CODE = ? AND PRI_ID = ? AND ROLE_ID IN (SELECT ROLE_ID FROM EP_USER_LOC_ROLE WHERE USER_ID = ? AND LOC_ID = ? )", Arrays.asList(new Object[]{alteredAppCode, priId, userId, locId}));
            if (resultList == null) {
                return false; // possibly error
            }
            if (resultList.size() != 0) {
                return true; // permission granted
            } else {
                // No role grants the privilege, so a privilege defined for this app means denial,
                // while one the app never defines is allowed.
                EpAppPrivilege epAppPrivilege = (EpAppPrivilege) EpbApplicationUtility.getSingleEntityBeanResult(EpAppPrivilege.class, "SELECT * FROM EP_APP_PRIVILEGE WHERE APP_CODE = ? AND PRI_ID = ? ", Arrays.asList(new Object[]{alteredAppCode, priId}));
                if (epAppPrivilege != null) {
                    return false; // permission rejected
                } else {
                    return true; // -> no such record
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

}
