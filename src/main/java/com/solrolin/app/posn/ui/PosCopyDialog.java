/*
 * Lets a POS user search sales header records and pick one, reporting the choice through the
 * public docId field. The query button builds a filtered POSMAS query from the form's filters and
 * fills the header table. Settling on exactly one header row loads its POSLINE and POSPAY rows,
 * linked by DOC_ID, into the Line Details and Payment Details tabs. The constructor must run
 * preInit, initComponents and postInit in that order, because postInit swaps each table's empty
 * model for the EpbTableModel that every later method casts to. doCheckForOK copies the chosen
 * DOC_ID, and closing the window releases the line convertor and clears all three models.
 */
package com.solrolin.app.posn.ui;

import com.solrolin.app.posvip.internal.PoslineRenderingConvertor;
import com.solrolin.app.posn.util.EpbPosGlobal;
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Combines the PosDialog window behaviour with the EpbApplication contract. Through getAppCode,
 * getApplicationView, getOutputs and the home variable and parameter methods, the framework can
 * drive it like other applications, while the form itself works on three tables whose models are
 * swapped in during construction.
 */
public class PosCopyDialog extends PosDialog
        implements EpbApplication
{

    /**
     * preInit writes this same code into the home variable, and registerParameters then passes it
     * to each of the three table models as APP_CODE, so changing it changes what all of them
     * receive.
     */
    @Override
    public String getAppCode()
    {
        return "POSN";
    }
    /**
     * Holds org, location, charset, user and app code for this dialog. It is filled during
     * construction and read then by registerParameters and applyUiProperties. The reference never
     * changes; only its contents do.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Filled through setParameters. The field is final, so a caller's map is never stored in its
     * place.
     */
    private final Map<String, Object> parameterMap = new HashMap();
    private final Map<String, Object> outputMap = new HashMap();
    
    /**
     * Returns the live object, not a copy. The table models got their parameter values once in
     * postInit, so changing this object afterwards does not alter what they already hold.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * This can only run after construction, so the values it copies reach neither the model
     * parameters registered in postInit nor the UI properties already applied for the earlier user
     * id.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * The incoming entries go into the dialog's own final map, and then the postSetParameters hook
     * runs. That hook is empty here, so passing parameters changes nothing on screen.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    /**
     * The dialog is its own view, so the framework gets the window itself rather than an inner
     * panel.
     */
    public Container getApplicationView() {
        return this;
    }

    public Map<String, Object> getOutputs()
    {
        // Callers get null here. The chosen document is read from the public docId field instead.
        return null;
    }
    /**
     * Set only by doCheckForOK, to the DOC_ID text of the selected header row. It stays null until
     * OK succeeds.
     */
    public String docId;
    /**
     * One instance serves all nine name columns of the line table, from UOM_ID_NAME to STORE_NAME.
     * doFormWindowClosing closes it, and nothing in this class creates a new one afterwards.
     */
    private final PoslineRenderingConvertor poslineRenderingConvertor = new PoslineRenderingConvertor();

    /**
     * Creates new form PosCopyDialog
     */
    @SuppressWarnings("unchecked")
    public PosCopyDialog()
    {
        // Passes the window title to PosDialog.
        super("Document Select");

        // Home values must be filled before initComponents and postInit, because
        // registerParameters and applyUiProperties read them. A null argument takes org and
        // location from the POS settings and charset and user from the shared objects.
        preInit(null);
        // The tables and toolbars must exist before postInit casts and intrudes their models.
        initComponents();
        // This overrides the DISPOSE_ON_CLOSE set inside initComponents, so it must stay after
        // that call. Closing the window then runs only the windowClosing listener, which releases
        // the table models and the line convertor.
        this.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // Centering comes after initComponents, whose pack call gives the window its final size.
        // Centering a window that has not been packed would place its corner, not its middle, at
        // the screen centre.
        this.setLocationRelativeTo(null);
        // postInit runs last because it needs both the components and the home values. A failure
        // inside it is shown to the user without aborting construction.
        postInit();
    }

    /**
     * Writes into the existing home variable object rather than replacing it, so references handed
     * out earlier see the new values. Unlike postInit it has no try block, so a failure here
     * escapes the constructor.
     */
    private void preInit(ApplicationHomeVariable ahv)
    {
        if (ahv == null)
        {
            // EpbPosGlobal.epbPoslogic and its POS settings must be set up before the dialog is
            // created. If either is null, a NullPointerException leaves the constructor and no
            // dialog is built.
            applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
            applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
            applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        }
        else
        {
            // A supplied home variable is copied field by field through this object's own setters,
            // so later setter calls on the caller's object do not reach this dialog.
            applicationHomeVariable.setHomeOrgId(ahv.getHomeOrgId());
            applicationHomeVariable.setHomeLocId(ahv.getHomeLocId());
            applicationHomeVariable.setHomeCharset(ahv.getHomeCharset());
            applicationHomeVariable.setHomeUserId(ahv.getHomeUserId());
        }
        // The app code is always taken from getAppCode, even when another home variable is
        // supplied.
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }
    /**
     * Builds one formatter per kind of value and shares it across tables. For each of the three
     * tables it then swaps the model, binds the toolbar, and maps column names to convertors. Some
     * registered names, such as CLOSE_DATE on the header table, are not among the columns that the
     * queries in this class select.
     */
    @SuppressWarnings(
            {
        "unchecked", "unchecked"
    })
    private void postInit()
    {
        try
        {
            // Each formatter instance is reused wherever its kind occurs. For example, the single
            // Date formatter renders DOC_DATE on the header, line and payment tables alike.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor =
                    new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor =
                    new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor amountFormattingRenderingConvertor =
                    new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor =
                    new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor dateFormattingRenderingConvertor =
                    new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor =
                    new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor taxRateFormattingRenderingConvertor =
                    new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor =
                    new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            FormattingRenderingConvertor lineTotalFormattingRenderingConvertor =
                    new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            FormattingRenderingConvertor lineTotalTaxFormattingRenderingConvertor =
                    new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);

            // Built once and registered on the line table's MIN_PRICE column. It receives the home
            // variable and the key MINPRICE, and it wraps the unit-price formatter.
            ConcealedRenderingConvertor minPriceConcealedRenderingConvertor =
                    new ConcealedRenderingConvertor(applicationHomeVariable, "MINPRICE", unitPriceFormattingRenderingConvertor);

            // This replaces the empty DefaultTableModel from initComponents with an EpbTableModel.
            // Every cast of posmasTable.getModel() below relies on this running first.
            EpbTableModel.intrudeTableWithOnlineDataModel(posmasTable);
            // The toolbar is bound to the same model the table now uses, so its actions work on
            // the header rows shown.
            posmasEpbTableToolBar.registerEpbTableModel((EpbTableModel) posmasTable.getModel());
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("TRANS_TYPE", new SystemConstantRenderingConvertor("POSMAS", "TRANS_TYPE"));
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("POSMAS", "STATUS_FLG"));
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("REF_DOC_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("CLOSE_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("MAS_NO", lineNumberFormattingRenderingConvertor);

            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("LUMPSUM_DISC", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("TOTAL_DEPOSIT", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("RECEIVABLE", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("RECEIVE", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("CHANGE", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("PAY_MONEY", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("BEFORE_DISC", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("TOTAL_DISC", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("TOTAL_NET", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("TOTAL_TAX", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("GRANT_TOTAL", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("GRANT_TOTAL_DEPOSIT", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("TOTAL_PTS", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("CUM_PTS", amountFormattingRenderingConvertor);


            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);

            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("LINE_COUNT", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("PAY_COUNT", lineNumberFormattingRenderingConvertor);

            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("VIP_DISC", amountFormattingRenderingConvertor);
            ((EpbTableModel) posmasTable.getModel()).registerRenderingConvertor("VIP_POINT_COEF", amountFormattingRenderingConvertor);

            // Same swap for the line table. The casts to EpbTableModel that follow depend on it.
            EpbTableModel.intrudeTableWithOnlineDataModel(poslineTable);
            // The line toolbar is bound only after the swap. Binding it earlier would fail the
            // cast, because the table would still hold a DefaultTableModel.
            poslineEpbTableToolBar.registerEpbTableModel((EpbTableModel) poslineTable.getModel());

            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("TRANS_TYPE", new SystemConstantRenderingConvertor("POSLINE", "TRANS_TYPE"));
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SOLINE", "LINE_TYPE"));
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("DISC_TYPE", new SystemConstantRenderingConvertor("POSLINE", "DISC_TYPE"));

            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("UOM_ID_NAME", poslineRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("STKATTR1_NAME", poslineRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("STKATTR2_NAME", poslineRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("STKATTR3_NAME", poslineRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("STKATTR4_NAME", poslineRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("STKATTR5_NAME", poslineRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("ORG_NAME", poslineRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("LOC_NAME", poslineRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("STORE_NAME", poslineRenderingConvertor);

            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);

            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("ACC_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("STK_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);

            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("DEPOSIT", amountFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("RTN_QTY", quantityFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("CAM_PRICE", unitPriceFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("MIN_PRICE", unitPriceFormattingRenderingConvertor);

            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("VIP_DISC", amountFormattingRenderingConvertor);

            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("LINE_TOTAL", lineTotalFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("LINE_TOTAL_AFTDISC", lineTotalFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("LINE_TAX", lineTotalTaxFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("LINE_TOTAL_NET", lineTotalFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("PTS", amountFormattingRenderingConvertor);


            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);

            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("MIN_PRICE", minPriceConcealedRenderingConvertor);

            // Same swap for the payment table.
            EpbTableModel.intrudeTableWithOnlineDataModel(pospayTable);
            // Binds the payment toolbar to the swapped payment model. The convertors that follow
            // cover its dates, keys, amounts and currency rate.
            pospayEpbTableToolBar.registerEpbTableModel((EpbTableModel) pospayTable.getModel());
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);

            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("MAS_NO", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);

            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("PAY_MONEY", amountFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("PAY_RECEIVE", amountFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("PAY_CHANGE", amountFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("PAY_CURR_MONEY", amountFormattingRenderingConvertor);
            ((EpbTableModel) pospayTable.getModel()).registerRenderingConvertor("PAY_CURR_RATE", currencyRateFormattingRenderingConvertor);


            // Listeners are added only after all three models are swapped, so selection events
            // always see EpbTableModel instances.
            customizeUI();
            // The triggers need okButton and exitButton, which exist once initComponents has run.
            setupTriggers();
            setupListeners();

            // Each model gets the home charset, org, location, app code and user as named
            // parameters. preInit must already have run, or these would be null.
            registerParameters((EpbTableModel) posmasTable.getModel());
            registerParameters((EpbTableModel) poslineTable.getModel());
            registerParameters((EpbTableModel) pospayTable.getModel());

            // Applied here, after every component exists, using the home user id that preInit set.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            // Date From defaults to the current moment. Date To is left empty, so no upper date
            // bound applies until one is picked.
            dateFromDatePicker.setDate(new Date());
        }
        catch (Throwable e)
        {
            // Any setup failure is logged and shown, and the dialog still opens, possibly with
            // partly registered convertors.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            // The setup error is reported to the user, and the constructor still completes.
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Lets the parent dialog attach its own handling to the two buttons and to key presses on
     * every focusable component.
     */
    private void setupTriggers()
    {

        // OK and Exit behaviour is wired through the parent dialog, which is why the generated
        // button handlers below are empty.
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        // Must come after initComponents, because only components that already exist can receive
        // the key listener.
        super.addKeyListenerForAllFocusableComponent();

    }

    /**
     * Empty hook run at the end of setParameters, so the stored parameters have no effect on the
     * form.
     */
    private void postSetParameters()
    {
    }

    /**
     * Runs after the model swaps and before the listeners are installed, and gives all three
     * tables the same row height.
     */
    @SuppressWarnings("unchecked")
    private void customizeUI()
    {
        // 23 matches the fixed height used for the labels, fields and buttons in the form.
        posmasTable.setRowHeight(23);
        poslineTable.setRowHeight(23);
        pospayTable.setRowHeight(23);
    }

    /**
     * Registers the five home values as named parameters on one model. The try block sits inside
     * this method, so a failure on one model is shown and the caller still goes on to register the
     * next one.
     */
    @SuppressWarnings("unchecked")
    private void registerParameters(EpbTableModel epbTableModel)
    {
        try
        {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        }
        catch (Throwable e)
        {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Adds two listeners to the header table: the selection listener reloads the child tabs, and
     * the mouse listener checks double-clicks. An error while adding them is shown, and
     * construction continues without them.
     */
    private void setupListeners()
    {
        try
        {
            // Every settled change of the header selection, by mouse or keyboard, passes through
            // here and rebuilds both child tabs from the newly selected row.
            posmasTable.getSelectionModel().addListSelectionListener(new ListSelectionListener()
            {

                public void valueChanged(ListSelectionEvent e)
                {

                    try
                    {
                        // Only the final event of a selection gesture is handled, so a drag does
                        // not start one query per intermediate row.
                        if (e.getValueIsAdjusting())
                        {
                            return;
                        }
                        ((EpbTableModel) poslineTable.getModel()).cleanUp();
                        ((EpbTableModel) pospayTable.getModel()).cleanUp();

                        // The child tables are cleared first. If the selection is no longer
                        // exactly one row, both refresh methods return early and the tables stay
                        // empty instead of showing the old document.
                        refreshPosline();
                        refreshPospay();
                    }
                    catch (Throwable e1)
                    {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e1.getMessage(), e1);
                        EpbExceptionMessenger.showExceptionMessage(e1);
                    }
                }
            });
            // Watches the header table for double-clicks and records the model row of the last
            // accepted one.
            posmasTable.addMouseListener(new MouseAdapter()
            {
                // The model row of the last accepted double-click. A second double-click on the
                // same row is ignored.
                private int lastModelIndex = -1;

                // Clicked, pressed and released all share one handler, and the checks inside it
                // decide which of them, if any, is acted on.
                @Override
                public void mouseClicked(MouseEvent e)
                {
                    action(e);
                }

                @Override
                public void mousePressed(MouseEvent e)
                {
                    action(e);
                }

                @Override
                public void mouseReleased(MouseEvent e)
                {
                    action(e);
                }

                @SuppressWarnings("unchecked")
                private void action(MouseEvent mouseEvent)
                {
                    try
                    {
                        int viewIndex;
                        int modelIndex;

                        // Pressed, released and clicked all route here. The click-count test means
                        // only the event reporting a second click passes, and popup triggers never
                        // do.
                        if (mouseEvent.isPopupTrigger())
                        {
                            return;
                        }
                        // getClickCount is 2 on every event of the second click. So the pressed,
                        // released and clicked events of one double-click can each pass this test,
                        // and the lastModelIndex check below stops the repeats for the same row.
                        if (mouseEvent.getClickCount() != 2)
                        {
                            return;
                        }
                        // Requires exactly one selected row, and that the click landed on it. A
                        // double-click on a different row than the selection is ignored.
                        if (posmasTable.getSelectedRows() == null || posmasTable.getSelectedRows().length != 1)
                        {
                            return;
                        }
                        // rowAtPoint returns -1 for a point below the last row. That never equals
                        // the one selected index, so such clicks are ignored.
                        if (posmasTable.rowAtPoint(mouseEvent.getPoint()) != posmasTable.getSelectedRow())
                        {
                            return;
                        }

                        // Exactly one row is selected at this point, so index 0 is that row.
                        viewIndex = posmasTable.getSelectedRows()[0];
                        // View and model indexes differ once the table is sorted or filtered, so
                        // the model index is what identifies the record.
                        modelIndex = posmasTable.convertRowIndexToModel(viewIndex);

                        // Both indexes are bounds-checked because the selection can outlive a
                        // requery that shrank the table.
                        if (viewIndex < 0 || viewIndex >= posmasTable.getRowCount())
                        {
                            return;
                        }
                        if (modelIndex < 0 || modelIndex >= posmasTable.getModel().getRowCount())
                        {
                            return;
                        }
                        // lastModelIndex belongs to this listener instance, which lives as long as
                        // the table. Requerying or cleaning up the header model does not reset it.
                        if (modelIndex == lastModelIndex)
                        {
                            return;
                        }
                        lastModelIndex = modelIndex;
                    }
                    catch (Throwable t)
                    {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });
        }
        catch (Throwable e)
        {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Loads the payment rows of the selected header. It reads DOC_ID from the header model by
     * model index, so sorting the header table does not change which document is used. Any
     * failure, including in the query itself, is shown, and the payment tab stays as the caller
     * left it.
     */
    private void refreshPospay()
    {
        int viewIndex;
        int modelIndex;
        String linkDocId;
        String sql;
        EpbTableModel epbTableModel;
        Map<String, Object> map;


        try
        {
            // Returns quietly unless exactly one header row is selected. An empty or multiple
            // selection leaves the payment tab empty.
            if (posmasTable.getSelectedRows() == null || posmasTable.getSelectedRows().length != 1)
            {
                return;
            }

            viewIndex = posmasTable.getSelectedRows()[0];
            // convertRowIndexToModel maps the view row through any sorter. Without a sorter both
            // indexes are equal, so view row 3 is model row 3.
            modelIndex = posmasTable.convertRowIndexToModel(viewIndex);
            // getColumnToValueMapping returns the row as a map from column name to value, so
            // DOC_ID is found without knowing its column position.
            map = ((EpbTableModel) posmasTable.getModel()).getColumnToValueMapping(modelIndex);
            // DOC_ID is the link between the header and its payment rows. If the column is
            // missing, toString throws; the error is caught below and shown.
            linkDocId = map.get("DOC_ID").toString();

            // Payment rows for that DOC_ID, ascending by LINE_NO, so payments show in entry order.
            sql = EpbApplicationUtility.getAssembledSqlForOracle("POSPAY", new String[]
                {
                "LINE_NO",
                "PM_ID",
                "NAME",
                "PAY_RECEIVE",
                "PAY_CHANGE",
                "PAY_MONEY",
                "PAY_REF",
                "CREATE_USER_ID",
                "CREATE_DATE",
                "LASTUPDATE_USER_ID",
                "LASTUPDATE",
                "TIME_STAMP",
                "PAY_CURR_ID",
                "PAY_CURR_MONEY",
                "PAY_CURR_RATE",
                "MAS_REC_KEY",
                "REC_KEY"
            }, new String[]
                {
                "DOC_ID"
            }, new String[]
                {
                "="
            }, new Object[]
                {
                linkDocId
            }, null, null, new String[]
                {
                "LINE_NO"
            }, new boolean[]
                {
                true
            });
            // The selection listener has already cleaned this model. A failed query therefore
            // leaves the tab empty instead of showing the previous document.
            epbTableModel = (EpbTableModel) pospayTable.getModel();
            System.out.println("POSPAY sql:" + sql);
            epbTableModel.query(sql);
        }
        catch (Throwable e)
        {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Follows the same pattern as refreshPospay for the line rows: check for a single selection,
     * read DOC_ID through the model index, then query POSLINE. The alias names in its select list
     * match the names that postInit gave the line convertor.
     */
    private void refreshPosline()
    {
        int viewIndex;
        int modelIndex;
        String linkDocId;
        String sql;
        EpbTableModel epbTableModel;
        Map<String, Object> map;

        try
        {
            // Kept the same as the check in refreshPospay, so both tabs agree on whether a
            // document is shown.
            if (posmasTable.getSelectedRows() == null || posmasTable.getSelectedRows().length != 1)
            {
                return;
            }

            viewIndex = posmasTable.getSelectedRows()[0];
            modelIndex = posmasTable.convertRowIndexToModel(viewIndex);
            map = ((EpbTableModel) posmasTable.getModel()).getColumnToValueMapping(modelIndex);
            // DOC_ID links the header to its lines; the same missing-column rule as in
            // refreshPospay applies.
            linkDocId = map.get("DOC_ID").toString();

            // Several columns are selected twice under alias names. The alias columns are the ones
            // given the line rendering convertor, which shows a display value in place of the raw
            // id. Lines come ascending by LINE_NO.
            sql = EpbApplicationUtility.getAssembledSqlForOracle("POSLINE", new String[]
                {
                "LINE_NO",
                "TRANS_TYPE",
                "PLU_ID",
                "STK_ID",
                "NAME",
                "STKATTR1",
                "STKATTR2",
                "STKATTR3",
                "STKATTR4",
                "STKATTR5",
                "STK_QTY",
                "LIST_PRICE",
                "NET_PRICE",
                "LINE_TOTAL",
                "LINE_TOTAL_AFTDISC",
                "LINE_TOTAL_NET",
                "LINE_TAX",
                "DEPOSIT",
                "SRN_ID",
                "REF4",
                "ORG_ID",
                "LOC_ID",
                "SRC_DOC_ID",
                "CREATE_USER_ID",
                "CREATE_DATE",
                "LASTUPDATE_USER_ID",
                "LASTUPDATE",
                "TIME_STAMP",
                "LINE_TYPE",
                "STKATTR1 AS STKATTR1_NAME",
                "STKATTR2 AS STKATTR2_NAME",
                "STKATTR3 AS STKATTR3_NAME",
                "STKATTR4 AS STKATTR4_NAME",
                "STKATTR5 AS STKATTR5_NAME",
                "STKATTR1_ID",
                "STKATTR2_ID",
                "STKATTR3_ID",
                "STKATTR4_ID",
                "STKATTR5_ID",
                "DISC_NUM",
                "DISC_TYPE",
                "REF_NO",
                "UOM_ID",
                "UOM_ID AS UOM_ID_NAME",
                "MODEL",
                "ORG_ID AS ORG_NAME",
                "LOC_ID AS LOC_NAME",
                "STORE_ID AS STORE_NAME",
                "TAX_FLG",
                "TAX_ID",
                "TAX_RATE",
                "RTN_QTY",
                "MC_ID",
                "SUB_MC_ID",
                "SUB_MC_REMARK",
                "REF1",
                "REF2",
                "REF3",
                "MAS_REC_KEY",
                "REC_KEY",
                "TRACE_REC_KEY",
                "VIP_ID",
                "VIP_DISC",
                "SKU_ID"
            }, new String[]
                {
                "DOC_ID"
            }, new String[]
                {
                "="
            }, new Object[]
                {
                linkDocId
            }, null, null, new String[]
                {
                "LINE_NO"
            }, new boolean[]
                {
                true
            });
            // Runs on the line model, which the selection listener cleaned beforehand.
            epbTableModel = (EpbTableModel) poslineTable.getModel();
            System.out.println("POSLINE sql:" + sql);
            epbTableModel.query(sql);
        }
        catch (Throwable e)
        {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Runs the header search. All three tables are cleared first, so no lines or payments from a
     * previous header remain next to the new result.
     */
    private void doQueryButtonActionPerformed(ActionEvent evt)
    {
        // next holds the exclusive upper date bound, and d holds the raw Date To value it is built
        // from.
        String sql;
        // postInit gives dateFromDatePicker new Date(), so unless the user picks another date, the
        // lower bound carries the time of day at which the dialog was opened.
        Date d;
        Date next;
        Calendar cal;
        // Everything below shares one try block. For example, typing 12a in a Mas No field makes
        // new BigDecimal throw NumberFormatException, which is shown after the three tables were
        // already cleared, so the form ends up empty.
        try
        {
            ((EpbTableModel) posmasTable.getModel()).cleanUp();
            ((EpbTableModel) poslineTable.getModel()).cleanUp();
            ((EpbTableModel) pospayTable.getModel()).cleanUp();

            // The upper date bound is exclusive. The picked Date To plus one calendar day is
            // compared with "<". For example, picking day D at midnight yields a bound of D+1 at
            // midnight, so every time on day D is included.
            d = dateToDatePicker.getDate();
            // Stays null when Date To is empty, so filter slot 3 receives no date value.
            next = null;
            if (d != null)
            {
                // Calendar.getInstance uses the default time zone, and adding one DATE rolls over
                // month and year ends. For example, 31 December plus one day becomes 1 January of
                // the next year.
                cal = Calendar.getInstance();
                cal.setTime(d);
                cal.add(Calendar.DATE, 1);
                next = cal.getTime();
            }

            // Filter slots 0 and 1 both test MAS_NO, with the operators taken from the two combo
            // boxes, so the pair can express a range. For example, ">=" 100 with "<=" 200 yields
            // the rows between them. Slots 2 and 3 form the date window, and slot 6 always
            // restricts the result to the shop from the POS settings.
            sql = EpbApplicationUtility.getAssembledSqlForOracle("POSMAS", new String[]
                {
                "MAS_NO",
                "DOC_ID",
                "DOC_DATE",
                "TRANS_TYPE",
                "VIP_ID",
                "NAME",
                "TAX_REF_NO",
                "REF_NO",
                "GRANT_TOTAL",
                "TOTAL_NET",
                "TOTAL_TAX",
                "TOTAL_DISC",
                "GRANT_TOTAL_DEPOSIT",
                "TOTAL_DEPOSIT",
                "ORG_ID",
                "LOC_ID",
                "CREATE_USER_ID",
                "CREATE_DATE",
                "LASTUPDATE_USER_ID",
                "LASTUPDATE",
                "TIME_STAMP",
                "REMARK",
                "TOTAL_PTS",
                "CUM_PTS",
                "STATUS_FLG",
                "REF_DOC_ID",
                "REF_DOC_DATE",
                "BEFORE_DISC",
                "CHANGE",
                "CURR_ID",
                "CURR_RATE",
                "EMP_ID1",
                "EMP_ID2",
                "LUMPSUM_DISC",
                "RECEIVABLE",
                "PAY_MONEY",
                "PAY_VOUCHER",
                "RECEIVE",
                "POS_NO",
                "TAX_FLG",
                "TAX_ID",
                "TAX_RATE",
                "TRACE_REC_KEY",
                "CARD_NO",
                "CLASS_ID",
                "CHRISTIAN_NAME",
                "REC_KEY",
                "VIP_DISC",
                "VIP_POINT_COEF"
            }, new String[]
                {
               /*0*/"MAS_NO",/*1*/"MAS_NO",/*2*/"DOC_DATE",/*3*/"DOC_DATE",
                /*4*/"TAX_REF_NO",/*5*/"REF_NO",/*6*/"SHOP_ID"
            }, new String[]
                {
                masNoComboBox.getSelectedItem().toString(),
                masNo2ComboBox.getSelectedItem().toString(),
                ">=",
                "<",
                "LIKE",
                "LIKE",
                "="
            }, new Object[]
                {
                masNoTextField.getText().trim().equals("") ? null : new BigDecimal(masNoTextField.getText().trim()),
                masNo2TextField.getText().trim().equals("") ? null : new BigDecimal(masNo2TextField.getText().trim()),
                dateFromDatePicker.getDate(),
                dateToDatePicker.getDate() == null ? null : next,
                taxRefNoTextField.getText(),
                refNoTextField.getText(),
                EpbPosGlobal.epbPoslogic.epbPosSetting.shopId
            }, null, null, null, null);
            // Appended after assembly, so this test applies on top of every user filter. Only
            // TRANS_TYPE A or G rows are listed, newest DOC_ID first.
            sql = sql + " AND (TRANS_TYPE='A' OR TRANS_TYPE='G') ";
            // ORDER BY must be the last clause, so it is appended after the TRANS_TYPE test, not
            // before it.
            sql = sql + " ORDER BY DOC_ID DESC";
            System.out.println("POSMAS sql:" + sql);
            ((EpbTableModel) posmasTable.getModel()).query(sql);
        }
        catch (Throwable e)
        {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Overrides the parent's OK check. It returns true only after docId is set from the header row
     * under the first selected view row; every other path returns false.
     */
    @Override
    public boolean doCheckForOK()
    {
        int viewIndex;
        int modelIndex;
        Map<String, Object> map;

        try
        {
            // With nothing selected, OK does nothing and docId keeps its previous value.
            if (posmasTable.getSelectedRowCount() == 0)
            {
                return false;
            }

            // With several rows selected, only the first one in view order is used.
            viewIndex = posmasTable.getSelectedRows()[0];
            // The model index, not the view index, picks the record, so sorting the table does not
            // change the result.
            modelIndex = posmasTable.convertRowIndexToModel(viewIndex);

            // These range checks are the same as the ones in the double-click handler and reject
            // an index that a requery has left outside the current rows.
            if (viewIndex < 0 || viewIndex >= posmasTable.getRowCount())
            {
                return false;
            }
            if (modelIndex < 0 || modelIndex >= posmasTable.getModel().getRowCount())
            {
                return false;
            }

            map = ((EpbTableModel) posmasTable.getModel()).
                    getColumnToValueMapping(modelIndex);
            // docId is assigned only on the success path, so a false return never changes it.
            docId = map.get("DOC_ID").toString();

            return true;
        }
        catch (Throwable e)
        {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
            // Any failure, such as a header row with no DOC_ID, blocks OK.
            return false;
        }
    }

    /**
     * Runs from the windowClosing listener. Because DO_NOTHING_ON_CLOSE is set, it does not hide
     * or dispose the window itself.
     */
    private void doFormWindowClosing()
    {
        // The convertor is closed before the models are cleaned. If close throws, the three
        // cleanUp calls are skipped and the error is shown.
        try
        {
            // The line convertor holds resources that must be released on close. The models are
            // then cleaned so no data outlives the dialog.
            poslineRenderingConvertor.close();

            ((EpbTableModel) posmasTable.getModel()).cleanUp();
            ((EpbTableModel) poslineTable.getModel()).cleanUp();
            ((EpbTableModel) pospayTable.getModel()).cleanUp();
        }
        catch (Throwable t)
        {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings(
    {
        "unchecked", "deprecation"
    })
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents()
    {

        // Creates every component before any is configured, because the layout code below refers
        // to all of them.
        mainPanel = new JPanel();
        upperPanel = new JPanel();
        dualLabel3 = new JLabel();
        dualLabel4 = new JLabel();
        masNoLabel = new JLabel();
        masNo2Label = new JLabel();
        masNoComboBox = new JComboBox();
        masNo2ComboBox = new JComboBox();
        masNoTextField = new JTextField();
        masNo2TextField = new JTextField();
        queryButton = new JButton();
        dateFromLabel = new JLabel();
        dateToLabel = new JLabel();
        dateFromDatePicker = new JXDatePicker();
        dateToDatePicker = new JXDatePicker();
        taxRefNoLabel = new JLabel();
        refNoLabel = new JLabel();
        taxRefNoTextField = new JTextField();
        refNoTextField = new JTextField();
        splitPane = new JSplitPane();
        lowerPanel = new JPanel();
        posmasEpbTableToolBar = new EpbTableToolBar();
        posmasScrollPane = new JScrollPane();
        posmasTable = new JTable();
        tabbedPane = new JTabbedPane();
        poslinePanel = new JPanel();
        poslineEpbTableToolBar = new EpbTableToolBar();
        poslineScrollPane = new JScrollPane();
        poslineTable = new JTable();
        pospayPanel = new JPanel();
        pospayEpbTableToolBar = new EpbTableToolBar();
        pospayScrollPane = new JScrollPane();
        pospayTable = new JTable();
        okButton = new JButton();
        exitButton = new JButton();

        // This is overridden by the constructor right after initComponents returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The only window listener. It routes windowClosing to formWindowClosing and so on to
        // doFormWindowClosing.
        addWindowListener(new java.awt.event.WindowAdapter()
        {
            @Override
            public void windowClosing(java.awt.event.WindowEvent evt)
            {
                formWindowClosing(evt);
            }
        });

        // pack uses this preferred size, passed up through the content pane, to size the window.
        mainPanel.setPreferredSize(new java.awt.Dimension(800, 550));

        upperPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        upperPanel.setName("upperPanel"); // NOI18N
        upperPanel.setPreferredSize(new java.awt.Dimension(784, 62));

        dualLabel3.setName("dualLabel1"); // NOI18N

        dualLabel4.setName("dualLabel2"); // NOI18N

        // Font style 1 is Font.BOLD, and style 0, used for the text fields, is Font.PLAIN. 13 is
        // the point size.
        masNoLabel.setFont(new java.awt.Font("SansSerif", 1, 13));
        masNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        masNoLabel.setText("Mas No:");
        // Minimum, maximum and preferred sizes are equal, which fixes the label at 120 by 23, but
        // the group layout below asks for a width of 100.
        masNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        masNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        masNoLabel.setName("masNoLabel"); // NOI18N
        masNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        masNo2Label.setFont(new java.awt.Font("SansSerif", 1, 13));
        masNo2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        masNo2Label.setText("Mas No:");
        masNo2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        masNo2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        masNo2Label.setName("masNo2Label"); // NOI18N
        masNo2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        // The first MAS_NO operator defaults to "=" and the second to "<=". The chosen text is
        // passed to the SQL as the comparison operator.
        masNoComboBox.setModel(new DefaultComboBoxModel<>(new String[]
                {
                    "=", ">=", "<="
                }));
        masNoComboBox.setName("masNoComboBox"); // NOI18N

        // The second box lists its operators in a different order from the first. For example,
        // leaving both defaults and entering 100 and 200 sends the conditions MAS_NO = 100 and
        // MAS_NO <= 200.
        masNo2ComboBox.setModel(new DefaultComboBoxModel<>(new String[]
                {
                    "<=", "=", ">="
                }));
        masNo2ComboBox.setName("masNo2ComboBox"); // NOI18N

        // The 6-pixel width is only a floor; the layout gives each number field 100 pixels.
        masNoTextField.setFont(new java.awt.Font("SansSerif", 0, 13));
        masNoTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        masNoTextField.setName("masNoTextField"); // NOI18N
        masNoTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        masNo2TextField.setFont(new java.awt.Font("SansSerif", 0, 13));
        masNo2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        masNo2TextField.setName("masNo2TextField"); // NOI18N
        masNo2TextField.setPreferredSize(new java.awt.Dimension(6, 23));

        queryButton.setFont(new java.awt.Font("Arial", 1, 12));
        // getResource returns null when the image is not on the classpath, and the ImageIcon
        // constructor then throws, so the dialog cannot be built without that resource.
        queryButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/query.gif"))); // NOI18N
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new java.awt.Dimension(23, 23));
        queryButton.setMinimumSize(new java.awt.Dimension(23, 23));
        queryButton.setName("queryButton"); // NOI18N
        queryButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // Pressing the button calls queryButtonActionPerformed, which passes the event on to
        // doQueryButtonActionPerformed.
        queryButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                queryButtonActionPerformed(evt);
            }
        });

        dateFromLabel.setFont(new java.awt.Font("SansSerif", 1, 13));
        dateFromLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dateFromLabel.setText("Date From:");
        dateFromLabel.setName("dateFromLabel"); // NOI18N

        dateToLabel.setFont(new java.awt.Font("SansSerif", 1, 13));
        dateToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dateToLabel.setText("Date To:");
        dateToLabel.setName("dateToLabel"); // NOI18N

        dateFromDatePicker.setFont(new java.awt.Font("Tahoma", 0, 13));
        dateFromDatePicker.setName("dateFromDatePicker"); // NOI18N

        dateToDatePicker.setFont(new java.awt.Font("Tahoma", 0, 13));
        dateToDatePicker.setName("dateToDatePicker"); // NOI18N

        taxRefNoLabel.setFont(new java.awt.Font("SansSerif", 1, 13));
        taxRefNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        taxRefNoLabel.setText("Tax Ref No:");
        taxRefNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        taxRefNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        taxRefNoLabel.setName("docId2Label"); // NOI18N
        taxRefNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        refNoLabel.setFont(new java.awt.Font("SansSerif", 1, 13));
        refNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        refNoLabel.setText("Ref No:");
        refNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        refNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        refNoLabel.setName("docId2Label"); // NOI18N
        refNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Its text goes to the TAX_REF_NO filter with LIKE exactly as typed, without the trim that
        // the Mas No fields get.
        taxRefNoTextField.setFont(new java.awt.Font("SansSerif", 0, 13));
        taxRefNoTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        taxRefNoTextField.setName("docIdTextField"); // NOI18N
        taxRefNoTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        // Passed untrimmed to the REF_NO filter with LIKE, so leading or trailing spaces the user
        // types stay part of the value.
        refNoTextField.setFont(new java.awt.Font("SansSerif", 0, 13));
        refNoTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        refNoTextField.setName("docId2TextField"); // NOI18N
        refNoTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        // Lays the filters out as two rows across four column groups: the Mas No pairs, then the
        // query button, then the dates, then the reference numbers. The empty dual labels stretch
        // across the full width.
        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(upperPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(masNoLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addComponent(masNo2Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(upperPanelLayout.createSequentialGroup()
                            .addComponent(masNo2ComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(masNo2TextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                        .addGroup(upperPanelLayout.createSequentialGroup()
                            .addComponent(masNoComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(masNoTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))
                    .addGap(2, 2, 2)
                    .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(refNoLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addComponent(taxRefNoLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                    .addGap(4, 4, 4)
                    .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(refNoTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(taxRefNoTextField, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(108, Short.MAX_VALUE)))
        );
        // Vertically the two rows are 25 pixels high with 2-pixel gaps, so the filter block takes
        // 2+25+2+25+2 = 56 pixels. The dual labels, 57 pixels apart, run alongside it.
        upperPanelLayout.setVerticalGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(57, 57, 57)
                .addComponent(dualLabel4))
            .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(upperPanelLayout.createSequentialGroup()
                    .addGap(2, 2, 2)
                    .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(upperPanelLayout.createSequentialGroup()
                            .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(masNoLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addComponent(masNoComboBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addComponent(masNoTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                            .addGap(2, 2, 2)
                            .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(masNo2TextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addComponent(masNo2ComboBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addComponent(masNo2Label, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(upperPanelLayout.createSequentialGroup()
                            .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addComponent(taxRefNoTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addComponent(taxRefNoLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                            .addGap(2, 2, 2)
                            .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(refNoTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addComponent(refNoLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))))
                .addGap(2, 2, 2))
        );

        splitPane.setBorder(null);
        // Gives the header table about 250 pixels above the line and payment tabs.
        splitPane.setDividerLocation(250);
        splitPane.setDividerSize(4);
        // With VERTICAL_SPLIT, the left component is drawn on top and the right component below.
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        splitPane.setPreferredSize(new java.awt.Dimension(800, 455));

        lowerPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        lowerPanel.setName("lowerPanel"); // NOI18N

        // This empty placeholder model is replaced in postInit by an EpbTableModel.
        posmasTable.setModel(new DefaultTableModel(new Object[][]
                    {

                    }, new String[]
                    {

                    }));
        posmasScrollPane.setViewportView(posmasTable);

        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        // The header toolbar and table stretch with the panel; 796 is only their starting width.
        lowerPanelLayout.setHorizontalGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(posmasEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addComponent(posmasScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
        );
        // The toolbar keeps its preferred height, and the scroll pane takes all the remaining
        // height.
        lowerPanelLayout.setVerticalGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(posmasEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(posmasScrollPane, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE))
        );

        // The header panel forms the top part of the split.
        splitPane.setLeftComponent(lowerPanel);

        tabbedPane.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        poslinePanel.setPreferredSize(new java.awt.Dimension(14, 100));

        // postInit replaces this with an EpbTableModel, as it does for the header table's model.
        poslineTable.setModel(new DefaultTableModel(new Object[][]
                    {

                    }, new String[]
                    {

                    }));
        poslineScrollPane.setViewportView(poslineTable);

        GroupLayout poslinePanelLayout = new GroupLayout(poslinePanel);
        poslinePanel.setLayout(poslinePanelLayout);
        poslinePanelLayout.setHorizontalGroup(poslinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(poslineScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE)
            .addComponent(poslineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE)
        );
        poslinePanelLayout.setVerticalGroup(poslinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(poslinePanelLayout.createSequentialGroup()
                .addComponent(poslineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(poslineScrollPane, GroupLayout.DEFAULT_SIZE, 139, Short.MAX_VALUE))
        );

        // Line Details is tab index 0 and Payment Details is index 1. Each selection loads both,
        // whichever tab is visible.
        tabbedPane.addTab("Line Details", poslinePanel);

        pospayPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        pospayTable.setModel(new DefaultTableModel(new Object[][]
                    {

                    }, new String[]
                    {

                    }));
        pospayScrollPane.setViewportView(pospayTable);

        GroupLayout pospayPanelLayout = new GroupLayout(pospayPanel);
        pospayPanel.setLayout(pospayPanelLayout);
        pospayPanelLayout.setHorizontalGroup(pospayPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(pospayScrollPane, GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE)
            .addComponent(pospayEpbTableToolBar, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE)
        );
        pospayPanelLayout.setVerticalGroup(pospayPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pospayPanelLayout.createSequentialGroup()
                .addComponent(pospayEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(pospayScrollPane, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Payment Details", pospayPanel);

        // The tabs form the lower part of the split.
        splitPane.setRightComponent(tabbedPane);

        okButton.setFont(new java.awt.Font("SansSerif", 1, 13));
        okButton.setText("OK (Enter)");
        okButton.setMaximumSize(new java.awt.Dimension(100, 23));
        okButton.setMinimumSize(new java.awt.Dimension(100, 23));
        okButton.setPreferredSize(new java.awt.Dimension(100, 23));
        okButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                okButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new java.awt.Font("SansSerif", 1, 13));
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new java.awt.Dimension(100, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(100, 23));
        exitButton.setPreferredSize(new java.awt.Dimension(100, 23));
        exitButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                exitButtonActionPerformed(evt);
            }
        });

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // A stretchable leading gap pushes OK and Exit to the right edge, while the filter panel
        // and the split pane span the full width.
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(upperPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Vertically the filter panel keeps its preferred height, the split pane takes any extra
        // height, and the buttons sit in a 25-pixel row with 4-pixel margins.
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(upperPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 453, Short.MAX_VALUE)
                .addGap(4, 4, 4)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4))
        );

        // mainPanel fills the whole content pane in both directions.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // pack sizes the window from these preferred sizes, giving a content area of 800 by 550
        // pixels from mainPanel's preferred size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Left empty on purpose: OK is handled through setupTriggersForOkButton in the parent, which
     * calls doCheckForOK.
     */
    private void okButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_okButtonActionPerformed
    {//GEN-HEADEREND:event_okButtonActionPerformed
    }//GEN-LAST:event_okButtonActionPerformed

    /**
     * Left empty on purpose: Exit is handled through setupTriggersForExitButton in the parent.
     */
    private void exitButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_exitButtonActionPerformed
    {//GEN-HEADEREND:event_exitButtonActionPerformed
    }//GEN-LAST:event_exitButtonActionPerformed

    /**
     * The only caller of doQueryButtonActionPerformed, so the header query runs only from the
     * query button.
     */
    private void queryButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_queryButtonActionPerformed
    {//GEN-HEADEREND:event_queryButtonActionPerformed
        doQueryButtonActionPerformed(evt);
    }//GEN-LAST:event_queryButtonActionPerformed

    /**
     * Called from the window listener added in initComponents.
     */
    private void formWindowClosing(WindowEvent evt)//GEN-FIRST:event_formWindowClosing
    {//GEN-HEADEREND:event_formWindowClosing
        doFormWindowClosing();
    }//GEN-LAST:event_formWindowClosing

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JXDatePicker dateFromDatePicker;
    public JLabel dateFromLabel;
    /**
     * The query method reads it twice: once to build the shifted bound, and once to decide whether
     * to pass that bound.
     */
    public JXDatePicker dateToDatePicker;
    public JLabel dateToLabel;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JButton exitButton;
    public JPanel lowerPanel;
    public JPanel mainPanel;
    /**
     * Its selected item's text becomes the operator of filter slot 1, so any value added to its
     * model reaches the SQL as written.
     */
    public JComboBox masNo2ComboBox;
    public JLabel masNo2Label;
    /**
     * A blank field means no value for slot 1; any other text must parse as a BigDecimal.
     */
    public JTextField masNo2TextField;
    /**
     * Its selected item's text becomes the operator of filter slot 0.
     */
    public JComboBox masNoComboBox;
    public JLabel masNoLabel;
    /**
     * A blank field means no value for slot 0; any other text must parse as a BigDecimal.
     */
    public JTextField masNoTextField;
    public JButton okButton;
    public EpbTableToolBar poslineEpbTableToolBar;
    public JPanel poslinePanel;
    public JScrollPane poslineScrollPane;
    /**
     * After postInit this table's model is an EpbTableModel, and every cast of it in this class
     * relies on that.
     */
    public JTable poslineTable;
    public EpbTableToolBar posmasEpbTableToolBar;
    public JScrollPane posmasScrollPane;
    /**
     * After postInit its model is an EpbTableModel holding the header rows, read by model index in
     * the refresh methods and in doCheckForOK.
     */
    public JTable posmasTable;
    public EpbTableToolBar pospayEpbTableToolBar;
    public JPanel pospayPanel;
    public JScrollPane pospayScrollPane;
    /**
     * After postInit its model is an EpbTableModel, and the selection listener cleans and refills
     * it.
     */
    public JTable pospayTable;
    public JButton queryButton;
    public JLabel refNoLabel;
    /**
     * Read directly by the query method, so any text set here from outside the dialog is applied
     * on the next query.
     */
    public JTextField refNoTextField;
    public JSplitPane splitPane;
    public JTabbedPane tabbedPane;
    public JLabel taxRefNoLabel;
    public JTextField taxRefNoTextField;
    public JPanel upperPanel;
    // End of variables declaration//GEN-END:variables
}
