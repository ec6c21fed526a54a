/*
 * Drives a transfer client through a begin, several get-next-task calls and an end. In silent mode
 * this runs directly on the calling thread; otherwise the same steps run in a callable under a
 * progress dialog, whose return value is the result. In both paths the client is configured from
 * shared objects, the big task key and the user. The return codes are only printed.
 */
package com.solrolin.epbtls;

import com.bririren.trans.EPB_Trans_Client3;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.internal.ProgressDialog2;

import java.util.concurrent.Callable;
import java.util.logging.Logger;

/**
 * Runs Transfer Service Channel-3
 */
class TransferServiceChannel3Runner {

    boolean runTransferServiceChannel3(final String userId, final String bigTaskKey, final int estimatedNumberOfTasks, boolean silent) {
        // The silent path shows no progress dialog, but failures are still reported to the user
        // through EpbExceptionMessenger.
        if (silent) {
            try {
                EPB_Trans_Client3 epb_trans_client3 = new EPB_Trans_Client3();
                epb_trans_client3.setBIG_TASK_KEY(bigTaskKey);
                epb_trans_client3.setHOME(EpbSharedObjects.getHomeName());
                epb_trans_client3.setSITE_NUM(EpbSharedObjects.getSiteNum());
                epb_trans_client3.setTRANS_URL(EpbSharedObjects.getTransferWsdl());
                epb_trans_client3.setDEBUG(true);
                epb_trans_client3.setUSER_ID(userId);
                int iReturn = epb_trans_client3.fBegin();
                System.out.println("iReturn(begin) = " + iReturn);
                iReturn = 1;
                // Exactly estimatedNumberOfTasks get-next-task calls are made. With zero or a
                // negative number, the loop is skipped and begin is followed directly by end.
                for (int i = 1; i <= estimatedNumberOfTasks; i++) {
                    iReturn = epb_trans_client3.fGet_Next_Task();
                    System.out.println("iReturn(get) = " + iReturn);
                }
                iReturn = epb_trans_client3.fEnd();
                System.out.println("iReturn(end) = " + iReturn);
                // The result is true whenever no call throws, whatever codes begin, get and end
                // returned.
                return true;
            } catch (Throwable throwable) {
                // An InterruptedException adds only a standard-error note, and it is then logged,
                // shown and answered with false like any other failure.
                if (throwable instanceof InterruptedException) {
                    //cancelled by user
                    System.err.println("cancelled by InterruptedException -- doRunTransferServiceChannel3");
                }
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return false;
            }
        }
        // The dialog path repeats the silent steps inside the callable so the progress dialog can
        // wrap them.
        final ProgressDialog2<Boolean> progressDialog2 = new ProgressDialog2<>("Channel-3");
        progressDialog2.registerCallable(new Callable() {

            @Override
            public Boolean call() throws Exception {
                try {
                    progressDialog2.getProgressBar().setIndeterminate(true);
                    progressDialog2.getLabel().setText("Talking to web service channel-3");
                    //**************Important**************
                    //doing the actual work
                    //Transfer Service 3nd Channel
                    EPB_Trans_Client3 epb_trans_client3 = new EPB_Trans_Client3();
                    epb_trans_client3.setBIG_TASK_KEY(bigTaskKey);
                    epb_trans_client3.setHOME(EpbSharedObjects.getHomeName());
                    epb_trans_client3.setSITE_NUM(EpbSharedObjects.getSiteNum());
                    epb_trans_client3.setTRANS_URL(EpbSharedObjects.getTransferWsdl());
                    epb_trans_client3.setDEBUG(true);
                    epb_trans_client3.setUSER_ID(userId);
                    int iReturn = epb_trans_client3.fBegin();
                    System.out.println("iReturn(begin) = " + iReturn);
                    iReturn = 1;
                    for (int i = 1; i <= estimatedNumberOfTasks; i++) {
                        iReturn = epb_trans_client3.fGet_Next_Task();
                        System.out.println("iReturn(get) = " + iReturn);
                    }
                    iReturn = epb_trans_client3.fEnd();
                    System.out.println("iReturn(end) = " + iReturn);
                    return true;
                } catch (Throwable throwable) {
                    Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                    EpbExceptionMessenger.showExceptionMessage(throwable);
                    return false;
                } finally {
                    // The dialog is disposed whether the calls finish or throw, so getReturnValue
                    // can be read afterwards.
                    progressDialog2.dispose();
                }
            }
        });
        progressDialog2.setVisible(true);
        return progressDialog2.getReturnValue();
    }
}
