/*
 * Opens the file attached to the selected row. act reads the bean's FTP file name and file id
 * through bean-property reflection. If there is no file name it tells the user there is nothing to
 * open; otherwise it downloads the file over FTP into a modal progress dialog, using server
 * settings read at the moment of the call. The action's display name comes from the "sast"
 * resource bundle and is set once, when the action is built.
 */
package com.solrolin.app.sast3;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.ftp.ui.FtpProgressDlg;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SastOpenAttachAction extends SingleSelectAction {                
    
    /**
     * bean is the single selected row; a null bean or a missing application home ends the call
     * silently.
     */
    public void act(Object bean) {
        if(bean == null) {
            return;
        }
        ApplicationHome home = super.getApplicationHome();
        if(home == null) {
            return;
        }
        // The body runs only once: break is used as an early exit, so the no-file path and the
        // normal path leave at the same point.
        while(true) {
            String ftpFileName = null;
            String fileId = null;            
            try {
                // Both properties are cast to String, so a bean holding another type here throws,
                // and the catch below only logs it.
                ftpFileName = (String)PropertyUtils.getProperty(bean, PROPERTY_FTP_FILE_NAME);
                fileId = (String)PropertyUtils.getProperty(bean, PROPERTY_FILE_ID);                                
                
                //checking
                if(ftpFileName == null) {
                    JOptionPane.showMessageDialog(
                            null, 
                            bundle.getString("MESSAGE_NO_FILE_TO_OPEN"), 
                            (String)getValue("Name"), 
                            JOptionPane.INFORMATION_MESSAGE);
                    break;
                }
                               
                String ftpServer = BusinessUtility.getSetting("FTP_SERVER");
                String ftpServerUser = BusinessUtility.getSetting("FTP_SERVER_USER");
                String ftpServerPassword = BusinessUtility.getSetting("FTP_SERVER_PWD");
                
                boolean bResult = false; 
                // The file id becomes the local file name, and the dialog is shown only when
                // downLoad returns true; a false result gives the user no message.
                FtpProgressDlg dlg = new FtpProgressDlg();
                dlg.setModal(true);
                dlg.initFtpClient(ftpServerUser, ftpServerPassword, ftpServer);
                dlg.setLocalFileName(fileId);
                bResult = dlg.downLoad(ftpFileName);
                if (bResult == true){
                    dlg.setVisible(true);                    
                }                
            } catch (Exception ex) {
                LOG.error("error acting", ex);
            }            
            break;
        }
        
    }             
    
    private void postInit() {
        putValue(SingleSelectAction.NAME, bundle.getString("ACTION_OPEN_ATTACH"));
    }
    
    /**
     * Field initializers, bundle among them, run after super(...) returns, so bundle is already
     * set when postInit reads it.
     */
    public SastOpenAttachAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex);
        postInit();
    }
    
    private static final Log LOG = LogFactory.getLog(SastOpenAttachAction.class);
    private final ResourceBundle bundle =
            ResourceBundle.getBundle(
                "sast",
                BundleControl.getAppBundleControl()); 
    private final static String PROPERTY_FTP_FILE_NAME = "ftpFileName"; 
    private final static String PROPERTY_FILE_ID= "fileId";
}
