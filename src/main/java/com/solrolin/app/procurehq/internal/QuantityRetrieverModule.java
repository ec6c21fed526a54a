/*
 * Loads the stock quantities of the row selected in a stock table into a shared list, doing the
 * slow work on a background thread. retrieveQuantity flags any earlier run, clears the list and
 * starts a QuantityRetrieverThread with the home organisation, location, user and the selected
 * STK_ID. The thread waits a second, asks a web service to prepare quantity rows, and runs a
 * channel-3 transfer for the returned task key. It then reads the TMP_STKQTY rows for that key,
 * appends them to the list on the event thread, and deletes those temporary rows. A cancelled flag
 * checked between steps lets a newer call stop an older run.
 */
package com.solrolin.app.procurehq.internal;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.TmpStkqty;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

public class QuantityRetrieverModule {

    /**
     * Each call flags and interrupts the previous worker before it starts a new one.
     */
    public void retrieveQuantity() {
        
        try {
            
            // The previous run is flagged and interrupted before its results are cleared. It adds
            // its rows on this thread only while it is not flagged, so none come after the clear.
            if (this.quantityRetrieverThread != null) {
                
                this.quantityRetrieverThread.cancelled = true;
                this.quantityRetrieverThread.interrupt();
            }
            // The list is cleared before the selection checks, so with no selected row (index -1)
            // or a null stock row the list stays empty and no thread starts.
            this.tmpStkqtyList.clear();
            Stkmas stkmas = null;
            final int rowIndex = this.stkmasTable.getSelectedRow();
            if (rowIndex == -1) return;
            // The view index is converted to a model index, so sorting or filtering the table does
            // not pick the wrong Stkmas.
            stkmas = this.stkmasList.get(this.stkmasTable.convertRowIndexToModel(rowIndex));
            if (stkmas == null) return;
            final String charset = this.applicationHomeVariable.getHomeCharset();
            final String siteNum = EpbSharedObjects.getSiteNum();
            final String orgId = this.applicationHomeVariable.getHomeOrgId();
            final String locId = this.applicationHomeVariable.getHomeLocId();
            final String userId = this.applicationHomeVariable.getHomeUserId();
            final String stkId = stkmas == null ? "" : stkmas.getStkId();
            // All five stock attribute filters are sent as empty strings.
            final String stkattr1 = "";
            final String stkattr2 = "";
            final String stkattr3 = "";
            final String stkattr4 = "";
            final String stkattr5 = "";
            this.quantityRetrieverThread = new QuantityRetrieverThread(charset, siteNum, orgId, locId, userId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
            this.quantityRetrieverThread.start();
        } catch (final Throwable t) {

            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    
    /**
     * Holds references to the caller's lists and tables; the quantity list is changed in place, so
     * anything bound to it sees the rows.
     */
    public QuantityRetrieverModule(
            final List<Stkmas> stkmasList, final JTable stkmasTable,
            final List<TmpStkqty> tmpStkqtyList, final JTable tmpStkqtyTable,
            final ApplicationHomeVariable applicationHomeVariable) {
        
        this.stkmasList = stkmasList;
        this.stkmasTable = stkmasTable;
        this.tmpStkqtyList = tmpStkqtyList;
        this.tmpStkqtyTable = tmpStkqtyTable;
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    
    private final List<Stkmas> stkmasList;
    private final JTable stkmasTable;
    private final List<TmpStkqty> tmpStkqtyList;
    private final JTable tmpStkqtyTable;
    private final ApplicationHomeVariable applicationHomeVariable;
    private QuantityRetrieverThread quantityRetrieverThread;

    
    /**
     * One retrieval run. Its inputs are fixed at construction, and retrieveQuantity starts it
     * once.
     */
    private final class QuantityRetrieverThread extends Thread {

        /**
         * This flag is written from the UI thread without volatile, which also reads it before the
         * rows are added; the interrupt is what reliably wakes a run sleeping below.
         */
        private boolean cancelled = false;
        /**
         * Set only after the prepare call returns OK; once it is set, the finally block deletes
         * the temporary rows for this key.
         */
        private BigInteger bigTaskKeyForTmpStkqty = null;
        /**
         * Kept so the interrupt handler can remove exactly this run's rows from the shared list.
         */
        private List<TmpStkqty> tmpStkqtys = null;
        private final String charset;
        private final String siteNum;
        private final String orgId;
        private final String locId;
        private final String userId;
        private final String stkId;
        private final String stkattr1;
        private final String stkattr2;
        private final String stkattr3;
        private final String stkattr4;
        private final String stkattr5;

        
        private QuantityRetrieverThread(
                final String charset,
                final String siteNum,
                final String orgId,
                final String locId,
                final String userId,
                final String stkId,
                final String stkattr1,
                final String stkattr2,
                final String stkattr3,
                final String stkattr4,
                final String stkattr5) {
            
            this.charset = charset;
            this.siteNum = siteNum;
            this.orgId = orgId;
            this.locId = locId;
            this.userId = userId;
            this.stkId = stkId;
            this.stkattr1 = stkattr1;
            this.stkattr2 = stkattr2;
            this.stkattr3 = stkattr3;
            this.stkattr4 = stkattr4;
            this.stkattr5 = stkattr5;
        }
        
        public void run() {
            
            try {
                
                // short delay so a quick change of selection cancels this run before any work
                Thread.sleep(1000l);
                // A run flagged during the sleep stops here, and the same check comes again after
                // each later remote call.
                if (this.cancelled) return;
                final EpbWebServiceConsumer proxy = new EpbWebServiceConsumer();
                ReturnValueManager returnValueManager = proxy.consumeStkqtyPrepare(
                        this.charset, this.siteNum, this.orgId, this.locId, this.userId,
                        this.stkId, this.stkattr1, this.stkattr2, this.stkattr3, this.stkattr4, this.stkattr5, true
                );
                // A null manager means the call failed, and any message id other than "OK" prints
                // the formatted reply. Both end the run before a task key exists, so nothing is
                // cleaned up.
                if (returnValueManager == null) {
                    
                    System.err.println("Error talking to web service");
                    return;
                } else if (!returnValueManager.getMsgID().equals("OK")) {
                    
                    System.err.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return;
                } else if (this.cancelled) {
                    
                    return;
                } else {
                    
                    // The record key identifies this run's rows in TMP_STKQTY, and the master
                    // number gives the task count for channel 3. A non-numeric value throws into
                    // the generic catch, which logs and shows it.
                    this.bigTaskKeyForTmpStkqty = new BigInteger(returnValueManager.getRecKey());
                    final int estimatedNumberOfTasks = Integer.parseInt(returnValueManager.getMasNo());
                    // The key is already set here, so a failed transfer or a later cancellation
                    // still reaches cleanup.
                    if (!EpbApplicationUtility.runTransferServiceChannel3(this.userId, this.bigTaskKeyForTmpStkqty.toString(), estimatedNumberOfTasks, true)) {
                        
                        System.err.println("Error talking to web service in channel-3");
                        return;
                    }
                    if (this.cancelled) return;
                    this.tmpStkqtys = EpbApplicationUtility.getEntityBeanResultList(
                        TmpStkqty.class,
                        "SELECT * FROM TMP_STKQTY WHERE BIG_TASK_KEY = ? ORDER BY REC_KEY ASC",
                        Arrays.asList(new Object[]{this.bigTaskKeyForTmpStkqty})
                    );
                    // An empty or null result leaves the shared list unchanged.
                    if (this.tmpStkqtys == null || this.tmpStkqtys.size() == 0) {
                        
                        return;
                    } else if (this.cancelled) {
                        
                        return;
                    } else {

                        // Rows are appended on the event thread, where retrieveQuantity flags
                        // this run and clears the list the table is bound to, and only while this
                        // run is not cancelled.
                        SwingUtilities.invokeAndWait(new Runnable() {
                            @Override
                            public void run() {
                                if (!cancelled) {
                                    QuantityRetrieverModule.this.tmpStkqtyList.addAll(QuantityRetrieverThread.this.tmpStkqtys);
                                }
                            }
                        });
                    }
                }
            } catch (final Throwable t) {
                
                // An interrupt during the sleep or during invokeAndWait takes this path. It prints
                // a notice and, if this run had fetched rows, removes them from the shared list,
                // with no message shown to the user.
                if (t instanceof InterruptedException) {
                    
                    System.err.println("cancelled by InterruptedException -- QuantityRetrieverThread");
                    if (this.tmpStkqtys != null && this.tmpStkqtys.size() != 0) {
                        
                        QuantityRetrieverModule.this.tmpStkqtyList.removeAll(this.tmpStkqtys);
                    }
                    return;
                } else {
                    
                    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    EpbExceptionMessenger.showExceptionMessage(t);
                    return;
                }
            } finally {
                
                // Runs on every exit once a task key exists, whether the run finished, was
                // cancelled or failed.
                if (this.bigTaskKeyForTmpStkqty != null) {
                    
                    this.cleanup();
                }
            }
        }

        /**
         * Deletes this run's temporary TMP_STKQTY rows by task key; failures are logged and shown
         * but not rethrown.
         */
        private void cleanup() {
            
            try {
                
                if (this.bigTaskKeyForTmpStkqty != null) {
                    
                    EpbApplicationUtility.execute(
                        "DELETE FROM TMP_STKQTY WHERE BIG_TASK_KEY = ? ",
                        Arrays.asList(new Object[]{this.bigTaskKeyForTmpStkqty})
                    );

                }
            } catch (Throwable t) {

                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
    }
}
