/*
 * Shows stock quantities by area for one item and its attributes, filled by a remote service into
 * a temporary table and then read back. retrieveQuantity stops any earlier worker and clears the
 * table. It takes the item from the single selected row of the stock table, or else of the cart
 * table, and starts a worker. The worker waits, empties the temporary tables, asks the web service
 * to prepare the data, and runs the channel-3 transfer with the returned task key. It then queries
 * the rows for that key into the table. The quantityRetrieverThread field holds the current
 * worker, so each call cancels the one before it.
 */
package com.solrolin.app.past.internal;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpCart;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.AttributeMatrixPanel;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JTable;

public class QuantityRetrieverModule {

    private final JTable stkmasTable;
    private final JTable epCartTable;
    private final JTable tmpStkqtyTable;
    private final ApplicationHomeVariable applicationHomeVariable;
    private final EpCart componentBindingSourceEpCart;

    /**
     * Uses the attributes of the selected row rather than those of an attribute matrix.
     */
    public void retrieveQuantity() {
        retrieveQuantity(null);
    }

    /**
     * When attributeMatrixBean is given, its five attributes replace the row's, while the stock id
     * still comes from the selected row. Null values become empty strings; for example a bean with
     * only stkattr1 set sends that value and four empty attributes.
     */
    public void retrieveQuantity(AttributeMatrixPanel.AttributeMatrixBean attributeMatrixBean) {
        try {
            // The flag stops an earlier worker at its next check, and the interrupt cuts short its
            // sleep.
            if (quantityRetrieverThread != null) {
                quantityRetrieverThread.cancelled = true;
                quantityRetrieverThread.interrupt();
            }

            EpbTableModel epbTableModel = (EpbTableModel) tmpStkqtyTable.getModel();
            epbTableModel.cleanUp();

            // The stock table is searched first and the cart table only as a fallback; with no
            // single selected row in either, the method ends after clearing the table.
            int modelIndex = getModelIndex(stkmasTable);
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            if (modelIndex != -1) {
                columnToValueMapping = ((EpbTableModel) stkmasTable.getModel()).getColumnToValueMapping(modelIndex);
            } else {
                modelIndex = getModelIndex(epCartTable);
                if (modelIndex != -1) {
                    columnToValueMapping = ((EpbTableModel) epCartTable.getModel()).getColumnToValueMapping(modelIndex);
                } else {
                    return;
                }
            }

            if (columnToValueMapping == null) {
                return;
            }

            String charset = applicationHomeVariable.getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            String userId = applicationHomeVariable.getHomeUserId();
            
             // A row without STK_ID sends an empty stock id to the service instead of failing.
             String stkId = columnToValueMapping.get("STK_ID") == null ? "" :columnToValueMapping.get("STK_ID").toString();
                    String stkattr1 = attributeMatrixBean == null ?
                            (columnToValueMapping == null ? "" : (columnToValueMapping.get("STKATTR1") == null ? "" : columnToValueMapping.get("STKATTR1").toString())) :
                            (attributeMatrixBean.getStkattr1() == null ? "" : attributeMatrixBean.getStkattr1());
                    String stkattr2 = attributeMatrixBean == null ?
                            (columnToValueMapping == null ? "" : (columnToValueMapping.get("STKATTR2") == null ? "" : columnToValueMapping.get("STKATTR2").toString())) :
                            (attributeMatrixBean.getStkattr2() == null ? "" : attributeMatrixBean.getStkattr2());
                    String stkattr3 = attributeMatrixBean == null ?
                            (columnToValueMapping == null ? "" : (columnToValueMapping.get("STKATTR3") == null ? "" : columnToValueMapping.get("STKATTR3").toString())) :
                            (attributeMatrixBean.getStkattr3() == null ? "" : attributeMatrixBean.getStkattr3());
                    String stkattr4 = attributeMatrixBean == null ?
                            (columnToValueMapping == null ? "" : (columnToValueMapping.get("STKATTR4") == null ? "" : columnToValueMapping.get("STKATTR4").toString())) :
                            (attributeMatrixBean.getStkattr4() == null ? "" : attributeMatrixBean.getStkattr4());
                    String stkattr5 = attributeMatrixBean == null ?
                            (columnToValueMapping == null ? "" : (columnToValueMapping.get("STKATTR5") == null ? "" : columnToValueMapping.get("STKATTR5").toString())) :
                            (attributeMatrixBean.getStkattr5() == null ? "" : attributeMatrixBean.getStkattr5());
            
            quantityRetrieverThread = new QuantityRetrieverThread(charset,siteNum, orgId, locId,userId, stkId, stkattr1,stkattr2,stkattr3,stkattr4,stkattr5);
            quantityRetrieverThread.start();
        } catch (Throwable throwable) {
            // Failures here are only logged, and no worker is started.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        }
    }
    private QuantityRetrieverThread quantityRetrieverThread;

    /**
     * Gives the model index of the one selected row, or -1 when the selection is not exactly one
     * row or the lookup throws, so sorted or filtered views still map to the right data row.
     */
    private int getModelIndex(JTable jTable) {
        try {
            if (jTable.getSelectedRowCount() != 1) {
                return -1;
            }
            int rowIndex = jTable.getSelectedRows()[0];
            int modelIndex = jTable.convertRowIndexToModel(rowIndex);
            return modelIndex;
        } catch (Throwable ex) {
            return -1;
        }
    }

    /**
     * The first table is kept as stkmasTable, the one searched first for a selected row.
     */
    public QuantityRetrieverModule(JTable itemginputTable, JTable epCartTable, JTable tmpStkqtyTable, ApplicationHomeVariable applicationHomeVariable, EpCart componentBindingSourceEpCart) {
        this.stkmasTable = itemginputTable;
        this.epCartTable = epCartTable;
        this.tmpStkqtyTable = tmpStkqtyTable;
        this.applicationHomeVariable = applicationHomeVariable;
        this.componentBindingSourceEpCart = componentBindingSourceEpCart;
    }

    private final class QuantityRetrieverThread extends Thread {

        private boolean cancelled = false;
        /**
         * Set from the record key returned by the prepare call and passed as the task key to the
         * transfer.
         */
        private BigInteger bigTaskKeyForTmpStkqty = null;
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

        private QuantityRetrieverThread(String charset,String siteNum, String orgId, String locId,String userId, String stkId,String stkattr1,String stkattr2,String stkattr3,String stkattr4,String stkattr5) {
            this.charset = charset;
            this.siteNum = siteNum;
            this.orgId = orgId;
            this.locId = locId;
            this.userId = userId;
            this.stkId = stkId;
            
            this.stkattr1=stkattr1;
            this.stkattr2=stkattr2;
            this.stkattr3=stkattr3;
            this.stkattr4=stkattr4;
            this.stkattr5=stkattr5;
        }

        @Override
        public void run() {
            try {
                // short delay so a newer request can cancel this one before any work starts
                Thread.sleep(1000);
                if (cancelled) {
                    return;
                }

                // Both temporary tables are emptied of all rows, not just this task's, before the
                // prepare call; the attribute table goes first.
                EpbApplicationUtility.execute("DELETE FROM TMP_STKQTY_ATTR", Collections.emptyList());
                EpbApplicationUtility.execute("DELETE FROM TMP_STKQTY", Collections.emptyList());

                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeStkqtyPrepare(charset,siteNum, orgId, locId, userId,stkId, stkattr1,stkattr2,stkattr3,stkattr4,stkattr5, true);
                // A null result means the service call gave no answer; any message id other than
                // OK is printed in formatted form. Either way the worker ends and the table stays
                // empty.
                if (returnValueManager == null) {
                    System.err.println("Error talking to web service");
                    return;
                }
                if (!returnValueManager.getMsgID().equals("OK")) {
                    System.err.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return;
                }

                // A worker cancelled during the service call stops before starting the transfer.
                if (cancelled) {
                    return;
                }

                bigTaskKeyForTmpStkqty = new BigInteger(returnValueManager.getRecKey());
                // The master number is parsed as the expected task count for the transfer; a
                // non-numeric value throws and reaches the general handler below, which logs it
                // and shows a message.
                int estimatedNumberOfTasks = Integer.parseInt(returnValueManager.getMasNo());
                if (!EpbApplicationUtility.runTransferServiceChannel3(userId,bigTaskKeyForTmpStkqty.toString(), estimatedNumberOfTasks,true)) {
                    System.err.println("Error talking to web service in channel-3");
                    return;
                }

                System.out.println("---------transfer sucessful.");

                // Cancellation after the transfer skips loading, so a replaced worker never
                // overwrites the newer request's table.
                if (!cancelled) {
                    EpbTableModel epbTableModel = (EpbTableModel) tmpStkqtyTable.getModel();
                    epbTableModel.cleanUp();

                    // Selects the quantity columns of the rows whose BIG_TASK_KEY equals the same
                    // record key used for the transfer, ordered by REC_KEY.
                    String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                            "TMP_STKQTY",
                            new String[]{"QTYAREA_ID", "NAME", "ONHAND_QTY", "REQUEST_QTY", "INCOMING_QTY","OVERALL_QTY", "RESERVED_QTY", "LOCATED_QTY", "BACKORDER_QTY", "BIG_TASK_KEY", "REC_KEY"},
                            new String[]{"BIG_TASK_KEY"},
                            new String[]{"="},
                            new Object[]{new BigDecimal(returnValueManager.getRecKey())},
                            null,
                            null,
                            new String[]{"REC_KEY"},
                            new boolean[]{true});
                    ((EpbTableModel) tmpStkqtyTable.getModel()).query(sql);
                }
            } catch (Throwable throwable) {
                // An interrupt clears the table again and ends without a message.
                if (throwable instanceof InterruptedException) {
                    System.err.println("cancelled by InterruptedException -- QuantityRetrieverThread");
                    EpbTableModel epbTableModel = (EpbTableModel) tmpStkqtyTable.getModel();
                    epbTableModel.cleanUp();
                    return;
                }
                // Other errors, including a failed parse, are logged and also shown to the user.
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }
}
