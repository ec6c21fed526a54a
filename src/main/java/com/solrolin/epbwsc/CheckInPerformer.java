/*
 * Checks a record in with the web service, naming it by table, key and time stamp, and returns the
 * service's ReturnValueManager. The verbose flag chooses between two paths. In the first, a
 * Callable runs inside a progress dialog that catches and logs failures. In the second, the port
 * is called directly. The static epbWebService and port fields of EpbWebServiceConsumer must be
 * set first.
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

class CheckInPerformer {
    
    /**
     * The two branches differ in how they fail. With verbose true, failures are logged and give
     * null. With verbose false, exceptions from the port reach the caller.
     */
    ReturnValueManager consumeCheckIn(
            final String charset,
            final String siteNum,
            final String userId,
            final String recTable,
            final String recKey,
            final String timeStamp,
            final boolean verbose){
        // A missing service returns null before either branch runs.
        if(EpbWebServiceConsumer.epbWebService == null){
            return null;
        }
        // Only the verbose branch shows a dialog, prints the formatted result and catches
        // failures.
        if(verbose){
            final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
            webServiceProgressDialog.registerCallable(new Callable<ReturnValueManager>() {
                public ReturnValueManager call() throws Exception {
                    ReturnValueManager returnValue = null;
                    try{
                        webServiceProgressDialog.getLabel().setText("Establishing connection");
                        webServiceProgressDialog.getLabel().setText("Checking-in");
                        // The shared database id goes first, followed by the caller's values in
                        // parameter order.
                        returnValue = EpbWebServiceConsumer.port.checkIn(
                                EpbSharedObjects.getDbId(),
                                charset,
                                siteNum,
                                userId,
                                recTable,
                                recKey,
                                timeStamp);
                        System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValue));
                        
                        return returnValue;
                    }catch(Throwable t){
                        Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        return null;
                    }finally{
                        // The dialog is disposed whether the check-in succeeded or threw.
                        webServiceProgressDialog.dispose();
                    }
                }
            });
            webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
            webServiceProgressDialog.setVisible(true);
            // Null here means the service call failed and was logged, or that the service replied
            // with null.
            return webServiceProgressDialog.getReturnValue();
        }else{
            // This direct call has no try/catch and no output, so any exception from the port
            // propagates to the caller unchanged.
            return EpbWebServiceConsumer.port.checkIn(
                    EpbSharedObjects.getDbId(),
                    charset,
                    siteNum,
                    userId,
                    recTable,
                    recKey,
                    timeStamp);
        }
    }
}
