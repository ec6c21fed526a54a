/*
 * Shows, as a modal dialog, the stock-take lines of one document whose actual stock quantity
 * differs from the book quantity, and lets the user split each line's actual quantity across its
 * store rows. A background thread polls the search field and re-queries the line table, and
 * selecting one line queries that line's store rows into the lower table. Edits to a line's
 * ACT_UOM_QTY or a store row's ACT_STK_QTY are copied into freshly loaded entities held in two
 * lists, and data-model listeners put those unsaved edits back into each new query result. Confirm
 * checks each differing line against its store total, asks when they disagree, then persists both
 * lists in one call, while exit or closing the window drops them.
 */
package com.solrolin.app.invtaken.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Invtakeline;
import com.bririren.pst.entity.InvtakelineStore;
import com.solrolin.app.invtaken.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.util.NumberTextField;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.maths.Calculator;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * The application interface gives the code INVTAKEN and the dialog itself as its view. Callers
 * pass the document key as REC_KEY in the constructor's map and read isCancelled once the modal
 * dialog returns, because getOutputs gives nothing back.
 */
@SuppressWarnings({"serial", "unchecked", "rawtypes"})
public class InvtakeAdjDiffDialog extends JDialog implements EpbApplication {

    // Fallback text for the difference prompt. The PLU list is appended after it.
    public static final String MSG_ID_1 = "There are difference quantity items, do you want to continue?";  
    
    // The code returned here is stored as the home app code in preInit, so it also becomes the
    // APP_CODE model parameter and the application part of the message lookup on confirm.
    @Override
    public String getAppCode() {
        return "INVTAKEN";
    }

    // The argument is ignored. parametersMap is filled only in the constructor, so calling this
    // later does not change the REC_KEY used by buildSql or by confirm.
    @Override
    public void setParameters(Map<String, Object> parameters) {
    }

    // Empty body: the home values are copied once in preInit and are not replaced later through
    // this call.
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
    }

    @Override
    public Container getApplicationView() {
        // The dialog is its own view, so a host that places this container shows the whole dialog,
        // including both tables and the buttons.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // This application returns no outputs. Callers read isCancelled instead.
        return null;
    }

    // Without a passed home variable, the shared session values are used. The app code is always
    // this dialog's own code.
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // The values go into this dialog's own ApplicationHomeVariable instance rather than
        // keeping a reference to the passed object. Charset, location, organisation and user come
        // either from the shared session or from the argument, never from a mix of the two.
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

    // Configures both tables after initComponents has built them: framework models, convertors,
    // parameters, editability and the green renderer, then the listeners, the filter thread and
    // the first search text. The first failure stops the remaining steps, and it is logged and
    // shown while the constructor still completes.
    private void postInit() {
        try {
            // The seven formatters are created once and shared by the columns of both tables. The
            // unit-cost formatter is also wrapped by the two cost concealers, and the amount
            // formatter by the store table's DIFF_VALUE concealer.
            final FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            final FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            final FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            final FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            final FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            final FormattingRenderingConvertor unitCostFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            final FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            // COST_PRICE and TRN_COST_PRICE are checked under separate setting keys, COSTPRICE and
            // TRNCOSTPRICE, so each column follows its own setting. Both wrap the same unit-cost
            // format for the case where the value is shown.
            final ConcealedRenderingConvertor costPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "COSTPRICE", unitCostFormattingRenderingConvertor);
            final ConcealedRenderingConvertor trncostPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "TRNCOSTPRICE", unitCostFormattingRenderingConvertor);
            // DIFF_VALUE in the store table uses the TRNCOSTPRICE setting but the amount format.
            final ConcealedRenderingConvertor amtValueConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "TRNCOSTPRICE", amountFormattingRenderingConvertor);
            // Each table gets an EpbTableModel here. The casts below depend on this.
            EpbTableModel.intrudeTableWithOfflineDataModel(invtakelineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(invtakelineStoreTable);

            // These two references are kept for the setup below. Other methods and listeners cast
            // getModel again each time they need a model, and rely on the same EpbTableModel being
            // installed here.
            final EpbTableModel invtakelineEpbTableModel = (EpbTableModel) this.invtakelineTable.getModel();
            final EpbTableModel invtakelineStoreEpbTableModel = (EpbTableModel) this.invtakelineStoreTable.getModel();

            // Each toolbar is bound to the same model its table shows, so toolbar actions work on
            // the rows displayed above or below it.
            invtakelineEpbTableToolBar.registerEpbTableModel(invtakelineEpbTableModel);
            invtakelineStoreEpbTableToolBar.registerEpbTableModel(invtakelineStoreEpbTableModel);

            // Names and keys are rendered through convertors. Cost columns are concealed according
            // to the user's cost-price settings.
            invtakelineEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("INVTRNRLINE", "LINE_TYPE"));
            // LINE_TYPE and UNIT_WEIGHT_UOM are shown through system constants registered under
            // INVTRNRLINE.
            invtakelineEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("INVTRNRLINE", "UNIT_WEIGHT_UOM"));
            // One CustomRenderingConvertor instance serves all name columns here and STORE_NAME in
            // the store table. STORE_NAME is selected as STORE_ID in the store query, so that
            // convertor receives the store id.
            invtakelineEpbTableModel.registerRenderingConvertor("UOM_NAME", customRenderingConvertor);
            invtakelineEpbTableModel.registerRenderingConvertor("DEPT_NAME", customRenderingConvertor);
            invtakelineEpbTableModel.registerRenderingConvertor("PROJ_NAME", customRenderingConvertor);
            invtakelineEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", customRenderingConvertor);
            invtakelineEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", customRenderingConvertor);
            invtakelineEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", customRenderingConvertor);
            invtakelineEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", customRenderingConvertor);
            invtakelineEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", customRenderingConvertor);
            invtakelineEpbTableModel.registerRenderingConvertor("SRC_CODE_NAME", customRenderingConvertor);
            // Key and line-number columns share the line-number format, both in this table and in
            // the store table below.
            invtakelineEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            invtakelineEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtakelineEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtakelineEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            invtakelineEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            invtakelineEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtakelineEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtakelineEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtakelineEpbTableModel.registerRenderingConvertor("TRACE_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtakelineEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            // Quantity columns use the quantity format, while UOM_RATIO uses its own rate format
            // because it is a conversion factor rather than a quantity.
            invtakelineEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            invtakelineEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            invtakelineEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            invtakelineEpbTableModel.registerRenderingConvertor("ACT_UOM_QTY", quantityFormattingRenderingConvertor);
            invtakelineEpbTableModel.registerRenderingConvertor("ACT_STK_QTY", quantityFormattingRenderingConvertor);
            invtakelineEpbTableModel.registerRenderingConvertor("INTRANSIT_QTY", quantityFormattingRenderingConvertor);
            invtakelineEpbTableModel.registerRenderingConvertor("DIFF_UOM_QTY", quantityFormattingRenderingConvertor);
            invtakelineEpbTableModel.registerRenderingConvertor("DIFF_STK_QTY", quantityFormattingRenderingConvertor);
            // In the line table DIFF_VALUE uses the plain amount format with no concealer, whereas
            // COST_PRICE and TRN_COST_PRICE just below are concealed.
            invtakelineEpbTableModel.registerRenderingConvertor("DIFF_VALUE", amountFormattingRenderingConvertor);
            invtakelineEpbTableModel.registerRenderingConvertor("COST_PRICE", costPriceConcealedRenderingConvertor);
            invtakelineEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", unitPriceFormattingRenderingConvertor);
            invtakelineEpbTableModel.registerRenderingConvertor("TRN_COST_PRICE", trncostPriceConcealedRenderingConvertor);
            // SUB_ACT_STK_QTY is the store total that the green renderer compares with ACT_STK_QTY
            // and that the line data-model listener adjusts for unsaved store edits.
            invtakelineEpbTableModel.registerRenderingConvertor("SUB_ACT_STK_QTY", quantityFormattingRenderingConvertor);

            // Store table convertors. The keys match the aliases selected by the store query in
            // the selection listener.
            invtakelineStoreEpbTableModel.registerRenderingConvertor("STORE_NAME", customRenderingConvertor);
            invtakelineStoreEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtakelineStoreEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtakelineStoreEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            invtakelineStoreEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            invtakelineStoreEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            invtakelineStoreEpbTableModel.registerRenderingConvertor("ACT_STK_QTY", quantityFormattingRenderingConvertor);
            invtakelineStoreEpbTableModel.registerRenderingConvertor("INTRANSIT_QTY", quantityFormattingRenderingConvertor);
            invtakelineStoreEpbTableModel.registerRenderingConvertor("COST_PRICE", costPriceConcealedRenderingConvertor);
            invtakelineStoreEpbTableModel.registerRenderingConvertor("TRN_COST_PRICE", trncostPriceConcealedRenderingConvertor);
            // DIFF_QTY is computed by the store query as ACT_STK_QTY minus STK_QTY, so it reflects
            // stored quantities rather than unsaved edits.
            invtakelineStoreEpbTableModel.registerRenderingConvertor("DIFF_QTY", quantityFormattingRenderingConvertor);
            invtakelineStoreEpbTableModel.registerRenderingConvertor("DIFF_VALUE", amtValueConcealedRenderingConvertor);

            // Both models receive the same five home parameters, after the convertors and before
            // editability is set.
            this.registerParameters(invtakelineEpbTableModel);
            this.registerParameters(invtakelineStoreEpbTableModel);

            // In both tables only ACT_STK_QTY is editable, and both share one validating editor.
            invtakelineEpbTableModel.setSortable(false);
            // The whole table is set read-only first and then ACT_STK_QTY alone is reopened for
            // editing.
            invtakelineEpbTableModel.setCellEditable(false);
            invtakelineEpbTableModel.setColumnEditable("ACT_STK_QTY", true);
            // The same AssignedQtyEditor instance serves both tables. Its validation reads the
            // store table's selection and the selected line row, whichever table is being edited.
            invtakelineEpbTableModel.registerEditorComponent("ACT_STK_QTY", assignedQtyEditor);

            // Sorting is turned off for the store table, so its view and model row indices match.
            // getSelectedRow hands a view index to AssignedQtyEditor, which uses it to skip a
            // model row and depends on this.
            invtakelineStoreEpbTableModel.setSortable(false);
            invtakelineStoreEpbTableModel.setCellEditable(false);
            invtakelineStoreEpbTableModel.setColumnEditable("ACT_STK_QTY", true);
            invtakelineStoreEpbTableModel.registerEditorComponent("ACT_STK_QTY", assignedQtyEditor);
                                    
            // Only the line table gets the green-marking renderer.
            final InvtakelieTableCellRenderer customEpbTableCellRenderer = new InvtakelieTableCellRenderer(invtakelineEpbTableModel);
            // The renderer is registered for every value class the table may report, so each
            // column passes through it. Only column 0 is ever recolored, and all other cells come
            // back unchanged.
            this.invtakelineTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            this.invtakelineTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            this.invtakelineTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            this.invtakelineTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            this.invtakelineTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            this.invtakelineTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            this.invtakelineTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);

            // The title is built from the home variable filled in preInit.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);

            // setupListeners must run before the initial search text is set below, because that
            // text reaches the filter queue only through the document listener attached there.
            this.setupListeners();
            // This user's UI properties are applied after all components, models and listeners
            // exist.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            // Setting "%" fires the document listener, so the first query lists all lines of the
            // document. With the wildcard box ticked, this becomes "%%%".
            this.searchTextField.setText("%");
        } catch (final Throwable throwable) {
            // The failure is logged at the global logging level and shown to the user. The
            // constructor still returns, but steps after the failing one have not run.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    // Registers the home charset, organisation, location, app code and user id as named parameters
    // of the given model. Both tables receive the same set, and a failure on one name stops the
    // remaining ones and is shown.
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", this.applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", this.applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", this.applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", this.applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", this.applicationHomeVariable.getHomeUserId());
        } catch (final Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    // Wires selection, edit and search events and starts the filter thread. It also installs two
    // data-model listeners that put unsaved store edits back into each new query result, one for
    // each table.
    private void setupListeners() {
        try {
            // Only the line table has a selection listener. Each selection change clears the store
            // table and queries again for the newly selected line.
            this.invtakelineTable.getSelectionModel().addListSelectionListener(this.invtakelineTableSelectionListener);
            // The edit listeners go on each table's Object.class default editor, and they cast the
            // event source to EpbCellEditor to read row, column and values.
            this.invtakelineTable.getDefaultEditor(Object.class).addCellEditorListener(this.invtakelineTableCellEditorListener);
            this.invtakelineStoreTable.getDefaultEditor(Object.class).addCellEditorListener(this.invtakelineStoreTableCellEditorListener);

            // All three document events, including attribute changes, queue the current text, so
            // each change to the field adds one entry to the filter queue.
            this.searchTextField.getDocument().addDocumentListener(new DocumentListener() {
                @Override
                public void insertUpdate(DocumentEvent e) {
                    triggerFiltering();
                }

                @Override
                public void removeUpdate(DocumentEvent e) {                
                    triggerFiltering();
                }

                @Override
                public void changedUpdate(DocumentEvent e) {
                    triggerFiltering();
                }
            });
            // Arrow keys in the search field are routed to the line table selection, so the user
            // can move between lines while typing.
            this.searchTextField.addKeyListener(this.searchTextFieldKeyAdapter);
            // The thread starts after the document listener is attached, so the initial "%" set in
            // postInit is picked up.
            this.filteringThread.start();
            
            // Runs after each completed query of the line table, which happens after every filter
            // refresh.
            final EpbTableModel invtakelineEpbTableModel = (EpbTableModel) this.invtakelineTable.getModel();
            final DataModel invtakelineDataModel = invtakelineEpbTableModel.getDataModel();
            invtakelineDataModel.addDataModelListener(new DataModelAdapter() {
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    // Rows are read and rewritten one by one in model order. Only rows whose store
                    // sum changes are written back.
                    for (int i = 0; i < invtakelineEpbTableModel.getRowCount(); i++) {
                        final Map<String, Object> columnToValueMapping = invtakelineEpbTableModel.getColumnToValueMapping(i);
                        // REC_KEY may arrive already formatted with grouping commas, which are
                        // removed before parsing. A row without REC_KEY is left untouched.
                        final BigDecimal recKey = (null == columnToValueMapping.get("REC_KEY")) ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));
                        // For each line the unsaved edits of its store rows are summed, starting
                        // from zero, so a line with no edited store rows keeps its queried value.
                        if (null != recKey) {
                            BigDecimal adjActStkQty = BigDecimal.ZERO;
                            for (InvtakelineStore currInvtakelineStore : modifiedInvtakelineStores) {
                                // MAS_REC_KEY is compared as a whole number, so any fractional
                                // part of the line key is dropped before the match.
                                if (recKey.toBigInteger().compareTo(currInvtakelineStore.getMasRecKey()) == 0) {
                                    // The stored row is looked up again by REC_KEY. If it no
                                    // longer exists, that edit adds nothing to the adjustment.
                                    final InvtakelineStore invtakelineStore = (InvtakelineStore) EpbApplicationUtility.findEntityBeanWithRecKey(InvtakelineStore.class, currInvtakelineStore.getRecKey());
                                    if (invtakelineStore != null) {
                                        // The line table's SUB_ACT_STK_QTY comes from the
                                        // database, so only the unsaved change of each edited
                                        // store row is added: the edited value minus the stored
                                        // value. For example, if the stored sum is 10 and one
                                        // store row was changed from 3 to 5, the row shows 10 + (5
                                        // - 3) = 12.
                                        adjActStkQty = adjActStkQty.add((currInvtakelineStore.getActStkQty().subtract(invtakelineStore.getActStkQty())));
                                    }
                                }
                            }

                            // The row is rewritten only when the unsaved edits change the sum.
                            // This avoids a setRow for every line after each query.
                            if (adjActStkQty.compareTo(BigDecimal.ZERO) != 0) {
                                // A line with no store rows gets null from the SUM subquery in
                                // buildSql, and that null is read as zero before the adjustment is
                                // added.
                                columnToValueMapping.put("SUB_ACT_STK_QTY", ((null == columnToValueMapping.get("SUB_ACT_STK_QTY")) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("SUB_ACT_STK_QTY").toString().replaceAll(",", ""))).add(adjActStkQty));
                                // setRow writes the adjusted map back, so the green renderer then
                                // compares ACT_STK_QTY with the sum that includes unsaved store
                                // edits.
                                invtakelineEpbTableModel.setRow(i, columnToValueMapping);
                            }
                        }
                    }
                }
            });
            // Runs after each store query that a line selection starts.
            final EpbTableModel invtakelineStoreEpbTableModel = (EpbTableModel) this.invtakelineStoreTable.getModel();
            final DataModel invtakelineStoreDataModel = invtakelineStoreEpbTableModel.getDataModel();
            invtakelineStoreDataModel.addDataModelListener(new DataModelAdapter() {
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    for (int i = 0; i < invtakelineStoreEpbTableModel.getRowCount(); i++) {
                        final Map<String, Object> columnToValueMapping = invtakelineStoreEpbTableModel.getColumnToValueMapping(i);
                        // Here REC_KEY is compared as a decimal with the entity's REC_KEY, unlike
                        // the line listener, which matches MAS_REC_KEY as a whole number.
                        final BigDecimal recKey = (null == columnToValueMapping.get("REC_KEY")) ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));
                        if (null != recKey) {
                            // After each store query, ACT_STK_QTY is replaced with the value of
                            // any unsaved edit for the same REC_KEY. This way the edits survive
                            // moving to another line and back.
                            for (InvtakelineStore invtakelineStore : modifiedInvtakelineStores) {
                                // columnUpdatedForInvtakelineStore keeps at most one entry per
                                // store REC_KEY, so each row is rewritten at most once here.
                                if (recKey.compareTo(invtakelineStore.getRecKey()) == 0) {
                                    // Only ACT_STK_QTY is replaced. DIFF_QTY and DIFF_VALUE keep
                                    // the values the query computed from the stored quantity.
                                    columnToValueMapping.put("ACT_STK_QTY", invtakelineStore.getActStkQty());
                                    invtakelineStoreEpbTableModel.setRow(i, columnToValueMapping);
                                }
                            }
                        } 
                    }
                }
            });
        } catch (final Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    // Handles only the Up and Down keys in the search field. Every other key returns at once
    // without being consumed, so normal typing is unaffected.
    private final class SearchTextFieldKeyAdapter extends KeyAdapter {

        @Override
        public void keyPressed(KeyEvent e) {
            try {
                if (e.getKeyCode() != KeyEvent.VK_UP && e.getKeyCode() != KeyEvent.VK_DOWN) {
                    return;
                }
                if (filteringThread.isAlive()) return;
                // With no rows there is nothing to select.
                if (invtakelineTable.getRowCount() == 0) return;
                // When every row is already selected there is no single row to move from, so the
                // key is ignored.
                if (invtakelineTable.getRowCount() == invtakelineTable.getSelectedRowCount()) return;
                // With no selection, Up starts at the last row and Down at the first. For example,
                // with 5 rows Up selects row 4 and Down selects row 0.
                if (invtakelineTable.getSelectedRowCount() == 0) {
                    final int selectedRowIndex = (e.getKeyCode() == KeyEvent.VK_UP) ? invtakelineTable.getRowCount() - 1 : 0;
                    invtakelineTable.getSelectionModel().setSelectionInterval(selectedRowIndex, selectedRowIndex);
                } else {
                    // Moves the selection one row and wraps around at both ends. Adding the row
                    // count before the modulo keeps the result non-negative. With 5 rows, UP from
                    // row 0 gives (0 - 1 + 5) % 5 = 4, and DOWN from row 4 gives (4 + 1 + 5) % 5 =
                    // 0.
                    final int selectedRowIndex = (invtakelineTable.getSelectedRow() + ((e.getKeyCode() == KeyEvent.VK_UP) ? -1 : 1) + invtakelineTable.getRowCount()) % invtakelineTable.getRowCount();
                    invtakelineTable.getSelectionModel().setSelectionInterval(selectedRowIndex, selectedRowIndex);
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    // Maps the single selected view row of the given table to its model row. Unlike other methods
    // here, a failure is swallowed silently and also gives -1. Both the selection listener and the
    // quantity editor use it to find the current line.
    private int getModelIndex(JTable jTable) {
        try {
            // Only exactly one selected row gives an index. None, several, or any failure give -1.
            if (jTable.getSelectedRowCount() != 1) { return -1; }
            final int rowIndex = jTable.getSelectedRows()[0];
            // convertRowIndexToModel maps the view row through the table's row sorter, if one is
            // set. Without a sorter both indices are equal.
            final int modelIndex = jTable.convertRowIndexToModel(rowIndex);
            return modelIndex;
        } catch (Throwable throwable) { }
        return -1;
    }

    // Checks and saves the unsaved edits. It reads from the database the document's lines whose
    // stored actual and book quantities differ, plus their store rows, and sums each line's store
    // quantities, using an unsaved store edit in place of the stored value where there is one.
    // Each line's ACT_STK_QTY in this check comes from the database, so unsaved line edits are not
    // part of the comparison.
    private void doConfirmButtonActionPerformed() {
        try {
            // When nothing was edited, the dialog closes as cancelled without querying or asking.
            if (modifiedInvtakelineStores.isEmpty() && modifiedInvtakelines.isEmpty()) {
                this.cancelled = true;
                dispose();
            } else {
                // The REC_KEY parameter must be present. If it is missing, the exception is shown
                // and the dialog stays open.
                final BigDecimal recKey = new BigDecimal(parametersMap.get("REC_KEY").toString());
                // Only lines whose actual quantity differs from the book quantity are checked. The
                // store rows loaded below belong to those same lines.
                final List<Invtakeline> invtakelines = EpbApplicationUtility.getEntityBeanResultList(Invtakeline.class, "SELECT * FROM INVTAKELINE WHERE MAS_REC_KEY = ? AND ACT_STK_QTY - STK_QTY != 0 ", Arrays.asList(new Object[]{recKey}));
                final List<InvtakelineStore> invtakelineStores = EpbApplicationUtility.getEntityBeanResultList(InvtakelineStore.class, "SELECT * FROM INVTAKELINE_STORE WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM INVTAKELINE WHERE MAS_REC_KEY = ? AND ACT_STK_QTY - STK_QTY != 0) ", Arrays.asList(new Object[]{recKey}));
                // The set stays empty when every checked line matches its store total, and in that
                // case the prompt is skipped and saving goes ahead.
                final Set<String> diffQtyPlus = new HashSet<>();
                
                // A null or empty line result skips the check entirely, and the edits are then
                // saved without a prompt.
                if (invtakelines != null && !invtakelines.isEmpty()) {                                       
                    for (Invtakeline invtakeline : invtakelines) {
                        final BigDecimal actStkQty = invtakeline.getActStkQty();
                        // The total starts at zero, so a line with no store rows is compared
                        // against 0 and is reported unless its actual quantity is also 0.
                        BigDecimal totalSubActStkQty = BigDecimal.ZERO;
                        for (InvtakelineStore invtakelineStore : invtakelineStores) {
                            // A store row counts toward a line only when its MAS_REC_KEY equals
                            // the line's REC_KEY.
                            if (invtakeline.getRecKey().toBigInteger().compareTo(invtakelineStore.getMasRecKey()) != 0) continue;
                                BigDecimal subActStkQty = BigDecimal.ZERO;
                                boolean isFind = false;
                                // break findModified leaves only this labelled block and not the
                                // enclosing loop, so processing continues with the isFind fallback
                                // below.
                                findModified:
                                {
                                    if (!modifiedInvtakelineStores.isEmpty()) {
                                        for (InvtakelineStore modifiedInvtakelineStore : modifiedInvtakelineStores) {
                                            // An unsaved edit of the same store row takes
                                            // precedence over the database value. The first match
                                            // wins.
                                            if (invtakelineStore.getRecKey().compareTo(modifiedInvtakelineStore.getRecKey()) == 0) {
                                                subActStkQty = modifiedInvtakelineStore.getActStkQty();
                                                isFind = true;
                                                break findModified;
                                            }
                                        }
                                    }
                                }
                                // Without an unsaved edit for this store row, the quantity read
                                // from the database is used.
                                if (!isFind) {
                                    subActStkQty = invtakelineStore.getActStkQty();
                                }
                                totalSubActStkQty = totalSubActStkQty.add(subActStkQty);
                        }
                        
                        // A line is reported when its actual stock quantity differs from the sum
                        // of its store quantities. For example, a line with 10 and stores with 4
                        // and 5, a sum of 9, is reported by its PLU_ID. PLU_IDs are collected in a
                        // set, so each one is listed only once.
                        if (actStkQty.compareTo(totalSubActStkQty) != 0) {
                            diffQtyPlus.add(invtakeline.getPluId());                       
                        }
                    }                    
                }
                
                if (diffQtyPlus != null && !diffQtyPlus.isEmpty()) {
                    // The PLU list is appended to the message text after a single space. For
                    // example, PLUs A and B give the message followed by " A,B".
                    String pluIds = "";
                    Iterator iter = diffQtyPlus.iterator();
                    while(iter.hasNext()) {
                        String pluId = (String)iter.next();
                        // Builds a comma-separated list with no leading comma, for example "A,B".
                        // The order follows the hash set.
                        pluIds = pluIds.length()==0 ? pluId : pluIds +","+pluId;
                    }
                    // MSG_ID_1 is the fallback text used when no message is configured for this
                    // application and class.
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
                    // The confirmation is shown over this dialog with Yes and No options. Any
                    // result other than YES_OPTION, such as closing the prompt, is treated like
                    // No.
                    final int decision = EpbSimpleMessenger.showSimpleConfirmation(InvtakeAdjDiffDialog.this,  epMsg.getMsg() + " " + pluIds, epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
                    // Answering No leaves the dialog open and keeps all edits.
                    if (decision != JOptionPane.YES_OPTION) return;
                }            
                
                // Line entities come before store entities in the same persist call.
                final List<Object> entitiesToMerge = new ArrayList<>();
                // The entities hold their columns as they were read at edit time, with only the
                // quantities changed in this dialog.
                if (!modifiedInvtakelines.isEmpty()) {
                    entitiesToMerge.addAll(modifiedInvtakelines);
                }
                if (!modifiedInvtakelineStores.isEmpty()) {
                    entitiesToMerge.addAll(modifiedInvtakelineStores);
                }
                if (entitiesToMerge.isEmpty()) {
                    this.cancelled = true;
                    dispose();
                } else if (EpbApplicationUtility.persistEntityBeanWithRecKey(entitiesToMerge)) {
                    this.cancelled = false;
                    dispose();
                }
            }
        } catch (final Throwable throwable) {
            // Errors from the queries, the message lookup or persisting are logged and shown, and
            // the dialog stays open with its edits.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    // Used by the Exit button and by closing the window. Only the line table model is cleaned up
    // here before the dialog is disposed.
    private void doExitButtonActionPerformed() {
        try {
            // The filter thread is stopped and the edits are dropped before closing, so nothing
            // edited here is persisted.
            this.filteringThread.scheduleStop();
            this.modifiedInvtakelineStores.clear();
            this.modifiedInvtakelines.clear();
            EpbTableModel invtakelineEpbTableModel = (EpbTableModel) this.invtakelineTable.getModel();
            // The line model is emptied after the stop request. A filter pass already running on
            // the thread may still query it before the thread sees the flag.
            invtakelineEpbTableModel.cleanUp();
            this.cancelled = true;
            dispose();
        } catch (final Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    // Reloads the store table for the single selected line, ordered by REC_KEY. The store
    // data-model listener then puts unsaved edits back into the fresh rows.
    private final class InvtakelineTableSelectionListener implements ListSelectionListener {

        @Override
        public void valueChanged(ListSelectionEvent e) {
            try {
                // Ignores intermediate events while a selection drag is still in progress.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                // -1 here means no row or several rows are selected, and the bounds check below
                // then returns.
                final int modelIndex = getModelIndex(invtakelineTable);
                EpbTableModel invtakelineEpbTableModel = (EpbTableModel) invtakelineTable.getModel();
                EpbTableModel invtakelineStoreEpbTableModel = (EpbTableModel) invtakelineStoreTable.getModel();
                // The store table is cleared before the selection is checked. No selection, or
                // more than one selected row, leaves the table empty.
                invtakelineStoreEpbTableModel.cleanUp();

                if (modelIndex < 0 || modelIndex >= invtakelineEpbTableModel.getRowCount()) {
                    return;
                }

                final Map<String, Object> columnToValueMapping = invtakelineEpbTableModel.getColumnToValueMapping(modelIndex);
                // The comma stripping matches the data-model listeners, since REC_KEY may come
                // back in its formatted form.
                final BigDecimal recKey = (null == columnToValueMapping.get("REC_KEY")) ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));

                if (null == recKey) {
                    return;
                }

                // The single condition selects store rows whose MAS_REC_KEY equals the selected
                // line's REC_KEY, so only that line's store rows are loaded.
                final String[] matchingColumnNames = new String[]{"MAS_REC_KEY"};
                final String[] matchingConditions = new String[]{"="};
                final Object[] matchingValues = new Object[]{recKey};
                final String[] orderingColumnNames = new String[]{"REC_KEY"};
                final boolean[] orderingDirections = new boolean[]{true};

                // The statement is assembled for Oracle. STORE_ID is selected twice, the second
                // copy under the alias STORE_NAME that the custom convertor renders.
                final String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                        "INVTAKELINE_STORE",
                        new String[]{
                            "LINE_NO", "STORE_ID", "STORE_ID AS STORE_NAME", "STK_QTY", "ACT_STK_QTY", "INTRANSIT_QTY",
                            "COST_PRICE", "TRN_COST_PRICE",  "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "ACT_STK_QTY - STK_QTY AS DIFF_QTY", "(ACT_STK_QTY - STK_QTY) * COST_PRICE AS DIFF_VALUE"
                        }, matchingColumnNames, matchingConditions, matchingValues, null, null, orderingColumnNames, orderingDirections);

                // With no statement nothing is queried, and the store table cleared above stays
                // empty.
                if (sql == null) {
                    return;
                }

                // The query result fires the store data-model listener, which copies unsaved
                // ACT_STK_QTY edits over the stored values.
                invtakelineStoreEpbTableModel.query(sql);
            } catch (final Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    // Converts the row's unit quantity to a stock quantity through Calculator.getStkQty with the
    // row's UOM_RATIO and STK_ID. A failure is shown and null is returned, and the caller then
    // stores that null as the row's ACT_STK_QTY.
    private BigDecimal getActStkQty(Map<String, Object> columnToValueMapping) {
        try {
            // STK_ID counts only when it is a String, so a value of any other type gives a null
            // result.
            final String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            final BigDecimal actUomQty = columnToValueMapping.get("ACT_UOM_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("ACT_UOM_QTY")).toString().replaceAll(",", "")) : null;
            final BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("UOM_RATIO")).toString().replaceAll(",", "")) : null;
            // Returns null when STK_ID, ACT_UOM_QTY or UOM_RATIO is missing or not of the expected
            // type. No partial value is computed.
            final BigDecimal actStkQty = (stkId == null || actUomQty == null || uomRatio == null) ? null : Calculator.getStkQty(actUomQty, uomRatio, stkId);
            return actStkQty;
        } catch (final Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    // Recomputes DIFF_UOM_QTY and DIFF_STK_QTY in the given map only. DIFF_VALUE and
    // DIFF_RETAIL_AMT, computed in SQL from stored quantities, are left as queried, and nothing is
    // written to the table here.
    private void getDiff(Map<String, Object> columnToValueMapping) {
        try {
            // Missing or non-BigDecimal quantities count as zero, so a difference is always
            // produced.
            final BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("UOM_QTY")).toString().replaceAll(",", "")) : new BigDecimal("0");
            final BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("STK_QTY")).toString().replaceAll(",", "")) : new BigDecimal("0");
            final BigDecimal actUomQty = columnToValueMapping.get("ACT_UOM_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("ACT_UOM_QTY")).toString().replaceAll(",", "")) : new BigDecimal("0");
            final BigDecimal actStkQty = columnToValueMapping.get("ACT_STK_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal) columnToValueMapping.get("ACT_STK_QTY")).toString().replaceAll(",", "")) : new BigDecimal("0");
            // Actual minus book, so a shortage is negative. For example, UOM_QTY 12 and
            // ACT_UOM_QTY 10 give DIFF_UOM_QTY -2.
            final BigDecimal diffUomQty = actUomQty.subtract(uomQty);
            final BigDecimal diffStkQty = actStkQty.subtract(stkQty);
            // The difference is rounded through the shared quantity format, and grouping commas
            // are removed, so the stored value matches the displayed precision.
            columnToValueMapping.put("DIFF_UOM_QTY", new BigDecimal(EpbSharedObjects.getQuantityFormat().format(diffUomQty).replaceAll(",", "")));
            columnToValueMapping.put("DIFF_STK_QTY", new BigDecimal(EpbSharedObjects.getQuantityFormat().format(diffStkQty).replaceAll(",", "")));
        } catch (final Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    // Returns the single selected store row as a view index, or -1. AssignedQtyEditor is its only
    // caller.
    private int getSelectedRow() {
        try {
            final int selectedRowCount = this.invtakelineStoreTable.getSelectedRowCount();
            // Only exactly one selected store row gives an index. The index is a view index.
            if (selectedRowCount == 0 || selectedRowCount > 1) {
                return -1;
            }
            // With sorting turned off on the store model, this view index also identifies the
            // model row.
            return this.invtakelineStoreTable.getSelectedRow();
        } catch (final Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return -1;
    }

    // Renders the first column green for lines whose store quantities add up to the line's actual
    // quantity.
    private final class InvtakelieTableCellRenderer extends EpbTableCellRenderer {

        /**
         * Called for each painted cell of the line table. Recoloring depends on model values, not
         * on the text shown in the cell.
         */
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // The default component is built first, so each early return hands back the normal
            // look, including the selected and focus states.
            final Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                // Only the first column of unselected rows can be recolored. Every other cell
                // keeps the default look.
                if (column != 0) return defaultComponent;
                if (isSelected) return defaultComponent;
                if (!(defaultComponent instanceof JLabel)) return defaultComponent;
                final EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                // The painted view row is mapped to the model row before values are read, so the
                // check follows the data even if a row sorter is set.
                final int rowModelIndex = table.convertRowIndexToModel(row);
                if (rowModelIndex < 0 || rowModelIndex >= epbTableModel.getRowCount()) return defaultComponent;
                if (column >= epbTableModel.getColumnCount()) return defaultComponent;
                final Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
                if (null == columnToValueMapping) return defaultComponent;
                // Both values are cast to BigDecimal. A value of another type throws, and the
                // catch below then returns the default component.
                final BigDecimal actStkQty = (null == columnToValueMapping.get("ACT_STK_QTY")) ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("ACT_STK_QTY");
                final BigDecimal subActStkQty = (null == columnToValueMapping.get("SUB_ACT_STK_QTY")) ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("SUB_ACT_STK_QTY");
               
                // A row is marked green only when its actual quantity equals the sum of its store
                // rows. Missing values count as zero, so two empty values also match.
                if (actStkQty.compareTo(subActStkQty) != 0) {
                    return defaultComponent;
                } 
                
                final JLabel defaultLabel = (JLabel) defaultComponent;
                // One shared label is reused for every green cell. Text, colors, border, font and
                // alignment are copied from the default component each time.
                coloredLabel.setText(defaultLabel.getText());
                coloredLabel.setForeground(defaultLabel.getForeground());
                coloredLabel.setBorder(defaultLabel.getBorder());
                // The background is the only property not copied from the default label, and it is
                // what turns the cell green.
                coloredLabel.setBackground(colorGreen);
                coloredLabel.setFont(defaultLabel.getFont());
                coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                
                return coloredLabel;
            } catch (Throwable throwable) {
                // Any failure falls back to the default look rather than breaking table painting.
                return defaultComponent;
            }
        }
        /**
         * A renderer's component is only stamped onto the table while a cell is painted, so one
         * label per renderer can serve every green cell.
         */
        private final JLabel coloredLabel = new JLabel();
        private final Color colorGreen = Color.GREEN;

        /**
         * The model is passed to the base renderer, which uses it for its default rendering.
         */
        public InvtakelieTableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            // The label must be opaque, or its green background would not be painted.
            coloredLabel.setOpaque(true);
        }
    }

    // Edits a store row's ACT_STK_QTY and rejects negative values or totals above the line's
    // actual quantity.
    private final class AssignedQtyEditor extends NumberTextField {

        /**
         * Returns false to reject the typed value and true to accept it. Any failure is shown and
         * also rejects the value.
         */
        @Override
        public boolean selfValidate() {
            try {
                // The base NumberTextField check runs first, and a rejection there ends the
                // method.
                final boolean defaultResult = super.selfValidate();
                if (!(defaultResult)) {
                    return false;
                }
                final String text = this.getText();
                final BigDecimal assignedQty;
                try {
                    // Text that does not parse as a plain decimal after trimming, such as "1,000"
                    // with a grouping comma, is rejected.
                    assignedQty = new BigDecimal(text.trim());
                } catch (final Throwable throwable) {
                    return false;
                }

                // Negative quantities are rejected. Zero is allowed.
                if (BigDecimal.ZERO.compareTo(assignedQty) > 0) {
                    return false;
                }

                final EpbTableModel epbTableModel = (EpbTableModel) invtakelineStoreTable.getModel();
                // This view index is used below to skip a model row, which matches because store
                // sorting is off.
                final int selectedRowViewIndex = getSelectedRow();
                // Without exactly one selected store row, the value is accepted with no check
                // against the line total.
                if (selectedRowViewIndex < 0 || selectedRowViewIndex >= epbTableModel.getRowCount()) {
                    return true;
                }

                final EpbTableModel invtakelineEpbTableModel = (EpbTableModel) invtakelineTable.getModel();
                final EpbTableModel invtakelineStoreEpbTableModel = (EpbTableModel) invtakelineStoreTable.getModel();
                // The line comes from the line table's single selection at the time of the check,
                // so the limit is that line's ACT_STK_QTY as currently shown.
                final int headerModelIndex = getModelIndex(invtakelineTable);
                final Map<String, Object> headerColumnToValueMapping = invtakelineEpbTableModel.getColumnToValueMapping(headerModelIndex);
                // The line total is taken from the selected line row. It is treated as 0 when
                // empty.
                final BigDecimal headerActQty = (headerColumnToValueMapping.get("ACT_STK_QTY") == null) ? BigDecimal.ZERO : new BigDecimal(headerColumnToValueMapping.get("ACT_STK_QTY").toString().replaceAll(",", ""));
                BigDecimal itemsActQty = BigDecimal.ZERO;

                // sum of the other store rows, the edited row counts with its new value
                for (int i = 0; i < invtakelineStoreEpbTableModel.getRowCount(); i++) {
                    if (i != selectedRowViewIndex) {
                        final Map<String, Object> columnToValueMapping = invtakelineStoreEpbTableModel.getColumnToValueMapping(i);
                        // Other rows are read from the table model, so edits already put back by
                        // the store data-model listener count at their edited values.
                        itemsActQty = itemsActQty.add(columnToValueMapping.get("ACT_STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("ACT_STK_QTY").toString().replaceAll(",", "")));
                    }
                }

                // Rejects the value when the store rows would exceed the line's actual quantity.
                // For example, with a line total of 10 and other stores at 6, entering 5 gives 11
                // > 10 and is rejected, while entering 4 is accepted. An equal total is allowed.
                if (headerActQty.compareTo(itemsActQty.add(assignedQty)) < 0) {
                    return false;
                }

                // A total equal to the line quantity is accepted, as is any value when the line
                // quantity has no limit to exceed.
                return true;
            } catch (final Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return false;
            }
        }
    }

    // Reacts when an edit in the line table is committed. editingCanceled is empty, so a cancelled
    // edit changes nothing and records no entity.
    private final class InvtakelineTableCellEditorListener implements CellEditorListener {

        @Override
        public void editingStopped(ChangeEvent e) {
            try {
                // The event source is cast to EpbCellEditor. Any other editor type throws, and the
                // exception is shown.
                final EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                final EpbTableModel epbTableModel = epbCellEditor.getEpbTableModel();
                final int row = epbCellEditor.getEditingRow();
                final String columnName = epbCellEditor.getEditingColumnName();
                // The comparison uses the value the editor saw when editing began, not the value
                // stored in the database. For example, editing 5 back to 5 records nothing.
                final Object originalValue = epbCellEditor.getOriginalValue();
                final Object editedValue = epbCellEditor.getCellEditorValue();
                final Map<String, Object> currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(row);
                // The edit is handled only when the value really changed, including a change to or
                // from null.
                if (originalValue == null && editedValue != null
                        || originalValue != null && editedValue == null
                        || originalValue != null && editedValue != null && !originalValue.equals(editedValue)) {
                    // Only an ACT_UOM_QTY edit has an effect in the handler. Edits to other
                    // columns pass through unchanged.
                    columnUpdatedForInvtakeline(row, columnName, editedValue, currentColumnToValueMapping);
                }
            } catch (final Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        /**
         * A cancelled edit records nothing.
         */
        @Override
        public void editingCanceled(ChangeEvent e) {
        }
    } 

    // Uses the same change test as the line listener and forwards committed store edits to the
    // store handler.
    private final class InvtakelineStoreTableCellEditorListener implements CellEditorListener {

        @Override
        public void editingStopped(ChangeEvent e) {
            try {
                final EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                final EpbTableModel epbTableModel = epbCellEditor.getEpbTableModel();
                final int row = epbCellEditor.getEditingRow();
                final String columnName = epbCellEditor.getEditingColumnName();
                final Object originalValue = epbCellEditor.getOriginalValue();
                final Object editedValue = epbCellEditor.getCellEditorValue();
                final Map<String, Object> currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(row);
                if (originalValue == null && editedValue != null
                        || originalValue != null && editedValue == null
                        || originalValue != null && editedValue != null && !originalValue.equals(editedValue)) {
                    // Passes the row map read after the edit, from which the handler takes the new
                    // ACT_STK_QTY.
                    columnUpdatedForInvtakelineStore(row, columnName, editedValue, currentColumnToValueMapping);
                }
            } catch (final Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        @Override
        public void editingCanceled(ChangeEvent e) {
        }
    } 

    // Handles ACT_UOM_QTY edits: it derives ACT_STK_QTY and the differences, writes the row back,
    // then records an entity with the new quantities. The value argument is not read, and the new
    // quantity is taken from the row map.
    private void columnUpdatedForInvtakeline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        EpbTableModel epbTableModel = (EpbTableModel) invtakelineTable.getModel();
        if ("ACT_UOM_QTY".equals(columnName)) {
            // Grouping commas are removed from both the key and the quantity before parsing, as in
            // the other readers of formatted row values.
            final BigDecimal recKey = (null == currentColumnToValueMapping.get("REC_KEY")) ? null : new BigDecimal(currentColumnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));
            final BigDecimal actUomQty = (null == currentColumnToValueMapping.get("ACT_UOM_QTY")) ? null : new BigDecimal(currentColumnToValueMapping.get("ACT_UOM_QTY").toString().replaceAll(",", ""));
            // ACT_STK_QTY is derived from the new unit quantity, UOM_RATIO and STK_ID. It becomes
            // null if any of these is missing.
            final BigDecimal actStkQty = getActStkQty(currentColumnToValueMapping);
            currentColumnToValueMapping.put("ACT_STK_QTY", actStkQty);
            // The difference columns are recomputed from the updated actual quantities before the
            // row is written back.
            getDiff(currentColumnToValueMapping);
            // setRow runs before the database lookup, so the table shows the new values even when
            // no entity is found for the key.
            epbTableModel.setRow(row, currentColumnToValueMapping);
            if (null != recKey) {
                // A fresh entity is loaded and changed in memory. Nothing is written until
                // confirm.
                final Invtakeline invtakeline = (Invtakeline) EpbApplicationUtility.getSingleEntityBeanResult(Invtakeline.class, "SELECT * FROM INVTAKELINE WHERE REC_KEY = ?", Arrays.asList(new Object[]{recKey}));
                // A line missing from the database is skipped without a message, and the row keeps
                // its displayed values.
                if (null != invtakeline) {
                    invtakeline.setActUomQty(actUomQty);
                    invtakeline.setActStkQty(actStkQty);
                    // An entity is added on each edit, and earlier entries for the same line stay
                    // in the list, so a line edited twice is passed to persist twice, in edit
                    // order.
                    modifiedInvtakelines.add(invtakeline);
                }
            }
        }
    }

    // Records an ACT_STK_QTY edit of a store row as an in-memory entity. Unlike the line handler,
    // it does not call setRow.
    private void columnUpdatedForInvtakelineStore(int row, String columnName, Object value,
            Map<String, Object> currentColumnToValueMapping) {
        // Edits to any other column of the store table are ignored here.
        if ("ACT_STK_QTY".equals(columnName)) {
            final BigDecimal recKey = (null == currentColumnToValueMapping.get("REC_KEY")) ? null : new BigDecimal(currentColumnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));
            // The value is read from ACT_STK_QTY despite the local name, and it is stored as the
            // store row's actual stock quantity.
            final BigDecimal actUomQty = (null == currentColumnToValueMapping.get("ACT_STK_QTY")) ? null : new BigDecimal(currentColumnToValueMapping.get("ACT_STK_QTY").toString().replaceAll(",", ""));

            if (null != recKey) {
                // The entity is loaded from the database again for each edit, so its other columns
                // are current as of that edit.
                final InvtakelineStore invtakelineStore = (InvtakelineStore) EpbApplicationUtility.getSingleEntityBeanResult(InvtakelineStore.class, "SELECT * FROM INVTAKELINE_STORE WHERE REC_KEY = ?", Arrays.asList(new Object[]{recKey}));
                if (null != invtakelineStore) {
                    invtakelineStore.setActStkQty(actUomQty);
                    // Each edit replaces an earlier edit of the same store row with the entity
                    // loaded for this one, so a row edited twice counts once. It is kept until
                    // confirm or exit.
                    modifiedInvtakelineStores.removeIf(edited -> edited.getRecKey().compareTo(invtakelineStore.getRecKey()) == 0);
                    modifiedInvtakelineStores.add(invtakelineStore);
                }
            }
        }
    }
    
    // Background poller that applies the newest search text to the line table. It shares
    // filteringStrings with triggerFiltering on the event thread, and Vector synchronizes each
    // single add and get.
    private final class FilteringThread extends Thread {

        @Override
        public void run() {
            System.out.println("THREAD STARTED");
            try {
                for (;;) {
                    // The thread polls every 500 ms. A stop request is seen only after the current
                    // sleep ends, so the thread may run up to half a second after exit.
                    Thread.sleep(500L);
                    // The flag is checked after the sleep and before filtering, so no new query
                    // starts once a stop has been seen.
                    if (this.isStopScheduled) {
                        return;
                    }
                    this.filter();
                }
            } catch (Throwable throwable) {
                // Any exception, including an interrupt during the sleep, ends the loop. The
                // thread is not started again, so the search stops refreshing the table.
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            } finally {
                System.out.println("THREAD FINISHED");
            }
        }

        private void filter() {
            try {
                // An empty queue means nothing has been typed or set yet, so the table is left
                // alone.
                if (this.filteringStrings.isEmpty()) {
                    return;
                }
                final String filteringString = this.filteringStrings.get(0);
                // If the newest text equals the last one applied, nothing happens. Without this
                // check the table would be cleared and queried again on every poll.
                if (cachedFilteringString.equals(filteringString)) {
                    return;
                }
                System.out.println("CLEARING TABLE");
                // The old rows are cleared before each new query, so rows from the previous filter
                // never mix with the new result.
                final EpbTableModel stocksTableModel = (EpbTableModel) invtakelineTable.getModel();
                // The table is cleared before the blank check, so an empty search text leaves the
                // line table empty.
                stocksTableModel.cleanUp();
                // The text is cached before the blank and SQL checks, so a text that yields no
                // query is not retried on later polls.
                this.cachedFilteringString = filteringString;
                // Blank text, for example when the wildcard box is off and the field is empty,
                // clears the table and runs no query.
                if (this.cachedFilteringString.trim().length() == 0) {
                    return;
                }
                System.out.println("FILLING TABLE");
                final String filteringQueryString = buildSql(this.cachedFilteringString);
                System.out.println("FilteringString:" + filteringQueryString);
                // buildSql returns an empty string on any failure. In that case the cleared table
                // stays empty.
                if ("".equals(filteringQueryString)) {
                    return;
                }
                // When the query completes, the line data-model listener adds unsaved store edits
                // to SUB_ACT_STK_QTY.
                stocksTableModel.query(filteringQueryString);
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        /**
         * This only sets a flag. The thread ends on its next poll, not immediately.
         */
        private void scheduleStop() {
            this.isStopScheduled = true;
        }

        /**
         * Newest text first, written by triggerFiltering. Only index 0 is read.
         */
        private final Vector<String> filteringStrings = new Vector<>();
        /**
         * Starts empty, so a first blank text counts as already applied and clears nothing.
         */
        private String cachedFilteringString = "";
        /**
         * Set by scheduleStop and read on each poll of this thread.
         */
        private boolean isStopScheduled = false;
    }

    // Builds the pattern from the current search text and queues it for the filter thread. For
    // example, "ab" with the wildcard box ticked queues "%AB%", while without it "AB" must match a
    // whole upper-cased value.
    private void triggerFiltering() {
        try {
            final String searchVal = searchTextField.getText();
            final String filteringString;
            // The box is read at the moment of each text change. Toggling it queues nothing, so it
            // takes effect on the next edit of the field.
            if (wildcardCheckBox.isSelected()) {//use wildcard
                // With the wildcard box ticked, the upper-cased text is wrapped as %text%. An
                // empty field becomes "%%", which matches every non-null value.
                filteringString = "%" + ((searchVal == null || searchVal.length() == 0) ? "" : searchVal.toUpperCase()) + "%";
            } else {
                // Without the wildcard box an empty field queues "", which the filter thread
                // treats as blank: it clears the table and runs no query.
                filteringString = (searchVal == null || searchVal.length() == 0) ? "" : searchVal.toUpperCase();
            }
            // The newest search text is put at index 0. The filtering thread only reads index 0,
            // so older entries are never applied. Typing fast causes only one query per poll.
            filteringThread.filteringStrings.add(0, filteringString);
        } catch (final Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    // Builds the line query for this document: lines whose actual and book stock quantities differ
    // and where any listed text column, upper-cased, matches the pattern. The select list adds the
    // computed difference columns and SUB_ACT_STK_QTY, and rows are ordered by LINE_NO then
    // REC_KEY.
    private String buildSql(String filteringString) {
        try {
            // A missing REC_KEY parameter gives a null match value for MAS_REC_KEY.
            final BigDecimal recKey = (parametersMap.get("REC_KEY") == null) ? null : new BigDecimal(parametersMap.get("REC_KEY").toString());

            // quotes are doubled so the search text stays inside the LIKE literals
            filteringString = filteringString == null ? null : filteringString.replace("'", "''");

            // The OR group is wrapped in parentheses so that it combines with the other conditions
            // as one term. The string starts with a backspace character, as the quantity condition
            // below does.
            final String filter = "\b(UPPER(LINE_REF) LIKE '" + filteringString + "' "
                    + "OR UPPER(PLU_ID) LIKE '" + filteringString + "' "
                    + "OR UPPER(STK_ID) LIKE '" + filteringString + "' "
                    + "OR UPPER(NAME) LIKE '" + filteringString + "' "
                    + "OR UPPER(MODEL) LIKE '" + filteringString + "' "
                    + "OR UPPER(UOM_ID) LIKE '" + filteringString + "' "
                    + "OR UPPER(UOM_ID) LIKE '" + filteringString + "' "
                    + "OR UPPER(STKATTR1) LIKE '" + filteringString + "' "
                    + "OR UPPER(STKATTR2) LIKE '" + filteringString + "' "
                    + "OR UPPER(STKATTR3) LIKE '" + filteringString + "' "
                    + "OR UPPER(STKATTR4) LIKE '" + filteringString + "' "
                    + "OR UPPER(STKATTR5) LIKE '" + filteringString + "' "
                    + "OR UPPER(STKATTR1_ID) LIKE '" + filteringString + "' "
                    + "OR UPPER(STKATTR2_ID) LIKE '" + filteringString + "' "
                    + "OR UPPER(STKATTR3_ID) LIKE '" + filteringString + "' "
                    + "OR UPPER(STKATTR4_ID) LIKE '" + filteringString + "' "
                    + "OR UPPER(STKATTR5_ID) LIKE '" + filteringString + "' "
                    + "OR UPPER(BATCH_ID1) LIKE '" + filteringString + "'"
                    + "OR UPPER(BATCH_ID2) LIKE '" + filteringString + "'"
                    + "OR UPPER(BATCH_ID3) LIKE '" + filteringString + "'"
                    + "OR UPPER(BATCH_ID4) LIKE '" + filteringString + "'"
                    + "OR UPPER(SRN_ID) LIKE '" + filteringString + "'"
                    + "OR UPPER(REF1) LIKE '" + filteringString + "'"
                    + "OR UPPER(REF2) LIKE '" + filteringString + "'"
                    + "OR UPPER(REF3) LIKE '" + filteringString + "'"
                    + "OR UPPER(REF4) LIKE '" + filteringString + "'"
                    + "OR UPPER(REMARK) LIKE '" + filteringString + "')";

            // Only MAS_REC_KEY takes a condition and a value. The other two entries have null
            // conditions and values and are passed as whole expressions. Only lines whose actual
            // and book stock quantities differ are listed.
            final String[] matchingColumnNames = new String[]{"MAS_REC_KEY", "\bACT_STK_QTY - STK_QTY != 0", filter};
            final String[] matchingConditions = new String[]{"=", null, null};
            final Object[] matchingValues = new Object[]{recKey, null, null};

            // LINE_NO orders the lines first, and REC_KEY keeps the order stable between lines
            // with the same LINE_NO.
            final String[] orderingColumnNames = new String[]{"LINE_NO", "REC_KEY"};
            final boolean[] orderingDirections = new boolean[]{true, true};

            // SUB_ACT_STK_QTY is correlated on INVTAKELINE.REC_KEY, so each line gets the sum of
            // its own store rows.
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "INVTAKELINE",
                    new String[]{
                        "LINE_NO", "LINE_REF", "PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", "UOM_ID", "ACT_UOM_QTY", "ACT_STK_QTY", "ACT_UOM_QTY - UOM_QTY AS DIFF_UOM_QTY",
                        "ACT_STK_QTY - STK_QTY AS DIFF_STK_QTY", "(ACT_STK_QTY - STK_QTY) * COST_PRICE AS DIFF_VALUE", "(ACT_STK_QTY - STK_QTY) * RETAIL_NET_PRICE AS DIFF_RETAIL_AMT",
                        "STKATTR1_ID", "STKATTR1", "STKATTR2_ID", "STKATTR2", "STKATTR3_ID", "STKATTR3", "STKATTR4_ID", "STKATTR4", "STKATTR5_ID", "STKATTR5",
                        "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "REF1", "REF2", "REF3", "REF4", "REMARK", "COST_PRICE", "RETAIL_NET_PRICE", "TRN_COST_PRICE", "REC_KEY",
                        "(SELECT SUM(ACT_STK_QTY) FROM INVTAKELINE_STORE WHERE MAS_REC_KEY = INVTAKELINE.REC_KEY) AS SUB_ACT_STK_QTY"
                    },
                    matchingColumnNames, matchingConditions, matchingValues, null, null, orderingColumnNames, orderingDirections);
            return sql;
        } catch (final Throwable throwable) {
        }
        // Reached only when building the SQL throws. The caller treats the empty string as "do not
        // query".
        return "";
    }

    // Filled in preInit and read by postInit, registerParameters, the concealers and the confirm
    // message lookup.
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    // Holds a copy of the constructor map's entries. REC_KEY in it is the document key used by
    // buildSql and by confirm.
    private final Map<String, Object> parametersMap = new HashMap<>();
    private final InvtakelineTableSelectionListener invtakelineTableSelectionListener = new InvtakelineTableSelectionListener();
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    private final InvtakelineTableCellEditorListener invtakelineTableCellEditorListener = new InvtakelineTableCellEditorListener();
    private final InvtakelineStoreTableCellEditorListener invtakelineStoreTableCellEditorListener = new InvtakelineStoreTableCellEditorListener();
    private final SearchTextFieldKeyAdapter searchTextFieldKeyAdapter = new SearchTextFieldKeyAdapter();
    // Created with the dialog but started only in setupListeners, and stopped only by exit or by
    // closing the window.
    private final FilteringThread filteringThread = new FilteringThread();
    // One editor instance registered on ACT_STK_QTY of both tables.
    private final AssignedQtyEditor assignedQtyEditor = new AssignedQtyEditor();
    // Unsaved line entities, filled by ACT_UOM_QTY edits, placed first in the persist list on
    // confirm and cleared on exit.
    private final List<Invtakeline> modifiedInvtakelines = new ArrayList<>();
    // Unsaved store entities, one per store REC_KEY. They are read by both data-model listeners
    // and by the confirm check, and persisted after the line entities.
    private final List<InvtakelineStore> modifiedInvtakelineStores = new ArrayList<>();
    // Stays true unless confirm persisted successfully.
    private boolean cancelled = true;
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JPanel buttonPanel;
    public JButton confirmButton;
    public JPanel criteriaPanel;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JButton exitButton;
    public EpbTableToolBar invtakelineEpbTableToolBar;
    public JScrollPane invtakelineScrollPane;
    public EpbTableToolBar invtakelineStoreEpbTableToolBar;
    public JPanel invtakelineStorePanel;
    public JScrollPane invtakelineStoreScrollPane;
    public JTable invtakelineStoreTable;
    public JTable invtakelineTable;
    public JPanel mainPanel;
    public JLabel searchLabel;
    public JTextField searchTextField;
    public JTabbedPane storeTabbedPane;
    public JPanel tablePanel;
    public JCheckBox wildcardCheckBox;
    // End of variables declaration//GEN-END:variables

    public InvtakeAdjDiffDialog(ApplicationHomeVariable applicationHomeVariable, final Map<String, Object> parametersMap) {
        // The dialog is modal on the shell frame.
        super(EpbSharedObjects.getShellFrame(), true);
        // The home variables must be set before postInit, which reads them for titles, parameters
        // and concealed columns. initComponents must run first so the tables exist.
        this.preInit(applicationHomeVariable);
        // HashMap.putAll rejects a null map, so a null argument throws here, before the window is
        // built.
        this.parametersMap.putAll(parametersMap);
        // The tables are created here, and postInit then replaces their placeholder models.
        initComponents();
        this.postInit();
    }
    
    public boolean isCancelled() {
        return this.cancelled;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new JPanel();
        criteriaPanel = new JPanel();
        dualLabel1 = new JLabel();
        dualLabel2 = new JLabel();
        wildcardCheckBox = new JCheckBox();
        searchTextField = new JTextField();
        searchLabel = new JLabel();
        tablePanel = new JPanel();
        invtakelineEpbTableToolBar = new EpbTableToolBar();
        invtakelineScrollPane = new JScrollPane();
        invtakelineTable = new JTable();
        storeTabbedPane = new JTabbedPane();
        invtakelineStorePanel = new JPanel();
        invtakelineStoreEpbTableToolBar = new EpbTableToolBar();
        invtakelineStoreScrollPane = new JScrollPane();
        invtakelineStoreTable = new JTable();
        buttonPanel = new JPanel();
        dualLabel3 = new JLabel();
        confirmButton = new JButton();
        exitButton = new JButton();
        dualLabel4 = new JLabel();

        // Closing the window goes through the exit path, so the thread is stopped and the result
        // is marked cancelled.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Adjust Diff Qty");
        // Repeats the modal flag already passed to the super constructor.
        setModal(true);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        criteriaPanel.setBorder(BorderFactory.createEtchedBorder(BevelBorder.RAISED));
        criteriaPanel.setName("criteriaPanel"); // NOI18N

        dualLabel1.setName("dualLabel1"); // NOI18N

        // The box starts ticked, so typed text is wrapped in wildcards unless the user unticks it.
        wildcardCheckBox.setSelected(true);
        wildcardCheckBox.setToolTipText("Wrap with wildcard");

        searchTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N

        searchLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        searchLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        searchLabel.setText("Search:");
        searchLabel.setPreferredSize(null);

        GroupLayout criteriaPanelLayout = new GroupLayout(criteriaPanel);
        criteriaPanel.setLayout(criteriaPanelLayout);
        criteriaPanelLayout.setHorizontalGroup(
            criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(searchLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(searchTextField, GroupLayout.DEFAULT_SIZE, 709, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(wildcardCheckBox)
                .addContainerGap())
        );
        criteriaPanelLayout.setVerticalGroup(
            criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(wildcardCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(searchTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(searchLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        tablePanel.setBorder(BorderFactory.createEtchedBorder(BevelBorder.RAISED));
        tablePanel.setName("upperPanel"); // NOI18N
        tablePanel.setPreferredSize(new Dimension(700, 258));

        // Empty placeholder model. postInit casts getModel to EpbTableModel after
        // intrudeTableWithOfflineDataModel, so this model is not the one the code reads.
        invtakelineTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invtakelineScrollPane.setViewportView(invtakelineTable);

        storeTabbedPane.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        invtakelineStorePanel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        invtakelineStorePanel.setName("taxDetailPanel"); // NOI18N
        invtakelineStorePanel.setPreferredSize(new Dimension(761, 240));

        // Also a placeholder model, handled the same way in postInit.
        invtakelineStoreTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invtakelineStoreScrollPane.setViewportView(invtakelineStoreTable);

        GroupLayout invtakelineStorePanelLayout = new GroupLayout(invtakelineStorePanel);
        invtakelineStorePanel.setLayout(invtakelineStorePanelLayout);
        invtakelineStorePanelLayout.setHorizontalGroup(
            invtakelineStorePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(invtakelineStoreScrollPane, GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE)
            .addComponent(invtakelineStoreEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE)
        );
        invtakelineStorePanelLayout.setVerticalGroup(
            invtakelineStorePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(invtakelineStorePanelLayout.createSequentialGroup()
                .addComponent(invtakelineStoreEpbTableToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(invtakelineStoreScrollPane, GroupLayout.DEFAULT_SIZE, 347, Short.MAX_VALUE))
        );

        // The tabbed pane holds only the store tab.
        storeTabbedPane.addTab("Store", invtakelineStorePanel);

        GroupLayout tablePanelLayout = new GroupLayout(tablePanel);
        tablePanel.setLayout(tablePanelLayout);
        tablePanelLayout.setHorizontalGroup(
            tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(invtakelineScrollPane, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addComponent(invtakelineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addComponent(storeTabbedPane, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
        );
        tablePanelLayout.setVerticalGroup(
            tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(tablePanelLayout.createSequentialGroup()
                .addComponent(invtakelineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(invtakelineScrollPane, GroupLayout.DEFAULT_SIZE, 133, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(storeTabbedPane, GroupLayout.DEFAULT_SIZE, 406, Short.MAX_VALUE)
                .addGap(2, 2, 2))
        );

        buttonPanel.setBorder(BorderFactory.createEtchedBorder(BevelBorder.RAISED));
        buttonPanel.setName("upperPanel"); // NOI18N

        dualLabel3.setName("dualLabel1"); // NOI18N

        confirmButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        confirmButton.setText("Confirm");
        confirmButton.setToolTipText("Confirm");
        confirmButton.setMaximumSize(new Dimension(100, 23));
        confirmButton.setMinimumSize(new Dimension(100, 23));
        confirmButton.setPreferredSize(new Dimension(100, 23));
        confirmButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                confirmButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        exitButton.setText("Exit");
        exitButton.setMaximumSize(new Dimension(80, 23));
        exitButton.setMinimumSize(new Dimension(80, 23));
        exitButton.setPreferredSize(new Dimension(80, 23));
        exitButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        dualLabel4.setName("dualLabel2"); // NOI18N

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap(-1, Short.MAX_VALUE)
                .addComponent(confirmButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(confirmButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(criteriaPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(criteriaPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, 574, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // pack sizes the dialog from the preferred sizes set above, before postInit configures the
        // tables.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doExitButtonActionPerformed();
    }//GEN-LAST:event_formWindowClosing

    private void confirmButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_confirmButtonActionPerformed
        doConfirmButtonActionPerformed();
    }//GEN-LAST:event_confirmButtonActionPerformed

    private void exitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
        doExitButtonActionPerformed();
    }//GEN-LAST:event_exitButtonActionPerformed
}
