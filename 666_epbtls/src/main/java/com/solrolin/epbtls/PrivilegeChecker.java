/*
 * Decides whether a user may use a privilege of an application at a location, through a chain of
 * EpbApplicationUtility lookups that stops at the first decisive answer. Administrators and
 * internal applications are always allowed. Otherwise the user's roles at the location must grant
 * the privilege, unless the privilege is not registered for the application at all, in which case
 * access is open. An unknown user, an unknown application or any failure denies.
 */
package com.solrolin.epbtls;

import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpUser;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

class PrivilegeChecker {

    boolean checkPrivilege(String userId, String locId, String appCode, String priId) {
        try {
            EpUser epUser = (EpUser) EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class,
                    "SELECT REC_KEY, ADMIN_FLG FROM EP_USER WHERE USER_ID = ? ",
                    Arrays.<Object>asList(userId));
            if (epUser == null) {
                return false;
            }
            // ADMIN_FLG 'Y' grants access before any application or role check.
            if (Character.valueOf('Y').equals(epUser.getAdminFlg())) {
                return true;
            }
            String alteredAppCode;
            // A null code or a one-character code is used unchanged.
            if (appCode != null && appCode.length() > 1) {
                if (appCode.endsWith("N")) {
                    // drop the trailing "N" when the shorter app code exists
                    if (appCode.equals("PRNN")) {
                        // PRNN maps straight to PR, and POSN keeps its N; neither needs a lookup.
                        alteredAppCode = "PR";
                    } else if (appCode.equals("POSN")) {
                        alteredAppCode = "POSN";
                    } else {
                        // The shortened code is used only when exactly one EP_APP row has it; no
                        // rows, several rows or a null result keep the original. For example, ABCN
                        // becomes ABC only if ABC exists once.
                        List<Vector> resultList = EpbApplicationUtility.getResultList("SELECT REC_KEY FROM EP_APP WHERE APP_CODE = ? ", Arrays.<Object>asList(appCode.substring(0, appCode.length() - 1)), 2);
                        if (resultList == null || resultList.size() != 1) {
                            alteredAppCode = appCode;
                        } else {
                            alteredAppCode = appCode.substring(0, appCode.length() - 1);
                        }
                        
                    }
                } else {
                    alteredAppCode = appCode;
                }
            } else {
                alteredAppCode = appCode;
            }
            List<EpApp> epApps = EpbApplicationUtility.getEntityBeanResultList(EpApp.class,
                    "SELECT REC_KEY, INTERNAL FROM EP_APP WHERE APP_CODE = ? ",
                    Arrays.<Object>asList(alteredAppCode), 2);
            if (epApps == null || epApps.isEmpty()) {
                return false;
            }
            EpApp epApp = epApps.get(0);
            // Only the first matching EP_APP row is consulted. INTERNAL 'Y' grants every privilege
            // without a role check.
            if (Character.valueOf('Y').equals(epApp.getInternal())) {
                return true;
            }
            List<Vector> resultList = EpbApplicationUtility.getResultList("SELECT REC_KEY FROM EP_ROLE_APP_PRIVILEGE WHERE APP_CODE = ? AND PRI_ID = ? AND ROLE_ID IN (SELECT ROLE_ID FROM EP_USER_LOC_ROLE WHERE USER_ID = ? AND LOC_ID = ? )", Arrays.<Object>asList(alteredAppCode, priId, userId, locId));
            // A null result from the role query is treated as a failed lookup and denies access.
            if (resultList == null) {
                return false;
            }
            if (!resultList.isEmpty()) {
                return true;
            }
            // No role grants the privilege, so the answer depends on whether it is defined for the
            // application. A row in EP_APP_PRIVILEGE means denied; no row means the privilege is
            // unregulated and allowed.
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT REC_KEY FROM EP_APP_PRIVILEGE WHERE APP_CODE = ? AND PRI_ID = ? ", Arrays.<Object>asList(alteredAppCode, priId));
            if (vector != null) {
                return false;
            }
            return true;
        } catch (Throwable throwable) {
            // Errors are logged and shown, and the result falls through to false.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }
}
