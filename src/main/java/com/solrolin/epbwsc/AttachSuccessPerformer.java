/*
 * Sends an attach-success request for one record to the shared web service port and returns its
 * ReturnValueManager, or null. The request runs inside a Callable registered with a
 * WebServiceProgressDialog, which is then shown, and its stored return value is read back. Both
 * epbWebService and port on EpbWebServiceConsumer must be set before this is called.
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

class AttachSuccessPerformer {
    
    ReturnValueManager consumeAttachSuccess(
            final String charset,
            final String siteNum,
            final String recKey,
            final String userId){
        // When no web service has been set up, no dialog appears and null is returned, so callers
        // must treat null as the request not having been made.
        if(EpbWebServiceConsumer.epbWebService == null){
            return null;
        }
        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable<ReturnValueManager>() {
            public ReturnValueManager call() throws Exception {
                ReturnValueManager returnValue = null;
                try{
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Attaching file");
                    // The database id is taken from EpbSharedObjects, not from the caller, so the
                    // request always targets the currently shared database.
                    returnValue = EpbWebServiceConsumer.port.attachSucess(
                            EpbSharedObjects.getDbId(),
                            charset,
                            siteNum,
                            recKey,
                            userId);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValue));
                    return returnValue;
                }catch(Throwable t){
                    // Every Throwable, errors included, is logged at the globally configured level
                    // and becomes a null result instead of reaching the caller.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    return null;
                }finally{
                    // Disposing in finally closes the dialog whether the call succeeded or failed.
                    webServiceProgressDialog.dispose();
                }
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        // A null here can come from a failed call inside the callable as well as from the guard
        // above.
        return webServiceProgressDialog.getReturnValue();
    }
}
