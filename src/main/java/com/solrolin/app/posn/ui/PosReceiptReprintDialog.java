/*
 * Shows a searchable list of point-of-sale document headers with their line and payment details,
 * and reprints the chosen document in one of three ways. A query built from the upper panel's
 * fields fills the header table. Selecting one header row runs two more queries, keyed on that
 * row's DOC_ID, to fill the line and payment tabs. The standard receipt is reprinted through
 * doCheckForOK, an order-confirmation report through doKeyF1, and a tax invoice tied to a return
 * through doReprintInterTemporalReturnButton. Construction must run preInit, initComponents and
 * postInit in that order, and terminal settings held in EpbPosGlobal decide which buttons show and
 * which print path runs.
 */
package com.solrolin.app.posn.ui;

import com.bririren.epbposcustom.sa.Sapos;
import com.bririren.framework.ApplicationHome;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Posmas;
import com.solrolin.app.posn.internal.PosInvoicePrint;
import com.solrolin.app.posvip.internal.PoslineRenderingConvertor;
import com.solrolin.app.posn.util.EpbPosCheckUtility;
import com.solrolin.app.posn.util.EpbPosDocumentUtility;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLogicEx;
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
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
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
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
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
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.swingx.JXDatePicker;

/**
 * The dialog is both a PosDialog, which supplies the OK, exit and F1 key helpers used in
 * setupTriggers, and an EpbApplication. Through the EpbApplication methods below, a host can read
 * the dialog's code and view and push home variables and parameters into it.
 */
public class PosReceiptReprintDialog extends PosDialog implements EpbApplication {
    // <editor-fold defaultstate="collapsed" desc="JavaBean">
    /**
     * Gets the application code.
     * @return the application code.
     */
    @Override
    public String getAppCode() {
        // The same code is stored as the home application code in preInit and is sent as APP_CODE
        // with every table model's parameters. Changing it here changes both.
        return "POSN";
    }
    
    /**
     * Copies values of properties from <code>applicationHomeVariable</code> to class's field.
     * @param applicationHomeVariable <code>ApplicationHomeVariable</code> object.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable){
        // The target field is final, so this call can only change the contents of the existing
        // object. The concealed MINPRICE renderer built in postInit was handed that same object,
        // and so are the mode-B invoice print calls later on.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }
    
    /**
     * Copies values from parameter map to class's field.
     * @param parameterMap parameter map.
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Parameters are copied before postSetParameters runs, so that hook would see the new
        // values.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    /**
     * Gets this dialog.
     * @return this dialog.
     */
    @Override
    public Container getApplicationView() {
        // The dialog is its own view, so a host that shows or embeds the view gets this window
        // with all the listeners and key bindings attached in postInit.
        return this;
    }

    /**
     * Gets the map which contains the output values. 
     * @return map contains output parameters.
     */
    @Override
    public Map<String, Object> getOutputs() {
        // This dialog returns no output values.
        return null;
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Variables">
    private static final Log LOG = LogFactory.getLog(PosReceiptReprintDialog.class);
    /**
     * Filled in preInit and then read by registerParameters, applyUiProperties, the concealed
     * renderer and the PosInvoicePrint calls. Because the reference is final, later updates can
     * only alter its contents, never swap it for another object.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> parameterMap = new HashMap();
    /**
     * A single instance renders every *_NAME column of the line table. It is closed in
     * doFormWindowClosing when the window is closing.
     */
    private final PoslineRenderingConvertor poslineRenderingConvertor = new PoslineRenderingConvertor();
    // </editor-fold>
    
    /**
     * Creates the receipt reprint dialog.
     */
    public PosReceiptReprintDialog() {
        super("Reprint Select");
        // Passing null makes preInit take the organisation, location and POS values from the
        // terminal's global settings. The no-argument constructor therefore always builds a dialog
        // for the current terminal, and EpbPosGlobal.epbPoslogic must already be set up before it
        // is called.
        preInit(null);
        // Builds every Swing component field. postInit dereferences these fields, so this call has
        // to come before it.
        initComponents();
        // This runs after initComponents, so it replaces the DISPOSE_ON_CLOSE set there. The
        // window-closing listener added in initComponents still runs doFormWindowClosing to
        // release the renderer and the table data.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // Passing null centres the dialog on the screen. It runs after pack at the end of
        // initComponents has fixed the dialog's size, so the centring uses the final dimensions.
        setLocationRelativeTo(null);
        // Runs last because it needs both the built tables and the filled home variables. It
        // catches any Throwable itself, so a failed setup is reported while the dialog object is
        // still created.
        postInit();
    }
    
    // <editor-fold defaultstate="collapsed" desc="UI Customization Methods">
    private void preInit(ApplicationHomeVariable applicationHomeVariable){
        // Without a passed-in variable, the organisation, location and POS settings come from the
        // terminal, and the charset and user come from the shared session. Either way, the
        // application code is set to "POSN" afterwards.
        if(applicationHomeVariable == null){
            // These four reads dereference the terminal's global POS settings and shared session
            // directly. No fallback value is supplied if any of them is unset.
            this.applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
            this.applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else{
            // Each value is copied field by field into this dialog's own ApplicationHomeVariable,
            // so the dialog does not share the caller's object. Later changes the caller makes to
            // its object are not seen here.
            this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
            this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
            this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
            this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());
        }
        // This is set in both branches, so the APP_CODE registered on every table model is always
        // "POSN".
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
    }    
    
    /**
     * Attaches the framework table models and their column renderers, the key triggers, the
     * listeners and the query parameters, then fills the default search criteria. Everything runs
     * inside one try block, so an exception at any step skips all later steps and is reported
     * once.
     */
    private void postInit() {
        try {
            // Each formatter is created once and shared by all three tables. A column kind such as
            // amount, date or record key therefore looks the same in header, line and payment
            // rows.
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
            // The concealed renderer wraps the unit-price formatter and is keyed by "MINPRICE" and
            // the home variables. It must be built after preInit has filled
            // applicationHomeVariable.
            final ConcealedRenderingConvertor minPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "MINPRICE", unitPriceFormattingRenderingConvertor);
            /*============ posmas table ============*/
            EpbTableModel.intrudeTableWithOfflineDataModel(posmasTable);
            // The cast here relies on the call just before it having installed an EpbTableModel on
            // posmasTable. The toolbar is then bound to that same model instance, and the renderer
            // registrations that follow use it too.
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
            
            /*============ posline table ============*/            
            EpbTableModel.intrudeTableWithOfflineDataModel(poslineTable);
            // The line table gets its own set of keys. The *_NAME keys registered to
            // poslineRenderingConvertor must match the column aliases that refreshPosline selects,
            // or those columns are not rendered as names.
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
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("ORI_LIST_PRICE", unitPriceFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("ORI_DISC_NUM", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("ORI_NET_PRICE", unitPriceFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("MIN_PRICE", unitPriceFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("VIP_DISC", amountFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("LINE_TOTAL", lineTotalFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("LINE_TOTAL_AFTDISC", lineTotalFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("LINE_TAX", lineTotalTaxFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("LINE_TOTAL_NET", lineTotalFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("PTS", amountFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            ((EpbTableModel) poslineTable.getModel()).registerRenderingConvertor("MIN_PRICE",minPriceConcealedRenderingConvertor);

            /*============ pospay table ============*/ 
            EpbTableModel.intrudeTableWithOfflineDataModel(pospayTable);
            // Payment columns not named in the registrations below, such as PM_ID, NAME or
            // PAY_REF, get no renderer from this setup.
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
                        
            
            // The renderers are registered before the query parameters, and the parameters before
            // any query can run. The UI properties are applied after the buttons have been shown
            // or hidden in customizeUI.
            customizeUI();
            // Key bindings for the Reprint, Exit and order-confirmation buttons are installed
            // through PosDialog's helper methods, before the listeners and query parameters.
            setupTriggers();
            // The listeners are attached before the header table holds any rows. The header table
            // is filled by the Query button's handler, and each later selection in it drives the
            // detail refreshes set up here.
            setupListeners();
            // Each table model gets the same charset, organisation, location, application code and
            // user. A failure for one model is reported without stopping the others.
            registerParameters((EpbTableModel) posmasTable.getModel());
            registerParameters((EpbTableModel) poslineTable.getModel());
            registerParameters((EpbTableModel) pospayTable.getModel());
            // The home user id chooses whose stored UI properties are applied to the whole dialog.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // Registers this dialog with the framework's script-generation function. No second
            // argument is supplied.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);   
            
            // The default search is today's documents from this terminal. Date From is set to
            // today, the transaction type is left empty, and the POS No field holds this
            // terminal's number.
            dateFromDatePicker.setDate(new Date());
            // A null selection means no transaction-type filter is sent to the query. This works
            // because the combo box is set to allow null values in initComponents.
            transFlgSystemConstantComboBox.setSelectedItem(null);
            // POS_NO is compared with "=" in the header query, so the first search is limited to
            // this terminal's number until the user edits this field.
            posNoTextField.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.posNo);
            
        } catch (Throwable ex) {
            // Catching Throwable means that even errors raised during setup are logged at the
            // configured level and shown to the user, rather than escaping the constructor.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    /**
     * Binds the Reprint, Exit and order-confirmation buttons with PosDialog's helpers. It then
     * calls the PosDialog helper that adds key listeners to focusable components, after all three
     * bindings exist.
     */
    private void setupTriggers(){
        // doCheckForOK below is this class's override that performs the reprint for the selected
        // header row.
        super.setupTriggersForOkButton(reprintButton);
        super.setupTriggersForExitButton(exitButton);
        // F1 is bound to the order-confirmation button even when customizeUI hides it. The guard
        // in doKeyF1 still limits printing to type G documents.
        super.setupTriggersForF1(reprintOrderConfirmationButton);
        super.addKeyListenerForAllFocusableComponent();
       
    }
    
    private void postSetParameters(){
    }
    
    /**
     * Reads the terminal settings once, during setup, to decide which optional buttons are
     * visible. No other method changes visibility, so a setting changed after the dialog is built
     * has no effect on which buttons appear.
     */
    private void customizeUI(){
        // The order-confirmation button appears only when the report setting is "Y" and a
        // non-blank report file is configured.
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRpt1Cont) && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRpt1File != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRpt1File.trim().length() != 0){
            reprintOrderConfirmationButton.setVisible(true);
        }else{
            reprintOrderConfirmationButton.setVisible(false);
        }
        
        // The same setting is read again in enableButton and doReprintInterTemporalReturnButton
        // instead of being kept in a field. Each of them sees the value current at the moment it
        // runs.
        String twtaxinvFileName = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwtaxinvitr;
        // The inter-temporal return button shows only when a tax-invoice file name is set and
        // inventory control is "Y". These are the same conditions checked again in
        // doReprintInterTemporalReturnButton.
        if (twtaxinvFileName != null && !"".equals(twtaxinvFileName) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.invCtlFlg)){
            reprintInterTemporalReturnButton.setVisible(true);
        }else{
            reprintInterTemporalReturnButton.setVisible(false);
        }     


        // A row height of 23 matches the 23-pixel height used for the labels and text fields.
        posmasTable.setRowHeight(23);
        poslineTable.setRowHeight(23);
        pospayTable.setRowHeight(23);
        
        
    }

    /**
     * Registers the five home values as named parameters on one table model. postInit calls it
     * once per table. All five registrations share one try block, so if one name throws, the names
     * after it on the same model are skipped.
     */
    private void registerParameters(final EpbTableModel epbTableModel){
        try{
            // The values are read at this moment from applicationHomeVariable, which preInit has
            // already filled before postInit reaches this call.
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());                        
        } catch(Throwable ex){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }        
    }
    
    /**
     * Adds three kinds of listener. A selection listener reloads the detail tabs, a mouse listener
     * watches header rows, and one document listener on both Doc ID fields keeps the date range in
     * step with them. All are added in one try block, so a failure stops the later ones from being
     * attached.
     */
    private void setupListeners(){
        try{   
            // The listener is on the selection model rather than on clicks. Moving through header
            // rows with the keyboard therefore refreshes the details the same way a mouse
            // selection does.
            posmasTable.getSelectionModel().addListSelectionListener(new ListSelectionListener(){
                @Override
                public void valueChanged(ListSelectionEvent e) {
                    try{
                        // Intermediate events during a mouse drag are skipped, so the detail
                        // queries run once per final selection rather than once for every row
                        // passed over.
                        if(e.getValueIsAdjusting()){
                            return;
                        }
                        ((EpbTableModel) poslineTable.getModel()).cleanUp();
                        ((EpbTableModel) pospayTable.getModel()).cleanUp();
                        // Both refreshes need exactly one selected header row. With none or
                        // several selected, the detail tables stay empty after the clean-up above.
                        refreshPosline();
                        // Payments are loaded after lines, and both use the same selected row.
                        // refreshPosline catches its own Throwable, so a failing line query does
                        // not stop the payment query from running.
                        refreshPospay();
                        // enableButton runs after the detail refreshes and applies the same
                        // single-selection test. With several rows selected, the inter-temporal
                        // button keeps whatever enabled state it had before.
                        enableButton();
                        // Focus goes to the Reprint button, so Enter reprints the row that was
                        // just selected.
                        reprintButton.requestFocusInWindow();
                    } catch(Throwable ex){
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                        EpbExceptionMessenger.showExceptionMessage(ex);
                    }
                }                
            });
            // Pressed, released and clicked events are all routed into action. That method filters
            // out everything except a qualifying double-click on the selected row.
            posmasTable.addMouseListener(new MouseAdapter(){
                // This remembers the model row of the last accepted double-click, so a repeated
                // double-click on the same row returns early. It starts at -1, which no model row
                // can equal.
                private int lastModelIndex = -1;
                @Override
                public void mouseClicked(MouseEvent e) {
                    // A double-click delivers pressed, released and clicked events that each
                    // report a click count of 2, so action can be entered up to three times for
                    // one double-click. The lastModelIndex check lets only the first of these
                    // through.
                    action(e);
                }
 
                @Override
                public void mousePressed(MouseEvent e) {
                    action(e);
                }

                @Override
                public void mouseReleased(MouseEvent e) {
                    action(e);
                }
                
                private void action(final MouseEvent mouseEvent){
                    try {
                        // Popup triggers are tested first. Depending on the platform, the trigger
                        // arrives on press or on release, and every callback is routed here so
                        // either case is caught.
                        if (mouseEvent.isPopupTrigger()){
                            return;
                        }
                        // Only a double-click on a row that is both the single selection and the
                        // row under the pointer is acted on. Clicks on other rows, and popup
                        // triggers, are ignored.
                        if (mouseEvent.getClickCount() != 2){
                            return;
                        }
                        // A length other than 1 covers both an empty selection and a multi-row
                        // selection.
                        if (posmasTable.getSelectedRows() == null || posmasTable.getSelectedRows().length != 1){
                            return;
                        }                    
                        // rowAtPoint returns -1 for a point below the last row, and -1 never
                        // equals the single selected row. A double-click on empty table space is
                        // therefore ignored.
                        if (posmasTable.rowAtPoint(mouseEvent.getPoint()) != posmasTable.getSelectedRow()){
                            return;
                        }
                        // The view index is mapped to the model through any sorter on posmasTable.
                        // For example, if sorting puts model row 5 at view row 0, selecting the
                        // top row gives model index 5.
                        final int viewIndex = posmasTable.getSelectedRows()[0];

                        //convert view index to model index
                        final int modelIndex = posmasTable.convertRowIndexToModel(viewIndex);
                        
                        if (viewIndex < 0 || viewIndex >= posmasTable.getRowCount()){
                            return;
                        }                 
                        if (modelIndex < 0 || modelIndex >= posmasTable.getModel().getRowCount()){
                            return;
                        } 
                        // For example, double-clicking model rows 3, 3, 7 and 3 in that order
                        // passes the first 3, the 7 and the last 3, and stops only the second 3. A
                        // different row in between resets the check.
                        if(modelIndex == lastModelIndex){
                            return;
                        }
                        lastModelIndex = modelIndex;
                    } catch (final Throwable th) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                        EpbExceptionMessenger.showExceptionMessage(th);
                    }
                }
                
            });
            
            // All three DocumentListener callbacks, including the attribute-only changedUpdate,
            // run the same date reset.
            final DocumentListener documentListener = new DocumentListener(){

                @Override
                public void insertUpdate(DocumentEvent e) {
                    action();
                }

                @Override
                public void removeUpdate(DocumentEvent e) {
                    action();
                }

                @Override
                public void changedUpdate(DocumentEvent e) {
                    action();
                }
                
                // Clearing or typing in either Doc ID field resets the date range. While at least
                // one Doc ID field has text, both dates are cleared so the document search is not
                // limited by date. Once a field is empty and the other has no text either, Date
                // From goes back to today.
                private void action(){
                    // The same listener is shared by both Doc ID fields, so it reads both fields
                    // on every edit instead of using the event.
                    if (docIdTextField.getText() == null || docIdTextField.getText().length() == 0 || docId2TextField.getText() == null || docId2TextField.getText().length() == 0){
                        dateFromDatePicker.setDate(new Date());
                        // One of the two blocks always runs, because either a field is empty or a
                        // field has text, and both blocks clear Date To. Any edit to either Doc ID
                        // field therefore discards a Date To the user picked by hand.
                        dateToDatePicker.setDate(null);
                    }
                    
                    // Even when one Doc ID field is empty, the first block has just set Date From
                    // to today. This second check then clears both dates again while the other
                    // field still has text, so the result is no date range whenever any Doc ID is
                    // entered.
                    if ((docIdTextField.getText() != null && docIdTextField.getText().length() != 0) || (docId2TextField.getText() != null && docId2TextField.getText().length() != 0)){
                        dateFromDatePicker.setDate(null);
                        dateToDatePicker.setDate(null);
                    }
                }
            };
            
            // Listening on the Document rather than for an action means typed, pasted and
            // programmatic setText changes all trigger the date reset.
            docIdTextField.getDocument().addDocumentListener(documentListener);
            docId2TextField.getDocument().addDocumentListener(documentListener);
        } catch(Throwable ex){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    /**
     * Loads the payments of the one selected header row into pospayTable. With no row or several
     * rows selected, it returns and leaves the table as the caller left it; the selection listener
     * has already cleaned it.
     */
    private void refreshPospay(){
        try{            
            if (posmasTable.getSelectedRows() == null || posmasTable.getSelectedRows().length != 1){
                return;
            }
            
            final int viewIndex = posmasTable.getSelectedRows()[0];
            // The row map is read with the model index rather than the view index, so the lookup
            // stays correct when the header table is sorted.
            final int modelIndex = posmasTable.convertRowIndexToModel(viewIndex);
            // The mapping is keyed by column name. DOC_ID must therefore be among the columns the
            // header query in doQueryButtonActionPerformed selects, which it is.
            final Map<String, Object> columnToValueMapping = ((EpbTableModel) posmasTable.getModel()).getColumnToValueMapping(modelIndex);
            
            // A null DOC_ID makes toString throw. The catch block below reports it and the payment
            // table stays empty.
            final String linkDocId = columnToValueMapping.get("DOC_ID").toString();
            // Payments are filtered by the header's DOC_ID and ordered by LINE_NO.
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle("POSPAY", new String[]{"LINE_NO", "PM_ID", "NAME", "PAY_RECEIVE", "PAY_CHANGE", "PAY_MONEY", "PAY_CURR_ID", "PAY_CURR_MONEY", "PAY_CURR_RATE", "PAY_REF", 
                                                                                                    "CREATE_USER_ID", "CREATE_DATE", "LASTUPDATE_USER_ID", "LASTUPDATE", "TIME_STAMP", "MAS_REC_KEY", "REC_KEY", "ROUND_AMT", "SUB_PM_ID", "REF1", "REF2", "REF3", "REF4", "REMARK"}, 
                                                                                              new String[]{"DOC_ID"}, new String[]{"="}, new Object[]{linkDocId}, null, null, new String[]{"LINE_NO"}, new boolean[]{true});
            final EpbTableModel epbTableModel = (EpbTableModel) pospayTable.getModel();
                                
            // Each assembled statement is written to standard output, so the exact filter values
            // sent for a selection can be checked on the console.
            System.out.println("POSPAY sql:" + sql);
            epbTableModel.query(sql);            

            
        } catch(Throwable ex){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    /**
     * Works like refreshPospay for the line table: the same selection checks, the same DOC_ID link
     * and a different column list.
     */
    private void refreshPosline(){
        try{            
            if (posmasTable.getSelectedRows() == null || posmasTable.getSelectedRows().length != 1){
                return;
            }
            
            final int viewIndex = posmasTable.getSelectedRows()[0];
            final int modelIndex = posmasTable.convertRowIndexToModel(viewIndex);
            // getColumnToValueMapping returns the whole header row, but only DOC_ID is taken from
            // it here.
            final Map<String, Object> columnToValueMapping = ((EpbTableModel) posmasTable.getModel()).getColumnToValueMapping(modelIndex);
            
            // This link value is the same DOC_ID used for the payment query, so lines and payments
            // always belong to the header row currently selected.
            final String linkDocId = columnToValueMapping.get("DOC_ID").toString();
            // The *_NAME aliases repeat code columns under a second name. This lets
            // poslineRenderingConvertor show each of them as a name while the raw code column
            // stays available. The alias names must match the keys registered in postInit to be
            // rendered.
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle("POSLINE", new String[]{"LINE_NO", "TRANS_TYPE", "PLU_ID", "STK_ID", "NAME", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "STK_QTY", 
                                                                                                        "LIST_PRICE", "NET_PRICE", "LINE_TOTAL", "LINE_TOTAL_AFTDISC", "LINE_TOTAL_NET", "DISC_NUM", "LINE_TAX", "REF_NO", "SRN_ID", "SRC_DOC_ID",
                                                                                                        "CREATE_USER_ID", "CREATE_DATE", "LASTUPDATE_USER_ID", "LASTUPDATE", "TIME_STAMP", "LINE_TYPE", "STKATTR1 AS STKATTR1_NAME", 
                                                                                                        "STKATTR2 AS STKATTR2_NAME", "STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME", "STKATTR1_ID", "STKATTR2_ID", "STKATTR3_ID", "STKATTR4_ID", "STKATTR5_ID", 
                                                                                                        "DEPOSIT", "ORG_ID", "LOC_ID", "REF4", "UOM_ID", "UOM_ID AS UOM_ID_NAME", "MODEL", "ORG_ID AS ORG_NAME", "LOC_ID AS LOC_NAME", "STORE_ID AS STORE_NAME",
                                                                                                        "TAX_FLG", "TAX_ID", "TAX_RATE", "RTN_QTY", "MC_ID", "SUB_MC_ID", "SUB_MC_REMARK", "REF1", "REF2", "REF3", "MAS_REC_KEY", 
                                                                                                        "REC_KEY", "TRACE_REC_KEY", "VIP_ID", "VIP_DISC", "APPROVE_EMP_ID", "ORI_LIST_PRICE", "ORI_DISC_CHR", "ORI_DISC_NUM", "ORI_NET_PRICE"}, 
                                                                                              new String[]{"DOC_ID"}, new String[]{"="}, new Object[]{linkDocId}, null, null, new String[]{"LINE_NO"}, new boolean[]{true});
            final EpbTableModel epbTableModel = (EpbTableModel) poslineTable.getModel();
                                
            // The statement is printed before query runs. A statement that then fails inside query
            // is still visible on the console, next to the error the catch block reports.
            System.out.println("POSLINE sql:" + sql);
            epbTableModel.query(sql);            

            
        } catch(Throwable ex){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    /**
     * The inter-temporal return button is updated only when the tax-invoice file name is set and
     * inventory control is on. These are the same conditions under which customizeUI makes the
     * button visible. Otherwise the button keeps its previous enabled state.
     */
    private void enableButton(){        
        try{
            String twtaxinvFileName = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwtaxinvitr;
            if (twtaxinvFileName == null || "".equals(twtaxinvFileName) || !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.invCtlFlg)){
                return;
            }            
            // With no single selection the method returns before touching the button.
            if(posmasTable.getSelectedRows() == null || posmasTable.getSelectedRows().length != 1){
                return;
            }
            int viewIndex = posmasTable.getSelectedRows()[0];
            int modelIndex = posmasTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> columnToValueMapping = ((EpbTableModel) posmasTable.getModel()).getColumnToValueMapping(modelIndex);
            // Concatenating with an empty string turns each value into a String for the
            // comparisons below. transType is then compared with the literal codes E and J.
            String transType = columnToValueMapping.get("TRANS_TYPE") + "";
            String refDocId = columnToValueMapping.get("REF_DOC_ID") + "";
            // The button is disabled for a header that has a reference document but is not of type
            // E or J. Rows of type E or J, and rows with no reference document, leave it enabled.
            if (!"E".equals(transType) && !"J".equals(transType) && refDocId != null && refDocId.trim().length() != 0){
                // For example, a header with TRANS_TYPE A and REF_DOC_ID R1 disables the button,
                // while TRANS_TYPE E with REF_DOC_ID R1 enables it.
                reprintInterTemporalReturnButton.setEnabled(false);
            }else{
                reprintInterTemporalReturnButton.setEnabled(true);
            }
        } catch(Throwable ex){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        
        
    }
    
    /**
     * Clears all three tables, then builds one header query from every search field and runs it on
     * posmasTable. The line and payment tabs are filled only later, when a header row is selected.
     */
    private void doQueryButtonActionPerformed(ActionEvent evt) {                                              
        // The number parsing inside the query arguments also runs in this try block. Mas No text
        // that is not a number makes new BigDecimal throw NumberFormatException, which is
        // reported, and all three tables stay empty because they were already cleaned.
        try {
            ((EpbTableModel) posmasTable.getModel()).cleanUp();
            ((EpbTableModel) poslineTable.getModel()).cleanUp();
            ((EpbTableModel) pospayTable.getModel()).cleanUp(); 
            
            // The selected constant becomes text through toString. With the null selection that
            // postInit sets, transType stays null and the TRANS_TYPE value passed below is null.
            String transType = transFlgSystemConstantComboBox.getSelectedItem() == null ? null : transFlgSystemConstantComboBox.getSelectedItem().toString();
            Date toDate = dateToDatePicker.getDate();
            // Besides the date bound computed here, the query below applies its fixed operators by
            // position. VIP_ID, REF_NO and TAX_INV_NO use LIKE; POS_NO, SHOP_ID and TRANS_TYPE use
            // "=". SHOP_ID always comes from the terminal setting, not from a field. For the first
            // Doc ID, choosing LIKE wraps the text in percent signs, so typing 123 searches for
            // %123%.
            Date nextDayOfToDate = null;
            // Setting the upper bound one day past the chosen "Date To" and comparing with "<"
            // keeps every document from that last day, whatever its time. For example, a To date
            // of the 10th becomes the 11th, so a document stamped late on the 10th still matches.
            // When no To date is picked, this stays null.
            if (toDate != null){
                // Calendar.add on DATE rolls the month and year over as needed, so a To date of 31
                // December yields 1 January of the next year.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(toDate);
                calendar.add(Calendar.DATE, +1);
                // The result keeps the time of day carried by the picked date; only the day moves
                // forward.
                nextDayOfToDate = calendar.getTime();
            }
            // The three filter arrays line up by position: column i is compared with operator i
            // against value i. The first four operators come from the combo boxes and the rest are
            // fixed. Adding, removing or reordering one entry means changing all three arrays
            // together, or the wrong column gets the wrong operator. The empty-text checks below
            // pass null as the value when a field is blank.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("POSMAS", new String[]{"MAS_NO", "DOC_ID", "DOC_DATE", "TRANS_TYPE", "REF_NO", "VIP_ID", "NAME", "TAX_REF_NO", "GRANT_TOTAL", 
                "TOTAL_NET", "TOTAL_TAX", "TOTAL_DISC", "TOTAL_PTS", "TOTAL_DEPOSIT", "CUM_PTS", "ORG_ID", "LOC_ID", "CREATE_USER_ID", "CREATE_DATE", "LASTUPDATE_USER_ID", "LASTUPDATE", "TIME_STAMP", "REMARK",
                "GRANT_TOTAL_DEPOSIT", "STATUS_FLG", "REF_DOC_ID", "REF_DOC_DATE", "BEFORE_DISC", "CHANGE", "CURR_ID", "CURR_RATE", "EMP_ID1", "EMP_ID2", "LUMPSUM_DISC", "RECEIVABLE", "PAY_MONEY", "PAY_VOUCHER", 
                "RECEIVE", "POS_NO", "TAX_FLG", "TAX_ID", "TAX_RATE", "TRACE_REC_KEY", "CARD_NO", "CLASS_ID", "CHRISTIAN_NAME", "REC_KEY", "RETURN_ID", "VIP_DISC", "VIP_POINT_COEF", "ROUND_AMT", 
                "QR_CODE", "QR_RANDOM", "EINV_TYPE", "EINV_CODE1", "EINV_CODE2", "EINV_CODE3", "TAX_DOC_BARCODE", "TAX_YEAR", "TAX_PERIOD", "MAS_NO_CHR", "TAX_INV_NO", "ZONE_ID", "QR_CODE1", "QR_CODE2"},
                new String[]{"MAS_NO", "MAS_NO", "DOC_ID", "DOC_ID", "DOC_DATE", "DOC_DATE", "VIP_ID", "REF_NO", "POS_NO", "SHOP_ID", "TRANS_TYPE", "TAX_INV_NO"}, 
                new String[]{masNoComboBox.getSelectedItem().toString(), masNo2ComboBox.getSelectedItem().toString(), docIdComboBox.getSelectedItem().toString(), docId2ComboBox.getSelectedItem().toString(), ">=", "<", "LIKE", "LIKE", "=", "=", "=", "LIKE"}, 
                new Object[]{masNoTextField.getText().trim().equals("") ? null : new BigDecimal(masNoTextField.getText().trim()), masNo2TextField.getText().trim().equals("") ? null : new BigDecimal(masNo2TextField.getText().trim()), 
                docIdTextField.getText().trim().equals("") ? null : ( "LIKE".equals(docIdComboBox.getSelectedItem().toString()) ? "%" + docIdTextField.getText() + "%" : docIdTextField.getText() ), 
                docId2TextField.getText().trim().equals("") ? null : docId2TextField.getText(), dateFromDatePicker.getDate(), dateToDatePicker.getDate() == null ? null : nextDayOfToDate, vipIdTextField.getText(), refNoTextField.getText(), posNoTextField.getText(), EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, 
                transType != null && transType.trim().length() != 0 ? transType : null, taxInvNoTextField.getText()}, 
                null, null, new String[]{"DOC_ID"}, new boolean[]{false});
          
            ((EpbTableModel) posmasTable.getModel()).query(sql);
            
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }        
        
    }                                             
    
    /**
     * Reprints the selected document.
     * @return always false.
     */
    @Override
    public boolean doCheckForOK() {
        try{
            // Only the first selected row is reprinted, even when several rows are selected.
            if (posmasTable.getSelectedRowCount() == 0){
                return false;
            }
            
            // getSelectedRows returns indices in ascending view order. "First" therefore means the
            // topmost selected row as displayed, not the row the user clicked first.
            final int viewIndex = posmasTable.getSelectedRows()[0];
            final int modelIndex = posmasTable.convertRowIndexToModel(viewIndex);
            
            // The range checks guard against a selection index that no longer fits the table. For
            // example, a stale index left after a query has emptied the rows is caught here.
            if (viewIndex < 0 || viewIndex >= posmasTable.getRowCount()){
                return false;
            }                 
            if (modelIndex < 0 || modelIndex >= posmasTable.getModel().getRowCount()){
                return false;
            }

            Map<String, Object> columnToValueMapping = ((EpbTableModel) posmasTable.getModel()).getColumnToValueMapping(modelIndex);     
            String docId = columnToValueMapping.get("DOC_ID") + "";
            // A reprint that fails is only written to the debug log. The user gets a message only
            // when an exception is thrown.
            boolean done = EpbPosDocumentUtility.printPosDocument(this, true, docId);
            if (!done){
                // LOG is the commons-logging logger, separate from the java.util.logging logger
                // used in the catch blocks. This message appears only where commons-logging debug
                // output is enabled.
                LOG.debug("Failed to reprint " + docId);
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        // This returns false whether or not the reprint succeeded.
        return false;
    }    
       
    /**
     * Performs when user presses the F1 key.
     */
    @Override
    public void doKeyF1() {
        try{
            // These are the same guards as in doCheckForOK: an empty selection, or an index
            // outside the current row counts, ends the key press without output.
            if (posmasTable.getSelectedRowCount() == 0){
                return;
            }
            
            final int viewIndex = posmasTable.getSelectedRows()[0];
            final int modelIndex = posmasTable.convertRowIndexToModel(viewIndex);
            
            if (viewIndex < 0 || viewIndex >= posmasTable.getRowCount()){
                return;
            }                 
            if (modelIndex < 0 || modelIndex >= posmasTable.getModel().getRowCount()){
                return;
            }
            final Map<String, Object> columnToValueMapping = ((EpbTableModel) posmasTable.getModel()).getColumnToValueMapping(modelIndex);     
            // A null DOC_ID or TRANS_TYPE throws here and is reported by the catch block. Nothing
            // is printed in that case.
            final String docId = columnToValueMapping.get("DOC_ID").toString();
            final String transType = columnToValueMapping.get("TRANS_TYPE").toString();
            // The order-confirmation report is printed only for type G documents. For any other
            // type, F1 does nothing.
            if ("G".equals(transType)){
                EpbPosLogicEx.printConfirmationOrderReport(docId, true);
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
       
    /**
     * This reprints the tax invoice for a return of type E or J. It first tries the original sale
     * named by REF_DOC_ID. If that sale's invoice does not count as inter-temporal, it falls back
     * to the deposit document reached through the collection chain. It returns quietly whenever a
     * required value or setting is missing.
     */
    public void doReprintInterTemporalReturnButton(){
        try{
            if (posmasTable.getSelectedRowCount() == 0){
                return;
            }
            
            final int viewIndex = posmasTable.getSelectedRows()[0];
            final int modelIndex = posmasTable.convertRowIndexToModel(viewIndex);
            
            if (viewIndex < 0 || viewIndex >= posmasTable.getRowCount()){
                return;
            }                 
            if (modelIndex < 0 || modelIndex >= posmasTable.getModel().getRowCount()){
                return;
            }

            // All four values come from the header row shown in posmasTable, so the return to
            // reprint must be among the query results. REF_DOC_ID and TRANS_TYPE are read again
            // here rather than inferred from the button's enabled state.
            Map<String, Object> columnToValueMapping = ((EpbTableModel) posmasTable.getModel()).getColumnToValueMapping(modelIndex);     
            String returnDocId = columnToValueMapping.get("DOC_ID") + "";
            String refDocId = columnToValueMapping.get("REF_DOC_ID") + "";
            String transType = columnToValueMapping.get("TRANS_TYPE") + "";
            // DOC_DATE is cast directly to Date. The header model must hold that column as a Date
            // value, or this line throws and the catch block reports it.
            Date docDate = (Date) columnToValueMapping.get("DOC_DATE");
            
            // A return with no reference document has no original invoice to check, so there is
            // nothing to print.
            if (refDocId == null || refDocId.trim().length() == 0){
                return;
            }
            
            // The method repeats the checks that customizeUI and enableButton apply to the button,
            // so it does not depend on the button's state. It returns without printing for any
            // type other than E or J.
            if (!"E".equals(transType) && !"J".equals(transType)){
                return;
            }
            
            final String twtaxinvFileName = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwtaxinvitr;
            if (twtaxinvFileName == null || "".equals(twtaxinvFileName)){
                return;
            }
            
            if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.invCtlFlg)){
                return;
            }
            
            // Only the first row found is used. An empty result gives an empty invoice number,
            // which ends the method below.
            List<Object> posmases = LocalPersistence.getResultList(Posmas.class, "SELECT TRANS_TYPE, TAX_INV_NO FROM POSMAS WHERE DOC_ID = ?", new Object[]{refDocId});            
            
            // Only TAX_INV_NO of the first row is used for the check. TRANS_TYPE from the same row
            // chooses the printer path further down.
            String oriReturnTaxInvNo = posmases != null && !posmases.isEmpty() ? ((Posmas) posmases.get(0)).getTaxInvNo() : "";     
            if (oriReturnTaxInvNo ==null || oriReturnTaxInvNo.length() == 0){
                return;
            }
            
            // The check compares the return's own DOC_DATE with the original invoice number. The
            // original document's date is not used.
            boolean oriCheckOK = EpbPosCheckUtility.isInterTemporalReturn(docDate, oriReturnTaxInvNo);
            // For example, when the check passes, the mode is B and the original is of type A, the
            // invoice goes through Sapos with the return's own DOC_ID, not the original's.
            if (oriCheckOK){
                // Mode "B" prints the invoice from this program. Any other mode goes through the
                // report file named by the tax-invoice setting, with a preview when the preview
                // setting is "Y".
                if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwtaxinvitrmode)){  
                    if (twtaxinvFileName == null || twtaxinvFileName.length() == 0){
                        return;
                    }

                    // When the original document is of type A, a separate invoice printer is used
                    // with the terminal's port type and printer encoding. The method returns here
                    // so the general invoice print below does not also run.
                    if ("A".equals(((Posmas) posmases.get(0)).getTransType() + "")){
                        // ApplicationHome is built from the terminal's POS settings and the shared
                        // charset rather than from applicationHomeVariable. Values set through
                        // overWriteApplicationHomeVariable do not affect this path.
                        ApplicationHome applicationHome = new ApplicationHome("POSN", EpbSharedObjects.getCharset(), EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                        // The 0 and true arguments are fixed at this call. The file name passed is
                        // the same tax-invoice setting checked before the lookup.
                        Sapos.printTwInvoice(applicationHome, returnDocId, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingComtype, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding, 0, true, twtaxinvFileName, null);
                        return;
                    }
                    
                    // Originals of types other than A print in mode B with this dialog's
                    // applicationHomeVariable, which is the other difference from the Sapos path
                    // above.
                    PosInvoicePrint.print(applicationHomeVariable, returnDocId);
                }else{
                    // Prints the return's DOC_ID through the report file. The preview flag is read
                    // from the setting at the moment of the call.
                    EpbPosLogicEx.printIReport(returnDocId, twtaxinvFileName, "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvitrPv), true);
                }
                // Once the original sale has passed the check, the deposit path is never tried.
                return;
            }
            
            // These four locals are filled only by the deposit lookup below. If it finds nothing,
            // they keep their initial values and the method ends at the empty-number check.
            boolean oriDepositCheckOK = false;
            String depositDocId = null;
            String depositTaxInvNo = null;
            Date returnDocDate = null;
            
            
            // The deposit is found in two steps. First, the return (type E) gives its REF_DOC_ID,
            // the collection document. Then that collection document's own REF_DOC_ID must point
            // at a type G document, which is the deposit. If either step finds nothing,
            // depositTaxInvNo stays null and the method returns.
            final Posmas mas = (Posmas) EpbApplicationUtility.getSingleEntityBeanResult(Posmas.class, "SELECT REF_DOC_ID, DOC_DATE FROM POSMAS WHERE DOC_ID = ? AND TRANS_TYPE = 'E'", Arrays.asList(returnDocId));
            // A return stored as type J cannot match the TRANS_TYPE 'E' condition of the lookup
            // above, so a J return gets no deposit from this path.
            if (mas != null){
                final String collectDocId = mas.getRefDocId();
                returnDocDate = mas.getDocDate();
                // The nested SELECT reads the collection document's REF_DOC_ID, so the outer query
                // matches the document the collection points at, and only if that document is type
                // G. For example, return R refers to collection C, C refers to D, and D is used
                // only when D is type G.
                final Posmas depositMas = (Posmas) EpbApplicationUtility.getSingleEntityBeanResult(Posmas.class, "SELECT DOC_ID, TAX_INV_NO FROM "
                        + "POSMAS WHERE DOC_ID IN (SELECT REF_DOC_ID FROM POSMAS WHERE DOC_ID = ?) AND TRANS_TYPE = 'G'", Arrays.asList(collectDocId));
                if (depositMas != null){
                    depositDocId = depositMas.getDocId();
                    depositTaxInvNo = depositMas.getTaxInvNo();
                }
            }
            
            if (depositTaxInvNo == null || depositTaxInvNo.length() == 0){
                return;
            }

            // The return's DOC_DATE is checked against the deposit's invoice number here as well.
            // returnDocDate, read from the lookup above, is passed to the deposit printout in mode
            // "B".
            oriDepositCheckOK = EpbPosCheckUtility.isInterTemporalReturn(docDate, depositTaxInvNo);
            // When the deposit check fails, the method ends without printing and without a
            // message.
            if (oriDepositCheckOK){
                if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwtaxinvitrmode)){
                    if (twtaxinvFileName == null || twtaxinvFileName.length() == 0){
                        return;
                    }
                    // Unlike the original-sale path, mode B here has no type-A branch. The deposit
                    // is printed with the date read from the return's row in the database.
                    PosInvoicePrint.printDeposit(applicationHomeVariable, depositDocId, returnDocDate);
                }else{
                    // Modes other than B print the report for the deposit's DOC_ID rather than the
                    // return's.
                    EpbPosLogicEx.printIReport(depositDocId, twtaxinvFileName, "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvitrPv), true);
                }
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    
    /**
     * Called from the window listener added in initComponents. Because the constructor sets
     * DO_NOTHING_ON_CLOSE, Swing's default close handling takes no action after this runs.
     */
    private void doFormWindowClosing() {                                    
        try{
            // The renderer is closed before the table models are cleared, so the resources it
            // holds are released even though the models only lose their rows.
            poslineRenderingConvertor.close();
            ((EpbTableModel) posmasTable.getModel()).cleanUp();
            ((EpbTableModel) poslineTable.getModel()).cleanUp();
            ((EpbTableModel) pospayTable.getModel()).cleanUp();
        } catch(Throwable ex){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }    
   
    
    // </editor-fold>
    
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox transFlgSystemConstantComboBox;
    public javax.swing.JPanel mainPanel;
    public com.solrolin.epbdtm.util.EpbTableToolBar posmasEpbTableToolBar;
    public javax.swing.JScrollPane posmasScrollPane;
    /**
     * Date From is compared with ">=" against DOC_DATE. postInit sets it to today, and the Doc ID
     * listener resets it.
     */
    public org.jdesktop.swingx.JXDatePicker dateFromDatePicker;
    /**
     * Offers <=, =, >= and LIKE, with "=" preselected. Its selected text is used as the operator
     * for the first DOC_ID condition.
     */
    public javax.swing.JComboBox docIdComboBox;
    public javax.swing.JComboBox docId2ComboBox;
    /**
     * masNoComboBox and masNo2ComboBox supply the operators for two separate MAS_NO conditions.
     * Their text fields must hold numbers, which are parsed as BigDecimal.
     */
    public javax.swing.JComboBox masNoComboBox;
    public javax.swing.JComboBox masNo2ComboBox;
    public javax.swing.JButton queryButton;
    /**
     * Visible only under the tax-invoice and inventory-control settings that customizeUI checks.
     * Its enabled state is updated in enableButton.
     */
    public javax.swing.JButton reprintInterTemporalReturnButton;
    /**
     * initComponents adds no action listener to this button. It is passed to setupTriggersForF1,
     * and doKeyF1 does the printing.
     */
    public javax.swing.JButton reprintOrderConfirmationButton;
    /**
     * Its text is compared with LIKE against VIP_ID.
     */
    public JTextField vipIdTextField;
    public JLabel vipIdLabel;
    public javax.swing.JLabel dateFromLabel;
    public javax.swing.JLabel docIdLabel;
    public javax.swing.JLabel docId2Label; 
    public javax.swing.JLabel masNoLabel;
    public javax.swing.JLabel masNo2Label;
    public javax.swing.JLabel transFlgLabel;
    public javax.swing.JLabel posNoLabel;
    public javax.swing.JLabel taxInvNoLabel;
    public javax.swing.JLabel refNoLabel;
    /**
     * Date To is never sent as picked. doQueryButtonActionPerformed sends the following day with
     * "<".
     */
    public org.jdesktop.swingx.JXDatePicker dateToDatePicker;
    public javax.swing.JLabel dateToLabel;
    public javax.swing.JTextField docIdTextField;
    public javax.swing.JTextField docId2TextField;
    public javax.swing.JTextField masNoTextField;
    public javax.swing.JTextField masNo2TextField;
    /**
     * Its text is compared with LIKE against REF_NO.
     */
    public javax.swing.JTextField refNoTextField;
    /**
     * Starts with the terminal's POS number from postInit and is compared with "=" against POS_NO.
     */
    public javax.swing.JTextField posNoTextField;
    /**
     * Its text is compared with LIKE against TAX_INV_NO.
     */
    public javax.swing.JTextField taxInvNoTextField;
    public javax.swing.JPanel upperPanel;
    public javax.swing.JPanel poslinePanel;
    public javax.swing.JPanel pospayPanel;
    public javax.swing.JButton exitButton;
    public javax.swing.JButton reprintButton;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel leftLabel;
    public javax.swing.JPanel lowerPanel;
    public javax.swing.JLabel rightLabel;
    public javax.swing.JScrollPane scrollPane;
    /**
     * Holds the header rows. From postInit onward its model is an EpbTableModel, and every
     * selection on it refreshes poslineTable and pospayTable.
     */
    public javax.swing.JTable posmasTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar poslineEpbTableToolBar;
    public javax.swing.JScrollPane poslineScrollPane;
    /**
     * Holds the lines of the selected header, filled by refreshPosline.
     */
    public javax.swing.JTable poslineTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar pospayEpbTableToolBar;
    public javax.swing.JScrollPane pospayScrollPane;
    /**
     * Holds the payments of the selected header, filled by refreshPospay.
     */
    public javax.swing.JTable pospayTable;
    public javax.swing.JSplitPane splitPane;
    public javax.swing.JTabbedPane tabbedPane;

    /**
     * Returns the dialog's own instance. Callers that change it change the values seen by the
     * concealed renderer and the later print calls.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * Creates and lays out every component with GroupLayout. The search fields sit on top inside a
     * scroll pane; below them a vertical split holds the header table above and tabs for lines and
     * payments beneath; a row of buttons runs along the bottom. It ends with pack, which sizes the
     * dialog from these preferred sizes.
     */
    private void initComponents() {

        mainPanel = new JPanel();
        scrollPane = new JScrollPane();
        upperPanel = new JPanel();
        masNoLabel = new JLabel();
        masNo2Label = new JLabel();
        masNoComboBox = new JComboBox();
        masNo2ComboBox = new JComboBox();
        masNoTextField = new JTextField();
        masNo2TextField = new JTextField();
        queryButton = new JButton();
        dateFromDatePicker = new JXDatePicker();
        dateToDatePicker = new JXDatePicker();
        dateFromLabel = new JLabel();
        dateToLabel = new JLabel();
        refNoLabel = new JLabel();
        vipIdLabel = new JLabel();
        refNoTextField = new JTextField();
        vipIdTextField = new JTextField();
        transFlgLabel = new JLabel();
        transFlgSystemConstantComboBox = new GeneralSystemConstantComboBox();
        posNoLabel = new JLabel();
        posNoTextField = new JTextField();
        docIdLabel = new JLabel();
        docIdComboBox = new JComboBox();
        docIdTextField = new JTextField();
        docId2Label = new JLabel();
        docId2ComboBox = new JComboBox();
        docId2TextField = new JTextField();
        taxInvNoLabel = new JLabel();
        taxInvNoTextField = new JTextField();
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
        dualLabel1 = new JLabel();
        leftLabel = new JLabel();
        reprintButton = new JButton();
        exitButton = new JButton();
        reprintOrderConfirmationButton = new JButton();
        reprintInterTemporalReturnButton = new JButton();
        dualLabel2 = new JLabel();
        rightLabel = new JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                // windowClosing is the only path in this class that leads to doFormWindowClosing.
                formWindowClosing(evt);
            }
        });

        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        scrollPane.setPreferredSize(new Dimension(790, 113));

        upperPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        upperPanel.setName("upperPanel");
        upperPanel.setPreferredSize(new Dimension(784, 85));

        masNoLabel.setFont(new Font("SansSerif", Font.BOLD, 13));
        masNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        masNoLabel.setText("Mas No:");
        masNoLabel.setMaximumSize(new Dimension(120, 23));
        masNoLabel.setMinimumSize(new Dimension(120, 23));
        masNoLabel.setName("masNoLabel");
        masNoLabel.setPreferredSize(new Dimension(120, 23));

        masNo2Label.setFont(new Font("SansSerif", Font.BOLD, 13));
        masNo2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        masNo2Label.setText("Mas No:");
        masNo2Label.setMaximumSize(new Dimension(120, 23));
        masNo2Label.setMinimumSize(new Dimension(120, 23));
        masNo2Label.setName("masNo2Label");
        masNo2Label.setPreferredSize(new Dimension(120, 23));

        // The first Mas No row defaults to "=" and the second to "<=". Together they can form a
        // range such as ">= 100" and "<= 200".
        masNoComboBox.setModel(new DefaultComboBoxModel(new String[] { "=", ">=", "<=" }));
        masNoComboBox.setName("masNoComboBox");

        masNo2ComboBox.setModel(new DefaultComboBoxModel(new String[] { "<=", "=", ">=" }));
        masNo2ComboBox.setName("masNo2ComboBox");

        masNoTextField.setFont(new Font("SansSerif", Font.PLAIN, 13));
        // In the horizontal layout below, these fields get a preferred width of 121 and may grow,
        // so the 6-pixel width set here does not decide their displayed size.
        masNoTextField.setMinimumSize(new Dimension(6, 23));
        masNoTextField.setName("masNoTextField");
        masNoTextField.setPreferredSize(new Dimension(6, 23));

        masNo2TextField.setFont(new Font("SansSerif", Font.PLAIN, 13));
        masNo2TextField.setMinimumSize(new Dimension(6, 23));
        masNo2TextField.setName("masNo2TextField");
        masNo2TextField.setPreferredSize(new Dimension(6, 23));

        queryButton.setFont(new Font("Arial", Font.BOLD, 12));
        // The icon resource must be on the classpath. getResource returns null for a missing file,
        // and ImageIcon then throws, which ends construction before postInit runs.
        queryButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/query.gif")));
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new Dimension(23, 23));
        queryButton.setMinimumSize(new Dimension(23, 23));
        queryButton.setName("queryButton");
        queryButton.setPreferredSize(new Dimension(23, 23));
        queryButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // The Query button is the only trigger of doQueryButtonActionPerformed in this
                // class.
                queryButtonActionPerformed(evt);
            }
        });

        dateFromDatePicker.setFont(new Font("Tahoma", Font.PLAIN, 13));
        dateFromDatePicker.setName("dateFromDatePicker");

        dateToDatePicker.setFont(new Font("Tahoma", Font.PLAIN, 13));
        dateToDatePicker.setName("dateToDatePicker");

        dateFromLabel.setFont(new Font("SansSerif", Font.BOLD, 13));
        dateFromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateFromLabel.setText("Date From:");
        dateFromLabel.setName("dateFromLabel");

        dateToLabel.setFont(new Font("SansSerif", Font.BOLD, 13));
        dateToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateToLabel.setText("Date To:");
        dateToLabel.setName("dateToLabel");

        refNoLabel.setFont(new Font("SansSerif", Font.BOLD, 13));
        refNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refNoLabel.setText("Ref No:");
        refNoLabel.setMaximumSize(new Dimension(120, 23));
        refNoLabel.setMinimumSize(new Dimension(120, 23));
        refNoLabel.setName("docId2Label");
        refNoLabel.setPreferredSize(new Dimension(120, 23));

        vipIdLabel.setFont(new Font("SansSerif", Font.BOLD, 13));
        vipIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vipIdLabel.setText("Vip Id:");
        vipIdLabel.setMaximumSize(new Dimension(120, 23));
        vipIdLabel.setMinimumSize(new Dimension(120, 23));
        vipIdLabel.setName("docId2Label");
        vipIdLabel.setPreferredSize(new Dimension(120, 23));

        refNoTextField.setFont(new Font("SansSerif", Font.PLAIN, 13));
        refNoTextField.setMinimumSize(new Dimension(6, 23));
        refNoTextField.setName("docId2TextField");
        refNoTextField.setPreferredSize(new Dimension(6, 23));

        vipIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 13));
        vipIdTextField.setMinimumSize(new Dimension(6, 23));
        vipIdTextField.setName("docId2TextField");
        vipIdTextField.setPreferredSize(new Dimension(6, 23));

        transFlgLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        transFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        transFlgLabel.setText("Trans Flg:");
        transFlgLabel.setName("transFlgLabel");

        // Null must be allowed here so that postInit can clear the selection and leave the
        // transaction type unfiltered.
        transFlgSystemConstantComboBox.setAllowNullValue(true);
        transFlgSystemConstantComboBox.setFont(new Font("SansSerif", Font.PLAIN, 12));
        transFlgSystemConstantComboBox.setSpecifiedColName("TRANS_TYPE");
        // The transaction-type choices come from the ENQPOS constants rather than POSMAS. The
        // table renderer for POSMAS.TRANS_TYPE uses the POSMAS constants.
        transFlgSystemConstantComboBox.setSpecifiedTableName("ENQPOS");

        posNoLabel.setFont(new Font("SansSerif", Font.BOLD, 13));
        posNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        posNoLabel.setText("POS No:");
        posNoLabel.setMaximumSize(new Dimension(120, 23));
        posNoLabel.setMinimumSize(new Dimension(120, 23));
        posNoLabel.setName("docId2Label");
        posNoLabel.setPreferredSize(new Dimension(120, 23));

        posNoTextField.setFont(new Font("SansSerif", Font.PLAIN, 13));
        posNoTextField.setMinimumSize(new Dimension(6, 23));
        posNoTextField.setName("docId2TextField");
        posNoTextField.setPreferredSize(new Dimension(6, 23));

        docIdLabel.setFont(new Font("SansSerif", Font.BOLD, 13));
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Doc ID:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("masNo2Label");
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        // The first Doc ID combo is the only one offering LIKE. doQueryButtonActionPerformed turns
        // that choice into a %text% search.
        docIdComboBox.setModel(new DefaultComboBoxModel(new String[] { "<=", "=", ">=", "LIKE" }));
        // Index 1 selects "=", so a Doc ID typed as a whole matches exactly unless the user picks
        // LIKE.
        docIdComboBox.setSelectedIndex(1);
        docIdComboBox.setName("masNo2ComboBox");

        docIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 13));
        docIdTextField.setMinimumSize(new Dimension(6, 23));
        docIdTextField.setName("masNo2TextField");
        docIdTextField.setPreferredSize(new Dimension(6, 23));

        docId2Label.setFont(new Font("SansSerif", Font.BOLD, 13));
        docId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docId2Label.setText("Doc ID:");
        docId2Label.setMaximumSize(new Dimension(120, 23));
        docId2Label.setMinimumSize(new Dimension(120, 23));
        docId2Label.setName("masNo2Label");
        docId2Label.setPreferredSize(new Dimension(120, 23));

        // No LIKE option and no index is set, so this combo starts at its first entry, "<=". For
        // example, A100 with "=" in the first Doc ID and A200 here gives DOC_ID = A100 together
        // with DOC_ID <= A200.
        docId2ComboBox.setModel(new DefaultComboBoxModel(new String[] { "<=", "=", ">=" }));
        docId2ComboBox.setName("masNo2ComboBox");

        docId2TextField.setFont(new Font("SansSerif", Font.PLAIN, 13));
        docId2TextField.setMinimumSize(new Dimension(6, 23));
        docId2TextField.setName("masNo2TextField");
        docId2TextField.setPreferredSize(new Dimension(6, 23));

        taxInvNoLabel.setFont(new Font("SansSerif", Font.BOLD, 13));
        taxInvNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        taxInvNoLabel.setText("Tax Inv NO:");
        taxInvNoLabel.setMaximumSize(new Dimension(120, 23));
        taxInvNoLabel.setMinimumSize(new Dimension(120, 23));
        taxInvNoLabel.setName("docId2Label");
        taxInvNoLabel.setPreferredSize(new Dimension(120, 23));

        taxInvNoTextField.setFont(new Font("SansSerif", Font.PLAIN, 13));
        taxInvNoTextField.setMinimumSize(new Dimension(6, 23));
        taxInvNoTextField.setName("docId2TextField");
        taxInvNoTextField.setPreferredSize(new Dimension(6, 23));

        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        // Columns run left to right: the labels with their operator combos, the four value fields,
        // the Query button, the date and POS No column, then the Ref No, Vip Id, Trans Flg and Tax
        // Inv column. Labels stay 100 pixels wide and combos 50, while the field columns can
        // stretch up to Short.MAX_VALUE.
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(masNoLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addComponent(masNo2Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(masNo2ComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                            .addComponent(masNoComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(docIdComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE))
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addComponent(docId2Label, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(docId2ComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(docId2TextField, GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE)
                    .addComponent(docIdTextField, GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE)
                    .addComponent(masNo2TextField, GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE)
                    .addComponent(masNoTextField, GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(posNoLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(posNoTextField, GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE)
                    .addComponent(dateToDatePicker, GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE)
                    .addComponent(dateFromDatePicker, GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(refNoLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transFlgLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxInvNoLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(taxInvNoTextField, GroupLayout.DEFAULT_SIZE, 124, Short.MAX_VALUE)
                    .addComponent(transFlgSystemConstantComboBox, GroupLayout.DEFAULT_SIZE, 124, Short.MAX_VALUE)
                    .addComponent(vipIdTextField, GroupLayout.DEFAULT_SIZE, 124, Short.MAX_VALUE)
                    .addComponent(refNoTextField, GroupLayout.DEFAULT_SIZE, 124, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        // Four rows of 25 pixels with three 2-pixel gaps and a 5-pixel bottom gap add up to 100 +
        // 6 + 5 = 111 pixels of content, which the scroll pane shows at a fixed height of 110.
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(masNoLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masNoComboBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masNoTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refNoLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refNoTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(masNo2Label, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masNo2ComboBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masNo2TextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipIdLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipIdTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdComboBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(posNoLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(posNoTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transFlgLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transFlgSystemConstantComboBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(docId2Label, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docId2ComboBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docId2TextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxInvNoLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxInvNoTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5))
        );

        // The search panel sits inside scrollPane. With vertical scrolling turned off, only a
        // horizontal scroll bar can appear when the dialog is made narrow.
        scrollPane.setViewportView(upperPanel);

        splitPane.setBorder(null);
        // The header table takes the top 200 pixels and the detail tabs take the rest.
        splitPane.setDividerLocation(200);
        splitPane.setDividerSize(4);
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        lowerPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        lowerPanel.setName("lowerPanel");

        // Empty placeholder models are set here. postInit replaces them with EpbTableModel
        // instances, and every later cast to EpbTableModel depends on that.
        posmasTable.setModel(new DefaultTableModel(new Object[][] {}, new String[] {}));
        posmasScrollPane.setViewportView(posmasTable);

        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        // The header toolbar and table fill the panel's width. Vertically, the toolbar keeps its
        // preferred height and the table takes the remaining space.
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(posmasEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addComponent(posmasScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(posmasEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(posmasScrollPane, GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE))
        );

        // With VERTICAL_SPLIT, the "left" component is the top one and the "right" component set
        // below is the bottom one.
        splitPane.setLeftComponent(lowerPanel);

        tabbedPane.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        poslinePanel.setPreferredSize(new Dimension(14, 100));

        poslineTable.setModel(new DefaultTableModel(new Object[][] {}, new String[] {}));
        poslineScrollPane.setViewportView(poslineTable);

        GroupLayout poslinePanelLayout = new GroupLayout(poslinePanel);
        poslinePanel.setLayout(poslinePanelLayout);
        poslinePanelLayout.setHorizontalGroup(
            poslinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(poslineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE)
            .addComponent(poslineScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE)
        );
        poslinePanelLayout.setVerticalGroup(
            poslinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(poslinePanelLayout.createSequentialGroup()
                .addComponent(poslineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(poslineScrollPane, GroupLayout.DEFAULT_SIZE, 92, Short.MAX_VALUE))
        );

        // The line tab is added first, so it is the tab that is shown when the dialog opens.
        tabbedPane.addTab("Line Details", poslinePanel);

        pospayPanel.setPreferredSize(new Dimension(14, 100));

        pospayTable.setModel(new DefaultTableModel(new Object[][] {}, new String[] {}));
        pospayScrollPane.setViewportView(pospayTable);

        GroupLayout pospayPanelLayout = new GroupLayout(pospayPanel);
        pospayPanel.setLayout(pospayPanelLayout);
        // Unlike the other two panels, the payment panel lists its scroll pane before its toolbar
        // in the horizontal group. The vertical group still puts the toolbar on top.
        pospayPanelLayout.setHorizontalGroup(
            pospayPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(pospayScrollPane, GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE)
            .addComponent(pospayEpbTableToolBar, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 791, Short.MAX_VALUE)
        );
        pospayPanelLayout.setVerticalGroup(
            pospayPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pospayPanelLayout.createSequentialGroup()
                .addComponent(pospayEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(pospayScrollPane, GroupLayout.DEFAULT_SIZE, 92, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Payment Details", pospayPanel);

        splitPane.setRightComponent(tabbedPane);

        leftLabel.setFont(new Font("SansSerif", Font.BOLD, 13));
        leftLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        leftLabel.setMaximumSize(new Dimension(120, 23));
        leftLabel.setMinimumSize(new Dimension(120, 23));
        leftLabel.setName("masNoLabel");
        leftLabel.setPreferredSize(new Dimension(120, 23));

        reprintButton.setFont(new Font("SansSerif", Font.BOLD, 13));
        reprintButton.setText("Reprint (Enter)");
        reprintButton.setMaximumSize(new Dimension(100, 23));
        reprintButton.setMinimumSize(new Dimension(100, 23));
        reprintButton.setPreferredSize(new Dimension(100, 23));
        reprintButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                reprintButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", Font.BOLD, 13));
        exitButton.setText("Exit (Esc)");
        exitButton.setMaximumSize(new Dimension(100, 23));
        exitButton.setMinimumSize(new Dimension(100, 23));
        exitButton.setPreferredSize(new Dimension(100, 23));
        exitButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        reprintOrderConfirmationButton.setFont(new Font("SansSerif", Font.BOLD, 13));
        reprintOrderConfirmationButton.setText("Order Confirmation(F1)");
        reprintOrderConfirmationButton.setToolTipText("Report Order Confirmation");
        reprintOrderConfirmationButton.setMaximumSize(new Dimension(100, 23));
        reprintOrderConfirmationButton.setMinimumSize(new Dimension(100, 23));
        reprintOrderConfirmationButton.setPreferredSize(new Dimension(100, 23));

        reprintInterTemporalReturnButton.setFont(new Font("SansSerif", Font.BOLD, 13));
        reprintInterTemporalReturnButton.setText("Inter-temporal return");
        reprintInterTemporalReturnButton.setToolTipText("Report Inter-temporal return");
        reprintInterTemporalReturnButton.setMaximumSize(new Dimension(100, 23));
        reprintInterTemporalReturnButton.setMinimumSize(new Dimension(100, 23));
        reprintInterTemporalReturnButton.setPreferredSize(new Dimension(100, 23));
        reprintInterTemporalReturnButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                reprintInterTemporalReturnButtonActionPerformed(evt);
            }
        });

        rightLabel.setFont(new Font("SansSerif", Font.BOLD, 13));
        rightLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        rightLabel.setMaximumSize(new Dimension(120, 23));
        rightLabel.setMinimumSize(new Dimension(120, 23));
        rightLabel.setName("masNoLabel");
        rightLabel.setPreferredSize(new Dimension(120, 23));

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The button row is framed by leftLabel and rightLabel, which have no text and can grow
        // from 120 pixels. Extra width goes to them, so the buttons stay roughly centred.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
                .addGap(20, 20, 20))
            .addComponent(splitPane, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(leftLabel, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(reprintButton, GroupLayout.PREFERRED_SIZE, 116, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(reprintOrderConfirmationButton, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(reprintInterTemporalReturnButton, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(rightLabel, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
                .addGap(2, 2, 2))
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addComponent(dualLabel1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
        );
        // From top to bottom: the search area at a fixed 110 pixels, the split pane taking all
        // extra height, dualLabel1, the 25-pixel button row and dualLabel2.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 353, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(leftLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(reprintButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(reprintOrderConfirmationButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(reprintInterTemporalReturnButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rightLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel2))
        );

        // mainPanel fills the content pane in both directions, so resizing the dialog resizes
        // mainPanel and, through it, the split pane.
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

        pack();
    }

    private void exitButtonActionPerformed(ActionEvent evt) {
    }

    private void queryButtonActionPerformed(ActionEvent evt) {
        doQueryButtonActionPerformed(evt);
    }

    /**
     * This delegates to doFormWindowClosing. The listener for it is added above.
     */
    private void formWindowClosing(WindowEvent evt) {
        doFormWindowClosing();
    }

    private void reprintButtonActionPerformed(ActionEvent evt) {
    }

    /**
     * This delegates to doReprintInterTemporalReturnButton, which also checks the selection and
     * settings itself.
     */
    private void reprintInterTemporalReturnButtonActionPerformed(ActionEvent evt) {
        doReprintInterTemporalReturnButton();
    }
}
