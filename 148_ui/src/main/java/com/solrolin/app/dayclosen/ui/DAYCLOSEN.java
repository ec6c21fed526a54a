package com.solrolin.app.dayclosen.ui;

import com.solrolin.app.dayclosen.internal.CustomRenderingConvertor;
import com.solrolin.app.dayclosen.internal.InvpostlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import java.awt.Component;
import java.awt.Container;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Internal frame for the DAYCLOSEN screen. Set-up runs in two phases: preInit fills the home
 * variable and parameter keys, and postInit wires the components that exist only after the form is
 * built.
 */
public class DAYCLOSEN extends JInternalFrame implements EpbApplication {

    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_6 = "Synch failed";

    /**
     * Returns the code this screen copies into the home variable and uses for its title and UI
     * properties, so it must stay fixed for a given screen.
     */
    public String getAppCode() {
        return "DAYCLOSEN";
    }

    /**
     * Holds the keys REC_KEY, REC_KEY_LIST and EDITABLE. preInit seeds each of them with null, so
     * callers can tell an absent value from a key that was never registered.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    private final InvpostlineRenderingConvertor invpostlineRenderingConvertor = new InvpostlineRenderingConvertor();

    /**
     * Collects the header fields that postInit adds one by one, so their editable state can be
     * switched as a group. Any new header input must be added in postInit or it will stay editable
     * when the rest are locked.
     */
    private BooleanBean componentEditable;
    public EpbTableToolBar daycloselineEpbTableToolBar;
    public JTable daycloselineTable;
    public JSplitPane dayclosemasSplitPane;
    public JTabbedPane daycloseotherTabbedPane;
    public JTable daycloseotherTable;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JXDatePicker docDateDatePicker;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField masNoTextField;
    public EpbTableToolBar paymentEpbTableToolBar;
    public JSplitPane paymentSplitPane;
    public JTable paymentTable;
    public JTextField posNoTextField;
    public EpbTableToolBar poslineAllEpbTableToolBar;
    public JTable poslineAllTable;
    public EpbTableToolBar poslineEpbTableToolBar;
    public JTable poslineTable;
    public EpbTableToolBar receiptEpbTableToolBar;
    public JSplitPane receiptSplitPane;
    public JTable receiptTable;
    public JTextArea remarkTextArea;
    public JTextField shopIdTextField;
    public GeneralLovButton shopLovButton;
    public JTextField shopNameTextField;
    private BindingGroup bindingGroup;
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";

    /**
     * Copies the given home variable into this application's home variable.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Copies the caller's values into the shared map before postSetParameters runs. That way
     * postSetParameters always reads the new values, never the ones from the last call.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    public Container getApplicationView() {
        return this;
    }

    /**
     * A null argument means this screen was opened on its own, so the home variable is built from
     * the session's org, location, charset and user. Otherwise the caller's context is copied and
     * only the app code is replaced with this screen's own.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable,
                        EpbSharedObjects.getOrgId(),
                        EpbSharedObjects.getLocId(),
                        EpbSharedObjects.getCharset(),
                        EpbSharedObjects.getUserId(),
                        getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                // Runs after the copy, because copyContent would carry over the caller's app code
                // and wrong title and settings would follow.
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }

            // Puts the three known keys into the map up front with null values, so they exist
            // before any parameters are set.
            this.parameterMap.put(PARAMETER_REC_KEY, null);
            this.parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            this.parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Wires components, table models, renderers and helpers after the form exists. Later steps
     * read state set by earlier ones, so the order of the steps matters.
     */
    private void postInit() {
        try {
            // Points every LOV button at the home org, location and charset, so lookups are
            // limited to the context this screen runs in.
            shopLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            shopLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            shopLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            deptIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // Header fields only. The line tables are kept out of this group, so changing
            // editability does not touch them.
            this.componentEditable.addComponent(masNoTextField);
            this.componentEditable.addComponent(docDateDatePicker);
            this.componentEditable.addComponent(empIdLovButton);
            this.componentEditable.addComponent(empIdTextField);
            this.componentEditable.addComponent(posNoTextField);
            this.componentEditable.addComponent(remarkTextArea);
            this.componentEditable.addComponent(shopLovButton);
            this.componentEditable.addComponent(shopIdTextField);
            this.componentEditable.addComponent(shopNameTextField);
            this.componentEditable.addComponent(deptIdLovButton);
            this.componentEditable.addComponent(deptIdTextField);
            // The day-close line and other tables get offline models, and the receipt, payment and
            // POS line tables get online models. The cast to EpbTableModel below depends on this
            // swap having been done first.
            EpbTableModel.intrudeTableWithOfflineDataModel(daycloselineTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(receiptTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(paymentTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(poslineTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(poslineAllTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(daycloseotherTable);
            // One formatter per kind is made and shared across columns and tables, so a change to
            // one kind applies wherever it is registered.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor unitCostFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            FormattingRenderingConvertor lineTotalTaxFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);
            FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            // These casts only work because the intrude calls above have already replaced each
            // table's model.
            EpbTableModel daycloselineEpbTableModel = (EpbTableModel) daycloselineTable.getModel();
            EpbTableModel receiptEpbTableModel = (EpbTableModel) receiptTable.getModel();
            EpbTableModel paymentEpbTableModel = (EpbTableModel) paymentTable.getModel();
            EpbTableModel poslineEpbTableModel = (EpbTableModel) poslineTable.getModel();
            EpbTableModel poslineAllEpbTableModel = (EpbTableModel) poslineAllTable.getModel();
            // Each toolbar is bound to its own table's model, so its actions work on that table.
            // The day-close other table has no toolbar here.
            daycloselineEpbTableToolBar.registerEpbTableModel(daycloselineEpbTableModel);
            receiptEpbTableToolBar.registerEpbTableModel(receiptEpbTableModel);
            paymentEpbTableToolBar.registerEpbTableModel(paymentEpbTableModel);
            poslineEpbTableToolBar.registerEpbTableModel(poslineEpbTableModel);
            poslineAllEpbTableToolBar.registerEpbTableModel(poslineAllEpbTableModel);
            // Codes in TRANS_TYPE are shown through the POSLINE system constant, so the table
            // displays a label instead of the raw code.
            daycloselineEpbTableModel.registerRenderingConvertor("TRANS_TYPE", new SystemConstantRenderingConvertor("POSLINE", "TRANS_TYPE"));
            daycloselineEpbTableModel.registerRenderingConvertor("PAY_ACC_NAME", customRenderingConvertor);
            daycloselineEpbTableModel.registerRenderingConvertor("SALE_ACC_NAME", customRenderingConvertor);
            daycloselineEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            daycloselineEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            daycloselineEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            daycloselineEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            // Key columns use the line-number format, so large record keys appear without
            // amount-style decimals.
            daycloselineEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            daycloselineEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            daycloselineEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            daycloselineEpbTableModel.registerRenderingConvertor("PAY_MONEY", amountFormattingRenderingConvertor);
            daycloselineEpbTableModel.registerRenderingConvertor("PAY_CURR_MONEY", amountFormattingRenderingConvertor);
            daycloselineEpbTableModel.registerRenderingConvertor("PAY_CURR_RATE", currencyRateFormattingRenderingConvertor);
            daycloselineEpbTableModel.registerRenderingConvertor("ROUND_AMT", amountFormattingRenderingConvertor);
            receiptEpbTableModel.registerRenderingConvertor("EMP_NAME1", customRenderingConvertor);
            receiptEpbTableModel.registerRenderingConvertor("EMP_NAME2", customRenderingConvertor);
            receiptEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            receiptEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            receiptEpbTableModel.registerRenderingConvertor("CLOSE_DATE", dateFormattingRenderingConvertor);
            receiptEpbTableModel.registerRenderingConvertor("REF_DOC_DATE", dateFormattingRenderingConvertor);
            receiptEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            receiptEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            receiptEpbTableModel.registerRenderingConvertor("MAS_NO", lineNumberFormattingRenderingConvertor);
            receiptEpbTableModel.registerRenderingConvertor("TOTAL_DEPOSIT", amountFormattingRenderingConvertor);
            receiptEpbTableModel.registerRenderingConvertor("RECEIVABLE", amountFormattingRenderingConvertor);
            receiptEpbTableModel.registerRenderingConvertor("RECEIVE", amountFormattingRenderingConvertor);
            receiptEpbTableModel.registerRenderingConvertor("CHANGE", amountFormattingRenderingConvertor);
            receiptEpbTableModel.registerRenderingConvertor("PAY_MONEY", amountFormattingRenderingConvertor);
            receiptEpbTableModel.registerRenderingConvertor("PAY_VOUCHER", amountFormattingRenderingConvertor);
            // BEFORE_DISC and TOTAL_DISC use the line-number format here, while the other money
            // columns in this table use amount or line-total formats.
            receiptEpbTableModel.registerRenderingConvertor("BEFORE_DISC", lineNumberFormattingRenderingConvertor);
            receiptEpbTableModel.registerRenderingConvertor("TOTAL_DISC", lineNumberFormattingRenderingConvertor);
            receiptEpbTableModel.registerRenderingConvertor("TOTAL_NET", lineTotalFormattingRenderingConvertor);
            receiptEpbTableModel.registerRenderingConvertor("TOTAL_TAX", lineTotalTaxFormattingRenderingConvertor);
            receiptEpbTableModel.registerRenderingConvertor("GRANT_TOTAL", amountFormattingRenderingConvertor);
            receiptEpbTableModel.registerRenderingConvertor("GRANT_TOTAL_DEPOSIT", amountFormattingRenderingConvertor);
            receiptEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            receiptEpbTableModel.registerRenderingConvertor("COMM_AMOUNT", amountFormattingRenderingConvertor);

            paymentEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            paymentEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            paymentEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            paymentEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            paymentEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            paymentEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            paymentEpbTableModel.registerRenderingConvertor("MAS_NO", lineNumberFormattingRenderingConvertor);
            paymentEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            paymentEpbTableModel.registerRenderingConvertor("PAY_MONEY", amountFormattingRenderingConvertor);
            paymentEpbTableModel.registerRenderingConvertor("PAY_CURR_MONEY", amountFormattingRenderingConvertor);
            paymentEpbTableModel.registerRenderingConvertor("PAY_RECEIVE", amountFormattingRenderingConvertor);
            paymentEpbTableModel.registerRenderingConvertor("PAY_CHANGE", amountFormattingRenderingConvertor);
            paymentEpbTableModel.registerRenderingConvertor("PAY_CURR_RATE", currencyRateFormattingRenderingConvertor);
            // both POS line tables share the same column formatting
            for (int i = 0; i < 2; i++) {
                EpbTableModel epbTableModel = i == 0 ? (EpbTableModel) poslineTable.getModel() : (EpbTableModel) poslineAllTable.getModel();
                epbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("ACC_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STK_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DEPOSIT", amountFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
                // DISC_NUM and COMM_RATE use the line-number format, not a rate or amount format.
                epbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAM_PRICE", unitPriceFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("VIP_DISC", amountFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL", lineTotalFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL_AFTDISC", lineTotalFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TAX", lineTotalTaxFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL_NET", lineTotalFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PTS", amountFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("COST_PRICE", unitCostFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MIN_PRICE", unitPriceFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("COMM_RATE", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("COMM_PRICE", unitPriceFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("INV_DATE", dateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("COLLECTION_QTY", quantityFormattingRenderingConvertor);

            }

            // Only the full POS line table gets system-constant and lookup renderers. The plain
            // POS line table shows these columns raw.
            poslineAllEpbTableModel.registerRenderingConvertor("TRANS_TYPE", new SystemConstantRenderingConvertor("POSLINE", "TRANS_TYPE"));
            poslineAllEpbTableModel.registerRenderingConvertor("DISC_TYPE", new SystemConstantRenderingConvertor("POSLINE", "DISC_TYPE"));
            poslineAllEpbTableModel.registerRenderingConvertor("TRANS_FLG", new SystemConstantRenderingConvertor("POSLINE", "TRANS_FLG"));
            // LINE_TYPE is read from the STKMAS constants, unlike the other code columns here,
            // which use POSLINE.
            poslineAllEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("STKMAS", "LINE_TYPE"));
            // One shared converter handles the brand, category, attribute, store and REF columns.
            // These columns render only if that converter knows each column name.
            poslineAllEpbTableModel.registerRenderingConvertor("BRAND_ID", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("BRAND_NAME", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("CAT1_ID", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("CAT1_NAME", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("CAT2_ID", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("CAT2_NAME", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("CAT3_ID", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("CAT3_NAME", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("CAT4_ID", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("CAT4_NAME", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("CAT5_ID", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("CAT5_NAME", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("CAT6_ID", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("CAT6_NAME", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("CAT7_ID", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("CAT7_NAME", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("CAT8_ID", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("CAT8_NAME", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("STORE_NAME", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("UOM_ID_NAME", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("SHOP_NAME", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("INVMOVE_NAME", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("REF1", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("REF2", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("REF3", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("REF4", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("REF5", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("REF6", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("REF7", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("REF8", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("REF9", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("REF10", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("REF11", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("REF12", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("REF13", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("REF14", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("REF15", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("REF16", invpostlineRenderingConvertor);
            // Reads the model of daycloseotherTable, which was given an offline model above.
            EpbTableModel nrinotherEpbTableModel = (EpbTableModel) daycloseotherTable.getModel();
            // ACC_TYPE uses the NRINOTHER constant group.
            nrinotherEpbTableModel.registerRenderingConvertor("ACC_TYPE", new SystemConstantRenderingConvertor("NRINOTHER", "ACC_TYPE"));
            nrinotherEpbTableModel.registerRenderingConvertor("ACC_NAME", customRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("DEPT_NAME", customRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("TERM_NAME", customRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("PAY_NAME", customRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("CONT_ACC_NAME", customRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("EMP_NAME", customRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("PROJ_NAME", customRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("BASELINE_DATE", dateFormattingRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("DUE_DATE", dateFormattingRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("CURR_DR", amountFormattingRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("CURR_CR", amountFormattingRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("DR", amountFormattingRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("CR", amountFormattingRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("CURR_SRC_AMT", amountFormattingRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("SRC_AMT", amountFormattingRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            // Gives all six models this screen's parameters, so any query they run sees the same
            // context.
            registerParameters(daycloselineEpbTableModel);
            registerParameters(receiptEpbTableModel);
            registerParameters(paymentEpbTableModel);
            registerParameters(poslineEpbTableModel);
            registerParameters(poslineAllEpbTableModel);
            registerParameters(nrinotherEpbTableModel);
            // Built on the full POS line model and set for every common column class, so the whole
            // table uses it instead of the JTable default for each type.
            TableCellRenderer customEpbTableCellRenderer = new TableCellRenderer((EpbTableModel) poslineAllTable.getModel());
            poslineAllTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            poslineAllTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            poslineAllTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            poslineAllTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            poslineAllTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            // java.util.Date and java.sql.Date are registered separately. JTable picks a renderer
            // by the column's class, so one entry would not cover the other.
            poslineAllTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            poslineAllTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
            // The title is set from the home variable, which preInit has filled by this point.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            customizeUI();
            setupListeners();
            setupModules();
            setupEditors();
            // Saved UI properties are applied after the editors and listeners are in place.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            // customizeSplitPane can replace the panes' child components, so it runs last, after
            // everything that refers to those components has been wired.
            EpbApplicationUtility.customizeSplitPane(dayclosemasSplitPane);
            EpbApplicationUtility.customizeSplitPane(receiptSplitPane);
            // The returned map links each original component to the panel that now holds it. The
            // other tabbed pane is looked up in it and shrunk. The cast assumes the payment split
            // pane holds that tabbed pane and that it was wrapped in a
            // SplitPaneComponentReplacingPanel.
            Map<Component, Component> mapping = EpbApplicationUtility.customizeSplitPane(paymentSplitPane);
            ((SplitPaneComponentReplacingPanel) mapping.get(daycloseotherTabbedPane)).shrink();
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
}
