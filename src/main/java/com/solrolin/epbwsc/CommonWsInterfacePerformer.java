/*
 * Forwards a service-type code and sixteen generic string parameters to one general-purpose web
 * service operation, and returns its ReturnValueManager, or null. This class gives the parameters
 * no meaning of its own; it passes them positionally behind the shared database id and the
 * charset. The call runs in a Callable registered with a progress dialog, which is then shown, and
 * its return value is read back. It depends on the static epbWebService and port fields of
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

class CommonWsInterfacePerformer {
    
    /**
     * parameter1 to parameter16 are forwarded strictly by position. Whatever wsType selects on the
     * service side decides how they are read, so callers must fill them in that order.
     */
    ReturnValueManager consumeCommonWsInterface(
            final String charSet,
            final String wsType,
            final String parameter1,
            final String parameter2,
            final String parameter3,
            final String parameter4,
            final String parameter5,
            final String parameter6,
            final String parameter7,
            final String parameter8,
            final String parameter9,
            final String parameter10,
            final String parameter11,
            final String parameter12,
            final String parameter13,
            final String parameter14,
            final String parameter15,
            final String parameter16){
        // A missing service gives null right away, before any dialog is built.
        if(EpbWebServiceConsumer.epbWebService == null){
            return null;
        }
        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable<ReturnValueManager>() {
            public ReturnValueManager call() throws Exception {
                ReturnValueManager returnValue = null;
                try{
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("commonWsInterface...");
                    // The argument order is the database id, charSet, wsType, then parameter1
                    // through parameter16. Reordering any of them would shift every later value on
                    // the service side.
                    returnValue = EpbWebServiceConsumer.port.commonWsInterface(
                            EpbSharedObjects.getDbId(),
                            charSet,
                            wsType,
                            parameter1,
                            parameter2,
                            parameter3,
                            parameter4,
                            parameter5,
                            parameter6,
                            parameter7,
                            parameter8,
                            parameter9,
                            parameter10,
                            parameter11,
                            parameter12,
                            parameter13,
                            parameter14,
                            parameter15,
                            parameter16);
                    // The formatted reply is printed only when the port call returns without
                    // throwing.
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValue));
                    
                    return returnValue;
                }catch(Throwable t){
                    // Failures are logged at the globally configured level and the callable yields
                    // null.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    return null;
                }finally{
                    // The dialog is disposed on both the success path and the failure path.
                    webServiceProgressDialog.dispose();
                }
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        // Returns the dialog's stored result, so callers must expect null on any failure.
        return webServiceProgressDialog.getReturnValue();
    }
}
