/*
 * Calls the remote getArApAgeInfo operation behind a WebServiceProgressDialog. The work runs
 * inside a Callable registered with the dialog. It updates the dialog label, obtains the port from
 * EpbWebServiceConsumer.epbWebService, calls the service with the shared database id, and prints
 * the formatted result to standard output. Any Throwable is logged and turned into a null result,
 * and the dialog is disposed in every case. The caller receives the dialog's return value after
 * setVisible(true) returns.
 */
package com.solrolin.epbwsc;

import com.bririren.ap.EPBAP;
import com.bririren.ap.ReturnValueManager;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbwsc.internal.WebServiceProgressDialog;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.concurrent.Callable;
import java.util.logging.Logger;

/**
 * A class with method to consume getArApAgeInfo web service
 * 
 */
class GetArApAgeInfoPerformer{

    /**
     * Consumes getArApAgeInfo web service
     */
    ReturnValueManager consumeGetArApAgeInfo(String charSet, String siteNum, String orgId, String accId, String accType, String contAcc){
        // No dialog is shown when the shared web service has not been set up.
        if(EpbWebServiceConsumer.epbWebService == null){
            return null;
        }
        
        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable(){
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    // The port is obtained inside the try block, so connection failures are logged
                    // and yield null rather than escaping the callable.
                    EPBAP port = EpbWebServiceConsumer.epbWebService.getEPBAPPort();
                    webServiceProgressDialog.getLabel().setText("Getting Age Info...");                     
                    ReturnValueManager returnValue = port.getArApAgeInfo(EpbSharedObjects.getDbId(), charSet, siteNum, orgId, accId, accType, contAcc);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValue));

                    return returnValue;
                } catch (Throwable t){
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    return null;
                } finally {
                    // Disposing in finally closes the dialog on success and failure alike.
                    webServiceProgressDialog.dispose();
                }
            }
        });
        webServiceProgressDialog.setVisible(true);
        return webServiceProgressDialog.getReturnValue();
    }
}
