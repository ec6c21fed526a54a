/*
 * Asks the web service whether a shop has unposted items and returns its ReturnValueManager, or
 * null. The request runs in a Callable behind a progress dialog, which is then shown, and its
 * stored result is returned. It relies on the static epbWebService and port fields of
 * EpbWebServiceConsumer.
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

class CheckUnpostItemPerformer {
    
    ReturnValueManager consumeCheckUnpostItem(
            final String charSet,
            final String siteNum,
            final String shopId){
        // With no service configured, the method returns null and no dialog appears.
        if(EpbWebServiceConsumer.epbWebService == null){
            return null;
        }
        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable<ReturnValueManager>() {
            public ReturnValueManager call() throws Exception {
                ReturnValueManager returnValue = null;
                try{
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Checking Unposted Items...");
                    // Only three caller values are sent, behind the shared database id.
                    returnValue = EpbWebServiceConsumer.port.checkUnpostItem(
                            EpbSharedObjects.getDbId(),
                            charSet,
                            siteNum,
                            shopId);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValue));
                    
                    return returnValue;
                }catch(Throwable t){
                    // Failures are logged with their stack trace and turned into a null result.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    return null;
                }finally{
                    // Disposal sits in finally, so the dialog closes even when the call throws.
                    webServiceProgressDialog.dispose();
                }
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        // Null means the service is missing, the call failed, or the service replied with null.
        return webServiceProgressDialog.getReturnValue();
    }
}
