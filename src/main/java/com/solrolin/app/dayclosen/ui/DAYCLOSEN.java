/*
 * Runs the day-close document screen as an internal frame: a Dayclosemas header bound field by
 * field to componentBindingSource, two editable grids (day-close lines and other lines), and
 * read-only tables for receipts, a payment summary, the lines of one receipt and all sales lines
 * of the day close. The constructor calls preInit, initComponents and postInit in that order, and
 * setParameters then moves the OnlineDocumentHeaderModule to a new, edit or view state. Loading
 * the day-close lines through their cascading module also queries the receipt, payment and
 * all-line tables, and data model listeners recompute the yellow total fields after each load.
 * Grid edits go through the doColumnUpdated methods, which fill dependent columns and totals, and
 * closing goes through the header module's doExit to exitUI, cleanUp and dispose.
 */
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
import com.bririren.pst.entity.Dayclosemas;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epblovext.ui.AnalysisLovTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbrui.AllTaxComboBox;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.maths.Calculator;
import com.bririren.pst.entity.Stkmas;
import java.util.Arrays;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import java.awt.Color;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Internal frame for the DAYCLOSEN screen. Set-up runs in two phases: preInit fills the home
 * variable and parameter keys, and postInit wires the components that exist only after the form is
 * built.
 */
public class DAYCLOSEN extends JInternalFrame implements EpbApplication {

    /**
     * These are default message texts. postSetParameters looks up its synch failure message under
     * this class's simple name with the literal id "MSG_ID_6" and passes the same text as the
     * MSG_ID_6 constant as its fallback, so renaming the constant does not change the id the
     * message is looked up by.
     */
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
    /**
     * Created once with the frame and never replaced; preInit and overWriteApplicationHomeVariable
     * copy values into it. The same object is handed to the LOV editors, converters and modules,
     * and rollStateMachine later changes its location in place.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * One convertor instance serves the day-close line, receipt and other-line models. Its name
     * cache and prepared statements are therefore shared by all three, and the statements stay
     * open until cleanUp closes them.
     */
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    /**
     * One instance is registered for every brand, category, attribute, store, shop, unit, movement
     * and REF column of the full POS line table.
     */
    private final InvpostlineRenderingConvertor invpostlineRenderingConvertor = new InvpostlineRenderingConvertor();

    /**
     * Collects the header fields that postInit adds one by one, so their editable state can be
     * switched as a group. Any new header input must be added in postInit or it will stay editable
     * when the rest are locked.
     */
    private BooleanBean componentEditable;
    public EpbTableToolBar daycloselineEpbTableToolBar;
    /**
     * This is the editable day-close line grid. postInit replaces its empty model with an
     * EpbTableModel, and every later cast of getModel() to EpbTableModel relies on that swap.
     */
    public JTable daycloselineTable;
    public JSplitPane dayclosemasSplitPane;
    public JTabbedPane daycloseotherTabbedPane;
    public JTable daycloseotherTable;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    /**
     * Every rate lookup reads this picker's date, and rollStateMachine makes it read-only in edit
     * mode when DOCDATE is "Y" and the document has an id.
     */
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
    /**
     * Created first in initComponents, where every binding is added to it before bind().
     * setupModules passes it to the header module, and postInit passes it to script generation.
     */
    private BindingGroup bindingGroup;
    /**
     * postSetParameters reads the literals "REC_KEY", "EDITABLE" and "REC_KEY_LIST" rather than
     * these constants, so the constant values must stay equal to those literals.
     */
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";

    /**
     * Copies the given home variable into this application's home variable.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // The values are copied into the existing object instead of replacing the final field, so
        // every component that was given this object sees the new values.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Copies the caller's values into the shared map before postSetParameters runs. That way
     * postSetParameters always reads the new values, never the ones from the last call.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        // postSetParameters runs on every call, so calling setParameters again reloads the header
        // module with the new key list and mode.
        postSetParameters();
    }

    public Container getApplicationView() {
        // The frame itself is the view that the caller embeds.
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
            // A failure here is only logged and shown. The constructor still goes on to
            // initComponents and postInit with whatever the home variable holds at that point.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Wires components, table models, renderers and helpers after the form exists. Later steps
     * read state set by earlier ones, so the order of the steps matters.
     */
    private void postInit() {
        // All steps share one try block, so the first exception skips every later step. For
        // example, a failure while registering renderers leaves setupModules unrun and
        // onlineDocumentHeaderModule null.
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
            // Each LOV button is added next to the text field it fills, so the button and its
            // field are switched together.
            this.componentEditable.addComponent(docDateDatePicker);
            this.componentEditable.addComponent(empIdLovButton);
            this.componentEditable.addComponent(empIdTextField);
            this.componentEditable.addComponent(posNoTextField);
            this.componentEditable.addComponent(remarkTextArea);
            this.componentEditable.addComponent(shopLovButton);
            this.componentEditable.addComponent(shopIdTextField);
            this.componentEditable.addComponent(shopNameTextField);
            this.componentEditable.addComponent(deptIdLovButton);
            // The document id, status, sequence number, audit fields and record key are not added.
            // initComponents makes them non-editable, and nothing here changes that.
            this.componentEditable.addComponent(deptIdTextField);
            // The day-close line and other tables get offline models, and the receipt, payment and
            // POS line tables get online models. The cast to EpbTableModel below depends on this
            // swap having been done first.
            EpbTableModel.intrudeTableWithOfflineDataModel(daycloselineTable);
            // receiptTable, paymentTable and both POS line tables are filled only by the query
            // methods of this class. They are never given to a cascading module, unlike the
            // day-close line and other-line grids.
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
            // LineTotal and LineTotalTax are separate formatter kinds, so line amounts and line
            // tax can be formatted differently. calculateTotals uses the matching shared formats
            // for the summary fields.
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
            // doFactualQueryForDaycloseline selects PAY_ACC_ID AS PAY_ACC_NAME, so each cell
            // reaches the convertor holding the account id. The convertor replaces it with
            // ACC_NAME from ACCMAS for the row's organisation.
            daycloselineEpbTableModel.registerRenderingConvertor("PAY_ACC_NAME", customRenderingConvertor);
            // SALE_ACC_NAME works the same way from SALE_ACC_ID. When ACCMAS has no matching row,
            // the id stays on screen.
            daycloselineEpbTableModel.registerRenderingConvertor("SALE_ACC_NAME", customRenderingConvertor);
            // DOC_DATE shows the date only. The audit columns CREATE_DATE and LASTUPDATE below
            // show date and time.
            daycloselineEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            daycloselineEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            daycloselineEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            daycloselineEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            // Key columns use the line-number format, so large record keys appear without
            // amount-style decimals.
            daycloselineEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            daycloselineEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            daycloselineEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            // PAY_MONEY and PAY_CURR_MONEY share the amount format, while PAY_CURR_RATE uses the
            // currency-rate format.
            daycloselineEpbTableModel.registerRenderingConvertor("PAY_MONEY", amountFormattingRenderingConvertor);
            daycloselineEpbTableModel.registerRenderingConvertor("PAY_CURR_MONEY", amountFormattingRenderingConvertor);
            daycloselineEpbTableModel.registerRenderingConvertor("PAY_CURR_RATE", currencyRateFormattingRenderingConvertor);
            daycloselineEpbTableModel.registerRenderingConvertor("ROUND_AMT", amountFormattingRenderingConvertor);
            // The receipt query selects EMP_ID1 AS EMP_NAME1 and EMP_ID2 AS EMP_NAME2. The
            // convertor swaps each id for the NAME in EP_EMP of the row's organisation, or leaves
            // the id when no employee matches.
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
            // TOTAL_NET uses the line-total format and TOTAL_TAX the line-tax format, matching
            // LINE_TOTAL_NET and LINE_TAX in the POS line tables.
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
            // The grouped payment query returns its sums under the names PAY_CURR_MONEY and
            // PAY_MONEY, so these amount formats apply to the summed values.
            paymentEpbTableModel.registerRenderingConvertor("PAY_MONEY", amountFormattingRenderingConvertor);
            paymentEpbTableModel.registerRenderingConvertor("PAY_CURR_MONEY", amountFormattingRenderingConvertor);
            paymentEpbTableModel.registerRenderingConvertor("PAY_RECEIVE", amountFormattingRenderingConvertor);
            paymentEpbTableModel.registerRenderingConvertor("PAY_CHANGE", amountFormattingRenderingConvertor);
            paymentEpbTableModel.registerRenderingConvertor("PAY_CURR_RATE", currencyRateFormattingRenderingConvertor);
            // both POS line tables share the same column formatting
            for (int i = 0; i < 2; i++) {
                // Pass 0 takes the single-receipt POS line model and pass 1 the full POS line
                // model, so both get identical formats for the column names they share.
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
                // Quantities use the quantity format and prices the unit-price format. The
                // exception is COST_PRICE, which uses the unit-cost format below.
                epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
                // DISC_NUM and COMM_RATE use the line-number format, not a rate or amount format.
                epbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CAM_PRICE", unitPriceFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("VIP_DISC", amountFormattingRenderingConvertor);
                // All three line-total columns use the line-total format; only LINE_TAX uses the
                // line-tax format.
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
                // INV_DATE is date-only, like DOC_DATE.
                epbTableModel.registerRenderingConvertor("INV_DATE", dateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("COLLECTION_QTY", quantityFormattingRenderingConvertor);

            }

            // Only the full POS line table gets system-constant and lookup renderers. The plain
            // POS line table shows these columns raw.
            poslineAllEpbTableModel.registerRenderingConvertor("TRANS_TYPE", new SystemConstantRenderingConvertor("POSLINE", "TRANS_TYPE"));
            // DISC_TYPE and TRANS_FLG are displayed through POSLINE constants. calculateTotals
            // reads TRANS_FLG codes from these same rows to tell payment lines from deposit lines.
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
            // doQueryForPoslineAll selects SHOP_NAME, STORE_NAME, UOM_ID_NAME and INVMOVE_NAME as
            // aliases of SHOP_ID, STORE_ID, UOM_ID and INVMOVE_ID, so the convertor receives ids
            // in these columns.
            poslineAllEpbTableModel.registerRenderingConvertor("SHOP_NAME", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("INVMOVE_NAME", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", invpostlineRenderingConvertor);
            poslineAllEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", invpostlineRenderingConvertor);
            // doQueryForPoslineAll selects REF1 to REF16 all as STK_ID, so each REF cell starts
            // out holding the stock id.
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
            // Each of these name columns is selected as an alias of its id column in
            // doFactualQueryForDaycloseother, and doColumnUpdatedForDaycloseother copies a newly
            // picked id into it, so the convertor always receives an id.
            nrinotherEpbTableModel.registerRenderingConvertor("ACC_NAME", customRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("DEPT_NAME", customRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("TERM_NAME", customRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("PAY_NAME", customRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("CONT_ACC_NAME", customRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("EMP_NAME", customRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("PROJ_NAME", customRenderingConvertor);
            // Key and line-number columns use the line-number format, as in the other tables.
            nrinotherEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("BASELINE_DATE", dateFormattingRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("DUE_DATE", dateFormattingRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            // The foreign-currency CURR_DR and CURR_CR and the home DR and CR all use the amount
            // format. calculateCr and calculateDr fill DR and CR from the foreign amounts.
            nrinotherEpbTableModel.registerRenderingConvertor("CURR_DR", amountFormattingRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("CURR_CR", amountFormattingRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("DR", amountFormattingRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("CR", amountFormattingRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("CURR_SRC_AMT", amountFormattingRenderingConvertor);
            nrinotherEpbTableModel.registerRenderingConvertor("SRC_AMT", amountFormattingRenderingConvertor);
            // CURR_RATE uses the currency-rate format and TAX_RATE the tax-rate format, the same
            // as in the POS line tables.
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
            // Every default renderer points at the same TableCellRenderer instance, so
            // first-column highlighting applies whatever the column's class is.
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
            // Script generation is given the same bindingGroup that holds the header bindings
            // built in initComponents.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // customizeUI must run before setupModules. It reads the DOCDATE setting into
            // docdateSysSetting, which the header module's rollStateMachine reads, and it sets
            // item visibility on the menus that the function modules are built on.
            customizeUI();
            setupListeners();
            // setupModules needs componentBindingSource, componentEditable and bindingGroup from
            // initComponents, plus the two grid models swapped above. setupEditors then registers
            // editors on those same models.
            setupModules();
            setupEditors();
            // Saved UI properties are applied after the editors and listeners are in place.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            // customizeSplitPane can replace the panes' child components, so it runs last, after
            // everything that refers to those components has been wired.
            EpbApplicationUtility.customizeSplitPane(dayclosemasSplitPane);
            // The result for receiptSplitPane is not kept; only the payment split's mapping is
            // used below.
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

    /**
     * Holds the DOCDATE system setting, "Y" or anything else; it stays "N" until customizeUI reads
     * the setting.
     */
    private String docdateSysSetting = "N";
    /**
     * Created in setupModules and passed to the header module in first place, ahead of
     * daycloseotherOnlineCascadingModule.
     */
    private OnlineCascadingModule daycloselineOnlineCascadingModule;
    /**
     * Null until setupModules runs. postSetParameters and formInternalFrameClosing both call it,
     * so they rely on postInit having finished without an error.
     */
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private OnlineCascadingModule daycloseotherOnlineCascadingModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    /**
     * This is the header bean created in initComponents and bound to every header field. The
     * header module receives this same instance. doQueryForPoslineAll and calculateTotals read its
     * REC_KEY, and rollStateMachine reads its LOC_ID.
     */
    private Dayclosemas componentBindingSource;
    public EpbTableToolBar daycloseotherEpbTableToolBar;
    /**
     * rollStateMachine reads this field's text to decide whether the document already has an id.
     */
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    /**
     * customizeUI sets which of its buttons are visible. initComponents binds it to
     * componentEditable and to the record's statusFlg.
     */
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;

    private void postSetParameters() {
        try {
            // Missing parameters fall back to safe defaults: no key, read-only, and an empty key
            // list.
            BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            // A value of the wrong type throws ClassCastException here, for example EDITABLE
            // passed as the String "true" or REC_KEY passed as a String. The catch reports it, and
            // the header module is not touched.
            boolean editable = parameterMap.get("EDITABLE") == null ? false : (Boolean) parameterMap.get("EDITABLE");
            // The list stored in parameterMap is used as it is. When it is empty, the add below
            // puts recKey into that same list object.
            List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List) parameterMap.get("REC_KEY_LIST");
            // With no explicit key list, the single REC_KEY becomes the navigation list, so the
            // header toolbar always has one entry; that entry is null when no key was passed.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            // The key list is filled before doNew or checkAndSynch, so the header module already
            // holds the list when the record is loaded.
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            // A null REC_KEY means the frame was opened to create a document, so synching and the
            // edit/view choice are skipped.
            if (recKey == null) {
                this.onlineDocumentHeaderModule.doNew();
                return;
            }
            // A false result means the record could not be loaded; the user is told and the frame
            // falls back to a fresh new document instead of showing stale data.
            final boolean synched = this.onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            if (!synched) {
                // The message is looked up by charset, app code, this class's simple name and the
                // id "MSG_ID_6". "Synch failed" is passed as the default text.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        DAYCLOSEN.class.getSimpleName(),
                        "MSG_ID_6", // Synch failed
                        "Synch failed",
                        null
                );
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                onlineDocumentHeaderModule.doNew();
                return;
            }
            // EDITABLE decides between edit and view mode only after a successful synch; it
            // defaults to view.
            if (editable) {
                this.onlineDocumentHeaderModule.doEdit();
            } else {
                this.onlineDocumentHeaderModule.doView();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Every table model receives the same home charset, organisation, location, application and
     * user values for its queries.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        // Values are read once, at the call in postInit. The models receive the String values, so
        // a later change to the home variable, such as the location set in rollStateMachine, does
        // not reach the LOC_ID already registered on them.
        epbTableModel.registerParameter("CHARSET", this.applicationHomeVariable.getHomeCharset());
        epbTableModel.registerParameter("ORG_ID", this.applicationHomeVariable.getHomeOrgId());
        epbTableModel.registerParameter("LOC_ID", this.applicationHomeVariable.getHomeLocId());
        epbTableModel.registerParameter("APP_CODE", this.applicationHomeVariable.getHomeAppCode());
        epbTableModel.registerParameter("USER_ID", this.applicationHomeVariable.getHomeUserId());
    }

    /**
     * Enables posting, cancelling, purging and resequencing, shows account vouchers but hides
     * stock vouchers, tracing and the transfer button.
     */
    private void customizeUI() {
        try {
            // The posting, undo-post, cancel, undo-cancel, purge and resequence items are made
            // visible. Their enabled state is not set here.
            this.functionMenu.postMenuItem.setVisible(true);
            this.functionMenu.undoPostMenuItem.setVisible(true);
            this.functionMenu.cancelMenuItem.setVisible(true);
            this.functionMenu.undoCancelMenuItem.setVisible(true);
            this.functionMenu.purgeMenuItem.setVisible(true);
            this.functionMenu.resequenceMenuItem.setVisible(true);

            this.generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(true);
            this.generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            this.generalFunctionMenu.separator2.setVisible(true);
            this.generalFunctionMenu.previewVouMenuItem.setVisible(true);
            this.generalFunctionMenu.traceMenuItem.setVisible(false);

            // All record navigation buttons and the position field stay visible, because
            // postSetParameters can load a list of several keys.
            this.headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            this.headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            this.headerRecordNavigationToolBar.getTransferButton().setVisible(false);
            // A missing DOCDATE setting is treated as "N", which leaves the document date editable
            // in every state.
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void setupListeners() {
        try {
            // Only the final selection reacts; intermediate events while the user drags are
            // ignored so the POS line query runs once per change.
            this.receiptTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    ((EpbTableModel) poslineTable.getModel()).cleanUp();
                    // The listener empties poslineTable just before this call. When no row or
                    // several rows are selected, doQueryForPosline returns at once and the table
                    // is left empty rather than keeping the previous receipt's lines.
                    doQueryForPosline();
                }
            });
            // Each table recalculates its own totals whenever its data model finishes a load or
            // change.
            final DataModelListener daycloselineDataModelListener = new DataModelAdapter() {
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotalsForDaycloseline();
                }
            };
            ((EpbTableModel) this.daycloselineTable.getModel()).getDataModel().addDataModelListener(daycloselineDataModelListener);
            final DataModelListener receiptDataModelListener = new DataModelAdapter() {
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotalsForReceipt();
                }
            };
            ((EpbTableModel) this.receiptTable.getModel()).getDataModel().addDataModelListener(receiptDataModelListener);
            // No listener is added for daycloseotherTable. Its Dr, Cr and Dr-Cr totals are
            // refreshed only from doColumnUpdatedForDaycloseother.
            final DataModelListener paymentDataModelListener = new DataModelAdapter() {
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotalsForPospay();
                }
            };
            ((EpbTableModel) this.paymentTable.getModel()).getDataModel().addDataModelListener(paymentDataModelListener);
            // Totals for the whole document are recomputed after the all-POS-line table is loaded.
            final DataModelListener poslineAllDataModelListener = new DataModelAdapter() {
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotals();
                }
            };
            ((EpbTableModel) this.poslineAllTable.getModel()).getDataModel().addDataModelListener(poslineAllDataModelListener);
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void setupModules() {
        try {
            // The module gets the day-close line model, its toolbar, the shared home variable and
            // the table name "DAYCLOSELINE". Its overrides below route each callback to a method
            // of this frame.
            this.daycloselineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) this.daycloselineTable.getModel(),
                    this.daycloselineEpbTableToolBar,
                    this.applicationHomeVariable,
                    "DAYCLOSELINE") {

                // Loading the day close lines also reloads the receipt, payment and all-POS-line
                // tables, so every summary table follows the current header.
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForDaycloseline(referenceColumnToValueMapping);
                    doFactualQueryForReceipt(referenceColumnToValueMapping);
                    doFactualQueryForPospay(referenceColumnToValueMapping);
                    // doQueryForPoslineAll takes no mapping and reads REC_KEY from
                    // componentBindingSource instead, so it relies on the bean already holding the
                    // header being queried.
                    doQueryForPoslineAll();
                }

                // Default values for a new daycloseline row are supplied by the frame-level
                // helper.
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForDaycloseline(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForDaycloseline(referenceColumnToValueMapping);
                }

                // Edits in the daycloseline grid are routed to doColumnUpdatedForDaycloseline to
                // fill dependent columns.
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForDaycloseline(row, columnName, value, currentColumnToValueMapping);
                }
            };

            // The table name carries a trailing space. doFactualQueryForDaycloseother gives the
            // SQL assembler the same text.
            this.daycloseotherOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) this.daycloseotherTable.getModel(),
                    this.daycloseotherEpbTableToolBar,
                    this.applicationHomeVariable,
                    "DAYCLOSEOTHER ") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    // Unlike the day-close line module, loading the other lines queries no other
                    // table.
                    doFactualQueryForDaycloseother(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForDaycloseother(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForDaycloseother(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    // Every edit in the grid reaches doColumnUpdatedForDaycloseother. It
                    // recomputes rates, amounts and totals for the columns it handles and leaves
                    // the row alone for the rest.
                    doColumnUpdatedForDaycloseother(row, columnName, value, currentColumnToValueMapping);
                }
            };

            // Both cascading modules are registered with the header so they are queried and saved
            // together with the header record; they must be created before this point.
            this.onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(this.headerRecordNavigationToolBar,
                    new OnlineCascadingModule[]{
                daycloselineOnlineCascadingModule,
                daycloseotherOnlineCascadingModule
            },
                    this.componentBindingSource,
                    this.componentEditable,
                    this.bindingGroup,
                    this.applicationHomeVariable) {

                public Object getFactualNewEntityInstance() {
                    // Each new header starts from
                    // doGetFactualNewEntityInstanceForDocumentHeaderModule, which holds defaults
                    // such as status 'A' and the current date.
                    return DAYCLOSEN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                // Closing the frame releases the renderer and table resources before disposing the
                // window.
                public void exitUI() {
                    DAYCLOSEN.this.cleanUp();
                    DAYCLOSEN.this.dispose();
                }

                @Override
                public void rollStateMachine(OnlineDocumentHeaderModule.State state) {
                    // The base state handling runs first so the date picker lock below is applied
                    // last and not overwritten.
                    super.rollStateMachine(state);
                    // the document date is locked once a document id exists, if the DOCDATE setting asks for it
                    if (DAYCLOSEN.this.docdateSysSetting.equals("Y")) {
                        // Only the EDITING state can lock the picker; other states are left to the
                        // base handling.
                        if (OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                            String docId = DAYCLOSEN.this.docIdTextField.getText();
                            // A blank or whitespace-only document id counts as unsaved, so the
                            // date stays editable while a new document is being edited.
                            if (docId != null && docId.trim().length() > 0) {
                                // For example, with DOCDATE "Y" and a saved document whose id is
                                // "DC0001", entering edit mode makes the date read-only. A new
                                // document with an empty id keeps it editable.
                                DAYCLOSEN.this.docDateDatePicker.setEditable(false);
                            }
                        }
                    }
                    // A non-empty location on the bound record replaces the home location and
                    // refreshes the frame title; an empty or null location leaves both unchanged.
                    if (DAYCLOSEN.this.componentBindingSource.getLocId() != null && !"".equals(DAYCLOSEN.this.componentBindingSource.getLocId())) {
                        DAYCLOSEN.this.applicationHomeVariable.setHomeLocId(DAYCLOSEN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(DAYCLOSEN.this, DAYCLOSEN.this.applicationHomeVariable);
                    }
                }
            };

            // Both menu modules act through the same header module, so menu actions work on the
            // record that the header module holds.
            this.functionModule = new FunctionModule(this.functionMenu,
                    this.onlineDocumentHeaderModule);
            this.generalFunctionModule = new GeneralFunctionModule(this.generalFunctionMenu,
                    this.onlineDocumentHeaderModule);
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void setupEditors() {
        try {
            // Lookup editors for the daycloseline grid; both account columns use the same account
            // list.
            EpbTableModel epbTableModel = (EpbTableModel) this.daycloselineTable.getModel();
            // The combo uses the same POSLINE TRANS_TYPE constants as the renderer, so a picked
            // code is shown with the matching label.
            epbTableModel.registerEditorComponent("TRANS_TYPE", new GeneralSystemConstantComboBox("POSLINE", "TRANS_TYPE", applicationHomeVariable));
            epbTableModel.registerEditorComponent("PAY_ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            epbTableModel.registerEditorComponent("SALE_ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            // A change of PAY_CURR_ID goes to doColumnUpdatedForDaycloseline, which looks up the
            // new rate for the header's document date.
            epbTableModel.registerEditorComponent("PAY_CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));

            // Editors for the daycloseother grid; each analysis column uses its own numbered
            // analysis list.
            EpbTableModel nrinotherEpbTableModel = (EpbTableModel) this.daycloseotherTable.getModel();
            // Changing ACC_TYPE here makes doColumnUpdatedForDaycloseother clear ACC_ID and
            // ACC_NAME and swap the ACC_ID editor through setupEditorsForNrinother.
            nrinotherEpbTableModel.registerEditorComponent("ACC_TYPE", new GeneralSystemConstantComboBox("NRINOTHER", "ACC_TYPE", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("TERM_ID", new GeneralLovTextField("TERM", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            // CONT_ACC is picked from ACCMASCONT, a different list from the ACCMAS list used for
            // ACC_ID.
            nrinotherEpbTableModel.registerEditorComponent("CONT_ACC", new GeneralLovTextField("ACCMASCONT", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("EMP_ID", new GeneralLovTextField("EMP", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("PAY_ID", new GeneralLovTextField("PAYTYPE", applicationHomeVariable));
            // ANA_ID1 to ANA_ID10 map one-to-one to the lists GLANAID01 to GLANAID10.
            nrinotherEpbTableModel.registerEditorComponent("ANA_ID1", new AnalysisLovTextField("GLANAID01", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("ANA_ID2", new AnalysisLovTextField("GLANAID02", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("ANA_ID3", new AnalysisLovTextField("GLANAID03", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("ANA_ID4", new AnalysisLovTextField("GLANAID04", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("ANA_ID5", new AnalysisLovTextField("GLANAID05", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("ANA_ID6", new AnalysisLovTextField("GLANAID06", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("ANA_ID7", new AnalysisLovTextField("GLANAID07", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("ANA_ID8", new AnalysisLovTextField("GLANAID08", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("ANA_ID9", new AnalysisLovTextField("GLANAID09", applicationHomeVariable));
            nrinotherEpbTableModel.registerEditorComponent("ANA_ID10", new AnalysisLovTextField("GLANAID10", applicationHomeVariable));
            // Tax and currency use combo boxes instead of lookup fields.
            AllTaxComboBox allTaxComboBox = new AllTaxComboBox();
            // A TAX_ID change brings in TAX_RATE through getTaxRate. A CURR_ID change brings in
            // CURR_RATE and recomputes DR and CR.
            nrinotherEpbTableModel.registerEditorComponent("TAX_ID", allTaxComboBox);
            CurrencyComboBox currencyComboBox = new CurrencyComboBox();
            nrinotherEpbTableModel.registerEditorComponent("CURR_ID", currencyComboBox);
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Only the daycloseline table model is cleaned here; other tables are left as they are.
     */
    private void cleanUp() {
        try {
            // Closing the convertor releases its prepared statements. Its cached names stay in
            // memory as long as the convertor does.
            this.customRenderingConvertor.close();
            ((EpbTableModel) this.daycloselineTable.getModel()).cleanUp();
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Works on a copy of the row so the caller's mapping is untouched; the row is written back
     * only when one of the three handled columns changed.
     */
    private void doColumnUpdatedForDaycloseline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) this.daycloselineTable.getModel();
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            // The account name column is given the chosen value, so the name shown mirrors the
            // selected id.
            if ("PAY_ACC_ID".equals(columnName)) {
                columnToValueMapping.put("PAY_ACC_NAME", value);
                // setRow writes the whole copied row back, including the name column that was just
                // set.
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("SALE_ACC_ID".equals(columnName)) {
                columnToValueMapping.put("SALE_ACC_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PAY_CURR_ID".equals(columnName)) {
                // The rate comes from the PAY_CURR_ID now in the row and the header's document
                // date, and a failed lookup stores null. PAY_MONEY and PAY_CURR_MONEY are not
                // recomputed from the new rate here.
                BigDecimal currRate = getPayCurrRate(columnToValueMapping);
                columnToValueMapping.put("PAY_CURR_RATE", currRate);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    // Keeps the dependent name, rate and amount columns of a daycloseother row in step with the edited column.
    private void doColumnUpdatedForDaycloseother(final int selectedRowIndexInView, final String updatedColumn, final Object updatedValue, final Map<String, Object> currentColumnToValueMapping){
        try {
            final EpbTableModel epbTableModel = ((EpbTableModel) daycloseotherTable.getModel());
            // Work on a copy so the caller's map is left unchanged; the table row is only replaced
            // through setRow.
            final Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("PROJ_ID".equals(updatedColumn)) {
                // The name column is given the new ID value itself; the name shown for it is
                // assumed to be resolved from that value when the row is set.
                columnToValueMapping.put("PROJ_NAME", updatedValue);
                epbTableModel.setRow(selectedRowIndexInView, columnToValueMapping);
            } else if ("DEPT_ID".equals(updatedColumn)) {
                columnToValueMapping.put("DEPT_NAME", updatedValue);
                epbTableModel.setRow(selectedRowIndexInView, columnToValueMapping);
            } else if ("ACC_ID".equals(updatedColumn)) {
                columnToValueMapping.put("ACC_NAME", updatedValue);
                epbTableModel.setRow(selectedRowIndexInView, columnToValueMapping);
            } else if ("PAY_ID".equals(updatedColumn)) {
                columnToValueMapping.put("PAY_NAME", updatedValue);
                epbTableModel.setRow(selectedRowIndexInView, columnToValueMapping);
            } else if ("EMP_ID".equals(updatedColumn)) {
                columnToValueMapping.put("EMP_NAME", updatedValue);
                epbTableModel.setRow(selectedRowIndexInView, columnToValueMapping);
            }else if ("TERM_ID".equals(updatedColumn)) {
                columnToValueMapping.put("TERM_NAME", updatedValue);
                epbTableModel.setRow(selectedRowIndexInView, columnToValueMapping);
            }else if ("CONT_ACC".equals(updatedColumn)) {
                columnToValueMapping.put("CONT_ACC_NAME", updatedValue);
                epbTableModel.setRow(selectedRowIndexInView, columnToValueMapping);
            }else if ("ACC_TYPE".equals(updatedColumn)) {
                columnToValueMapping.put("ACC_ID", null);
                columnToValueMapping.put("ACC_NAME", null);
                // The ACC_ID editor is swapped before setRow, so the cleared ACC_ID is next edited
                // with the list for the new type. For example, type "S" switches it to the
                // SUPPLIER list.
                this.setupEditorsForNrinother(columnToValueMapping);
                epbTableModel.setRow(selectedRowIndexInView, columnToValueMapping);
            } else if ("TAX_ID".equals(updatedColumn)) {
                // Picking a tax code pulls its rate into the row; the amounts are not recomputed
                // here.
                final BigDecimal taxRate = getTaxRate(columnToValueMapping);
                // getTaxRate returns null on error, so a failed lookup stores null as TAX_RATE.
                columnToValueMapping.put("TAX_RATE", taxRate);
                epbTableModel.setRow(selectedRowIndexInView, columnToValueMapping);
            } else if ("CURR_ID".equals(updatedColumn)) {
                // The rate is looked up for the new CURR_ID on the header's document date. For
                // example, a rate of 7.8 with CURR_CR 100 gives CR 780 once calculateCr runs,
                // before home rounding.
                final BigDecimal currRate = getCurrRate(columnToValueMapping);
                columnToValueMapping.put("CURR_RATE", currRate);
                // Changing the currency refreshes the rate first, so both sides are recomputed
                // with the new rate before the row is written back and the totals are summed
                // again.
                calculateCr(columnToValueMapping);  
                calculateDr(columnToValueMapping); 
                epbTableModel.setRow(selectedRowIndexInView, columnToValueMapping);
                // Totals are summed after setRow so that they include this row's new amounts.
                calculateOtherTotals();
            } else if ("CURR_RATE".equals(updatedColumn)) {
                  // A blank rate counts as zero; a zero rate clears both the foreign and home
                  // amounts on both sides instead of recomputing them.
                  final BigDecimal currRate = (columnToValueMapping.get("CURR_RATE") == null) ? new BigDecimal("0") : (BigDecimal) columnToValueMapping.get("CURR_RATE");
                  // compareTo ignores scale, so 0, 0.0 and 0.00 all count as zero. Entering 0.00
                  // therefore blanks all four amounts, and the line then adds nothing to the
                  // totals.
                  if(currRate.compareTo(new BigDecimal("0")) == 0 ){
                    columnToValueMapping.put("CURR_DR", null);
                    columnToValueMapping.put("CURR_CR", null);
                    
                    columnToValueMapping.put("DR", null);
                    columnToValueMapping.put("CR", null);
                  }else{
                    // With a non-zero rate both sides are recomputed. A side whose foreign amount
                    // is empty keeps its previous home amount.
                    calculateCr(columnToValueMapping);  
                    calculateDr(columnToValueMapping); 
                  }
                  epbTableModel.setRow(selectedRowIndexInView, columnToValueMapping);
                  calculateOtherTotals();
            } else if ("CURR_CR".equals(updatedColumn)) {
                // Entering a credit clears the debit side, both foreign and home, so a line
                // carries only one side. For example, CURR_CR 100 at rate 2 leaves CURR_DR and DR
                // null and sets CR to 200 before rounding.
                columnToValueMapping.put("CURR_DR", null);
                columnToValueMapping.put("DR", null);
                calculateCr(columnToValueMapping);  
                epbTableModel.setRow(selectedRowIndexInView, columnToValueMapping);
                calculateOtherTotals();
            } else if ("CURR_DR".equals(updatedColumn)) {
                // This mirrors the credit case: a debit entry clears CURR_CR and CR before DR is
                // computed.
                columnToValueMapping.put("CURR_CR", null);
                columnToValueMapping.put("CR", null);
                calculateDr(columnToValueMapping);  
                epbTableModel.setRow(selectedRowIndexInView, columnToValueMapping);
                // The totals are summed from the table after setRow, so they include the edited
                // row.
                calculateOtherTotals();
            }
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
    /**
     * Loads the day-close lines of the selected master, ordered by line number and then by record
     * key.
     */
    private void doFactualQueryForDaycloseline(final Map<String, Object> referenceColumnToValueMapping) {
        try{
            // Only a BigDecimal REC_KEY is accepted; a missing or differently typed key leaves the
            // table as it was.
            final BigDecimal mainReckey = (referenceColumnToValueMapping == null) ? null : (((referenceColumnToValueMapping.get("REC_KEY")) instanceof BigDecimal) ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if(mainReckey == null){
                return;
            }
            final EpbTableModel epbTableModel = ((EpbTableModel) daycloselineTable.getModel());
            // The old rows are cleared only after the key is known to be valid, so an invalid key
            // keeps what is already shown.
            epbTableModel.cleanUp();
            
            // The two name aliases repeat the account IDs, giving columns that can carry names
            // resolved from those IDs.
            final String assembledSql = EpbApplicationUtility.getAssembledSqlForOracle("DAYCLOSELINE", new String[]{"SHOP_ID", "POS_NO", "LINE_NO", "TRANS_TYPE", "PM_ID", "PM_NAME", "PAY_CURR_ID", "PAY_CURR_RATE", "PAY_CURR_MONEY", "PAY_MONEY", "POS_DOC_ID", "PAY_ACC_ID", "SALE_ACC_ID", "DOC_ID", "DOC_DATE", "LOC_ID", "ORG_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "PAY_ACC_ID AS PAY_ACC_NAME", "SALE_ACC_ID AS SALE_ACC_NAME", "ROUND_AMT"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{mainReckey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            
            // The table was cleaned above, so a null SQL from the assembler leaves it empty.
            if(assembledSql == null){
                return;
            }
            epbTableModel.query(assembledSql);
            // The assembled SQL is also printed to standard output on every load.
            System.out.println("daycloseline sql:" + assembledSql);
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
    /**
     * Loads the receipts whose document IDs appear in the day-close lines of this master, limited
     * to the home organisation and ordered by document ID.
     */
    private void doFactualQueryForReceipt(final Map<String, Object> referenceColumnToValueMapping) {
        try{
            // The day-close line, receipt and payment queries all take the key the same way. A
            // non-BigDecimal REC_KEY therefore skips all three, and each keeps its old rows.
            final BigDecimal mainReckey = (referenceColumnToValueMapping == null) ? null : (((referenceColumnToValueMapping.get("REC_KEY")) instanceof BigDecimal) ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if(mainReckey == null){
                return;
            }
            final EpbTableModel epbTableModel = ((EpbTableModel) receiptTable.getModel());
            // cleanUp removes the previous master's receipts before the new query runs.
            epbTableModel.cleanUp();
            
            // The condition string starting with a backspace, with a null operator and value, is
            // passed as a whole clause rather than as a column to compare; the master key is
            // joined into its text directly.
            final String assembledSql = EpbApplicationUtility.getAssembledSqlForOracle("POSMAS", new String[]{"SHOP_ID", "POS_NO", "DOC_DATE", "DOC_ID", "MAS_NO", "TRANS_TYPE", "REF_NO", "TAX_REF_NO", "EMP_ID1", "EMP_ID2", "VIP_ID", "NAME", "CLASS_ID", "CARD_NO", "TAX_FLG", "TAX_ID", "TAX_RATE", "CURR_ID", "CURR_RATE", "BEFORE_DISC", "TOTAL_DISC", "TOTAL_NET", "TOTAL_TAX", "GRANT_TOTAL", "GRANT_TOTAL_DEPOSIT", "LUMPSUM_DISC", "TOTAL_DEPOSIT", "RECEIVABLE", "RECEIVE", "CHANGE", "PAY_MONEY", "PAY_VOUCHER", "LINE_COUNT", "PAY_COUNT", "STATUS_FLG", "CLOSE_DATE", "COLLECTION_SHOP_ID", "TRACE_REC_KEY", "CLOSE_DOC_ID", "TOTAL_PTS", "TAX_INV_NO", "CUM_PTS", "VIP_POINT_COEF", "VIP_DISC", "RETURN_ID", "PM_ID", "REMARK", "ORG_ID", "LOC_ID", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "REC_KEY", "COMM_AMOUNT","EMP_ID1 AS EMP_NAME1", "EMP_ID2 AS EMP_NAME2" }, new String[]{"ORG_ID", "\bEXISTS (SELECT 1 FROM DAYCLOSELINE WHERE DAYCLOSELINE.MAS_REC_KEY = " + mainReckey + " AND DAYCLOSELINE.POS_DOC_ID = POSMAS.DOC_ID)"}, new String[]{"=", null}, new Object[]{applicationHomeVariable.getHomeOrgId(), null}, null, null, new String[]{"DOC_ID"}, new boolean[]{true});   
            
            if(assembledSql == null){
                return;
            }
            // Once this query loads, the receipt data model listener recomputes the receipt
            // totals.
            epbTableModel.query(assembledSql);
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
    /**
     * Groups the day-close lines of this master by payment method and currency, summing the paid
     * amounts for each group.
     */
    private void doFactualQueryForPospay(final Map<String, Object> referenceColumnToValueMapping) {
        try{
            final BigDecimal mainReckey = (referenceColumnToValueMapping == null) ? null : (((referenceColumnToValueMapping.get("REC_KEY")) instanceof BigDecimal) ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if(mainReckey == null){
                return;
            }
            final EpbTableModel epbTableModel = ((EpbTableModel) paymentTable.getModel());
            epbTableModel.cleanUp();
            
            // For example, two lines with the same PM_ID, PM_NAME, currency and rate that pay 100
            // and 50 become one row with PAY_MONEY 150. A different PAY_CURR_RATE for the same
            // currency gives a separate row. No ORDER BY is given, so row order is left to the
            // database.
            final String assembledSql = "SELECT PM_ID, PM_NAME, PAY_CURR_ID, PAY_CURR_RATE, SUM(PAY_CURR_MONEY) AS PAY_CURR_MONEY, SUM(PAY_MONEY) AS PAY_MONEY FROM DAYCLOSELINE WHERE MAS_REC_KEY = "+mainReckey +
                    " GROUP BY PM_ID, PM_NAME, PAY_CURR_ID, PAY_CURR_RATE";
            // The SQL is written out in full instead of going through the assembler, so there is
            // no null result to check.
            epbTableModel.query(assembledSql);
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Shows the lines of the one receipt selected; with no row or several rows selected nothing is
     * done.
     */
    private void doQueryForPosline() {
        try{
            if (
                receiptTable.getSelectedRows() == null ||
                receiptTable.getSelectedRows().length != 1
            ) {
                return;
            }
            // Only the first selected index is used; the check above ensures there is exactly one.
            final int selectedRowIndexInView = receiptTable.getSelectedRows()[0];
            // The selected index belongs to the view and is mapped to the model row, so sorting or
            // filtering the view still picks the right receipt.
            final int modelRowIndex = receiptTable.convertRowIndexToModel(selectedRowIndexInView);

            final Map<String, Object> columnToValueMapping = ((EpbTableModel) receiptTable.getModel()).getColumnToValueMapping(modelRowIndex);
            // The key may arrive as text with grouping commas, such as "1,234" becoming 1234, so
            // commas are removed before it is parsed.
            final BigDecimal recKey = (columnToValueMapping.get("REC_KEY") == null) ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));
            
            // This table is not cleared first, so its rows stay as they were if the query is not
            // built.
            final EpbTableModel epbTableModel = ((EpbTableModel) poslineTable.getModel());
            
            // POSLINE rows are matched on MAS_REC_KEY equal to the selected receipt's REC_KEY and
            // sorted by DOC_ID ascending.
            final String assembledSql = EpbApplicationUtility.getAssembledSqlForOracle("POSLINE", new String[]{"LINE_NO", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL", "STK_QTY", "UOM_ID", "LIST_PRICE", "DISC_CHR", "DISC_NUM", "DISC_TYPE", "DISC_ID", "DISC_NAME", "NET_PRICE", "CAM_PRICE", "COST_PRICE", "MIN_PRICE", "STORE_ID", "STKATTR1_ID", "STKATTR1", "STKATTR2_ID", "STKATTR2", "STKATTR3_ID", "STKATTR3", "STKATTR4_ID", "STKATTR4", "STKATTR5_ID", "STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "MC_ID", "SUB_MC_ID", "SUB_MC_REMARK", "VIP_ID", "VIP_DISC", "CASH_CARRY_FLG", "LINE_TOTAL", "LINE_TOTAL_AFTDISC", "LINE_TAX", "LINE_TOTAL_NET", "DEPOSIT", "HEAD_FLG", "PTS", "REF1", "REF2", "REF3", "REF4", "REMARK", "SRC_CODE", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID", "ORI_REC_KEY", "ACC_REC_KEY", "STK_REC_KEY", "TRACE_REC_KEY", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "TAX_REF_NO", "TAX_INV_NO", "RTN_QTY", "RETURN_ID", "INV_DATE", "INVMOVE_ID", "VIP_DISC_FLG", "HEADDISC_MC_ID", "PM_ID", "TRN_COST_PRICE", "DOC_ID", "DOC_DATE", "SHOP_ID", "POS_NO", "TAX_FLG", "TAX_ID", "TAX_RATE", "CURR_ID", "CURR_RATE", "TRANS_TYPE", "REF_NO", "DEPOSIT_TYPE", "DEPOSIT_REF", "EMP_ID1", "EMP_ID2", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", "ORG_ID", "LOC_ID", "COMM_RATE", "COMM_PRICE"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"DOC_ID"}, new boolean[]{true});
            if(assembledSql == null){
                return;
            }
            epbTableModel.query(assembledSql);
            
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Loads the sales lines of every receipt in this day close, latest document date first and
     * then by record key.
     */
    private void doQueryForPoslineAll() {
        try{   
            final EpbTableModel epbTableModel = ((EpbTableModel) poslineAllTable.getModel());
            // The table is cleared before the key check, so a master without a key leaves this
            // table empty instead of showing rows from earlier.
            epbTableModel.cleanUp(); 
            // The key comes from componentBindingSource, not from the reference mapping that the
            // other three query methods receive.
            final BigDecimal mainReckey = componentBindingSource.getRecKey();
            if(mainReckey == null){
                return;
            }
            // The many aliases of STK_ID and of other IDs give columns for brand, category,
            // reference and name values that can be filled from those IDs.
            final String assembledSql = EpbApplicationUtility.getAssembledSqlForOracle("POSLINE", new String[]{"DOC_ID", "DOC_DATE", "SHOP_ID", "POS_NO", "TAX_FLG", "TAX_ID", "TAX_RATE", "CURR_ID", "CURR_RATE", "LINE_NO", "TRANS_TYPE", "REF_NO", "DEPOSIT_TYPE", "DEPOSIT_REF", "EMP_ID1", "EMP_ID2", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL", "STK_QTY", "UOM_ID", "LIST_PRICE", "DISC_CHR", "DISC_NUM", "DISC_TYPE", "DISC_ID", "DISC_NAME", "NET_PRICE", "CAM_PRICE", "COST_PRICE", "MIN_PRICE", "STORE_ID", "STKATTR1_ID", "STKATTR1", "STKATTR2_ID", "STKATTR2", "STKATTR3_ID", "STKATTR3", "STKATTR4_ID", "STKATTR4", "STKATTR5_ID", "STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "MC_ID", "SUB_MC_ID", "SUB_MC_REMARK", "VIP_DISC", "VIP_ID", "CASH_CARRY_FLG", "LINE_TAX", "LINE_TOTAL", "LINE_TOTAL_AFTDISC", "LINE_TOTAL_NET", "DEPOSIT", "HEAD_FLG", "PTS", "REMARK", "SRC_CODE", "SRC_DOC_ID", "SRC_LINE_REC_KEY", "SRC_LOC_ID", "SRC_REC_KEY", "STK_REC_KEY", "ACC_REC_KEY", "MAIN_REC_KEY", "MAS_REC_KEY", "TIME_STAMP", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "TRACE_REC_KEY", "REC_KEY", "ORI_REC_KEY", "LOC_ID", "ORG_ID", "TAX_INV_NO", "TAX_REF_NO", "STK_ID AS BRAND_ID", "STK_ID AS BRAND_NAME", "STK_ID AS CAT1_ID", "STK_ID AS CAT1_NAME", "STK_ID AS CAT2_ID", "STK_ID AS CAT2_NAME", "STK_ID AS CAT3_ID", "STK_ID AS CAT3_NAME", "STK_ID AS CAT4_ID", "STK_ID AS CAT4_NAME", "STK_ID AS CAT5_ID", "STK_ID AS CAT5_NAME", "STK_ID AS CAT6_ID", "STK_ID AS CAT6_NAME", "STK_ID AS CAT7_ID", "STK_ID AS CAT7_NAME", "STK_ID AS CAT8_ID", "STK_ID AS CAT8_NAME", "SHOP_ID AS SHOP_NAME", "STORE_ID AS STORE_NAME", "UOM_ID AS UOM_ID_NAME", "STKATTR1 AS STKATTR1_NAME", "STKATTR2 AS STKATTR2_NAME", "STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME", "INV_DATE", "INVMOVE_ID", "INVMOVE_ID AS INVMOVE_NAME", "STK_ID AS REF1", "STK_ID AS REF2", "STK_ID AS REF3", "STK_ID AS REF4", "STK_ID AS REF5", "STK_ID AS REF6", "STK_ID AS REF7", "STK_ID AS REF8", "STK_ID AS REF9", "STK_ID AS REF10", "STK_ID AS REF11", "STK_ID AS REF12", "STK_ID AS REF13", "STK_ID AS REF14", "STK_ID AS REF15", "STK_ID AS REF16", "PM_ID", "TRANS_FLG", "HEADDISC_MC_ID", "COLLECTION_QTY", "COMM_RATE", "COMM_PRICE"}, 
                    new String[]{"\bDOC_ID IN (SELECT POS_DOC_ID FROM DAYCLOSELINE WHERE MAS_REC_KEY = "+mainReckey+")"}, new String[]{null}, new Object[]{null}, null, null, new String[]{"DOC_DATE", "REC_KEY"}, new boolean[]{false, true});
            // The condition selects every POSLINE whose DOC_ID appears as a POS_DOC_ID among this
            // master's day-close lines, the same link the receipt query makes through EXISTS. Once
            // this table loads, its data model listener runs calculateTotals.
            epbTableModel.query(assembledSql);
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Filled by calculateTotalsForDaycloseline from the PAY_MONEY column.
     */
    public JTextField totalClosePayMoneyTextField;
    /**
     * This field, the Dr field and the Dr-Cr field are filled only by calculateOtherTotals and
     * blanked by clearOtherTotals.
     */
    public JTextField totalCrTextField;
    public JTextField totalDrTextField;
    public JTextField totalRoundAmtTextField;
    public JTextField totalSubstractTextField;

    private void doFactualQueryForDaycloseother(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Only a BigDecimal REC_KEY is accepted. A null mapping, a missing key or a key of
            // another type returns before the table is cleared, so the previous rows stay visible.
            BigDecimal recKey = (referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) daycloseotherTable.getModel();
            // The model is cleaned before the SQL is built. If assembly returns null below, the
            // table is left empty rather than still holding the previous master's lines.
            epbTableModel.cleanUp();
            // Aliased columns such as "ACC_ID AS ACC_NAME" duplicate the id so the model has a
            // separate name column. Rows are sorted by LINE_NO, with REC_KEY as a tiebreak, both
            // ascending.
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "DAYCLOSEOTHER ", 
                    new String[]{"LINE_NO", "ACC_TYPE", "ACC_ID", "ACC_ID AS ACC_NAME", "DESCRIPTION", "ITEM_REF", "CURR_ID", "CURR_RATE", "CURR_DR", "CURR_CR", "DR", "CR", "REMARK", "BASELINE_DATE", "TERM_ID", "TERM_ID AS TERM_NAME", "TERMS", "DUE_DATE", "PAY_ID", "PAY_ID AS PAY_NAME", "PAY_REF", "TAX_ID", "TAX_RATE", "CURR_SRC_AMT", "SRC_AMT", "CONT_ACC", "CONT_ACC AS CONT_ACC_NAME", "REF_ID", "EMP_ID", "EMP_ID AS EMP_NAME", "PROJ_ID", "PROJ_ID AS PROJ_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY "}, 
                    new String[]{"MAS_REC_KEY"}, 
                    new String[]{"="}, 
                    new Object[]{recKey}, 
                    null, 
                    null, 
                    new String[]{"LINE_NO", "REC_KEY"}, 
                    new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Only the account columns of day-close lines can be edited. The catch can only return an
     * empty array if construction fails.
     */
    private String[] doGetFactualEditableColumnsForDaycloseline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{"PAY_ACC_ID", "SALE_ACC_ID"};
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }

    /**
     * Audit, key and derived columns such as DR, CR and the *_NAME aliases are left out, so they
     * are not user-editable.
     */
    private String[] doGetFactualEditableColumnsForDaycloseother(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{"LINE_NO", "ACC_TYPE", "ACC_ID", "DESCRIPTION", "ITEM_REF", "CURR_ID", "CURR_RATE", "CURR_DR", "CURR_CR", "REMARK", "BASELINE_DATE", "TERM_ID", "TERMS", "DUE_DATE", "PAY_ID", "PAY_REF", "TAX_ID", "TAX_RATE", "CURR_SRC_AMT", "SRC_AMT", "CONT_ACC", "REF_ID", "EMP_ID", "PROJ_ID", "DEPT_ID", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4"};
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForDaycloseline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // Both keys come from the header's REC_KEY. A null reference mapping throws here and
            // an empty mapping is returned through the catch.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The temporary key is the negated current time in milliseconds, so it is always
            // negative until saved. Two rows created in the same millisecond would get the same
            // key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            // The line number comes from the shared utility, unlike the other table, which uses
            // row count plus one.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(daycloselineTable, "LINE_NO");
            // New lines default to the home currency of the home organisation at a fixed rate of
            // 1, with no rate lookup.
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            BigDecimal currRate = new BigDecimal("1");
            // New lines start at zero PAY_MONEY and ROUND_AMT in the home currency at rate 1, so
            // the totals stay numeric.
            BigDecimal payMoney = new BigDecimal("0");
            // MAIN_REC_KEY and MAS_REC_KEY both point at the header, so the MAS_REC_KEY filter in
            // doFactualQueryForDaycloseline selects lines created here.
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("PAY_CURR_ID", currId);
            columnToValueMapping.put("PAY_CURR_RATE", currRate);
            columnToValueMapping.put("PAY_MONEY", payMoney);
            columnToValueMapping.put("ROUND_AMT", BigDecimal.ZERO);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForDaycloseother(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            // The line number is row count plus one. After a deletion this can repeat an existing
            // LINE_NO. For example, with rows 1, 2 and 3 where row 2 was removed, the new line
            // gets 3 again.
            BigDecimal lineNo = new BigDecimal(daycloseotherTable.getRowCount() + 1);
            // The currency defaults to the home currency at rate 1. Until the rate changes,
            // calculateCr and calculateDr therefore give DR and CR equal to the foreign amounts
            // before home rounding.
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            BigDecimal currRate = new BigDecimal("1");
            // The local accType is unused; the literal "G" is put into ACC_TYPE directly below.
            String accType = "G";
            // The description is copied from the reference mapping, which may be null.
            String description = (String) referenceColumnToValueMapping.get("DESCRIPTION");
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("CURR_ID", currId);
            columnToValueMapping.put("CURR_RATE", currRate);
            // setupEditorsForNrinother maps "G" to the ACCMAS list, the same list setupEditors
            // registers for ACC_ID at start-up.
            columnToValueMapping.put("ACC_TYPE", "G");
            columnToValueMapping.put("DESCRIPTION", description);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    /**
     * A new header defaults to the home organisation, location, employee and department, status
     * 'A', and today's date. If an error occurs, a blank entity is returned instead of null.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        try {
            Dayclosemas dayclosemas = new Dayclosemas();
            dayclosemas.setOrgId(applicationHomeVariable.getHomeOrgId());
            dayclosemas.setLocId(applicationHomeVariable.getHomeLocId());
            // Status 'A' is the starting flag. statusFlgTextField shows it through the DAYCLOSEMAS
            // STATUS_FLG constants.
            dayclosemas.setStatusFlg(new Character('A'));
            // The date is built from the current milliseconds, so it carries the time of day as
            // well, not midnight.
            dayclosemas.setDocDate(new Date(System.currentTimeMillis()));
            // The home employee and department reach empIdTextField and deptIdTextField through
            // their bindings, and the post-query lookups then fill their names.
            dayclosemas.setEmpId(applicationHomeVariable.getHomeEmpId());
            dayclosemas.setDeptId(applicationHomeVariable.getHomeDeptId());
            return dayclosemas;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new Dayclosemas();
        }
    }

    /**
     * Each text field is validated against the list behind its paired lookup button.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(shopIdTextField, shopLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
    }

    /**
     * The rate is looked up for the line's PAY_CURR_ID on the header's document date. It returns
     * null on any error, so callers must handle a missing rate.
     */
    private BigDecimal getPayCurrRate(Map<String, Object> columnToValueMapping) {
        try {
            // A PAY_CURR_ID that is not a String, including null, is passed on as null.
            String currId = columnToValueMapping.get("PAY_CURR_ID") instanceof String ? (String) columnToValueMapping.get("PAY_CURR_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            // The date is read from the picker, so a cleared date picker passes null to the
            // lookup.
            Date date = docDateDatePicker.getDate();
            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
            return currRate;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * The tax rate depends on both TAX_ID and the picker date, so changing the document date can
     * change the result. It returns null on error.
     */
    private BigDecimal getTaxRate(Map<String, Object> columnToValueMapping) {
        try {
            String taxId = columnToValueMapping.get("TAX_ID") instanceof String ? (String) columnToValueMapping.get("TAX_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            Date date = docDateDatePicker.getDate();
            BigDecimal taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
            return taxRate;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * This is the same lookup as getPayCurrRate, but keyed on CURR_ID.
     */
    private BigDecimal getCurrRate(Map<String, Object> columnToValueMapping) {
        try {
            String currId = columnToValueMapping.get("CURR_ID") instanceof String ? (String) columnToValueMapping.get("CURR_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            // As in the other rate lookups, the date is the picker's current value. The picker and
            // the bean's docDate are tied by their READ_WRITE binding.
            Date date = docDateDatePicker.getDate();
            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
            return currRate;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private void calculateCr(Map<String, Object> columnToValueMapping) {
        try {
            // Amounts are re-parsed from their string form with commas stripped, so a value that
            // was formatted with grouping separators still parses. The instanceof check means a
            // non-BigDecimal CURR_CR or CURR_RATE, for example a String, leaves CR unchanged
            // rather than failing.
            BigDecimal currCr = columnToValueMapping.get("CURR_CR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_CR").toString().replaceAll(",", "")) : null;
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            // CR is written only when both inputs are present. Otherwise any earlier CR in the row
            // stays as it was. Example: CURR_CR 100 at rate 7.8 gives 780, then home rounding.
            if (currCr != null && currRate != null) {
                BigDecimal cr = currCr.multiply(currRate);
                BigDecimal crRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), cr);
                // CR is put into the caller's map, and the caller writes it to the table with
                // setRow.
                columnToValueMapping.put("CR", crRound);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void calculateDr(Map<String, Object> columnToValueMapping) {
        try {
            // This mirrors calculateCr. A missing or non-BigDecimal CURR_DR or CURR_RATE leaves DR
            // untouched, so the two sides must be recalculated separately.
            BigDecimal currDr = columnToValueMapping.get("CURR_DR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_DR").toString().replaceAll(",", "")) : null;
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            if (currDr != null && currRate != null) {
                // The home amount is the foreign amount times the rate. For example 250.50 × 1.2 =
                // 300.600, which is then rounded to the home organisation's precision before it is
                // stored.
                BigDecimal dr = currDr.multiply(currRate);
                BigDecimal drRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), dr);
                columnToValueMapping.put("DR", drRound);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void calculateOtherTotals() {
        try {
            // Fields are blanked first so an empty table, or an exception partway through, never
            // leaves stale totals on screen.
            clearOtherTotals();

            EpbTableModel epbTableModel = (EpbTableModel) daycloseotherTable.getModel();
            if (epbTableModel.getRowCount() == 0) {
                return;
            }
            Map<String, Object> columnToValueMapping = null;
            // lineNo is assigned in the loop but never read.
            int lineNo = 0;
            BigDecimal dr = null;
            BigDecimal totalDr = new BigDecimal("0");
            BigDecimal cr = null;
            BigDecimal totalCr = new BigDecimal("0");
            BigDecimal totalDrSubCr = new BigDecimal("0");
            // Rows are read by model index, so sorting the view does not change the sums.
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                lineNo = i + 1;
                // A missing or non-BigDecimal DR or CR counts as zero, so a partly filled line
                // does not break the sum.
                dr = columnToValueMapping.get("DR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("DR").toString().replaceAll(",", "")) : new BigDecimal("0");
                cr = columnToValueMapping.get("CR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CR").toString().replaceAll(",", "")) : new BigDecimal("0");
                totalDr = totalDr.add(dr);
                totalCr = totalCr.add(cr);
            }
            // The net is taken from the unrounded sums and only rounded for display. Each
            // displayed figure is rounded on its own, so it can differ from displayed DR minus
            // displayed CR by one unit of the last place.
            totalDrSubCr = totalDr.subtract(totalCr);

            // Each total is rounded to the home organisation's precision before it is formatted.
            // For example, a row with DR 100, a row with CR 30 and a row with CR 20 give totals
            // 100, 50 and 50.
            String totalDrString = EpbSharedObjects.getAmountFormat().format(Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), totalDr));
            String totalCrString = EpbSharedObjects.getAmountFormat().format(Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), totalCr));
            String totalDrSubCrString = EpbSharedObjects.getAmountFormat().format(Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), totalDrSubCr));

            totalDrTextField.setText(totalDrString);
            totalCrTextField.setText(totalCrString);
            totalSubstractTextField.setText(totalDrSubCrString);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void clearOtherTotals() {
        try {
            totalDrTextField.setText(null);
            totalCrTextField.setText(null);
            totalSubstractTextField.setText(null);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Unlike calculateOtherTotals, this accepts any non-null value type by parsing toString(). A
     * value that is not numeric throws, and the fields then keep their previous text. The totals
     * are formatted without home rounding.
     */
    private void calculateTotalsForDaycloseline() {
        try {
            // receiptTableEpbTableModel here is the model of daycloselineTable.
            EpbTableModel receiptTableEpbTableModel = (EpbTableModel) daycloselineTable.getModel();
            BigDecimal totalPayMoney = BigDecimal.ZERO;
            BigDecimal totalRoundAmt = BigDecimal.ZERO;

            for (int i = 0; i < receiptTableEpbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = receiptTableEpbTableModel.getColumnToValueMapping(i);

                // For example, "1,200.50" becomes 1200.50, and a missing value adds zero.
                BigDecimal payMoney = columnToValueMapping.get("PAY_MONEY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("PAY_MONEY").toString().replaceAll(",", ""));
                BigDecimal roundAmt = columnToValueMapping.get("ROUND_AMT") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("ROUND_AMT").toString().replaceAll(",", ""));

                totalPayMoney = totalPayMoney.add(payMoney);
                totalRoundAmt = totalRoundAmt.add(roundAmt);
            }

            totalClosePayMoneyTextField.setText(EpbSharedObjects.getAmountFormat().format(totalPayMoney));
            totalRoundAmtTextField.setText(EpbSharedObjects.getAmountFormat().format(totalRoundAmt));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    public JTextField totalAmtTextField;
    public JTextField totalChangeTextField;
    public JTextField totalChargeAmtTextField;
    public JTextField totalChargeQtyTextField;
    public JTextField totalCommAmountTextField;
    public JTextField totalDepositQtyTextField;
    public JTextField totalDepositTaxTextField;
    public JTextField totalDepositTextField;
    public JTextField totalGrantTotalTextField;
    public JTextField totalNetAmtTextField;
    public JTextField totalNetDepositTextField;
    public JTextField totalNetReceiptTextField;
    public JTextField totalPayChangeTextField;
    public JTextField totalPayMoneyTextField;
    public JTextField totalPayPayMoneyTextField;
    public JTextField totalPayReceiveTextField;
    public JTextField totalQtyTextField;
    public JTextField totalReceiptTextField;
    public JTextField totalReceiveTextField;
    public JTextField totalReturnExTaxTextField;
    public JTextField totalReturnQtyTextField;
    public JTextField totalReturnReceiptTextField;
    public JTextField totalReturnTaxTextField;
    public JTextField totalReturnTextField;
    public JTextField totalSalesExTaxTextField;
    public JTextField totalSalesQtyTextField;
    public JTextField totalSalesReceiptTextField;
    public JTextField totalSalesTaxTextField;
    public JTextField totalSalesTextField;
    public JTextField totalTaxTextField;

    /**
     * Sums the receipt table columns. A null cell counts as zero, and commas are stripped before
     * parsing. A non-numeric cell aborts the whole calculation, so no field gets updated.
     */
    private void calculateTotalsForReceipt() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) receiptTable.getModel();
            BigDecimal totalReceive = BigDecimal.ZERO;
            BigDecimal totalChange = BigDecimal.ZERO;
            BigDecimal totalPayMoney = BigDecimal.ZERO;
            BigDecimal totalGrantTotal = BigDecimal.ZERO;
            BigDecimal totalCommAmount = BigDecimal.ZERO;

            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> row = epbTableModel.getColumnToValueMapping(i);
                // A non-null value must parse as a number once commas are removed, for example
                // "1,234.50" becomes 1234.50.
                BigDecimal receive = row.get("RECEIVE") == null ? BigDecimal.ZERO : new BigDecimal(row.get("RECEIVE").toString().replaceAll(",", ""));
                BigDecimal change = row.get("CHANGE") == null ? BigDecimal.ZERO : new BigDecimal(row.get("CHANGE").toString().replaceAll(",", ""));
                BigDecimal payMoney = row.get("PAY_MONEY") == null ? BigDecimal.ZERO : new BigDecimal(row.get("PAY_MONEY").toString().replaceAll(",", ""));
                BigDecimal grantTotal = row.get("GRANT_TOTAL") == null ? BigDecimal.ZERO : new BigDecimal(row.get("GRANT_TOTAL").toString().replaceAll(",", ""));
                BigDecimal commAmount = row.get("COMM_AMOUNT") == null ? BigDecimal.ZERO : new BigDecimal(row.get("COMM_AMOUNT").toString().replaceAll(",", ""));

                totalReceive = totalReceive.add(receive);
                totalChange = totalChange.add(change);
                totalPayMoney = totalPayMoney.add(payMoney);
                totalGrantTotal = totalGrantTotal.add(grantTotal);
                totalCommAmount = totalCommAmount.add(commAmount);
            }
            totalReceiveTextField.setText(EpbSharedObjects.getAmountFormat().format(totalReceive));
            totalChangeTextField.setText(EpbSharedObjects.getAmountFormat().format(totalChange));
            totalPayMoneyTextField.setText(EpbSharedObjects.getAmountFormat().format(totalPayMoney));
            totalGrantTotalTextField.setText(EpbSharedObjects.getAmountFormat().format(totalGrantTotal));
            totalCommAmountTextField.setText(EpbSharedObjects.getAmountFormat().format(totalCommAmount));
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Same as the receipt totals but over the payment table and its PAY_ columns. Only three
     * fields are filled, so no grand total is computed.
     */
    private void calculateTotalsForPospay() {
        try {
            // The same comma stripping and null-as-zero rules as in calculateTotalsForReceipt
            // apply here.
            EpbTableModel epbTableModel = (EpbTableModel) paymentTable.getModel();
            BigDecimal totalReceive = BigDecimal.ZERO;
            BigDecimal totalChange = BigDecimal.ZERO;
            BigDecimal totalPayMoney = BigDecimal.ZERO;
            BigDecimal totalGrantTotal = BigDecimal.ZERO;

            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> row = epbTableModel.getColumnToValueMapping(i);
                // A column missing from the grouped payment row reads as null and so adds zero.
                BigDecimal receive = row.get("PAY_RECEIVE") == null ? BigDecimal.ZERO : new BigDecimal(row.get("PAY_RECEIVE").toString().replaceAll(",", ""));
                BigDecimal change = row.get("PAY_CHANGE") == null ? BigDecimal.ZERO : new BigDecimal(row.get("PAY_CHANGE").toString().replaceAll(",", ""));
                BigDecimal payMoney = row.get("PAY_MONEY") == null ? BigDecimal.ZERO : new BigDecimal(row.get("PAY_MONEY").toString().replaceAll(",", ""));

                totalReceive = totalReceive.add(receive);
                totalChange = totalChange.add(change);
                totalPayMoney = totalPayMoney.add(payMoney);

            }
            totalPayReceiveTextField.setText(EpbSharedObjects.getAmountFormat().format(totalReceive));
            totalPayChangeTextField.setText(EpbSharedObjects.getAmountFormat().format(totalChange));
            totalPayPayMoneyTextField.setText(EpbSharedObjects.getAmountFormat().format(totalPayMoney));

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Fills the summary fields from the rows already in poslineAllTable. No line data is queried
     * here except the STKMAS lookups for charge lines. Any failure is logged and shown, and fields
     * already filled keep their values.
     */
    private void calculateTotals() {
        try {
            totalReceiptTextField.setText(null);
            totalSalesReceiptTextField.setText(null);
            totalReturnReceiptTextField.setText(null);
            totalNetReceiptTextField.setText(null);
            totalQtyTextField.setText(null);
            totalAmtTextField.setText(null);
            totalNetAmtTextField.setText(null);
            totalTaxTextField.setText(null);
            totalSalesQtyTextField.setText(null);
            totalSalesTextField.setText(null);
            totalSalesExTaxTextField.setText(null);
            totalSalesTaxTextField.setText(null);
            totalReturnQtyTextField.setText(null);
            totalReturnTextField.setText(null);
            totalReturnExTaxTextField.setText(null);
            totalReturnTaxTextField.setText(null);
            totalDepositQtyTextField.setText(null);
            totalDepositTextField.setText(null);
            totalNetDepositTextField.setText(null);
            totalDepositTaxTextField.setText(null);
            // The fields are cleared before this check, so a record without REC_KEY leaves them
            // blank rather than showing stale totals. The charge fields are not cleared and keep
            // their previous text in that case.
            BigDecimal docRecKey = componentBindingSource.getRecKey();
            if (docRecKey == null) {
                return;
            }

            // posMap works as a set of receipts keyed by MAIN_REC_KEY. For example, lines with
            // MAIN_REC_KEY 10, 10 and 11 give masCount 2. A null MAIN_REC_KEY counts as one more
            // key, since HashMap accepts null.
            final Map<BigDecimal, BigDecimal> posMap = new HashMap<BigDecimal, BigDecimal>();// KEY: MAIN_REC_KEY; VALUE: MAIN_REC_KEY
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            // The setting is read under the SHOPPOSB app code through a copy, so the shared
            // applicationHomeVariable of this frame keeps its own app code.
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("SHOPPOSB");
            // The NONSTK setting is read again on every call, so a changed setting takes effect at
            // the next load.
            String nonstkSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "NONSTK");

            int masCount = 0;
            int salesMasCount = 0;
            int returnMasCount = 0;
            int lineCount = 0;
            BigDecimal totalQty = BigDecimal.ZERO;
            BigDecimal totalTax = BigDecimal.ZERO;
            BigDecimal totalAmt = BigDecimal.ZERO;
            BigDecimal totalNetAmt = BigDecimal.ZERO;
            BigDecimal totalSalesQty = BigDecimal.ZERO;
            BigDecimal totalSales = BigDecimal.ZERO;
            BigDecimal totalSalesTax = BigDecimal.ZERO;
            BigDecimal totalSalesExTax = BigDecimal.ZERO;
            BigDecimal totalReturnQty = BigDecimal.ZERO;
            BigDecimal totalReturn = BigDecimal.ZERO;
            BigDecimal totalReturnTax = BigDecimal.ZERO;
            BigDecimal totalReturnExTax = BigDecimal.ZERO;
            BigDecimal totalDepositQty = BigDecimal.ZERO;
            BigDecimal totalDeposit = BigDecimal.ZERO;
            BigDecimal totalDepositTax = BigDecimal.ZERO;
            BigDecimal totalDepositExTax = BigDecimal.ZERO;
            BigDecimal totalChargeQty = BigDecimal.ZERO;
            BigDecimal totalChargeAmt = BigDecimal.ZERO;


            EpbTableModel epbTableModel = (EpbTableModel) poslineAllTable.getModel();
            // Rows are taken in model order. poslineAll is sorted by DOC_DATE descending and then
            // by REC_KEY, and this order decides which line of a receipt is seen first below.
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> row = epbTableModel.getColumnToValueMapping(i);
                // Lines whose REC_KEY is not a BigDecimal are skipped entirely: they add to no
                // total and count toward no receipt.
                final BigDecimal recKey = row.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) row.get("REC_KEY") : null;
                // TRANS_TYPE, TRANS_FLG and LINE_TYPE may arrive as a Character or as a String. A
                // String is reduced to its first character, and an empty String throws here, which
                // the outer catch reports.
                final Character transType = row.get("TRANS_TYPE") instanceof Character ? (Character) row.get("TRANS_TYPE") : row.get("TRANS_TYPE") instanceof String ? row.get("TRANS_TYPE").toString().charAt(0) : null;
                final Character transFlg = row.get("TRANS_FLG") instanceof Character ? (Character) row.get("TRANS_FLG") : row.get("TRANS_FLG") instanceof String ? row.get("TRANS_FLG").toString().charAt(0) : null;
                final Character lineType = row.get("LINE_TYPE") instanceof Character ? (Character) row.get("LINE_TYPE") : row.get("LINE_TYPE") instanceof String ? row.get("LINE_TYPE").toString().charAt(0) : null;
                // A STK_ID that is not a String becomes "", and the STKMAS lookup below then
                // searches for that.
                final String stkId = row.get("STK_ID") instanceof String ? row.get("STK_ID").toString() : "";
                // Only a value that is already a BigDecimal is read. A String such as "1,234.50"
                // in LINE_TOTAL_NET, LINE_TAX or STK_QTY counts as zero, so the comma stripping
                // only matters for a value whose toString() contains commas.
                final BigDecimal lineTotalNet = row.get("LINE_TOTAL_NET") instanceof BigDecimal ? new BigDecimal(row.get("LINE_TOTAL_NET").toString().replaceAll(",", "")) : BigDecimal.ZERO;
                final BigDecimal lineTax = row.get("LINE_TAX") instanceof BigDecimal ? new BigDecimal(row.get("LINE_TAX").toString().replaceAll(",", "")) : BigDecimal.ZERO;
                // Quantity counts for every line unless the SHOPPOSB setting NONSTK is "Y". In
                // that case only lines whose LINE_TYPE is 'S' add quantity. A line with a null
                // LINE_TYPE then counts zero here, although the charge check below treats null as
                // 'S'.
                final BigDecimal lineStkQty = !"Y".equals(nonstkSetId) || new Character('S').equals(lineType) ? (row.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(row.get("STK_QTY").toString().replaceAll(",", "")) : BigDecimal.ZERO) : BigDecimal.ZERO;
                final BigDecimal mainRecKey = row.get("MAIN_REC_KEY") instanceof BigDecimal ? (BigDecimal) row.get("MAIN_REC_KEY") : null;

                // Count Master
                if (recKey != null) {
                    lineCount++;
                    // Total of Qty
                    if(Character.valueOf('A').equals(transType) || Character.valueOf('E').equals(transType) || Character.valueOf('H').equals(transType)){
                        // Sales 'A', returns 'E' and edited sales 'H' all add their quantity to
                        // totalQty as stored, so the sign of a return quantity comes from the
                        // data.
                        totalQty = totalQty.add(lineStkQty);// total qty.
                        // A null LINE_TYPE is treated as 'S', so only an explicit 'C' line reaches
                        // the charge lookup.
                        if ((lineType == null ? Character.valueOf('S') : lineType).equals(Character.valueOf('C'))) {
                            // calculate charges
                            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{stkId}));
                            // A charge line is totalled only when its stock item exists and
                            // REF_FLG4 is 'Y'. A missing STK_ID is passed as "" and simply finds
                            // no row.
                            if (stkmas != null && stkmas.getRefFlg4() != null && stkmas.getRefFlg4().equals(Character.valueOf('Y'))) {
                                totalChargeQty = totalChargeQty.add(lineStkQty);
                                totalChargeAmt = totalChargeAmt.add(lineTotalNet);
                            }
                        }
                    }

                    // Sales quantity counts only 'A' and 'H'. For example, an 'A' line of 2 and an
                    // 'E' line of 1 give totalQty 3 and totalSalesQty 2.
                    if (Character.valueOf('A').equals(transType) || Character.valueOf('H').equals(transType)) {//TransType == A(Sales) or H(Edt Sales)
                        totalSalesQty = totalSalesQty.add(lineStkQty);// total sales qty.
                    }

                    // 'G' payment lines with TRANS_FLG 'I' count as sales value, but not as sales
                    // quantity above. For example, an 'A' line of net 100 with tax 7 adds 107 to
                    // totalSales, 100 to totalSalesExTax and 7 to totalSalesTax.
                    if (Character.valueOf('A').equals(transType) || Character.valueOf('H').equals(transType) || (Character.valueOf('G').equals(transType) && Character.valueOf('I').equals(transFlg))) {//TransType == A(Sales) or TransType == G(Pos_Payment) && TransFlg == I(Cash(+)) or H(Edt Sales)
                        totalSales = totalSales.add(lineTotalNet).add(lineTax);
                        totalSalesExTax = totalSalesExTax.add(lineTotalNet);
                        totalSalesTax = totalSalesTax.add(lineTax);
                    }
                    

                    if (Character.valueOf('E').equals(transType)) {//TransType == E(Return)
                        totalReturnQty = totalReturnQty.add(lineStkQty);
                        // Return amounts are added as stored, so their sign is whatever
                        // LINE_TOTAL_NET and LINE_TAX hold.
                        totalReturn = totalReturn.add(lineTotalNet).add(lineTax);
                        totalReturnExTax = totalReturnExTax.add(lineTotalNet);
                        totalReturnTax = totalReturnTax.add(lineTax);
                    }
                    // Deposits are 'J' lines, or 'G' lines whose TRANS_FLG is 'N' or 'K'. They
                    // feed totalAmt, totalNetAmt and totalTax together with sales and returns.
                    if ((Character.valueOf('G').equals(transType) && Character.valueOf('N').equals(transFlg)) || Character.valueOf('J').equals(transType)||(Character.valueOf('G').equals(transType)&&Character.valueOf('K').equals(transFlg))) {//TransType == G(Pos_Payment) && TransFlg == N(Deposit(+)) or J(LAY_BY)
                        // Deposit lines also add their quantity to totalDepositQty, under the same
                        // NONSTK rule as the other quantities.
                        totalDepositQty = totalDepositQty.add(lineStkQty);
                        totalDeposit = totalDeposit.add(lineTotalNet).add(lineTax);
                        totalDepositExTax = totalDepositExTax.add(lineTotalNet);
                        totalDepositTax = totalDepositTax.add(lineTax);
                    }
                    // End of Total.

                    // Count Receipt
                    if (!posMap.containsKey(mainRecKey)) {
                        posMap.put(mainRecKey, mainRecKey);
                        // A receipt's type is taken from the first of its lines seen here. A
                        // receipt whose first line is a 'G' payment counts in masCount but in
                        // neither salesMasCount nor returnMasCount.
                        masCount++;
                        if (Character.valueOf('A').equals(transType)) {
                            salesMasCount++;
                        } else if (Character.valueOf('E').equals(transType)) {
                            returnMasCount++;
                        }
                    }
                }
                
                // Set Total Amount & Total Net & Total Tax
                totalAmt = totalSales.add(totalReturn).add(totalDeposit);
                totalNetAmt = totalSalesExTax.add(totalReturnExTax).add(totalDepositExTax) ;
                totalTax = totalSalesTax.add(totalReturnTax).add(totalDepositTax);
                    
            }
            // Counts use the line-number format, amounts the line-total and line-tax formats, and
            // quantities the quantity format.
            totalReceiptTextField.setText(EpbSharedObjects.getLineNumberFormat().format(new BigDecimal(masCount)));               //count total receipt no
            totalSalesReceiptTextField.setText(EpbSharedObjects.getLineNumberFormat().format(new BigDecimal(salesMasCount)));    //count sales receipt no
            totalReturnReceiptTextField.setText(EpbSharedObjects.getLineNumberFormat().format(new BigDecimal(returnMasCount)));  //count return receipt 
            // The net receipt count is sales receipts minus return receipts and can be negative.
            // For example, 3 sales and 5 returns shows -2.
            totalNetReceiptTextField.setText(EpbSharedObjects.getLineNumberFormat().format(new BigDecimal(salesMasCount - returnMasCount)));//count net receipt

            totalQtyTextField.setText(EpbSharedObjects.getQuantityFormat().format(totalQty));
            totalAmtTextField.setText(EpbSharedObjects.getLineTotalFormat().format(totalAmt));
            totalNetAmtTextField.setText(EpbSharedObjects.getLineTotalFormat().format(totalNetAmt));
            totalTaxTextField.setText(EpbSharedObjects.getLineTotalTaxFormat().format(totalTax));
            totalSalesQtyTextField.setText(EpbSharedObjects.getQuantityFormat().format(totalSalesQty));
            totalSalesTextField.setText(EpbSharedObjects.getLineTotalFormat().format(totalSales));
            totalSalesExTaxTextField.setText(EpbSharedObjects.getLineTotalFormat().format(totalSalesExTax));
            totalSalesTaxTextField.setText(EpbSharedObjects.getLineTotalTaxFormat().format(totalSalesTax));
            totalReturnQtyTextField.setText(EpbSharedObjects.getQuantityFormat().format(totalReturnQty));
            totalReturnTextField.setText(EpbSharedObjects.getLineTotalFormat().format(totalReturn));
            totalReturnExTaxTextField.setText(EpbSharedObjects.getLineTotalFormat().format(totalReturnExTax));
            totalReturnTaxTextField.setText(EpbSharedObjects.getLineTotalTaxFormat().format(totalReturnTax));
            totalDepositQtyTextField.setText(EpbSharedObjects.getQuantityFormat().format(totalDepositQty));
            totalDepositTextField.setText(EpbSharedObjects.getLineTotalFormat().format(totalDeposit));
            totalNetDepositTextField.setText(EpbSharedObjects.getLineTotalFormat().format(totalDepositExTax));
            totalDepositTaxTextField.setText(EpbSharedObjects.getLineTotalTaxFormat().format(totalDepositTax));
            // These are the PPCard fields on screen. They hold the quantity and net total of 'C'
            // lines whose stock item has REF_FLG4 'Y'.
            totalChargeQtyTextField.setText(EpbSharedObjects.getQuantityFormat().format(totalChargeQty));
            totalChargeAmtTextField.setText(EpbSharedObjects.getLineTotalFormat().format(totalChargeAmt));

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Chooses the lookup editor for ACC_ID in daycloseotherTable from the row's ACC_TYPE. An
     * empty, null or unlisted type leaves whatever editor was registered before. The editor is
     * registered on the whole column, not on a single row.
     */
    private void setupEditorsForNrinother(Map<String, Object> row) {
        try {
            EpbTableModel dateCol3TableModel = (EpbTableModel) daycloseotherTable.getModel();
            // A non-String ACC_TYPE throws ClassCastException here. The error is reported and the
            // editor stays unchanged.
            String accType = row.get("ACC_TYPE") == null ? null : (String) row.get("ACC_TYPE");
            if (accType != null && !"".equals(accType)) {
                // Each branch registers a new lookup field, so every ACC_TYPE change builds a
                // fresh editor for the whole column.
                if ("G".equals(accType)) {//G = GLACCMAS
                    dateCol3TableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", this.applicationHomeVariable));
                } else if ("S".equals(accType)) {//S= SUPPLIER
                    dateCol3TableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("SUPPLIER", this.applicationHomeVariable));
                } else if ("C".equals(accType)) {//C=CUSTOMER
                    dateCol3TableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("CUSTOMER", this.applicationHomeVariable));
                }else if ("E".equals(accType)) {//E=EMPLOYEE
                    dateCol3TableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("EMP", this.applicationHomeVariable));
                } 
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    public JPanel basicInformationPanel;
    public JXDatePicker createDateDatePicker;
    public JLabel createDateLabel;
    public JLabel createUserIdLabel;
    public JTextField createUserIdTextField;
    public JLabel daycloseSeqNoLabel;
    public JTextField daycloseSeqNoTextField;
    public JPanel daycloselinePanel;
    public JScrollPane daycloselineScrollPane;
    public JPanel daycloseotherPanel;
    public JScrollPane daycloseotherScrollPane;
    public JLabel deptIdLabel;
    public JTextField deptNameTextField;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JLabel empIdLabel;
    public JTextField empNameTextField;
    public JLabel fyearLabel;
    public JPanel headerPanel;
    public JTabbedPane itemJtabbed;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JLabel masNoLabel;
    public JMenuBar menuBar;
    public JPanel paymentPanel;
    public JPanel paymentPanel1;
    public JScrollPane paymentScrollPane;
    public JScrollPane poslineAllScrollPane;
    public JPanel poslinePanel;
    public JScrollPane poslineScrollPane;
    public JTabbedPane poslineTabbedPane;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JPanel receipt2Panel;
    public JPanel receiptPanel;
    public JScrollPane receiptScrollPane;
    public JPanel receiptSummaryPanel;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JScrollPane scrollPane;
    public JLabel shopIdLabel;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalAmtLabel;
    public JLabel totalChangeLabel;
    public JLabel totalChargeAmtLabel;
    public JLabel totalChargeQtyLabel;
    public JLabel totalClosePayMoneyLabel;
    public JLabel totalCommAmountLabel;
    public JLabel totalCrLabel;
    public JLabel totalDepositLabel;
    public JLabel totalDepositQtyLabel;
    public JLabel totalDepositTaxLabel;
    public JLabel totalDrLabel;
    public JLabel totalGrantTotalLabel;
    public JLabel totalNetAmtLabel;
    public JLabel totalNetDepositLabel;
    public JLabel totalNetReceiptLabel;
    public JLabel totalPayChangeLabel;
    public JLabel totalPayMoneyLabel;
    public JLabel totalPayPayMoneyLabel;
    public JLabel totalPayReceiveLabel;
    public JLabel totalQtyLabel;
    public JLabel totalReceiptLabel;
    public JLabel totalReceiveLabel;
    public JLabel totalReturnExTaxLabel;
    public JLabel totalReturnLabel;
    public JLabel totalReturnQtyLabel;
    public JLabel totalReturnReceiptLabel;
    public JLabel totalReturnTaxLabel;
    public JLabel totalRoundAmtLabel;
    public JLabel totalSalesExTaxLabel;
    public JLabel totalSalesLabel;
    public JLabel totalSalesQtyLabel;
    public JLabel totalSalesReceiptLabel;
    public JLabel totalSalesTaxLabel;
    public JLabel totalSubstractLabel;
    public JLabel totalTaxLabel;
    public JLabel vouPostKeyLabel;
    public JTextField vouPostKeyTextField;

    public DAYCLOSEN() {
        // A frame built with no home variable passes null to preInit.
        this(null);
    }

    /**
     * The order matters: preInit runs before the generated components exist, and postInit runs
     * after initComponents has created them.
     */
    public DAYCLOSEN(ApplicationHomeVariable applicationHomeVariable) {
        // parameterMap and applicationHomeVariable are set by field initialisers, so they already
        // exist when preInit runs.
        preInit(applicationHomeVariable);
        this.initComponents();
        postInit();
    }

    @Override
    public ApplicationHomeVariable getApplicationHomeVariable() {
        // This returns the live home variable, not a copy, so a caller that changes it changes
        // this frame's context.
        return applicationHomeVariable;
    }

    /**
     * Colours the first column of a table backed by an EpbTableModel, using the LINE_TYPE,
     * TRANS_TYPE and STK_REC_KEY values of the row's record.
     */
    private final class TableCellRenderer extends EpbTableCellRenderer {

        public TableCellRenderer(EpbTableModel model) {
            // coloredLabel is declared below, but as a field initialiser it is already set when
            // super(model) returns, before setOpaque is called.
            super(model);
            // The label is made opaque so that its background is actually painted; a JLabel is
            // transparent by default.
            coloredLabel.setOpaque(true);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // The superclass builds the component first, and every early return below hands back
            // that rendering unchanged.
            Component tableCellRendererComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                // Only the first column is coloured; every other column returns the default
                // component unchanged.
                if (column != 0) {
                    return tableCellRendererComponent;
                } else if (isSelected) {
                    // Selected cells keep the superclass's selection colours.
                    return tableCellRendererComponent;
                } else if (!(tableCellRendererComponent instanceof JLabel)) {
                    return tableCellRendererComponent;
                } else {
                    // The cast holds for poslineAllTable, whose model postInit replaced with an
                    // EpbTableModel before this renderer was built.
                    EpbTableModel model = (EpbTableModel) table.getModel();
                    // The view row is mapped to the model row because sorting or filtering can
                    // reorder rows; reading the model with the view index would colour the wrong
                    // record.
                    int modelRow = table.convertRowIndexToModel(row);
                    // An out-of-range model row or column falls back to the default component, so
                    // a model that shrinks while the table repaints does not throw from the
                    // renderer.
                    if (modelRow < 0 || modelRow >= model.getRowCount()) {
                        return tableCellRendererComponent;
                    } else if (column >= model.getColumnCount()) {
                        return tableCellRendererComponent;
                    } else {
                        Map<String, Object> currentRecordMap = model.getColumnToValueMapping(modelRow);
                        if (currentRecordMap == null) {
                            return tableCellRendererComponent;
                        } else {
                            // A missing LINE_TYPE or TRANS_TYPE becomes an empty string, so the
                            // highlight test below is false for that row instead of failing on
                            // null.
                            final String lineType = (currentRecordMap.get("LINE_TYPE") == null) ? "" : currentRecordMap.get("LINE_TYPE").toString();
                            final String transType = (currentRecordMap.get("TRANS_TYPE") == null) ? "" : currentRecordMap.get("TRANS_TYPE").toString();
                            // STK_REC_KEY is read through its string form with commas removed, so
                            // a formatted value such as "1,234" parses as 1234; a value that still
                            // is not numeric throws here and is caught below, leaving the default
                            // rendering.
                            final BigDecimal stkRecKey = (currentRecordMap.get("STK_REC_KEY") == null) ? null : new BigDecimal(currentRecordMap.get("STK_REC_KEY").toString().replaceAll(",", ""));
                            
                            // stock lines of these transaction types without a stock record are highlighted
                            boolean noCutStk =
                                lineType.equals("S")
                                && (transType.equals("A") || transType.equals("E") || transType.equals("H"))
                                && stkRecKey == null;
                            
                            JLabel originalLabel = (JLabel) tableCellRendererComponent;
                            
                            // A highlighted row reuses the label from the superclass and only
                            // changes its background, so it still has the superclass's text, font
                            // and border.
                            if (noCutStk) {
                                // For example, a row with LINE_TYPE S, TRANS_TYPE A and no
                                // STK_REC_KEY paints its first cell red. The same row with
                                // STK_REC_KEY "1,234" does not.
                                originalLabel.setBackground(Color.RED);
                                return originalLabel;
                            } else {
                                // coloredLabel's background is never set in this class, so a first
                                // cell that is not highlighted shows that label's own background
                                // rather than the superclass's.
                                coloredLabel.setForeground(originalLabel.getForeground());
                                coloredLabel.setBorder(originalLabel.getBorder());
                                coloredLabel.setFont(originalLabel.getFont());
                                coloredLabel.setText(originalLabel.getText());
                                coloredLabel.setHorizontalAlignment(originalLabel.getHorizontalAlignment());
                                return coloredLabel;
                            }
                        }
                    }
                }
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);                
                // Any failure falls back to the superclass's component after the error is logged
                // and shown.
                return tableCellRendererComponent;
            }
        }
        /**
         * This one label is shared by every cell this renderer draws. That works because Swing
         * paints one cell at a time with the component the renderer returns, but it means each
         * call must set again every property the label shows.
         */
        private final JLabel coloredLabel = new JLabel();
    }
 
    
    /**
     * Builds every component, adds each binding to bindingGroup, and calls bind() as the last
     * step. A binding added after that call is not bound by it and would need its own bind.
     */
    private void initComponents() {

        // The group exists before any binding is created, because each binding is added to it as
        // soon as it is made.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // componentEditable must exist before postInit adds the header components to it. It is
        // also the source of the toolbar availability binding below.
        componentEditable = new com.solrolin.epbbns.bean.BooleanBean();
        // This Dayclosemas instance is the source of every header binding, and setupModules gives
        // the same object to the header module.
        componentBindingSource = new com.bririren.pst.entity.Dayclosemas();
        headerRecordNavigationToolBar = new com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar();
        dayclosemasSplitPane = new javax.swing.JSplitPane();
        scrollPane = new javax.swing.JScrollPane();
        headerPanel = new javax.swing.JPanel();
        basicInformationPanel = new javax.swing.JPanel();
        docIdLabel = new javax.swing.JLabel();
        docIdTextField = new javax.swing.JTextField();
        docDateLabel = new javax.swing.JLabel();
        docDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        statusFlgLabel = new javax.swing.JLabel();
        statusFlgTextField = new javax.swing.JTextField();
        masNoLabel = new javax.swing.JLabel();
        empIdLabel = new javax.swing.JLabel();
        empIdTextField = new javax.swing.JTextField();
        empNameTextField = new javax.swing.JTextField();
        empIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        remarkLabel = new javax.swing.JLabel();
        remarkScrollPane = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        shopIdLabel = new javax.swing.JLabel();
        shopIdTextField = new javax.swing.JTextField();
        shopNameTextField = new javax.swing.JTextField();
        shopLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        masNoTextField = new javax.swing.JTextField();
        fyearLabel = new javax.swing.JLabel();
        posNoTextField = new javax.swing.JTextField();
        deptIdLabel = new javax.swing.JLabel();
        deptIdTextField = new javax.swing.JTextField();
        deptNameTextField = new javax.swing.JTextField();
        deptIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        daycloseSeqNoLabel = new javax.swing.JLabel();
        daycloseSeqNoTextField = new javax.swing.JTextField();
        logInformationPanel = new javax.swing.JPanel();
        createDateLabel = new javax.swing.JLabel();
        createDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        createUserIdLabel = new javax.swing.JLabel();
        createUserIdTextField = new javax.swing.JTextField();
        lastupdateLabel = new javax.swing.JLabel();
        lastupdateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        lastupdateUserIdLabel = new javax.swing.JLabel();
        lastupdateUserIdTextField = new javax.swing.JTextField();
        recKeyLabel = new javax.swing.JLabel();
        recKeyTextField = new javax.swing.JTextField();
        timeStampLabel = new javax.swing.JLabel();
        timeStampTextField = new javax.swing.JTextField();
        vouPostKeyLabel = new javax.swing.JLabel();
        vouPostKeyTextField = new javax.swing.JTextField();
        itemJtabbed = new javax.swing.JTabbedPane();
        daycloselinePanel = new javax.swing.JPanel();
        daycloselineEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        daycloselineScrollPane = new javax.swing.JScrollPane();
        daycloselineTable = new javax.swing.JTable();
        totalClosePayMoneyTextField = new javax.swing.JTextField();
        totalClosePayMoneyLabel = new javax.swing.JLabel();
        totalRoundAmtLabel = new javax.swing.JLabel();
        totalRoundAmtTextField = new javax.swing.JTextField();
        receiptPanel = new javax.swing.JPanel();
        receiptSplitPane = new javax.swing.JSplitPane();
        receipt2Panel = new javax.swing.JPanel();
        totalChangeTextField = new javax.swing.JTextField();
        totalReceiveTextField = new javax.swing.JTextField();
        totalPayMoneyLabel = new javax.swing.JLabel();
        totalGrantTotalTextField = new javax.swing.JTextField();
        totalPayMoneyTextField = new javax.swing.JTextField();
        totalReceiveLabel = new javax.swing.JLabel();
        totalChangeLabel = new javax.swing.JLabel();
        totalGrantTotalLabel = new javax.swing.JLabel();
        receiptEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        receiptScrollPane = new javax.swing.JScrollPane();
        receiptTable = new javax.swing.JTable();
        totalCommAmountTextField = new javax.swing.JTextField();
        totalCommAmountLabel = new javax.swing.JLabel();
        poslineTabbedPane = new javax.swing.JTabbedPane();
        poslinePanel = new javax.swing.JPanel();
        poslineEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        poslineScrollPane = new javax.swing.JScrollPane();
        poslineTable = new javax.swing.JTable();
        paymentPanel = new javax.swing.JPanel();
        paymentSplitPane = new javax.swing.JSplitPane();
        paymentPanel1 = new javax.swing.JPanel();
        paymentEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        paymentScrollPane = new javax.swing.JScrollPane();
        paymentTable = new javax.swing.JTable();
        totalPayReceiveLabel = new javax.swing.JLabel();
        totalPayReceiveTextField = new javax.swing.JTextField();
        totalPayChangeLabel = new javax.swing.JLabel();
        totalPayChangeTextField = new javax.swing.JTextField();
        totalPayPayMoneyLabel = new javax.swing.JLabel();
        totalPayPayMoneyTextField = new javax.swing.JTextField();
        daycloseotherTabbedPane = new javax.swing.JTabbedPane();
        daycloseotherPanel = new javax.swing.JPanel();
        daycloseotherEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        daycloseotherScrollPane = new javax.swing.JScrollPane();
        daycloseotherTable = new javax.swing.JTable();
        totalDrLabel = new javax.swing.JLabel();
        totalDrTextField = new javax.swing.JTextField();
        totalCrLabel = new javax.swing.JLabel();
        totalCrTextField = new javax.swing.JTextField();
        totalSubstractLabel = new javax.swing.JLabel();
        totalSubstractTextField = new javax.swing.JTextField();
        receiptSummaryPanel = new javax.swing.JPanel();
        totalQtyLabel = new javax.swing.JLabel();
        totalQtyTextField = new javax.swing.JTextField();
        totalSalesLabel = new javax.swing.JLabel();
        totalSalesTextField = new javax.swing.JTextField();
        totalReturnLabel = new javax.swing.JLabel();
        totalTaxLabel = new javax.swing.JLabel();
        totalReturnTextField = new javax.swing.JTextField();
        totalTaxTextField = new javax.swing.JTextField();
        totalReceiptLabel = new javax.swing.JLabel();
        totalReceiptTextField = new javax.swing.JTextField();
        totalSalesExTaxLabel = new javax.swing.JLabel();
        totalSalesExTaxTextField = new javax.swing.JTextField();
        totalReturnExTaxLabel = new javax.swing.JLabel();
        totalReturnExTaxTextField = new javax.swing.JTextField();
        poslineAllEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        poslineAllScrollPane = new javax.swing.JScrollPane();
        poslineAllTable = new javax.swing.JTable();
        totalDepositQtyLabel = new javax.swing.JLabel();
        totalDepositQtyTextField = new javax.swing.JTextField();
        totalDepositLabel = new javax.swing.JLabel();
        totalDepositTextField = new javax.swing.JTextField();
        totalAmtLabel = new javax.swing.JLabel();
        totalAmtTextField = new javax.swing.JTextField();
        totalNetAmtTextField = new javax.swing.JTextField();
        totalNetAmtLabel = new javax.swing.JLabel();
        totalSalesQtyLabel = new javax.swing.JLabel();
        totalSalesQtyTextField = new javax.swing.JTextField();
        totalSalesTaxLabel = new javax.swing.JLabel();
        totalSalesTaxTextField = new javax.swing.JTextField();
        totalReturnQtyLabel = new javax.swing.JLabel();
        totalReturnQtyTextField = new javax.swing.JTextField();
        totalReturnTaxLabel = new javax.swing.JLabel();
        totalReturnTaxTextField = new javax.swing.JTextField();
        totalNetDepositLabel = new javax.swing.JLabel();
        totalNetDepositTextField = new javax.swing.JTextField();
        totalDepositTaxLabel = new javax.swing.JLabel();
        totalDepositTaxTextField = new javax.swing.JTextField();
        totalSalesReceiptLabel = new javax.swing.JLabel();
        totalSalesReceiptTextField = new javax.swing.JTextField();
        totalReturnReceiptLabel = new javax.swing.JLabel();
        totalReturnReceiptTextField = new javax.swing.JTextField();
        totalNetReceiptLabel = new javax.swing.JLabel();
        totalNetReceiptTextField = new javax.swing.JTextField();
        totalChargeQtyLabel = new javax.swing.JLabel();
        totalChargeQtyTextField = new javax.swing.JTextField();
        totalChargeAmtLabel = new javax.swing.JLabel();
        totalChargeAmtTextField = new javax.swing.JTextField();
        menuBar = new javax.swing.JMenuBar();
        functionMenu = new com.solrolin.epbtls.internal.FunctionMenu();
        generalFunctionMenu = new com.solrolin.epbtls.internal.GeneralFunctionMenu();

        // Closable, iconifiable, maximizable and resizable are all switched on; only closing is
        // intercepted.
        setClosable(true);
        // The frame does not close by itself. The closing event goes to the listener below, which
        // hands the exit to formInternalFrameClosing.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        // postInit replaces this fixed title through setApplicationTitle, and rollStateMachine
        // replaces it again when the record has a location.
        setTitle("DAYCLOSEN");
        setName("JInternalFrame"); // NOI18N
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
            // This is the only listener event with a handler. The others are left empty on purpose
            // so that closing is the single hook.
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
            }
        });

        // Keeps the navigation toolbar's availability in step with componentEditable. Because the
        // binding is READ_WRITE, a change made on either side is copied to the other.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);

        // The toolbar gets the raw status flag of the bound record, which it can use to enable
        // actions per document state. The function menu gets the same flag further down.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        dayclosemasSplitPane.setBorder(null);
        // The header takes the top 131 pixels of the vertical split, and the tabs take the rest.
        // headerPanel prefers 277 pixels in height, so the header scrolls, and its vertical bar is
        // always shown.
        dayclosemasSplitPane.setDividerLocation(131);
        // All three split panes built here use a 4-pixel divider.
        dayclosemasSplitPane.setDividerSize(4);
        dayclosemasSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        headerPanel.setName("headerPanel"); // NOI18N
        headerPanel.setPreferredSize(new java.awt.Dimension(768, 277));

        basicInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        // Font style 1 is Font.BOLD and 0 is Font.PLAIN. Labels are bold SansSerif 12 and input
        // fields are plain.
        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        // Each header label is pinned to 120 by 23 pixels through its minimum, maximum and
        // preferred sizes, the same width the layout gives it.
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The document id comes from the record; the user cannot type it.
        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // The document id field is bound READ_WRITE but is not editable, so in practice it only
        // shows the bean value.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N

        // The date picker writes straight into docDate. Clearing the picker sets the bean's date
        // to null.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The status is only shown and changes with the record's statusFlg.
        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // Several components share a name set through setName. For example, the shop, employee and
        // department labels all use "vslIdLabel", so a name does not single out one component.
        statusFlgTextField.setName("userIdTextField"); // NOI18N

        // Shows the status through SystemConstantConverter keyed on DAYCLOSEMAS / STATUS_FLG, so
        // the field holds the converted text rather than the stored code.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter is given this frame's applicationHomeVariable object itself.
        binding.setConverter(new com.solrolin.epbpqr.converter.SystemConstantConverter("DAYCLOSEMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        masNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        masNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        masNoLabel.setText("Mas No:");
        masNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        masNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        masNoLabel.setName("masNoLabel"); // NOI18N
        masNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        empIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empIdLabel.setText("Emp Id:");
        empIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setName("vslIdLabel"); // NOI18N
        empIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empIdTextField.setName("vslIdTextField"); // NOI18N
        // The layout overrides this preferred width of 150 and fixes the id field at 80 pixels
        // beside its name field.
        empIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The employee id is editable and is written back to the bean. The name field below
        // follows this text field rather than the bean.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The employee name is display-only and is filled by the lookup binding below.
        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empNameTextField.setName("vslIdNameTextField"); // NOI18N

        // One-way READ from empIdTextField.text. Every change to the id text runs a lookup of the
        // EpEmp name by empId. An id with no match leaves the name to whatever the converter
        // returns for a miss.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(            new com.solrolin.epbpqr.converter.PostQueryConverter("EpEmp", "empId", "name")
        {
            // The converter calls this before each query to add the orgId filter. The home org id
            // is read at that moment, not once when the binding is built.
            public void refreshAdditionalWhereClauseColumnPairs()
            {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames( new String[]
                {
                    "orgId"
                });
                getPostQueryEngine().setAdditionalWhereClauseColumnValues( new Object[]
                {
                    applicationHomeVariable.getHomeOrgId()
                });
            }
        });
        bindingGroup.addBinding(binding);

        // The magnifier icon is loaded from the class path under this package's resources folder.
        // The shop and department buttons use the same image.
        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/dayclosen/ui/resources/zoom.png"))); // NOI18N
        // The EMP list of values writes its first column into empIdTextField, which then sets off
        // the name lookup above.
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        // Three rows match the 69-pixel height the layout gives the remark scroll pane, which is
        // three times the 23-pixel row height.
        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N

        // The remark is written back to the bean as the user edits it.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The remark area copies the background colour of empIdTextField, so the remark area shows
        // the same colour as the employee field, for example when the employee field's editable
        // state changes it.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        shopIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        shopIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        shopIdLabel.setText("Shop Id:");
        shopIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        shopIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        shopIdLabel.setName("vslIdLabel"); // NOI18N
        shopIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        shopIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        shopIdTextField.setName("vslIdTextField"); // NOI18N
        shopIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Unlike the employee and department ids, the shop id has no name lookup. Its name comes
        // from the bean's own shopName property.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${shopId}"), shopIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Unlike the employee and department name fields, the shop name field stays editable.
        shopNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        shopNameTextField.setName("vslIdNameTextField"); // NOI18N

        // shopName is a stored bean property and is editable. It is filled either by typing or by
        // the shop list of values at position 4.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${shopName}"), shopNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        shopLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/dayclosen/ui/resources/zoom.png"))); // NOI18N
        // POSSHOP writes value 1 into the shop id and value 4 into the shop name. Both fields are
        // bean-bound, so both values reach the record.
        shopLovButton.setSpecifiedLovId("POSSHOP");
        shopLovButton.setTextFieldForValueAtPosition1(shopIdTextField);
        shopLovButton.setTextFieldForValueAtPosition4(shopNameTextField);

        masNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${masNo}"), masNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // masNo is numeric in the bean. The LineNumber format handles the conversion between
        // number and text in both directions for this field.
        binding.setConverter(new com.solrolin.epbpqr.converter.NumberToStringConvertor(masNoTextField, com.solrolin.epbpqr.converter.NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        fyearLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        fyearLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        // The label is named fyearLabel, but it captions the POS number field.
        fyearLabel.setText("Pos No:");
        fyearLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        fyearLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        fyearLabel.setName("vslIdLabel"); // NOI18N
        fyearLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        posNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The POS number is right-aligned, like the sequence number field.
        posNoTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        posNoTextField.setName("docIdTextField"); // NOI18N
        posNoTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // posNo is bound as plain text with no number converter, unlike masNo and daycloseSeqNo.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${posNo}"), posNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        deptIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        deptIdLabel.setText("Dept Id:");
        deptIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setName("vslIdLabel"); // NOI18N
        deptIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        deptIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptIdTextField.setName("vslIdTextField"); // NOI18N
        deptIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The department id is editable and bean-bound. The department name below follows this
        // text field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${deptId}"), deptIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The department name is display-only, like the employee name.
        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptNameTextField.setName("vslIdNameTextField"); // NOI18N

        // Looks up the EpDept name by deptId within the home org whenever the id text changes. The
        // name field itself cannot be edited.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(            new com.solrolin.epbpqr.converter.PostQueryConverter("EpDept", "deptId", "name")
        {
            // The orgId filter is built the same way as for the employee lookup, read fresh on
            // each query.
            public void refreshAdditionalWhereClauseColumnPairs()
            {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames( new String[]
                {
                    "orgId"
                });
                getPostQueryEngine().setAdditionalWhereClauseColumnValues( new Object[]
                {
                    applicationHomeVariable.getHomeOrgId()
                });
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/dayclosen/ui/resources/zoom.png"))); // NOI18N
        // The DEPT list of values fills only the id. The name comes from the lookup above.
        deptIdLovButton.setSpecifiedLovId("DEPT");
        // The department list fills only the id field; the binding above then fetches the name.
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        daycloseSeqNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        daycloseSeqNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daycloseSeqNoLabel.setText("Dayclose Seq No:");
        daycloseSeqNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        daycloseSeqNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        daycloseSeqNoLabel.setName("vslIdLabel"); // NOI18N
        daycloseSeqNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The sequence number is both non-editable and disabled, so it can never take focus. It
        // only displays the bean value through the number converter.
        daycloseSeqNoTextField.setEditable(false);
        daycloseSeqNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        daycloseSeqNoTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daycloseSeqNoTextField.setEnabled(false);
        daycloseSeqNoTextField.setName("docIdTextField"); // NOI18N
        daycloseSeqNoTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // LineNumber conversion is used here for the same reason as for masNo, because the bean
        // holds a number.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${daycloseSeqNo}"), daycloseSeqNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.NumberToStringConvertor(daycloseSeqNoTextField, com.solrolin.epbpqr.converter.NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        // The horizontal layout has 120-pixel labels and 150-pixel fields. The shop id is 80
        // pixels plus a stretching name field, then a 23-pixel LOV button and an 18-pixel gap
        // before the status, date, employee and department column.
        javax.swing.GroupLayout basicInformationPanelLayout = new javax.swing.GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(remarkScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 620, Short.MAX_VALUE)
                .addGap(25, 25, 25))
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(daycloseSeqNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(daycloseSeqNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(masNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(shopIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(fyearLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(posNoTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE)
                            .addComponent(docIdTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(masNoTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(shopIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(shopNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE)))))
                .addGap(2, 2, 2)
                .addComponent(shopLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(empNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 135, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(deptIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deptIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(deptNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 135, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
        );
        // Rows are 23 pixels high with 2-pixel gaps, and the remark row takes 69 pixels.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(masNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(masNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(shopIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(fyearLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(posNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(daycloseSeqNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(daycloseSeqNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        // The log panel holds the audit fields: record key, time stamp, creator, creation and
        // update dates, and the voucher post key.
        logInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        createDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        createDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        createDateLabel.setText("   Create date:");
        createDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setName("createDateLabel"); // NOI18N
        createDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The creation and update audit fields are read-only pickers and text fields. They are
        // bound READ_WRITE, so they still reflect any change the bean makes.
        createDateDatePicker.setEditable(false);
        createDateDatePicker.setName("createDateDatePicker"); // NOI18N
        createDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), createDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        createUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        createUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        createUserIdLabel.setText("Creator:");
        createUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        createUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        createUserIdLabel.setName("createUserIdLabel"); // NOI18N
        createUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        createUserIdTextField.setEditable(false);
        createUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        createUserIdTextField.setName("createUserIdTextField"); // NOI18N
        createUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), createUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastupdateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel"); // NOI18N

        // The record key field is read-only and, unlike most header fields, gets no explicit font.
        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField"); // NOI18N

        // The record key, time stamp and voucher post key are shown as text with no converter.
        // Each is displayed with the text conversion beansbinding applies to it.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel"); // NOI18N

        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        vouPostKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        vouPostKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vouPostKeyLabel.setText("Vou Post Key:");
        vouPostKeyLabel.setName("recKeyLabel"); // NOI18N

        // The voucher post key components reuse the names "recKeyLabel" and "recKeyTextField"
        // given to the record key components.
        vouPostKeyTextField.setEditable(false);
        vouPostKeyTextField.setName("recKeyTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vouPostKey}"), vouPostKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Audit fields are laid out in two label-and-field columns, with labels 120 and 145 pixels
        // wide, and the voucher post key alone on the last row.
        javax.swing.GroupLayout logInformationPanelLayout = new javax.swing.GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, logInformationPanelLayout.createSequentialGroup()
                        .addComponent(vouPostKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(vouPostKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, logInformationPanelLayout.createSequentialGroup()
                        .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(createDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                            .addComponent(createDateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                            .addComponent(recKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE))))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(createUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(createUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        // There are four 23-pixel rows: key and time stamp, creation, last update, and voucher
        // post key.
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(createDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(vouPostKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vouPostKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        // The 773-wide and 302-high gaps set the layout's own preferred size, while the
        // setPreferredSize call earlier fixes the panel at 768 by 277.
        javax.swing.GroupLayout headerPanelLayout = new javax.swing.GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 773, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(basicInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(logInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 302, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(basicInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(logInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)))
        );

        // The header panel scrolls inside scrollPane, which forms the top of the main split.
        scrollPane.setViewportView(headerPanel);

        dayclosemasSplitPane.setTopComponent(scrollPane);

        // itemJtabbed gets four tabs in this order: Line, Receipt, Payment Summary, and the item
        // summary.
        itemJtabbed.setFont(new java.awt.Font("SansSerif", 1, 12));
        itemJtabbed.setName("Line2"); // NOI18N

        // Several panels share the name "taxDetailPanel".
        daycloselinePanel.setName("taxDetailPanel"); // NOI18N
        daycloselinePanel.setRequestFocusEnabled(false);

        // The tables start with no rows and no columns. Nothing in this method gives them a
        // structure.
        daycloselineTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

                },
                new String []
            {
              
            }
            ));
            // postInit replaces this empty DefaultTableModel through
            // intrudeTableWithOfflineDataModel.
            daycloselineScrollPane.setViewportView(daycloselineTable);

            // None of the yellow total fields built below is bound in this method. They are not
            // editable, so only code can fill them.
            totalClosePayMoneyTextField.setEditable(false);
            // Color(255, 255, 0) is pure yellow, and every total field uses it.
            totalClosePayMoneyTextField.setBackground(new java.awt.Color(255, 255, 0));
            totalClosePayMoneyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalClosePayMoneyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

            totalClosePayMoneyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalClosePayMoneyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
            totalClosePayMoneyLabel.setText("Pay Money:");

            totalRoundAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalRoundAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
            totalRoundAmtLabel.setText("Round Amt:");

            totalRoundAmtTextField.setEditable(false);
            totalRoundAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
            totalRoundAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalRoundAmtTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

            // The Line tab has the toolbar on top, the grid stretching in the middle, and the
            // Round Amt and Pay Money totals right-aligned below.
            javax.swing.GroupLayout daycloselinePanelLayout = new javax.swing.GroupLayout(daycloselinePanel);
            daycloselinePanel.setLayout(daycloselinePanelLayout);
            daycloselinePanelLayout.setHorizontalGroup(
                daycloselinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(daycloselinePanelLayout.createSequentialGroup()
                    .addComponent(daycloselineEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap())
                .addComponent(daycloselineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, daycloselinePanelLayout.createSequentialGroup()
                    .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(totalRoundAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(totalRoundAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(totalClosePayMoneyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(totalClosePayMoneyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
            );
            daycloselinePanelLayout.setVerticalGroup(
                daycloselinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(daycloselinePanelLayout.createSequentialGroup()
                    .addComponent(daycloselineEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(daycloselineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 368, Short.MAX_VALUE)
                    .addGap(2, 2, 2)
                    .addGroup(daycloselinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(totalRoundAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalRoundAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalClosePayMoneyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalClosePayMoneyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                )
            );

            itemJtabbed.addTab("Line", daycloselinePanel);

            receiptPanel.setName("taxDetailPanel"); // NOI18N
            receiptPanel.setRequestFocusEnabled(false);

            receiptSplitPane.setBorder(null);
            // Both the receipt and payment splits put their upper table at 180 pixels, with the
            // nested tabbed pane below it.
            receiptSplitPane.setDividerLocation(180);
            receiptSplitPane.setDividerSize(4);
            receiptSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

            totalChangeTextField.setEditable(false);
            totalChangeTextField.setBackground(new java.awt.Color(255, 255, 0));
            totalChangeTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalChangeTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

            totalReceiveTextField.setEditable(false);
            totalReceiveTextField.setBackground(new java.awt.Color(255, 255, 0));
            totalReceiveTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalReceiveTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

            totalPayMoneyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalPayMoneyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
            totalPayMoneyLabel.setText("Pay Money:");

            totalGrantTotalTextField.setEditable(false);
            totalGrantTotalTextField.setBackground(new java.awt.Color(255, 255, 0));
            totalGrantTotalTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalGrantTotalTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

            totalPayMoneyTextField.setEditable(false);
            totalPayMoneyTextField.setBackground(new java.awt.Color(255, 255, 0));
            totalPayMoneyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalPayMoneyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

            totalReceiveLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalReceiveLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
            totalReceiveLabel.setText("Receive:");

            totalChangeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalChangeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
            totalChangeLabel.setText("Change:");

            totalGrantTotalLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalGrantTotalLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
            totalGrantTotalLabel.setText("Grant Total:");

            receiptTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {
                  
                }
                ));
                receiptScrollPane.setViewportView(receiptTable);

                totalCommAmountTextField.setEditable(false);
                totalCommAmountTextField.setBackground(new java.awt.Color(255, 255, 0));
                totalCommAmountTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                totalCommAmountTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                totalCommAmountLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                totalCommAmountLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                totalCommAmountLabel.setText("Comm Amount:");

                // The Comm Amount pair sits in its own group aligned to the bottom right, so it
                // lands in the 25-pixel strip below the Receive, Change, Pay Money and Grant Total
                // row.
                javax.swing.GroupLayout receipt2PanelLayout = new javax.swing.GroupLayout(receipt2Panel);
                receipt2Panel.setLayout(receipt2PanelLayout);
                receipt2PanelLayout.setHorizontalGroup(
                    receipt2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, receipt2PanelLayout.createSequentialGroup()
                        .addContainerGap(581, Short.MAX_VALUE)
                        .addComponent(totalCommAmountLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalCommAmountTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(receipt2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, receipt2PanelLayout.createSequentialGroup()
                            .addGap(0, 0, 0)
                            .addGroup(receipt2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                .addComponent(receiptScrollPane, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
                                .addComponent(receiptEpbTableToolBar, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
                                .addGroup(receipt2PanelLayout.createSequentialGroup()
                                    .addComponent(totalReceiveLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(totalReceiveTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(totalChangeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(totalChangeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(totalPayMoneyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(totalPayMoneyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(totalGrantTotalLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(totalGrantTotalTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGap(0, 0, 0)))
                );
                // The 157-pixel gap plus the 23-pixel row gives 180, the receipt split's divider
                // location.
                receipt2PanelLayout.setVerticalGroup(
                    receipt2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, receipt2PanelLayout.createSequentialGroup()
                        .addContainerGap(157, Short.MAX_VALUE)
                        .addGroup(receipt2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(totalCommAmountLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(totalCommAmountTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(receipt2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(receipt2PanelLayout.createSequentialGroup()
                            .addGap(0, 0, 0)
                            .addComponent(receiptEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(receiptScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE)
                            .addGap(2, 2, 2)
                            .addGroup(receipt2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                .addComponent(totalReceiveLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(totalReceiveTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(totalChangeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(totalChangeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(totalPayMoneyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(totalPayMoneyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(totalGrantTotalLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(totalGrantTotalTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGap(25, 25, 25)))
                );

                // In a vertical split the left component is the top one, so the receipts sit above
                // the POS line tabs.
                receiptSplitPane.setLeftComponent(receipt2Panel);

                poslineTabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12));

                poslinePanel.setFont(new java.awt.Font("SansSerif", 1, 12));
                poslinePanel.setName("taxDetailPanel"); // NOI18N
                poslinePanel.setPreferredSize(new java.awt.Dimension(761, 240));

                poslineTable.setModel(new javax.swing.table.DefaultTableModel(
                    new Object [][] {

                    },
                    new String [] {
                       
                    }
                    ));
                    poslineScrollPane.setViewportView(poslineTable);

                    javax.swing.GroupLayout poslinePanelLayout = new javax.swing.GroupLayout(poslinePanel);
                    poslinePanel.setLayout(poslinePanelLayout);
                    poslinePanelLayout.setHorizontalGroup(
                        poslinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(poslineEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
                        .addComponent(poslineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
                    );
                    poslinePanelLayout.setVerticalGroup(
                        poslinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(poslinePanelLayout.createSequentialGroup()
                            .addComponent(poslineEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGap(0, 0, 0)
                            .addComponent(poslineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 179, Short.MAX_VALUE))
                    );

                    // The single-receipt POS line table is the only tab of poslineTabbedPane.
                    poslineTabbedPane.addTab("Posline", poslinePanel);

                    // In a vertical split the right component is the bottom one.
                    receiptSplitPane.setRightComponent(poslineTabbedPane);

                    javax.swing.GroupLayout receiptPanelLayout = new javax.swing.GroupLayout(receiptPanel);
                    receiptPanel.setLayout(receiptPanelLayout);
                    receiptPanelLayout.setHorizontalGroup(
                        receiptPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(receiptPanelLayout.createSequentialGroup()
                            .addGap(0, 0, 0)
                            .addComponent(receiptSplitPane)
                            .addGap(0, 0, 0))
                    );
                    receiptPanelLayout.setVerticalGroup(
                        receiptPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(receiptPanelLayout.createSequentialGroup()
                            .addGap(0, 0, 0)
                            .addComponent(receiptSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE))
                    );

                    itemJtabbed.addTab("Receipt", receiptPanel);

                    paymentPanel.setName("taxDetailPanel"); // NOI18N
                    paymentPanel.setRequestFocusEnabled(false);

                    paymentSplitPane.setBorder(null);
                    paymentSplitPane.setDividerLocation(180);
                    paymentSplitPane.setDividerSize(4);
                    paymentSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

                    paymentTable.setModel(new javax.swing.table.DefaultTableModel(
                        new Object [][] {

                        },
                        new String [] {
                          
                        }
                        ));
                        paymentScrollPane.setViewportView(paymentTable);

                        totalPayReceiveLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                        totalPayReceiveLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                        totalPayReceiveLabel.setText("Pay Receive:");

                        totalPayReceiveTextField.setEditable(false);
                        totalPayReceiveTextField.setBackground(new java.awt.Color(255, 255, 0));
                        totalPayReceiveTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                        totalPayReceiveTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                        totalPayChangeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                        totalPayChangeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                        totalPayChangeLabel.setText("Pay Change:");

                        totalPayChangeTextField.setEditable(false);
                        totalPayChangeTextField.setBackground(new java.awt.Color(255, 255, 0));
                        totalPayChangeTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                        totalPayChangeTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                        totalPayPayMoneyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                        totalPayPayMoneyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                        totalPayPayMoneyLabel.setText("Pay Money:");

                        totalPayPayMoneyTextField.setEditable(false);
                        totalPayPayMoneyTextField.setBackground(new java.awt.Color(255, 255, 0));
                        totalPayPayMoneyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                        totalPayPayMoneyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                        // The payment panel follows the receipt panel: toolbar, grid, and a
                        // right-aligned row of Pay Receive, Pay Change and Pay Money totals.
                        javax.swing.GroupLayout paymentPanel1Layout = new javax.swing.GroupLayout(paymentPanel1);
                        paymentPanel1.setLayout(paymentPanel1Layout);
                        paymentPanel1Layout.setHorizontalGroup(
                            paymentPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGap(0, 785, Short.MAX_VALUE)
                            .addGroup(paymentPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(paymentPanel1Layout.createSequentialGroup()
                                    .addGap(0, 0, 0)
                                    .addGroup(paymentPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(paymentScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 775, Short.MAX_VALUE)
                                        .addComponent(paymentEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 775, Short.MAX_VALUE)
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, paymentPanel1Layout.createSequentialGroup()
                                            .addComponent(totalPayReceiveLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(totalPayReceiveTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(totalPayChangeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(totalPayChangeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(totalPayPayMoneyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(totalPayPayMoneyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                    .addContainerGap()))
                        );
                        paymentPanel1Layout.setVerticalGroup(
                            paymentPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGap(0, 180, Short.MAX_VALUE)
                            .addGroup(paymentPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(paymentPanel1Layout.createSequentialGroup()
                                    .addGap(0, 0, 0)
                                    .addComponent(paymentEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(0, 0, 0)
                                    .addComponent(paymentScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 119, Short.MAX_VALUE)
                                    .addGap(2, 2, 2)
                                    .addGroup(paymentPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addComponent(totalPayReceiveLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalPayReceiveTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalPayChangeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalPayChangeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalPayPayMoneyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalPayPayMoneyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addContainerGap()))
                        );

                        // The payment summary sits above the other-lines grid in the same split.
                        paymentSplitPane.setLeftComponent(paymentPanel1);

                        daycloseotherTabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12));

                        // daycloseotherTable is the editable grid of the Payment Summary tab;
                        // postInit gives it its EpbTableModel.
                        daycloseotherTable.setModel(new javax.swing.table.DefaultTableModel(
                            new Object [][] {

                            },
                            new String [] {
                                
                            }
                            ));
                            daycloseotherScrollPane.setViewportView(daycloseotherTable);

                            totalDrLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalDrLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                            totalDrLabel.setText("Total Dr:");

                            totalDrTextField.setEditable(false);
                            totalDrTextField.setBackground(new java.awt.Color(255, 255, 0));
                            totalDrTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalDrTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                            totalCrLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalCrLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                            totalCrLabel.setText("Total Cr:");

                            totalCrTextField.setEditable(false);
                            totalCrTextField.setBackground(new java.awt.Color(255, 255, 0));
                            totalCrTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalCrTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                            totalSubstractLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalSubstractLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                            // Per its label, this total is debit minus credit. For example, with
                            // Dr 900.00 and Cr 250.00 it would show 650.00.
                            totalSubstractLabel.setText("Total(Dr-Cr):");

                            totalSubstractTextField.setEditable(false);
                            totalSubstractTextField.setBackground(new java.awt.Color(255, 255, 0));
                            totalSubstractTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalSubstractTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                            // Total Dr, Total Cr and Total(Dr-Cr) are 90-pixel fields in one row
                            // under the grid.
                            javax.swing.GroupLayout daycloseotherPanelLayout = new javax.swing.GroupLayout(daycloseotherPanel);
                            daycloseotherPanel.setLayout(daycloseotherPanelLayout);
                            daycloseotherPanelLayout.setHorizontalGroup(
                                daycloseotherPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(daycloseotherEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
                                .addComponent(daycloseotherScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, daycloseotherPanelLayout.createSequentialGroup()
                                    .addContainerGap()
                                    .addComponent(totalDrLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(totalDrTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(totalCrLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(totalCrTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(totalSubstractLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(totalSubstractTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                            );
                            daycloseotherPanelLayout.setVerticalGroup(
                                daycloseotherPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(daycloseotherPanelLayout.createSequentialGroup()
                                    .addComponent(daycloseotherEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(0, 0, 0)
                                    .addComponent(daycloseotherScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 156, Short.MAX_VALUE)
                                    .addGap(0, 0, 0)
                                    .addGroup(daycloseotherPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(totalCrTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalCrLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalSubstractTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalSubstractLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalDrTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(totalDrLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            );

                            daycloseotherTabbedPane.addTab("Other", daycloseotherPanel);

                            paymentSplitPane.setRightComponent(daycloseotherTabbedPane);

                            javax.swing.GroupLayout paymentPanelLayout = new javax.swing.GroupLayout(paymentPanel);
                            paymentPanel.setLayout(paymentPanelLayout);
                            paymentPanelLayout.setHorizontalGroup(
                                paymentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(paymentPanelLayout.createSequentialGroup()
                                    .addComponent(paymentSplitPane)
                                    .addGap(0, 0, 0))
                            );
                            paymentPanelLayout.setVerticalGroup(
                                paymentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(paymentPanelLayout.createSequentialGroup()
                                    .addComponent(paymentSplitPane)
                                    .addGap(0, 0, 0))
                            );

                            // The Payment Summary tab holds both the grouped payment table and the
                            // editable other-lines grid.
                            itemJtabbed.addTab("Payment Summary", paymentPanel);

                            receiptSummaryPanel.setName("taxDetailPanel"); // NOI18N
                            receiptSummaryPanel.setRequestFocusEnabled(false);

                            totalQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                            totalQtyLabel.setText("Qty:");
                            // Each summary label carries a tool tip, which mostly repeats its
                            // text.
                            totalQtyLabel.setToolTipText("Qty");

                            totalQtyTextField.setEditable(false);
                            totalQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
                            totalQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalQtyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                            totalSalesLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalSalesLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                            totalSalesLabel.setText("Sales:");
                            totalSalesLabel.setToolTipText("Sales Amt");

                            totalSalesTextField.setEditable(false);
                            totalSalesTextField.setBackground(new java.awt.Color(255, 255, 0));
                            totalSalesTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalSalesTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                            totalReturnLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalReturnLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                            totalReturnLabel.setText("Return:");
                            totalReturnLabel.setToolTipText("Return Amt");

                            totalTaxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalTaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                            totalTaxLabel.setText("Tax:");
                            totalTaxLabel.setToolTipText("Tax");

                            totalReturnTextField.setEditable(false);
                            totalReturnTextField.setBackground(new java.awt.Color(255, 255, 0));
                            totalReturnTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalReturnTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                            totalTaxTextField.setEditable(false);
                            totalTaxTextField.setBackground(new java.awt.Color(255, 255, 0));
                            totalTaxTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalTaxTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                            totalReceiptLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalReceiptLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                            totalReceiptLabel.setText("Receipt:");
                            totalReceiptLabel.setToolTipText("Receip");

                            totalReceiptTextField.setEditable(false);
                            totalReceiptTextField.setBackground(new java.awt.Color(255, 255, 0));
                            totalReceiptTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalReceiptTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                            totalSalesExTaxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalSalesExTaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                            totalSalesExTaxLabel.setText("Net Sales:");
                            totalSalesExTaxLabel.setToolTipText("Net Sales");

                            totalSalesExTaxTextField.setEditable(false);
                            totalSalesExTaxTextField.setBackground(new java.awt.Color(255, 255, 0));
                            totalSalesExTaxTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalSalesExTaxTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                            totalReturnExTaxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalReturnExTaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                            totalReturnExTaxLabel.setText("Net Return:");
                            totalReturnExTaxLabel.setToolTipText("Net Return");

                            totalReturnExTaxTextField.setEditable(false);
                            totalReturnExTaxTextField.setBackground(new java.awt.Color(255, 255, 0));
                            totalReturnExTaxTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                            totalReturnExTaxTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                            // calculateTotals sums this grid's rows, and TableCellRenderer colours
                            // its first column.
                            poslineAllTable.setModel(new javax.swing.table.DefaultTableModel(
                                new Object [][] {

                                },
                                new String [] {
                                    
                                }
                                ));
                                poslineAllScrollPane.setViewportView(poslineAllTable);

                                totalDepositQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalDepositQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalDepositQtyLabel.setText("Deposit Qty:");
                                totalDepositQtyLabel.setToolTipText("Deposit Qty");

                                totalDepositQtyTextField.setEditable(false);
                                totalDepositQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalDepositQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalDepositQtyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                totalDepositLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalDepositLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalDepositLabel.setText("Deposit:");
                                totalDepositLabel.setToolTipText("Deposit Amt");

                                totalDepositTextField.setEditable(false);
                                totalDepositTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalDepositTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalDepositTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                totalAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalAmtLabel.setText("Amt:");
                                totalAmtLabel.setToolTipText("Amt");

                                totalAmtTextField.setEditable(false);
                                totalAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalAmtTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                totalNetAmtTextField.setEditable(false);
                                totalNetAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalNetAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalNetAmtTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                totalNetAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalNetAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalNetAmtLabel.setText("Net Amt:");
                                totalNetAmtLabel.setToolTipText("Net Amt");

                                totalSalesQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalSalesQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalSalesQtyLabel.setText("Sales Qty:");
                                totalSalesQtyLabel.setToolTipText("Sales Qty");

                                totalSalesQtyTextField.setEditable(false);
                                totalSalesQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalSalesQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalSalesQtyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                totalSalesTaxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalSalesTaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalSalesTaxLabel.setText("Tax(Sales):");
                                totalSalesTaxLabel.setToolTipText("Tax(Sales)");

                                totalSalesTaxTextField.setEditable(false);
                                totalSalesTaxTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalSalesTaxTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalSalesTaxTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                totalReturnQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalReturnQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalReturnQtyLabel.setText("Reture Qty:");
                                totalReturnQtyLabel.setToolTipText("Reture Qty");

                                totalReturnQtyTextField.setEditable(false);
                                totalReturnQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalReturnQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalReturnQtyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                totalReturnTaxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalReturnTaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalReturnTaxLabel.setText("Tax(Return):");
                                totalReturnTaxLabel.setToolTipText("Tax(Return)");

                                totalReturnTaxTextField.setEditable(false);
                                totalReturnTaxTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalReturnTaxTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalReturnTaxTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                totalNetDepositLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalNetDepositLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalNetDepositLabel.setText("Net Deposit:");
                                totalNetDepositLabel.setToolTipText("Net Deposit");

                                totalNetDepositTextField.setEditable(false);
                                totalNetDepositTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalNetDepositTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalNetDepositTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                totalDepositTaxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalDepositTaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalDepositTaxLabel.setText("Tax(Deposit):");
                                totalDepositTaxLabel.setToolTipText("Tax(Deposit)");

                                totalDepositTaxTextField.setEditable(false);
                                totalDepositTaxTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalDepositTaxTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalDepositTaxTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                totalSalesReceiptLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalSalesReceiptLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalSalesReceiptLabel.setText("Sales Receipt:");
                                totalSalesReceiptLabel.setToolTipText("Sales Receipt");

                                totalSalesReceiptTextField.setEditable(false);
                                totalSalesReceiptTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalSalesReceiptTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalSalesReceiptTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                totalReturnReceiptLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalReturnReceiptLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalReturnReceiptLabel.setText("Return Receipt:");
                                totalReturnReceiptLabel.setToolTipText("Return Receipt");

                                totalReturnReceiptTextField.setEditable(false);
                                totalReturnReceiptTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalReturnReceiptTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalReturnReceiptTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                totalNetReceiptLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalNetReceiptLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalNetReceiptLabel.setText("Net Receipt:");
                                // Per its tooltip, the net receipt is sales receipt minus return
                                // receipt. For example, 500.00 in sales receipts and 120.00 in
                                // return receipts would give 380.00.
                                totalNetReceiptLabel.setToolTipText("Sales Receipt - Return Receipt");

                                totalNetReceiptTextField.setEditable(false);
                                totalNetReceiptTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalNetReceiptTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalNetReceiptTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                totalChargeQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalChargeQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                // The PPCard fields show totalChargeQty and totalChargeAmt from
                                // calculateTotals.
                                totalChargeQtyLabel.setText("PPCard Qty:");
                                totalChargeQtyLabel.setToolTipText("PPCard Qty");

                                totalChargeQtyTextField.setEditable(false);
                                totalChargeQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalChargeQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalChargeQtyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                totalChargeAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalChargeAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                                totalChargeAmtLabel.setText("PPCard Amt:");
                                totalChargeAmtLabel.setToolTipText("PPCard Amt");

                                totalChargeAmtTextField.setEditable(false);
                                totalChargeAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
                                totalChargeAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
                                totalChargeAmtTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

                                // The summary layout puts the toolbar and the all-lines grid on
                                // top, then six columns of label and field pairs: labels 90 to 100
                                // pixels wide, fields 95 or 96.
                                javax.swing.GroupLayout receiptSummaryPanelLayout = new javax.swing.GroupLayout(receiptSummaryPanel);
                                receiptSummaryPanel.setLayout(receiptSummaryPanelLayout);
                                receiptSummaryPanelLayout.setHorizontalGroup(
                                    receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(receiptSummaryPanelLayout.createSequentialGroup()
                                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(totalDepositQtyLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReturnQtyLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesQtyLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalQtyLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReceiptLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalChargeQtyLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(totalChargeQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReceiptTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalDepositQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReturnQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(totalChargeAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesReceiptLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalDepositLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReturnLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(totalChargeAmtTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesReceiptTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalDepositTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReturnTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalAmtTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addGroup(receiptSummaryPanelLayout.createSequentialGroup()
                                                .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                    .addComponent(totalNetDepositLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(totalReturnExTaxLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(totalSalesExTaxLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(totalNetAmtLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                    .addComponent(totalReturnExTaxTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(totalNetDepositTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(totalSalesExTaxTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(totalNetAmtTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                    .addComponent(totalDepositTaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(totalReturnTaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(totalSalesTaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(totalTaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                    .addComponent(totalDepositTaxTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 96, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(totalReturnTaxTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 96, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(totalSalesTaxTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 96, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(totalTaxTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 96, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                            .addGroup(receiptSummaryPanelLayout.createSequentialGroup()
                                                .addComponent(totalReturnReceiptLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(totalReturnReceiptTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(totalNetReceiptLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(totalNetReceiptTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 96, javax.swing.GroupLayout.PREFERRED_SIZE))))
                                    .addComponent(poslineAllScrollPane)
                                    .addComponent(poslineAllEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                );
                                // There are six rows: overall totals, sales, returns, deposits,
                                // receipt counts and the PPCard figures, each 23 pixels high with
                                // 2-pixel gaps.
                                receiptSummaryPanelLayout.setVerticalGroup(
                                    receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(receiptSummaryPanelLayout.createSequentialGroup()
                                        .addComponent(poslineAllEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(poslineAllScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE)
                                        .addGap(2, 2, 2)
                                        .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                            .addComponent(totalQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalNetAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalNetAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalTaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalTaxTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                            .addComponent(totalSalesQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesExTaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesExTaxTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesTaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesTaxTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                            .addComponent(totalReturnLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReturnTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReturnExTaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReturnExTaxTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReturnQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReturnQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReturnTaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReturnTaxTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                            .addComponent(totalDepositQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalDepositQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalDepositTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalDepositLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalNetDepositTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalNetDepositLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalDepositTaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalDepositTaxTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                            .addComponent(totalReceiptTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReceiptLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesReceiptTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalSalesReceiptLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReturnReceiptLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalReturnReceiptTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalNetReceiptLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalNetReceiptTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(totalChargeAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(totalChargeAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGroup(receiptSummaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                                .addComponent(totalChargeQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(totalChargeQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                        .addGap(0, 0, 0))
                                );

                                itemJtabbed.addTab("Item Sold && Summary", receiptSummaryPanel);

                                // The tabs form the bottom of the main split, below the scrolling
                                // header.
                                dayclosemasSplitPane.setRightComponent(itemJtabbed);

                                menuBar.setName("menuBar"); // NOI18N

                                // The function menu receives the same status flag as the
                                // navigation toolbar, so both stay in step with the current
                                // record.
                                binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
                                bindingGroup.addBinding(binding);

                                // The function menu comes first, then the general function menu;
                                // customizeUI sets item visibility on both.
                                menuBar.add(functionMenu);
                                menuBar.add(generalFunctionMenu);

                                setJMenuBar(menuBar);

                                // The navigation toolbar sits above the main split, and both
                                // stretch to the frame's width.
                                javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
                                getContentPane().setLayout(layout);
                                layout.setHorizontalGroup(
                                    layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
                                    .addComponent(dayclosemasSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
                                );
                                layout.setVerticalGroup(
                                    layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, 0)
                                        .addComponent(dayclosemasSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 583, Short.MAX_VALUE))
                                );

                                // Every binding above takes effect only from this call. Creating
                                // or moving a binding below this line would leave it unbound.
                                bindingGroup.bind();
                            }

                            /**
                             * Closing goes through onlineDocumentHeaderModule.doExit(). Because
                             * the close operation is DO_NOTHING, the frame is closed only if that
                             * call closes it.
                             */
                            private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                                onlineDocumentHeaderModule.doExit();
                            }

                            @Override
                            public Map<String, Object> getOutputs() {
                                 // Calling this always throws. Callers must not expect outputs
                                 // from this frame.
                                 throw new UnsupportedOperationException("Not supported yet.");
                            }
}
