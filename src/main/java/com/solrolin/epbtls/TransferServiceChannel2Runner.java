/*
 * Runs one find-task call of the transfer client under a progress dialog. The client is configured
 * from the shared home name, site number and transfer WSDL, plus the given user. The result is the
 * boolean returned by the registered callable, read after the dialog's setVisible returns.
 */
package com.solrolin.epbtls;

import com.bririren.trans.EPB_Trans_Client;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.internal.ProgressDialog2;

import java.util.concurrent.Callable;
import java.util.logging.Logger;

/**
 * Runs Transfer Service channel-2
 */
class TransferServiceChannel2Runner {

    boolean runTransferServiceChannel2(final String userId) {
        final ProgressDialog2<Boolean> progressDialog2 = new ProgressDialog2<>("Channel-2");
        progressDialog2.registerCallable(new Callable() {

            @Override
            public Boolean call() throws Exception {
                try {
                    progressDialog2.getProgressBar().setIndeterminate(true);
                    progressDialog2.getLabel().setText("Talking to web service channel-2");
                    //**************Important**************
                    //doing the actual work
                    //Transfer Service 2nd Channel
                    EPB_Trans_Client epb_trans_client = new EPB_Trans_Client();
                    // Debug output is switched on for every run.
                    epb_trans_client.setHOME(EpbSharedObjects.getHomeName());
                    epb_trans_client.setSITE_NUM(EpbSharedObjects.getSiteNum());
                    epb_trans_client.setTRANS_URL(EpbSharedObjects.getTransferWsdl());
                    epb_trans_client.setDEBUG(true);
                    epb_trans_client.setUSER_ID(userId);
                    int iReturn = epb_trans_client.fFind_Task();
                    System.out.println("iReturn = " + iReturn);
                    // Only a return value of exactly 1 counts as success. Any other value shows a
                    // message to the user and yields false.
                    if (iReturn != 1) {
                        //show fail message
                        EpbSimpleMessenger.showSimpleMessage("Transfer service failed to get task");
                        return false;
                    } else {
                        return true;
                    }
                } catch (Throwable throwable) {

                    // Any throwable is logged and shown, and yields false.
                    Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                    EpbExceptionMessenger.showExceptionMessage(throwable);
                    return false;
                } finally {
                    // The dialog is disposed whether the call succeeds, fails or throws.
                    progressDialog2.dispose();
                }
            }
        });
        progressDialog2.setVisible(true);
        return progressDialog2.getReturnValue();
    }
}
