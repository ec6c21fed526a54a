package com.solrolin.epbtls;

import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpUser;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * For checking user privilege of DOC/non-DocAppCode apps
 */
class PrivilegeChecker {

    /**
     * 
     * @param userId Client application home variable user id
     * @param locId Client application home variable location id
     * @param appCode Client application home variable application code
     * @param priId EP_APP_PRIVILEGE pri id
     * @return The user privilege check result
     */
    boolean checkPrivilege(String userId, String locId, String appCode, String priId) {
        try{
            EpUser epUser = (EpUser)EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class, "SELECT REC_KEY, ADMIN_FLG FROM EP_USER WHERE USER_ID = ? ", Arrays.asList(new Object[]{userId}));
            if(epUser == null){
                return false;
            }

            // Admin users pass every check without looking at the app or roles.
            if(Character.valueOf('Y').equals(epUser.getAdminFlg())){
                return true;
            }

            String utilizedAppCode;

            // App codes ending with "N" use the privileges of their base app when it is a main document app
            if(appCode != null && appCode.length() > 1){
                if(appCode.endsWith("N")){
                    if(appCode.equals("PRNN")){
                        utilizedAppCode = "PR";
                    }else if(appCode.equals("POSN")){
                        utilizedAppCode = "POSN";
                    }else{
                        List<Vector> results = EpbApplicationUtility.getResultList("SELECT REC_KEY FROM DOC_TABLE WHERE APP_CODE = ? AND MAIN_FLG = 'Y' ", Arrays.asList(new Object[]{appCode.substring(0, appCode.length() - 1)}), 2);
                        
                        // The trailing "N" is dropped only when exactly one main document row
                        // exists for the base code.
                        if(results != null && results.size() == 1){
                            utilizedAppCode = appCode.substring(0, appCode.length() - 1);
                        }else{
                            utilizedAppCode = appCode;
                        }
                    }
                }else{
                    utilizedAppCode = appCode;
                }
            }else{
                utilizedAppCode = appCode;
            }

            List<EpApp> epAppList = EpbApplicationUtility.getEntityBeanResultList(EpApp.class, "SELECT REC_KEY, INTERNAL FROM EP_APP WHERE APP_CODE = ? ", Arrays.asList(new Object[]{utilizedAppCode}) ,  2);
            
            // An app code unknown to EP_APP is denied.
            if(epAppList == null || epAppList.isEmpty()){
                return false;
            }

            EpApp epApp = epAppList.get(0);

            // Internal apps are allowed for every user.
            if(Character.valueOf('Y').equals(epApp.getInternal())){
                return true;
            }

            List<Vector> results = EpbApplicationUtility.getResultList(
                "SELECT REC_KEY FROM EP_ROLE_APP_PRIVILEGE WHERE APP_CODE = ? AND PRI_ID = ? AND ROLE_ID IN (SELECT ROLE_ID FROM EP_USER_LOC_ROLE WHERE USER_ID = ? AND LOC_ID = ? )", 
                Arrays.asList(new Object[]{
                utilizedAppCode, priId, 
                userId, locId
                    })
            );
            
            // A null result from the role query is treated as a denial.
            if(results == null){
                return false;
            }
            
            if(!results.isEmpty()){
                return true;
            }
            
            // A privilege that is defined for the app but not granted to the user's roles is denied
            Vector result = EpbApplicationUtility.getSingleResult(
                    "SELECT REC_KEY FROM EP_APP_PRIVILEGE WHERE APP_CODE = ? AND PRI_ID = ? ",
                    Arrays.asList(new Object[]{utilizedAppCode, priId
                    
                    })
            );
            
            // A privilege that no app defines at all is allowed by default.
            if(result != null){
                return false;
            }
            
            return true;
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }
}
