/*
 * Confirms a scan by attaching the positive beans to the destination record and sending them to
 * the remote service. The same call carries a delete clause that covers every persisted record
 * among both the positive and the negative beans. The push runs on a worker thread while a modal,
 * indeterminate progress dialog blocks the calling thread. The worker disposes the dialog when it
 * finishes, and that lets the blocked call return the outcome.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ScanAction;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class DefaultScanAction extends ScanAction {
    
    private static final Log LOG = LogFactory.getLog(DefaultScanAction.class);
    
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_MAS_REC_KEY = "masRecKey";
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    private static final String CONNECTOR = " - ";   
    
    private static final String COMMA = ",";
    private static final int WIDTH = 200;
    private static final int HEIGHT = 25;
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    
    
    @Deprecated
    public DefaultScanAction(View clientDocumentView, int clientRecoveringSampleBlockViewIndex, Properties clientConfig) {
        super(clientDocumentView, clientRecoveringSampleBlockViewIndex, clientConfig);
    }
    
    public DefaultScanAction(View clientDocumentView, Block clientRecoveringSampleBlock, Properties clientConfig) {
        super(clientDocumentView, clientRecoveringSampleBlock, clientConfig);
    }

    @Override
    public final boolean confirmScan(final Object destinationBean, final List<Object> positiveObjects, final List<Object> negativeObjects) {
        
        try {        
           
            Object destinationRecKey = PropertyUtils.getProperty(destinationBean, PROPERTY_REC_KEY);
            
            // Each positive bean takes the destination's rec key as both its master key and its
            // main key, so the pushed rows attach to that record.
            for( Object positiveObject : positiveObjects){
                BeanUtils.setProperty(positiveObject, PROPERTY_MAS_REC_KEY, destinationRecKey);                
                BeanUtils.setProperty(positiveObject, PROPERTY_MAIN_REC_KEY, destinationRecKey);
            }
            
            // The delete table is named after the class of the first positive bean, or of the
            // first negative bean when there are no positives. If both lists are empty, the get(0)
            // call throws and the outer catch returns false.
            String deletingTable = StyleConvertor.toDatabaseStyle(
                    !positiveObjects.isEmpty() ? positiveObjects.get(0).getClass().getSimpleName() : negativeObjects.get(0).getClass().getSimpleName());
                       
            List<Object> allObjects = new ArrayList<Object>();
            allObjects.addAll(positiveObjects);
            allObjects.addAll(negativeObjects);
            
            StringBuilder recKeysBuilder = new StringBuilder();
            
            // Builds a comma-separated list of persisted keys from both lists. For example, keys
            // 5, -1 and 7 give "5,7", which becomes "REC_KEY IN (5,7)".
            for(Object object : allObjects){
                BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(object, PROPERTY_REC_KEY);
                
                // negative rec keys are not yet persisted, skip them
                if (BigDecimal.ZERO.compareTo(recKey) > 0) {
                    continue;
                }

                // A comma goes before every key except the first.
                if( recKeysBuilder.length() != 0){
                    recKeysBuilder.append(COMMA);
                }
                                                
                recKeysBuilder.append(recKey);
            }
            
            allObjects.clear();
            
            // When no key qualified, the 1 = 2 term can never be true, so the delete clause
            // matches no rows and only the push takes effect.
            final String deletingSqlWhereClause = recKeysBuilder.length() == 0 ?
                "1 = 2 AND MAS_REC_KEY = " + destinationRecKey :
                "REC_KEY IN (" + recKeysBuilder.toString() + ")";
            
            JProgressBar progressBar = new JProgressBar();
            progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
            progressBar.setIndeterminate(true);          
            
            // The title starts from the action's "Name" value. With a null owner the dialog is
            // ownerless, and because it is modal, setVisible below blocks until the worker
            // disposes it.
            final String basicTitle = (String) DefaultScanAction.this.getValue("Name");
            final JDialog progressDialog = new JDialog((Frame) null, basicTitle, true);
            
            progressDialog.getContentPane().add(progressBar);
            progressDialog.pack();
            progressDialog.setLocationRelativeTo(null);
            // The user cannot close the dialog, so it stays open until the worker finishes.
            progressDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
                 
            ApplicationHome applicationHome = DefaultScanAction.super.getApplicationHome();
            // A one-element array lets the anonymous worker write a result that the outer method
            // reads after the dialog closes. It stays false unless the remote reply is both
            // responsive and positive.
            final boolean[] result = new boolean[]{false};
            final Thread thread = new Thread(new Runnable() {
                
                @Override
                public void run() {
                    try {
                        
                        progressDialog.setTitle(basicTitle + CONNECTOR + bundle.getString("MESSAGE_CONFIRM_SCAN_IN_PROCESS"));
                                                
                        // Sends the positive beans, the delete table and the where clause in one
                        // call, using the application home's charset, app, org, location and user.
                        Properties responseProperties = EPBRemoteFunctionCall.pushFlatEntities(applicationHome.getCharset(),
                            applicationHome.getAppCode(), applicationHome.getOrgId(),applicationHome.getLocId(),
                            applicationHome.getUserId(), positiveObjects, deletingTable, deletingSqlWhereClause);
                              
                        if (EPBRemoteFunctionCall.isResponsive(responseProperties) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                            
                            result[0] = true;                           
                            
                        }
                        
                    } finally{
                        // Disposing here, even when the push throws, is what releases the blocked
                        // setVisible call. The caller's positive list is emptied at the same
                        // moment.
                        progressDialog.dispose();
                        positiveObjects.clear();
                    }
                }
                
            });
            
            // The worker starts only once the dialog window has opened, so its dispose cannot run
            // before the dialog is showing.
            progressDialog.addWindowListener(new WindowAdapter() {
                @Override
                public void windowOpened(WindowEvent e) {
                    thread.start();
                }
            });
            
            progressDialog.setVisible(true);
            
            // Read once setVisible returns, which happens after the worker has disposed the
            // dialog.
            return result[0];            
            
        } catch (Throwable throwable) {
            
            // Any failure before or around the dialog, such as a missing bean property, is logged
            // and reported as false.
            LOG.error("error transferring", throwable);
            
            return false;
            
        }
        
    }
}
