package com.solrolin.app.procurein.ui;
import com.solrolin.app.procurein.internal.CustomRenderingConvertor;
import com.solrolin.app.procurein.internal.HistoryRetrieverModule;
import com.solrolin.app.procurein.internal.PriceRetrieverModule;
import com.solrolin.app.procurein.internal.QuantityRetrieverModule;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Component;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.DefaultCellEditor;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class PROCUREIN extends JInternalFrame implements EpbApplication {

    /**
     * Renders cells with a shared, reused JLabel. For the two inventory-pool tables only the
     * listed price and supplier columns are reformatted. Every column of any other table is
     * reformatted through the same branch.
     */
    private final class CustomEpbTableCellRenderer extends EpbTableCellRenderer {

        public CustomEpbTableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            try {
                JLabel originalComponent = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

                // Null values keep the default rendering, because the formatters below would fail
                // on null.
                if (value == null) {
                    return originalComponent;
                }
                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                int columnModelIndex = table.convertColumnIndexToModel(column);
                String columnName = epbTableModel.getColumnName(columnModelIndex);
                columnName = columnName == null ? "" : columnName.trim().toUpperCase();
                // The condition is true for every column of a table other than invPoolViewTable or
                // invPoolTable. For those two tables it is true only for the listed columns.
                if (
                    !(table.equals(invPoolViewTable) || table.equals(invPoolTable)) ||
                    (
                        "COM_UOM_QTY".equals(columnName) ||
                        "SUPP_NAME".equals(columnName) ||
                        "CURR_ID".equals(columnName) ||
                        "CURR_RATE".equals(columnName) ||
                        "LIST_PRICE".equals(columnName) ||
                        "DISC_CHR".equals(columnName) ||
                        "DISC_NUM".equals(columnName) ||
                        "NET_PRICE".equals(columnName)
                    )
                ) {
                    // One label instance serves every cell, so background, foreground, font and
                    // alignment must be reset on each call. Otherwise properties from the previous
                    // cell would carry over.
                    label.setBackground(originalComponent.getBackground());
                    label.setForeground(originalComponent.getForeground());
                    label.setOpaque(true);
                    label.setFont(font);
                    label.setHorizontalAlignment(SwingConstants.TRAILING);
                    if ("COM_UOM_QTY".equals(columnName)) {
                        label.setText(EpbSharedObjects.getQuantityFormat().format(value));
                    } else if ("CURR_RATE".equals(columnName)) {
                        label.setText(EpbSharedObjects.getCurrencyRateFormat().format(value));
                    } else if ("LIST_PRICE".equals(columnName) || "NET_PRICE".equals(columnName)) {
                        label.setText(EpbSharedObjects.getUnitPriceFormat().format(value));
                    } else if ("DISC_NUM".equals(columnName)) {
                        label.setText(EpbSharedObjects.getLineNumberFormat().format(value));
                    } else {
                        // DISC_CHR, SUPP_NAME, CURR_ID and any non-listed column in other tables
                        // are shown as plain text, still right-aligned and bold.
                        label.setText(value.toString());
                    }
                    return label;
                } else {
                    return originalComponent;
                }

            } catch (Throwable e) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                EpbExceptionMessenger.showExceptionMessage(e);
                // On any rendering error the default component is returned so the table can still
                // paint.
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        }
        private JLabel label = new JLabel();
    }

    /**
     * This text-field editor shows the price and quantity columns right-aligned and bold with the
     * text preselected. Other columns are shown left-aligned in the field's original font.
     */
    private final class CustomCellEditor extends DefaultCellEditor {

        private CustomCellEditor(final EpbTableModel epbTableModel) {
            super(new JTextField());
            this.epbTableModel = epbTableModel;
            try {
                final JTextField textField = (JTextField) this.editorComponent;
                // The default delegate is detached before it is replaced. This ensures that
                // pressing Enter notifies only the new delegate, added back at the end of the
                // constructor.
                textField.removeActionListener(delegate);
                final Font plainFont = textField.getFont();
                final Font boldFont = plainFont.deriveFont(Font.BOLD);
                delegate =
                        new EditorDelegate() {

                    public void setValue(Object value) {
                        try {
                            super.setValue(value);
                            String text = value == null ? "" : value.toString();
                            textField.setText(text);
                            JTable table = CustomCellEditor.this.epbTableModel.getTable();
                            // The column is taken from the table's current selection, not from the
                            // cell being edited. This relies on the edited cell also being the
                            // selected one.
                            int columnViewIndex = table.getSelectedColumn();
                            int columnModelIndex = table.convertColumnIndexToModel(columnViewIndex);
                            String columnName = CustomCellEditor.this.epbTableModel.getColumnName(columnModelIndex);
                            columnName = columnName == null ? "" : columnName.trim().toUpperCase();
                            if (
                                "COM_UOM_QTY".equals(columnName) ||
                                "SUPP_NAME".equals(columnName) ||
                                "CURR_ID".equals(columnName) ||
                                "CURR_RATE".equals(columnName) ||
                                "LIST_PRICE".equals(columnName) ||
                                "DISC_CHR".equals(columnName) ||
                                "DISC_NUM".equals(columnName) ||
                                "NET_PRICE".equals(columnName)
                            ) {
                                textField.setHorizontalAlignment(SwingConstants.TRAILING);
                                textField.setFont(boldFont);
                                // Selecting all the text lets a typed value replace the old one.
                                textField.setSelectionStart(0);
                                textField.setSelectionEnd(text.length());
                            } else {
                                textField.setHorizontalAlignment(SwingConstants.LEADING);
                                textField.setFont(plainFont);
                            }
                        } catch (Throwable e) {
                            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                            EpbExceptionMessenger.showExceptionMessage(e);
                        }
                    }

                    public Object getCellEditorValue() {
                        try {

                            String text = textField.getText();
                            try {
                                // The integer parse only logs non-numeric text to stderr. Both
                                // outcomes return the same value.
                                new Integer(text);
                            } catch (Throwable e) {
                                System.err.println(e);
                                return super.getCellEditorValue();
                            }
                            return super.getCellEditorValue();
                        } catch (Throwable e) {
                            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                            EpbExceptionMessenger.showExceptionMessage(e);
                            return super.getCellEditorValue();
                        }
                    }
                };
                textField.addActionListener(delegate);
            } catch (Throwable e) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                EpbExceptionMessenger.showExceptionMessage(e);
            }
        }
        private final EpbTableModel epbTableModel;
    }

    private final class StkMovementInfoFilteringThread extends Thread {

        // Polls every 500 ms for the latest queued SQL until a stop is scheduled.
        public void run() {
            System.out.println("THREAD STARTED");
            try {
                while (true) {
                    Thread.sleep(500);
                    if (isStopScheduled) {
                        return;
                    }
                    filter();
                }
            } catch (Throwable e) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                EpbExceptionMessenger.showExceptionMessage(e);
            } finally {
                System.out.println("THREAD FINISHED");
            }
        }

        private void filter() {
            try {
                if (filteringSqls.isEmpty()) {
                    return;
                }
                String filteringSql = filteringSqls.get(0);
                if (filteringSql == null) {
                    return;
                }
                // cachedFilteringSql starts as "" and empty SQL is never queued, so the first real
                // request always passes this check. A repeat of the last handled SQL leaves the
                // fields untouched.
                if (cachedFilteringSql.equals(filteringSql)) {
                    return;
                }

                System.out.println("CLEARING TABLE");
                // The eighteen movement fields are cleared before the new figures are calculated,
                // so stale numbers never sit beside a new selection. These Swing writes happen on
                // the polling thread.
                daysInTextField.setText(null);
                daysOutTextField.setText(null);
                daysBalanceTextField.setText(null);
                daysIn2TextField.setText(null);
                daysOut2TextField.setText(null);
                daysBalance2TextField.setText(null);
                daysIn3TextField.setText(null);
                daysOut3TextField.setText(null);
                daysBalance3TextField.setText(null);
                daysIn4TextField.setText(null);
                daysOut4TextField.setText(null);
                daysBalance4TextField.setText(null);
                daysIn5TextField.setText(null);
                daysOut5TextField.setText(null);
                daysBalance5TextField.setText(null);
                daysIn6TextField.setText(null);
                daysOut6TextField.setText(null);
                daysBalance6TextField.setText(null);

                cachedFilteringSql = filteringSql;
                // Cannot be true here, since a null filteringSql returned earlier.
                if (cachedFilteringSql == null) {
                    return;
                }
                System.out.println("FILLING TABLE");
                calculateStkMovementInfo(cachedFilteringSql);
            } catch (Throwable e) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                EpbExceptionMessenger.showExceptionMessage(e);
            } finally {
                // The whole queue is dropped after each pass, even on failure. Only the newest
                // request (index 0) is ever acted on, and intermediate selections are discarded.
                filteringSqls.clear();
            }
        }

        private void scheduleStop() {
            this.isStopScheduled = true;
        }
        private final Vector<String> filteringSqls = new Vector<String>();
        private String cachedFilteringSql = "";
        private boolean isStopScheduled = false;
    }

    private void StkMovementInfoTriggerFiltering() {
        try {
            int modelIndex = getModelIndex(invPoolViewTable);
            int modelIndexInvPool = getModelIndex(invPoolTable);
            Map<String, Object> columnToValueMapping = null;
            // A row selected in invPoolTable takes priority over invPoolViewTable. A negative
            // index means nothing is selected in that table.
            if (modelIndexInvPool >= 0) {
                columnToValueMapping = ((EpbTableModel) invPoolTable.getModel()).getColumnToValueMapping(modelIndexInvPool);
            }else{
                columnToValueMapping = ((EpbTableModel) invPoolViewTable.getModel()).getColumnToValueMapping(modelIndex);
            }
            if (columnToValueMapping == null) {
                return;
            }
            String storeId = columnToValueMapping.get("STORE_ID") == null ? null : columnToValueMapping.get("STORE_ID").toString();
            String stkId = columnToValueMapping.get("STK_ID") == null ? null : columnToValueMapping.get("STK_ID").toString();
            // Missing attribute values become "", while a missing STORE_ID or STK_ID stays null.
            // The SQL builder sees these two cases differently.
            String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
            String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
            String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
            String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
            String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");

            String sql = getCalculateStkMovementInfoSql(storeId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);

            if (sql == null || "".equals(sql)) {
                return;
            }
            // The SQL is inserted at the head so the poller picks the latest selection. Empty or
            // null SQL is never queued.
            stkMovementInfoFilteringThread.filteringSqls.add(0, sql);
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    private final class FilteringThread extends Thread {

        // Polls every 500 ms for the latest search string until a stop is scheduled.
        public void run() {
            System.out.println("THREAD STARTED");
            try {
                while (true) {
                    Thread.sleep(500);
                    if (isStopScheduled) {
                        return;
                    }
                    filter();
                }
            } catch (Throwable e) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                EpbExceptionMessenger.showExceptionMessage(e);
            } finally {
                System.out.println("THREAD FINISHED");
            }
        }

        private void filter() {
            try {
                if (filteringStrings.size() == 0) {
                    return;
                }
                String filteringString = (String) filteringStrings.get(0);
                // A string equal to the last one handled is skipped, so retyping the same text
                // triggers no new query. Unlike the other filter, this queue is not cleared here,
                // so the head entry is compared again on every poll.
                if (cachedFilteringString.equals(filteringString)) {
                    return;
                }

                System.out.println("CLEARING TABLE");
                EpbTableModel epbTableModel = (EpbTableModel) invPoolViewTable.getModel();
                // The table is cleared before the empty-text check. A blank search therefore
                // leaves the table empty instead of showing the previous results.
                epbTableModel.cleanUp();

                cachedFilteringString = new String(filteringString);
                // Whitespace-only input stops after clearing, so no query is built for it.
                if (cachedFilteringString.trim().length() == 0) {
                    return;
                }
                System.out.println("FILLING TABLE");
                String filteringQueryString = buildSql(cachedFilteringString);
                System.out.println("FilteringString:" + filteringQueryString);
                // An empty query string means buildSql failed. The table is then left empty and no
                // query is sent.
                if ("".equals(filteringQueryString)) {
                    return;
                }
                epbTableModel.query(filteringQueryString);
            } catch (Throwable e) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                EpbExceptionMessenger.showExceptionMessage(e);
            }
        }

        private void scheduleStop() {
            this.isStopScheduled = true;
        }
        private final Vector<String> filteringStrings = new Vector<String>();
        private String cachedFilteringString = "";
        private boolean isStopScheduled = false;
    }

    private void triggerFiltering() {
        try {
            // With wildcards on, each space becomes '%' and the text is wrapped in '%'. For
            // example, "red box" becomes "%RED%BOX%". Without wildcards the upper-cased text must
            // match a column value exactly.
            String filteringString = wildcardCheckBox.isSelected() ? "%" + searchTextField.getText().toUpperCase().replaceAll(" ", "%") + "%" : searchTextField.getText().toUpperCase();
            // Entries go in at index 0, so the poller always reads the newest request. Older
            // entries are never removed from this queue.
            filteringThread.filteringStrings.add(0, filteringString);
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    private String buildSql(String filteringString) {
        try {

            String orgIdClause = "\b("
                    + "ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "')";

            // Single quotes are doubled so the search text stays inside the SQL literals.
            String val = filteringString == null ? null : filteringString.replace("'", "''");
            String addClause;
            if (val == null || "".equals(val)) {
                // Empty search text yields an always-false condition, so the query returns no
                // rows.
                addClause = "\b1=2";
            } else if ("%".equals(val)) {
                // A lone '%' is the wildcard form of blank input ("" becomes "%%") or a bare "%"
                // typed by the user. Either way the text filter is replaced by an always-true
                // condition. The organisation clause still applies.
                addClause = "\b1=1";
            } else {
                addClause = "\b("
                        + "UPPER(PLU_ID) LIKE '" + val + "' "
                        + "OR UPPER(STK_ID)  LIKE '" + val + "' "
                        + "OR UPPER(NAME) LIKE '" + val + "' "
                        + "OR UPPER(MODEL) LIKE '" + val + "' "
                        + "OR UPPER(STKATTR1) LIKE '" + val + "' "
                        + "OR UPPER(STKATTR2) LIKE '" + val + "' "
                        + "OR UPPER(STKATTR3) LIKE '" + val + "' "
                        + "OR UPPER(STKATTR4) LIKE '" + val + "' "
                        + "OR UPPER(STKATTR5) LIKE '" + val + "' "
                        + "OR UPPER(UOM) LIKE '" + val + "' "
                        + "OR UPPER(UOM_ID) LIKE '" + val + "') ";
            }

            // The last five output columns reuse STK_ID under other aliases. They act as
            // placeholders for the level and quantity columns in the result.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "INV_POOL_VIEW",
                    new String[]{"PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM", "UOM_RATIO", "UOM_ID", "STK_QTY", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "STORE_ID", "COM_UOM_QTY", "HANDLE_TYPE", "LINE_TYPE", "ORG_ID", "STK_ID AS MIN_STK_LEVEL", "STK_ID AS MAX_STK_LEVEL", "STK_ID AS REORDER_LEVEL", "STK_ID AS MIN_ORDER_QTY", "STK_ID AS MIN_TRIGER_QTY"},
                    new String[]{orgIdClause, addClause},
                    new String[]{null, null},
                    new Object[]{null, null},
                    null,
                    null,
                    new String[]{"PLU_ID"},
                    new boolean[]{true});
            return sql;
        } catch (Throwable e) {
            // Any failure while building the SQL returns "", which callers treat as "run nothing".
            return "";
        }
    }
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    private final InvPoolViewTableSelectionListener invPoolViewTableSelectionListener = new InvPoolViewTableSelectionListener();
    private final InvPoolTableSelectionListener invPoolTableSelectionListener = new InvPoolTableSelectionListener();
    private final PurchasePriceBeanTableMouseAdapter purchasePriceBeanTableMouseAdapter = new PurchasePriceBeanTableMouseAdapter();
    private final SearchTextFieldKeyAdapter searchTextFieldKeyAdapter = new SearchTextFieldKeyAdapter();
    private final HistoryRetrieverModule historyRetrieverModule;
    private final PriceRetrieverModule priceRetrieverModule;
    private final QuantityRetrieverModule quantityRetrieverModule;
    private final StkMovementInfoFilteringThread stkMovementInfoFilteringThread = new StkMovementInfoFilteringThread();
    private final static java.awt.Font font = new java.awt.Font("SanSerif", java.awt.Font.BOLD, 12);
    private final FilteringThread filteringThread = new FilteringThread();
    private boolean breakInvPoolViewTableSelectionListener = false;
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    public javax.swing.JButton autoConfirmButton;
    public javax.swing.JButton cartButton;
    public javax.swing.JTextField comUomQtyTextField;
    private com.bririren.pst.entity.InvPool componentBindingSourceInvPool;
    public javax.swing.JButton confirmButton;
    public javax.swing.JLabel confirmUomQtyLabel;
    public org.jdesktop.swingx.JXTaskPaneContainer confirmedItemsTaskPaneContainer;
    public javax.swing.JPanel consolidatedItemsPanel;
    public javax.swing.JPanel criteriaPanel;
    public com.solrolin.epbrui.CurrencyComboBox currIdComboBox;
    public javax.swing.JLabel currIdLabel;
    public javax.swing.JTextField currRateTextField;
    public javax.swing.JTextField daysBalance2TextField;
    public javax.swing.JTextField daysBalance3TextField;
    public javax.swing.JTextField daysBalance4TextField;
    public javax.swing.JTextField daysBalance5TextField;
    public javax.swing.JTextField daysBalance6TextField;
    public javax.swing.JTextField daysBalanceTextField;
    public javax.swing.JLabel daysIn2Label;
    public javax.swing.JTextField daysIn2TextField;
    public javax.swing.JLabel daysIn3Label;
    public javax.swing.JTextField daysIn3TextField;
    public javax.swing.JLabel daysIn4Label;
    public javax.swing.JTextField daysIn4TextField;
    public javax.swing.JLabel daysIn5Label;
    public javax.swing.JTextField daysIn5TextField;
    public javax.swing.JLabel daysIn6Label;
    public javax.swing.JTextField daysIn6TextField;
    public javax.swing.JLabel daysInLabel;
    public javax.swing.JTextField daysInTextField;
    public javax.swing.JTextField daysOut2TextField;
    public javax.swing.JTextField daysOut3TextField;
    public javax.swing.JTextField daysOut4TextField;
    public javax.swing.JTextField daysOut5TextField;
    public javax.swing.JTextField daysOut6TextField;
    public javax.swing.JTextField daysOutTextField;
    public javax.swing.JPanel detailPanel;
    public org.jdesktop.swingx.JXTaskPane detailTaskPane;
    public javax.swing.JLabel discChrLabel;
    public javax.swing.JTextField discChrTextField;
    public javax.swing.JTextField discNumTextField;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel dualLabel3;
    public javax.swing.JLabel dualLabel4;
    public javax.swing.JLabel dualLabel5;
    public javax.swing.JLabel dualLabel6;
    public javax.swing.JLabel dualLabel7;
    public javax.swing.JLabel dualLabel8;
    public com.solrolin.epbdtm.util.EpbTableToolBar extendedPurchasePriceBeanEpbTableToolBar;
    public javax.swing.JTable extendedPurchasePriceBeanTable;
    public javax.swing.JTable invPoolTable;
    public javax.swing.JTable invPoolViewTable;
    public javax.swing.JTable invStoreAttrTable;
    public javax.swing.JTable pomaslineTable;
    public javax.swing.JTextField searchTextField;
    public javax.swing.JCheckBox wildcardCheckBox;

    /**
     * Creates new form PROCUREIN
     */
    public PROCUREIN() {
        this(null);

    }

    /**
     * Creates new form PROCUREIN
     */
    public PROCUREIN(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
        historyRetrieverModule = new HistoryRetrieverModule(invPoolViewTable, invPoolTable, pomaslineTable, this.applicationHomeVariable, componentBindingSourceInvPool);
        priceRetrieverModule = new PriceRetrieverModule(invPoolViewTable, invPoolTable, extendedPurchasePriceBeanTable, this.applicationHomeVariable, componentBindingSourceInvPool);
        quantityRetrieverModule = new QuantityRetrieverModule(invPoolViewTable, invPoolTable, invStoreAttrTable, this.applicationHomeVariable, componentBindingSourceInvPool);
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }
}
