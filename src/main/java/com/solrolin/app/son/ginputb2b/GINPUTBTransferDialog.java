/*
 * Shows a modal picker where the user queries earlier sales order, invoice and quotation lines for
 * one customer and currency, ticks the rows to reuse and confirms. Two more tabs list purchase
 * order and goods receive lines that have no stock id. The constructor fills the home settings and
 * copies the caller's parameters, then builds the widgets. postInit then swaps in EpbTableModel
 * tables, registers formatters and query parameters, wires listeners and seeds the criteria. Each
 * query is SQL text built from the criteria widgets, the stored searchText and parametersMap. Once
 * the modal call returns, the caller reads isCancelled and getCheckedColumnToValueMapping.
 */
package com.solrolin.app.son.ginputb2b;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Implements EpbApplication only in part. getApplicationView hands back the dialog itself,
 * setParameters and overWriteApplicationHomeVariable ignore their arguments, and getOutputs gives
 * null. Input enters through the constructor, and results leave through isCancelled and
 * getCheckedColumnToValueMapping rather than through an outputs map.
 */
public class GINPUTBTransferDialog extends javax.swing.JDialog implements EpbApplication {

    /**
     * The dialog's own home settings. preInit fills them once, and registerParameters, the SQL
     * builders, the customer-name converter and the message lookups read them afterwards. The
     * field is final and created here, so the caller's object is not kept; preInit copies its
     * values into this instance.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Holds a copy of the caller's parameters, made in the constructor. The code reads three keys:
     * CUST_ID seeds the customer field, CURR_ID goes into the history queries and ACTION_TYPE
     * picks the confirm button. The field is package-private, so other classes in the same package
     * can also reach it.
     */
    final Map<String, Object> parametersMap = new HashMap<String, Object>();
    /**
     * The name filter used by the three history tables, updated from stkNameTextField only when
     * the query action runs. It starts empty, which adds no name condition. The purchase order and
     * goods receive queries read the field directly. So if the user types a new name and switches
     * to one of those tabs, that tab is filtered by the new text while the first three tabs keep
     * the last queried name.
     */
    private String searchText = "";
    /**
     * Starts true, so closing through the window frame counts as cancelled. Only the confirm
     * buttons set it to false.
     */
    private boolean cancelled = true;
    /**
     * Fallback text for the empty-selection warning. The same string is passed as the default when
     * the message is looked up under key MSG_ID_1 for this class and app code.
     */
    public static final String MSG_ID_1 = "Please select at least one item";

    /**
     * preInit copies this fixed code into the home settings, so it also becomes the APP_CODE query
     * parameter and the app part of the message lookup.
     */
    @Override
    public String getAppCode() {
        return "SON";
    }

    /**
     * Ignores its argument. Parameters reach the dialog only through the constructor, so values
     * passed here have no effect on the criteria or the queries.
     */
    @Override
    public void setParameters(final Map<String, Object> arg0) {
    }

    /**
     * Empty. Home settings are filled by preInit during construction, and this method does not
     * replace them.
     */
    @Override
    public void overWriteApplicationHomeVariable(final ApplicationHomeVariable applicationHomeVariable) {
    }

    /**
     * The dialog is its own view, so a host that asks for the view gets this JDialog.
     */
    @Override
    public Container getApplicationView() {
        return this;
    }

    /**
     * Returns null. A caller gets the outcome from isCancelled and the ticked rows from
     * getCheckedColumnToValueMapping instead.
     */
    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * Copies the caller's home settings, or falls back to the shared session values when null. The
     * app code is always forced to this dialog's own "SON".
     */
    private void preInit(final ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            this.applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
            this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
            this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
            this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());
        }
        this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
    }

    /**
     * Runs once, from the constructor, after initComponents. The whole body is inside one try, so
     * the first failure skips every later step in it. The error is logged and shown through
     * EpbExceptionMessenger, and the constructor still returns. A missing ACTION_TYPE fails last,
     * after all the models, listeners and dates are set.
     */
    private void postInit() {
        try {

            // One instance per format type, each shared by several columns and by every model that
            // registers it. Only the system-constant convertor below is created anew on each pass.
            final FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            final FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            final FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            final FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            final FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);

            // The tables must be switched to EpbTableModel before the casts below. The models set
            // in initComponents are plain DefaultTableModels, and casting them would fail.
            EpbTableModel.intrudeTableWithOnlineDataModel(salesHistoryTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(invoiceTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(quotationTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(enqpoTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(enqgrTable);
            // From here on, getModel on these five tables returns an EpbTableModel. The refresh,
            // select-all, exit and selection-reading methods cast to it without checking.
            final EpbTableModel salesHistoryEpbTableModel = (EpbTableModel) salesHistoryTable.getModel();
            final EpbTableModel invoiceEpbTableModel = (EpbTableModel) invoiceTable.getModel();
            final EpbTableModel quotationEpbTableModel = (EpbTableModel) quotationTable.getModel();
            final EpbTableModel enqpoEpbTableModel = (EpbTableModel) enqpoTable.getModel();
            final EpbTableModel enqgrEpbTableModel = (EpbTableModel) enqgrTable.getModel();
            // Each toolbar is bound to the model of the table on its own tab.
            salesHistoryEpbTableToolBar.registerEpbTableModel(salesHistoryEpbTableModel);
            invoiceEpbTableToolBar.registerEpbTableModel(invoiceEpbTableModel);
            quotationEpbTableToolBar.registerEpbTableModel(quotationEpbTableModel);
            enqpoEpbTableToolBar.registerEpbTableModel(enqpoEpbTableModel);
            enqgrEpbTableToolBar.registerEpbTableModel(enqgrEpbTableModel);

            // i = 0, 1, 2 selects the sales order, invoice and quotation models. These share the
            // history query's column names (HEADER_DOC_DATE, DISC_NUM, REC_KEY).
            for (int i = 0; i < 3; i++) {
                EpbTableModel epbTableModel = null;
                // The nested conditional maps i to a model: 0 gives the sales order model, 1 the
                // invoice model and 2 the quotation model. The loop bound of 3 must match the
                // branch count; a fourth pass would fall through to the quotation model again.
                epbTableModel = (i == 0 ? //
                        salesHistoryEpbTableModel : //
                        (i == 1 ? //
                        invoiceEpbTableModel : //
                        quotationEpbTableModel));
                // UNIT_WEIGHT_UOM values are rendered through a system-constant lookup keyed by
                // STKMAS and UNIT_WEIGHT_UOM, with a new convertor object on each pass.
                epbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("STKMAS", "UNIT_WEIGHT_UOM"));
                epbTableModel.registerRenderingConvertor("HEADER_DOC_DATE", dateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
                // DISC_NUM, UNIT_WEIGHT, VOLUMN and REC_KEY share the LineNumber formatter,
                // UOM_QTY and STK_QTY share Quantity, and LIST_PRICE and NET_PRICE share
                // UnitPrice.
                epbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
                // Registers the home organisation, location, user, charset and app code with each
                // model. preInit must have filled applicationHomeVariable before this runs.
                registerParameters(epbTableModel);
            }

            // The enquiry models use the ENQPO/ENQGR column names (DOC_DATE, LINE_DISC_NUM,
            // LINE_NO), so they get a separate set of convertors.
            for (int i = 0; i < 2; i++) {
                EpbTableModel epbTableModel = null;
                // 0 gives the purchase order model and 1 the goods receive model; any other value
                // would select the goods receive model.
                epbTableModel = (i == 0 ? //
                        enqpoEpbTableModel : enqgrEpbTableModel);
                epbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("STKMAS", "UNIT_WEIGHT_UOM"));
                epbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
                // The keys here differ from the history set. LINE_DISC_NUM and LINE_UNIT_WEIGHT
                // replace DISC_NUM and UNIT_WEIGHT, and LINE_NO takes the place of REC_KEY, all
                // with the LineNumber formatter.
                epbTableModel.registerRenderingConvertor("LINE_DISC_NUM", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
                registerParameters(epbTableModel);
            }

            // Only the CHECKED column is editable, and only on the three history tables that feed
            // the selection.
            salesHistoryEpbTableModel.setColumnEditable("CHECKED", true);
            invoiceEpbTableModel.setColumnEditable("CHECKED", true);
            quotationEpbTableModel.setColumnEditable("CHECKED", true);
            // Each of the three history models gets its own JCheckBox as the CHECKED editor. The
            // invoice and quotation registrations come further down, each next to its own
            // listeners.
            salesHistoryEpbTableModel.registerEditorComponent("CHECKED", new JCheckBox());
            // The empty editor and data-model listeners on the three tables do nothing. Only
            // dataModelWorkDone on each data model has an effect.
            salesHistoryTable.getDefaultEditor(Object.class).addCellEditorListener(new CellEditorListener() {
                @Override
                public void editingCanceled(ChangeEvent e) {
                }

                @Override
                public void editingStopped(ChangeEvent e) {
                }
            });
            // The listener goes on the data model behind the table model. Through it the dialog
            // learns when a load starts, is cancelled or is done, and only the done callback acts.
            salesHistoryEpbTableModel.getDataModel().addDataModelListener(new DataModelListener() {
                @Override
                public void dataModelContentChanged(DataModelEvent dataModelEvent) {
                }

                @Override
                public void dataModelStructureChanged(DataModelEvent dataModelEvent) {
                }

                @Override
                public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
                }

                @Override
                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                }

                // The new rows arrive with CHECKED as SQL NULL. Writing false back into each row
                // gives the checkbox editor and getCheckedColumnToValueMapping a Boolean to work
                // with.
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    try {

                        // The row count is read again on each pass, and an empty result runs no
                        // iterations. Each row's map gets CHECKED set to false and is written back
                        // with setRow.
                        for (int i = 0; i < salesHistoryEpbTableModel.getRowCount(); i++) {
                            Map<String, Object> columnToValueMapping = salesHistoryEpbTableModel.getColumnToValueMapping(i);
                            columnToValueMapping.put("CHECKED", false);
                            salesHistoryEpbTableModel.setRow(i, columnToValueMapping);
                        }
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });

            // The quotation model gets its own checkbox editor and listeners, wired in the same
            // way as the sales order model above.
            quotationEpbTableModel.registerEditorComponent("CHECKED", new JCheckBox());
            quotationTable.getDefaultEditor(Object.class).addCellEditorListener(new CellEditorListener() {
                @Override
                public void editingCanceled(ChangeEvent e) {
                }

                @Override
                public void editingStopped(ChangeEvent e) {
                }
            });
            quotationEpbTableModel.getDataModel().addDataModelListener(new DataModelListener() {
                @Override
                public void dataModelContentChanged(DataModelEvent dataModelEvent) {
                }

                @Override
                public void dataModelStructureChanged(DataModelEvent dataModelEvent) {
                }

                @Override
                public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
                }

                @Override
                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                }

                // Same reset as for the sales order table: replace the NULL CHECKED value with
                // false after each load.
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    try {

                        for (int i = 0; i < quotationEpbTableModel.getRowCount(); i++) {
                            Map<String, Object> columnToValueMapping = quotationEpbTableModel.getColumnToValueMapping(i);
                            columnToValueMapping.put("CHECKED", false);
                            quotationEpbTableModel.setRow(i, columnToValueMapping);
                        }
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });

            // The invoice wiring has the same shape. Its reset loop reads and writes
            // invoiceEpbTableModel, the same model whose data model the listener is attached to.
            invoiceEpbTableModel.registerEditorComponent("CHECKED", new JCheckBox());
            invoiceTable.getDefaultEditor(Object.class).addCellEditorListener(new CellEditorListener() {
                @Override
                public void editingCanceled(ChangeEvent e) {
                }

                @Override
                public void editingStopped(ChangeEvent e) {
                }
            });
            invoiceEpbTableModel.getDataModel().addDataModelListener(new DataModelListener() {
                @Override
                public void dataModelContentChanged(DataModelEvent dataModelEvent) {
                }

                @Override
                public void dataModelStructureChanged(DataModelEvent dataModelEvent) {
                }

                @Override
                public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
                }

                @Override
                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                }

                // Same reset as for the sales order table: replace the NULL CHECKED value with
                // false after each load.
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    try {

                        for (int i = 0; i < invoiceEpbTableModel.getRowCount(); i++) {
                            Map<String, Object> columnToValueMapping = invoiceEpbTableModel.getColumnToValueMapping(i);
                            columnToValueMapping.put("CHECKED", false);
                            invoiceEpbTableModel.setRow(i, columnToValueMapping);
                        }
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });

            // Window setup once the models are ready: the title comes from the home settings and
            // UI properties are applied for the home user. setupListeners must stay after the
            // table conversion, because the refreshes its tab listener triggers cast the models.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.setCustomizedColumnControl(null);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            setupListeners();
            // This is the splitPane whose divider initComponents placed 60 pixels down, with the
            // criteria above it and the tabs below.
            EpbApplicationUtility.customizeSplitPane(splitPane);

            // CUST_ID comes from the caller's parameters. The READ binding then fills the customer
            // name from it through the Customer lookup.
            custIdTextField.setText((String) parametersMap.get("CUST_ID"));
            // The 'to' bound is the current moment, time of day included. Only its yyyy/MM/dd text
            // reaches the SQL, so all of today falls inside the range.
            dateToDatePicker.setDate(new Date());

            // The default range is three calendar months back to today. For example, opened on 31
            // May, the "from" date becomes 28 or 29 February, because Calendar clamps the day to
            // the length of the shorter month.
            final Calendar calendar = Calendar.getInstance();
            // A fresh current time is used instead of the 'to' picker's value; both give the same
            // day.
            calendar.setTime(new Date());
            calendar.add(Calendar.MONTH, -3);

            final Date toDate = calendar.getTime();

            // Despite the local's name, toDate is the start of the range and goes into the "from"
            // picker.
            dateFromDatePicker.setDate(toDate);
            
            // ACTION_TYPE must be present in parametersMap as an Integer. A missing key throws on
            // unboxing, and the outer catch then reports it, so both buttons stay visible.
            int ACTION_TYPE = (Integer) parametersMap.get("ACTION_TYPE");

            // Only one of the two confirm buttons is shown. ACTION_REFRESHPRICE (0) hides
            // Transfer; any other value hides Refresh Price. Both buttons validate the selection
            // the same way and close with cancelled = false.
            if (ACTION_REFRESHPRICE == ACTION_TYPE) {
                transferButton.setVisible(false);
            } else {
                refreshPriceButton.setVisible(false);
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Called once per model from postInit, and it reads the five values at the moment of the call.
     * A failure on one model is reported here and does not stop the postInit loops from going on
     * to the next model.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {

            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Called once, from postInit. A second call would add a second key listener and a second tab
     * listener, and each Enter or tab change would then run its query twice.
     */
    private void setupListeners() {
        try {

            // Only keyPressed has a body; typed and released events pass through without any
            // action.
            stkNameTextField.addKeyListener(new KeyListener() {
                @Override
                public void keyTyped(KeyEvent e) {
                }

                @Override
                public void keyPressed(KeyEvent e) {
                    try {

                        // A key press of Enter in the name field runs the same query as the query
                        // button.
                        if (e.getKeyChar() == '\n') {
                            doQueryButtonActionPerformed();
                        }
                    } catch (Throwable ex) {
                        // Logs with a null message, unlike the other handlers, which pass the
                        // throwable's own message; the error is still shown to the user.
                        Logger.getLogger(GINPUTBTransferDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                        EpbExceptionMessenger.showExceptionMessage(ex);
                    }
                }

                @Override
                public void keyReleased(KeyEvent e) {
                }
            });

            // Fires on each change of the selected tab, so returning to the purchase order or
            // goods receive tab reloads it every time.
            salesHistoryTabbedPane.addChangeListener(new ChangeListener() {
                @Override
                public void stateChanged(ChangeEvent e) {
                    doSalesTabStateChange(e);
                }
            });

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Purchase order and goods receive rows load lazily when their tab is selected. The first
     * three tabs load only through the query action.
     */
    private void doSalesTabStateChange(ChangeEvent e) {

        // The source can be cast to JTabbedPane because this handler is registered only on
        // salesHistoryTabbedPane.
        final JTabbedPane tabbedPane = (JTabbedPane) e.getSource();

        // Index 3 is the "Purchase Order" tab and index 4 the "Goods Receive" tab, from the order
        // of addTab calls in initComponents. Reordering or inserting tabs there shifts these
        // numbers.
        if (tabbedPane.getSelectedIndex() == 3) {
            // Neither this method nor refreshPo or refreshGr has a try, so an exception from those
            // two leaves through the Swing change listener instead of reaching the exception
            // messenger.
            refreshPo();
        } else if (tabbedPane.getSelectedIndex() == 4) {
            refreshGr();
        }
    }

    /**
     * Each refresh clears its table before running the new query, so failed queries leave the
     * table empty.
     */
    private void refreshSo() {
        try {

            final EpbTableModel epbTableModel = (EpbTableModel) salesHistoryTable.getModel();
            epbTableModel.cleanUp();
            // Uses the stored searchText, not the field, so this load matches the name captured by
            // the last query action.
            final String sql = getCurrHistorySql("SO", searchText);

            // Runs the text built above. The dataModelWorkDone listener on this model then sets
            // each loaded row's CHECKED to false.
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void refreshQuot() {
        try {

            final EpbTableModel epbTableModel = (EpbTableModel) quotationTable.getModel();
            epbTableModel.cleanUp();
            // QUOT selects QUOTMAS and QUOTLINE and keeps the real PUR_ columns from the line
            // table.
            final String sql = getCurrHistorySql("QUOT", searchText);

            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void refreshInvoice() {
        try {

            final EpbTableModel epbTableModel = (EpbTableModel) invoiceTable.getModel();
            epbTableModel.cleanUp();
            // INV is not named in getCurrHistorySql; it reaches INVMAS and INVLINE through the
            // final else branch, and its PUR_ columns come back as NULL literals.
            final String sql = getCurrHistorySql("INV", searchText);

            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Builds the history query for one source. "SO"/"SON" read SOMAS/SOLINE, "QUOT"/"QUOTN" read
     * QUOTMAS/QUOTLINE, and anything else falls back to INVMAS/INVLINE. It returns null if
     * building fails, after reporting the error.
     */
    private String getCurrHistorySql(String srcCode, String stkName) {
        try {

            // The customer id is read from the field at call time. A blank or all-space value
            // becomes the '%' wildcard, which matches any customer. Otherwise the text goes into
            // LIKE with its quotes doubled, so wildcard characters in it still act as patterns;
            // for example C% matches every id starting with C.
            final String custId = custIdTextField.getText();
            // CURR_ID is matched with '=', so a missing currency yields CURR_ID = 'null' and no
            // rows.
            final String currId = (String) parametersMap.get("CURR_ID");
            // The organisation comes from the home settings, not from the parameters, and is
            // placed in a quoted literal through escapeLiteral.
            final String orgId = applicationHomeVariable.getHomeOrgId();

            // Every branch below assigns both names, so neither reaches the SQL as null.
            String headerTable = null;
            String lineTable = null;

            // Any unrecognised code lands in the invoice branch, so a typo in srcCode silently
            // queries invoices.
            if (srcCode.equals("SO") || srcCode.equals("SON")) {
                headerTable = "SOMAS";
                lineTable = "SOLINE";
            } else if (srcCode.equals("QUOT") || srcCode.equals("QUOTN")) {
                headerTable = "QUOTMAS";
                lineTable = "QUOTLINE";
            } else {
                headerTable = "INVMAS";
                lineTable = "INVLINE";
            }

            // Dates are compared as yyyy/MM/dd strings on both sides of TO_CHAR. Zero-padded
            // year-month-day text sorts in date order, so >= and <= act as an inclusive day range.
            // For example, "2024/01/05" <= "2024/01/15".
            final SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            // A cleared 'from' picker gives null here. Months and days are zero-padded, so a date
            // on the ninth of March formats as its four-digit year followed by /03/09.
            final String docDate = (dateFromDatePicker.getDate() == null ? null : yyyyMMddSimpleDateFormat.format(dateFromDatePicker.getDate()));
            final String docDate2 = (dateToDatePicker.getDate() == null ? null : yyyyMMddSimpleDateFormat.format(dateToDatePicker.getDate()));

            String addClause = "";

            // A cleared picker yields null and drops that bound, leaving the range open on that
            // side.
            if (docDate != null) {
                addClause += " AND TO_CHAR(A.DOC_DATE, 'yyyy/MM/dd') >= '" + docDate + "' ";
            }
            if (docDate2 != null) {
                addClause += " AND TO_CHAR(A.DOC_DATE, 'yyyy/MM/dd') <= '" + docDate2 + "' ";
            }

            // Each source gives the same column list. CHECKED starts as NULL, DOC_DATE and
            // HEADER_DOC_ID come from the header, and the pricing and unit columns come from the
            // line. The twelve PUR_ columns come from the line for sales orders and quotations but
            // are NULL literals for invoices. Lines join headers through MAS_REC_KEY, and only
            // lines with LINE_TYPE 'M' qualify. Vessel and marking names come from subqueries that
            // give NULL when the id is NULL, and the marking lookup also matches the header's own
            // ORG_ID.
            final String sql = new StringBuilder()
                    .append("SELECT NULL AS CHECKED, A.DOC_DATE AS DOC_DATE, A.DOC_ID AS HEADER_DOC_ID, B.NAME AS NAME, B.UOM_QTY AS UOM_QTY, B.UOM AS UOM, B.UOM_RATIO AS UOM_RATIO,")
                    .append("B.LIST_PRICE AS LIST_PRICE, B.DISC_CHR AS DISC_CHR, B.DISC_NUM AS DISC_NUM, B.NET_PRICE AS NET_PRICE, B.UOM_ID AS UOM_ID, B.STK_QTY AS STK_QTY, B.UNIT_WEIGHT AS UNIT_WEIGHT, B.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM, ")
                    .append(
                    (srcCode.equals("SO") || srcCode.equals("SON") || srcCode.equals("QUOT") || srcCode.equals("QUOTN") ?
                    "B.PUR_ACC_ID AS PUR_ACC_ID, B.PUR_CURR_ID AS PUR_CURR_ID, B.PUR_CURR_RATE AS PUR_CURR_RATE, B.PUR_PRICE AS PUR_PRICE, B.PUR_DISC_CHR AS PUR_DISC_CHR, B.PUR_DISC_NUM AS PUR_DISC_NUM, B.PUR_NET_PRICE AS PUR_NET_PRICE, B.PUR_UOM_QTY AS PUR_UOM_QTY, B.PUR_UOM AS PUR_UOM, B.PUR_UOM_RATIO AS PUR_UOM_RATIO, B.PUR_STK_QTY AS PUR_STK_QTY, B.PUR_UOM_ID AS PUR_UOM_ID " :
                    "NULL AS PUR_ACC_ID, NULL AS PUR_CURR_ID, NULL AS PUR_CURR_RATE, NULL AS PUR_PRICE, NULL AS PUR_DISC_CHR, NULL AS PUR_DISC_NUM, NULL AS PUR_NET_PRICE, NULL AS PUR_UOM_QTY, NULL AS PUR_UOM, NULL AS PUR_UOM_RATIO, NULL AS PUR_STK_QTY, NULL AS PUR_UOM_ID "))
                    .append(",A.VSL_ID, (CASE WHEN A.VSL_ID IS NULL THEN NULL ELSE (SELECT NAME FROM MLVESSEL WHERE VSL_ID = A.VSL_ID) END) AS VSL_NAME, ")
                    .append("A.MARKING, (CASE WHEN A.MARKING IS NULL THEN NULL ELSE (SELECT NAME FROM MARKING WHERE MARKING = A.MARKING AND ORG_ID = A.ORG_ID) END) AS MARKING_NAME ")
                    .append("FROM ").append(headerTable).append(" A, ").append(lineTable).append("  B ")
                    .append("WHERE A.REC_KEY = B.MAS_REC_KEY AND A.ORG_ID = '").append(escapeLiteral(orgId))
                    .append("' AND A.CUST_ID LIKE '").append((custId != null && !"".equals(custId.trim()) ? custId.replace("'", "''") : "%"))
                    .append("' AND A.CURR_ID = '").append(escapeLiteral(currId)).append("' AND B.LINE_TYPE = 'M' ")
                    .append(addClause)
                    .append((stkName != null && !"".equals(stkName) ? "AND UPPER(B.NAME) LIKE '%" + stkName.toUpperCase().replace("'", "''") + "%' " : ""))
                    .append("ORDER BY A.DOC_DATE DESC").toString();

            // Trace for srcCode INV, a blank customer field, stkName bolt and both pickers set.
            // The text reads FROM INVMAS A, INVLINE B and filters A.CUST_ID LIKE '%'. It adds both
            // TO_CHAR bounds, then AND UPPER(B.NAME) LIKE '%BOLT%', and ends with ORDER BY
            // A.DOC_DATE DESC, so the newest documents come first.
            return sql;
        } catch (Throwable throwable) {
            // A failure returns null after logging and showing the error. refreshSo,
            // refreshInvoice and refreshQuot pass that value on to query.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Doubles single quotes so a value can be placed inside a '...' SQL literal. A null input
     * gives null, which concatenates as the text "null".
     */
    private static String escapeLiteral(final String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Loads enquiry purchase order lines that have no stock id, for the current organisation and
     * date range.
     */
    private void refreshPo() {
        // Unlike the history queries, this one filters by neither customer nor currency. Only the
        // home organisation, a missing stock id, the name field and the date range narrow it.
        final EpbTableModel enqpoEpbTableModel = (EpbTableModel) enqpoTable.getModel();
        final String orgId = applicationHomeVariable.getHomeOrgId();
        // Reads the name field as it is now, not searchText. An empty field adds no name
        // condition. A single space is not empty, so it adds LIKE '% %'.
        final String stkName = stkNameTextField.getText();

        final SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        final String docDate = (dateFromDatePicker.getDate() == null ? null : yyyyMMddSimpleDateFormat.format(dateFromDatePicker.getDate()));
        final String docDate2 = (dateToDatePicker.getDate() == null ? null : yyyyMMddSimpleDateFormat.format(dateToDatePicker.getDate()));

        String addClause = "";

        if (docDate != null) {
            // DOC_DATE needs no alias here because the query reads a single table.
            addClause += " AND TO_CHAR(DOC_DATE, 'yyyy/MM/dd') >= '" + docDate + "' ";
        }
        if (docDate2 != null) {
            addClause += " AND TO_CHAR(DOC_DATE, 'yyyy/MM/dd') <= '" + docDate2 + "' ";
        }

        // The new result replaces the previous rows. No CHECKED column is selected, so these rows
        // have no tick box and do not feed getCheckedColumnToValueMapping.
        enqpoEpbTableModel.cleanUp();
        final String sql = "SELECT DOC_DATE, DOC_ID, SUPP_ID, SUPP_NAME, CURR_ID, LINE_NO, STK_ID, NAME, UOM_QTY, UOM, UOM_RATIO, STK_QTY,"
                + "LIST_PRICE, LINE_DISC_CHR, LINE_DISC_NUM, NET_PRICE,UOM_ID, UNIT_WEIGHT, UNIT_WEIGHT_UOM, USER_ID, EMP_ID ,VSL_ID, "
                + "(CASE WHEN ENQPO.VSL_ID IS NULL THEN NULL ELSE (SELECT NAME FROM MLVESSEL WHERE VSL_ID = ENQPO.VSL_ID) END) AS VSL_NAME, "
                + "MARKING, (CASE WHEN ENQPO.MARKING IS NULL THEN NULL ELSE (SELECT NAME FROM MARKING WHERE MARKING = ENQPO.MARKING AND ORG_ID = ENQPO.ORG_ID) END) AS MARKING_NAME "
                + "FROM ENQPO WHERE ORG_ID = '" + escapeLiteral(orgId) + "' AND STK_ID IS NULL "
                + (stkName != null && !(stkName.length() == 0) ? "AND UPPER(NAME) LIKE '%" + stkName.toUpperCase().replace("'", "''") + "%' " : "")
                + addClause
                + "ORDER BY DOC_DATE DESC, LINE_NO ASC";
        enqpoEpbTableModel.query(sql);
    }

    /**
     * Same as refreshPo but reads ENQGR. Its filters, including the partial, case-insensitive
     * name condition, behave the same way.
     */
    private void refreshGr() {
        final EpbTableModel enqgrEpbTableModel = (EpbTableModel) enqgrTable.getModel();
        final String orgId = applicationHomeVariable.getHomeOrgId();
        final String stkName = stkNameTextField.getText();

        final SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        final String docDate = (dateFromDatePicker.getDate() == null ? null : yyyyMMddSimpleDateFormat.format(dateFromDatePicker.getDate()));
        final String docDate2 = (dateToDatePicker.getDate() == null ? null : yyyyMMddSimpleDateFormat.format(dateToDatePicker.getDate()));

        String addClause = "";

        if (docDate != null) {
            addClause += " AND TO_CHAR(DOC_DATE, 'yyyy/MM/dd') >= '" + docDate + "' ";
        }
        if (docDate2 != null) {
            addClause += " AND TO_CHAR(DOC_DATE, 'yyyy/MM/dd') <= '" + docDate2 + "' ";
        }

        enqgrEpbTableModel.cleanUp();
        // The text is the same as the ENQPO query except for the table name in FROM and in the
        // correlated subqueries, so the two must be kept in step when columns or filters change.
        final String sql = "SELECT DOC_DATE, DOC_ID, SUPP_ID, SUPP_NAME, CURR_ID, LINE_NO, STK_ID, NAME, UOM_QTY, UOM, UOM_RATIO, STK_QTY,"
                + "LIST_PRICE, LINE_DISC_CHR, LINE_DISC_NUM, NET_PRICE,UOM_ID, UNIT_WEIGHT, UNIT_WEIGHT_UOM, USER_ID, EMP_ID ,VSL_ID, "
                + "(CASE WHEN ENQGR.VSL_ID IS NULL THEN NULL ELSE (SELECT NAME FROM MLVESSEL WHERE VSL_ID = ENQGR.VSL_ID) END) AS VSL_NAME, "
                + "MARKING, (CASE WHEN ENQGR.MARKING IS NULL THEN NULL ELSE (SELECT NAME FROM MARKING WHERE MARKING = ENQGR.MARKING AND ORG_ID = ENQGR.ORG_ID) END) AS MARKING_NAME "
                + "FROM ENQGR WHERE ORG_ID = '" + escapeLiteral(orgId) + "' AND STK_ID IS NULL "
                + (stkName != null && !(stkName.length() == 0) ? "AND UPPER(NAME) LIKE '%" + stkName.toUpperCase().replace("'", "''") + "%' " : "")
                + addClause
                + "ORDER BY DOC_DATE DESC, LINE_NO ASC";
        enqgrEpbTableModel.query(sql);
    }

    /**
     * Stores the search text first, because refreshSo, refreshInvoice and refreshQuot read
     * searchText rather than the field. Each refresh also clears its own table again before
     * querying.
     */
    private void doQueryButtonActionPerformed() {
        try {

            searchText = stkNameTextField.getText();

            ((EpbTableModel) salesHistoryTable.getModel()).cleanUp();
            ((EpbTableModel) invoiceTable.getModel()).cleanUp();
            ((EpbTableModel) quotationTable.getModel()).cleanUp();

            // Runs the three history loads in tab order. Each reload replaces the rows, and the
            // dataModelWorkDone listeners set CHECKED back to false, so ticks made on earlier
            // results are lost.
            refreshSo();
            refreshInvoice();
            refreshQuot();

            // The enquiry tabs load only while visible, so a query refreshes one of them just when
            // it is the selected tab. Otherwise it loads later through doSalesTabStateChange.
            if (salesHistoryTabbedPane.getSelectedIndex() == 3) {
                refreshPo();
            } else if (salesHistoryTabbedPane.getSelectedIndex() == 4) {
                refreshGr();
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Ticks or unticks every row of one table to match its "Select All" box. An empty table is
     * left unchanged.
     */
    private void doSelectionCheckBoxActionPerformed(EpbTableModel epbTableModel, boolean checked) {
        try {

            // With three rows and checked true, this makes three setRow calls, each writing true
            // into CHECKED. Rows loaded after this call are not affected; the load listener brings
            // them in unticked.
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                columnToValueMapping.put("CHECKED", checked);
                epbTableModel.setRow(i, columnToValueMapping);
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the rows ticked in the sales order, invoice and quotation tables, in that order. The
     * list is never null; it is empty when nothing is ticked. The caller reads this after the
     * dialog closes and isCancelled() is false.
     */
    public List<Map<String, Object>> getCheckedColumnToValueMapping() {
        // A new list on each call. It holds the row maps returned by getColumnToValueMapping,
        // ordered by tab and then by row.
        final List<Map<String, Object>> checkedColumnToValueMapping = new ArrayList<Map<String, Object>>();

        // Only the first three tabs are scanned (k = 0 sales order, 1 invoice, 2 quotation). The
        // purchase order and goods receive tables have no CHECKED column and never contribute
        // rows.
        for (int k = 0; k <= 2; k++) {
            EpbTableModel epbTableModel = null;
            // k picks the model the same way i does in postInit: 0 is sales order, 1 is invoice
            // and 2 is quotation.
            epbTableModel = (k == 0 ? //
                    ((EpbTableModel) salesHistoryTable.getModel()) : //
                    (k == 1 ? ((EpbTableModel) invoiceTable.getModel()) : ((EpbTableModel) quotationTable.getModel())));

            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                // The whole row map is added, so the caller sees every selected column. That
                // includes HEADER_DOC_ID and the PUR_ columns, which are NULL for invoice rows.
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                Object chkFlg = columnToValueMapping.get("CHECKED");
                Boolean checked = (Boolean) chkFlg;
                // The CHECKED value is unboxed here, so every row must hold a Boolean. The query
                // selects NULL AS CHECKED, and the dataModelWorkDone listeners reset it to false
                // once a load finishes; this method relies on that reset having run.
                if (checked) {
                    checkedColumnToValueMapping.add(columnToValueMapping);
                }
            }
        }

        return checkedColumnToValueMapping;
    }
    /**
     * Has the same checks as doTransferButtonActionPerformed, and the dialog records no difference
     * between the two buttons. Only the ACTION_TYPE the caller passed tells which button was
     * shown.
     */
    private void doRefreshPriceButtonActionPerformed() {
        try {

            final List<Map<String, Object>> selectedColumnToValueMapping = getCheckedColumnToValueMapping();

            // Nothing ticked keeps the dialog open with a message, and cancelled stays unchanged.
            if (selectedColumnToValueMapping == null || selectedColumnToValueMapping.isEmpty()) {
                // The message is looked up by key "MSG_ID_1" for this class and app, with MSG_ID_1
                // as the default text.
                final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_1",
                        MSG_ID_1, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            // Set before dispose so that when the modal show call returns, the caller sees a
            // confirmed result.
            cancelled = false;
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * The Transfer path is identical to Refresh Price in its checks and outcome. It is the visible
     * confirm button whenever ACTION_TYPE is not ACTION_REFRESHPRICE.
     */
    private void doTransferButtonActionPerformed() {
        try {

            final List<Map<String, Object>> selectedColumnToValueMapping = getCheckedColumnToValueMapping();

            // Same guard as Refresh Price: at least one ticked row is required before closing.
            if (selectedColumnToValueMapping == null || selectedColumnToValueMapping.isEmpty()) {
                final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_1",
                        MSG_ID_1, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            // cancelled is set before dispose, as in doRefreshPriceButtonActionPerformed.
            cancelled = false;
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Clears all five tables before closing and marks the result as cancelled.
     */
    private void doExitButtonActionPerformed() {
        try {

            ((EpbTableModel) salesHistoryTable.getModel()).cleanUp();
            ((EpbTableModel) invoiceTable.getModel()).cleanUp();
            ((EpbTableModel) quotationTable.getModel()).cleanUp();
            ((EpbTableModel) enqpoTable.getModel()).cleanUp();
            ((EpbTableModel) enqgrTable.getModel()).cleanUp();

            // Setting true here matters if the dialog is shown again after a confirm left
            // cancelled false.
            cancelled = true;
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Order matters. preInit sets home values used by the binding converter and
     * registerParameters; parameters are copied before postInit reads CUST_ID, CURR_ID and
     * ACTION_TYPE; initComponents must create the widgets before postInit wires them.
     */
    public GINPUTBTransferDialog(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> parametersMap) {
        // The shell frame becomes the owner, and true makes the dialog modal, so showing it blocks
        // the caller until dispose runs.
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);
        // The caller's map is copied, so later changes to it do not reach the dialog. A null map
        // throws here.
        this.parametersMap.putAll(parametersMap);

        initComponents();

        postInit();
    }

    /**
     * True unless a confirm button found ticked rows. Exit sets it to true, and closing the window
     * leaves it as it was.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    
    /**
     * Values for the ACTION_TYPE parameter that postInit reads to choose the visible confirm
     * button.
     */
    public static final int ACTION_REFRESHPRICE = 0;
    /**
     * The counterpart of ACTION_REFRESHPRICE, but postInit compares only against 0, so 1 or any
     * other integer shows the Transfer button.
     */
    public static final int ACTION_TRANSFER = 1;

    
    
    /**
     * Builds the widgets, lays them out with GroupLayout and binds the customer name. The five
     * tables start with empty DefaultTableModels that postInit replaces, so nothing in this method
     * may rely on the final models.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Holds the one customer-name binding, which is bound near the end of this method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        mainPanel = new javax.swing.JPanel();
        splitPane = new javax.swing.JSplitPane();
        scrollPane = new javax.swing.JScrollPane();
        criteriaPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        custIdLabel = new javax.swing.JLabel();
        custIdTextField = new javax.swing.JTextField();
        custNameTextField = new javax.swing.JTextField();
        queryButton = new javax.swing.JButton();
        stkNameLabel = new javax.swing.JLabel();
        stkNameTextField = new javax.swing.JTextField();
        dualLabel2 = new javax.swing.JLabel();
        dateFromLabel = new javax.swing.JLabel();
        dateFromDatePicker = new org.jdesktop.swingx.JXDatePicker();
        dateToLabel = new javax.swing.JLabel();
        dateToDatePicker = new org.jdesktop.swingx.JXDatePicker();
        custIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        tablePanel = new javax.swing.JPanel();
        salesHistoryTabbedPane = new javax.swing.JTabbedPane();
        salesHistoryPanel = new javax.swing.JPanel();
        selectionCheckBox = new javax.swing.JCheckBox();
        salesHistoryEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        salesHistoryScrollPane = new javax.swing.JScrollPane();
        salesHistoryTable = new javax.swing.JTable();
        invPanel = new javax.swing.JPanel();
        invoiceEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        invoiceScrollPane = new javax.swing.JScrollPane();
        invoiceTable = new javax.swing.JTable();
        invoiceSelectionCheckBox = new javax.swing.JCheckBox();
        quotationPanel = new javax.swing.JPanel();
        quotationEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        quotationScrollPane = new javax.swing.JScrollPane();
        quotationTable = new javax.swing.JTable();
        quotSelectionCheckBox = new javax.swing.JCheckBox();
        enqpoPanel = new javax.swing.JPanel();
        enqpoEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        enqpoScrollPane = new javax.swing.JScrollPane();
        enqpoTable = new javax.swing.JTable();
        enqgrPanel = new javax.swing.JPanel();
        enqgrEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        enqgrScrollPane = new javax.swing.JScrollPane();
        enqgrTable = new javax.swing.JTable();
        transferButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        refreshPriceButton = new javax.swing.JButton();

        // DO_NOTHING_ON_CLOSE hands closing to formWindowClosing.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Non-stock Item");
        // Repeats the modality already requested by the super call in the constructor.
        setModal(true);
        // Window closing goes to formWindowClosing, which only disposes the dialog.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        splitPane.setBorder(null);
        // A 60-pixel top pane holds the criteria panel. Its vertical scrollbar is off, so extra
        // criteria rows would be clipped.
        splitPane.setDividerLocation(60);
        splitPane.setDividerSize(4);
        splitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        criteriaPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        criteriaPanel.setName("criteriaPanel"); // NOI18N
        criteriaPanel.setPreferredSize(new java.awt.Dimension(600, 86));

        dualLabel1.setName("dualLabel1"); // NOI18N

        custIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        custIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        custIdLabel.setText("Cust Id:");
        custIdLabel.setName("dateFromLabel"); // NOI18N

        custIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        custIdTextField.setName("brandIdTextField"); // NOI18N

        // Read-only; the name text is set only through the binding below.
        custNameTextField.setEditable(false);
        custNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        custNameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        custNameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        custNameTextField.setName("brandNameTextField"); // NOI18N
        custNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // A one-way READ binding. Each change of custIdTextField's text, whether typed, set by the
        // LOV button or set in postInit, updates custNameTextField through the converter. Edits to
        // the name field never flow back to the id.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, custIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), custNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"), "");
        // The customer name lookup is limited to the home organisation. The converter reads
        // applicationHomeVariable, which preInit must have filled before initComponents.
        binding.setConverter(new PostQueryConverter("Customer", "custId", "name") {
            // The converter's engine calls this. It reads the home organisation on each call, so
            // the lookup uses the current value of applicationHomeVariable.
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        queryButton.setFont(new java.awt.Font("Arial", 1, 12));
        // The icon is loaded from the classpath. A missing resource makes getResource return null,
        // and building the ImageIcon from a null URL throws, which would stop initComponents.
        queryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ginputb2b/ui/resources/query.gif"))); // NOI18N
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new java.awt.Dimension(23, 23));
        queryButton.setMinimumSize(new java.awt.Dimension(23, 23));
        queryButton.setName("queryButton"); // NOI18N
        queryButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // Routes to doQueryButtonActionPerformed, the same method that Enter in the name field
        // calls.
        queryButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        stkNameLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkNameLabel.setText("Name:");
        stkNameLabel.setName("dateFromLabel"); // NOI18N

        stkNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkNameTextField.setName("stkNameTextField"); // NOI18N

        dateFromLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dateFromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateFromLabel.setText("Date From:");
        dateFromLabel.setName("dateFromLabel"); // NOI18N

        dateFromDatePicker.setName("dateFromDatePicker"); // NOI18N

        dateToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dateToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateToLabel.setText("Date To:");
        dateToLabel.setName("dateToLabel"); // NOI18N

        dateToDatePicker.setName("dateToDatePicker"); // NOI18N

        custIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/son/ginputb2b/ui/resources/zoom.png"))); // NOI18N
        // The LOV button writes its first value into custIdTextField, which in turn drives the
        // name binding.
        custIdLovButton.setSpecifiedLovId("CUSTOMER");
        custIdLovButton.setTextFieldForValueAtPosition1(custIdTextField);

        // Two rows. The first holds the customer id, name, LOV button, query button and 'from'
        // date; the second holds the name filter and 'to' date. The two empty labels sit above and
        // below.
        javax.swing.GroupLayout criteriaPanelLayout = new javax.swing.GroupLayout(criteriaPanel);
        criteriaPanel.setLayout(criteriaPanelLayout);
        criteriaPanelLayout.setHorizontalGroup(
            criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, criteriaPanelLayout.createSequentialGroup()
                        .addComponent(stkNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(stkNameTextField))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, criteriaPanelLayout.createSequentialGroup()
                        .addComponent(custIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(custIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(custNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addComponent(custIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(dateFromLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dateFromDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addComponent(dateToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dateToDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(190, Short.MAX_VALUE))
        );
        criteriaPanelLayout.setVerticalGroup(
            criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(custIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(stkNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        scrollPane.setViewportView(criteriaPanel);

        splitPane.setTopComponent(scrollPane);

        tablePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        tablePanel.setName("tablePanel"); // NOI18N

        salesHistoryTabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12));

        salesHistoryPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        salesHistoryPanel.setName("lowerPanel"); // NOI18N

        selectionCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12));
        selectionCheckBox.setText("Select All");
        selectionCheckBox.setMaximumSize(new java.awt.Dimension(100, 23));
        selectionCheckBox.setMinimumSize(new java.awt.Dimension(100, 23));
        selectionCheckBox.setPreferredSize(new java.awt.Dimension(100, 23));
        // Select All on the Sales Order tab. Its state after the click goes to
        // doSelectionCheckBoxActionPerformed with the sales order model.
        selectionCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectionCheckBoxActionPerformed(evt);
            }
        });

        // An empty placeholder with no rows or columns; postInit replaces it with an EpbTableModel
        // before anything casts it.
        salesHistoryTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        salesHistoryScrollPane.setViewportView(salesHistoryTable);

        javax.swing.GroupLayout salesHistoryPanelLayout = new javax.swing.GroupLayout(salesHistoryPanel);
        salesHistoryPanel.setLayout(salesHistoryPanelLayout);
        salesHistoryPanelLayout.setHorizontalGroup(
            salesHistoryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(salesHistoryEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE)
            .addGroup(salesHistoryPanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addComponent(selectionCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(685, Short.MAX_VALUE))
            .addComponent(salesHistoryScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE)
        );
        salesHistoryPanelLayout.setVerticalGroup(
            salesHistoryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(salesHistoryPanelLayout.createSequentialGroup()
                .addComponent(salesHistoryEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(salesHistoryScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 463, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(selectionCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(6, 6, 6))
        );

        // The addTab order sets the indices that the tab logic compares against: Sales Order 0,
        // Invoice 1, Sales Quotation 2, Purchase Order 3 and Goods Receive 4.
        salesHistoryTabbedPane.addTab("Sales Order", salesHistoryPanel);

        invPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        invoiceEpbTableToolBar.setPreferredSize(new java.awt.Dimension(100, 23));

        invoiceTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invoiceScrollPane.setViewportView(invoiceTable);

        invoiceSelectionCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12));
        invoiceSelectionCheckBox.setText("Select All");
        invoiceSelectionCheckBox.setMaximumSize(new java.awt.Dimension(100, 23));
        invoiceSelectionCheckBox.setMinimumSize(new java.awt.Dimension(100, 23));
        invoiceSelectionCheckBox.setPreferredSize(new java.awt.Dimension(100, 23));
        invoiceSelectionCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                invoiceSelectionCheckBoxActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout invPanelLayout = new javax.swing.GroupLayout(invPanel);
        invPanel.setLayout(invPanelLayout);
        invPanelLayout.setHorizontalGroup(
            invPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(invoiceEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE)
            .addComponent(invoiceScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE)
            .addGroup(invPanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addComponent(invoiceSelectionCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(485, 485, 485))
        );
        invPanelLayout.setVerticalGroup(
            invPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(invPanelLayout.createSequentialGroup()
                .addComponent(invoiceEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(invoiceScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 469, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(invoiceSelectionCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(6, 6, 6))
        );

        salesHistoryTabbedPane.addTab("Invoice", invPanel);

        quotationPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        quotationEpbTableToolBar.setPreferredSize(new java.awt.Dimension(100, 23));

        quotationTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        quotationScrollPane.setViewportView(quotationTable);

        quotSelectionCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12));
        quotSelectionCheckBox.setText("Select All");
        quotSelectionCheckBox.setMaximumSize(new java.awt.Dimension(100, 23));
        quotSelectionCheckBox.setMinimumSize(new java.awt.Dimension(100, 23));
        quotSelectionCheckBox.setPreferredSize(new java.awt.Dimension(100, 23));
        quotSelectionCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                quotSelectionCheckBoxActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout quotationPanelLayout = new javax.swing.GroupLayout(quotationPanel);
        quotationPanel.setLayout(quotationPanelLayout);
        quotationPanelLayout.setHorizontalGroup(
            quotationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(quotationEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE)
            .addComponent(quotationScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE)
            .addGroup(quotationPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(quotSelectionCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(685, Short.MAX_VALUE))
        );
        quotationPanelLayout.setVerticalGroup(
            quotationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(quotationPanelLayout.createSequentialGroup()
                .addComponent(quotationEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(quotationScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 469, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(quotSelectionCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(6, 6, 6))
        );

        salesHistoryTabbedPane.addTab("Sales Quotation", quotationPanel);

        enqpoPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        enqpoEpbTableToolBar.setPreferredSize(new java.awt.Dimension(100, 23));

        enqpoTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        enqpoScrollPane.setViewportView(enqpoTable);

        javax.swing.GroupLayout enqpoPanelLayout = new javax.swing.GroupLayout(enqpoPanel);
        enqpoPanel.setLayout(enqpoPanelLayout);
        enqpoPanelLayout.setHorizontalGroup(
            enqpoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(enqpoEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE)
            .addComponent(enqpoScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE)
        );
        enqpoPanelLayout.setVerticalGroup(
            enqpoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(enqpoPanelLayout.createSequentialGroup()
                .addComponent(enqpoEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(enqpoScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The Purchase Order and Goods Receive panels hold only a toolbar and a table, with no
        // Select All box.
        salesHistoryTabbedPane.addTab("Purchase Order", enqpoPanel);

        enqgrPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        enqgrEpbTableToolBar.setPreferredSize(new java.awt.Dimension(100, 23));

        enqgrTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        enqgrScrollPane.setViewportView(enqgrTable);

        javax.swing.GroupLayout enqgrPanelLayout = new javax.swing.GroupLayout(enqgrPanel);
        enqgrPanel.setLayout(enqgrPanelLayout);
        enqgrPanelLayout.setHorizontalGroup(
            enqgrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(enqgrEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE)
            .addComponent(enqgrScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE)
        );
        enqgrPanelLayout.setVerticalGroup(
            enqgrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(enqgrPanelLayout.createSequentialGroup()
                .addComponent(enqgrEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(enqgrScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        salesHistoryTabbedPane.addTab("Goods Receive", enqgrPanel);

        transferButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        transferButton.setText("Transfer");
        transferButton.setMaximumSize(new java.awt.Dimension(100, 23));
        transferButton.setMinimumSize(new java.awt.Dimension(100, 23));
        transferButton.setPreferredSize(new java.awt.Dimension(100, 23));
        // The three action listeners here and below route Transfer, Exit and Refresh Price to
        // their do methods through the generated handlers.
        transferButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                transferButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        exitButton.setText("Exit");
        exitButton.setMaximumSize(new java.awt.Dimension(80, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(80, 23));
        exitButton.setPreferredSize(new java.awt.Dimension(80, 23));
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        refreshPriceButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        refreshPriceButton.setText("Refresh Price");
        refreshPriceButton.setMaximumSize(new java.awt.Dimension(100, 23));
        refreshPriceButton.setMinimumSize(new java.awt.Dimension(100, 23));
        refreshPriceButton.setPreferredSize(new java.awt.Dimension(100, 23));
        refreshPriceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                refreshPriceButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout tablePanelLayout = new javax.swing.GroupLayout(tablePanel);
        tablePanel.setLayout(tablePanelLayout);
        // The buttons sit right-aligned in the order Refresh Price, Transfer, Exit. GroupLayout
        // honours visibility by default, so the button postInit hides leaves no gap.
        tablePanelLayout.setHorizontalGroup(
            tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(tablePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, tablePanelLayout.createSequentialGroup()
                        .addComponent(refreshPriceButton, javax.swing.GroupLayout.PREFERRED_SIZE, 112, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(transferButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2))
                    .addComponent(salesHistoryTabbedPane, javax.swing.GroupLayout.Alignment.TRAILING)))
        );
        tablePanelLayout.setVerticalGroup(
            tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, tablePanelLayout.createSequentialGroup()
                .addComponent(salesHistoryTabbedPane)
                .addGap(2, 2, 2)
                .addGroup(tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(transferButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(refreshPriceButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        splitPane.setRightComponent(tablePanel);

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(splitPane))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(splitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 650, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Binding starts here, after all components exist. The later custIdTextField.setText in
        // postInit triggers the name lookup.
        bindingGroup.bind();

        // Sizes the dialog from the preferred sizes, such as the 650-pixel default height of the
        // main panel, before postInit runs.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Closing through the window frame only disposes. The tables are not cleaned up, and cancelled
     * keeps its current value.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        dispose();        
    }//GEN-LAST:event_formWindowClosing

    private void queryButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_queryButtonActionPerformed
        doQueryButtonActionPerformed();
    }//GEN-LAST:event_queryButtonActionPerformed

    private void transferButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_transferButtonActionPerformed
        doTransferButtonActionPerformed();
    }//GEN-LAST:event_transferButtonActionPerformed

    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
        doExitButtonActionPerformed();
    }//GEN-LAST:event_exitButtonActionPerformed

    private void selectionCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_selectionCheckBoxActionPerformed
        // isSelected is read after the click has toggled the box, so it gives the new state.
        doSelectionCheckBoxActionPerformed((EpbTableModel) salesHistoryTable.getModel(), selectionCheckBox.isSelected());
    }//GEN-LAST:event_selectionCheckBoxActionPerformed

    private void invoiceSelectionCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_invoiceSelectionCheckBoxActionPerformed
        doSelectionCheckBoxActionPerformed((EpbTableModel) invoiceTable.getModel(), invoiceSelectionCheckBox.isSelected());
    }//GEN-LAST:event_invoiceSelectionCheckBoxActionPerformed

    private void quotSelectionCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_quotSelectionCheckBoxActionPerformed
        doSelectionCheckBoxActionPerformed((EpbTableModel) quotationTable.getModel(), quotSelectionCheckBox.isSelected());
    }//GEN-LAST:event_quotSelectionCheckBoxActionPerformed

    private void refreshPriceButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_refreshPriceButtonActionPerformed
        doRefreshPriceButtonActionPerformed();
    }//GEN-LAST:event_refreshPriceButtonActionPerformed


    /**
     * The widget fields are public, so code outside the class can reach them. They are null until
     * initComponents runs inside the constructor.
     */
    public JPanel criteriaPanel;
    public JLabel custIdLabel;
    public GeneralLovButton custIdLovButton;
    public JTextField custIdTextField;
    public JTextField custNameTextField;
    public JXDatePicker dateFromDatePicker;
    public JLabel dateFromLabel;
    public JXDatePicker dateToDatePicker;
    public JLabel dateToLabel;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public EpbTableToolBar enqgrEpbTableToolBar;
    public JPanel enqgrPanel;
    public JScrollPane enqgrScrollPane;
    public JTable enqgrTable;
    public EpbTableToolBar enqpoEpbTableToolBar;
    public JPanel enqpoPanel;
    public JScrollPane enqpoScrollPane;
    public JTable enqpoTable;
    public JButton exitButton;
    public JPanel invPanel;
    public EpbTableToolBar invoiceEpbTableToolBar;
    public JScrollPane invoiceScrollPane;
    public JCheckBox invoiceSelectionCheckBox;
    public JTable invoiceTable;
    public JPanel mainPanel;
    public JButton queryButton;
    public JCheckBox quotSelectionCheckBox;
    public EpbTableToolBar quotationEpbTableToolBar;
    public JPanel quotationPanel;
    public JScrollPane quotationScrollPane;
    public JTable quotationTable;
    public JButton refreshPriceButton;
    public EpbTableToolBar salesHistoryEpbTableToolBar;
    public JPanel salesHistoryPanel;
    public JScrollPane salesHistoryScrollPane;
    public JTabbedPane salesHistoryTabbedPane;
    public JTable salesHistoryTable;
    public JScrollPane scrollPane;
    public JCheckBox selectionCheckBox;
    public JSplitPane splitPane;
    public JLabel stkNameLabel;
    public JTextField stkNameTextField;
    public JPanel tablePanel;
    public JButton transferButton;
    /**
     * Private holder for the binding group; bind is called on it once, at the end of
     * initComponents.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
}
