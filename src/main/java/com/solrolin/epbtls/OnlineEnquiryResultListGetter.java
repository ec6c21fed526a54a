/*
 * Runs a SQL enquiry through a transfer web service client behind a progress dialog and turns the
 * returned Oracle cached row set into a list of entityClass instances. The work is registered with
 * the dialog as a callable before the dialog is shown, and the method returns whatever value the
 * dialog reports once setVisible returns.
 */
package com.solrolin.epbtls;

import com.bririren.trans.EPB_Trans_Client4;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.internal.ProgressDialog2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import oracle.jdbc.rowset.OracleCachedRowSet;

class OnlineEnquiryResultListGetter {

    /**
     * Any failure is logged and shown to the user, and the callable then returns an empty list
     * rather than null.
     */
    List getOnlineEnquiryResultList(final String sqlForOracle, final Class entityClass) {
        final ProgressDialog2<List> progressDialog2 = new ProgressDialog2<List>("On-line Enquiry");
        progressDialog2.registerCallable(new Callable() {

            @Override
            public List call() throws Exception {
                try {
                    progressDialog2.getProgressBar().setIndeterminate(true);
                    progressDialog2.getLabel().setText("Performing On-line Enquiry");
                    EPB_Trans_Client4 client = new EPB_Trans_Client4();
                    OracleCachedRowSet oracleCachedRowSet = client.fGet_Recordset(EpbSharedObjects.getTransferWsdl(), sqlForOracle);
                    List resultList = null;
                    progressDialog2.getLabel().setText("Analyzing Results");
                    resultList = new RowSetToEntitiesConverter().makeEntitiesFromRowSet(oracleCachedRowSet, entityClass);
                    return resultList;
                } catch (Throwable ex) {
                    java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    EpbExceptionMessenger.showExceptionMessage(ex);
                } finally {
                    // Dispose runs on both the success path and the failure path, before the
                    // callable's value is handed back.
                    progressDialog2.dispose();
                }
                return new ArrayList();
            }
        });
        progressDialog2.setVisible(true);
        return progressDialog2.getReturnValue();
    }
}
