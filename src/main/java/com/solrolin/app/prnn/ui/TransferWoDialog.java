/*
 * Presents a modal dialog that lets the user query work-order material rows, tick some of them,
 * and append them as new lines to the PR header passed in by the caller. Construction runs in a
 * fixed order: preInit fills the home settings, initComponents builds the widgets and the
 * supplier-name bindings, and postInit swaps in the framework table model and wires its renderers,
 * listeners and default filters. Query assembles a filtered, sorted select over ENQWOMAT and loads
 * it into that model; when the load finishes, listeners reset every CHK_FLG to false and re-enable
 * Transfer. Transfer turns each checked row into a Prline, using stock master, PLU, store and
 * supplier defaults, and numbers the lines after the header's current maximum. It then merges the
 * header and lines in one transaction, and the cancelled flag tells the caller whether that commit
 * happened.
 */
package com.solrolin.app.prnn.ui;

import com.bririren.pst.entity.Prline;
import com.bririren.pst.entity.Prmas;
import com.bririren.pst.entity.Prref;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbett.util.GetSuppInfo;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Serves both as a framework application, with app code PRNN, and as a modal dialog. The caller
 * passes the home settings and a PR header, blocks until the dialog closes, and then asks
 * isCancelled whether any lines were committed.
 */
public class TransferWoDialog extends javax.swing.JDialog implements EpbApplication {

    public final static String MSG_ID_1 = "Content is not valid";
    public final static String MSG_ID_2 = "Are you sure to purge the content in this table";
    public final static String MSG_ID_5 = "pluId is null.";
    public final static String MSG_ID_6 = "No vaild pluId:";
    public final static String MSG_ID_7 = "Please select a record";

    /**
     * preInit stores this value as the home app code, and registerParameter then passes it to the
     * table model as APP_CODE. Changing it therefore changes both the stored app code and the
     * query parameter.
     */
    @Override
    public String getAppCode() {
        return "PRNN";
    }

    /**
     * The framework's parameter map is ignored. The only inputs this dialog uses are the
     * constructor's home variable and PR header.
     */
    @Override
    public void setParameters(Map<String, Object> params) {
    }

    /**
     * The home settings are fixed once by preInit during construction. This hook leaves them as
     * they are, so a home variable offered later has no effect.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable ahv) {
    }

    /**
     * The dialog is its own view, so the framework shows this JDialog directly.
     */
    @Override
    public Container getApplicationView() {
        return (this);
    }

    /**
     * No output map is produced. A caller learns the result only through isCancelled after the
     * modal dialog returns.
     */
    @Override
    public Map<String, Object> getOutputs() {
        return (null);
    }

    /**
     * When no home variable is passed, charset, location, org and user come from the shared
     * session objects. The app code is always set to PRNN. This must run before postInit, because
     * postInit reads these values.
     */
    private void preInit(ApplicationHomeVariable ahv) {
        // A null argument is the signal to use the shared session. Otherwise the four values are
        // read once from the passed object into this dialog's own home variable.
        if (ahv == null) {
            applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            applicationHomeVariable.setHomeCharset(ahv.getHomeCharset());
            applicationHomeVariable.setHomeLocId(ahv.getHomeLocId());
            applicationHomeVariable.setHomeOrgId(ahv.getHomeOrgId());
            applicationHomeVariable.setHomeUserId(ahv.getHomeUserId());
        }
        // This runs after either branch, so the app code is PRNN whatever home variable was
        // passed.
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    /**
     * Sets up the online table model, its formatters and its listeners, then applies the home
     * settings to the lookup controls. setupListeners must run after the table model has been
     * replaced.
     */
    private void postInit() {
        try {
            // Three formatters are built once and shared across columns. The LineNumber one serves
            // REC_KEY, MAT_NO and LINE_REC_KEY, and the Date one serves DOC_DATE, START_DATE and
            // END_DATE.
            final FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            final FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            final FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);

            // The plain table model is replaced here by the framework model. The cast on the next
            // line depends on this step.
            EpbTableModel.intrudeTableWithOnlineDataModel(enqwoTable);
            final EpbTableModel enqwoEpbTableModel = (EpbTableModel)enqwoTable.getModel();
            // The toolbar is tied to the swapped-in model, so its actions work on the rows this
            // dialog queries.
            enqwoEpbTableToolBar.registerEpbTableModel(enqwoEpbTableModel);
            // The query parameters go onto the new model. Registering them on the placeholder
            // model that the swap replaced would not reach the queries.
            registerParameter(enqwoEpbTableModel);

            // STATUS_FLG and LINE_TYPE hold codes. They are shown through the system constants
            // defined for WOMAS.STATUS_FLG and WOLINE.LINE_TYPE, and the status filter combo box
            // reads the same WOMAS constants.
            enqwoEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("WOMAS", "STATUS_FLG"));
            enqwoEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("WOLINE", "LINE_TYPE"));
            enqwoEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            enqwoEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            enqwoEpbTableModel.registerRenderingConvertor("MAT_NO", lineNumberFormattingRenderingConvertor);
            enqwoEpbTableModel.registerRenderingConvertor("LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            enqwoEpbTableModel.registerRenderingConvertor("MAT_QTY", quantityFormattingRenderingConvertor);
            enqwoEpbTableModel.registerRenderingConvertor("START_DATE", dateFormattingRenderingConvertor);
            enqwoEpbTableModel.registerRenderingConvertor("END_DATE", dateFormattingRenderingConvertor);
            // CHK_FLG is the only editable column, and a check box is used to edit it.
            enqwoEpbTableModel.setColumnEditable("CHK_FLG", true);

            enqwoEpbTableModel.registerEditorComponent("CHK_FLG", new JCheckBox());
            // This listener does nothing. The listener that acts on edits is added in
            // setupListeners.
            enqwoTable.getDefaultEditor(Object.class).addCellEditorListener(new CellEditorListener() {
                @Override public void editingCanceled(ChangeEvent e) {
                }
                @Override public void editingStopped(ChangeEvent e) {
                }
            });

            // This data-model listener is registered here, earlier than the adapter added in
            // setupListeners. Only its work-done callback does anything.
            enqwoEpbTableModel.getDataModel().addDataModelListener(new DataModelListener() {
                @Override public void dataModelContentChanged(DataModelEvent dataModelEvent) {
                }
                @Override public void dataModelStructureChanged(DataModelEvent dataModelEvent) {
                }
                @Override public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
                }
                @Override public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                }
                // After every query, all rows come back unchecked. CHK_FLG is forced to false
                // because the query selects it as NULL, and the transfer loop reads this flag for
                // every row.
                @Override public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    try {
                        // Each row's mapping is changed and then written back with setRow, so the
                        // table model itself holds the new false value. This is not just an edit
                        // to a detached map.
                        for (int i = 0; i < enqwoEpbTableModel.getRowCount(); i++) {
                            Map<String, Object> columnToValueMapping = enqwoEpbTableModel.getColumnToValueMapping(i);
                            columnToValueMapping.put("CHK_FLG", false);
                            enqwoEpbTableModel.setRow(i, columnToValueMapping);
                        }
                    } catch (Throwable t) {
                        // An exception ends the loop, so rows after the one that failed keep the
                        // value their query returned.
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });

            // The lookup controls get the home charset. Both supplier LOV buttons are also limited
            // to the home location and org, so the supplier lists match the ORG_ID filter used by
            // the query.
            statusFlgSystemConstantComboBox.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            suppId2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppId2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppId2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // The window title is set from the home variable, replacing the fixed title that
            // initComponents set.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.setCustomizedColumnControl(null);
            // setupListeners runs here, after the model swap and after the CHK_FLG editor and the
            // first data-model listener are registered.
            setupListeners();
            // Per-user UI properties are applied after every control has been configured above, so
            // they see the finished dialog.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            // Both date bounds start at today, so the first query covers only today's work orders.
            dateFromDatePicker.setDate(new Date());
            dateToDatePicker.setDate(new Date());
            // The status filter opens preset to 'E'.
            statusFlgSystemConstantComboBox.setSelectedItem(new Character('E'));

            // The split pane is customized last, after the date and status defaults are in place.
            EpbApplicationUtility.customizeSplitPane(verticalSplitPane);
        } catch (Throwable t) {
            // A failure at any step is logged and shown, and construction still continues. Steps
            // after the one that failed are simply not applied, so the dialog can open only partly
            // configured.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * These values are registered as parameters of the table model for its queries.
     */
    private void registerParameter(EpbTableModel epbTableModel) {
        try {
            // The five keys are the names under which the model's queries receive these values.
            // Each value comes from the home variable, so preInit must already have run.
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable t) {
            // Errors here are logged and shown without stopping postInit, which goes on with the
            // renderers that follow.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Hooks the change-detecting cell editor listener to the table, and re-enables Transfer
     * whenever a query finishes or is cancelled.
     */
    private void setupListeners() {
        try {
            // The same default editor also received an empty listener in postInit. This one adds
            // the real change detection, routed through EnqwoTableCellEditorListener.
            enqwoTable.getDefaultEditor(Object.class).addCellEditorListener(enqwoTableCellEditorListener);

            // A DataModelAdapter is used so that only the cancel and done callbacks need
            // overriding. Both re-enable Transfer, which doQueryButtonActionPerformed disables
            // before it queries.
            DataModelListener enqsoDataModelListener = new DataModelAdapter() {
                @Override
                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                    setButtonEnable(true);
                }

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    setButtonEnable(true);
                }
            };
            ((EpbTableModel) enqwoTable.getModel()).getDataModel().addDataModelListener(enqsoDataModelListener);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doQueryButtonActionPerformed() {
        try {
            // The Transfer button is disabled while the query runs. The data model listener turns
            // it back on when the work finishes or is cancelled.
            setButtonEnable(false);
            // This cast needs the model that postInit swapped in. Before postInit the table holds
            // a plain DefaultTableModel and the cast would fail.
            EpbTableModel epbTableModel = (EpbTableModel) enqwoTable.getModel();
            // Rows from the previous query are removed before the new query runs.
            epbTableModel.cleanUp();

            // Eight filters are paired by position: column names, operators and values. ORG_ID and
            // STATUS_FLG are always "=". DOC_ID and SUPP_ID each take their operator from the matching combo box,
            // and DOC_DATE is bounded by ">=" and "<=". Results are sorted by DOC_DATE, DOC_ID and
            // MAT_NO, all ascending. CHK_FLG is selected as NULL so the table has a check column.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "ENQWOMAT", new String[]{
                        "NULL AS CHK_FLG",
                        "DOC_DATE","DOC_ID",
                        "MAT_NO","STK_ID_MAT","STKATTR1","STKATTR2","STKATTR3","STKATTR4","STKATTR5","LINE_TYPE","MAT_QTY",
                        "STATUS_FLG",
                        "USER_ID","EMP_ID","WO_TYPE","DESCRIPTION",
                        "START_DATE","DUE_DATE","COMPLETE_DATE","LEAD_TIME",
                        "STORE_ID","DEPT_ID","PROJ_ID","STK_ID","ROUTE_ID",
                        "PLAN_QTY","FINISH_QTY","BAD_QTY","SUPP_ID","SUPP_NAME","SRC_APP_CODE","SRC_LOC_ID","SRC_REC_KEY","SRC_ITEM_REC_KEY",
                        "SRC_CUST_ID","REF1","REF2","REF3","REF4","REMARK",
                        "LINE_REC_KEY","SHRINK_QTY","ADJ_QTY","ISSUE_QTY","RETURN_QTY","OVER_ISSUE_RATE","LINE_DUE_DATE","LINE_REF1","LINE_REF2","LINE_REF3","LINE_REF4","LINE_REMARK",
                        "REC_KEY",
                        "ORG_ID","LOC_ID"},
                    new String[]{"ORG_ID","DOC_ID","DOC_ID","DOC_DATE","DOC_DATE","SUPP_ID","SUPP_ID","STATUS_FLG"},
                    new String[]{"=", docIdComboBox.getSelectedItem().toString(), docId2ComboBox.getSelectedItem().toString(), ">=", "<=", suppIdComboBox.getSelectedItem().toString(), suppId2ComboBox.getSelectedItem().toString(), "="},
                    new Object[]{
                        applicationHomeVariable.getHomeOrgId(),
                        docIdTextField.getText(),docId2TextField.getText(),
                        dateFromDatePicker.getDate(),dateToDatePicker.getDate(),
                        suppIdTextField.getText(), suppId2TextField.getText(),
                        statusFlgSystemConstantComboBox.getSelectedItem()
                    },
                    null,
                    null,
                    new String[]{"DOC_DATE","DOC_ID","MAT_NO"},
                    new boolean[]{true,true,true});

// The assembled SQL is printed to standard output each time before it runs.
System.out.println("----sql:" + sql);

            // The query runs through the model. When it finishes, the data-model listeners reset
            // CHK_FLG on every row and turn Transfer back on.
            epbTableModel.query(sql);
        } catch (Throwable t) {
            // A failure while building or starting the query is logged and shown, and the table
            // stays empty after the cleanUp above.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Builds PR lines from the checked work-order material rows, appends them to the current PR
     * header and commits everything in one transaction. isCancelled then reports false only after
     * a successful commit.
     */
    private void doTransferButtonActionPerformed() {
        // The outer try catches anything thrown outside the inner try, including from its catch
        // and finally blocks and from dispose.
        try {
            // Both resources are declared before the inner try so that the finally block can pass
            // them to release. release ignores a null value.
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                // The connection comes from the framework engine and belongs to this method. The
                // finally block closes it on every path, early returns included.
                adHocConnection = Engine.getAdHocConnection();
                // Without a connection the method returns before doing any work, and cancelled is
                // set so the caller sees that nothing was written.
                if (adHocConnection == null) {
                    cancelled = true;
                    return;
                }
                // Auto-commit is switched off so the header and all new lines are committed
                // together, or not at all.
                adHocConnection.setAutoCommit(false);

                // These lists only collect beans. Nothing reaches the database until the single
                // merge call after the loop.
                List<Object> entitiesToMerge = new ArrayList();
                List<Prline> prlines = new ArrayList();
                List<Prref> prrefs = new ArrayList();

                // Every new line is tied to the PR header passed to the constructor, through both
                // MAIN_REC_KEY and MAS_REC_KEY.
                BigInteger recKey = prmas.getRecKey().toBigInteger();
                // The org and location are used for the supplier lookup, and the org is also used
                // for the currency and rate lookups.
                String orgId = applicationHomeVariable.getHomeOrgId();
                String locId = applicationHomeVariable.getHomeLocId();
                // This reads the current maximum once, before the loop. Numbering below is
                // relative to that snapshot, so lines added to the same header by something else
                // during the loop are not counted.
                Integer maxLineNo = getMaxLineNo().intValue();
                // count grows only when a row actually produces a line. Added to maxLineNo, it
                // gives each new LINE_NO.
                Integer count = 0;

                // The rows are read from the table the user ticked, in table order. New line
                // numbers therefore follow the table's DOC_DATE, DOC_ID and MAT_NO sort.
                EpbTableModel poslineEpbTableModel = (EpbTableModel) enqwoTable.getModel();
                for (int i = 0; i < poslineEpbTableModel.getRowCount(); i++) {
                    Map<String, Object> columnToValueMapping = poslineEpbTableModel.getColumnToValueMapping(i);
                    // Every row must carry a Boolean CHK_FLG here, because it is unboxed directly.
                    // The work-done listener sets false on each loaded row, and Select All sets
                    // true or false, so this holds after a query.
                    Object chkFlg = columnToValueMapping.get("CHK_FLG");
                    Boolean checked = (Boolean)chkFlg;
                    if(checked) {
                        // A missing STK_ID_MAT becomes "", and such a row is passed over by the
                        // stock-id test below.
                        String stkId = columnToValueMapping.get("STK_ID_MAT") == null ? "" : (String) columnToValueMapping.get("STK_ID_MAT");
                        // A "*" attribute is treated the same as a missing one and becomes "". The
                        // PLU lookup and the stored STKATTR values therefore never see the
                        // wildcard.
                        String stkAttr1 = columnToValueMapping.get("STKATTR1") == null ? "" : "*".equals((String) columnToValueMapping.get("STKATTR1")) ? "" : (String) columnToValueMapping.get("STKATTR1");
                        String stkAttr2 = columnToValueMapping.get("STKATTR2") == null ? "" : "*".equals((String) columnToValueMapping.get("STKATTR2")) ? "" : (String) columnToValueMapping.get("STKATTR2");
                        String stkAttr3 = columnToValueMapping.get("STKATTR3") == null ? "" : "*".equals((String) columnToValueMapping.get("STKATTR3")) ? "" : (String) columnToValueMapping.get("STKATTR3");
                        String stkAttr4 = columnToValueMapping.get("STKATTR4") == null ? "" : "*".equals((String) columnToValueMapping.get("STKATTR4")) ? "" : (String) columnToValueMapping.get("STKATTR4");
                        String stkAttr5 = columnToValueMapping.get("STKATTR5") == null ? "" : "*".equals((String) columnToValueMapping.get("STKATTR5")) ? "" : (String) columnToValueMapping.get("STKATTR5");
                        // A missing MAT_QTY becomes zero. The same quantity fills UOM_QTY and
                        // STK_QTY, because the UOM ratio is fixed at 1.
                        BigDecimal stkQty = columnToValueMapping.get("MAT_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("MAT_QTY");
                        // LINE_TYPE must be non-empty for a row that becomes a line, because its
                        // first character is taken further down.
                        String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "" : (String) columnToValueMapping.get("LINE_TYPE");
                        // A missing DOC_ID becomes "". The 32-character cut below then stores ""
                        // as the source document id.
                        String srcDocId = columnToValueMapping.get("DOC_ID") == null ? "" : (String) columnToValueMapping.get("DOC_ID");
                        String srcLocId = columnToValueMapping.get("LOC_ID") == null ? "" : (String) columnToValueMapping.get("LOC_ID");
                        String deptId = columnToValueMapping.get("DEPT_ID") == null ? "" : (String) columnToValueMapping.get("DEPT_ID");
                        String projId = columnToValueMapping.get("PROJ_ID") == null ? "" : (String) columnToValueMapping.get("PROJ_ID");
                        // Only rows that carry a material stock id become PR lines. A checked row
                        // with a blank STK_ID_MAT is passed over silently and does not consume a
                        // line number.
                        if(stkId != null && !"".equals(stkId)) {
                            // Both work-order keys are read as BigDecimal. They must not be null
                            // for a row that becomes a line, because they are converted with
                            // toBigInteger further down.
                            BigDecimal srcRecKey = (BigDecimal) columnToValueMapping.get("REC_KEY");
                            BigDecimal srcLineRecKey = (BigDecimal) columnToValueMapping.get("LINE_REC_KEY");
                            // The stock master may be missing. Each field taken from it below then
                            // falls back: text fields to null, unit weight to zero and volume to
                            // one.
                            Stkmas stkmas = getStkmas(stkId);
                            Prline prline = new Prline();
                            prline.setMainRecKey(recKey);
                            prline.setMasRecKey(recKey);
                            // negative key derived from the current time and the row index
                            BigDecimal itemRecKey = new BigDecimal(System.currentTimeMillis()).add(new BigDecimal(i + 1)).multiply(new BigDecimal("-1"));
                            // Example: at a clock reading of 1000 ms, row index 2 gives -(1000 +
                            // 3) = -1003. Rows with different indexes in the same run get
                            // different keys, because the index is part of the sum.
                            prline.setRecKey(itemRecKey);
                            // New lines continue after the highest LINE_NO already on this PR
                            // header. Only rows that actually produce a line advance the counter,
                            // so numbers stay consecutive even when checked rows are skipped.
                            // Example: with an existing maximum of 5 and three transferred rows,
                            // the new lines get 6, 7 and 8.
                            prline.setLineNo((new BigDecimal(maxLineNo + count + 1)));
                            count = count + 1;

                            // The PLU id is computed from the stock id and the five cleaned
                            // attributes, so a "*" attribute counts as blank in this lookup.
                            String pluId = EpPluallutl.getPluId(applicationHomeVariable, stkId, stkAttr1, stkAttr2, stkAttr3, stkAttr4, stkAttr5);
                            prline.setPluId(pluId);
                            prline.setStkId(stkId);
                            // Name and model come from the stock master and are null when it is
                            // missing.
                            prline.setName(stkmas == null ? null : stkmas.getName());
                            prline.setModel(stkmas == null ? null : stkmas.getModel());
                            // charAt(0) turns the stored code into the single character the line
                            // type holds. A LINE_TYPE of "" would throw here and roll back the
                            // whole transfer.
                            prline.setLineType(lineType.charAt(0));
                            prline.setStkattr1(stkAttr1);
                            prline.setStkattr2(stkAttr2);
                            prline.setStkattr3(stkAttr3);
                            prline.setStkattr4(stkAttr4);
                            prline.setStkattr5(stkAttr5);
                            prline.setUomQty(stkQty);
                            // Uom and UomId both take the stock master's UOM id, consistent with
                            // the ratio of 1 set on the next lines.
                            prline.setUom(stkmas == null ? null : stkmas.getUomId());
                            prline.setUomRatio(BigDecimal.ONE);
                            prline.setStkQty(stkQty);
                            prline.setUomId(stkmas == null ? null : stkmas.getUomId());
                            // Unit weight falls back to zero and volume to one when the stock
                            // master is missing. The unit weight UOM falls back to null.
                            prline.setUnitWeight(stkmas == null ? BigDecimal.ZERO : stkmas.getUnitWeight());
                            prline.setUnitWeightUom(stkmas == null ? null : stkmas.getUnitWeightUom());
                            prline.setVolumn(stkmas == null ? BigDecimal.ONE : stkmas.getVolumn());
                            // The five attribute ids come from the stock master, and all are null
                            // when it is missing.
                            prline.setStkattr1Id(stkmas == null ? null : stkmas.getStkattr1Id());
                            prline.setStkattr2Id(stkmas == null ? null : stkmas.getStkattr2Id());
                            prline.setStkattr3Id(stkmas == null ? null : stkmas.getStkattr3Id());
                            prline.setStkattr4Id(stkmas == null ? null : stkmas.getStkattr4Id());
                            prline.setStkattr5Id(stkmas == null ? null : stkmas.getStkattr5Id());
                            // The store comes from the default store set up for this stock id in
                            // the home settings, not from the work order's STORE_ID column.
                            String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkId);
                            prline.setStoreId(storeId);
                            // Supplier, currency and price defaults come from the supplier lookup
                            // for this stock id, dated at the PR header's document date. The full
                            // material quantity is passed as the quantity.
                            SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(orgId, locId, prmas.getDocDate(), stkId, stkQty, BigDecimal.ONE, stkQty, true);
                            // Without supplier information the line takes the fixed defaults in
                            // the else branch, and its supplier id and name are not set.
                            if (suppInfoBean != null) {
                                prline.setSuppId(suppInfoBean.getSuppId());
                                // The supplier name comes from a separate SUPPLIER lookup in the
                                // home org. getSupplier gives null for a blank id, which leaves
                                // the name null.
                                Supplier supplier = getSupplier(suppInfoBean.getSuppId());
                                prline.setSuppName(supplier == null ? null : supplier.getName());
                                // When the supplier source gives no currency, the organisation's
                                // home currency is used. When no rate is found for that currency
                                // and date, the rate falls back to 1.
                                String currId = suppInfoBean.getCurrId() == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : suppInfoBean.getCurrId();
                                prline.setCurrId(currId);
                                BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, prmas.getDocDate());
                                prline.setCurrRate(currRate == null ? BigDecimal.ONE : currRate);
                                // List price and net price are taken from the supplier information
                                // as given, without conversion.
                                prline.setListPrice(suppInfoBean.getListPrice());
                                // An explicit discount text is used when it is present. Otherwise
                                // the text is built from the numeric discount; for example, a
                                // DiscNum of 10 gives "10%". When both are absent the text becomes
                                // "".
                                prline.setDiscChr(suppInfoBean.getDiscChr() == null || "".equals(suppInfoBean.getDiscChr()) ? suppInfoBean.getDiscNum() == null ? "" : suppInfoBean.getDiscNum() + "%" : suppInfoBean.getDiscChr());
                                prline.setDiscNum(suppInfoBean.getDiscNum());
                                prline.setNetPrice(suppInfoBean.getNetPrice());
                                // The price-book code and price are also copied from the supplier
                                // information.
                                prline.setPbCode(suppInfoBean.getPbCode());
                                prline.setPbPrice(suppInfoBean == null ? null : suppInfoBean.getPbPrice());
                            } else {
                                // Without supplier information, prices are zero, discount text and
                                // number use the system defaults, currency is the home currency at
                                // rate 1, and the price-book code is "" with price zero.
                                prline.setListPrice(BigDecimal.ZERO);
                                prline.setNetPrice(BigDecimal.ZERO);
                                prline.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
                                prline.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
                                prline.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
                                prline.setCurrRate(BigDecimal.ONE);
                                prline.setPbCode("");
                                prline.setPbPrice(BigDecimal.ZERO);
                            }
                            // Each line starts as fully outstanding: nothing confirmed, quoted or
                            // ordered, and not complete. The source code is fixed to "WON" so that
                            // the line can be traced back to the work order.
                            prline.setHandleType(new Character('A'));
                            prline.setConfirmUomQty(BigDecimal.ZERO);
                            prline.setCompleteFlg(new Character('N'));
                            prline.setRfqQty(BigDecimal.ZERO);
                            prline.setPoQty(BigDecimal.ZERO);
                            prline.setSrcCode("WON");
                            // Only the first 32 characters are kept, so the substring below never
                            // goes past the end of the id.
                            int length;
                            // SRC_DOC_ID keeps at most the first 32 characters of the work-order
                            // DOC_ID. Example: a 40-character id is stored as its first 32
                            // characters, while a 10-character id is stored whole.
                            if (srcDocId.length() > 32) {
                                length = 32;
                            } else {
                                length = srcDocId.length();
                            }
                            prline.setSrcDocId(srcDocId.substring(0,length));
                            // SRC_LOC_ID is the work-order row's own LOC_ID. It can differ from
                            // the home location that was used for the supplier lookup.
                            prline.setSrcLocId(srcLocId);
                            // The work-order header key and line key are both required here,
                            // because toBigInteger is called on them directly. The line key is
                            // also written as ORI_REC_KEY.
                            prline.setSrcRecKey(srcRecKey.toBigInteger());
                            prline.setSrcLineRecKey(srcLineRecKey.toBigInteger());
                            prline.setOriRecKey(srcLineRecKey.toBigInteger());
                            // Project and department are copied from the work-order row, and each
                            // is "" when missing.
                            prline.setProjId(projId);
                            prline.setDeptId(deptId);
                            // The line is only collected at this point. Because the merge happens
                            // after the loop, an exception on any row leaves nothing stored for
                            // any row.
                            prlines.add(prline);
                        }
                    }
                }

                // When no checked row produced a line, nothing is written and the dialog stays
                // open with cancelled set to true.
                if (prlines == null || prlines.isEmpty()) {
                    cancelled = true;
                    return;
                }

                // The header goes first in the merge list, followed by the lines and then any
                // references. prrefs is never filled in this method, so in practice only the
                // header and its lines are written.
                entitiesToMerge.add(prmas);
                entitiesToMerge.addAll(prlines);
                if(prrefs.size()>0)
                {
                    entitiesToMerge.addAll(prrefs);
                }

                // The merge runs on the ad-hoc connection with auto-commit off. Only a successful
                // merge followed by commit clears the cancelled flag. A failed merge is rolled back,
                // and the connection is then closed in the finally block.
                if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge, adHocConnection)) {
                    // The rollback undoes any partial work the merge did on this connection, and
                    // cancelled tells the caller that nothing was committed.
                    adHocConnection.rollback();
                    cancelled = true;
                    return;
                }
                // The dialog is disposed only after a commit. Every early return skips dispose, so
                // the dialog stays open for another attempt.
                adHocConnection.commit();
                // This is the only place that clears cancelled, and it follows a successful
                // commit.
                cancelled = false;
            } catch (Throwable ex) {
                // Any exception from the connection setup, the row loop or the merge is logged and
                // shown. The transaction is then rolled back and the dialog stays open.
                Logger.getLogger(TransferDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                adHocConnection.rollback();
                cancelled = true;
                return;
            } finally {
                // The finally block runs after every inner return and after the catch, so the
                // connection is closed before dispose and on each early exit.
                release(preparedStatement);
                release(adHocConnection);
            }
            dispose();
        } catch (Throwable t) {
            // This outer catch also covers failures in the inner catch and in dispose, and reports
            // them the same way.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Returns null for a blank supplier id or a blank home org, without querying. Errors are shown
     * to the user and also give null.
     */
    private Supplier getSupplier(String suppId) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (suppId == null || "".equals(suppId) || orgId == null || "".equals(orgId)) {
                return null;
            }
            // The placeholders take orgId first and suppId second, in the order of the list. The
            // helper returns a single bean or null.
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER "
                    + "WHERE ORG_ID = ? AND SUPP_ID = ? ", Arrays.asList(new Object[]{orgId, suppId}));
            if (supplier == null) {
                return null;
            } else {
                return supplier;
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * STKMAS rows are matched when their ORG_ID is empty or null, equals the home org, or equals
     * that org's master org from EP_ORG. A blank id returns null without querying. Errors are
     * shown to the user and also give null.
     */
    private Stkmas getStkmas(String stkmasId) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (stkmasId == null || "".equals(stkmasId)) {
                return null;
            }
            // orgId appears twice in the list because the first two placeholders both take the
            // home org. The third takes the stock id.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS "
                    + "WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID = ? ", Arrays.asList(new Object[]{orgId, orgId, stkmasId}));
            if (stkmas == null) {
                return null;
            } else {
                return stkmas;
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * Gives zero when the header has no lines yet (MAX returns NULL) and also when the query
     * fails. In both cases numbering starts at 1.
     */
    private BigDecimal getMaxLineNo() {
        try {

            Vector vector = EpbApplicationUtility.getSingleResult("SELECT MAX(LINE_NO) FROM PRLINE WHERE MAS_REC_KEY = ? ", Arrays.asList(new Object[]{prmas.getRecKey()}));
            // The single column comes back as the first vector element. The caller turns it into
            // an int with intValue.
            BigDecimal maxLineNo = vector.get(0) == null ? BigDecimal.ZERO : (BigDecimal)vector.get(0);
            return maxLineNo;
        } catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Closes a Statement, ResultSet or Connection. Null and other types are ignored. A failure
     * while closing is logged and shown, but never thrown.
     */
    private void release(Object resource) {
        try {
            // The type checks run in order. A resource that is none of the three types is left
            // untouched.
            if (resource instanceof Statement) {
                ((Statement) resource).close();
            } else if (resource instanceof ResultSet) {
                ((ResultSet) resource).close();
            } else if (resource instanceof Connection) {
                ((Connection) resource).close();
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Only Transfer is switched. Query, Exit and Select All stay usable while a query runs.
     */
    private void setButtonEnable(boolean value) {
        transferButton.setEnabled(value);
    }

    /**
     * Field initializers run before the constructor body, so this object already exists when
     * preInit fills it. It is never replaced afterwards.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * The PR header from the caller. Transfer reads its key and document date, getMaxLineNo reads
     * its key, and the header itself is the first entity merged.
     */
    private Prmas prmas;
    /**
     * Starts true, so closing the dialog in any way other than a committed transfer reports
     * cancelled.
     */
    private boolean cancelled = true;
    /**
     * One listener instance is created with the dialog. setupListeners adds it to the table's
     * default editor.
     */
    private final EnqwoTableCellEditorListener enqwoTableCellEditorListener = new EnqwoTableCellEditorListener();
    private final class EnqwoTableCellEditorListener implements CellEditorListener {
        @Override public void editingStopped(ChangeEvent e) {
            try {
                // The event source must be an EpbCellEditor, which supplies the model, the row,
                // the column name and the value before editing.
                EpbCellEditor epbCellEditor = (EpbCellEditor)e.getSource();
                EpbTableModel epbTableModel = epbCellEditor.getEpbTableModel();
                final int row = epbCellEditor.getEditingRow();
                String columnName  = epbCellEditor.getEditingColumnName();
                Object originalValue = epbCellEditor.getOriginalValue();
                Object editedValue  = epbCellEditor.getCellEditorValue();
                // The row's current mapping is read before the comparison and passed on to
                // columnUpdated along with the edited value.
                Map<String, Object> currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(row);
                // columnUpdated is called only when the value really changes: null to a value, a
                // value to null, or two values that are not equal. Re-committing the same value
                // has no effect.
                if ( (originalValue == null && editedValue != null) || (originalValue != null && editedValue == null) || ((originalValue != null && editedValue != null) && (!originalValue.equals(editedValue))) ) {
                    columnUpdated(row, columnName, editedValue, currentColumnToValueMapping);
                }
            } catch (Throwable t) {
                // A failure while handling an edit is logged and shown, and the edit itself is
                // left as the editor committed it.
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
        @Override public void editingCanceled(ChangeEvent e) {
        }
    }

    /**
     * CHK_FLG edits are detected here, but no action is taken for them.
     */
    private void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        if("CHK_FLG".equals(columnName)) {
        }
    }

    /**
     * Applies the "Select All" state to every row currently loaded. Rows loaded by a later query
     * are reset to unchecked by the work-done listener.
     */
    private void doSelectionCheckBoxActionPerformed() {
        try {
            // The check box state at the moment of the click is applied. Ticking single rows
            // afterwards does not change the check box.
            boolean checked = selectionCheckBox.isSelected();
            EpbTableModel epbTableModel = (EpbTableModel) enqwoTable.getModel();
            // Every loaded row is rewritten, including rows whose flag already matches.
            for(int i = 0; i < epbTableModel.getRowCount(); i++)
            {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                columnToValueMapping.put("CHK_FLG", checked);
                epbTableModel.setRow(i, columnToValueMapping);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Exit empties the table model, marks the dialog cancelled and closes it. A caller therefore
     * sees cancelled even after an earlier failed transfer attempt.
     */
    private void doExitButtonActionPerformed() {
        try {
            ((EpbTableModel) enqwoTable.getModel()).cleanUp();
            // Closing through Exit always reports the dialog as cancelled.
            cancelled = true;
            dispose();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * The PR header must be set before initComponents and postInit run. The dialog is modal, so
     * the caller blocks until it closes and can then call isCancelled.
     */
    public TransferWoDialog(ApplicationHomeVariable ahv, Prmas p) {
        // The dialog is owned by the shared shell frame and is modal from construction.
        // initComponents sets modal again, which keeps the same value.
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(ahv);
        prmas = p;
        // initComponents creates every widget that postInit touches, so it must run between
        // setting prmas and postInit.
        initComponents();
        postInit();
    }

    /**
     * Starts as true. It becomes false only after a committed transfer.
     */
    public boolean isCancelled() {
        return (cancelled);
    }

    private void initComponents() {
        // The binding group is created first so that both supplier-name bindings can be added to
        // it as they are built, before bind is called at the end.
        bindingGroup = new BindingGroup();

        buttonGroup = new ButtonGroup();
        mainPanel = new JPanel();
        verticalSplitPane = new JSplitPane();
        queryPanel = new JPanel();
        queryJScrollPane = new JScrollPane();
        queryJPanel = new JPanel();
        dualLabel1 = new JLabel();
        dualLabel2 = new JLabel();
        queryButton = new JButton();

        dateFromLabel = new JLabel();
        dateFromDatePicker = new JXDatePicker();
        dateToLabel = new JLabel();
        dateToDatePicker = new JXDatePicker();

        suppIdLabel = new JLabel();
        suppId2Label = new JLabel();
        suppId2ComboBox = new JComboBox<String>();
        suppIdComboBox = new JComboBox<String>();
        suppIdTextField = new JTextField();
        suppId2TextField = new JTextField();
        suppName2TextField = new JTextField();
        suppNameTextField = new JTextField();
        suppIdLovButton = new GeneralLovButton();
        suppId2LovButton = new GeneralLovButton();

        docId2Label = new JLabel();
        docIdLabel = new JLabel();
        docId2TextField = new JTextField();
        docIdTextField = new JTextField();
        docId2ComboBox = new JComboBox<String>();
        docIdComboBox = new JComboBox<String>();

        statusFlgLabel = new JLabel();
        statusFlgSystemConstantComboBox = new GeneralSystemConstantComboBox();

        lowerPanel = new JPanel();
        enqwoPanel = new JPanel();
        enqwoEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        enqwoScrollPane = new JScrollPane();
        enqwoTable = new JTable();
        buttonPanel = new JPanel();
        dualLabel3 = new JLabel();
        transferButton = new JButton();
        exitButton1 = new JButton();
        dualLabel4 = new JLabel();
        selectionCheckBox = new JCheckBox();


        // The window close button goes through formWindowClosing, which disposes the dialog
        // without changing cancelled.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // This fixed title is replaced in postInit by the title built from the home variable.
        setTitle("Transfer From Work Order");
        setModal(true);
        addWindowListener(new java.awt.event.WindowAdapter() {

            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        verticalSplitPane.setBorder(null);
        // A divider at 110 matches the query panel's default height of 110 set in its layout
        // further down.
        verticalSplitPane.setDividerLocation(110);
        verticalSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        queryJPanel.setPreferredSize(new java.awt.Dimension(760, 50));

        dualLabel1.setName("dualLabel1"); // NOI18N

        queryButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        // The icon is loaded from a classpath resource next to this package's UI classes.
        queryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/query.gif"))); // NOI18N
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new java.awt.Dimension(23, 23));
        queryButton.setMinimumSize(new java.awt.Dimension(23, 23));
        queryButton.setName("queryButton"); // NOI18N
        queryButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // Each button listener forwards to a method that catches and shows its own errors.
        queryButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        dateFromLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dateFromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateFromLabel.setText("Date From:");
        dateFromLabel.setName("dateFromLabel"); // NOI18N

        dateFromDatePicker.setName("dateFromDatePicker"); // NOI18N

        dateToLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dateToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateToLabel.setText("Date To:");
        dateToLabel.setName("dateToLabel"); // NOI18N

        dateToDatePicker.setName("dateToDatePicker"); // NOI18N

        suppIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        suppIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        suppIdLabel.setText("Supp Id:");
        suppIdLabel.setName("suppIdLabel"); // NOI18N

        suppId2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        suppId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        suppId2Label.setText("Supp Id:");
        suppId2Label.setName("statusFlgLabel"); // NOI18N

        // The items are "=", ">=", "<=" and "LIKE", and index 2 selects "<=". The second supplier
        // filter therefore starts as an upper bound.
        suppId2ComboBox.setModel(new DefaultComboBoxModel<String>(new String[]{"=", ">=", "<=", "LIKE"}));
        suppId2ComboBox.setSelectedIndex(2);
        suppId2ComboBox.setName("suppId2ComboBox"); // NOI18N

        // These items are in a different order: "<=", "=" and ">=", with no LIKE. Index 1 selects
        // "=", so the first supplier filter starts as an equality test.
        suppIdComboBox.setModel(new DefaultComboBoxModel<String>(new String[]{"<=","=",">="}));
        suppIdComboBox.setSelectedIndex(1);
        suppIdComboBox.setName("suppIdComboBox"); // NOI18N

        suppIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        suppIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        suppIdTextField.setName("docId2TextField"); // NOI18N
        suppIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));


        suppId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        suppId2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        suppId2TextField.setName("docId2TextField"); // NOI18N
        suppId2TextField.setPreferredSize(new java.awt.Dimension(6, 23));

        suppName2TextField.setEditable(false);
        suppName2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        suppName2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        suppName2TextField.setName("docId2TextField"); // NOI18N
        suppName2TextField.setPreferredSize(new java.awt.Dimension(6, 23));

        // The supplier name field follows the id field, read-only, and is looked up within the
        // home org only.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, suppId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), suppName2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter turns the typed supplier id into the supplier's name. The refresh hook
        // adds an orgId condition that reads the home org each time it runs, so names come only
        // from the home org.
        binding.setConverter(new PostQueryConverter("Supplier", "suppId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(
                    new String[]{
                        "orgId"
                    });
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(
                    new Object[]{
                        applicationHomeVariable.getHomeOrgId()
                    });
            }
        });
        bindingGroup.addBinding(binding);


        suppNameTextField.setEditable(false);
        suppNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        suppNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        suppNameTextField.setName("docId2TextField"); // NOI18N
        suppNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        // The same binding and org restriction are applied to the first supplier id and name pair.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, suppIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), suppNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Supplier", "suppId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(
                    new String[]{
                        "orgId"
                    });
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(
                    new Object[]{
                        applicationHomeVariable.getHomeOrgId()
                    });
            }
        });
        bindingGroup.addBinding(binding);

        suppIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png"))); // NOI18N
        // Both LOV buttons open the SUPPLIER list and write the chosen value into their id field.
        // That write then updates the bound name field.
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);

        suppId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/prnn/ui/resources/zoom.png"))); // NOI18N
        suppId2LovButton.setSpecifiedLovId("SUPPLIER");
        suppId2LovButton.setTextFieldForValueAtPosition1(suppId2TextField);

        docId2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docId2Label.setText("Doc Id:");
        docId2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        docId2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        docId2Label.setName("stkId2Label"); // NOI18N
        docId2Label.setPreferredSize(new java.awt.Dimension(80, 23));

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Doc Id:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("stkIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        docId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docId2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        docId2TextField.setName("stkId2TextField"); // NOI18N
        docId2TextField.setPreferredSize(new java.awt.Dimension(6, 23));

        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        docIdTextField.setName("stkIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));


        // No index is set, so the combo box model's first item is selected. That makes the second
        // doc id filter "<=", while the first doc id filter below starts at "=".
        docId2ComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{"<=", "=", ">=", "LIKE"}));
        docId2ComboBox.setName("stkId2ComboBox"); // NOI18N

        docIdComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{"=", ">=", "<=", "LIKE"}));
        docIdComboBox.setName("stkIdComboBox"); // NOI18N


        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N

        statusFlgSystemConstantComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // The combo box reads the STATUS_FLG constants of WOMAS, the same set the table's renderer
        // uses, so the 'E' preset in postInit picks an item from it.
        statusFlgSystemConstantComboBox.setSpecifiedColName("STATUS_FLG");
        statusFlgSystemConstantComboBox.setSpecifiedTableName("WOMAS");


        // Horizontally, the doc id rows and the date rows share the left column, the Query button
        // follows, and the supplier rows with their name fields and LOV buttons sit to the right,
        // above the status combo box.
        javax.swing.GroupLayout queryJPanelLayout = new javax.swing.GroupLayout(queryJPanel);
        queryJPanel.setLayout(queryJPanelLayout);
        queryJPanelLayout.setHorizontalGroup(
            queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, queryJPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(dualLabel2, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 778, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, queryJPanelLayout.createSequentialGroup()
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(docId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(queryJPanelLayout.createSequentialGroup()
                                        .addComponent(docIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(queryJPanelLayout.createSequentialGroup()
                                        .addComponent(docId2ComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(docId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))))
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(dateFromLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(dateToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(dateFromDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(dateToDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))))
                        .addGap(2, 2, 2)
                        .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(suppId2Label, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(suppIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(queryJPanelLayout.createSequentialGroup()
                                        .addComponent(suppIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(suppIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(queryJPanelLayout.createSequentialGroup()
                                        .addComponent(suppId2ComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(suppId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addGap(2, 2, 2)
                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(suppName2TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(suppNameTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(suppId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(suppIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(statusFlgSystemConstantComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 152, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(54, 54, 54)))
                .addContainerGap())
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, queryJPanelLayout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 778, Short.MAX_VALUE))
        );
        // Vertically, row one holds the first doc id, the first supplier and Query. Row two holds
        // the second doc id and the second supplier. The status and date-from controls follow,
        // then date-to.
        queryJPanelLayout.setVerticalGroup(
            queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(suppId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(suppName2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(suppId2ComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(suppId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(suppId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(docId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(docId2ComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(docId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        ))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(statusFlgSystemConstantComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(dateToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)

                .addComponent(dualLabel2)
                ));
		// The filter panel sits in a scroll pane, which scrolls it when the split pane's top part
		// is shorter than the panel's preferred height.
		queryJScrollPane.setViewportView(queryJPanel);

		javax.swing.GroupLayout queryPanelLayout = new javax.swing.GroupLayout(queryPanel);
		queryPanel.setLayout(queryPanelLayout);
		queryPanelLayout.setHorizontalGroup(
			queryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(queryPanelLayout.createSequentialGroup()
				.addComponent(queryJScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
				.addGap(0,0,0))
		);
		queryPanelLayout.setVerticalGroup(
			queryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, queryPanelLayout.createSequentialGroup()
				.addComponent(queryJScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE)
				.addGap(0,0,0))
		);
		// The filters go above the divider, and the result table and buttons go below it.
		verticalSplitPane.setTopComponent(queryPanel);

		lowerPanel.setBorder(BorderFactory.createEtchedBorder(0));
		lowerPanel.setName("middlePanel"); // NOI18N

		enqwoPanel.setPreferredSize(new java.awt.Dimension(14, 100));

		// This empty plain model is only a placeholder. postInit replaces it with the framework's
		// online model before any query runs.
		enqwoTable.setModel(new DefaultTableModel(
			new Object [][] {

			},
			new String [] {

			}
		));
		enqwoScrollPane.setViewportView(enqwoTable);

		javax.swing.GroupLayout enqwoPanelLayout = new javax.swing.GroupLayout(enqwoPanel);
		enqwoPanel.setLayout(enqwoPanelLayout);
		// The table toolbar sits above the scrolling result table, and both stretch to the panel's
		// width.
		enqwoPanelLayout.setHorizontalGroup(
			enqwoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(enqwoScrollPane, GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
			.addGroup(GroupLayout.Alignment.TRAILING,enqwoPanelLayout.createSequentialGroup()
				.addGap(0,0,0)
				.addComponent(enqwoEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE))
		);
		enqwoPanelLayout.setVerticalGroup(
			enqwoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(enqwoPanelLayout.createSequentialGroup()
				.addGap(0,0,0)
				.addComponent(enqwoEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0,0,0)
				.addComponent(enqwoScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 435, Short.MAX_VALUE))
		);

		buttonPanel.setBorder(BorderFactory.createEtchedBorder(0));
		buttonPanel.setName("upperPanel"); // NOI18N

		dualLabel3.setName("dualLabel1"); // NOI18N

		transferButton.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
		transferButton.setText("Transfer");
		transferButton.setMaximumSize(new java.awt.Dimension(100, 23));
		transferButton.setMinimumSize(new java.awt.Dimension(100, 23));
		transferButton.setPreferredSize(new java.awt.Dimension(100, 23));
		// Transfer starts enabled, and a query disables it only until the data model reports done
		// or cancelled.
		transferButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				transferButtonActionPerformed(evt);
			}
		});

		exitButton1.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
		exitButton1.setText("Exit");
		exitButton1.setMaximumSize(new java.awt.Dimension(80, 23));
		exitButton1.setMinimumSize(new java.awt.Dimension(80, 23));
		exitButton1.setPreferredSize(new java.awt.Dimension(80, 23));
		exitButton1.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				exitButton1ActionPerformed(evt);
			}
		});

		dualLabel4.setName("dualLabel2"); // NOI18N

        selectionCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        selectionCheckBox.setText("Select All");
        selectionCheckBox.setMaximumSize(new java.awt.Dimension(100, 23));
        selectionCheckBox.setMinimumSize(new java.awt.Dimension(100, 23));
        selectionCheckBox.setPreferredSize(new java.awt.Dimension(100, 23));
        // Select All acts once per click, on the rows loaded at that moment.
        selectionCheckBox.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                selectionCheckBoxActionPerformed(evt);
            }
        });

		javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
		buttonPanel.setLayout(buttonPanelLayout);
		// Select All sits on the left, a stretching gap pushes Transfer and Exit to the right
		// edge, and two spacer labels span the full width above and below.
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
				.addComponent(exitButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addContainerGap()
				)
		);
		buttonPanelLayout.setVerticalGroup(
			buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(buttonPanelLayout.createSequentialGroup()
                    .addComponent(dualLabel3)
				.addGap(4, 4, 4)
				.addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(exitButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(transferButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(selectionCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(5, 5, 5)
                .addComponent(dualLabel4)
				)
		);


		javax.swing.GroupLayout lowerPanelLayout = new javax.swing.GroupLayout(lowerPanel);
		lowerPanel.setLayout(lowerPanelLayout);
		lowerPanelLayout.setHorizontalGroup(
			lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(enqwoPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
			.addGroup(lowerPanelLayout.createSequentialGroup()
				.addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGap(0,0,0))
		);
		lowerPanelLayout.setVerticalGroup(
			lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(lowerPanelLayout.createSequentialGroup()
				.addComponent(enqwoPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 460, Short.MAX_VALUE)
                    .addGap(2, 2, 2)
                    .addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
		);
		// The lower part holds the result panel with the button panel under it, and the result
		// panel takes the extra height.
		verticalSplitPane.setBottomComponent(lowerPanel);
		lowerPanel.getAccessibleContext().setAccessibleParent(verticalSplitPane);

		javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
		mainPanel.setLayout(mainPanelLayout);
		mainPanelLayout.setHorizontalGroup(
			mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(mainPanelLayout.createSequentialGroup()
				.addGap(0,0,0)
				.addComponent(verticalSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
				.addGap(0,0,0))
		);
		mainPanelLayout.setVerticalGroup(
			mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(mainPanelLayout.createSequentialGroup()
				.addGap(0,0,0)
				.addComponent(verticalSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 615, Short.MAX_VALUE)
				.addGap(0,0,0))
		);

        // The content pane holds only mainPanel, which fills it in both directions.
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

        // The bindings take effect only after all of them have been added to the group.
        bindingGroup.bind();

        // pack sizes the dialog from the preferred sizes above, before postInit sets the dates and
        // the status default.
        pack();
    }

    /**
     * Unlike Exit, closing the window does not clean up the table model and does not set
     * cancelled.
     */
    private void formWindowClosing(WindowEvent evt) {
        dispose();
    }

    /**
     * These four handlers only forward to the matching do-methods, which hold the work and catch
     * their own errors.
     */
    private void queryButtonActionPerformed(ActionEvent evt) {
        doQueryButtonActionPerformed();
    }

    private void transferButtonActionPerformed(ActionEvent evt) {
        doTransferButtonActionPerformed();
    }

    private void exitButton1ActionPerformed(ActionEvent evt) {
        doExitButtonActionPerformed();
    }

    private void selectionCheckBoxActionPerformed(ActionEvent evt) {
        doSelectionCheckBoxActionPerformed();
    }

    private ButtonGroup buttonGroup;
    /**
     * The widgets are public fields, all assigned in initComponents during construction.
     */
    public JPanel buttonPanel;
    public JXDatePicker dateFromDatePicker;
    public JLabel dateFromLabel;
    public JXDatePicker dateToDatePicker;
    public JLabel dateToLabel;
    /**
     * The combo box fields are declared raw, while initComponents creates them as String combo
     * boxes. The query reads their selection through toString.
     */
    public JComboBox docId2ComboBox;
    public JLabel docId2Label;
    public JTextField docId2TextField;
    public JComboBox docIdComboBox;
    public JLabel docIdLabel;
    public JTextField docIdTextField;

    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public EpbTableToolBar enqwoEpbTableToolBar;
    public JPanel enqwoPanel;
    public JScrollPane enqwoScrollPane;
    public JTable enqwoTable;
    public JButton exitButton1;

    public JPanel lowerPanel;
    public JPanel mainPanel;
    public JButton queryButton;
    private JPanel queryJPanel;
    private JScrollPane queryJScrollPane;
    public JPanel queryPanel;

    public JCheckBox selectionCheckBox;
    public JLabel statusFlgLabel;
    public GeneralSystemConstantComboBox statusFlgSystemConstantComboBox;
    public JComboBox suppId2ComboBox;
    public JLabel suppId2Label;
    public GeneralLovButton suppId2LovButton;
    public JTextField suppId2TextField;
    public JComboBox suppIdComboBox;
    public JLabel suppIdLabel;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppName2TextField;
    public JTextField suppNameTextField;

    public JButton transferButton;

    public JSplitPane verticalSplitPane;

    /**
     * Holds both supplier-name bindings, which become active when initComponents calls bind.
     */
    private BindingGroup bindingGroup;
}
