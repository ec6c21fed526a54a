/*
 * Shows purchase-order line history for the stock item currently selected in the inventory pool
 * tables. retrieveHistory cancels the previous retriever and clears the POMASLINE table. It then
 * takes STK_ID from the selected row of the view table, or else from the pool table, and starts a
 * new HistoryRetrieverThread. That thread waits briefly and checks its cancel flag before and
 * after building the query. It then has the POMASLINE table model run a query filtered by that
 * stock id and ordered by DOC_DATE. Only the latest thread is kept, so quick changes of selection
 * leave just the newest request able to fill the table.
 */
package com.solrolin.app.procurein.internal;

import com.bririren.pst.entity.InvPool;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JTable;

public class HistoryRetrieverModule {

    private final JTable invPoolViewTable;
    private final JTable pomasLineTable;
    private final JTable invPoolTable;
    private final ApplicationHomeVariable applicationHomeVariable;
    private final InvPool componentBindingSourceInvPool;
    
    /**
     * Most recent retriever, replaced on every call so that the next call can cancel it.
     */
    private HistoryRetrieverThread historyRetrieverThread;

    public void retrieveHistory() {
        try {
            // The interrupt ends a thread still in its sleep through InterruptedException. The
            // flag stops a thread that is already past the sleep at its next check.
            if (historyRetrieverThread != null) {
                historyRetrieverThread.cancelled = true;
                historyRetrieverThread.interrupt();
            }
            EpbTableModel epbTableModel = (EpbTableModel) pomasLineTable.getModel();
            epbTableModel.cleanUp();
            
            String stkIdPrPool="";
            int selectedRow = -1;
            
            try{
                // getSelectedRows()[0] throws when nothing is selected, which the catch turns into
                // -1. The view index is converted because the model row can differ once the table
                // is sorted or filtered.
                selectedRow = invPoolViewTable.getSelectedRows()[0];
                selectedRow = invPoolViewTable.convertRowIndexToModel(selectedRow);
            }catch(Throwable t){
                selectedRow=-1;
            }
            
            Map<String, Object> columnToValueMapping = new HashMap();
            
            if (selectedRow != -1) {
                columnToValueMapping = ((EpbTableModel) invPoolViewTable.getModel()).getColumnToValueMapping(selectedRow);
            } else{
                // nothing selected in the view table, fall back to the pool table
                try{
                selectedRow = invPoolTable.getSelectedRows()[0];
                selectedRow = invPoolTable.convertRowIndexToModel(selectedRow);
                }catch(Throwable t){
                    selectedRow=-1;
                }
               
                // With no selection in either table nothing is started, and the line table stays
                // cleared.
                if(selectedRow== -1) return;
                
                Map<String, Object> columnToValueMappingPrPool = ((EpbTableModel) invPoolTable.getModel()).getColumnToValueMapping(selectedRow);
                stkIdPrPool   = columnToValueMappingPrPool.get("STK_ID") == null ? "" : (String) columnToValueMappingPrPool.get("STK_ID");
            }

            // The mapping is null only if the view table's model returned null for the row.
            // Without a pool-table stock id there is then nothing to query.
            if (columnToValueMapping == null && "".equals(stkIdPrPool)) {
                return;
            }
            
            // The view row's STK_ID wins. On the pool-table path the mapping is the empty HashMap,
            // so the pool id is used, and a view row without STK_ID falls back to "".
            String stkId =  columnToValueMapping.get("STK_ID") == null ? stkIdPrPool :(String) columnToValueMapping.get("STK_ID");
            historyRetrieverThread = new HistoryRetrieverThread(stkId);
            historyRetrieverThread.start();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    public HistoryRetrieverModule(JTable invPoolViewTable, JTable invPoolTable, JTable pomaslineTable, ApplicationHomeVariable applicationHomeVariable, InvPool componentBindingSourceInvPool) {
        this.invPoolViewTable = invPoolViewTable;
        this.invPoolTable = invPoolTable;
        this.pomasLineTable = pomaslineTable;
        this.applicationHomeVariable = applicationHomeVariable;
        this.componentBindingSourceInvPool = componentBindingSourceInvPool;
    }
    
    private final class HistoryRetrieverThread extends Thread {
        /**
         * Set from the caller's thread in retrieveHistory and read in run() to abandon outdated
         * work.
         */
        private boolean cancelled = false;
        private final String stkId;
        
        @Override
        public void run() {
            try {
                // short delay so that a newer request can cancel this one
                Thread.sleep(200l);
                if (cancelled) {
                    return;
                } else {
                    // Cleared again on this thread in case rows arrived between retrieveHistory's
                    // clear and now.
                    EpbTableModel epbTableModel = (EpbTableModel) pomasLineTable.getModel();
                    epbTableModel.cleanUp();
                    
                    // Selects the listed POMASLINE columns where STK_ID equals this thread's stock
                    // id, ordered by DOC_DATE with the given sort flag.
                    String sql = EpbApplicationUtility.getAssembledSqlForOracle("POMASLINE", new String[]{"SUPP_ID", "SUPP_NAME", "UOM_QTY", "NET_PRICE", "DISC_NUM", "LUMPSUM_DISC", "STK_ID", "NAME", "ATTN_TO", "CC_TO", "CURR_ID", "CURR_RATE", "DEPT_ID", "DISC_CHR", "DLY_DESC", "DLYCODE_ID", "DLYTYPE_ID", "DLYZONE_ID", "DOC_DATE", "DOC_ID", "EMP_ID", "LINE_NO", "LINE_REC_KEY", "LINE_REF", "LINE_TYPE", "LOC_ID", "MARKING", "MODEL", "ORG_ID", "OUR_REF", "PLU_ID", "PROJ_ID", "PURCAT1_ID", "PURCAT2_ID", "PURCAT3_ID", "PURTYPE_ID", "REC_KEY", "REF_STK_ID", "STATUS_FLG", "STK_QTY", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "SUPP_REF", "TAX_FLG", "TAX_ID", "TAX_RATE", "TERM_ID", "TRADE_ID", "TRANSPORT_ID", "UOM", "UOM_ID", "UOM_RATIO", "USER_ID", "VSL_ID"}, new String[]{"STK_ID"}, new String[]{"="}, new Object[]{stkId}, null, null, new String[]{"DOC_DATE"}, new boolean[]{false});
                    // A newer request may have arrived while the SQL was being assembled, so the
                    // flag is checked once more right before querying.
                    if (cancelled) {
                        return;
                    } else {
                        ((EpbTableModel) pomasLineTable.getModel()).query(sql);
                    }
                }
            } catch (Throwable t) {
                // An interrupt is the expected way a sleeping retriever is cancelled, so it is
                // only noted on stderr. Other errors are logged without a dialog.
                if (t instanceof InterruptedException) {
                    System.err.println("cancelled by InterruptedException -- HistoryRetrieverThread");
                    return;
                }
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            }
        }
        
        public HistoryRetrieverThread(String stkId) {
            this.stkId = stkId;
        }
    }
}
