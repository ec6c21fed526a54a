/*
 * Lists held POS documents for the current POS number in an upper table and shows the lines of the
 * selected one in a lower table, and on OK keeps the chosen document's DOC_ID in docId. The
 * constructor runs preInit to fill the home variable, then initComponents to build the Swing form,
 * then postInit. postInit swaps both tables onto EpbTableModel, registers column renderers and
 * query parameters, wires the listeners and loads the headers. Each single-row selection in the
 * header table clears the line table and queries it again by DOC_ID. Closing the window closes the
 * shared line renderer and cleans up both models.
 */
package com.solrolin.app.posn.ui;

import com.solrolin.app.posvip.internal.PoslineRenderingConvertor;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * A modal-style POS dialog that also acts as an EpbApplication, so it can be handed a home
 * variable and parameters and be shown as its own view.
 */
public class PosHoldDialog extends PosDialog implements EpbApplication {

    /**
     * Holds org, location, charset, user and app code for this dialog; preInit fills it, and
     * postInit passes it to the MINPRICE renderer, the table parameters and the per-user UI
     * properties.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Receives a copy of the entries passed to setParameters.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    /**
     * One instance serves all nine name columns of the line table; doFormWindowClosing closes it,
     * so it must stay open for as long as the dialog can render lines.
     */
    private final PoslineRenderingConvertor poslineRenderingConvertor = new PoslineRenderingConvertor();

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    @Override
    public String getAppCode() {
        // preInit stamps this same code into the home variable, and registerParameters then sends
        // it to both tables as APP_CODE.
        return "POSN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // The field is final, so outside values can only be copied into the existing object;
        // anything that took that reference in postInit keeps the same instance.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        // Runs after the copy so the hook sees the new values.
        this.postSetParameters();
    }

    @Override
    public Container getApplicationView() {
        // The dialog itself is the container callers embed or show.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }
    //  end implements EpbApplication

    /**
     * Creates new form PosHoldDialog
     */
    public PosHoldDialog() {
        // The string is passed to PosDialog as the dialog title.
        super("Holden document");
        // Passing null takes the branch that reads the global POS setting and the shared session
        // objects.
        this.preInit(null);
        this.initComponents();
        // This replaces the close operation that initComponents sets, because it runs afterwards;
        // the window listener added there still calls doFormWindowClosing.
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // A null reference component centres the dialog on the screen.
        this.setLocationRelativeTo(null);
        // Must follow initComponents, because postInit converts the two JTables created there.
        this.postInit();
    }

    /**
     * Fills the home variable either from the global POS state (null argument) or field by field
     * from the given variable; the app code is set last in both cases.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            // Requires EpbPosGloabl.epbPoslogic and its setting to be initialised before the
            // dialog is built; preInit has no try block, so a failure here escapes the
            // constructor.
            this.applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
            this.applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
            this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
            this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
            this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());
        }
        // Runs after either branch, so the app code is always this dialog's own code.
        this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
    }

    /**
     * Everything sits in one try block, so a failure at any step logs it, shows a message and
     * skips every later step, including the initial query.
     */
    private void postInit() {
        try {
            //pre-load rendering convertors
            final FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            final FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            final FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            final FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            final FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            final FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            final FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            final FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            final FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            final FormattingRenderingConvertor lineTotalTaxFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);
            // Wraps the unit-price formatter and is given the home variable and the key MINPRICE;
            // it is registered only on the line table's MIN_PRICE column.
            final ConcealedRenderingConvertor minPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "MINPRICE", unitPriceFormattingRenderingConvertor);
            //  POSMAS_HOLD
            EpbTableModel.intrudeTableWithOfflineDataModel(posmasHoldTable);
            final EpbTableModel posmasHoldEpbTableModel = (EpbTableModel) posmasHoldTable.getModel();
            // Binds the toolbar above the header table to the same model the table now uses.
            this.posmasHoldEpbTableToolBar.registerEpbTableModel(posmasHoldEpbTableModel);
            // Coded columns are rendered through system constants looked up by table name and
            // column name.
            posmasHoldEpbTableModel.registerRenderingConvertor("TRANS_TYPE", new SystemConstantRenderingConvertor("POSMAS", "TRANS_TYPE"));
            posmasHoldEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("POSMAS", "STATUS_FLG"));

            posmasHoldEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            posmasHoldEpbTableModel.registerRenderingConvertor("REF_DOC_DATE", dateFormattingRenderingConvertor);
            posmasHoldEpbTableModel.registerRenderingConvertor("CLOSE_DATE", dateFormattingRenderingConvertor);
            posmasHoldEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            posmasHoldEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);

            // Record keys and counters share the line-number formatter, like LINE_COUNT and
            // PAY_COUNT below.
            posmasHoldEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            posmasHoldEpbTableModel.registerRenderingConvertor("MAS_NO", lineNumberFormattingRenderingConvertor);

            posmasHoldEpbTableModel.registerRenderingConvertor("LUMPSUM_DISC", amountFormattingRenderingConvertor);
            posmasHoldEpbTableModel.registerRenderingConvertor("TOTAL_DEPOSIT", amountFormattingRenderingConvertor);
            posmasHoldEpbTableModel.registerRenderingConvertor("RECEIVABLE", amountFormattingRenderingConvertor);
            posmasHoldEpbTableModel.registerRenderingConvertor("RECEIVE", amountFormattingRenderingConvertor);
            posmasHoldEpbTableModel.registerRenderingConvertor("CHANGE", amountFormattingRenderingConvertor);
            posmasHoldEpbTableModel.registerRenderingConvertor("PAY_MONEY", amountFormattingRenderingConvertor);
            posmasHoldEpbTableModel.registerRenderingConvertor("BEFORE_DISC", amountFormattingRenderingConvertor);
            posmasHoldEpbTableModel.registerRenderingConvertor("TOTAL_DISC", amountFormattingRenderingConvertor);
            posmasHoldEpbTableModel.registerRenderingConvertor("TOTAL_NET", amountFormattingRenderingConvertor);
            posmasHoldEpbTableModel.registerRenderingConvertor("TOTAL_TAX", amountFormattingRenderingConvertor);
            posmasHoldEpbTableModel.registerRenderingConvertor("GRANT_TOTAL", amountFormattingRenderingConvertor);
            posmasHoldEpbTableModel.registerRenderingConvertor("GRANT_TOTAL_DEPOSIT", amountFormattingRenderingConvertor);
            posmasHoldEpbTableModel.registerRenderingConvertor("TOTAL_PTS", amountFormattingRenderingConvertor);
            posmasHoldEpbTableModel.registerRenderingConvertor("CUM_PTS", amountFormattingRenderingConvertor);

            posmasHoldEpbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            posmasHoldEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            posmasHoldEpbTableModel.registerRenderingConvertor("LINE_COUNT", lineNumberFormattingRenderingConvertor);
            posmasHoldEpbTableModel.registerRenderingConvertor("PAY_COUNT", lineNumberFormattingRenderingConvertor);

            //  POSLINE_HOLD
            EpbTableModel.intrudeTableWithOfflineDataModel(poslineHoldTable);
            final EpbTableModel poslineHoldEpbTableModel = (EpbTableModel) poslineHoldTable.getModel();
            this.poslineHoldEpbTableToolBar.registerEpbTableModel(poslineHoldEpbTableModel);
            // LINE_TYPE is looked up under SOLINE, while TRANS_TYPE and DISC_TYPE use POSLINE.
            poslineHoldEpbTableModel.registerRenderingConvertor("TRANS_TYPE", new SystemConstantRenderingConvertor("POSLINE", "TRANS_TYPE"));
            poslineHoldEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SOLINE", "LINE_TYPE"));
            poslineHoldEpbTableModel.registerRenderingConvertor("DISC_TYPE", new SystemConstantRenderingConvertor("POSLINE", "DISC_TYPE"));

            // These are the aliased columns from refreshPoslineHold's select list (for example
            // UOM_ID AS UOM_ID_NAME), so the raw id column shows the code and its alias is
            // rendered by the shared convertor.
            poslineHoldEpbTableModel.registerRenderingConvertor("UOM_ID_NAME", poslineRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", poslineRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", poslineRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", poslineRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", poslineRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", poslineRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("ORG_NAME", poslineRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("LOC_NAME", poslineRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("STORE_NAME", poslineRenderingConvertor);

            poslineHoldEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);

            poslineHoldEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("ACC_REC_KEY", lineNumberFormattingRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("STK_REC_KEY", lineNumberFormattingRenderingConvertor);

            poslineHoldEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("DEPOSIT", amountFormattingRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("RTN_QTY", quantityFormattingRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("CAM_PRICE", unitPriceFormattingRenderingConvertor);
            // MIN_PRICE is registered again further down with the concealed convertor.
            poslineHoldEpbTableModel.registerRenderingConvertor("MIN_PRICE", unitPriceFormattingRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("VIP_DISC", amountFormattingRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("LINE_TOTAL", lineTotalFormattingRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("LINE_TOTAL_AFTDISC", lineTotalFormattingRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("LINE_TAX", lineTotalTaxFormattingRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("LINE_TOTAL_NET", lineTotalFormattingRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("PTS", amountFormattingRenderingConvertor);

            poslineHoldEpbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("MIN_PRICE", minPriceConcealedRenderingConvertor);
            poslineHoldEpbTableModel.registerRenderingConvertor("PBCAM_REC_KEY", lineNumberFormattingRenderingConvertor);

            //others
            this.customizeUI();
            this.setupTriggers();
            this.setupListeners();

            // Both tables get the same five session values; this has to wait until
            // intrudeTableWithOfflineDataModel has run, because the cast needs EpbTableModel.
            this.registerParameters((EpbTableModel) this.posmasHoldTable.getModel());
            this.registerParameters((EpbTableModel) this.poslineHoldTable.getModel());

            // Applies properties stored for the home user to this dialog's components.
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            // Loads the headers last, once renderers, listeners and parameters are in place; the
            // selection listener then loads the lines.
            this.doQueryButtonActionPerformed();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Hands the OK and Exit buttons to PosDialog's trigger setup, then adds key listeners to every
     * focusable component; this relies on initComponents having built them.
     */
    private void setupTriggers() {
        super.setupTriggersForOkButton(this.okButton);
        super.setupTriggersForExitButton(this.exitButton);
        super.addKeyListenerForAllFocusableComponent();
    }

    private void postSetParameters() {
    }

    private void customizeUI() {
    }

    /**
     * Registers CHARSET, ORG_ID, LOC_ID, APP_CODE and USER_ID from the home variable on the given
     * model; a failure is logged and shown rather than thrown.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", this.applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", this.applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", this.applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", this.applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", this.applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupListeners() {
        try {
            //  POSMAS_HOLD
            this.posmasHoldTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                @Override
                public void valueChanged(ListSelectionEvent e) {
                    try {
                        if (e.getValueIsAdjusting()) {
                            return;
                        }
                        ((EpbTableModel) poslineHoldTable.getModel()).cleanUp();
                        PosHoldDialog.this.refreshPoslineHold();
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
            // Pressed, released and clicked events all go through action, which accepts only a
            // non-popup double click on the one selected row and records that row's model index.
            this.posmasHoldTable.addMouseListener(new MouseAdapter() {
                // Starts at -1, so the first accepted row always differs from it.
                private int lastModelIndex = -1;

                @Override
                public void mouseClicked(MouseEvent e) {
                    this.action(e);
                }

                @Override
                public void mousePressed(MouseEvent e) {
                    this.action(e);
                }

                @Override
                public void mouseReleased(MouseEvent e) {
                    this.action(e);
                }

                private void action(MouseEvent mouseEvent) {
                    try {
                        // A click count other than two, or a popup trigger on any platform, ends
                        // processing.
                        if (mouseEvent.isPopupTrigger() == true || mouseEvent.getClickCount() != 2) {
                            return;
                        }
                        // Exactly one selected header row is required.
                        if (PosHoldDialog.this.posmasHoldTable.getSelectedRows() == null || PosHoldDialog.this.posmasHoldTable.getSelectedRows().length != 1) {
                            return;
                        }
                        // The double click must land on the selected row; a click elsewhere in the
                        // table is ignored.
                        if (PosHoldDialog.this.posmasHoldTable.rowAtPoint(mouseEvent.getPoint()) != PosHoldDialog.this.posmasHoldTable.getSelectedRow()) {
                            return;
                        }
                        final int viewIndex = PosHoldDialog.this.posmasHoldTable.getSelectedRows()[0];
                        // Converts for sorting or filtering; for example, with the table sorted in
                        // reverse, view row 0 can be model row 5.
                        final int modelIndex = PosHoldDialog.this.posmasHoldTable.convertRowIndexToModel(viewIndex);

                        // Bounds are checked for both view and model indexes before use.
                        if (viewIndex < 0 || viewIndex >= PosHoldDialog.this.posmasHoldTable.getRowCount()) {
                            return;
                        }
                        if (modelIndex < 0 || modelIndex >= PosHoldDialog.this.posmasHoldTable.getModel().getRowCount()) {
                            return;
                        }
                        // A repeated double click on the same model row stops here, so
                        // lastModelIndex changes only when the row changes.
                        if (modelIndex == this.lastModelIndex) {
                            return;
                        }

                        this.lastModelIndex = modelIndex;
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Loads the lines of the single selected header: it reads DOC_ID from that row's column map,
     * builds a POSLINE_HOLD select filtered by DOC_ID = value and ordered by LINE_NO, and runs it
     * on the line model.
     */
    private void refreshPoslineHold() {
        try {
            // No selection or several selected rows leave the line table as the selection listener
            // left it, already cleaned.
            if (posmasHoldTable.getSelectedRows() == null || posmasHoldTable.getSelectedRows().length != 1) {
                return;
            }

            final int viewIndex = posmasHoldTable.getSelectedRows()[0];
            final int modelIndex = posmasHoldTable.convertRowIndexToModel(viewIndex);

            final Map<String, Object> columnToValueMapping = ((EpbTableModel) this.posmasHoldTable.getModel()).getColumnToValueMapping(modelIndex);
            // A missing DOC_ID makes toString throw; the catch below logs it and shows it, and no
            // line query runs.
            final String linkDocId = columnToValueMapping.get("DOC_ID").toString();

            // Several id columns are selected twice under an _NAME alias so the raw code and the
            // rendered name can appear side by side.
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle("POSLINE_HOLD",
                    new String[]{"LINE_NO", "PLU_ID", "STK_ID", "NAME", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5",
                        "STK_QTY", "LIST_PRICE", "NET_PRICE", "LINE_TOTAL", "LINE_TOTAL_AFTDISC", "LINE_TOTAL_NET", "LINE_TAX",
                        "DEPOSIT", "SRN_ID", "SRC_DOC_ID", "CREATE_USER_ID", "CREATE_DATE", "LASTUPDATE_USER_ID", "LASTUPDATE", "TIME_STAMP", "TRANS_TYPE",
                        "REF4", "ORG_ID", "LOC_ID", "STKATTR1 AS STKATTR1_NAME", "STKATTR2 AS STKATTR2_NAME", "STKATTR3 AS STKATTR3_NAME",
                        "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME", "STKATTR1_ID", "STKATTR2_ID", "STKATTR3_ID", "STKATTR4_ID", "STKATTR5_ID",
                        "DISC_NUM", "DISC_TYPE", "REF_NO", "LINE_TYPE", "UOM_ID", "UOM_ID AS UOM_ID_NAME", "MODEL", "ORG_ID AS ORG_NAME", "LOC_ID AS LOC_NAME",
                        "STORE_ID AS STORE_NAME", "TAX_FLG", "TAX_ID", "TAX_RATE", "MC_ID", "SUB_MC_ID", "SUB_MC_REMARK", "REF1", "REF2", "REF3",
                        "MAS_REC_KEY", "REC_KEY", "TRACE_REC_KEY", "VIP_ID", "VIP_DISC", "PBCAM_CODE", "PBCAM_LOC_ID", "PBCAM_DOC_ID", "PBCAM_REC_KEY",
                        "TAKEAWAY_FLG"},
                    new String[]{"DOC_ID"}, new String[]{"="}, new Object[]{linkDocId}, null, null, new String[]{"LINE_NO"}, new boolean[]{true});
            final EpbTableModel epbTableModel = (EpbTableModel) this.poslineHoldTable.getModel();
            System.out.println("POSLINE_HOLD sql:" + sql);
            // Runs on the already-converted model, so the renderers registered in postInit apply
            // to the result.
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Clears both tables, then queries POSMAS_HOLD for rows whose POS_NO equals the terminal's POS
     * number, ordered by DOC_ID with the flag false, where the line query passes true.
     */
    private void doQueryButtonActionPerformed() {
        try {
            final EpbTableModel posmasEpbTableModel = (EpbTableModel) this.posmasHoldTable.getModel();
            final EpbTableModel poslineEpbTableModel = (EpbTableModel) this.poslineHoldTable.getModel();
            posmasEpbTableModel.cleanUp();
            // The line table is cleared too, because clearing the headers removes the selection
            // the lines belong to.
            poslineEpbTableModel.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("POSMAS_HOLD",
                    new String[]{"MAS_NO", "DOC_ID", "DOC_DATE", "VIP_ID", "NAME", "TAX_REF_NO", "REF_NO",
                        "GRANT_TOTAL", "TOTAL_NET", "TOTAL_TAX", "TOTAL_DISC", "GRANT_TOTAL_DEPOSIT",
                        "CREATE_USER_ID", "CREATE_DATE", "LASTUPDATE_USER_ID", "LASTUPDATE",
                        "TIME_STAMP",
                        "TRANS_TYPE", "ORG_ID", "LOC_ID", "TOTAL_DEPOSIT", "REMARK",
                        "STATUS_FLG",
                        "REF_DOC_ID", "REF_DOC_DATE", "ZONE_ID", "HEAD_COUNT"},
                    new String[]{"POS_NO"}, new String[]{"="}, new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.posNo}, null, null, new String[]{"DOC_ID"}, new boolean[]{false});
            System.out.println("POSMAS_HOLD sql:" + sql);
            posmasEpbTableModel.query(sql);

            // Checks once and pauses 500 ms on the calling thread if the data model still reports
            // work; it does not poll again after that pause.
            if (posmasEpbTableModel.getDataModel().isWorking() == true) {
                Thread.sleep(500L);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void okButtonActionPerformed(ActionEvent evt) {
    }

    private void exitButtonActionPerformed(ActionEvent evt) {
    }

    /**
     * Called from the window listener added in initComponents.
     */
    private void formWindowClosing(WindowEvent evt) {
        this.doFormWindowClosing();
    }

    @Override
    public boolean doCheckForOK() {
        try {
            if (this.posmasHoldTable.getSelectedRowCount() == 0) {
                return false;
            }
            // With several rows selected, the lowest selected view row is used.
            final int viewIndex = this.posmasHoldTable.getSelectedRows()[0];
            final int modelIndex = this.posmasHoldTable.convertRowIndexToModel(viewIndex);

            if (viewIndex < 0 || viewIndex >= this.posmasHoldTable.getRowCount()) {
                return false;
            }
            if (modelIndex < 0 || modelIndex >= this.posmasHoldTable.getModel().getRowCount()) {
                return false;
            }
            final Map<String, Object> columnToValueMapping = ((EpbTableModel) this.posmasHoldTable.getModel()).getColumnToValueMapping(modelIndex);
            // A null DOC_ID throws here; the catch below turns that into a false result and leaves
            // docId as it was.
            this.docId = columnToValueMapping.get("DOC_ID").toString();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
        return true;
    }

    /**
     * Closes the shared line renderer and then cleans up both models; if close throws, both
     * cleanups are skipped.
     */
    private void doFormWindowClosing() {
        try {
            this.poslineRenderingConvertor.close();
            ((EpbTableModel) this.posmasHoldTable.getModel()).cleanUp();
            ((EpbTableModel) this.poslineHoldTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Null until doCheckForOK succeeds; then holds the chosen held document's DOC_ID for the
     * caller.
     */
    public String docId;
    public JButton exitButton;
    public JPanel mainPanel;
    public JButton okButton;
    public EpbTableToolBar poslineHoldEpbTableToolBar;
    public JPanel poslineHoldPanel;
    public JScrollPane poslineHoldScrollPane;
    public JTable poslineHoldTable;
    public EpbTableToolBar posmasHoldEpbTableToolBar;
    public JPanel posmasHoldPanel;
    public JScrollPane posmasHoldScrollPane;
    public JTable posmasHoldTable;

    /**
     * Builds the form: OK and Exit buttons, a header panel and a line panel, each with a toolbar
     * over a scrolled table. In the GroupLayout calls, -1 is DEFAULT_SIZE, -2 is PREFERRED_SIZE
     * and 32767 is Short.MAX_VALUE.
     */
    private void initComponents() {
        this.mainPanel = new JPanel();
        this.okButton = new JButton();
        this.exitButton = new JButton();
        this.posmasHoldPanel = new JPanel();
        this.posmasHoldEpbTableToolBar = new EpbTableToolBar();
        this.posmasHoldScrollPane = new JScrollPane();
        this.posmasHoldTable = new JTable();
        this.poslineHoldPanel = new JPanel();
        this.poslineHoldScrollPane = new JScrollPane();
        this.poslineHoldTable = new JTable();
        this.poslineHoldEpbTableToolBar = new EpbTableToolBar();
        // The value 2 is DISPOSE_ON_CLOSE; the constructor later replaces it.
        this.setDefaultCloseOperation(2);
        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                PosHoldDialog.this.formWindowClosing(evt);
            }
        });
        this.mainPanel.setPreferredSize(new Dimension(800, 550));
        // Font style 1 is bold.
        this.okButton.setFont(new Font("SansSerif", 1, 13));
        this.okButton.setText("OK (Enter)");
        this.okButton.setMaximumSize(new Dimension(100, 23));
        this.okButton.setMinimumSize(new Dimension(100, 23));
        this.okButton.setPreferredSize(new Dimension(100, 23));
        this.okButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                PosHoldDialog.this.okButtonActionPerformed(evt);
            }
        });
        this.exitButton.setFont(new Font("SansSerif", 1, 13));
        this.exitButton.setText("Exit(Esc)");
        this.exitButton.setMaximumSize(new Dimension(100, 23));
        this.exitButton.setMinimumSize(new Dimension(100, 23));
        this.exitButton.setPreferredSize(new Dimension(100, 23));
        this.exitButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                PosHoldDialog.this.exitButtonActionPerformed(evt);
            }
        });
        // Four empty placeholder rows with no columns; postInit replaces this model.
        this.posmasHoldTable.setModel(new DefaultTableModel(new Object[][]{{}, {}, {}, {}}, new String[0]));
        this.posmasHoldScrollPane.setViewportView(this.posmasHoldTable);
        GroupLayout posmasHoldPanelLayout = new GroupLayout(this.posmasHoldPanel);
        this.posmasHoldPanel.setLayout(posmasHoldPanelLayout);
        posmasHoldPanelLayout.setHorizontalGroup(posmasHoldPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.posmasHoldEpbTableToolBar, -1, 800, 32767).addGroup(posmasHoldPanelLayout.createSequentialGroup().addComponent(this.posmasHoldScrollPane, -1, 800, 32767).addGap(0, 0, 0)));
        // The toolbar keeps its preferred height, and the scroll pane starts at 180 and grows.
        posmasHoldPanelLayout.setVerticalGroup(posmasHoldPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(posmasHoldPanelLayout.createSequentialGroup().addComponent(this.posmasHoldEpbTableToolBar, -2, -1, -2).addGap(2, 2, 2).addComponent(this.posmasHoldScrollPane, -1, 180, 32767)));
        // This preferred size is overridden in height by the fixed 311 set for this panel in the
        // main layout.
        this.poslineHoldPanel.setPreferredSize(new Dimension(14, 100));
        this.poslineHoldTable.setModel(new DefaultTableModel(new Object[0][], new String[0]));
        this.poslineHoldScrollPane.setViewportView(this.poslineHoldTable);
        GroupLayout poslineHoldPanelLayout = new GroupLayout(this.poslineHoldPanel);
        this.poslineHoldPanel.setLayout(poslineHoldPanelLayout);
        poslineHoldPanelLayout.setHorizontalGroup(poslineHoldPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(poslineHoldPanelLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(this.poslineHoldEpbTableToolBar, -1, 800, 32767)).addComponent(this.poslineHoldScrollPane, -1, 800, 32767));
        poslineHoldPanelLayout.setVerticalGroup(poslineHoldPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(poslineHoldPanelLayout.createSequentialGroup().addComponent(this.poslineHoldEpbTableToolBar, -2, -1, -2).addGap(0, 0, 0).addComponent(this.poslineHoldScrollPane, -1, 286, 32767)));
        GroupLayout mainPanelLayout = new GroupLayout(this.mainPanel);
        this.mainPanel.setLayout(mainPanelLayout);
        // The buttons sit between flexible gaps of 300 and 294 on the left and right, which keeps
        // them roughly centred across the 800-wide panel.
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.poslineHoldPanel, -1, 800, 32767).addGroup(mainPanelLayout.createSequentialGroup().addContainerGap(300, 32767).addComponent(this.okButton, -2, 100, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.exitButton, -2, 100, -2).addContainerGap(294, 32767)).addComponent(this.posmasHoldPanel, -1, -1, 32767));
        // The line panel is fixed at 311 pixels high, and the header panel takes whatever vertical
        // space remains above it.
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup().addComponent(this.posmasHoldPanel, -1, -1, 32767).addGap(2, 2, 2).addComponent(this.poslineHoldPanel, -2, 311, -2).addGap(4, 4, 4).addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.okButton, -2, 25, -2).addComponent(this.exitButton, -2, 25, -2)).addGap(4, 4, 4)));
        GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.mainPanel, -1, -1, 32767));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.mainPanel, -1, 550, 32767));
        // Sizes the dialog to its preferred size, driven by the 800 by 550 main panel.
        this.pack();
    }
}
