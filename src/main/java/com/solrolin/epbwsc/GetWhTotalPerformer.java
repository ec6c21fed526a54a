/*
 * Queries the remote getWhTotal operation with a large set of warehouse, owner, stock, date and
 * batch filters while a WebServiceProgressDialog is shown. Each range filter comes as an operator
 * string paired with a value, for both its lower and upper bound. A Callable registered with the
 * dialog obtains the port, calls the service with the shared database id in front of the caller's
 * arguments, and prints the formatted reply. Any Throwable is logged and turned into null, and the
 * dialog is disposed in every case. The result is read from the dialog after setVisible(true)
 * returns.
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
 * A class with method to consume getWhTotal web service
 * 
 */
class GetWhTotalPerformer{

    /**
     * Consumes getWhTotal web service
     */
    ReturnValueManager consumeGetWhTotal(String charSet, String siteNum, String sourceCode, String orgId, 
            String docDateFrom, String docDateTo, String dlyDateFrom, String dlyDateTo, String whIdFromOperator,
            String whIdFrom, String whIdToOperator, String whIdTo, String whonwerIdFromOperator, 
            String whonwerIdFrom, String whonwerIdToOperator, String whonwerIdTo, String stkIdFromOperator,
            String stkIdFrom, String stkIdToOperator, String stkIdTo, String docId, String deptId, String projId,
            String statusFlg, String advQuiry, String batchId1, String batchId2, String batchId3, String batchId4, 
            String srnId, String userId, String locId){
        // Without the shared web service there is nothing to call, so null is returned before any
        // dialog appears.
        if(EpbWebServiceConsumer.epbWebService == null){
            return null;
        }
        
        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable(){
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    EPBAP port = EpbWebServiceConsumer.epbWebService.getEPBAPPort();
                    webServiceProgressDialog.getLabel().setText("Getting Total...");
                    // Every argument is a String, so their order must match the port's getWhTotal
                    // signature exactly. Swapping two neighbours, such as a from-operator and its
                    // value, still compiles but sends the wrong filters.
                    ReturnValueManager returnValue = port.getWhTotal(EpbSharedObjects.getDbId(), charSet, siteNum, sourceCode, orgId, docDateFrom, docDateTo, dlyDateFrom, dlyDateTo, whIdFromOperator, whIdFrom, whIdToOperator, whIdTo, whonwerIdFromOperator, whonwerIdFrom, whonwerIdToOperator, whonwerIdTo, stkIdFromOperator, stkIdFrom, stkIdToOperator, stkIdTo, docId, deptId, projId, statusFlg, advQuiry, batchId1, batchId2, batchId3, batchId4, srnId, userId, locId);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValue));

                    return returnValue;
                } catch (Throwable t){
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    return null;
                } finally {
                    // Runs whether or not the call succeeded, so the dialog never stays open.
                    webServiceProgressDialog.dispose();
                }
            }
        });
        webServiceProgressDialog.setVisible(true);
        return webServiceProgressDialog.getReturnValue();
    }
}
