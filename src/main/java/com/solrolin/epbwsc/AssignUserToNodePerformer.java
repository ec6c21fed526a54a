/*
 * Assigns another user to a node by calling assignUserToNode on the shared web service port,
 * passing the acting user, the assignee and a remark along with charset, site and record key. The
 * database id is read from EpbSharedObjects inside the callable, at the moment the call runs. A
 * WebServiceProgressDialog is given the Callable and shown. The callable returns the reply, or
 * null after a logged failure, and the method returns the dialog's return value.
 */
package com.solrolin.epbwsc;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.UISetting;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbwsc.internal.WebServiceProgressDialog;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.concurrent.Callable;
import java.util.logging.Logger;

class AssignUserToNodePerformer {
    
    
    ReturnValueManager consumeAssignUserToNode(final String charset, final String siteNum, final String recKey, final String userId, final String assignUserId, final String remark) {            
                        
        // A null epbWebService ends the method before any dialog exists, returning null.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog =
                new WebServiceProgressDialog<>("Web Service");            
        webServiceProgressDialog.registerCallable(
                new Callable() {                        
                    @Override
                    public Object call() throws Exception {
                        try {
                            webServiceProgressDialog.getLabel().setText("Establishing connection");
                            webServiceProgressDialog.getLabel().setText("Assigning user to node");
                                                                                    
                            ReturnValueManager returnValueManager =
                            EpbWebServiceConsumer.port.assignUserToNode(EpbSharedObjects.getDbId(), charset, siteNum, recKey, userId, assignUserId, remark);
                            System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                            return returnValueManager;
                        } catch (Throwable ex) {
                            // Logged under the EpbWebServiceConsumer logger name rather than this
                            // class's, with both the message and the stack trace.
                            Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                        } finally {
                            webServiceProgressDialog.dispose();
                        }
                        return null;
                    }                    
                });
        // The dialog is set up and shown only after the callable has been registered.
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        return webServiceProgressDialog.getReturnValue();
    }
}
