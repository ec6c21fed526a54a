/*
 * Sends the site number, a machine key and a version number to the web service for a version
 * check, and returns its ReturnValueManager, or null. The call runs in a Callable registered with
 * a progress dialog, which is then shown, and its return value is read back. It requires the
 * static epbWebService and port fields of EpbWebServiceConsumer to be set.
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

class CheckSiteVersionPerformer {
    
    ReturnValueManager consumeCheckSiteVersion(
            final String charset,
            final String siteNum,
            final String macKey,
            final String versionNo){
        // An unconfigured service skips the dialog entirely and returns null.
        if(EpbWebServiceConsumer.epbWebService == null){
            return null;
        }
        // A new dialog is created on each call; none is kept between calls.
        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable<ReturnValueManager>() {
            public ReturnValueManager call() throws Exception {
                ReturnValueManager returnValue = null;
                try{
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Checking version");
                    // The database id from EpbSharedObjects is prepended to the four caller
                    // values.
                    returnValue = EpbWebServiceConsumer.port.checkSiteVersion(
                            EpbSharedObjects.getDbId(),
                            charset,
                            siteNum,
                            macKey,
                            versionNo);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValue));
                    
                    return returnValue;
                }catch(Throwable t){
                    // Any Throwable is logged at the globally configured level and becomes null.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    return null;
                }finally{
                    // The dialog is disposed on every exit from the callable.
                    webServiceProgressDialog.dispose();
                }
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        // Callers must handle null, which comes from the guard or from a failed call.
        return webServiceProgressDialog.getReturnValue();
    }
    
}
