package com.solrolin.app.ginputx.ui;

import com.solrolin.app.ginputx.internal.GinputxFunction;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;

public class GINPUTX extends JDialog implements EpbApplication {

    // <editor-fold defaultstate="collapsed" desc="Filtering Classes(.)">
    private final class FilteringThread extends Thread {

        @Override
        public void run() {
            System.out.println("THREAD STARTED");
            try {
                while (true) {
                    // The thread polls every 500 ms. A stop request is only seen after the sleep,
                    // so stopping can take up to one interval.
                    Thread.sleep(500);
                    if (isStopScheduled) {
                        break;
                    }
                    // One filter pass per poll. filter catches its own errors, so one failed query
                    // does not end the loop.
                    filter();
                }
            } catch (Throwable t) {
                // Only an interrupt or an error thrown outside filter ends the thread.
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            } finally {
                System.out.println("THREAD FINISHED");
            }
        }

        private void filter() {
            try {
                if (filteringStrings.isEmpty()) {
                    return;
                }

                // Only the newest queued text, at index 0, is used. Entries typed between two
                // polls are skipped.
                String filteringString = filteringStrings.get(0);
                // The same text is skipped unless the flag is set. The flag starts true, so the
                // first pass always runs, even when the first text is empty and equals the initial
                // empty cache.
                if (cachedFilteringString.equals(filteringString) && !GINPUTX.this.booleShowSelectedOnly) {
                    return;
                }

                // The flag is cleared so later passes with unchanged text do nothing.
                GINPUTX.this.booleShowSelectedOnly = false;

                System.out.println("CLEARING TABLE");
                final EpbTableModel epbTableModel = (EpbTableModel) stkmasTable.getModel();
                // The table is cleared before the new text is cached. Blank text, or a query that
                // could not be built, therefore leaves an empty table and not stale rows.
                epbTableModel.cleanUp();
                cachedFilteringString = filteringString;

                if (cachedFilteringString.trim().length() == 0) {
                    return;
                }

                System.out.println("FILLING TABLE");
                final String filteringQueryString = buildSql(cachedFilteringString);
                // buildSql returns "" on any failure, and that case is skipped here.
                if ("".equals(filteringQueryString)) {
                    return;
                }

                epbTableModel.query(filteringQueryString);
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }

        private void scheduleStop() {
            isStopScheduled = true;
        }
        private final Vector<String> filteringStrings = new Vector<String>();
        private String cachedFilteringString = "";
        private boolean isStopScheduled = false;
    }

    private final class HistoryFilteringThread extends Thread {

        @Override
        public void run() {
            System.out.println("THREAD STARTED");
            try {
                while (true) {
                    // Same 500 ms polling as the search thread. A stop is noticed only after the
                    // sleep.
                    Thread.sleep(500);
                    if (isStopScheduled) {
                        break;
                    }
                    filter();
                }
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            } finally {
                System.out.println("THREAD FINISHED");
            }
        }

        private void filter() {
            try {
                if (filteringSqls.isEmpty()) {
                    return;
                }

                // The newest queued statement is at index 0, and older ones are dropped by the
                // clear below.
                final String currFilteringSql = filteringSqls.get(0);
                if (currFilteringSql == null) {
                    return;
                }

                // A statement equal to the last one run is skipped, so clicking the same row again
                // does not requery.
                if (filteringSql.equals(currFilteringSql)) {
                    return;
                }

                System.out.println("CLEARING TABLE");
                final EpbTableModel epbTableModel = (EpbTableModel) historyLineBeanTable.getModel();
                epbTableModel.cleanUp();
                filteringSql = currFilteringSql;
                if (filteringSql == null) {
                    return;
                }

                System.out.println("sql" + filteringSql);
                epbTableModel.query(filteringSql);
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            } finally {
                // The queue is emptied after every pass, whether it ran, was skipped or failed.
                // Only a request queued after this point is seen next time.
                filteringSqls.clear();
            }
        }

        private void scheduleStop() {
            isStopScheduled = true;
        }
        private final Vector<String> filteringSqls = new Vector<String>();
        private String filteringSql = "";
        private boolean isStopScheduled = false;
    }
    // </editor-fold>
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Builds the search text and queues it for the filtering thread. With wildcards on, spaces
     * become % and the text is wrapped in %, so "red box" becomes "%RED%BOX%". Without wildcards
     * the upper-cased text is used as typed, so it only matches whole column values.
     */
    private void triggerFiltering() {
        try {

            String filteringString = wildcardCheckBox.isSelected() ? "%" + searchTextField.getText().toUpperCase().replaceAll(" ", "%") + "%" : searchTextField.getText().toUpperCase();

            // New text goes in at index 0 because the thread only ever reads index 0, so the
            // latest keystroke wins and earlier entries are never read.
            filteringThread.filteringStrings.add(0, filteringString);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    // <editor-fold defaultstate="collapsed" desc="Filtering Support(.)">
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * Doubles single quotes so a value stays inside one SQL string literal, e.g. O'NEIL becomes
     * O''NEIL. Returns null for null.
     */
    private static String escapeLiteral(final String value) {
        return value == null ? null : value.replace("'", "''");
    }
    /**
     * Builds the item search query for the given pattern. Any exception yields "", which the
     * caller treats as "do not query".
     */
    private String buildSql(final String filteringString) {
        try {
            EpbTableModel lineBeanEpbTableModel = (EpbTableModel) selectedLineBeanTable.getModel();

            String inClause = "";
            // The app code is changed on a copy so the dialog's own home variable keeps its app
            // code. The status and category clauses are looked up for STKMAS.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);

            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
            String salesStatusClause = EpbCommonSysUtility.getSaleItemStatus(modifiedApplicationHomeVariable);
            String invStatusClause = EpbCommonSysUtility.getInvItemStatus(modifiedApplicationHomeVariable);
            String userControlCatClause = EpbCommonQueryUtility.getUserControlCatClause(modifiedApplicationHomeVariable, "A");


            // restrict the search to the items already selected when requested
            if (showSelectedOnlyCheckBox.isSelected()) {
                // With "show selected only", the search is limited to the stock ids already in the
                // selected-lines table. Rows with no STK_ID are ignored. If none remain, no limit
                // is added.
                if (lineBeanEpbTableModel.getRowCount() > 0) {
                    // A TreeSet removes duplicate ids and sorts them, so the same selection always
                    // gives the same IN list.
                    TreeSet<String> stkIds = new TreeSet<String>();
                    for (int i = 0; i < lineBeanEpbTableModel.getRowCount(); i++) {
                        Map<String, Object> columnToValueMapping = lineBeanEpbTableModel.getColumnToValueMapping(i);
                        String lineBeanStkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
                        if (lineBeanStkId != null) {
                            stkIds.add(lineBeanStkId);
                        }
                    }

                    if (!stkIds.isEmpty()) {
                        inClause += " AND A.STK_ID IN ('";
                        final String[] stkIdsArray = new String[stkIds.size()];
                        stkIds.toArray(stkIdsArray);
                        for (int i = 0; i < stkIdsArray.length; i++) {
                            // Separator logic: ids A1 and B2 give " AND A.STK_ID IN ('A1', 'B2')
                            // ". The last id closes the list.
                            inClause += escapeLiteral(stkIdsArray[i]) + (i != stkIdsArray.length - 1 ? "', '" : "') ");
                        }
                    }
                }
            }

            // Items with no org, an empty org, the home org, or the home org's master org are all
            // visible.
            String orgIdClause="(A.ORG_ID IS NULL OR A.ORG_ID = '" + "" + "'" +
            " OR A.ORG_ID = "+ "'" + applicationHomeVariable.getHomeOrgId() + "'" +
            " OR A.ORG_ID IN "+"(SELECT MAS_ORG_ID FROM EP_ORG" +
            " WHERE ORG_ID = "+ "'" + applicationHomeVariable.getHomeOrgId() + "'"+ " )"+ ")";

            final String searchClause;
            // quotes in the search text are doubled so they stay inside the SQL literal
            String val = filteringString == null ? null : filteringString.replace("'", "''");
            // An empty pattern or a lone "%" adds no LIKE test, so only the status filters below
            // apply. "%" is what wildcard mode makes from empty text.
            if (val != null && !"".equals(val) && !"%".equals(val)) {
                searchClause = (new StringBuilder(" AND (UPPER(A.STK_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.NAME) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.MODEL) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.UOM_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.STKATTR1_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.STKATTR2_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.STKATTR3_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.STKATTR4_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.STKATTR5_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.UNIT_WEIGHT_UOM) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.BRAND_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.CAT1_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.CAT2_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.CAT3_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.CAT4_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.CAT5_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.CAT6_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.CAT7_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.CAT8_ID) LIKE ").append("'").append(val).append("')").
                    append("PURCHASE".equals(inputType) ? !(srcAppCode.equals("RNSR") || srcAppCode.equals("RNSRN") || srcAppCode.equals("RNS") || srcAppCode.equals("RNSN")) ? " AND A.LINE_TYPE != 'X' AND  A.STATUS_FLG IN ('A', 'R')" +
                    " AND (A.LINE_TYPE != 'N' OR (A.LINE_TYPE = 'N' AND A.BULK_FLG = 'N'))" :
                    " AND A.LINE_TYPE != 'X' AND A.STATUS_FLG IN ('A', 'P', 'R')" +
                    " AND (A.LINE_TYPE != 'N' OR (A.LINE_TYPE = 'N' AND A.BULK_FLG = 'N'))" :
                    !(srcAppCode.equals("POSN") || "SALES".equals(inputType)) ? "INVENTORY".equals(inputType) ? (invStatusClause!=null && !"".equals(invStatusClause))?" AND A.STATUS_FLG IN "+ "("+ invStatusClause+") " : "" : "" :
                (salesStatusClause!=null && !"".equals(salesStatusClause))?" AND A.STATUS_FLG IN "+  "("+ salesStatusClause+") " : "")).toString();
            } else {
                // Status rules by input type. PURCHASE always excludes line type X and bulk N
                // items, and allows statuses A and R, plus P when the source app is RNSR, RNSRN,
                // RNS or RNSN. SALES, or a POSN source, uses the sale status list. INVENTORY uses
                // the inventory status list. Any other type gets no status filter. An empty status
                // list adds nothing.
                searchClause = "PURCHASE".equals(inputType) ? (!(srcAppCode.equals("RNSR") || srcAppCode.equals("RNSRN") || srcAppCode.equals("RNS") || srcAppCode.equals("RNSN")) ? " AND A.LINE_TYPE != 'X' AND  A.STATUS_FLG IN ('A', 'R')" +
                        " AND (A.LINE_TYPE != 'N' OR (A.LINE_TYPE = 'N' AND A.BULK_FLG = 'N'))" :
                        " AND A.LINE_TYPE != 'X' AND A.STATUS_FLG IN ('A', 'P', 'R')" +
                        " AND (A.LINE_TYPE != 'N' OR (A.LINE_TYPE = 'N' AND A.BULK_FLG = 'N'))") :
                        (!(srcAppCode.equals("POSN") || "SALES".equals(inputType)) ? "INVENTORY".equals(inputType) ? (invStatusClause!=null && !"".equals(invStatusClause))?" AND A.STATUS_FLG IN "+ "("+ invStatusClause+") " : "" : "" :
                        (salesStatusClause!=null && !"".equals(salesStatusClause))?" AND A.STATUS_FLG IN "+  "("+ salesStatusClause+") " : "");
            }

            // List and net price columns are left out for SALES input and POSN sources, so the
            // result table must not rely on them in those cases.
            final String sql = "SELECT A.STK_ID AS STK_ID, A.NAME AS NAME, A.MODEL AS MODEL, A.UOM_ID AS UOM_ID, A.STKATTR1_ID AS STKATTR1_ID, A.STKATTR2_ID AS STKATTR2_ID, A.STKATTR3_ID AS STKATTR3_ID, A.STKATTR4_ID AS STKATTR4_ID, A.STKATTR5_ID AS STKATTR5_ID, A.UNIT_WEIGHT AS UNIT_WEIGHT, A.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM, A.VOLUMN AS VOLUMN, A.BRAND_ID AS BRAND_ID, A.CAT1_ID AS CAT1_ID, A.CAT2_ID AS CAT2_ID, A.CAT3_ID AS CAT3_ID, A.CAT4_ID AS CAT4_ID, A.CAT5_ID AS CAT5_ID, A.CAT6_ID AS CAT6_ID, A.CAT7_ID AS CAT7_ID, A.CAT8_ID AS CAT8_ID, A.LINE_TYPE AS LINE_TYPE, A.REC_KEY AS REC_KEY, " +
                    (srcAppCode.equals("POSN") || "SALES".equals(inputType) ? "" : "A.LIST_PRICE AS LIST_PRICE, A.NET_PRICE AS NET_PRICE, ") +
                    "A.RETAIL_LIST_PRICE AS RETAIL_LIST_PRICE, A.RETAIL_NET_PRICE AS RETAIL_NET_PRICE, " +
                    "A.BRAND_ID AS BRAND_NAME, A.CAT1_ID AS CAT1_NAME, " +
                    "A.CAT2_ID AS CAT2_NAME, A.CAT3_ID AS CAT3_NAME, A.CAT4_ID AS CAT4_NAME, A.CAT5_ID AS CAT5_NAME, " +
                    "A.CAT6_ID AS CAT6_NAME, A.CAT7_ID AS CAT7_NAME, A.CAT8_ID AS CAT8_NAME, A.HS_ID AS HS_ID, " +
                    "(SELECT MIN_STK_LEVEL FROM STKMAS_LEVEL WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' AND STK_ID = A.STK_ID) AS MIN_STK_LEVEL, " +
                    "(SELECT MAX_STK_LEVEL FROM STKMAS_LEVEL WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' AND STK_ID = A.STK_ID) AS MAX_STK_LEVEL, " +
                    "(SELECT REORDER_LEVEL FROM STKMAS_LEVEL WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' AND STK_ID = A.STK_ID) AS REORDER_LEVEL, " +
                    "(SELECT MIN_ORDER_QTY FROM STKMAS_LEVEL WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' AND STK_ID = A.STK_ID) AS MIN_ORDER_QTY, " +
                    "(SELECT MIN_TRIGER_QTY FROM STKMAS_LEVEL WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' AND STK_ID = A.STK_ID) AS MIN_TRIGER_QTY, " +
                    "A.STD_COST AS STD_COST " +
                    "FROM STKMAS A WHERE " +
                    orgIdClause +
                    inClause +
                    searchClause +
                    " " +
                    userControlCatClause +
                    " ORDER BY A.STK_ID ASC";
            return sql;
        } catch (Throwable t) {
            return "";
        }
    }
    private Class itemEntityClass;
    private String inputType;
    private final FilteringThread filteringThread = new FilteringThread();
    private final HistoryFilteringThread historyFilteringThread = new HistoryFilteringThread();
    private boolean booleShowSelectedOnly = true;

    private String srcAppCode;

    public JTable historyLineBeanTable;
    public JTextField searchTextField;
    public JTable selectedLineBeanTable;
    public JCheckBox showSelectedOnlyCheckBox;
    public JTable stkmasTable;
    public JCheckBox wildcardCheckBox;

    /**
     * Queues a history query for the clicked item: past document lines of the same item, account
     * and currency, newest first.
     */
    private void historyTriggerFiltering() {
        try {

            if (itemEntityClass == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) stkmasTable.getModel();
            EpbTableModel selectedLineBeanEpbTableModel = (EpbTableModel) selectedLineBeanTable.getModel();
            Map<String, Object> columnToValueMapping = null;

            int modelIndex = getModelIndex(stkmasTable);
            int lineModelIndex = getModelIndex(selectedLineBeanTable);

            // A row chosen in the search table takes priority over one in the selected-lines
            // table. With neither, nothing is queued.
            if (modelIndex >= 0 && modelIndex < epbTableModel.getRowCount()) {
                columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            } else if (lineModelIndex >= 0 && lineModelIndex < selectedLineBeanEpbTableModel.getRowCount()) {
                columnToValueMapping = selectedLineBeanEpbTableModel.getColumnToValueMapping(lineModelIndex);
            } else {
                return;
            }

            applicationHomeVariable.getHomeOrgId();

            String stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) (columnToValueMapping.get("STK_ID")).toString();

            String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
            String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
            String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
            String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
            String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");

            String stkattrClause = "";


            // Empty or "*" attribute values mean "any" and add no condition.
            if (stkattr1 != null && !stkattr1.equals("") && !stkattr1.equals("*")) {
                stkattrClause += " AND B.STKATTR1 = '" + escapeLiteral((String) stkattr1) + "'";
            }

            if (stkattr2 != null && !stkattr2.equals("") && !stkattr2.equals("*")) {
                stkattrClause += " AND B.STKATTR2 = '" + escapeLiteral((String) stkattr2) + "'";
            }

            if (stkattr3 != null && !stkattr3.equals("") && !stkattr3.equals("*")) {
                stkattrClause += " AND B.STKATTR3 = '" + escapeLiteral((String) stkattr3) + "'";
            }

            if (stkattr4 != null && !stkattr4.equals("") && !stkattr4.equals("*")) {
                stkattrClause += " AND B.STKATTR4 = '" + escapeLiteral((String) stkattr4) + "'";
            }

            if (stkattr5 != null && !stkattr5.equals("") && !stkattr5.equals("*")) {
                stkattrClause += " AND B.STKATTR5 = '" + escapeLiteral((String) stkattr5) + "'";
            }

            // The header entity must be in parameterMap under HEADER_ENTITY_INSTANCE. Its rec key
            // identifies the document being edited.
            Object entityInstance = parameterMap.get("HEADER_ENTITY_INSTANCE");
            String recKeyString = EpbBeansUtility.parseRecKey(entityInstance);
            BigInteger masRecKey = recKeyString == null ? null : new BigInteger(recKeyString);

            String headerEntityClassSimpleName = entityInstance.getClass().getSimpleName();
            String itemEntityClassSimpleName = itemEntityClass.getSimpleName();

            boolean isSales = false;

            String currId = (String) EpbBeansUtility.parse(entityInstance, "currId");
            String accId;
            // Only SALES, matched by customer, and PURCHASE, matched by supplier, have history.
            // Other input types queue nothing.
            if ("SALES".equals(inputType)) {
                accId = (String) EpbBeansUtility.parse(entityInstance, "custId");
                isSales = true;
            } else if ("PURCHASE".equals(inputType)) {
                accId = (String) EpbBeansUtility.parse(entityInstance, "suppId");
                isSales = false;
            } else {
                return;
            }

            if (headerEntityClassSimpleName == null) {
                return;
            }

            // Header and item table names come from the entity class simple names, so both must be
            // known to GinputxFunction.
            String headerTable = GinputxFunction.getTableName(headerEntityClassSimpleName);
            String itemTable = GinputxFunction.getTableName(itemEntityClassSimpleName);

            // Lines of the current document, whose MAS_REC_KEY equals the header key, are excluded
            // so only other documents show. A null account, currency or stock id drops that
            // condition.
            String sql = "SELECT A.DOC_DATE AS DOC_DATE,A.DOC_ID AS DOC_ID,B.UOM_QTY AS UOM_QTY,B.UOM AS UOM,B.NET_PRICE AS NET_PRICE,B.LIST_PRICE AS LIST_PRICE,B.DISC_CHR AS DISC_CHR,B.DISC_NUM AS DISC_NUM,B.UOM_ID AS UOM_ID,B.UNIT_WEIGHT AS UNIT_WEIGHT,B.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM,B.STK_QTY AS STK_QTY,B.UOM_RATIO AS UOM_RATIO,A.USER_ID AS USER_ID,A.EMP_ID AS EMP_ID FROM " +
                    headerTable + " A," + itemTable + " B " +
                    "WHERE A.REC_KEY = B.MAS_REC_KEY " + (accId == null ? "" : isSales ? "AND A.CUST_ID = '" + escapeLiteral(accId) + "' " : "AND A.SUPP_ID = '" + escapeLiteral(accId) + "' ") + (currId == null ? "" : "AND A.CURR_ID = '" + escapeLiteral(currId) + "' ") + (stkId == null ? "" : "AND B.STK_ID = '" + escapeLiteral(stkId) + "' ") + stkattrClause + " AND B.MAS_REC_KEY <> " + masRecKey + " " +
                    "ORDER BY A.DOC_DATE DESC";

            System.out.println("history sql:" + sql);

            // Added at index 0 for the history thread, which runs only the newest queued
            // statement.
            historyFilteringThread.filteringSqls.add(0, sql);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private final class JTableCacheTableDataModelListener extends DataModelAdapter {

        private void enableEditing(boolean enabled) {
        }
    }
}
