/*
 * Opens an application by its code. The EP_APP row for the code supplies the class name, and
 * privilege rows decide whether the current user may open it. The class is then instantiated
 * reflectively, given its parameters, and shown according to the type of its view. Privilege
 * checks are skipped for applications flagged internal and for admin users; other users need an
 * EP_ROLE_APP row for the code under a role they hold at the current location taken from
 * EpbSharedObjects. Every refusal or failure ends in a message or log entry and a null return, so
 * callers must treat null as "not opened".
 */
package com.solrolin.epbtls;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpRoleApp;
import com.bririren.pst.entity.EpUser;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.awt.Container;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;

class EpbApplicationInvoker {

    /**
     * deferSettingParameters asks for setParameters to run after the view is shown.
     * presentAsDialog moves a frame's content into a modal dialog. A non-null
     * applicationHomeVariable selects the constructor taking it instead of the no-argument one.
     */
    EpbApplication invokeEpbApplication (String appCode, Map<String, Object> parameterMap, boolean deferSettingParameters, boolean presentAsDialog, ApplicationHomeVariable applicationHomeVariable) {
    
        try {  
            String sqlStr;
            List sqlParameters = null;
            List resultList;
            
            sqlStr = "SELECT * FROM EP_APP WHERE APP_CODE = ? ";
            sqlParameters = Arrays.asList(appCode);
            resultList = EpbApplicationUtility.getEntityBeanResultList(EpApp.class, sqlStr, sqlParameters);
            // Only the first matching row is used; a null result and an empty result both mean the
            // code is unknown.
            final EpApp epApp = resultList == null ? null : (resultList.isEmpty() ? null : (EpApp) resultList.get(0));
            
            if (epApp == null) {
                EpbSimpleMessenger.showSimpleMessage("Application not installed (Unknown application code: " + appCode + ")");
                return null;
            }
            
            // Applications whose internal flag is 'Y' skip both the user lookup and the role check
            // below.
            if (epApp.getInternal() != null && epApp.getInternal().equals('Y')) {
                // internal defined feature, will bypass privilege checking
            } else {
            
                String userId = EpbSharedObjects.getUserId();
                
                sqlStr = "SELECT * FROM EP_USER WHERE USER_ID = ? ";
                sqlParameters = Arrays.asList(userId);
                final EpUser epUser = (EpUser) EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class, sqlStr, sqlParameters);
                if (epUser == null) {
                    EpbSimpleMessenger.showSimpleMessage("No such user id: \"" + userId + "\"");
                    return null;
                } else if (epUser.getAdminFlg() == null || !epUser.getAdminFlg().equals(new Character('Y'))) {

                    // Reached only for users whose admin flag is null or not 'Y'; admin users skip
                    // the role check entirely.
                    String locId = EpbSharedObjects.getLocId();
                    
                    // Access is granted if any role the user holds at this location is linked to
                    // the app code. For example, a user holding role R at location L passes when
                    // EP_ROLE_APP has a row for this app code with role R.
                    sqlStr = "SELECT * FROM EP_ROLE_APP WHERE APP_CODE = ? AND ROLE_ID IN (SELECT ROLE_ID FROM EP_USER_LOC_ROLE WHERE USER_ID = ? AND LOC_ID = ?)";
                    sqlParameters = Arrays.asList(appCode, userId, locId);
                    resultList = EpbApplicationUtility.getEntityBeanResultList(EpRoleApp.class, sqlStr, sqlParameters);
                    if (resultList == null || resultList.isEmpty()) {
                        EpbSimpleMessenger.showSimpleMessage("You do not have right to access this module");
                        return null;
                    }
                }
            
            }
          
            final String appUrl = epApp.getAppUrl();
            final Class epbApplicationClass;
            try {
                // APP_URL is treated as a fully qualified class name and loaded with
                // Class.forName.
                epbApplicationClass = Class.forName(appUrl);
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbSimpleMessenger.showSimpleMessage("Can not find application at this url: " + appUrl);
                return null;
            }
            final EpbApplication epbApplication;
            
            try {
                // Without a home variable, the no-argument constructor is used. Otherwise the
                // class must declare a public constructor taking an ApplicationHomeVariable, or
                // the call ends here with null.
                if(applicationHomeVariable == null){
                epbApplication = (EpbApplication) epbApplicationClass.newInstance();
            }
            else{
                    final Constructor<EpbApplication> constructor;
                    try {
                        constructor = epbApplicationClass.getConstructor(ApplicationHomeVariable.class);
                    } catch (NoSuchMethodException ex) {
                        Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                        EpbExceptionMessenger.showExceptionMessage(ex);
                        return null;
                    }
                epbApplication = constructor.newInstance(applicationHomeVariable);
            }
                
            } catch (Throwable t){
                // An IllegalArgumentException returns null with no log entry or message; any other
                // construction failure is logged and shown first.
                if(t instanceof IllegalArgumentException){
                    return null;}
                Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    EpbExceptionMessenger.showExceptionMessage(t);
                return null;
            }
            
            // parameters are only set after showing for frames that are not presented as a dialog
            if (deferSettingParameters) {
                // Deferral applies only to JInternalFrame or JFrame views shown as windows. For
                // other views, or when presented as a modal dialog (whose setVisible blocks until
                // it is closed), parameters are set before showing. For example, a JDialog view
                // with deferSettingParameters true still gets setParameters now.
                if (!(epbApplication.getApplicationView() instanceof JInternalFrame) && !(epbApplication.getApplicationView() instanceof JFrame)) {
                    deferSettingParameters = false;
                } else if (presentAsDialog) {
                    deferSettingParameters = false;
                }
            }
            
            if (!deferSettingParameters) {
                try {
                    epbApplication.setParameters(parameterMap);
                } catch (RuntimeException ex) {
                    Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    EpbExceptionMessenger.showExceptionMessage(ex);
                    return null;
                }
            }        
            
            final Container applicationView = epbApplication.getApplicationView();
            // A JDialog view is packed, centred and shown as is. An internal frame goes onto the
            // shared desktop, selected and maximised, or has its content pane moved into a modal
            // dialog owned by the shell frame. A JFrame is shown as its own window that is
            // disposed on close, or likewise moved into a modal dialog. Views of any other type
            // are not shown here.
            if (applicationView instanceof JDialog) {
                ((JDialog) applicationView).pack();
                ((JDialog) applicationView).setLocationRelativeTo(null);
                ((JDialog) applicationView).setVisible(true);            
            } else if (applicationView instanceof JInternalFrame) {
                if (!presentAsDialog) {
                    EpbSharedObjects.getApplicationDesktop().add(applicationView);
                    ((JInternalFrame) applicationView).setSelected(true);
                    ((JInternalFrame) applicationView).pack();
                    ((JInternalFrame) applicationView).setVisible(true);
                    ((JInternalFrame) applicationView).setMaximum(true);
                } else {
                    // Only the content pane is reused, so the internal frame itself is never added
                    // to the desktop; the dialog copies the frame's title and preferred size.
                    final Container internalFrameContentPane = ((JInternalFrame) applicationView).getContentPane();
                    final JDialog dialog = new JDialog(EpbSharedObjects.getShellFrame(), ((JInternalFrame) applicationView).getTitle());
                    dialog.setContentPane(internalFrameContentPane);
                    dialog.setPreferredSize(applicationView.getPreferredSize());
                    dialog.pack();
                    dialog.setLocationRelativeTo(null);
                    dialog.setModal(true);
                    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                    dialog.setVisible(true);
                }
            } else if (applicationView instanceof JFrame) {
                if (!presentAsDialog) {
                    ((JFrame) applicationView).setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                    ((JFrame) applicationView).pack();
                    ((JFrame) applicationView).setLocationRelativeTo(null);
                    ((JFrame) applicationView).setVisible(true);
                } else {
                    final Container frameContentPane = ((JFrame) applicationView).getContentPane();
                    final JDialog dialog = new JDialog(EpbSharedObjects.getShellFrame(), ((JFrame) applicationView).getTitle());
                    dialog.setContentPane(frameContentPane);
                    dialog.setPreferredSize(applicationView.getPreferredSize());
                    dialog.pack();
                    dialog.setLocationRelativeTo(null);
                    dialog.setModal(true);
                    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                    dialog.setVisible(true);
                }            
            }
            
            // Runs only for internal frames or JFrames not presented as dialogs, after they are
            // visible. A failure here returns null even though the view is already on screen.
            if (deferSettingParameters) {
                try {
                    epbApplication.setParameters(parameterMap);
                } catch (RuntimeException ex) {
                    Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    EpbExceptionMessenger.showExceptionMessage(ex);
                    return null;
                }
            }
            
            return epbApplication;            
        } catch (Throwable t) {      
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            // An IndexOutOfBoundsException is only logged; every other failure reaching this point
            // is also shown to the user.
            if(!(t instanceof IndexOutOfBoundsException)){
            EpbExceptionMessenger.showExceptionMessage(t);
            }
            return null;
        }    
    }       
}
