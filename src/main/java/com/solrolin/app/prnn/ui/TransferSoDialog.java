/*
 * Lets the user search rows from the ENQSO view, tick rows and set a transfer quantity on each,
 * and then writes every ticked row with a positive quantity as a new Prline under the Prmas passed
 * in the constructor's map under the key "PRMAS". The constructor runs preInit, initComponents and
 * postInit in that order: the home variables must exist before the bindings are built, and the
 * widgets must exist before postInit installs the table model and its listeners. The query button
 * builds SQL from the filter fields and loads it into the table; data model events then reset
 * every CHK_FLG to false and re-enable the Transfer button. Ticking a row fills its TRANS_UOM_QTY
 * through the cell editor listener and columnUpdated. Transfer prices each qualifying row, numbers
 * it after the order's highest LINE_NO and saves all new lines in one transaction on an ad hoc
 * connection. The cancelled flag is the dialog's only result and is cleared only by a successful
 * commit, which also disposes the dialog.
 */
package com.solrolin.app.prnn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Prline;
import com.bririren.pst.entity.Prmas;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.pon.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

/**
 * Implementing EpbApplication lets the dialog be handled like the other applications, but the
 * interface methods below do little: the view is the dialog itself, outputs are null, and incoming
 * parameters or home variables are not taken over. Callers set it up through a constructor and
 * read the outcome from isCancelled after the modal setVisible call returns.
 */
public class TransferSoDialog extends JDialog implements EpbApplication {

    /**
     * The fixed code "PRNN" is written into the home variable by preInit. From there it becomes
     * the APP_CODE query parameter and the app code key checkLocation uses to look up its message
     * text, so changing it here changes both.
     */
    @Override
    public String getAppCode() {
        return "PRNN";
    }

    /**
     * Parameters passed through this method are not stored. The dialog reads its inputs only from
     * the map given to the constructor and copied into the parameters field.
     */
    @Override
    public void setParameters(Map<String, Object> parameters) {
    }

    /**
     * The given home variable is ignored. The values preInit set at construction stay in force for
     * the dialog's lifetime, including inside the name converters that read the org id later.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable ahv) {
    }

    /**
     * Returns this same dialog instance as the view.
     */
    @Override
    public Container getApplicationView() {
        return this;
    }

    /**
     * No outputs are published. A caller learns whether lines were written from isCancelled, not
     * from this map.
     */
    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }
    /**
     * The same text is passed as the fallback literal in checkLocation, which looks the message up
     * under the key "MSG_ID_1" rather than reading this constant.
     */
    public final static String MSG_ID_1 = "Please select a location";
    /**
     * The dialog's own home variable, filled by preInit. The lookup buttons, query parameters,
     * name converters, price lookup and stock lookup all read org, location, charset and user from
     * here, so they agree with each other.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * One converter instance is registered for all five STKATTR*_NAME columns. The query fills
     * those columns with the raw STKATTR values, so this converter only changes how they are
     * displayed.
     */
    private final CustomRenderingConvertor customRenderingConvertor;
    /**
     * A mutable copy of the constructor's map. The "PRMAS" entry holds the Prmas the lines are
     * added to; doQueryButtonActionPerformed, doTransferButtonActionPerformed and getMaxLineNo
     * each read it again from here rather than keeping their own copy.
     */
    private Map<String, Object> parameters = new HashMap();
    /**
     * The dialog's result for its caller. It stays true until doTransferButtonActionPerformed
     * commits new lines.
     */
    private boolean cancelled;
    /**
     * Added to the table's shared default editor in setupListeners. It turns a changed CHK_FLG
     * into a filled or cleared transfer quantity.
     */
    private final InvTableCellEditorListener invTableCellEditorListener;

    /** Creates new form TransferSoDialog */
    public TransferSoDialog(ApplicationHomeVariable ahv, Map<String, Object> parameters) {
        // Modal on the shared shell frame, so the caller's setVisible(true) does not return until
        // dispose, and isCancelled can be read right after.
        super(EpbSharedObjects.getShellFrame(), true);
        // The home variables are copied into a fresh object, so later changes here do not reach
        // the caller's instance.
        this.applicationHomeVariable = new ApplicationHomeVariable();
        // Created before initComponents and postInit so it is ready when postInit registers it for
        // the attribute name columns.
        this.customRenderingConvertor = new CustomRenderingConvertor();
        // Cancelled starts true and is cleared only after a committed transfer. Closing by any
        // other route reports cancellation.
        this.cancelled = true;
        // Built once per dialog; the same listener instance receives every finished edit for the
        // life of the table.
        this.invTableCellEditorListener = new InvTableCellEditorListener();
        // preInit must run before initComponents. The department and customer name converters
        // built there read the home org id from applicationHomeVariable.
        preInit(ahv);
        // putAll copies the entries, so the immutable singleton map from the Prmas constructor
        // ends up in an editable map here. A null map makes HashMap.putAll throw
        // NullPointerException, and the constructor fails.
        this.parameters.putAll(parameters);
        // Creates every widget and READ binding. postInit below needs enqsoTable, the toolbar and
        // all lookup buttons to exist already.
        initComponents();
        // Configures the table model, listeners and default filter values. A failure inside is
        // logged and shown rather than thrown, so the constructor still returns a dialog.
        postInit();
    }

    /**
     * Opens the dialog for transferring sales order lines into the given purchase requisition.
     */
    public TransferSoDialog(ApplicationHomeVariable ahv, Prmas prmas) {
        // Wraps the single record as the "PRMAS" entry the main constructor expects, so both
        // constructors end in the same preInit, initComponents and postInit sequence.
        this(ahv, Collections.<String, Object>singletonMap("PRMAS", prmas));
    }

    /**
     * Copies just charset, location, org and user, one setter at a time, into the dialog's own
     * home variable. Nothing else from the caller's object is taken over.
     */
    private void preInit(ApplicationHomeVariable ahv) {
        // With no home variable given, the four values come from the shared session objects
        // instead.
        if (ahv == null) {
            applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            // A caller-supplied home variable provides the same four values, so the lookups,
            // queries and price lookup use the caller's org and location rather than the
            // session's.
            applicationHomeVariable.setHomeCharset(ahv.getHomeCharset());
            applicationHomeVariable.setHomeLocId(ahv.getHomeLocId());
            applicationHomeVariable.setHomeOrgId(ahv.getHomeOrgId());
            applicationHomeVariable.setHomeUserId(ahv.getHomeUserId());
        }
        // The app code is always this dialog's own code, whatever the caller passed.
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    /**
     * Runs after initComponents. All steps share one try block, so an exception stops the
     * remaining setup at that point; it is logged and shown to the user and not thrown back to the
     * constructor.
     */
    private void postInit() {
        try {
            // One formatter per kind of value. Each instance can serve several columns, as the
            // registrations below do.
            FormattingRenderingConvertor qtyRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor uomRatioConverter = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor quarRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor dateRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor priceRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            // The online data model must be installed before the model is cast to EpbTableModel
            // and registered with the toolbar.
            EpbTableModel.intrudeTableWithOnlineDataModel(enqsoTable);
            // The cast holds only because the line above replaced the placeholder
            // DefaultTableModel that initComponents installed.
            EpbTableModel invEpbTableModel = (EpbTableModel) enqsoTable.getModel();
            enqsoEpbTableToolBar.registerEpbTableModel(invEpbTableModel);
            // These values are registered as query parameters before any query runs.
            registerParameter(invEpbTableModel);
            // The query selects STKATTR1 AS STKATTR1_NAME and so on, so each name column starts as
            // a copy of the raw attribute value and only its display goes through the custom
            // converter. The raw STKATTR columns keep their values, and those are what the
            // transfer copies.
            invEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", customRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", customRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", customRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", customRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", customRenderingConvertor);
            // DOC_DATE and DUE_DATE share the date formatter.
            invEpbTableModel.registerRenderingConvertor("DOC_DATE", dateRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("DUE_DATE", dateRenderingConvertor);
            // Record keys, line numbers and DISC_NUM are all shown with the line number formatter.
            invEpbTableModel.registerRenderingConvertor("REC_KEY", quarRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("LINE_REC_KEY", quarRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("LINE_NO", quarRenderingConvertor);
            // UOM_QTY, STK_QTY and the editable TRANS_UOM_QTY share the quantity formatter. Values
            // can come back from the model as formatted text with grouping commas, which is why
            // the transfer and columnUpdated strip commas before parsing.
            invEpbTableModel.registerRenderingConvertor("UOM_QTY", qtyRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("STK_QTY", qtyRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("TRANS_UOM_QTY", qtyRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("LIST_PRICE", priceRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("NET_PRICE", priceRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("DISC_NUM", quarRenderingConvertor);
            // UOM_RATIO gets its own rate formatter. The transfer multiplies the transfer quantity
            // by this ratio to get the stock quantity.
            invEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRatioConverter);
            // Only the tick box and the transfer quantity can be edited. All other columns are
            // read-only copies of the source rows.
            invEpbTableModel.setColumnEditable("CHK_FLG", true);
            invEpbTableModel.setColumnEditable("TRANS_UOM_QTY", true);
            // A check box edits CHK_FLG, so ticking a cell produces a Boolean that columnUpdated
            // and the transfer loop cast directly.
            invEpbTableModel.registerEditorComponent("CHK_FLG", new JCheckBox());
            enqsoTable.getDefaultEditor(Object.class).addCellEditorListener(new CellEditorListener() {

                @Override
                public void editingStopped(ChangeEvent e) {
                }

                @Override
                public void editingCanceled(ChangeEvent e) {
                }
            });
            // This listener and the adapter added in setupListeners are registered on the same
            // data model. Each completed load runs the row reset here and the button re-enable
            // there.
            invEpbTableModel.getDataModel().addDataModelListener(new DataModelListener() {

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

                // After every load each row is reset to unticked, because the query returns NULL
                // AS CHK_FLG. The Boolean checks elsewhere need a real value in that column.
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    try {
                        // Each row is read as a column-to-value map, changed and written back with
                        // setRow, so a load of n rows makes n setRow calls. TRANS_UOM_QTY keeps
                        // the 0.0 that the query selected for it.
                        for (int i = 0; i < invEpbTableModel.getRowCount(); i++) {
                            Map<String, Object> rowMap = invEpbTableModel.getColumnToValueMapping(i);
                            rowMap.put("CHK_FLG", false);
                            invEpbTableModel.setRow(i, rowMap);
                        }
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });
            // The status combo shows its constants in the home charset.
            statusFlgSystemConstantComboBox.setCharset(applicationHomeVariable.getHomeCharset());
            // Of all the lookup buttons, only this location lookup is also given the home user id,
            // through setSpecifiedParaId.
            locIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            locIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            locIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            locIdLovButton.setSpecifiedParaId(applicationHomeVariable.getHomeUserId());
            // The department, project, store, customer, both stock, sale type and three sales
            // category lookups each receive the home charset, location and org through the same
            // three calls.
            deptIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            storeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            storeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            storeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            custIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            custIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            custIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            stkIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            stkId2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkId2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkId2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            saletypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            saletypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            saletypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            salescat1IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            salescat1IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            salescat1IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            salescat2IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            salescat2IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            salescat2IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            salescat3IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            salescat3IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            salescat3IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // The four collector buttons get the same three settings. Their selections later
            // become the IN clauses read by doQueryButtonActionPerformed.
            saletypeIdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            saletypeIdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            saletypeIdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            salescat1IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            salescat1IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            salescat1IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            salescat2IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            salescat2IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            salescat2IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            salescat3IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            salescat3IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            salescat3IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // The title is set from the home variable once the lookup buttons are configured.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // Customized column control is set with null before the UI is customized.
            EpbApplicationUtility.setCustomizedColumnControl(null);
            // customizeUI has no body, so setupListeners is the next step with an effect.
            // setupListeners casts the table model to EpbTableModel, which works only because the
            // online data model was installed earlier in this method.
            customizeUI();
            setupListeners();
            // UI properties are applied for the home user id.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // Script generation is attached to this dialog with a null second argument.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            // The split pane is customized after initComponents set its divider at 112.
            EpbApplicationUtility.customizeSplitPane(verticalSplitPane);
            // The location defaults to the home location, so the document lookup and query work
            // without a selection.
            locIdTextField.setText(applicationHomeVariable.getHomeLocId());
            // Both ends of the date range start at the current date and time. The query passes
            // them to DOC_DATE with the >= and <= operators.
            dateFromDatePicker.setDate(new Date());
            dateToDatePicker.setDate(new Date());
            // The combo's items are Characters, so the default is selected with the Character 'E'
            // rather than a String.
            statusFlgSystemConstantComboBox.setSelectedItem(new Character('E'));
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

    }

    /**
     * Registers the five home values as named query parameters. It runs once, in postInit, before
     * any query can run.
     */
    private void registerParameter(EpbTableModel invEpbTableModel) {
        try {
            invEpbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            invEpbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            invEpbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            invEpbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            invEpbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void customizeUI() {
    }

    /**
     * Each collector button's first registered listener is taken out and wrapped, so the original
     * selection dialog runs first. The matching single-value field, its name field and its lookup
     * button are then disabled whenever the collector holds a selection. This keeps the two filter
     * modes apart, matching the 1=1 swap in the query.
     */
    private void setupListeners() {
        try {
            // The collector's first action listener is taken out and kept in a final local so the
            // wrapper can still call it. This needs a listener at index 0; with none, the array
            // access throws and the catch at the end skips all the wiring that follows, including
            // the editor and data model listeners.
            final ActionListener saletypeIdCollectorButtonActionListener = saletypeIdCollectorButton.getActionListeners()[0];
            saletypeIdCollectorButton.removeActionListener(saletypeIdCollectorButtonActionListener);
            saletypeIdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // The original selection dialog runs first, so getSelectedRecords below
                    // already reflects the user's choice.
                    saletypeIdCollectorButtonActionListener.actionPerformed(e);
                    // v is true when the collector holds nothing, either null or empty, which
                    // enables the single-value field, its name field and its lookup button again.
                    // Any selection disables all three.
                    boolean v = saletypeIdCollectorButton.getSelectedRecords() == null || saletypeIdCollectorButton.getSelectedRecords().isEmpty();
                    saletypeIdTextField.setEnabled(v);
                    saletypeNameTextField.setEnabled(v);
                    saletypeIdLovButton.setEnabled(v);
                }
            });
            // The same wrapping for the first sales category collector and its id field, name
            // field and lookup button.
            final ActionListener salescat1IdCollectorButtonActionListener = salescat1IdCollectorButton.getActionListeners()[0];
            salescat1IdCollectorButton.removeActionListener(salescat1IdCollectorButtonActionListener);
            salescat1IdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    salescat1IdCollectorButtonActionListener.actionPerformed(e);
                    boolean v = salescat1IdCollectorButton.getSelectedRecords() == null || salescat1IdCollectorButton.getSelectedRecords().isEmpty();
                    salescat1IdTextField.setEnabled(v);
                    salescat1NameTextField.setEnabled(v);
                    salescat1IdLovButton.setEnabled(v);
                }
            });
            // The same wrapping for the second sales category collector.
            final ActionListener salescat2IdCollectorButtonActionListener = salescat2IdCollectorButton.getActionListeners()[0];
            salescat2IdCollectorButton.removeActionListener(salescat2IdCollectorButtonActionListener);
            salescat2IdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    salescat2IdCollectorButtonActionListener.actionPerformed(e);
                    boolean v = salescat2IdCollectorButton.getSelectedRecords() == null || salescat2IdCollectorButton.getSelectedRecords().isEmpty();
                    salescat2IdTextField.setEnabled(v);
                    salescat2NameTextField.setEnabled(v);
                    salescat2IdLovButton.setEnabled(v);
                }
            });
            // The same wrapping for the third sales category collector.
            final ActionListener salescat3IdCollectorButtonActionListener = salescat3IdCollectorButton.getActionListeners()[0];
            salescat3IdCollectorButton.removeActionListener(salescat3IdCollectorButtonActionListener);
            salescat3IdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    salescat3IdCollectorButtonActionListener.actionPerformed(e);
                    boolean v = salescat3IdCollectorButton.getSelectedRecords() == null || salescat3IdCollectorButton.getSelectedRecords().isEmpty();
                    salescat3IdTextField.setEnabled(v);
                    salescat3NameTextField.setEnabled(v);
                    salescat3IdLovButton.setEnabled(v);
                }
            });
            // The shared default editor reports finished edits to the listener that fills or
            // clears transfer quantities.
            enqsoTable.getDefaultEditor(Object.class).addCellEditorListener(invTableCellEditorListener);
            // DataModelAdapter lets this listener override only the two end-of-work events.
            DataModelListener dataModelListener = new DataModelAdapter() {

                @Override
                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                    // Both outcomes of a query, done and cancelled, re-enable the transfer button
                    // disabled when the query started.
                    setButtonEnable(true);
                }

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    setButtonEnable(true);
                }
            };
            ((EpbTableModel) enqsoTable.getModel()).getDataModel().addDataModelListener(dataModelListener);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Returns true for a non-empty location field and false otherwise. A false result has already
     * shown a message, so callers can return quietly.
     */
    private boolean checkLocation() {
        try {
            String locId = locIdTextField.getText();
            // A location is required before the document lookup opens. An empty field shows the
            // message and returns false.
            if (locId != null && locId.length() != 0) {
                return true;
            } else {
                // The message text is looked up by charset and app code, with the constant text as
                // the fallback.
                EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", "Please select a location", (String) null);
                // The looked-up message is shown as plain text. The method then returns false, so
                // the document lookup does not open.
                EpbSimpleMessenger.showSimpleMessage(msg.getMsg());
                return false;
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // Any exception counts as a failed check, so getDocId returns null and neither doc id
            // field changes.
            return false;
        }
    }

    /**
     * The INVTRNRN application opens in selecting mode, limited to the chosen location. The
     * selected entity may be a bean or a map, so the document id is read either way. The method
     * returns null when nothing is selected or the location check fails.
     */
    private String getDocId() {
        try {
            if (!checkLocation()) {
                return null;
            }
            // The lookup is the INVTRNRN application, opened with the two parameters below.
            String appCode = "INVTRNRN";
            String locId = locIdTextField.getText();
            Map<String, Object> paraMap = new HashMap<String, Object>();
            // SELECTING puts that application in selecting mode, and SELECTING_LOCATION passes the
            // text of the location field, which checkLocation has just confirmed is not empty.
            paraMap.put("SELECTING", true);
            paraMap.put("SELECTING_LOCATION", locId);
            // The returned application's outputs are read right after this call. SELECTED_ENTITY
            // holds whatever the user picked, or null.
            EpbApplication invtrnrApp = EpbApplicationUtility.callEpbApplication(appCode, paraMap, false, true, applicationHomeVariable);
            Object obj = invtrnrApp.getOutputs().get("SELECTED_ENTITY");
            String docId;
            // A null entity fails the instanceof Map test, so it takes this first branch and the
            // ternary gives null. A bean is read through its docId property.
            if (!(obj instanceof Map)) {
                docId = obj == null ? null : (String) EpbBeansUtility.parse(obj, "docId");
            } else {
                // A map-shaped entity is read by its DOC_ID key.
                docId = obj == null ? null : (String) ((Map) obj).get("DOC_ID");
            }
            return docId;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * Fills the lower bound of the document range from the lookup.
     */
    private void doDocIdFromButtonActionPerformed() {
        String docId = getDocId();
        // A null document id from a cancelled lookup leaves the field unchanged.
        if (docId != null) {
            docIdFromTextField.setText(docId);
        }
    }

    /**
     * Fills the upper bound from the same lookup. The two bounds become the DOC_ID >= and DOC_ID
     * <= conditions of the query.
     */
    private void doDocIdToButtonActionPerformed() {
        String docId = getDocId();
        if (docId != null) {
            docIdToTextField.setText(docId);
        }
    }

    private void doQueryButtonActionPerformed() {
        try {
            // The transfer button stays disabled from here until the data model reports the query
            // done or cancelled, so lines cannot be transferred from a half-loaded result.
            setButtonEnable(false);
            // The order is read from the parameters map. Without it the method returns before
            // building any SQL, and the table keeps the rows it already had.
            Prmas prmas = parameters.get("PRMAS") == null ? null : (Prmas) parameters.get("PRMAS");
            if (prmas == null) {
                return;
            }
            // When a collector button holds a selection, its IN clause is used and the
            // single-value condition for that column is replaced by 1=1. Without a selection the
            // opposite happens, so a column is never filtered both ways at once.
            String saletypeIdWhereClause = saletypeIdCollectorButton.getSelectedKeysInClause();
            // Each collector's getSelectedKeysInClause gives the clause text for its selection.
            // Null or empty text counts as no selection in the ternaries below.
            String salescat1IdInClause = salescat1IdCollectorButton.getSelectedKeysInClause();
            String salescat2IdInClause = salescat2IdCollectorButton.getSelectedKeysInClause();
            String salescat3IdInClause = salescat3IdCollectorButton.getSelectedKeysInClause();
            // This clause limits results to rows with no purchase account, or to rows whose
            // purchase account and currency match the order's supplier and currency. Single quotes
            // are doubled to keep the literal intact, so O'Neil becomes O''Neil. A null supplier
            // or currency is written as the text "null" by String.valueOf.
            String additionalWhereClausePart1 = "\bPUR_ACC_ID IS NULL OR "
                    + "(PUR_ACC_ID = '" + String.valueOf(prmas.getSuppId()).replace("'", "''") + "' AND "
                    + "PUR_CURR_ID = '" + String.valueOf(prmas.getCurrId()).replace("'", "''") + "')";
            // The model installed in postInit. The new query's rows go into it after the cleanUp
            // below removes the old ones.
            EpbTableModel invEpbTableModel = (EpbTableModel) enqsoTable.getModel();
            // Previous results are cleared before the new query so rows from an earlier search
            // cannot be transferred.
            invEpbTableModel.cleanUp();
            // The column, operator and value arrays are matched by position: entry n of each
            // describes one condition. There are 22 conditions, and adding or removing one means
            // changing all three arrays at the same index. Entries starting with "\b" are paired
            // with null operators and values, unlike the plain column names.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "ENQSO",
                    new String[]{
                        "NULL AS CHK_FLG",
                        "DOC_ID",
                        "DOC_DATE",
                        "LINE_NO",
                        "LINE_TYPE",
                        "PLU_ID",
                        "STK_ID",
                        "NAME",
                        "UOM_QTY",
                        "0.0 AS TRANS_UOM_QTY",
                        "UOM_RATIO",
                        "UOM",
                        "UOM_ID",
                        "STK_QTY",
                        "LIST_PRICE",
                        "DISC_CHR",
                        "DISC_NUM",
                        "NET_PRICE",
                        "MODEL",
                        "LINE_REF",
                        "STKATTR1",
                        "STKATTR1 AS STKATTR1_NAME",
                        "STKATTR2",
                        "STKATTR2 AS STKATTR2_NAME",
                        "STKATTR3",
                        "STKATTR3 AS STKATTR3_NAME",
                        "STKATTR4",
                        "STKATTR4 AS STKATTR4_NAME",
                        "STKATTR5",
                        "STKATTR5 AS STKATTR5_NAME",
                        "CUST_ID",
                        "CUST_NAME",
                        "STORE_ID",
                        "UNIT_WEIGHT",
                        "UNIT_WEIGHT_UOM",
                        "VOLUMN",
                        "STKATTR1_ID",
                        "STKATTR2_ID",
                        "STKATTR3_ID",
                        "STKATTR4_ID",
                        "STKATTR5_ID",
                        "REF1",
                        "REF2",
                        "REF3",
                        "REF4",
                        "REMARK",
                        "REC_KEY",
                        "LINE_REC_KEY",
                        "ORG_ID",
                        "LOC_ID",
                        "ORI_REC_KEY",
                        "PUR_ACC_ID",
                        "PUR_CURR_ID",
                        "PUR_CURR_RATE",
                        "PUR_PRICE",
                        "PUR_DISC_CHR",
                        "PUR_DISC_NUM",
                        "PUR_NET_PRICE"
                    },
                    new String[]{
                        "ORG_ID",
                        "STATUS_FLG",
                        "DOC_ID",
                        "DOC_ID",
                        "STORE_ID",
                        "DOC_DATE",
                        "DOC_DATE",
                        "STK_ID",
                        "STK_ID",
                        "DEPT_ID",
                        "PROJ_ID",
                        "LOC_ID",
                        "CUST_ID",
                        saletypeIdWhereClause != null && saletypeIdWhereClause.length() != 0 ? "\b1=1" :
                            "SALETYPE_ID",
                        salescat1IdInClause != null && salescat1IdInClause.length() != 0 ? "\b1=1" :
                            "SALESCAT1_ID",
                        salescat2IdInClause != null && salescat2IdInClause.length() != 0 ? "\b1=1" :
                            "SALESCAT2_ID",
                        salescat3IdInClause != null && salescat3IdInClause.length() != 0 ? "\b1=1" :
                            "SALESCAT3_ID",
                        saletypeIdWhereClause == null || saletypeIdWhereClause.length() == 0 ? "\b1=1" :
                            "\b" + saletypeIdWhereClause,
                        salescat1IdInClause == null || salescat1IdInClause.length() == 0 ? "\b1=1" :
                            "\b" + salescat1IdInClause,
                        salescat2IdInClause == null || salescat2IdInClause.length() == 0 ? "\b1=1" :
                            "\b" + salescat2IdInClause,
                        salescat3IdInClause == null || salescat3IdInClause.length() == 0 ? "\b1=1" :
                            "\b" + salescat3IdInClause,
                        additionalWhereClausePart1
                    },
                    new String[]{
                        "=",
                        "=",
                        ">=",
                        "<=",
                        "=",
                        ">=",
                        "<=",
                        stkIdComboBox.getSelectedItem().toString(),
                        stkId2ComboBox.getSelectedItem().toString(),
                        "LIKE",
                        "LIKE",
                        "=",
                        "LIKE",
                        "=",
                        "=",
                        "=",
                        "=",
                        null,
                        null,
                        null,
                        null,
                        null
                    },
                    new Object[]{
                        applicationHomeVariable.getHomeOrgId(),
                        "E",
                        docIdFromTextField.getText(),
                        docIdToTextField.getText(),
                        storeIdTextField.getText(),
                        dateFromDatePicker.getDate(),
                        dateToDatePicker.getDate(),
                        stkIdTextField.getText(),
                        stkId2TextField.getText(),
                        deptIdTextField.getText(),
                        projIdTextField.getText(),
                        locIdTextField.getText(),
                        custIdTextField.getText(),
                        saletypeIdTextField.getText(),
                        salescat1IdTextField.getText(),
                        salescat2IdTextField.getText(),
                        salescat3IdTextField.getText(),
                        null,
                        null,
                        null,
                        null,
                        null
                    },
                    null,
                    null,
                    new String[]{
                        "DOC_DATE",
                        "LINE_NO"
                    },
                    new boolean[]{
                        true,
                        true
                    }
            );
            // The assembled SQL reads ENQSO, sorted by DOC_DATE and then LINE_NO. query loads the
            // result into the data model; its work-done event resets CHK_FLG in every row and
            // re-enables the Transfer button, and a cancelled load re-enables the button too.
            invEpbTableModel.query(sql);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Builds one Prline per qualifying row and saves them all in one transaction. Every early
     * return and every failure leaves cancelled true and the dialog open. Only a commit clears the
     * flag and reaches dispose at the end.
     */
    private void doTransferButtonActionPerformed() {
        try {
            // Declared outside the inner try so the finally block can reach them on every path.
            Connection conn = null;
            PreparedStatement ps = null;
            try {
                // A connection taken from the engine for this transfer alone; the finally block
                // closes it.
                conn = Engine.getAdHocConnection();
                if (conn == null) {
                    // Without a connection nothing can be written, so the transfer reports
                    // cancellation.
                    cancelled = true;
                    return;
                }
                // Auto-commit is turned off so that all new lines are written in one transaction.
                // They are committed together at the end or rolled back together on any failure.
                conn.setAutoCommit(false);
                // The purchase order header comes from the parameters given at construction. Its
                // record key becomes both the main and master key of every new line.
                Prmas mainEntity = parameters.get("PRMAS") == null ? null : (Prmas) parameters.get("PRMAS");
                // With no order, the method returns before reading any rows. finally still closes
                // the connection, nothing has been written and cancelled keeps its value.
                if (mainEntity == null) {
                    return;
                }
                // entityList and masterEntityList are the same list object, as are itemList and
                // itemEntityList. Lines are built into itemList and later copied into the master
                // list, which is the one persisted.
                List entityList = new ArrayList();
                List<Prline> itemList = new ArrayList();
                List masterEntityList = entityList;
                List itemEntityList = itemList;
                // The order's record key, converted to BigInteger with any fraction dropped, is
                // stamped on every new line.
                BigInteger masterRecKey = mainEntity.getRecKey().toBigInteger();
                // Supplier, currency and document date come from the order and feed the price
                // lookup for every line.
                String suppId = mainEntity.getSuppId();
                String currId = mainEntity.getCurrId();
                BigDecimal currRate = mainEntity.getCurrRate();
                Date docDate = mainEntity.getDocDate();
                // The millisecond clock is negated to seed a run of negative record keys for the
                // new purchase lines. Each line then takes the next lower value, so keys stay
                // distinct within one transfer. For example, a seed of -1700000000000 gives
                // -1700000000000, -1700000000001, -1700000000002 for three selected rows.
                long negRecKey = System.currentTimeMillis() * -1;//already negative
                // getMaxLineNo returns zero when no order is passed, when the order has no lines,
                // or when the lookup throws, so numbering then starts at 1.
                Integer maxLineNo = getMaxLineNo().intValue();
                // Counts the lines built so far; it is the offset added after maxLineNo.
                Integer negLineNo = 0;
                EpbTableModel sourceEpbTableModel = (EpbTableModel) enqsoTable.getModel();
                // Walks every row of the loaded table in table order, ticked or not. New line
                // numbers follow this order.
                for (int i = 0; i < sourceEpbTableModel.getRowCount(); i++) {
                    Map<String, Object> rowMap = sourceEpbTableModel.getColumnToValueMapping(i);
                    // CHK_FLG is cast straight to Boolean. The reset after every load supplies
                    // false, and the check box editor supplies true or false.
                    Object value = rowMap.get("CHK_FLG");
                    Boolean chkFlg = (Boolean) value;
                    // Cell values may come back as formatted text with grouping commas, so commas
                    // are stripped before parsing. For example, "1,250.5" becomes 1250.5. An empty
                    // cell counts as zero, which keeps the row out of the transfer.
                    BigDecimal transUomQty = rowMap.get("TRANS_UOM_QTY") == null ? BigDecimal.ZERO : new BigDecimal(rowMap.get("TRANS_UOM_QTY").toString().replaceAll(",", ""));
                    // A row becomes a purchase line only when it is ticked and its transfer
                    // quantity is above zero. A ticked row with 0 or a negative quantity is
                    // silently skipped.
                    if (chkFlg && transUomQty.compareTo(BigDecimal.ZERO) > 0) {
                        // Text columns are cast to String, and a missing value becomes an empty
                        // string on the new line rather than null.
                        String pluId = rowMap.get("PLU_ID") == null ? "" : (String) rowMap.get("PLU_ID");
                        String stkId = rowMap.get("STK_ID") == null ? "" : (String) rowMap.get("STK_ID");
                        String name = rowMap.get("NAME") == null ? "" : (String) rowMap.get("NAME");
                        String model = rowMap.get("MODEL") == null ? "" : (String) rowMap.get("MODEL");
                        String uom = rowMap.get("UOM") == null ? "" : (String) rowMap.get("UOM");
                        // A missing UOM ratio defaults to 1 so that the stock quantity equals the
                        // entered quantity rather than zero.
                        BigDecimal uomRatio = rowMap.get("UOM_RATIO") == null ? BigDecimal.ONE : new BigDecimal(rowMap.get("UOM_RATIO").toString().replaceAll(",", ""));
                        // The same empty-string default applies to the UOM id and the weight unit.
                        String uomId = rowMap.get("UOM_ID") == null ? "" : (String) rowMap.get("UOM_ID");
                        String unitWeightUom = rowMap.get("UNIT_WEIGHT_UOM") == null ? "" : (String) rowMap.get("UNIT_WEIGHT_UOM");
                        // Missing unit weight and volume default to 1, not zero, and are copied to
                        // the new line as is.
                        BigDecimal unitWeight = rowMap.get("UNIT_WEIGHT") == null ? BigDecimal.ONE : new BigDecimal(rowMap.get("UNIT_WEIGHT").toString().replaceAll(",", ""));
                        BigDecimal volumn = rowMap.get("VOLUMN") == null ? BigDecimal.ONE : new BigDecimal(rowMap.get("VOLUMN").toString().replaceAll(",", ""));
                        // The store comes from the source row, not from the order.
                        String storeId = rowMap.get("STORE_ID") == null ? "" : (String) rowMap.get("STORE_ID");
                        // The five attribute id and value pairs are copied from the raw STKATTR
                        // columns. The *_NAME display columns are not read.
                        String stkattr1Id = rowMap.get("STKATTR1_ID") == null ? "" : (String) rowMap.get("STKATTR1_ID");
                        String stkattr1 = rowMap.get("STKATTR1") == null ? "" : (String) rowMap.get("STKATTR1");
                        String stkattr2Id = rowMap.get("STKATTR2_ID") == null ? "" : (String) rowMap.get("STKATTR2_ID");
                        String stkattr2 = rowMap.get("STKATTR2") == null ? "" : (String) rowMap.get("STKATTR2");
                        String stkattr3Id = rowMap.get("STKATTR3_ID") == null ? "" : (String) rowMap.get("STKATTR3_ID");
                        String stkattr3 = rowMap.get("STKATTR3") == null ? "" : (String) rowMap.get("STKATTR3");
                        String stkattr4Id = rowMap.get("STKATTR4_ID") == null ? "" : (String) rowMap.get("STKATTR4_ID");
                        String stkattr4 = rowMap.get("STKATTR4") == null ? "" : (String) rowMap.get("STKATTR4");
                        String stkattr5Id = rowMap.get("STKATTR5_ID") == null ? "" : (String) rowMap.get("STKATTR5_ID");
                        String stkattr5 = rowMap.get("STKATTR5") == null ? "" : (String) rowMap.get("STKATTR5");
                        // The four reference fields are carried over as read.
                        String ref1 = rowMap.get("REF1") == null ? "" : (String) rowMap.get("REF1");
                        String ref2 = rowMap.get("REF2") == null ? "" : (String) rowMap.get("REF2");
                        String ref3 = rowMap.get("REF3") == null ? "" : (String) rowMap.get("REF3");
                        String ref4 = rowMap.get("REF4") == null ? "" : (String) rowMap.get("REF4");
                        // Source location and document id are kept for the SON link set further
                        // down.
                        String srcLocId = rowMap.get("LOC_ID") == null ? "" : (String) rowMap.get("LOC_ID");
                        String srcDocId = rowMap.get("DOC_ID") == null ? "" : (String) rowMap.get("DOC_ID");
                        // Source keys are parsed the same comma-stripping way but stay null when
                        // absent. This lets the null checks further down leave the source links
                        // empty instead of failing.
                        BigDecimal srcRecKey = rowMap.get("REC_KEY") == null ? null : new BigDecimal(rowMap.get("REC_KEY").toString().replaceAll(",", ""));
                        // Line and original record keys are parsed the same comma-stripping way as
                        // the source record key and also stay null when absent.
                        BigDecimal srcLineRecKey = rowMap.get("LINE_REC_KEY") == null ? null : new BigDecimal(rowMap.get("LINE_REC_KEY").toString().replaceAll(",", ""));
                        BigDecimal srcOriRecKey = rowMap.get("ORI_REC_KEY") == null ? null : new BigDecimal(rowMap.get("ORI_REC_KEY").toString().replaceAll(",", ""));
                        // The stock master is looked up once per row. A blank stock id skips the
                        // query and yields null, and the code below then falls back to line type
                        // 'S'.
                        Stkmas stkmas = getStkmas(stkId);
                        // One new entity per qualifying row. It is added to itemList only after
                        // every field is set, so an exception midway leaves it out and the catch
                        // rolls back the whole transfer.
                        Prline entity = new Prline();
                        // The main key and the master key are both the order's record key.
                        entity.setMainRecKey(masterRecKey);
                        entity.setMasRecKey(masterRecKey);
                        // Post-decrement: this line takes the current value and the next line gets
                        // one lower.
                        entity.setRecKey(new BigDecimal(negRecKey--));
                        // New line numbers continue after the highest line already on the purchase
                        // order, counting only rows that pass the filter. With a current maximum
                        // of 5 and three transferred rows, the lines get 6, 7 and 8. Skipped rows
                        // leave no gaps because negLineNo only advances when a line is built.
                        entity.setLineNo(new BigDecimal(maxLineNo + (negLineNo++) + 1));
                        // Without a stock master record the line type defaults to 'S'. The same
                        // letter is passed as text to the price lookup so both agree.
                        entity.setLineType(stkmas == null ? new Character('S') : stkmas.getLineType());
                        // Identity fields are copied from the row with their empty-string
                        // defaults.
                        entity.setPluId(pluId);
                        entity.setStkId(stkId);
                        entity.setName(name);
                        entity.setModel(model);
                        // UOM_QTY on the new line is the transfer quantity the user set, not the
                        // source row's UOM_QTY. With 10 outstanding and 4 entered, the line gets
                        // 4.
                        entity.setUomQty(transUomQty);
                        entity.setUom(uom);
                        entity.setUomRatio(uomRatio);
                        // Stock quantity is the transfer quantity times the UOM ratio. For
                        // example, 3 cartons at a ratio of 12 give 36. The same product is handed
                        // to the price lookup.
                        entity.setStkQty(transUomQty.multiply(uomRatio));
                        // The UOM id is copied as read.
                        entity.setUomId(uomId);
                        // The purchase price is resolved for the order's supplier, currency and
                        // document date, using the home org and location rather than the source
                        // row's location.
                        PurchasePriceBean priceBean = EpPurpbutl.getPurchasePrice(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), suppId, docDate, currId, stkmas == null ? "S" : stkmas.getLineType().toString(), stkId, transUomQty, uomRatio, transUomQty.multiply(uomRatio), true);
                        // When no price is found, the line gets zero prices and the system default
                        // discount. The user must then price it on the order.
                        if (priceBean == null) {
                            // No price found: list and net price are zero, discount character and
                            // number come from the system defaults, pbCode is empty and pbPrice is
                            // zero.
                            entity.setListPrice(BigDecimal.ZERO);
                            entity.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
                            entity.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
                            entity.setNetPrice(BigDecimal.ZERO);
                            entity.setPbCode("");
                            entity.setPbPrice(BigDecimal.ZERO);
                        } else {
                            // A found price fills list price, discount character and number, net
                            // price, pbCode and pbPrice straight from the bean.
                            entity.setListPrice(priceBean.getListPrice());
                            entity.setDiscChr(priceBean.getDiscChr());
                            entity.setDiscNum(priceBean.getDiscNum());
                            entity.setNetPrice(priceBean.getNetPrice());
                            entity.setPbCode(priceBean.getPbCode());
                            entity.setPbPrice(priceBean == null ? null : priceBean.getPbPrice());
                        }
                        // Store, weight and volume come from the source row, with the defaults
                        // applied above.
                        entity.setStoreId(storeId);
                        entity.setUnitWeight(unitWeight);
                        entity.setUnitWeightUom(unitWeightUom);
                        entity.setVolumn(volumn);
                        // The five attribute slots are set value first, then id.
                        entity.setStkattr1(stkattr1);
                        entity.setStkattr1Id(stkattr1Id);
                        entity.setStkattr2(stkattr2);
                        entity.setStkattr2Id(stkattr2Id);
                        entity.setStkattr3(stkattr3);
                        entity.setStkattr3Id(stkattr3Id);
                        entity.setStkattr4(stkattr4);
                        entity.setStkattr4Id(stkattr4Id);
                        entity.setStkattr5(stkattr5);
                        entity.setStkattr5Id(stkattr5Id);
                        // References go across as read.
                        entity.setRef1(ref1);
                        entity.setRef2(ref2);
                        entity.setRef3(ref3);
                        entity.setRef4(ref4);
                        // Each line is tagged with source code "SON" plus the source location,
                        // document and record keys. These tie the purchase line back to the row it
                        // came from.
                        entity.setSrcCode("SON");
                        // Source keys absent in the row stay null on the line instead of failing
                        // the BigInteger conversion.
                        entity.setSrcLocId(srcLocId);
                        entity.setSrcRecKey(srcRecKey == null ? null : srcRecKey.toBigInteger());
                        entity.setSrcLineRecKey(srcLineRecKey == null ? null : srcLineRecKey.toBigInteger());
                        entity.setSrcDocId(srcDocId);
                        entity.setOriRecKey(srcOriRecKey == null ? null : srcOriRecKey.toBigInteger());
                        // Only lines that reach this point join the batch.
                        itemList.add(entity);
                    }
                }
                // When nothing qualified, the transfer ends with cancelled set, nothing is
                // written, and the dialog stays open.
                if (itemList == null || itemList.isEmpty()) {
                    // Reached when no row was ticked with a positive quantity, or the table was
                    // empty. No write happens, finally closes the connection and the dialog stays
                    // open.
                    cancelled = true;
                    return;
                }
                // Only purchase lines are persisted here. The master list starts empty, so it ends
                // up holding just the new lines.
                masterEntityList.addAll(itemEntityList);
                // Persistence uses the same ad hoc connection. A false result rolls back before
                // returning, so nothing is committed and the dialog stays open with cancelled set.
                if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(masterEntityList, conn)) {
                    conn.rollback();
                    cancelled = true;
                    return;
                }
                // The commit happens only after every line has been persisted. Only then is
                // cancelled cleared, which is how callers learn that lines were added.
                conn.commit();
                // Cleared only here. The finally block runs next, then control reaches dispose.
                cancelled = false;
            } catch (Throwable t) {
                // Logged with a null message and the throwable itself.
                Logger.getLogger(TransferSoDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, t);
                EpbExceptionMessenger.showExceptionMessage(t);
                // Any failure while building or persisting lines rolls back the whole transaction
                // and keeps the dialog open.
                conn.rollback();
                // The flag is set after the rollback, and the return skips dispose; finally still
                // closes the connection.
                cancelled = true;
                return;
            } finally {
                // The statement and connection are released on every path, including the early
                // returns.
                release(ps);
                // Closing the connection is the last step on every path. A close error is reported
                // by release and does not stop the method.
                release(conn);
            }
            // The dialog closes only after a successful commit. Every earlier return leaves it
            // open.
            dispose();
        } catch (Throwable t) {
            // Catches anything that escapes the inner block, such as a failure inside its catch,
            // so the button handler does not throw back to Swing.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Returns the stock master row for the id, or null for a blank id, no match or a failed
     * lookup; a failure is also shown to the user.
     */
    private Stkmas getStkmas(String stkId) {
        try {
            // The home org is bound twice: once for the direct match and once for the master-org
            // subquery.
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (stkId == null || "".equals(stkId)) {
                return null;
            }
            // A stock item matches when its org is empty, equals the home org, or is the master
            // org of the home org.
            Stkmas entity = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID = ? ", Arrays.asList(new Object[]{orgId, orgId, stkId}));
            // A missing row gives null, which the transfer turns into line type 'S'.
            if (entity == null) {
                return null;
            }
            return entity;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * Returns the highest LINE_NO already stored for the order, or zero.
     */
    private BigDecimal getMaxLineNo() {
        try {
            Prmas mainEntity = parameters.get("PRMAS") == null ? null : (Prmas) parameters.get("PRMAS");
            if (mainEntity == null) {
                return BigDecimal.ZERO;
            }
            // The order's record key is bound to MAS_REC_KEY, and the first column of the single
            // result row is the maximum.
            Vector result = EpbApplicationUtility.getSingleResult("SELECT MAX(LINE_NO) FROM PRLINE WHERE MAS_REC_KEY = ? ", Arrays.asList(new Object[]{mainEntity.getRecKey()}));
            // MAX over no lines yields null, which is treated as zero.
            return result.get(0) == null ? BigDecimal.ZERO : (BigDecimal) result.get(0);
        } catch (Exception ex) {
            // Any failure here is swallowed without a message, and numbering then starts at 1.
            return BigDecimal.ZERO;
        }
    }

    /**
     * Only statements, result sets and connections are closed. Null or other objects are ignored,
     * and close errors are reported but not rethrown.
     */
    private void release(Object jdbcObject) {
        // Checks the three interfaces in turn, so a null argument matches none of them and nothing
        // is closed.
        try {
            if (jdbcObject instanceof Statement) {
                ((Statement) jdbcObject).close();
            } else if (jdbcObject instanceof ResultSet) {
                ((ResultSet) jdbcObject).close();
            } else if (jdbcObject instanceof Connection) {
                ((Connection) jdbcObject).close();
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Only the Transfer button is toggled; the query button and the other controls stay enabled
     * during a load.
     */
    private void setButtonEnable(boolean flg) {
        transferButton.setEnabled(flg);
    }

    /**
     * Reacts to finished cell edits in the table and passes real value changes on to
     * columnUpdated.
     */
    private final class InvTableCellEditorListener implements CellEditorListener {

        @Override
        public void editingStopped(ChangeEvent ce) {
            try {
                // The event source must be an EpbCellEditor. Any other source throws
                // ClassCastException, which is logged and shown.
                EpbCellEditor cellEditor = (EpbCellEditor) ce.getSource();
                EpbTableModel epbTableModel = cellEditor.getEpbTableModel();
                // Row index and column name come from the editor, so the listener serves whichever
                // cell was edited.
                int row = cellEditor.getEditingRow();
                String columnName = cellEditor.getEditingColumnName();
                // The editor keeps the value from before the edit, compared below with the
                // committed value.
                Object originalValue = cellEditor.getOriginalValue();
                Object newValue = cellEditor.getCellEditorValue();
                Map<String, Object> valueMap = epbTableModel.getColumnToValueMapping(row);
                // columnUpdated runs only when the edited value actually changed, counting null to
                // value and value to null as changes.
                if ((originalValue == null && newValue != null) || (originalValue != null && newValue == null) || (originalValue != null && (newValue != null && !originalValue.equals(newValue)))) {
                    // For example, unticking turns true into false and calls columnUpdated, while
                    // ending an edit with the same value does not.
                    columnUpdated(epbTableModel, row, columnName, newValue, valueMap);
                }
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }

        /**
         * A cancelled edit changes nothing, so no quantity is filled or cleared.
         */
        @Override
        public void editingCanceled(ChangeEvent ce) {
        }
    }

    /**
     * Ticking a row whose transfer quantity is zero or less fills in the full outstanding UOM
     * quantity. For example, with UOM_QTY 10 and TRANS_UOM_QTY 0, the transfer quantity becomes
     * 10. A positive quantity already typed, such as 4, is kept. Unticking resets any non-zero
     * transfer quantity to 0, so an unticked row never carries a quantity.
     */
    private void columnUpdated(EpbTableModel epbTableModel, int row, String columnName, Object newValue, Map<String, Object> valueMap) {
        // Only CHK_FLG edits lead to changes; a typed TRANS_UOM_QTY passes through untouched.
        if ("CHK_FLG".equals(columnName)) {
            // The tick state is taken from the row map, not from the newValue argument.
            Object value = valueMap.get("CHK_FLG");
            Boolean chkFlg = (Boolean) value;
            // Both quantities are parsed with commas stripped, and a missing value counts as zero.
            BigDecimal uomQty = valueMap.get("UOM_QTY") == null ? BigDecimal.ZERO : new BigDecimal(valueMap.get("UOM_QTY").toString().replaceAll(",", ""));
            BigDecimal transUomQty = valueMap.get("TRANS_UOM_QTY") == null ? BigDecimal.ZERO : new BigDecimal(valueMap.get("TRANS_UOM_QTY").toString().replaceAll(",", ""));
            if (chkFlg && transUomQty.compareTo(BigDecimal.ZERO) <= 0) {
                valueMap.put("TRANS_UOM_QTY", uomQty);
            } else if (!chkFlg && transUomQty.compareTo(BigDecimal.ZERO) != 0) {
                valueMap.put("TRANS_UOM_QTY", BigDecimal.ZERO);
            }
            // The row is written back on every CHK_FLG call, whether or not a quantity changed.
            epbTableModel.setRow(row, valueMap);
        }
    }

    /**
     * Select All applies the same tick rule to every row, so rows gain or lose their default
     * quantity exactly as single ticks do.
     */
    private void doSelectionCheckBoxActionPerformed() {
        try {
            // The check box state at the moment of the click applies to every row.
            boolean chkFlg = selectionCheckBox.isSelected();
            EpbTableModel epbTableModel = (EpbTableModel) enqsoTable.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> valueMap = epbTableModel.getColumnToValueMapping(i);
                valueMap.put("CHK_FLG", chkFlg);
                // columnUpdated writes the row itself, and the next line writes it again, so each
                // row gets two setRow calls.
                columnUpdated(epbTableModel, i, "CHK_FLG", chkFlg, valueMap);
                epbTableModel.setRow(i, valueMap);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Exit clears the loaded rows before closing, then reports cancellation.
     */
    private void doExitButtonActionPerformed() {
        try {
            ((EpbTableModel) enqsoTable.getModel()).cleanUp();
            cancelled = true;
            dispose();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Callers read this after the modal dialog closes. False means purchase lines were committed.
     */
    public boolean isCancelled() {
        // Reads the flag set by the transfer, Exit or the constructor's initial value.
        return cancelled;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Collects the READ bindings created below; none of them is active until
        // bindingGroup.bind() near the end of this method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        buttonGroup = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        verticalSplitPane = new javax.swing.JSplitPane();
        queryPanel = new javax.swing.JPanel();
        queryJScrollPane = new javax.swing.JScrollPane();
        queryJPanel = new javax.swing.JPanel();
        docIdFromLabel = new javax.swing.JLabel();
        docIdFromTextField = new javax.swing.JTextField();
        docIdFromButton = new javax.swing.JButton();
        queryButton = new javax.swing.JButton();
        docIdToButton = new javax.swing.JButton();
        docIdToTextField = new javax.swing.JTextField();
        docIdToLabel = new javax.swing.JLabel();
        locationLabel = new javax.swing.JLabel();
        locIdTextField = new javax.swing.JTextField();
        locNameTextField = new javax.swing.JTextField();
        // Each lookup button is tied to its id field by setTextFieldForValueAtPosition1 further
        // down.
        locIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dateFromLabel = new javax.swing.JLabel();
        dateFromDatePicker = new org.jdesktop.swingx.JXDatePicker();
        dateToLabel = new javax.swing.JLabel();
        dateToDatePicker = new org.jdesktop.swingx.JXDatePicker();
        stkIdLabel = new javax.swing.JLabel();
        stkIdTextField = new javax.swing.JTextField();
        stkNameTextField = new javax.swing.JTextField();
        stkIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stkId2LovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stkId2TextField = new javax.swing.JTextField();
        stkId2Label = new javax.swing.JLabel();
        stkName2TextField = new javax.swing.JTextField();
        deptIdLabel = new javax.swing.JLabel();
        deptIdTextField = new javax.swing.JTextField();
        deptNameTextField = new javax.swing.JTextField();
        deptIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        projIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        projNameTextField = new javax.swing.JTextField();
        projIdTextField = new javax.swing.JTextField();
        projIdLabel = new javax.swing.JLabel();
        storeIdLabel = new javax.swing.JLabel();
        storeIdTextField = new javax.swing.JTextField();
        storeNameTextField = new javax.swing.JTextField();
        storeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dualLabel1 = new javax.swing.JLabel();
        dualLabel2 = new javax.swing.JLabel();
        statusFlgLabel = new javax.swing.JLabel();
        // A combo filled from system constants; it is tied to STATUS_FLG of INVTRNRMAS further
        // down.
        statusFlgSystemConstantComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        stkIdComboBox = new javax.swing.JComboBox<String>();
        stkId2ComboBox = new javax.swing.JComboBox<String>();
        custIdLabel = new javax.swing.JLabel();
        custIdTextField = new javax.swing.JTextField();
        custNameTextField = new javax.swing.JTextField();
        custIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        saletypeIdLabel = new javax.swing.JLabel();
        saletypeIdTextField = new javax.swing.JTextField();
        saletypeNameTextField = new javax.swing.JTextField();
        saletypeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        salescat1IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        salescat1NameTextField = new javax.swing.JTextField();
        salescat1IdTextField = new javax.swing.JTextField();
        salescat1IdLabel = new javax.swing.JLabel();
        salescat2IdLabel = new javax.swing.JLabel();
        salescat2IdTextField = new javax.swing.JTextField();
        salescat2NameTextField = new javax.swing.JTextField();
        salescat2IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        salescat3IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        salescat3NameTextField = new javax.swing.JTextField();
        salescat3IdTextField = new javax.swing.JTextField();
        salescat3IdLabel = new javax.swing.JLabel();
        // Collector buttons hold a set of selected records. setupListeners wraps their listeners,
        // and the query turns their selections into IN clauses.
        saletypeIdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        salescat1IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        salescat2IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        salescat3IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        lowerPanel = new javax.swing.JPanel();
        enqsoPanel = new javax.swing.JPanel();
        // The toolbar is bound to the table model in postInit.
        enqsoEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        enqsoScrollPane = new javax.swing.JScrollPane();
        // Created with a placeholder model that postInit replaces with the online data model.
        enqsoTable = new javax.swing.JTable();
        buttonPanel = new javax.swing.JPanel();
        dualLabel3 = new javax.swing.JLabel();
        transferButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        dualLabel4 = new javax.swing.JLabel();
        selectionCheckBox = new javax.swing.JCheckBox();

        // The window close goes through formWindowClosing, which disposes without touching
        // cancelled.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // The fixed title set here comes before postInit calls setApplicationTitle with the home
        // variable.
        setTitle("Transfer from INVTRNR");
        setModal(true);
        // The window listener calls formWindowClosing, which only disposes.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        verticalSplitPane.setBorder(null);
        // The divider sits at 112, the same height the query panel layout gives its scroll pane.
        verticalSplitPane.setDividerLocation(112);
        verticalSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        // Small preferred sizes keep the query area short; the scroll pane lets the filter grid
        // scroll inside it.
        queryPanel.setPreferredSize(new java.awt.Dimension(800, 37));

        queryJScrollPane.setPreferredSize(new java.awt.Dimension(780, 32));

        queryJPanel.setPreferredSize(new java.awt.Dimension(780, 32));
        queryJPanel.setRequestFocusEnabled(false);

        docIdFromLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docIdFromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdFromLabel.setText("Doc Id From:");
        docIdFromLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdFromLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdFromLabel.setName("docIdFromLabel");
        docIdFromLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdFromTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        docIdFromTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        docIdFromTextField.setName("docIdFromTextField");
        docIdFromTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        docIdFromButton.setFont(new java.awt.Font("Arial", 1, 12));
        // Icons load from the classpath under the pon ui resources folder.
        docIdFromButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pon/ui/resources/edit-find.png"))); // NOI18N
        docIdFromButton.setToolTipText("Query");
        docIdFromButton.setMaximumSize(new java.awt.Dimension(23, 23));
        docIdFromButton.setMinimumSize(new java.awt.Dimension(23, 23));
        docIdFromButton.setName("docIdFromButton");
        docIdFromButton.setPreferredSize(new java.awt.Dimension(23, 23));
        docIdFromButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Opens the document lookup and writes the chosen id into the From field.
                docIdFromButtonActionPerformed(evt);
            }
        });

        queryButton.setFont(new java.awt.Font("Arial", 1, 12));
        queryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pon/ui/resources/query.gif"))); // NOI18N
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new java.awt.Dimension(23, 23));
        queryButton.setMinimumSize(new java.awt.Dimension(23, 23));
        queryButton.setName("queryButton");
        queryButton.setPreferredSize(new java.awt.Dimension(23, 23));
        queryButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Runs doQueryButtonActionPerformed, which disables Transfer until the load ends.
                queryButtonActionPerformed(evt);
            }
        });

        docIdToButton.setFont(new java.awt.Font("Arial", 1, 12));
        docIdToButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pon/ui/resources/edit-find.png"))); // NOI18N
        docIdToButton.setToolTipText("Quick View");
        docIdToButton.setMaximumSize(new java.awt.Dimension(23, 23));
        docIdToButton.setMinimumSize(new java.awt.Dimension(23, 23));
        docIdToButton.setName("docIdToButton");
        docIdToButton.setPreferredSize(new java.awt.Dimension(23, 23));
        docIdToButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // The same lookup as the From button, writing into the To field.
                docIdToButtonActionPerformed(evt);
            }
        });

        docIdToTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        docIdToTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        docIdToTextField.setName("docIdToTextField");
        docIdToTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        docIdToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docIdToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdToLabel.setText("Doc Id To:");
        docIdToLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdToLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdToLabel.setName("docIdToLabel");
        docIdToLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        locationLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        locationLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        locationLabel.setText("Location:");
        locationLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        locationLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        locationLabel.setName("docId2Label");
        locationLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // postInit prefills this field with the home location, and checkLocation requires it to be
        // non-empty before the document lookup opens.
        locIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        locIdTextField.setName("locIdTextField");

        locNameTextField.setEditable(false);
        locNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        locNameTextField.setName("locNameTextField");
        // READ bindings fill the name field from the id field whenever the id text changes.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, locIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), locNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter turns the location id into its name through the EpLoc_Name post query.
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpLoc_Name));
        bindingGroup.addBinding(binding);

        locIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pon/ui/resources/zoom.png"))); // NOI18N
        // The LOC lookup works on locIdTextField; any change to that field's text refreshes the
        // name through the binding above.
        locIdLovButton.setSpecifiedLovId("LOC");
        locIdLovButton.setTextFieldForValueAtPosition1(locIdTextField);

        dateFromLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dateFromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateFromLabel.setText("Date From:");
        dateFromLabel.setName("dateFromLabel");

        // Both date pickers are set to the current date in postInit.
        dateFromDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        dateFromDatePicker.setName("dateFromDatePicker");

        dateToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dateToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateToLabel.setText("Date To:");
        dateToLabel.setName("dateToLabel");

        dateToDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        dateToDatePicker.setName("dateToDatePicker");

        stkIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setName("dateFromLabel");

        stkIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkIdTextField.setName("docIdFromTextField");
        stkIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkNameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        stkNameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        stkNameTextField.setName("projNameTextField");
        stkNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, stkIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Both stock id fields show names through the Stkmas_Name post query.
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        stkIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pon/ui/resources/zoom.png"))); // NOI18N
        // Both stock lookups use the STKMAS list, one for each end of the stock id condition pair.
        stkIdLovButton.setSpecifiedLovId("STKMAS");
        stkIdLovButton.setTextFieldForValueAtPosition1(stkIdTextField);

        stkId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pon/ui/resources/zoom.png"))); // NOI18N
        stkId2LovButton.setSpecifiedLovId("STKMAS");
        stkId2LovButton.setTextFieldForValueAtPosition1(stkId2TextField);

        stkId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkId2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkId2TextField.setName("docIdToTextField");
        stkId2TextField.setPreferredSize(new java.awt.Dimension(6, 23));

        stkId2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkId2Label.setText("Stk Id:");
        stkId2Label.setName("dateFromLabel");

        stkName2TextField.setEditable(false);
        stkName2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkName2TextField.setMaximumSize(new java.awt.Dimension(150, 23));
        stkName2TextField.setMinimumSize(new java.awt.Dimension(150, 23));
        stkName2TextField.setName("projNameTextField");
        stkName2TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, stkId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkName2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        deptIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setName("dateFromLabel");

        deptIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptIdTextField.setName("deptIdTextField");

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptNameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        deptNameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        deptNameTextField.setName("deptNameTextField");
        deptNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The department name lookup is restricted to the home org.
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("EpDept", "deptId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pon/ui/resources/zoom.png"))); // NOI18N
        // DEPT lookup for the department field; the query matches DEPT_ID with LIKE.
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        projIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pon/ui/resources/zoom.png"))); // NOI18N
        // PROJMAS lookup; the query matches PROJ_ID with LIKE.
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        projNameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        projNameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        projNameTextField.setName("projNameTextField");
        projNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), projNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        projIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        projIdTextField.setName("projIdTextField");
        projIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        projIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        projIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setName("dateToLabel");

        storeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        storeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        storeIdLabel.setText("Store Id:");
        storeIdLabel.setName("dateToLabel");

        storeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        storeIdTextField.setName("projIdTextField");
        storeIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        storeNameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        storeNameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        storeNameTextField.setName("projNameTextField");
        storeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, storeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), storeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Store names come from the Storemas_Name post query; the query matches STORE_ID with =.
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Storemas_Name));
        bindingGroup.addBinding(binding);

        storeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pon/ui/resources/zoom.png"))); // NOI18N
        // STOREMAS lookup for the store field.
        storeIdLovButton.setSpecifiedLovId("STOREMAS");
        storeIdLovButton.setTextFieldForValueAtPosition1(storeIdTextField);

        dualLabel1.setName("dualLabel1");

        dualLabel2.setName("dualLabel1");

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setName("statusFlgLabel");

        statusFlgSystemConstantComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The combo's constants come from STATUS_FLG in INVTRNRMAS.
        statusFlgSystemConstantComboBox.setSpecifiedColName("STATUS_FLG");
        statusFlgSystemConstantComboBox.setSpecifiedTableName("INVTRNRMAS");

        // These operators are inserted into the query for the first stock id condition, so they
        // must stay valid SQL comparison operators.
        stkIdComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "=", ">=", "<=", "LIKE" }));
        stkIdComboBox.setName("stkIdComboBox");

        // The second stock id condition takes its operator from this list in the same way.
        stkId2ComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "<=", "=", ">=" }));
        stkId2ComboBox.setName("stkId2ComboBox");

        custIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        custIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        custIdLabel.setText("Cust Id:");
        custIdLabel.setName("dateToLabel");

        custIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        custIdTextField.setName("projIdTextField");
        custIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        custNameTextField.setEditable(false);
        custNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        custNameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        custNameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        custNameTextField.setName("projNameTextField");
        custNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, custIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), custNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The customer name lookup is restricted to the home org.
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("Customer", "custId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        custIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pon/ui/resources/zoom.png"))); // NOI18N
        // CUSTOMER lookup; the query matches CUST_ID with LIKE.
        custIdLovButton.setSpecifiedLovId("CUSTOMER");
        custIdLovButton.setTextFieldForValueAtPosition1(custIdTextField);

        saletypeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        saletypeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        saletypeIdLabel.setText("Saletype Id:");
        saletypeIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        saletypeIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        saletypeIdLabel.setName("vslIdLabel");
        saletypeIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        saletypeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        saletypeIdTextField.setName("deptIdTextField");

        saletypeNameTextField.setEditable(false);
        saletypeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        saletypeNameTextField.setName("deptNameTextField");
        saletypeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, saletypeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), saletypeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The sale type field and the three sales category fields each show a name through their
        // own post query.
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Saletype_Name));
        bindingGroup.addBinding(binding);

        saletypeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pon/ui/resources/zoom.png"))); // NOI18N
        // SALETYPE lookup for the single-value field; setupListeners disables it while the sale
        // type collector holds a selection.
        saletypeIdLovButton.setSpecifiedLovId("SALETYPE");
        saletypeIdLovButton.setTextFieldForValueAtPosition1(saletypeIdTextField);

        salescat1IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pon/ui/resources/zoom.png"))); // NOI18N
        // SALESCAT1 lookup, disabled in the same way while its collector holds a selection.
        salescat1IdLovButton.setSpecifiedLovId("SALESCAT1");
        salescat1IdLovButton.setTextFieldForValueAtPosition1(salescat1IdTextField);

        salescat1NameTextField.setEditable(false);
        salescat1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        salescat1NameTextField.setName("deptNameTextField");
        salescat1NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, salescat1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), salescat1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Salescat1_Name));
        bindingGroup.addBinding(binding);

        salescat1IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        salescat1IdTextField.setName("deptIdTextField");

        salescat1IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        salescat1IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        salescat1IdLabel.setText("Sales Cat1 Id:");
        salescat1IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        salescat1IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        salescat1IdLabel.setName("vslIdLabel");
        salescat1IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        salescat2IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        salescat2IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        salescat2IdLabel.setText("Sales Cat2 Id:");
        salescat2IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        salescat2IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        salescat2IdLabel.setName("vslIdLabel");
        salescat2IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        salescat2IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        salescat2IdTextField.setName("deptIdTextField");

        salescat2NameTextField.setEditable(false);
        salescat2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        salescat2NameTextField.setName("deptNameTextField");
        salescat2NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, salescat2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), salescat2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Salescat2_Name));
        bindingGroup.addBinding(binding);

        salescat2IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pon/ui/resources/zoom.png"))); // NOI18N
        // SALESCAT2 lookup, paired with the second sales category collector.
        salescat2IdLovButton.setSpecifiedLovId("SALESCAT2");
        salescat2IdLovButton.setTextFieldForValueAtPosition1(salescat2IdTextField);

        salescat3IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pon/ui/resources/zoom.png"))); // NOI18N
        // SALESCAT3 lookup, paired with the third sales category collector.
        salescat3IdLovButton.setSpecifiedLovId("SALESCAT3");
        salescat3IdLovButton.setTextFieldForValueAtPosition1(salescat3IdTextField);

        salescat3NameTextField.setEditable(false);
        salescat3NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        salescat3NameTextField.setName("deptNameTextField");
        salescat3NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, salescat3IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), salescat3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Salescat3_Name));
        bindingGroup.addBinding(binding);

        salescat3IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        salescat3IdTextField.setName("deptIdTextField");

        salescat3IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        salescat3IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        salescat3IdLabel.setText("Sales Cat3 Id:");
        salescat3IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        salescat3IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        salescat3IdLabel.setName("vslIdLabel");
        salescat3IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Each collector uses the same list id as its single-value lookup, so both filter modes
        // pick from the same keys.
        saletypeIdCollectorButton.setSpecifiedLovId("SALETYPE");

        salescat1IdCollectorButton.setSpecifiedLovId("SALESCAT1");

        salescat2IdCollectorButton.setSpecifiedLovId("SALESCAT2");

        salescat3IdCollectorButton.setSpecifiedLovId("SALESCAT3");

        // The filter grid: labels are 100 wide, id fields 80 with 78-wide name fields, lookup and
        // collector buttons 23 square, arranged in two label columns.
        javax.swing.GroupLayout queryJPanelLayout = new javax.swing.GroupLayout(queryJPanel);
        queryJPanel.setLayout(queryJPanelLayout);
        queryJPanelLayout.setHorizontalGroup(
            queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(saletypeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(locationLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdFromLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addComponent(saletypeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(saletypeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 78, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addComponent(projIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(projNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 78, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addComponent(deptIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(deptNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 78, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addComponent(custIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(custNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 78, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addComponent(locIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(locNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 78, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(docIdToTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdFromTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(saletypeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(locIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdToButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdFromButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(saletypeIdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(salescat2IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat1IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat3IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(dateToDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 132, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(dateFromDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 132, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGroup(queryJPanelLayout.createSequentialGroup()
                                        .addComponent(stkId2ComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(stkId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(stkName2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 68, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(queryJPanelLayout.createSequentialGroup()
                                        .addComponent(stkIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(stkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(stkNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 68, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addGap(2, 2, 2)
                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(queryJPanelLayout.createSequentialGroup()
                                        .addGap(9, 9, 9)
                                        .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(statusFlgSystemConstantComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addComponent(stkId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(stkIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addComponent(storeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 132, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(storeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 68, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(storeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, queryJPanelLayout.createSequentialGroup()
                                    .addComponent(salescat2IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 132, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(salescat2NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 68, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(salescat2IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, queryJPanelLayout.createSequentialGroup()
                                    .addComponent(salescat1IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 132, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(salescat1NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 68, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(salescat1IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                        .addGap(2, 2, 2))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, queryJPanelLayout.createSequentialGroup()
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(salescat3IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 132, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(salescat3NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 68, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(salescat3IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(salescat1IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat2IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat3IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 698, Short.MAX_VALUE)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 698, Short.MAX_VALUE)
        );
        // Rows are 23 high with 2-pixel gaps. The second stock id row sits in its own group at an
        // offset of 79, which equals 4 + 23 + 2 + 23 + 2 + 23 + 2 for the rows above the customer
        // row, placing it beside that row.
        queryJPanelLayout.setVerticalGroup(
            queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(dateFromDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdFromButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdFromTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdFromLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(dateToDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdToTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdToButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(locIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(locIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(locationLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(locNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(stkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(stkIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(custIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(projIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat1IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat1IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat1NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat1IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(projNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat1IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(saletypeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(saletypeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(saletypeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat2IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat2IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat2NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat2IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(saletypeIdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(saletypeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat2IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(salescat3IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat3IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat3NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat3IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salescat3IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgSystemConstantComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addGap(79, 79, 79)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(stkId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId2ComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkName2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        // The filter grid scrolls inside the scroll pane.
        queryJScrollPane.setViewportView(queryJPanel);

        javax.swing.GroupLayout queryPanelLayout = new javax.swing.GroupLayout(queryPanel);
        queryPanel.setLayout(queryPanelLayout);
        // The scroll pane fills the query panel's width, starting at 800, with no gaps.
        queryPanelLayout.setHorizontalGroup(
            queryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(queryPanelLayout.createSequentialGroup()
                .addComponent(queryJScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        // Its height of 112 matches the split pane's divider location.
        queryPanelLayout.setVerticalGroup(
            queryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, queryPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(queryJScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 112, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The filter area forms the top of the split.
        verticalSplitPane.setTopComponent(queryPanel);

        lowerPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        lowerPanel.setName("middlePanel"); // NOI18N
        // The lower panel prefers 800 by 400 and holds the table and the buttons.
        lowerPanel.setPreferredSize(new java.awt.Dimension(800, 400));

        enqsoPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        // A placeholder model with no rows or columns; intrudeTableWithOnlineDataModel in postInit
        // installs the real one.
        enqsoTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        // The table scrolls inside enqsoScrollPane.
        enqsoScrollPane.setViewportView(enqsoTable);

        javax.swing.GroupLayout enqsoPanelLayout = new javax.swing.GroupLayout(enqsoPanel);
        enqsoPanel.setLayout(enqsoPanelLayout);
        // The toolbar sits above the table, both starting at 796 wide and stretching.
        enqsoPanelLayout.setHorizontalGroup(
            enqsoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(enqsoScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, enqsoPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(enqsoEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE))
        );
        // The table's scroll pane takes all spare height below the toolbar.
        enqsoPanelLayout.setVerticalGroup(
            enqsoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(enqsoPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(enqsoEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(enqsoScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 466, Short.MAX_VALUE))
        );

        buttonPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        buttonPanel.setName("upperPanel"); // NOI18N

        dualLabel3.setName("dualLabel1");

        // Transfer is disabled while a query runs and enabled again when the data model reports
        // done or cancelled.
        transferButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        transferButton.setText("Transfer");
        transferButton.setMaximumSize(new java.awt.Dimension(100, 23));
        transferButton.setMinimumSize(new java.awt.Dimension(100, 23));
        transferButton.setPreferredSize(new java.awt.Dimension(100, 23));
        transferButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                transferButtonActionPerformed(evt);
            }
        });

        // Exit clears the table and reports cancellation.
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

        dualLabel4.setName("dualLabel2");

        // Select All ticks or unticks every loaded row through the same rule as a single tick.
        selectionCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12));
        selectionCheckBox.setText("Select All");
        selectionCheckBox.setMaximumSize(new java.awt.Dimension(100, 23));
        selectionCheckBox.setMinimumSize(new java.awt.Dimension(100, 23));
        selectionCheckBox.setPreferredSize(new java.awt.Dimension(100, 23));
        selectionCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectionCheckBoxActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        // Select All sits on the left; Transfer and Exit sit on the right, pushed over by a gap of
        // at least 494 that grows with the panel.
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
            .addComponent(dualLabel4, javax.swing.GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(selectionCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 494, Short.MAX_VALUE)
                .addComponent(transferButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(transferButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectionCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        javax.swing.GroupLayout lowerPanelLayout = new javax.swing.GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(enqsoPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The table panel takes the spare height; the button panel keeps its preferred height
        // below a 2-pixel gap.
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(enqsoPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 491, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // The table and buttons form the bottom of the split.
        verticalSplitPane.setBottomComponent(lowerPanel);
        lowerPanel.getAccessibleContext().setAccessibleParent(verticalSplitPane);

        // The split pane fills the main panel, starting at 800 by 650.
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 650, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The main panel fills the content pane.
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

        // Activates all READ bindings, so each name field follows its id field from here on,
        // including the location name once postInit fills locIdTextField.
        bindingGroup.bind();

        // Sizes the dialog to the preferred size of its layout.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Closing the window disposes without clearing the table model, unlike Exit, and cancelled
     * keeps whatever value it had.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        dispose();
    }//GEN-LAST:event_formWindowClosing

    /**
     * Starts the transfer of ticked rows.
     */
    private void transferButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_transferButtonActionPerformed
        doTransferButtonActionPerformed();
    }//GEN-LAST:event_transferButtonActionPerformed

    /**
     * Clears the table and closes as cancelled.
     */
    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
        doExitButtonActionPerformed();
    }//GEN-LAST:event_exitButtonActionPerformed

    /**
     * Applies the Select All state to every row.
     */
    private void selectionCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_selectionCheckBoxActionPerformed
        doSelectionCheckBoxActionPerformed();
    }//GEN-LAST:event_selectionCheckBoxActionPerformed

    /**
     * Fills Doc Id From from the document lookup.
     */
    private void docIdFromButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_docIdFromButtonActionPerformed
        doDocIdFromButtonActionPerformed();
    }//GEN-LAST:event_docIdFromButtonActionPerformed

    /**
     * Builds and runs the ENQSO query from the filter fields.
     */
    private void queryButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_queryButtonActionPerformed
        doQueryButtonActionPerformed();
    }//GEN-LAST:event_queryButtonActionPerformed

    /**
     * Fills Doc Id To from the document lookup.
     */
    private void docIdToButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_docIdToButtonActionPerformed
        doDocIdToButtonActionPerformed();
    }//GEN-LAST:event_docIdToButtonActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup buttonGroup;
    public javax.swing.JPanel buttonPanel;
    public javax.swing.JLabel custIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton custIdLovButton;
    public javax.swing.JTextField custIdTextField;
    public javax.swing.JTextField custNameTextField;
    public org.jdesktop.swingx.JXDatePicker dateFromDatePicker;
    public javax.swing.JLabel dateFromLabel;
    public org.jdesktop.swingx.JXDatePicker dateToDatePicker;
    public javax.swing.JLabel dateToLabel;
    public javax.swing.JLabel deptIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton deptIdLovButton;
    public javax.swing.JTextField deptIdTextField;
    public javax.swing.JTextField deptNameTextField;
    public javax.swing.JButton docIdFromButton;
    public javax.swing.JLabel docIdFromLabel;
    public javax.swing.JTextField docIdFromTextField;
    public javax.swing.JButton docIdToButton;
    public javax.swing.JLabel docIdToLabel;
    public javax.swing.JTextField docIdToTextField;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel dualLabel3;
    public javax.swing.JLabel dualLabel4;
    public com.solrolin.epbdtm.util.EpbTableToolBar enqsoEpbTableToolBar;
    public javax.swing.JPanel enqsoPanel;
    public javax.swing.JScrollPane enqsoScrollPane;
    /**
     * The result table; its model becomes an EpbTableModel in postInit, and every row handler
     * casts it that way.
     */
    public javax.swing.JTable enqsoTable;
    public javax.swing.JButton exitButton;
    public com.solrolin.epblovext.ui.GeneralLovButton locIdLovButton;
    public javax.swing.JTextField locIdTextField;
    public javax.swing.JTextField locNameTextField;
    public javax.swing.JLabel locationLabel;
    public javax.swing.JPanel lowerPanel;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JLabel projIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton projIdLovButton;
    public javax.swing.JTextField projIdTextField;
    public javax.swing.JTextField projNameTextField;
    public javax.swing.JButton queryButton;
    private javax.swing.JPanel queryJPanel;
    private javax.swing.JScrollPane queryJScrollPane;
    public javax.swing.JPanel queryPanel;
    /**
     * The collector buttons are private, unlike most widgets here; setupListeners and the query
     * read them.
     */
    private com.solrolin.epblovext.ui.GeneralCollectorButton salescat1IdCollectorButton;
    public javax.swing.JLabel salescat1IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton salescat1IdLovButton;
    public javax.swing.JTextField salescat1IdTextField;
    public javax.swing.JTextField salescat1NameTextField;
    private com.solrolin.epblovext.ui.GeneralCollectorButton salescat2IdCollectorButton;
    public javax.swing.JLabel salescat2IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton salescat2IdLovButton;
    public javax.swing.JTextField salescat2IdTextField;
    public javax.swing.JTextField salescat2NameTextField;
    private com.solrolin.epblovext.ui.GeneralCollectorButton salescat3IdCollectorButton;
    public javax.swing.JLabel salescat3IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton salescat3IdLovButton;
    public javax.swing.JTextField salescat3IdTextField;
    public javax.swing.JTextField salescat3NameTextField;
    private com.solrolin.epblovext.ui.GeneralCollectorButton saletypeIdCollectorButton;
    public javax.swing.JLabel saletypeIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton saletypeIdLovButton;
    public javax.swing.JTextField saletypeIdTextField;
    public javax.swing.JTextField saletypeNameTextField;
    public javax.swing.JCheckBox selectionCheckBox;
    public javax.swing.JLabel statusFlgLabel;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox statusFlgSystemConstantComboBox;
    public javax.swing.JComboBox<String> stkId2ComboBox;
    public javax.swing.JLabel stkId2Label;
    public com.solrolin.epblovext.ui.GeneralLovButton stkId2LovButton;
    public javax.swing.JTextField stkId2TextField;
    public javax.swing.JComboBox<String> stkIdComboBox;
    public javax.swing.JLabel stkIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton stkIdLovButton;
    public javax.swing.JTextField stkIdTextField;
    public javax.swing.JTextField stkName2TextField;
    public javax.swing.JTextField stkNameTextField;
    public javax.swing.JLabel storeIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton storeIdLovButton;
    public javax.swing.JTextField storeIdTextField;
    public javax.swing.JTextField storeNameTextField;
    /**
     * Toggled only by setButtonEnable.
     */
    public javax.swing.JButton transferButton;
    public javax.swing.JSplitPane verticalSplitPane;
    /**
     * Holds the READ bindings from id fields to name fields; bound once at the end of
     * initComponents.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
