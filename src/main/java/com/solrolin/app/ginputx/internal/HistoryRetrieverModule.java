/*
 * Loads past sales or purchase lines for one stock item into a history table on a background
 * thread. retrieveHistory takes the item from the single selected row of the stock master table,
 * or else of the selected-lines table. It reads the account and currency from the header entity in
 * the parameter map and starts a HistoryRetrieverThread. Each call first flags and interrupts the
 * previous thread and clears the history model, so an older request stops if it has not yet
 * reached its query. The thread waits briefly, then builds a header/item join whose table names
 * come from entity class names, and hands it to the history model's query.
 */
package com.solrolin.app.ginputx.internal;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbglb.EpbGlobalSetting;

import java.math.BigInteger;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JTable;

public class HistoryRetrieverModule {

    private final JTable stkmasTable;
    private final JTable selectedLineBeanTable;
    private final JTable historyLineBeanTable;
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Read by key: "HEADER_ENTITY_INSTANCE" supplies the header bean, and "ITEM_ENTITY_CLASS"
     * supplies the item entity class whose simple name becomes the item table.
     */
    private final Map<String, Object> parameterMap;
    private final LineBean componentBindingSourceLineBean;
    /**
     * The most recently started thread, kept only so the next call can cancel it.
     */
    private HistoryRetrieverThread historyRetrieverThread;

    /**
     * inputType must be "SALES" or "PURCHASE". Any other value, no single selected row, or a
     * missing STK_ID ends the call with the table cleared and no thread started. Errors are
     * logged, not thrown.
     */
    public void retrieveHistory(String inputType) {
        try {
            // The flag stops the thread at its checks in run, and the interrupt wakes it from its
            // sleep, which run treats as a quiet cancel.
            if (historyRetrieverThread != null) {
                historyRetrieverThread.cancelled = true;
                historyRetrieverThread.interrupt();
            }
            // Cleared before the early returns, so a selection that yields no item leaves the
            // table empty instead of showing the previous item's history.
            EpbTableModel epbTableModel = (EpbTableModel) historyLineBeanTable.getModel();
            epbTableModel.cleanUp();
            Map<String, Object> columnToValueMapping;
            // The stock master selection wins, and the selected-lines table is consulted only when
            // the master table does not have exactly one row selected.
            int modelIndex = getModelIndex(stkmasTable);
            if (modelIndex != -1) {
                columnToValueMapping = ((EpbTableModel) stkmasTable.getModel()).getColumnToValueMapping(modelIndex);
            } else {
                int modelIndexSelectedLineBean = getModelIndex(selectedLineBeanTable);
                if (modelIndexSelectedLineBean == -1) {
                    return;
                }
                columnToValueMapping = ((EpbTableModel) selectedLineBeanTable.getModel()).getColumnToValueMapping(modelIndexSelectedLineBean);
            }
            if (columnToValueMapping == null) {
                return;
            }

            Object entityInstance = parameterMap.get("HEADER_ENTITY_INSTANCE");
            String stkId = columnToValueMapping.get("STK_ID") == null ? null : columnToValueMapping.get("STK_ID").toString();
            if (stkId == null) {
                return;
            }

            String accId;
            boolean isSales;
            if ("SALES".equals(inputType)) {
                // A null account id is allowed; the thread then leaves the customer or supplier
                // filter out of the query.
                accId = (String)EpbBeansUtility.parse(entityInstance, "custId");
                isSales = true;
            } else if ("PURCHASE".equals(inputType)) {
                accId = (String)EpbBeansUtility.parse(entityInstance, "suppId");
                isSales = false;
            } else {
                return;
            }
            String currId = (String) EpbBeansUtility.parse(entityInstance, "currId");
            Class headerEntityClass = entityInstance.getClass();
            String headerEntityClassSimpleName = entityInstance.getClass().getSimpleName();
            Class itemEntityClass = (Class) parameterMap.get("ITEM_ENTITY_CLASS");
            String itemEntityClassSimpleName = itemEntityClass.getSimpleName();

            // The ids are captured now, so a later selection change does not alter this request,
            // although the thread reads the header entity again for its record key.
            historyRetrieverThread = new HistoryRetrieverThread(stkId, accId, currId, headerEntityClass, headerEntityClassSimpleName, itemEntityClassSimpleName, isSales);
            historyRetrieverThread.start();
            
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
        }
    }

    /**
     * Returns the model row of the only selected row, or -1 when zero or several rows are selected
     * or anything throws. The conversion keeps the index right when the view is sorted or
     * filtered.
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
        }
        return -1;
    }

    public HistoryRetrieverModule(
            JTable stkmasTable
            , JTable selectedLineBeanTable
            , JTable historyLineBeanTable
            , ApplicationHomeVariable applicationHomeVariable
            , Map<String, Object> parameterMap
            , LineBean componentBindingSourceLineBean) {
        this.stkmasTable = stkmasTable;
        this.selectedLineBeanTable = selectedLineBeanTable;
        this.historyLineBeanTable = historyLineBeanTable;
        this.applicationHomeVariable = applicationHomeVariable;
        this.parameterMap = parameterMap;
        this.componentBindingSourceLineBean = componentBindingSourceLineBean;
    }

    private final class HistoryRetrieverThread extends Thread {

        /**
         * Set from the calling thread by retrieveHistory, and checked after the sleep and again
         * just before the query.
         */
        private boolean cancelled = false;
        private final String stkId;
        private final String accId;
        private final String currId;
        private final Class headerEntityInstanceClass;
        private final String headerEntityClassSimpleName;
        private final String itemEntityClassSimpleName;
        private final boolean isSales;

        public HistoryRetrieverThread(
                String stkId
                , String accId
                , String currId
                , Class headerEntityInstanceClass
                , String headerEntityClassSimpleName
                , String itemEntityClassSimpleName
                , boolean isSales) {
            this.stkId = stkId;
            this.accId = accId;
            this.currId = currId;
            this.headerEntityInstanceClass = headerEntityInstanceClass;
            this.headerEntityClassSimpleName = headerEntityClassSimpleName;
            this.itemEntityClassSimpleName = itemEntityClassSimpleName;
            this.isSales = isSales;
        }

        @Override
        public void run() {
            try {

                // Quick successive selections cancel this thread during the delay, so only the
                // last of several clicks within 200 ms reaches the database.
                Thread.sleep(200);

                if (cancelled) {
                    return;
                }
                Object entityInstance = parameterMap.get("HEADER_ENTITY_INSTANCE");
                String recKeyString = EpbBeansUtility.parseRecKey(entityInstance);
                // With no record key, the clause that excludes the current document's own lines is
                // omitted.
                BigInteger masRecKey = recKeyString == null ? null : new BigInteger(recKeyString);

                // Only the header name is checked; a null item class name fails inside
                // getTableName and is logged by the catch.
                if (headerEntityClassSimpleName == null) {
                    return;
                }

                // For example, a class named "SoMas" becomes the table "SO_MAS".
                String headerTable = getTableName(headerEntityClassSimpleName);
                String itemTable = getTableName(itemEntityClassSimpleName);

                // single quotes in the literals are doubled so the values cannot break out of the SQL string
                String sql = new StringBuilder()
                        .append("SELECT A.DOC_DATE AS DOC_DATE,A.DOC_ID AS DOC_ID,B.UOM_QTY AS UOM_QTY,B.UOM AS UOM,B.NET_PRICE AS NET_PRICE,B.LIST_PRICE AS LIST_PRICE,B.DISC_CHR AS DISC_CHR,B.DISC_NUM AS DISC_NUM,B.UOM_ID AS UOM_ID,B.UNIT_WEIGHT AS UNIT_WEIGHT,B.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM,B.STK_QTY AS STK_QTY,B.UOM_RATIO AS UOM_RATIO,A.USER_ID AS USER_ID,A.EMP_ID AS EMP_ID FROM ")
                        .append(headerTable)
                        .append(" A,")
                        .append(itemTable)
                        .append(" B ")
                        .append("WHERE A.REC_KEY = B.MAS_REC_KEY ")
                        .append(accId == null ? "" : isSales ? "AND A.CUST_ID = '" + accId.replace("'", "''") + "' " : "AND A.SUPP_ID = '" + accId.replace("'", "''") + "' ")
                        .append(currId == null ? "" : "AND A.CURR_ID = '" + currId.replace("'", "''") + "' ")
                        .append(stkId == null ? "" : "AND B.STK_ID = '" + stkId.replace("'", "''") + "' ")
                        .append(masRecKey == null ? "" : " AND B.MAS_REC_KEY <> " + masRecKey + " ")
                        .append("ORDER BY A.DOC_DATE DESC")
                        .toString();

                // Catches a cancel that arrived while the SQL was being built.
                if (cancelled) {
                    return;
                }

                System.out.println("----sql:" + sql);
                ((EpbTableModel) historyLineBeanTable.getModel()).query(sql);
                
            } catch (Throwable ex) {

                // An interrupt during the sleep lands here and ends the thread without a log
                // entry.
                if (ex instanceof InterruptedException) {
                    System.err.println("cancelled by InterruptedException -- HistoryRetrieverThread");
                    return;
                }

                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            }
        }

        /**
         * Turns a camel-case simple name into an upper-case, underscore-separated name. An
         * underscore follows a character whenever the next character is an ASCII capital. Tracing
         * "SoMas": S, then o before M gives "O_", then M, A, S, for "SO_MAS". Runs of capitals
         * split too, so "ABc" gives "A_BC".
         */
        private String getTableName(String mixTableName) {
            String tableName=mixTableName;
            char[] characters = tableName.toCharArray();
            StringBuilder stringBuilder = new StringBuilder();
            boolean addUnderLine = false;
            for (int j = 0; j < characters.length; j++) {
                if (j < characters.length - 1) {
                    Character charTmp = characters[j + 1];
                    byte[] bitArray = charTmp.toString().getBytes();
                    int ascNum = bitArray[0];
                    // 65 to 90 is the ASCII range 'A' to 'Z', so lower-case letters, digits and
                    // other characters never trigger an underscore.
                    if (ascNum >= 65 && ascNum <= 90) {
                        addUnderLine = true;
                    } else {
                        addUnderLine = false;
                    }
                } else {
                    // The last character has no successor, so the name never ends with an
                    // underscore.
                    addUnderLine = false;
                }
                if (addUnderLine) {
                    stringBuilder.append(Character.toUpperCase(characters[j])).append('_');
                } else {
                    stringBuilder.append(Character.toUpperCase(characters[j]));
                }
            }
            String upperTableName=stringBuilder.toString();
            return upperTableName;
        }
    }
}
