/*
 * Shows a modal two-table dialog for turning pending purchase-request pool-log rows into purchase
 * orders for the home organisation. The upper table lists suppliers that still have unreferenced
 * rows with a positive confirmed quantity. The lower table lists those rows for the one selected
 * supplier. The constructor runs preInit, then initComponents, then postInit. postInit wires both
 * tables and then loads the suppliers; a selection listener reloads the items, and a data-model
 * listener recomputes the total amount. Generate checks tax ids, asks for confirmation, stamps
 * every qualifying row with one batch reference, pushes them remotely, and on success sets the
 * generated flag and closes the dialog.
 */
package com.solrolin.app.procurepr.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PrPoolLog;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Implements EpbApplication so the framework can ask it for its app code and view. It returns
 * itself as the view and takes no parameters or outputs.
 */
public class PrPoolLogDialog extends JDialog implements EpbApplication {

    /**
     * Private home context filled field by field in preInit. Every query, parameter and message
     * lookup in this dialog reads charset, org, location and user from here, not from the caller's
     * object.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Kept in a field so setupListeners registers this same instance on the supplier data model;
     * it keeps the total amount field in step with each supplier query.
     */
    private final SupplierTableDataModelListener supplierTableDataModelListener = new SupplierTableDataModelListener();
    /**
     * Stays false unless the remote push returns a positive response. It is the only result a
     * caller can read once the modal dialog has closed.
     */
    private boolean generated;

    /**
     * Each default text is paired with a message key of the same name ("MSG_ID_1" and so on) in
     * getMessage. Renaming a constant without its key string breaks the pairing.
     */
    public static final String MSG_ID_1 = "Do you want to generate PO?";
    public static final String MSG_ID_2 = "Generate success";
    public static final String MSG_ID_3 = "Tax id must be entered!";

    /**
     * preInit stores this code as the home app code, and the confirmation message lookup also uses
     * it.
     */
    @Override
    public String getAppCode() {
        return "PROCUREPR";//NOI18N
    }

    /**
     * Ignores its argument; this dialog's context comes only from the constructor argument or the
     * shared session values.
     */
    @Override
    public void setParameters(Map<String, Object> parameters) {
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    /**
     * Returns null; callers read isGenerated instead of outputs.
     */
    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * Creates new form PrPoolLogDialog
     */
    public PrPoolLogDialog(ApplicationHomeVariable applicationHomeVariable) {
        // The true flag makes the dialog modal over the shell frame. The three calls must run in
        // this order: postInit needs the home values from preInit and the tables built by
        // initComponents.
        super(EpbSharedObjects.getShellFrame(), true);
        this.preInit(applicationHomeVariable);
        this.initComponents();
        this.postInit();
    }

    /**
     * Read by the caller after the dialog closes; true only after a positive push response in
     * doGenerateButtonActionPerformed.
     */
    public boolean isGenerated() {
        return this.generated;
    }

    /**
     * A null argument falls back to the shared session charset, location, org and user; otherwise
     * those four values are copied from the argument.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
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
        // Set in both branches, so the home app code is always this dialog's code, whatever the
        // argument held.
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    private void postInit() {
        try {
            FormattingRenderingConvertor fmtGeneralFormattingRenderingConvertor;
            FormattingRenderingConvertor fmtDateFormattingRenderingConvertor;
            FormattingRenderingConvertor fmtQuantityFormattingRenderingConvertor;
            FormattingRenderingConvertor fmtUomRateFormattingRenderingConvertor;
            FormattingRenderingConvertor fmtUnitPriceFormattingRenderingConvertor;
            FormattingRenderingConvertor fmtCurrencyRateFormattingRenderingConvertor;
            // Each converter instance is shared by every column registered with it below, so one
            // formatter type serves, for example, all key and line-number columns.
            fmtGeneralFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            fmtDateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            fmtQuantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            fmtUomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            fmtUnitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            fmtCurrencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            // Replaces the empty DefaultTableModel set in initComponents with an EpbTableModel.
            // Every later cast of getModel() to EpbTableModel depends on this step having run
            // first.
            EpbTableModel.intrudeTableWithOfflineDataModel(this.supplierTable);
            EpbTableModel supplierEpbTableModel = (EpbTableModel) this.supplierTable.getModel();
            this.supplierEpbTableToolBar.registerEpbTableModel(supplierEpbTableModel);
            supplierEpbTableModel.registerRenderingConvertor("REC_KEY", fmtGeneralFormattingRenderingConvertor);//NOI18N
            EpbTableModel.intrudeTableWithOfflineDataModel(this.prPoolLogTable);
            EpbTableModel prPoolLogEpbTableModel = (EpbTableModel) this.prPoolLogTable.getModel();
            this.prPoolLogEpbTableToolBar.registerEpbTableModel(prPoolLogEpbTableModel);
            // LINE_TYPE and HANDLE_TYPE hold codes that are rendered through system constants
            // looked up under the "PRLINE" group.
            prPoolLogEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("PRLINE", "LINE_TYPE"));//NOI18N
            prPoolLogEpbTableModel.registerRenderingConvertor("HANDLE_TYPE", new SystemConstantRenderingConvertor("PRLINE", "HANDLE_TYPE"));//NOI18N
            prPoolLogEpbTableModel.registerRenderingConvertor("DOC_DATE", fmtDateFormattingRenderingConvertor);//NOI18N
            prPoolLogEpbTableModel.registerRenderingConvertor("EXP_DLY_DATE", fmtDateFormattingRenderingConvertor);//NOI18N
            prPoolLogEpbTableModel.registerRenderingConvertor("REC_KEY", fmtGeneralFormattingRenderingConvertor);//NOI18N
            prPoolLogEpbTableModel.registerRenderingConvertor("PR_MAS_REC_KEY", fmtGeneralFormattingRenderingConvertor);//NOI18N
            prPoolLogEpbTableModel.registerRenderingConvertor("PR_REC_KEY", fmtGeneralFormattingRenderingConvertor);//NOI18N
            prPoolLogEpbTableModel.registerRenderingConvertor("REC_KEY_REF", fmtGeneralFormattingRenderingConvertor);//NOI18N
            prPoolLogEpbTableModel.registerRenderingConvertor("LINE_NO", fmtGeneralFormattingRenderingConvertor);//NOI18N
            prPoolLogEpbTableModel.registerRenderingConvertor("UOM_QTY", fmtQuantityFormattingRenderingConvertor);//NOI18N
            prPoolLogEpbTableModel.registerRenderingConvertor("STK_QTY", fmtQuantityFormattingRenderingConvertor);//NOI18N
            prPoolLogEpbTableModel.registerRenderingConvertor("LIST_PRICE", fmtUnitPriceFormattingRenderingConvertor);//NOI18N
            prPoolLogEpbTableModel.registerRenderingConvertor("DISC_NUM", fmtGeneralFormattingRenderingConvertor);//NOI18N
            prPoolLogEpbTableModel.registerRenderingConvertor("NET_PRICE", fmtUnitPriceFormattingRenderingConvertor);//NOI18N
            prPoolLogEpbTableModel.registerRenderingConvertor("CONFIRM_UOM_QTY", fmtQuantityFormattingRenderingConvertor);//NOI18N
            prPoolLogEpbTableModel.registerRenderingConvertor("UOM_RATIO", fmtUomRateFormattingRenderingConvertor);//NOI18N
            prPoolLogEpbTableModel.registerRenderingConvertor("SITE_NUM", fmtGeneralFormattingRenderingConvertor);//NOI18N
            prPoolLogEpbTableModel.registerRenderingConvertor("CURR_RATE", fmtCurrencyRateFormattingRenderingConvertor);//NOI18N
            // Both models get the same five home values as query parameters.
            this.registerParameters(supplierEpbTableModel);
            this.registerParameters(prPoolLogEpbTableModel);
            EpbApplicationUtility.adjustNumberToStringConvertorSourceType(null);
            EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            // The trigger and listener are installed before loadSuppliers, so the first query both
            // updates the total and, through the auto-selection of row 0, loads that supplier's
            // items.
            this.setupTriggers();
            this.setupListeners();
            this.loadSuppliers();
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Registers charset, org, location, app code and user under fixed keys. A failure is logged
     * and shown here, and postInit carries on.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", this.applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", this.applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", this.applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", this.applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", this.applicationHomeVariable.getHomeUserId());
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Reloads the supplier table for the home org. It can be called again, because the model is
     * cleaned before each query.
     */
    private void loadSuppliers() {
        try {
            EpbTableModel supplierEpbTableModel = (EpbTableModel) this.supplierTable.getModel();
            // Clears the previous rows so a re-query never mixes old and new suppliers.
            supplierEpbTableModel.cleanUp();
            String userId = this.applicationHomeVariable.getHomeUserId();
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            // the leading backspace marks the clause as raw SQL for the assembler
            String suppIdCondioan = "\bSUPP_ID IN (SELECT DISTINCT SUPP_ID FROM PR_POOL_LOG WHERE REC_KEY_REF IS NULL AND CONFIRM_UOM_QTY > 0 AND ORG_ID = '" + orgId + "')"; //NOI18N
            // Conditions are ORG_ID = home org plus the raw suppIdCondioan clause, which has a
            // null operator and value; rows are sorted by SUPP_ID. An empty TAX_ID falls back to
            // the org's IN_TAX_ID. TOTAL_AMOUNT sums NET_PRICE times CONFIRM_UOM_QTY over this
            // user's unreferenced rows, with nulls taken as 0. For example, rows priced 2.50 × 4
            // and null × 3 give 10.00 + 0 = 10.00.
            String sqlString = EpbApplicationUtility.getAssembledSqlForOracle(
                    "SUPPLIER",//NOI18N
                    new String[]{"SUPP_ID", "NAME", "ADDRESS1", "ADDRESS2", "ADDRESS3", "ADDRESS4",//NOI18N
                    "(CASE WHEN TAX_ID IS NULL OR TAX_ID = '' THEN (SELECT IN_TAX_ID FROM EP_ORG WHERE ORG_ID = SUPPLIER.ORG_ID) ELSE TAX_ID END) TAX_ID",//NOI18N
                    "ORG_ID", "REC_KEY",//NOI18N
                    "(SELECT SUM((CASE WHEN NET_PRICE IS NULL THEN 0 ELSE NET_PRICE END)*(CASE WHEN CONFIRM_UOM_QTY IS NULL THEN 0 ELSE CONFIRM_UOM_QTY END)) FROM PR_POOL_LOG WHERE ORG_ID = '" + orgId + "' AND USER_ID = '" + userId + "' AND SUPP_ID = SUPPLIER.SUPP_ID AND REC_KEY_REF IS NULL AND CONFIRM_UOM_QTY > 0) TOTAL_AMOUNT"},//NOI18N
                    new String[]{"ORG_ID", suppIdCondioan}, new String[]{"=", null},//NOI18N
                    new Object[]{this.applicationHomeVariable.getHomeOrgId(), null},
                    null, null,
                    new String[]{"SUPP_ID"},//NOI18N
                    new boolean[]{true});
            ((EpbTableModel) this.supplierTable.getModel()).query(sqlString);
            // Selects row 0 only if the query has already finished. That selection fires the
            // trigger from setupTriggers, which loads the first supplier's items. If the model is
            // still working, nothing is selected.
            if (!supplierEpbTableModel.getDataModel().isWorking()) {
                if (this.supplierTable.getRowCount() > 0) {
                    this.supplierTable.getSelectionModel().setSelectionInterval(0, 0);
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Links the supplier selection to the item table: each settled selection change runs
     * refreshPrPoolLog.
     */
    private void setupTriggers() {
        try {
            this.supplierTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                public void valueChanged(ListSelectionEvent e) {
                    try {
                        // Skips the intermediate events of a drag or click, so one settled
                        // selection runs one item query.
                        if (e.getValueIsAdjusting()) {
                            return;
                        }
                        refreshPrPoolLog();
                    } catch (Throwable ex) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                        EpbExceptionMessenger.showExceptionMessage(ex);
                    }
                }
            });
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * The supplier total is recomputed only through the listener added here.
     */
    private void setupListeners() {
        try {
            ((EpbTableModel) this.supplierTable.getModel()).getDataModel().addDataModelListener(this.supplierTableDataModelListener);
        } catch (Throwable ex) {
        }
    }

    /**
     * Loads the item table with the selected supplier's pending rows for the home org and user.
     */
    private void refreshPrPoolLog() {
        try {
            // An empty or multi-row selection returns before cleanUp, so the item table keeps its
            // previous rows.
            if (this.supplierTable.getSelectedRows() == null || this.supplierTable.getSelectedRows().length != 1) {
                return;
            }
            int viewIndex = this.supplierTable.getSelectedRows()[0];
            // Converts the view index to a model index, because a sorted view can show rows in a
            // different order than the model holds them.
            int modelIndex = this.supplierTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> supplierRecord = ((EpbTableModel) this.supplierTable.getModel()).getColumnToValueMapping(modelIndex);
            // A null SUPP_ID throws here, and the catch below logs it and shows it.
            String suppId = supplierRecord.get("SUPP_ID").toString();//NOI18N
            EpbTableModel prPoolLogEpbTableModel = (EpbTableModel) this.prPoolLogTable.getModel();
            // Clears the old supplier's rows before querying the new one.
            prPoolLogEpbTableModel.cleanUp();
            String userId = this.applicationHomeVariable.getHomeUserId();
            // the leading backspace marks the clause as raw SQL for the assembler
            String addClause = "\bUSER_ID = '" + userId + "' AND REC_KEY_REF IS NULL AND CONFIRM_UOM_QTY > 0";//NOI18N
            // Filters on ORG_ID = home org, SUPP_ID = the selected supplier, and the raw user and
            // quantity clause, sorted by STK_ID. These are the same row conditions TOTAL_AMOUNT
            // sums for this supplier. So the listed rows' NET_PRICE × CONFIRM_UOM_QTY add up to
            // that supplier's total.
            String sqlString = EpbApplicationUtility.getAssembledSqlForOracle(
                    "PR_POOL_LOG",//NOI18N
                    new String[]{"SUPP_ID", "SUPP_NAME", "UOM", "UOM_QTY", "NET_PRICE",//NOI18N
                    "DISC_NUM", "LIST_PRICE", "CONFIRM_UOM_QTY", "CURR_ID", "CURR_RATE",//NOI18N
                    "DEPT_ID", "DISC_CHR", "DOC_DATE", "DOC_ID", "EMP_ID",//NOI18N
                    "EXP_DLY_DATE", "HANDLE_TYPE", "LINE_NO", "LINE_TYPE", "LOC_ID",//NOI18N
                    "MODEL", "NAME", "ORG_ID", "PLU_ID", "PR_MAS_REC_KEY",//NOI18N
                    "PR_REC_KEY", "PROJ_ID", "PURTYPE_ID", "REC_KEY", "REF_STK_ID",//NOI18N
                    "STK_ID", "STK_QTY", "STKATTR1", "STKATTR1_ID", "STKATTR2",//NOI18N
                    "STKATTR2_ID", "STKATTR3", "STKATTR3_ID", "STKATTR4", "STKATTR4_ID",//NOI18N
                    "STKATTR5", "STKATTR5_ID", "TRADE_ID", "TRANSPORT_ID", "UOM_ID",//NOI18N
                    "UOM_RATIO", "USER_ID"},//NOI18N
                    new String[]{"ORG_ID", "SUPP_ID", addClause},//NOI18N
                    new String[]{"=", "=", null},//NOI18N
                    new Object[]{this.applicationHomeVariable.getHomeOrgId(), suppId, null},
                    null, null,
                    new String[]{"STK_ID"},//NOI18N
                    new boolean[]{true});
            ((EpbTableModel) this.prPoolLogTable.getModel()).query(sqlString);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Runs the whole generation: tax check, confirmation, document-date check, batch stamping,
     * remote push and close. Each failed step returns early and leaves generated false.
     */
    private void doGenerateButtonActionPerformed() {
        try {
            // An empty supplier list ends generation silently, with no message.
            if (this.supplierTable.getRowCount() == 0) {
                return;
            }
            EpbTableModel supplierEpbTableModel = (EpbTableModel) this.supplierTable.getModel();
            // Checks every loaded supplier, not just the selected one, and stops at the first
            // empty TAX_ID. The shown text is the default plus "---->" and the supplier id, e.g.
            // "Tax id must be entered!---->S001".
            for (int Index = 0; Index < supplierEpbTableModel.getRowCount(); Index++) {
                Map<String, Object> supplierRecord = supplierEpbTableModel.getColumnToValueMapping(Index);
                // Null SUPP_ID and TAX_ID become empty strings; non-null values are cast to
                // String.
                String suppId = supplierRecord.get("SUPP_ID") == null ? "" : (String) supplierRecord.get("SUPP_ID");//NOI18N
                String taxId = supplierRecord.get("TAX_ID") == null ? "" : (String) supplierRecord.get("TAX_ID");//NOI18N
                if (taxId.equals("")) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(),
                            this.applicationHomeVariable.getHomeAppCode(),
                            PrPoolLogDialog.class.getSimpleName(),
                            "MSG_ID_3", MSG_ID_3 + "---->" + suppId, null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return;
                }
            }
            EpMsg confirmMsg = EpbCommonQueryUtility.getMessage(
                    this.applicationHomeVariable.getHomeCharset(),
                    this.getAppCode(),
                    this.getClass().getSimpleName(),
                    "MSG_ID_1", MSG_ID_1, null);
            // Anything other than Yes, including closing the prompt, cancels generation.
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, confirmMsg.getMsg(), confirmMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (decision != JOptionPane.YES_OPTION) {
                return;
            }
            // checkGenDoc is given the home context and today's date; a false result stops
            // generation before any row is read or changed.
            if (EpbCommonSysUtility.checkGenDoc(this.applicationHomeVariable, new Date()) == false) {
                return;
            }
            String userId = this.applicationHomeVariable.getHomeUserId();
            // This picks every unreferenced row for this org and user with CONFIRM_UOM_QTY > 0,
            // for suppliers of this org, matching the supplier list. The item table shows one
            // supplier only.
            List<PrPoolLog> selectedPrPoolLogs = EpbApplicationUtility.getEntityBeanResultList(PrPoolLog.class,
                    "SELECT * FROM PR_POOL_LOG WHERE ORG_ID = ? AND USER_ID = ? AND REC_KEY_REF IS NULL AND CONFIRM_UOM_QTY > 0 AND SUPP_ID IN (SELECT SUPP_ID FROM SUPPLIER WHERE ORG_ID = ?) ORDER BY REC_KEY ",//NOI18N
                    Arrays.asList(new Object[]{this.applicationHomeVariable.getHomeOrgId(), userId, this.applicationHomeVariable.getHomeOrgId()}));
            // No qualifying rows means nothing to push, and the method returns without a message.
            if (selectedPrPoolLogs == null || selectedPrPoolLogs.isEmpty()) {
                return;
            }
            // Because the query orders by REC_KEY, the first row has the smallest key and it
            // becomes the batch reference. For example, keys 1001, 1005 and 1010 all get
            // REC_KEY_REF 1001. toBigInteger drops any fraction.
            BigDecimal recKeyRef = selectedPrPoolLogs.get(0).getRecKey();
            for (PrPoolLog eachPrPoolLog : selectedPrPoolLogs) {
                // Once pushed, these rows no longer match the REC_KEY_REF IS NULL filters, so they
                // drop out of both tables and the totals.
                eachPrPoolLog.setRecKeyRef(recKeyRef.toBigInteger());
            }
            List<Object> pushableEntities = new ArrayList<>();
            pushableEntities.addAll(selectedPrPoolLogs);
            // Sends the stamped beans, with the full home context, in one remote call; the
            // response properties decide success.
            Properties responseProperties = EPBRemoteFunctionCall.pushEntities(
                    this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), this.applicationHomeVariable.getHomeOrgId(),
                    this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeUserId(), pushableEntities);
            selectedPrPoolLogs.clear();
            pushableEntities.clear();
            // Both the responsive and positive checks must pass. Otherwise no message is shown
            // here, the dialog stays open, and generated stays false.
            if (EPBRemoteFunctionCall.isResponsive(responseProperties) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                this.generated = true;
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(),
                        this.applicationHomeVariable.getHomeAppCode(),
                        PrPoolLogDialog.class.getSimpleName(),
                        "MSG_ID_2", MSG_ID_2, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                // Closing the modal dialog returns control to the code that showed it, which can
                // then read isGenerated.
                this.dispose();
                return;
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        // Builds two stacked panels: suppliers with a total amount field on top, items with the
        // Generate button below.
        mainPanel = new JPanel();
        supplierPanel = new JPanel();
        dualLabel1 = new JLabel();
        supplierLabel = new JLabel();
        supplierScrollPane = new JScrollPane();
        supplierTable = new JTable();
        supplierEpbTableToolBar = new EpbTableToolBar();
        totalAmountLabel = new JLabel();
        totalAmountTextField = new JTextField();
        prPoolLogPanel = new JPanel();
        dualLabel2 = new JLabel();
        itemLabel = new JLabel();
        generateButton = new JButton();
        jLabel2 = new JLabel();
        prPoolLogScrollPane = new JScrollPane();
        prPoolLogTable = new JTable();
        prPoolLogEpbTableToolBar = new EpbTableToolBar();

        // Closing through the window frame disposes the dialog without touching generated.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        supplierPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        supplierPanel.setPreferredSize(new Dimension(800, 250));

        supplierLabel.setFont(new Font("SansSerif", 1, 12));
        supplierLabel.setText("Supplier");

        // Empty placeholder model; postInit replaces it before any data is loaded.
        supplierTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        supplierScrollPane.setViewportView(supplierTable);

        supplierEpbTableToolBar.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 255), 0));

        totalAmountLabel.setFont(new Font("SansSerif", 1, 12));
        totalAmountLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalAmountLabel.setText("Total Amount:");

        // Read-only; only SupplierTableDataModelListener writes the total here.
        totalAmountTextField.setEditable(false);
        totalAmountTextField.setBackground(new Color(255, 255, 0));
        totalAmountTextField.setFont(new Font("SansSerif", 1, 12));
        totalAmountTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        // The toolbar and scroll pane stretch horizontally, while the total label and field stay
        // right-aligned at fixed widths of 80 and 90.
        GroupLayout supplierPanelLayout = new GroupLayout(supplierPanel);
        supplierPanel.setLayout(supplierPanelLayout);
        supplierPanelLayout.setHorizontalGroup(
            supplierPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(supplierPanelLayout.createSequentialGroup()
                .addComponent(supplierLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(supplierEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 745, Short.MAX_VALUE))
            .addComponent(supplierScrollPane, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, supplierPanelLayout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(totalAmountLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(totalAmountTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
        );
        supplierPanelLayout.setVerticalGroup(
            supplierPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(supplierPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGroup(supplierPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(supplierPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(supplierLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addComponent(supplierEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(supplierScrollPane, GroupLayout.DEFAULT_SIZE, 194, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(supplierPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalAmountTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAmountLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        prPoolLogPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        itemLabel.setFont(new Font("SansSerif", 1, 12));
        itemLabel.setText("Item");

        generateButton.setFont(new Font("SansSerif", 1, 12));
        generateButton.setText("Generate");
        // Clicking Generate goes through generateButtonActionPerformed to
        // doGenerateButtonActionPerformed.
        generateButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                generateButtonActionPerformed(evt);
            }
        });

        // Placeholder model; postInit swaps it for an EpbTableModel.
        prPoolLogTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        prPoolLogScrollPane.setViewportView(prPoolLogTable);

        prPoolLogEpbTableToolBar.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 255), 0));

        GroupLayout prPoolLogPanelLayout = new GroupLayout(prPoolLogPanel);
        prPoolLogPanel.setLayout(prPoolLogPanelLayout);
        prPoolLogPanelLayout.setHorizontalGroup(
            prPoolLogPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(prPoolLogPanelLayout.createSequentialGroup()
                .addComponent(itemLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(prPoolLogEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 767, Short.MAX_VALUE))
            .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(prPoolLogPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(generateButton)
                .addContainerGap(701, Short.MAX_VALUE))
            .addComponent(prPoolLogScrollPane, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
        );
        prPoolLogPanelLayout.setVerticalGroup(
            prPoolLogPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(prPoolLogPanelLayout.createSequentialGroup()
                .addComponent(dualLabel2)
                .addGroup(prPoolLogPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(itemLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(prPoolLogEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(prPoolLogScrollPane, GroupLayout.DEFAULT_SIZE, 283, Short.MAX_VALUE)
                .addGap(4, 4, 4)
                .addComponent(generateButton)
                .addGap(5, 5, 5)
                .addComponent(jLabel2))
        );

        // The supplier panel keeps its preferred height (250 from its preferred size), and the
        // item panel takes all remaining vertical space.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(supplierPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(prPoolLogPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(supplierPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(prPoolLogPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the dialog from the preferred sizes, so it opens about 800 pixels wide.
        pack();
    }// </editor-fold>                        

    /**
     * Ignores the event and delegates, so generation can also run without an ActionEvent.
     */
    private void generateButtonActionPerformed(ActionEvent evt) {                                               
        doGenerateButtonActionPerformed();
    }                                              

    // Variables declaration - do not modify                     
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JButton generateButton;
    public JLabel itemLabel;
    public JLabel jLabel2;
    public JPanel mainPanel;
    public EpbTableToolBar prPoolLogEpbTableToolBar;
    public JPanel prPoolLogPanel;
    public JScrollPane prPoolLogScrollPane;
    /**
     * Its rows come only from refreshPrPoolLog for one supplier; generation reads pool-log rows
     * straight from the database, not from this table.
     */
    public JTable prPoolLogTable;
    public EpbTableToolBar supplierEpbTableToolBar;
    public JLabel supplierLabel;
    public JPanel supplierPanel;
    public JScrollPane supplierScrollPane;
    /**
     * Holds the supplier rows that drive the item query, the total amount and the tax id check in
     * generation.
     */
    public JTable supplierTable;
    public JLabel totalAmountLabel;
    public JTextField totalAmountTextField;
    // End of variables declaration                   
    private final class SupplierTableDataModelListener extends DataModelAdapter {

        /**
         * Query start needs no action; the total field keeps its old value until the work is done.
         */
        @Override
        public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
        }

        /**
         * Recomputes the total after each supplier query finishes, by summing TOTAL_AMOUNT over
         * all model rows.
         */
        @Override
        public void dataModelWorkDone(DataModelEvent dataModelEvent) {
            try {
                EpbTableModel supplierTableModel = (EpbTableModel) supplierTable.getModel();
                BigDecimal totalAmount = BigDecimal.ZERO;
                for (int index = 0; index < supplierTableModel.getRowCount(); index++) {
                    Map<String, Object> record = supplierTableModel.getColumnToValueMapping(index);
                    // Commas are removed before parsing and a null counts as zero. For example
                    // "1,234.50", null and "10" sum to 1244.50. A value that still does not parse
                    // throws, and the catch below logs and shows it.
                    BigDecimal amount = record.get("TOTAL_AMOUNT") == null ? BigDecimal.ZERO : new BigDecimal(record.get("TOTAL_AMOUNT").toString().replaceAll(",", ""));//NOI18N
                    totalAmount = totalAmount.add(amount);
                }
                // The sum is shown with the shared quantity format rather than a currency format.
                totalAmountTextField.setText(EpbSharedObjects.getQuantityFormat().format(totalAmount));
            } catch (Throwable ex) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
            }
        }

        /**
         * A cancelled query leaves the previous total in the field.
         */
        @Override
        public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
        }
    }
}
