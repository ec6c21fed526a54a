/*
 * Lets a user pick outstanding MATIRB lines and copy them, with chosen quantities, as new
 * Matibline records under the header entity the caller passes in the constructor map as
 * MASTER_ENTITY_INSTANCE. The query button builds an SQL filter from the header's org, woType and
 * storeId plus the typed doc id and date range, and hands it to an EpbTableModel that replaced the
 * table's generated model in postInit. When the model reports the query done, one data-model
 * listener unticks every row and another re-enables the Query and Transfer buttons. Ticking rows,
 * one by one through the cell editor listener or all at once through Select All, goes through
 * doColumnUpdated, which fills or zeroes TRANS_UOM_QTY, while AssignedQtyEditor keeps a typed
 * quantity between zero and the row's balance. Transfer builds a line for each ticked row that has
 * a positive quantity and a stock master, writes them all on one connection, commits and disposes
 * the dialog. The caller then learns the outcome from isCancelled.
 */
package com.solrolin.app.matibn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Matibline;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.util.NumberTextField;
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

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

/**
 * As an EpbApplication the dialog reports its own app code and itself as the view, ignores values
 * given through setParameters and overWriteApplicationHomeVariable, and offers no outputs, so a
 * caller learns the result only through isCancelled after the modal dialog returns.
 */
public class MATIBNTransferDialog extends javax.swing.JDialog implements EpbApplication {

    // EpbApplication implements starts
    @Override
    public String getAppCode() {
        // The same code is stamped into the home variables by preInit, registered on the table
        // model as APP_CODE, and used with the class name to look up the two user messages.
        return "MATIBN";
    }

    /**
     * Values given here are dropped; only the constructor's map reaches parameterMap, so
     * MASTER_ENTITY_INSTANCE has to be supplied there for the query and the transfer to find their
     * header.
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
    }

    /**
     * Does nothing, because the home variables are fixed once by preInit during construction and
     * later calls can't change them.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
    }

    @Override
    public Container getApplicationView() {
        // The dialog itself is the container shown to the user.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // No outputs are produced; a caller must read isCancelled instead.
        return null;
    }
    // EpbApplication implements ends
    public static final String MSG_ID_1 = "No items has been transferred.";
    /**
     * These two texts are the same strings passed to getMessage in
     * doTransferButtonActionPerformed, where the ids "MSG_ID_1" and "MSG_ID_2" are looked up under
     * this class's simple name and the app code.
     */
    public static final String MSG_ID_2 = "Transfer failure.";

    /**
     * Filled by preInit before any component exists; its org id filters the query and the stock
     * master lookup, its charset and app code drive message lookups, and all five values are
     * registered on the table model.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Starts true and becomes false only after a committed transfer. Exit, closing the window, and
     * every failure leave it true.
     */
    private boolean cancelled = true;
    /**
     * A single instance, added to the table's default Object editor in setupListeners; it passes
     * only real value changes on to doColumnUpdated.
     */
    private final MatiblineTableCellEditorListener matiblineTableCellEditorListener = new MatiblineTableCellEditorListener();
    /**
     * Registered as the TRANS_UOM_QTY editor in postInit; its selfValidate reads the enclosing
     * dialog's table to find the balance of the row being edited.
     */
    private final AssignedQtyEditor assignedQtyEditor = new AssignedQtyEditor();
    /**
     * Filled once by the constructor; only the MASTER_ENTITY_INSTANCE entry is read, by the query
     * for woType and storeId and by the transfer for recKey.
     */
    private final Map<String, Object> parameterMap = new HashMap<>();
    private ButtonGroup buttonGroup;
    public javax.swing.JPanel buttonPanel;
    /**
     * An unset picker adds no lower bound to the query; a set one is compared by calendar day
     * only.
     */
    public org.jdesktop.swingx.JXDatePicker dateFromDatePicker;
    public javax.swing.JLabel dateFromLabel;
    public org.jdesktop.swingx.JXDatePicker dateToDatePicker;
    public javax.swing.JLabel dateToLabel;
    public javax.swing.JLabel docIdFromLabel;
    /**
     * Empty text adds no doc id filter; any other text, spaces included, must equal DOC_ID
     * exactly.
     */
    public javax.swing.JTextField docIdFromTextField;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel dualLabel3;
    public javax.swing.JLabel dualLabel4;
    /**
     * Bound to the table's EpbTableModel in postInit, after the generated model has been replaced.
     */
    public com.solrolin.epbdtm.util.EpbTableToolBar enqmatirbEpbTableToolBar;
    public javax.swing.JPanel enqmatirbPanel;
    public javax.swing.JScrollPane enqmatirbScrollPane;
    /**
     * Starts with an empty DefaultTableModel from initComponents; postInit swaps in an
     * EpbTableModel, and every other method casts getModel() to that type, so the swap must have
     * happened first.
     */
    public javax.swing.JTable enqmatirbTable;
    public javax.swing.JButton exitButton1;
    public javax.swing.JPanel lowerPanel;
    public javax.swing.JPanel mainPanel;
    /**
     * Disabled together with transferButton while a query runs and enabled again when the model
     * reports the work done or cancelled.
     */
    public javax.swing.JButton queryButton;
    private javax.swing.JPanel queryJPanel;
    private javax.swing.JScrollPane queryJScrollPane;
    public javax.swing.JPanel queryPanel;
    /**
     * Drives doSelectionCheckBoxActionPerformed; a new query unticks the rows but leaves this box
     * as it was.
     */
    public javax.swing.JCheckBox selectionCheckBox;
    /**
     * Its handler is the only path that commits lines and sets cancelled to false.
     */
    public javax.swing.JButton transferButton;
    /**
     * Holds the query fields on top and the table with its buttons below.
     */
    public javax.swing.JSplitPane verticalSplitPane;

    // End of variables declaration

    /**
     * Creates new form MATIBNTransferDialog
     */
    public MATIBNTransferDialog(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> parameterMap) {
        // Modal on the shell frame, so the caller blocks until this dialog is disposed and can
        // then read isCancelled.
        super(EpbSharedObjects.getShellFrame(), true);
        // preInit has to come first: postInit registers the home values on the table model and
        // uses them for the title and UI properties.
        preInit(applicationHomeVariable);
        // Copies the caller's map, so later changes to it aren't seen. A null map throws here.
        this.parameterMap.putAll(parameterMap);
        // initComponents creates every Swing component, including the table whose model postInit
        // replaces, so postInit can't run before it.
        initComponents();
        // Any failure inside postInit is shown to the user but doesn't stop construction, so the
        // dialog may still open.
        postInit();
    }

    /**
     * True unless the most recent Transfer committed; a caller reads it after the modal dialog has
     * returned.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Uses the caller's home variables when given, otherwise the shared session values. The app
     * code is always forced to this dialog's own.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // A null argument makes the dialog fall back to the session values held in
        // EpbSharedObjects.
        if (applicationHomeVariable == null) {
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            this.applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            // Only these four values are taken from the caller; its app code is replaced just
            // below.
            this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
            this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
            this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
            this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());
        }
        this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
    }

    /**
     * Runs once after initComponents: it swaps in the data model, binds the toolbar and query
     * parameters, sets how each column is shown and edited, adds listeners, then applies the
     * title, split pane and user UI settings; an error anywhere stops the remaining steps and is
     * only reported.
     */
    private void postInit() {
        try {
            // One convertor of each kind is built and shared by every column that uses that
            // format.
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor uomRatioFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor unitCostFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);

            // This replaces the generated empty model with an EpbTableModel; the cast on the next
            // line and in every other method depends on it.
            EpbTableModel.intrudeTableWithOnlineDataModel(enqmatirbTable);

            final EpbTableModel epbTableModel = (EpbTableModel) enqmatirbTable.getModel();
            enqmatirbEpbTableToolBar.registerEpbTableModel(epbTableModel);
            // Registers the five home values as named parameters on the model; registerParameter
            // reports its own errors, so postInit carries on after one.
            this.registerParameter(epbTableModel);

            // Three code columns are shown through system-constant convertors keyed by table and
            // column name, while the registrations below give each numeric or date column its own
            // format.
            epbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("MATIRBMAS", "STATUS_FLG"));
            epbTableModel.registerRenderingConvertor("WO_TYPE", new SystemConstantRenderingConvertor("MATIRBMAS", "WO_TYPE"));
            epbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("MATIRBLINE", "LINE_TYPE"));

            epbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);

            // Record keys, line numbers and the source keys all share the line-number format,
            // while quantities and costs use their own formatters.
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("TRANS_UOM_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("BAL_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_RATIO", uomRatioFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MATI_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("COST_PRICE", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("TRN_COST_PRICE", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SRC_ITEM_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WOMAT_MAT_NO", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);

            // Only the tick box and the transfer quantity can be edited. The quantity editor
            // validates against the row's balance.
            epbTableModel.setColumnEditable("CHK_FLG", true);
            // The quantity column gets the validating editor and CHK_FLG a plain JCheckBox; each
            // editable flag is set next to its editor registration.
            epbTableModel.registerEditorComponent("TRANS_UOM_QTY", assignedQtyEditor);
            epbTableModel.setColumnEditable("TRANS_UOM_QTY", true);
            epbTableModel.registerEditorComponent("CHK_FLG", new JCheckBox());

            // This listener has empty bodies. The editor listener that matters is added in
            // setupListeners.
            enqmatirbTable.getDefaultEditor(Object.class).addCellEditorListener(new CellEditorListener() {
                public void editingCanceled(ChangeEvent e) {
                }

                public void editingStopped(ChangeEvent e) {
                }
            });

            // A second data-model listener is added in setupListeners; both react to
            // dataModelWorkDone, this one by clearing the ticks.
            epbTableModel.getDataModel().addDataModelListener(new DataModelListener() {
                public void dataModelContentChanged(DataModelEvent dataModelEvent) {
                }

                public void dataModelStructureChanged(DataModelEvent dataModelEvent) {
                }

                public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
                }

                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                }

                // After every query all rows are unticked. This gives each row a non-null Boolean
                // CHK_FLG, which doColumnUpdated and the transfer loop cast without a check.
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    try {
                        // Ticks are cleared after every query, so a fresh result never starts with
                        // rows selected, even though the SQL itself selects NULL AS CHK_FLG.
                        for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                            columnToValueMapping.put("CHK_FLG", false);
                            epbTableModel.setRow(i, columnToValueMapping);
                        }

                    } catch (Throwable throwable) {
                        // An error here ends the loop, so rows after the failing one keep the null
                        // CHK_FLG from the query.
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });

            // Sorting is off, so view and model row indexes stay in step for the loops that walk
            // model rows by index.
            epbTableModel.setSortable(false);

            // The title comes from the home variables, so it reflects the caller's or session's
            // values.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.setCustomizedColumnControl(null);
            // setupListeners has to run after the model swap, because it adds its listener to the
            // EpbTableModel's data model and to the table's default editor.
            setupListeners();
            // UI properties are applied for the home user after all listeners and editors are in
            // place.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            EpbApplicationUtility.customizeSplitPane(verticalSplitPane);
        } catch (Throwable throwable) {
            // Reporting here instead of rethrowing lets construction finish, so the dialog can
            // open with some setup steps skipped.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Exposes the home charset, org, location, app code and user to the model under fixed names; a
     * failure is shown and postInit goes on.
     */
    private void registerParameter(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", this.applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", this.applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", this.applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", this.applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", this.applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Adds the two listeners that drive the dialog after setup: the editor listener that forwards
     * cell edits to doColumnUpdated and a data-model adapter that re-enables both buttons when a
     * query ends.
     */
    private void setupListeners() {
        try {
            // The listener goes on the editor the table returns for Object.class, the same editor
            // that postInit gave a listener with empty bodies.
            enqmatirbTable.getDefaultEditor(Object.class).addCellEditorListener(matiblineTableCellEditorListener);

            DataModelListener enqsoDataModelListener = new DataModelAdapter() {
                @Override
                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                    // Re-enabling on cancel as well as on done keeps Query and Transfer usable
                    // after a query is stopped.
                    setButtonEnable(true);
                }

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    setButtonEnable(true);
                }
            };

            ((EpbTableModel) enqmatirbTable.getModel()).getDataModel().addDataModelListener(enqsoDataModelListener);

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Applies the tick rule to one model row and writes the row back; CHK_FLG is read from
     * currentColumnToValueMapping, so the caller must already have put the new flag in that map,
     * as doSelectionCheckBoxActionPerformed does.
     */
    private void doColumnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) enqmatirbTable.getModel();
            // Only a change to CHK_FLG triggers anything. Edits to other columns, including
            // TRANS_UOM_QTY, are accepted as they are.
            if ("CHK_FLG".equals(columnName)) {

                Object chkFlg = (Object) currentColumnToValueMapping.get("CHK_FLG");
                // The flag must be a non-null Boolean here, or the cast throws and the error is
                // shown.
                Boolean checked = ((Boolean) chkFlg).booleanValue();
                if (checked) {
                    BigDecimal transUomQty = currentColumnToValueMapping.get("TRANS_UOM_QTY") == null
                            ? BigDecimal.ZERO
                            : (BigDecimal) currentColumnToValueMapping.get("TRANS_UOM_QTY");
                    // Ticking a row fills the quantity with the whole balance, but only when no
                    // quantity has been entered yet. An existing non-zero quantity is kept.
                    if (transUomQty.compareTo(BigDecimal.ZERO) == 0) {
                        // For example, ticking a row with quantity 0 and balance 3 sets the
                        // quantity to 3, a row whose quantity is 1.5 keeps 1.5, and a null balance
                        // writes zero, so that row still won't transfer.
                        BigDecimal uomQty = currentColumnToValueMapping.get("BAL_QTY") == null
                                ? BigDecimal.ZERO
                                : (BigDecimal) currentColumnToValueMapping.get("BAL_QTY");
                        currentColumnToValueMapping.put("TRANS_UOM_QTY", uomQty);
                    }

                } else {
                    // Unticking always resets the quantity to zero, so a previously entered value
                    // is lost.
                    currentColumnToValueMapping.put("TRANS_UOM_QTY", BigDecimal.ZERO);
                }

                // The transfer loop later reads TRANS_UOM_QTY from the model, so this write is
                // what it sees.
                epbTableModel.setRow(row, currentColumnToValueMapping);
            }
        } catch (Throwable throwable) {
            // A CHK_FLG that isn't a Boolean ends here, and the row keeps what the model held
            // before the call.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Builds the ENQMATIRB query from the header's org, woType and storeId plus the typed filters,
     * then hands it to the model; the data-model listeners finish the work when the model reports
     * it done.
     */
    private void doQueryButtonActionPerformed() {
        try {
            // Both buttons stay disabled until the data model reports the query as done or
            // cancelled; see setupListeners.
            setButtonEnable(false);
            final EpbTableModel epbTableModel = (EpbTableModel) enqmatirbTable.getModel();
            // Earlier results are cleared first so a new query never mixes with old rows.
            epbTableModel.cleanUp();

            // The same header entity is read again by the transfer for its recKey.
            Object headerEntityInstance = parameterMap.get("MASTER_ENTITY_INSTANCE");
            // The header's woType can be a Character or a String. A String contributes only its
            // first character, and an empty String would throw here.
            Character woType = EpbBeansUtility.parse(headerEntityInstance, "woType", false) == null
                    ? null
                    : (EpbBeansUtility.parse(headerEntityInstance, "woType", false) instanceof Character ? (Character) EpbBeansUtility.parse(headerEntityInstance, "woType") : ((String) EpbBeansUtility.parse(headerEntityInstance, "woType")).charAt(0));
            // A storeId that isn't a String becomes null and is passed to the assembler as an
            // equality value.
            String storeId = (EpbBeansUtility.parse(headerEntityInstance, "storeId") instanceof String) ? (String) EpbBeansUtility.parse(headerEntityInstance, "storeId") : null;

            // getText returns the raw text, so leading or trailing spaces become part of the exact
            // DOC_ID match.
            String docId = docIdFromTextField.getText();
            // SimpleDateFormat uses the default time zone, so the day written is the picked date
            // as seen locally; each call builds a new formatter.
            String docDateFrom = dateFromDatePicker.getDate() == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(dateFromDatePicker.getDate());
            String docDateTo = dateToDatePicker.getDate() == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(dateToDatePicker.getDate());

            // All typed filters go into this one condition, which rides in the fourth filter slot
            // with a null operator and a null value.
            String addClause = "";
            // Typed doc id text is matched exactly. Single quotes are doubled so the literal stays
            // valid SQL.
            if (docId != null && !"".equals(docId)) {
                // The leading backspace character marks the entry as a raw clause for the SQL
                // assembler rather than a column name. Only the first term carries it, and later
                // terms are appended with AND.
                addClause = (docId != null && !"".equals(docId)) ? "\bDOC_ID = '" + docId.replace("'", "''") + "' " : "";
            }

            if (docDateFrom != null) {
                // Dates are compared as 'YYYY-MM-DD' strings on both sides. That text order
                // matches date order, so the range is inclusive of both ends and ignores time of
                // day.
                addClause = (addClause != null && !"".equals(addClause)) ? addClause + " AND TO_CHAR(A.DOC_DATE,'YYYY-MM-DD') >= '" + docDateFrom + "' " : "\bTO_CHAR(A.DOC_DATE,'YYYY-MM-DD') >= '" + docDateFrom + "' ";
            }
            // For example, doc id AB with both dates set gives the marker, DOC_ID = 'AB', then the
            // two TO_CHAR comparisons joined by AND, and the status test added below.
            if (docDateTo != null) {
                addClause = (addClause != null && !"".equals(addClause)) ? addClause + " AND TO_CHAR(A.DOC_DATE,'YYYY-MM-DD') <= '" + docDateTo + "' " : "\bTO_CHAR(A.DOC_DATE,'YYYY-MM-DD') <= '" + docDateTo + "' ";
            }

            // Only MATIRB documents with status 'E' are offered, whatever other filters are set.
            addClause = (addClause != null && !"".equals(addClause)) ? addClause + " AND STATUS_FLG = 'E' " : "\bSTATUS_FLG = 'E' ";

            // TRANS_UOM_QTY starts at 0.0 so nothing is transferred until a quantity is entered or
            // the row is ticked. BAL_QTY is the outstanding quantity in the line's own unit. For
            // example, UOM_QTY 10, MATI_QTY 4 and UOM_RATIO 2 give (10 - 4) / 2 = 3. A null
            // MATI_QTY counts as 0.
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle("ENQMATIRB",
                    new String[]{"NULL AS CHK_FLG",
                        "DOC_ID", "DOC_DATE", "LINE_NO", "PLU_ID", "STK_ID", "NAME", "0.0 AS TRANS_UOM_QTY", "(UOM_QTY - NVL(MATI_QTY, 0))/UOM_RATIO AS BAL_QTY", "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", "MATI_QTY", "UOM_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "COST_PRICE", "TRN_COST_PRICE", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID",
                        "STORE_ID", "OPT_ID", "WO_TYPE", "MODEL", "LINE_REF", "LINE_TYPE", "LINE_REF1", "LINE_REF2", "LINE_REF3", "LINE_REF4", "LINE_REMARK", "REC_KEY", "ORG_ID", "LOC_ID", "STATUS_FLG", "USER_ID", "EMP_ID", "DEPT_ID", "PROJ_ID", "MATOUTTYPE_ID", "DESCRIPTION", "PLAN_STK_ID", "WO_DOC_ID", "SUPP_ID", "SUPP_NAME", "REF1", "REF2", "REF3", "REF4", "REMARK",
                        "SRC_APP_CODE", "SRC_REC_KEY", "SRC_ITEM_REC_KEY", "LINE_REC_KEY", "WOMAT_MAT_NO", "ORI_REC_KEY"
                    }, new String[]{
                        "ORG_ID",
                        "WO_TYPE",
                        "STORE_ID",
                        addClause
                    }, new String[]{
                        "=",
                        "=",
                        "=",
                        null
                    }, new Object[]{
                        applicationHomeVariable.getHomeOrgId(),
                        woType,
                        storeId,
                        null
                    }, null, null, new String[]{
                        "DOC_DATE",
                        "DOC_ID",
                        "LINE_NO"
                    }, new boolean[]{
                        true,
                        true,
                        true
                    }
            );

            // The assembled SQL is printed to standard output before it runs.
            System.out.println("----sql:" + sql);
            // query hands the SQL to the model; its done or cancelled event re-enables the buttons
            // through setupListeners' adapter, and on done the postInit listener clears every
            // tick.
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The parameter name is the reverse of its use: true enables both buttons, and it is passed
     * false while a query runs.
     */
    private void setButtonEnable(boolean isQuerying) {
        queryButton.setEnabled(isQuerying);
        transferButton.setEnabled(isQuerying);
    }

    /**
     * Returns null for an empty or null id, for no match, and after showing an error if the query
     * fails. The stock id may belong to no organisation, an empty one, the home organisation or
     * that organisation's master organisation.
     */
    private Stkmas getStkmas(String stkId) {
        try {
            if (stkId == null || "".equals(stkId)) {
                return null;
            }
            // The home organisation id is bound twice, once for the direct ORG_ID match and once
            // for the EP_ORG subquery that finds its master organisation.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList(new Object[]{stkId, applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()}));
            if (stkmas != null) {
                return stkmas;
            }

            return null;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Returns zero when the header has no lines yet, when MAX gives null, or after an error.
     * Numbering then starts at 1.
     */
    private BigDecimal getMaxLineNo(BigDecimal recKey) {
        try {
            // The MAX value is cast to BigDecimal, so a LINE_NO of any other type throws, is
            // shown, and yields zero through the catch.
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT MAX(LINE_NO) FROM MATIBLINE WHERE MAS_REC_KEY = ? ", Arrays.asList(new Object[]{recKey}));
            if (vector == null) {
                return BigDecimal.ZERO;
            }
            return vector.get(0) == null ? BigDecimal.ZERO : (BigDecimal) vector.get(0);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return BigDecimal.ZERO;
        }
    }

    /**
     * Runs on Transfer: opens one connection, builds a Matibline for each qualifying row, persists
     * them all together, commits and closes the dialog; the no-connection case returns silently,
     * other failures show a message, and every failure leaves cancelled true and the dialog open.
     */
    private void doTransferButtonActionPerformed() {
        try {
            // Declared outside the inner try so the finally block can close whatever was opened.
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                adHocConnection = Engine.getAdHocConnection();
                // With no connection nothing can be written. The dialog stays open and is still
                // counted as cancelled.
                if (adHocConnection == null) {
                    cancelled = true;
                    return;
                }

                // Auto-commit is turned off so that the merge and the commit below form one
                // transaction.
                adHocConnection.setAutoCommit(false);


                // matiblines collects the built lines and is copied into entitiesToMerge, which is
                // what the persistence helper receives, only once it is known to be non-empty.
                List<Object> entitiesToMerge = new ArrayList<Object>();
                List<Matibline> matiblines = new ArrayList<Matibline>();
                
                // The header entity supplied by the caller gives the record key that every new
                // line is attached to, as both main and master key.
                Object headerEntityInstance = parameterMap.get("MASTER_ENTITY_INSTANCE");
                BigInteger recKey = null;
                // The header key may come back as either BigInteger or BigDecimal depending on the
                // entity. Both are normalised to BigInteger, and any other type gives null.
                recKey = (EpbBeansUtility.parse(headerEntityInstance, "recKey") instanceof BigInteger)
                        ? (BigInteger) EpbBeansUtility.parse(headerEntityInstance, "recKey")
                        : (EpbBeansUtility.parse(headerEntityInstance, "recKey") instanceof BigDecimal) ? ((BigDecimal) EpbBeansUtility.parse(headerEntityInstance, "recKey")).toBigInteger() : null;

                // The next line number is read once from the database, before any row is
                // processed. Each created line gets maxLineNo + count + 1, so if the header
                // already has lines up to 7, three transferred rows become lines 8, 9 and 10. A
                // null header key makes new BigDecimal(recKey) throw, and the outer catch rolls
                // back.
                Integer maxLineNo = getMaxLineNo(new BigDecimal(recKey)).intValue();
                Integer count = 0;
                // Every one of these working values is reassigned for each qualifying row before
                // it is used, so nothing carries over from one row to the next.
                String pluId = null;
                String stkId = null;
                String stkAttr1 = null;
                String stkAttr2 = null;
                String stkAttr3 = null;
                String stkAttr4 = null;
                String stkAttr5 = null;
                String batchId1 = null;
                String batchId2 = null;
                String batchId3 = null;
                String batchId4 = null;
                String srnId = null;
                String storeId = null;

                String optId = null;
                BigDecimal transUomQty = null;
                BigDecimal uomRatio = null;
                BigDecimal costPrice = null;
                BigDecimal trnCostPrice = null;
                BigDecimal woRecKey = null;
                BigDecimal womatRecKey = null;
                String woDocId = null;
                String uomId = null;
                String uom = null;
                BigDecimal womatMatNo = null;
                String docId = null;
                String locId = null;
                BigDecimal matirbRecKey;
                BigDecimal lineRecKey;
                BigDecimal oriRecKey = null;
                // Rows are walked by model index; sorting was turned off in postInit, so this
                // matches the order the user sees.
                final EpbTableModel epbTableModel = (EpbTableModel) enqmatirbTable.getModel();
                for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                    Object chkFlg = (Object) columnToValueMapping.get("CHK_FLG");
                    // CHK_FLG is cast to Boolean without a null check. Every row must have been
                    // given a flag, which the data-model listener in postInit does after each
                    // query, or this loop throws.
                    Boolean checked = ((Boolean) chkFlg).booleanValue();
                    // A null quantity counts as zero and so fails the test below.
                    transUomQty = columnToValueMapping.get("TRANS_UOM_QTY") == null
                            ? BigDecimal.ZERO
                            : (BigDecimal) columnToValueMapping.get("TRANS_UOM_QTY");

                    // Only rows that are ticked and have a quantity above zero are transferred. A
                    // ticked row whose quantity is zero or null is silently ignored.
                    if (checked && transUomQty.compareTo(BigDecimal.ZERO) > 0) {
                        // Across the block, text columns default to an empty string when null, key
                        // columns to null, UOM_RATIO to one and the two prices to zero.
                        docId = columnToValueMapping.get("DOC_ID") == null ? "" : (String) columnToValueMapping.get("DOC_ID");
                        locId = columnToValueMapping.get("LOC_ID") == null ? "" : (String) columnToValueMapping.get("LOC_ID");
                        // REC_KEY and the other key columns may arrive as BigInteger or
                        // BigDecimal; both are held as BigDecimal here and turned into BigInteger
                        // when set on the line, which drops any fraction.
                        matirbRecKey = columnToValueMapping.get("REC_KEY") == null ? null : (columnToValueMapping.get("REC_KEY") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("REC_KEY")) : (BigDecimal) columnToValueMapping.get("REC_KEY"));
                        lineRecKey = columnToValueMapping.get("LINE_REC_KEY") == null ? null : (columnToValueMapping.get("LINE_REC_KEY") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("LINE_REC_KEY")) : (BigDecimal) columnToValueMapping.get("LINE_REC_KEY"));
                        pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
                        stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                        optId = columnToValueMapping.get("OPT_ID") == null ? "" : (String) columnToValueMapping.get("OPT_ID");

                        // A value of "*" in a stock attribute, batch or serial column is treated
                        // the same as null and stored as an empty string, never as "*".
                        stkAttr1 = columnToValueMapping.get("STKATTR1") == null ? "" : ("*".equals((String) columnToValueMapping.get("STKATTR1")) ? "" : (String) columnToValueMapping.get("STKATTR1"));
                        stkAttr2 = columnToValueMapping.get("STKATTR2") == null ? "" : ("*".equals((String) columnToValueMapping.get("STKATTR2")) ? "" : (String) columnToValueMapping.get("STKATTR2"));
                        stkAttr3 = columnToValueMapping.get("STKATTR3") == null ? "" : ("*".equals((String) columnToValueMapping.get("STKATTR3")) ? "" : (String) columnToValueMapping.get("STKATTR3"));
                        stkAttr4 = columnToValueMapping.get("STKATTR4") == null ? "" : ("*".equals((String) columnToValueMapping.get("STKATTR4")) ? "" : (String) columnToValueMapping.get("STKATTR4"));
                        stkAttr5 = columnToValueMapping.get("STKATTR5") == null ? "" : ("*".equals((String) columnToValueMapping.get("STKATTR5")) ? "" : (String) columnToValueMapping.get("STKATTR5"));

                        batchId1 = columnToValueMapping.get("BATCH_ID1") == null ? "" : ("*".equals((String) columnToValueMapping.get("BATCH_ID1")) ? "" : (String) columnToValueMapping.get("BATCH_ID1"));
                        batchId2 = columnToValueMapping.get("BATCH_ID2") == null ? "" : ("*".equals((String) columnToValueMapping.get("BATCH_ID2")) ? "" : (String) columnToValueMapping.get("BATCH_ID2"));
                        batchId3 = columnToValueMapping.get("BATCH_ID3") == null ? "" : ("*".equals((String) columnToValueMapping.get("BATCH_ID3")) ? "" : (String) columnToValueMapping.get("BATCH_ID3"));
                        batchId4 = columnToValueMapping.get("BATCH_ID4") == null ? "" : ("*".equals((String) columnToValueMapping.get("BATCH_ID4")) ? "" : (String) columnToValueMapping.get("BATCH_ID4"));

                        srnId = columnToValueMapping.get("SRN_ID") == null ? "" : ("*".equals((String) columnToValueMapping.get("SRN_ID")) ? "" : (String) columnToValueMapping.get("SRN_ID"));

                        uomId = columnToValueMapping.get("UOM_ID") == null ? "" : (String) columnToValueMapping.get("UOM_ID");
                        // UOM_RATIO is also the divisor the query used to produce BAL_QTY, so the
                        // entered quantity and the balance are in the same unit.
                        uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? BigDecimal.ONE : (BigDecimal) columnToValueMapping.get("UOM_RATIO");
                        uom = columnToValueMapping.get("UOM") == null ? "" : (String) columnToValueMapping.get("UOM");

                        // The line's store comes from each source row, not from the header's
                        // storeId used in the query filter.
                        storeId = columnToValueMapping.get("STORE_ID") == null ? "" : (String) columnToValueMapping.get("STORE_ID");
                        woDocId = columnToValueMapping.get("WO_DOC_ID") == null ? "" : (String) columnToValueMapping.get("WO_DOC_ID");
                        // SRC_REC_KEY becomes the line's woRecKey and SRC_ITEM_REC_KEY its
                        // womatRecKey.
                        woRecKey = columnToValueMapping.get("SRC_REC_KEY") == null ? null : (columnToValueMapping.get("SRC_REC_KEY") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("SRC_REC_KEY")) : (BigDecimal) columnToValueMapping.get("SRC_REC_KEY"));
                        womatRecKey = columnToValueMapping.get("SRC_ITEM_REC_KEY") == null ? null : (columnToValueMapping.get("SRC_ITEM_REC_KEY") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("SRC_ITEM_REC_KEY")) : (BigDecimal) columnToValueMapping.get("SRC_ITEM_REC_KEY"));
                        womatMatNo = columnToValueMapping.get("WOMAT_MAT_NO") == null ? null : (columnToValueMapping.get("WOMAT_MAT_NO") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("WOMAT_MAT_NO")) : (BigDecimal) columnToValueMapping.get("WOMAT_MAT_NO"));
                        oriRecKey = columnToValueMapping.get("ORI_REC_KEY") == null ? null : (columnToValueMapping.get("ORI_REC_KEY") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("ORI_REC_KEY")) : (BigDecimal) columnToValueMapping.get("ORI_REC_KEY"));

                        costPrice = columnToValueMapping.get("COST_PRICE") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("COST_PRICE");
                        trnCostPrice = columnToValueMapping.get("TRN_COST_PRICE") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("TRN_COST_PRICE");
                        // Rows whose STK_ID has no matching stock master are skipped with no
                        // message. getStkmas also returns null after showing an error if the
                        // lookup fails.
                        Stkmas stkmas = getStkmas(stkId);
                        if (stkmas != null) {
                            // Name, model and line type come from the stock master below, not from
                            // the row's NAME and MODEL columns.
                            Matibline matibline = new Matibline();
                            matibline.setMainRecKey(recKey);
                            matibline.setMasRecKey(recKey);
                            // temporary negative key: -(current time + row number)
                            BigDecimal itemRecKey = new BigDecimal(System.currentTimeMillis()).add(new BigDecimal(i + 1)).multiply(new BigDecimal("-1"));
                            // For example, at time t milliseconds row index 4 gets -(t + 5);
                            // within one transfer a later row never has a smaller time or index,
                            // so no two lines share a key.
                            matibline.setRecKey(itemRecKey);
                            // count is increased only when a line is actually built. Rows skipped
                            // because they have no stock master leave no gap in the numbering.
                            matibline.setLineNo(new BigDecimal(maxLineNo + count + 1));
                            count++;
                            matibline.setPluId(pluId);
                            matibline.setStkId(stkId);
                            matibline.setName(stkmas.getName());
                            matibline.setModel(stkmas.getModel());
                            matibline.setLineType(stkmas.getLineType());

                            matibline.setStkattr1(stkAttr1);
                            matibline.setStkattr2(stkAttr2);
                            matibline.setStkattr3(stkAttr3);
                            matibline.setStkattr4(stkAttr4);
                            matibline.setStkattr5(stkAttr5);

                            matibline.setBatchId1(batchId1);
                            matibline.setBatchId2(batchId2);
                            matibline.setBatchId3(batchId3);
                            matibline.setBatchId4(batchId4);

                            matibline.setSrnId(srnId);

                            // The line's UOM quantity is the entered transfer quantity, not the
                            // source UOM_QTY.
                            matibline.setUomQty(transUomQty);
                            matibline.setUom(uom);
                            matibline.setUomRatio(uomRatio);
                            // Stock quantity is the entered quantity times the UOM ratio. For
                            // example, 2.5 of a unit whose ratio is 12 gives 30. A missing ratio
                            // defaulted to one above, so the stock quantity then equals the
                            // entered quantity.
                            matibline.setStkQty(transUomQty.multiply(uomRatio));
                            matibline.setUomId(uomId);
                            // stkmas is non-null inside this branch, so these five always take the
                            // master's attribute ids.
                            matibline.setStkattr1Id(stkmas == null ? null : stkmas.getStkattr1Id());
                            matibline.setStkattr2Id(stkmas == null ? null : stkmas.getStkattr2Id());
                            matibline.setStkattr3Id(stkmas == null ? null : stkmas.getStkattr3Id());
                            matibline.setStkattr4Id(stkmas == null ? null : stkmas.getStkattr4Id());
                            matibline.setStkattr5Id(stkmas == null ? null : stkmas.getStkattr5Id());

                            matibline.setWoDocId(woDocId);
                            matibline.setWoRecKey(woRecKey == null ? null : woRecKey.toBigInteger());
                            matibline.setWomatMatNo(womatMatNo);
                            matibline.setWomatRecKey(womatRecKey == null ? null : womatRecKey.toBigInteger());
                            matibline.setOriRecKey(oriRecKey == null ? null : oriRecKey.toBigInteger());

                            matibline.setOptId(optId);
                            matibline.setCostPrice(costPrice);
                            matibline.setTrnCostPrice(trnCostPrice);
                            matibline.setStoreId(storeId);
                            // Every line records MATIRBN as its source code, together with the
                            // source document id, location, record key and line record key read
                            // from its row.
                            matibline.setSrcCode("MATIRBN");
                            matibline.setSrcDocId(docId);
                            matibline.setSrcLocId(locId);
                            matibline.setSrcRecKey(matirbRecKey == null ? null : matirbRecKey.toBigInteger());
                            matibline.setSrcLineRecKey(lineRecKey == null ? null : lineRecKey.toBigInteger());

                            matiblines.add(matibline);
                        }

                    }
                }

                // Nothing was eligible, so no database work happens. The dialog stays open and
                // cancelled stays true.
                if (matiblines == null || matiblines.isEmpty()) {
                    // The message is looked up by charset, app code, class simple name and id,
                    // with the same English text as MSG_ID_1 passed alongside.
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), MATIBNTransferDialog.class.getSimpleName(), "MSG_ID_1", "No items has been transferred.", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    cancelled = true;
                    return;
                }

                entitiesToMerge.addAll(matiblines);

                // All new lines are written in one call on the ad-hoc connection with auto-commit
                // off. When the helper reports failure, this rolls back and returns without
                // committing; the finally block then closes the connection.
                if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge, adHocConnection)) {
                    adHocConnection.rollback();
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), MATIBNTransferDialog.class.getSimpleName(), "MSG_ID_2", "Transfer failure.", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    cancelled = true;
                    return;
                }

                // Committing happens only after every line was merged, so a transfer is
                // all-or-nothing. cancelled becomes false only on this path, and that is what
                // callers read through isCancelled.
                adHocConnection.commit();
                cancelled = false;
            } catch (Throwable ex) {
                // Anything thrown while reading rows or writing lines ends here, such as a null
                // header key, a bad cast or a SQL error from the commit.
                Logger.getLogger(MATIBNTransferDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                // adHocConnection can't be null here: the only null case returned before the try
                // could throw. The rollback sits inside the outer catch, so an error from it is
                // reported there too.
                adHocConnection.rollback();
                cancelled = true;
                return;
            } finally {
                // Runs on every path, early returns included, so the connection is closed whether
                // or not it committed; release ignores the null it gets when no connection was
                // obtained.
                release(preparedStatement);
                release(adHocConnection);
            }
            // Reached only after a successful commit. Every early return skips this line and
            // leaves the dialog open.
            dispose();
        } catch (Throwable throwable) {
            // Reports errors thrown outside the inner try, such as one from the rollback in the
            // inner catch or from dispose.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Closes a statement, result set or connection. Null and other types are ignored, and a close
     * error is reported rather than thrown.
     */
    private void release(Object resource) {
        try {
            if (resource instanceof Statement) {
                ((Statement) resource).close();
            } else if (resource instanceof ResultSet) {
                ((ResultSet) resource).close();
            } else if (resource instanceof Connection) {
                ((Connection) resource).close();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Reacts to finished edits in the table's default editor and hands real value changes to
     * doColumnUpdated; a cancelled edit does nothing.
     */
    private final class MatiblineTableCellEditorListener implements CellEditorListener {

        public void editingStopped(final ChangeEvent e) {
            try {
                // The event source must be an EpbCellEditor, which supplies the row, column name
                // and the value before and after editing; any other source throws and is only
                // reported.
                EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                EpbTableModel epbTableModel = epbCellEditor.getEpbTableModel();

                // The editor's row is passed straight to getColumnToValueMapping and
                // doColumnUpdated as the row to read and update.
                int row = epbCellEditor.getEditingRow();
                String columnName = epbCellEditor.getEditingColumnName();
                Object originalValue = epbCellEditor.getOriginalValue();
                Object editedValue = epbCellEditor.getCellEditorValue();
                // doColumnUpdated reads CHK_FLG from this map rather than from editedValue.
                Map<String, Object> currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(row);

                // doColumnUpdated runs only when the value really changed, null included.
                // Re-confirming the same value does nothing.
                if ((originalValue == null && editedValue != null)
                        || (originalValue != null && editedValue == null)
                        || (originalValue != null && editedValue != null && !originalValue.equals(editedValue))) {
                    doColumnUpdated(row, columnName, editedValue, currentColumnToValueMapping);
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        /**
         * A cancelled edit keeps the row as it was, so no update is needed.
         */
        public void editingCanceled(final ChangeEvent e) {
        }
    }

    /**
     * Sets every row's flag to the checkbox state, then applies the same quantity rule as a manual
     * tick. Ticking all fills empty quantities with the balance, and unticking all zeroes every
     * quantity.
     */
    private void doSelectionCheckBoxActionPerformed() {
        try {
            boolean checked = selectionCheckBox.isSelected();
            final EpbTableModel epbTableModel = (EpbTableModel) enqmatirbTable.getModel();
            // Every row is updated, including ones that already had the same flag, so rows already
            // ticked keep a non-zero quantity while ticked rows with zero get their balance.
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);

                // The flag goes into the map first because doColumnUpdated reads it from there,
                // not from its value argument.
                columnToValueMapping.put("CHK_FLG", checked);
                this.doColumnUpdated(i, "CHK_FLG", checked, columnToValueMapping);
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Clears the loaded rows with cleanUp, marks the dialog cancelled and closes it; if cleanUp
     * throws, the error is shown and the dialog stays open.
     */
    private void doExitButtonActionPerformed() {
        try {
            ((EpbTableModel) enqmatirbTable.getModel()).cleanUp();
            cancelled = true;
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    /**
     * Accepts a quantity only when it parses and lies between zero and the editing row's BAL_QTY,
     * both ends included. For example, with a balance of 3, the value 3 is allowed but 3.01 is
     * not. A null balance allows only zero.
     */
    private final class AssignedQtyEditor extends NumberTextField {

        /**
         * Returns false rather than throwing for every rejection; an error while reading the row
         * is shown first and then also rejects.
         */
        @Override
        public boolean selfValidate() {
            try {

                // The base NumberTextField check runs first, and only text it accepts is parsed
                // here.
                boolean defaultResult = super.selfValidate();
                if (!defaultResult) {
                    return false;
                }
                String text = getText();
                BigDecimal assignedQty;
                try {
                    // trim lets surrounding spaces through; text that BigDecimal can't parse, or a
                    // null text, is treated as invalid.
                    assignedQty = new BigDecimal(text.trim());
                } catch (Throwable throwable) {
                    return false;
                }

                // For example, -1 is rejected here before the row is looked at.
                if (BigDecimal.ZERO.compareTo(assignedQty) > 0) {
                    return false;
                }

                // The table's editing row is a view index, which the next step maps to the model
                // row.
                int editingRowViewIndex = enqmatirbTable.getEditingRow();
                // The view index is converted to the model index before reading the row, so the
                // right balance is checked whatever the view order.
                int editingRowModelIndex = enqmatirbTable.convertRowIndexToModel(editingRowViewIndex);

                EpbTableModel storesTableModel = (EpbTableModel) enqmatirbTable.getModel();
                Map<String, Object> storesTableRow = storesTableModel.getColumnToValueMapping(editingRowModelIndex);

                if (assignedQty.compareTo(BigDecimal.ZERO) < 0) {
                    return false;
                }

                // BAL_QTY is the query's (UOM_QTY - MATI_QTY) / UOM_RATIO, so the limit is in the
                // same unit as TRANS_UOM_QTY.
                BigDecimal balQty = storesTableRow.get("BAL_QTY") == null ? BigDecimal.ZERO : (BigDecimal) storesTableRow.get("BAL_QTY");
                if (balQty.compareTo(assignedQty) < 0) {
                    return false;
                }

                return true;
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return false;
            }
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        buttonGroup = new ButtonGroup();
        // The form is a vertical split with the query fields on top and, below, the table with its
        // toolbar above a strip holding Select All, Transfer and Exit.
        mainPanel = new JPanel();
        verticalSplitPane = new JSplitPane();
        queryPanel = new JPanel();
        queryJScrollPane = new JScrollPane();
        queryJPanel = new JPanel();
        dualLabel1 = new JLabel();
        dualLabel2 = new JLabel();
        docIdFromLabel = new JLabel();
        docIdFromTextField = new JTextField();
        queryButton = new JButton();
        dateToLabel = new JLabel();
        dateToDatePicker = new JXDatePicker();
        dateFromLabel = new JLabel();
        dateFromDatePicker = new JXDatePicker();
        lowerPanel = new JPanel();
        enqmatirbPanel = new JPanel();
        enqmatirbEpbTableToolBar = new EpbTableToolBar();
        enqmatirbScrollPane = new JScrollPane();
        enqmatirbTable = new JTable();
        buttonPanel = new JPanel();
        dualLabel3 = new JLabel();
        transferButton = new JButton();
        exitButton1 = new JButton();
        dualLabel4 = new JLabel();
        selectionCheckBox = new JCheckBox();

        // Closing the window runs formWindowClosing, which only disposes. Unlike Exit, it doesn't
        // clean up the table model.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        setTitle("Transfer from MATIBR");
        // Modality is set here as well as through the constructor's modal flag; either one makes
        // showing the dialog block the caller until dispose.
        setModal(true);
        // Closing the window goes to formWindowClosing, which doesn't touch cancelled, so a dialog
        // closed this way reports true.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        verticalSplitPane.setBorder(null);
        // The divider sits at 63 pixels, the query panel's preferred height, so the query fields
        // show in full.
        verticalSplitPane.setDividerLocation(63);
        verticalSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        queryPanel.setPreferredSize(new Dimension(800, 63));

        queryJScrollPane.setPreferredSize(new Dimension(762, 62));

        queryJPanel.setPreferredSize(new Dimension(760, 60));

        // dualLabel1 is laid out with a preferred height of zero at the top of the query panel,
        // and dualLabel2 below the date rows.
        dualLabel1.setName("dualLabel1"); // NOI18N

        // Style 1 is Font.BOLD, used for labels and buttons; the input fields use 0, Font.PLAIN.
        docIdFromLabel.setFont(new Font("SansSerif", 1, 12));
        docIdFromLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdFromLabel.setText("Doc Id:");
        docIdFromLabel.setMaximumSize(new Dimension(120, 23));
        docIdFromLabel.setMinimumSize(new Dimension(120, 23));
        docIdFromLabel.setName("docIdFromLabel"); // NOI18N
        docIdFromLabel.setPreferredSize(new Dimension(120, 23));

        docIdFromTextField.setFont(new Font("SansSerif", 0, 12));
        docIdFromTextField.setMinimumSize(new Dimension(6, 23));
        docIdFromTextField.setName("docIdFromTextField"); // NOI18N
        docIdFromTextField.setPreferredSize(new Dimension(6, 23));

        queryButton.setFont(new Font("Arial", 1, 12));
        // The icon is loaded from the classpath; if the resource is absent getResource returns
        // null and ImageIcon's constructor throws, so the form can't be built.
        queryButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/matibn/ui/resources/query.gif")));
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new Dimension(23, 23));
        queryButton.setMinimumSize(new Dimension(23, 23));
        queryButton.setName("queryButton"); // NOI18N
        queryButton.setPreferredSize(new Dimension(23, 23));
        // Query reaches doQueryButtonActionPerformed through the generated
        // queryButtonActionPerformed.
        queryButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        dateToLabel.setFont(new Font("SansSerif", 1, 12));
        dateToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dateToLabel.setText("Date To:");
        dateToLabel.setName("dateToLabel"); // NOI18N

        dateToDatePicker.setFont(new Font("SansSerif", 0, 12));
        dateToDatePicker.setName("dateToDatePicker"); // NOI18N

        dateFromLabel.setFont(new Font("SansSerif", 1, 12));
        dateFromLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dateFromLabel.setText("Date From:");
        dateFromLabel.setName("dateFromLabel"); // NOI18N

        dateFromDatePicker.setFont(new Font("SansSerif", 0, 12));
        dateFromDatePicker.setName("dateFromDatePicker"); // NOI18N

        // Date From and Date To are stacked in one column to the right of the doc id controls,
        // with Date From sharing the first row with them.
        GroupLayout queryJPanelLayout = new GroupLayout(queryJPanel);
        queryJPanel.setLayout(queryJPanelLayout);
        queryJPanelLayout.setHorizontalGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, queryJPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 798, Short.MAX_VALUE))
                .addGroup(Alignment.TRAILING, queryJPanelLayout.createSequentialGroup()
                    .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 798, Short.MAX_VALUE)
                    .addGap(0, 0, 0))
                .addGroup(queryJPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(docIdFromLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(docIdFromTextField, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(queryJPanelLayout.createSequentialGroup()
                            .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                        .addGroup(queryJPanelLayout.createSequentialGroup()
                            .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap(275, Short.MAX_VALUE))
        );
        queryJPanelLayout.setVerticalGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addGroup(queryJPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(docIdFromTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdFromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        queryJScrollPane.setViewportView(queryJPanel);

        GroupLayout queryPanelLayout = new GroupLayout(queryPanel);
        queryPanel.setLayout(queryPanelLayout);
        queryPanelLayout.setHorizontalGroup(queryPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(queryPanelLayout.createSequentialGroup()
                .addComponent(queryJScrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        queryPanelLayout.setVerticalGroup(queryPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, queryPanelLayout.createSequentialGroup()
                .addComponent(queryJScrollPane, GroupLayout.DEFAULT_SIZE, 63, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The query panel forms the split pane's top half.
        verticalSplitPane.setTopComponent(queryPanel);

        lowerPanel.setBorder(BorderFactory.createEtchedBorder(0));
        // Component names differ from the field names here: lowerPanel is named middlePanel and
        // buttonPanel upperPanel.
        lowerPanel.setName("middlePanel"); // NOI18N
        lowerPanel.setPreferredSize(new Dimension(800, 400));

        enqmatirbPanel.setPreferredSize(new Dimension(14, 100));

        // This empty model stands only until postInit's intrudeTableWithOnlineDataModel replaces
        // it.
        enqmatirbTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        enqmatirbScrollPane.setViewportView(enqmatirbTable);

        GroupLayout enqmatirbPanelLayout = new GroupLayout(enqmatirbPanel);
        enqmatirbPanel.setLayout(enqmatirbPanelLayout);
        enqmatirbPanelLayout.setHorizontalGroup(enqmatirbPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(enqmatirbScrollPane, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(Alignment.TRAILING, enqmatirbPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(enqmatirbEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE))
        );
        enqmatirbPanelLayout.setVerticalGroup(enqmatirbPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(enqmatirbPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(enqmatirbEpbTableToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(enqmatirbScrollPane, GroupLayout.DEFAULT_SIZE, 505, Short.MAX_VALUE))
        );

        buttonPanel.setBorder(BorderFactory.createEtchedBorder(0));
        buttonPanel.setName("upperPanel"); // NOI18N

        // dualLabel3 and dualLabel4 are named dualLabel1 and dualLabel2, the same names as the
        // query panel's labels.
        dualLabel3.setName("dualLabel1"); // NOI18N

        transferButton.setFont(new Font("SansSerif", 1, 12));
        transferButton.setText("Transfer");
        transferButton.setMaximumSize(new Dimension(100, 23));
        transferButton.setMinimumSize(new Dimension(100, 23));
        transferButton.setPreferredSize(new Dimension(100, 23));
        // Transfer reaches doTransferButtonActionPerformed through the generated handler.
        transferButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                transferButtonActionPerformed(evt);
            }
        });

        exitButton1.setFont(new Font("SansSerif", 1, 12));
        exitButton1.setText("Exit");
        exitButton1.setMaximumSize(new Dimension(80, 23));
        exitButton1.setMinimumSize(new Dimension(80, 23));
        exitButton1.setPreferredSize(new Dimension(80, 23));
        exitButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitButton1ActionPerformed(evt);
            }
        });

        dualLabel4.setName("dualLabel2"); // NOI18N

        // Select All is a plain checkbox; a new query unticks the rows but leaves its own state as
        // it was.
        selectionCheckBox.setFont(new Font("SansSerif", 1, 12));
        selectionCheckBox.setText("Select All");
        selectionCheckBox.setMaximumSize(new Dimension(100, 23));
        selectionCheckBox.setMinimumSize(new Dimension(100, 23));
        selectionCheckBox.setPreferredSize(new Dimension(100, 23));
        selectionCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                selectionCheckBoxActionPerformed(evt);
            }
        });

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        // Select All sits at the left and Transfer and Exit at the right, with a stretching gap
        // between them.
        buttonPanelLayout.setHorizontalGroup(buttonPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
            .addGroup(Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(selectionCheckBox, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED, 494, Short.MAX_VALUE)
                .addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(exitButton1, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        buttonPanelLayout.setVerticalGroup(buttonPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addGroup(buttonPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(exitButton1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectionCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(lowerPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(enqmatirbPanel, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(Alignment.TRAILING, lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        lowerPanelLayout.setVerticalGroup(lowerPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(enqmatirbPanel, GroupLayout.DEFAULT_SIZE, 532, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // The table area and the button strip form the split pane's bottom half.
        verticalSplitPane.setBottomComponent(lowerPanel);

        lowerPanel.getAccessibleContext().setAccessibleParent(verticalSplitPane);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, GroupLayout.DEFAULT_SIZE, 615, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The main panel fills the content pane in both directions.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // pack sizes the dialog from the preferred sizes set above; postInit applies the user's UI
        // properties after this.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Disposes without calling cleanUp and without changing cancelled, unlike Exit.
     */
    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        dispose();
    }//GEN-LAST:event_formWindowClosing

    /**
     * These generated handlers only delegate, so all behaviour lives in the matching do methods.
     */
    private void transferButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_transferButtonActionPerformed
        doTransferButtonActionPerformed();
    }//GEN-LAST:event_transferButtonActionPerformed

    /**
     * Exit delegates to doExitButtonActionPerformed, which clears the table before closing.
     */
    private void exitButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exitButton1ActionPerformed
        doExitButtonActionPerformed();
    }//GEN-LAST:event_exitButton1ActionPerformed

    /**
     * Select All applies the checkbox state to every row through
     * doSelectionCheckBoxActionPerformed.
     */
    private void selectionCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_selectionCheckBoxActionPerformed
        doSelectionCheckBoxActionPerformed();
    }//GEN-LAST:event_selectionCheckBoxActionPerformed

    /**
     * Query delegates to doQueryButtonActionPerformed, which disables both buttons until the
     * model's work ends.
     */
    private void queryButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_queryButtonActionPerformed
        doQueryButtonActionPerformed();
    }//GEN-LAST:event_queryButtonActionPerformed
}
