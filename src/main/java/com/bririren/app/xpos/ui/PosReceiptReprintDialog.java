/*
 * Builds a POS dialog that searches saved sales documents, shows the chosen document's lines and
 * payments, and reprints it. The filter fields feed doQueryButtonActionPerformed, which assembles
 * one POSMAS query and loads the result into posmasTable. Selecting exactly one row there makes
 * refreshPosline and refreshPospay query the POSLINE and POSPAY rows that share that row's DOC_ID.
 * Reprinting goes through doCheckForOK for the selected row, or through doKeyF1 for this
 * terminal's newest document dated from midnight three days back, and both end by resetting the
 * shared POS logic. The three table models share the home values in applicationHomeVariable, which
 * preInit fills before postInit registers them, so the constructor's call order matters.
 */
package com.bririren.app.xpos.ui;

import com.solrolin.app.posvip.internal.PoslineRenderingConvertor;
import com.bririren.app.xpos.util.EpbPosCommonUtility;
import com.bririren.app.xpos.util.EpbPosCustomizeUtl;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Posmas;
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
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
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

import org.jdesktop.swingx.JXDatePicker;
import com.solrolin.app.posn.ui.PosDialog;

/**
 * A dialog that also acts as an EpbApplication, so the framework can supply home variables and
 * parameters through the overridden interface methods. The Swing fields below are public and are
 * built in initComponents. The query, listener and print logic is wired to them afterwards in
 * postInit.
 */
public class PosReceiptReprintDialog extends PosDialog implements EpbApplication {
    
    /**
     * preInit writes this same code into applicationHomeVariable, and registerParameters then
     * passes it to each table model as APP_CODE. Changing it therefore changes the value every
     * model query receives.
     */
    @Override
    public String getAppCode() {
        return "XPOS";
    }

    /**
     * Copies the caller's values into the dialog's own final applicationHomeVariable instead of
     * replacing the field. The table models, the MINPRICE convertor and the VIP lookup therefore
     * keep referring to one object. This method does not call registerParameters, so the models
     * keep the parameter values they were given in postInit.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Merges the given map into the final parameterMap field, then runs postSetParameters after
     * the copy.
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    /**
     * The dialog itself is the container the framework displays.
     */
    @Override
    public Container getApplicationView() {
        return this;
    }

    /**
     * The dialog hands no output map back; its effect is the printing it triggers.
     */
    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }
    
    /**
     * Creates new form PosReceiptReprintDialog
     */
    public PosReceiptReprintDialog() {
        super("Reprint Select");
        // preInit must run first, because postInit builds the MINPRICE convertor and registers
        // parameters from applicationHomeVariable, which preInit fills. initComponents must run
        // before postInit, because postInit works on the tables and buttons that initComponents
        // creates.
        preInit(null);
        initComponents();
        // Overrides the DISPOSE_ON_CLOSE set inside initComponents, because this later call wins.
        // Closing the window therefore only fires windowClosing, which routes to
        // doFormWindowClosing for cleanup. Disposal is left to explicit calls such as the one in
        // doKeyF1.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setLocationRelativeTo(null);
        // Runs last, after layout and centring. It casts the table models, registers convertors
        // and listeners, and sets initial filter values on components created by initComponents.
        postInit();
    }

    /**
     * Fills the shared home variable either from the given source or, when that is null, from the
     * global POS setting and the shared session objects. The constructor passes null, so in this
     * class the org, location, charset and user come from the running POS. The app code is set
     * from getAppCode in both cases.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            this.applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
            this.applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            // Copies field by field into this dialog's own instance, so later reassignments on the
            // caller's object do not reach it.
            this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
            this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
            this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
            this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());    
        }
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
    }
    
    /**
     * Sets up the three result tables and the dialog's behaviour in a fixed order. First it
     * installs an EpbTableModel on each table and attaches formatters by column name. Then it
     * wires triggers, listeners and the VIP lookup, registers the home parameters, applies UI
     * properties and sets the default filters. One try covers every step, so a failure skips all
     * the steps after it; the error is logged and shown.
     */
    private void postInit() {
        try {
            // One instance of each format kind is created and shared across all three tables.
            // Columns are bound by name, so these names must match the column names or aliases
            // selected in the three queries, for example DOC_DATE or the STKATTR1_NAME alias.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            FormattingRenderingConvertor lineTotalTaxFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);
            // Wraps the unit-price formatter and is tied to applicationHomeVariable and the
            // MINPRICE key. It is registered only on poslineTable's MIN_PRICE column.
            ConcealedRenderingConvertor minPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "MINPRICE", unitPriceFormattingRenderingConvertor);
            
            // Must run before the casts that follow. Each getModel() result is cast to
            // EpbTableModel, and the plain DefaultTableModel set in initComponents would fail that
            // cast, so this call has to put an EpbTableModel on posmasTable first.
            EpbTableModel.intrudeTableWithOfflineDataModel(posmasTable);
            // The toolbar is bound to the new model, so its actions work on the same rows the
            // table shows. TRANS_TYPE and STATUS_FLG values are displayed through system constants
            // looked up under POSMAS.
            posmasEpbTableToolBar.registerEpbTableModel((EpbTableModel)posmasTable.getModel());
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("TRANS_TYPE", new SystemConstantRenderingConvertor("POSMAS", "TRANS_TYPE"));
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("POSMAS", "STATUS_FLG"));
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("REF_DOC_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("CLOSE_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("MAS_NO", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("LUMPSUM_DISC", amountFormattingRenderingConvertor);
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("TOTAL_DEPOSIT", amountFormattingRenderingConvertor);
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("RECEIVABLE", amountFormattingRenderingConvertor);
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("RECEIVE", amountFormattingRenderingConvertor);
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("CHANGE", amountFormattingRenderingConvertor);
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("PAY_MONEY", amountFormattingRenderingConvertor);
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("BEFORE_DISC", amountFormattingRenderingConvertor);
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("TOTAL_DISC", amountFormattingRenderingConvertor);
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("TOTAL_NET", amountFormattingRenderingConvertor);
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("TOTAL_TAX", amountFormattingRenderingConvertor);
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("GRANT_TOTAL", amountFormattingRenderingConvertor);
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("GRANT_TOTAL_DEPOSIT", amountFormattingRenderingConvertor);
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("TOTAL_PTS", amountFormattingRenderingConvertor);
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("CUM_PTS", amountFormattingRenderingConvertor);
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("LINE_COUNT", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("PAY_COUNT", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("VIP_DISC", amountFormattingRenderingConvertor);
            ((EpbTableModel)posmasTable.getModel()).registerRenderingConvertor("VIP_POINT_COEF", amountFormattingRenderingConvertor);
            
            // Same pattern for the line table. LINE_TYPE constants are looked up under SOLINE
            // rather than POSLINE. The *_NAME columns, which refreshPosline selects as aliases of
            // the raw id columns, all go through poslineRenderingConvertor, the same instance that
            // doFormWindowClosing closes.
            EpbTableModel.intrudeTableWithOfflineDataModel(poslineTable);
            poslineEpbTableToolBar.registerEpbTableModel((EpbTableModel)poslineTable.getModel());
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("TRANS_TYPE", new SystemConstantRenderingConvertor("POSLINE", "TRANS_TYPE"));
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SOLINE", "LINE_TYPE"));
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("DISC_TYPE", new SystemConstantRenderingConvertor("POSLINE", "DISC_TYPE"));
            
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("UOM_ID_NAME", poslineRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("STKATTR1_NAME", poslineRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("STKATTR2_NAME", poslineRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("STKATTR3_NAME", poslineRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("STKATTR4_NAME", poslineRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("STKATTR5_NAME", poslineRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("ORG_NAME", poslineRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("LOC_NAME", poslineRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("STORE_NAME", poslineRenderingConvertor);
            
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("ACC_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("STK_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);            
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("DEPOSIT", amountFormattingRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("RTN_QTY", quantityFormattingRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("ORI_LIST_PRICE", unitPriceFormattingRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("ORI_DISC_NUM", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("ORI_NET_PRICE", unitPriceFormattingRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("CAM_PRICE", unitPriceFormattingRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("MIN_PRICE", unitPriceFormattingRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("VIP_DISC", amountFormattingRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("LINE_TOTAL", lineTotalFormattingRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("LINE_TOTAL_AFTDISC", lineTotalFormattingRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("LINE_TAX", lineTotalTaxFormattingRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("LINE_TOTAL_NET", lineTotalFormattingRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("PTS", amountFormattingRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);            
            ((EpbTableModel)poslineTable.getModel()).registerRenderingConvertor("MIN_PRICE", minPriceConcealedRenderingConvertor);            

            // The payment table gets date, key, amount and rate formatters and no system-constant
            // columns.
            EpbTableModel.intrudeTableWithOfflineDataModel(pospayTable);
            pospayEpbTableToolBar.registerEpbTableModel((EpbTableModel)pospayTable.getModel());
            ((EpbTableModel)pospayTable.getModel()).registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel)pospayTable.getModel()).registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel)pospayTable.getModel()).registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel)pospayTable.getModel()).registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel)pospayTable.getModel()).registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel)pospayTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel)pospayTable.getModel()).registerRenderingConvertor("MAS_NO", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel)pospayTable.getModel()).registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel)pospayTable.getModel()).registerRenderingConvertor("PAY_MONEY", amountFormattingRenderingConvertor);
            ((EpbTableModel)pospayTable.getModel()).registerRenderingConvertor("PAY_RECEIVE", amountFormattingRenderingConvertor);
            ((EpbTableModel)pospayTable.getModel()).registerRenderingConvertor("PAY_CHANGE", amountFormattingRenderingConvertor);
            ((EpbTableModel)pospayTable.getModel()).registerRenderingConvertor("PAY_CURR_MONEY", amountFormattingRenderingConvertor);
            ((EpbTableModel)pospayTable.getModel()).registerRenderingConvertor("PAY_CURR_RATE", currencyRateFormattingRenderingConvertor);

            // These steps need the models installed above. setupLovPara in particular replaces the
            // listener that initComponents put on vipIdLovButton.
            setupTriggers();
            setupListeners();
            setupLovPara();

            // Each model receives the same five home values. They are read from
            // applicationHomeVariable at this moment, which is why preInit must already have run.
            registerParameters((EpbTableModel)posmasTable.getModel());
            registerParameters((EpbTableModel)poslineTable.getModel());
            registerParameters((EpbTableModel)pospayTable.getModel());

            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            
            // Default search: documents dated from today with no upper bound. The document
            // listener in setupListeners clears these dates once a document id is typed.
            dateFromDatePicker.setDate(new Date());
            // POS No starts as this terminal's number, so the default search lists only its
            // documents. The operator can overwrite this field, but the query's SHOP_ID condition
            // always comes from the POS setting, not from a field.
            posNoTextField.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.posNo);
        } catch (Throwable throwable) {
            // Errors are logged with their stack trace and shown in a message rather than
            // rethrown, so the constructor still returns a dialog even if setup failed part way.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Binds the base class's OK, exit and F1 triggers to the footer buttons. doCheckForOK and
     * doKeyF1 further down are this class's overrides.
     */
    private void setupTriggers() {
        super.setupTriggersForOkButton(reprintButton);
        super.setupTriggersForExitButton(exitButton);
        super.setupTriggersForF1(reprintLastOneButton);
        // Adds the base class's key listener to the focusable components. It runs after
        // initComponents, so all filter fields, tables and buttons exist by then.
        super.addKeyListenerForAllFocusableComponent();
    }

    private void postSetParameters() {
    }
    
    /**
     * Registers the session values under CHARSET, ORG_ID, LOC_ID, APP_CODE and USER_ID on one
     * model; postInit calls it once per table. A failure is reported but not rethrown, so postInit
     * goes on to the next table.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Wires three behaviours. A settled selection on posmasTable reloads both detail tables. A
     * double-click on posmasTable records that row's model index. An edit in either document id
     * field resets the date filters.
     */
    private void setupListeners() {
        try {
            // Listens on the selection model, so keyboard navigation reloads the details just as a
            // mouse selection does.
            posmasTable.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {

                public void valueChanged(javax.swing.event.ListSelectionEvent e) {
                    try {
                        // Skips the intermediate events fired while a selection is still changing,
                        // such as during a drag across rows, so the detail queries run once the
                        // selection settles.
                        if (e.getValueIsAdjusting()) {
                            return;
                        }
                        ((EpbTableModel)poslineTable.getModel()).cleanUp();
                        ((EpbTableModel)pospayTable.getModel()).cleanUp();
                        
                        // Both detail models were cleared just above. If the new selection is
                        // empty or has several rows, both refresh methods return early and the
                        // tabs stay empty instead of showing the previous document's lines and
                        // payments.
                        refreshPosline();
                        refreshPospay();
                        
                        // Moves focus to the reprint button after each settled selection.
                        reprintButton.requestFocusInWindow();
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
            // All three mouse callbacks funnel into action, which ignores everything except a
            // plain double-click on the single selected row.
            posmasTable.addMouseListener(new MouseAdapter() {

                @Override
                public void mouseClicked(MouseEvent e) {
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

                // Returns early unless four conditions hold: the event is not a popup trigger, its
                // click count is exactly two, exactly one row is selected, and the pointer is over
                // that row. For example, a double-click on row 3 while rows 3 and 4 are both
                // selected stops at the length check.
                private void action(MouseEvent mouseEvent) {
                    try {
                        if (mouseEvent.isPopupTrigger()) {
                            return;
                        } else if (mouseEvent.getClickCount() != 2) {
                            return;
                        } else if (posmasTable.getSelectedRows() == null) {
                            return;
                        } else if (posmasTable.getSelectedRows().length != 1) {
                            return;
                        } else {
                            // Catches a double-click that lands away from the selected row, for
                            // example in the empty space below the last row, where rowAtPoint
                            // returns -1.
                            if (!(posmasTable.rowAtPoint(mouseEvent.getPoint()) == posmasTable.getSelectedRow())) {
                                return;
                            }
                        }
                        int viewIndex = posmasTable.getSelectedRows()[0];
                        // Selection indices are view indices, and converting them maps through any
                        // sorter to the model row. With a sort that shows model row 7 first, view
                        // index 0 converts to 7.
                        int modelIndex = posmasTable.convertRowIndexToModel(viewIndex);
                        // Both indices are bounds-checked before use; an out-of-range value ends
                        // the handler without any effect.
                        if (viewIndex < 0 || viewIndex >= posmasTable.getRowCount()) {
                            return;
                        }
                        if (modelIndex < 0 || modelIndex >= posmasTable.getModel().getRowCount()) {
                            return;
                        }
                        // A repeated double-click on the row already recorded returns here, so
                        // lastModelIndex changes only when a different model row is
                        // double-clicked.
                        if (modelIndex == lastModelIndex) {
                            return;
                        }
                        lastModelIndex = modelIndex;
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
                // Per-listener state that starts at -1, which no valid model row matches, so the
                // first qualifying double-click on any row is recorded.
                private int lastModelIndex = -1;
            });
            // One listener is shared by both document id fields, so an edit in either one
            // re-evaluates the date filters from the current text of both.
            DocumentListener documentListener = new DocumentListener() {
                public void insertUpdate(DocumentEvent e) {
                    action();
                }

                public void removeUpdate(DocumentEvent e) {
                    action();
                }

                public void changedUpdate(DocumentEvent e) {
                    action();
                }

                private void action() {
                    // Runs when at least one document id field is empty: it sets Date From to
                    // today and clears Date To.
                    if (docIdTextField.getText() == null || docIdTextField.getText().length() == 0
                            || docId2TextField.getText() == null || docId2TextField.getText().length() == 0) {
                        dateFromDatePicker.setDate(new Date());
                        dateToDatePicker.setDate(null);
                    }
                    // Runs when at least one field has text, after the step above, so its clearing
                    // wins. Traced: both fields empty gives today and no end date. One filled and
                    // one empty passes both tests and ends with both dates cleared. Both filled
                    // clears both dates. Dates come back only when both fields are empty, so a
                    // document id search is never limited to today.
                    if ((docIdTextField.getText() != null && docIdTextField.getText().length() != 0)
                            || (docId2TextField.getText() != null && docId2TextField.getText().length() != 0)) {
                        dateFromDatePicker.setDate(null);
                        dateToDatePicker.setDate(null);
                    }
                }
            };
            // The listener is attached to the documents, so setText calls from code fire it as
            // well as typing does.
            docIdTextField.getDocument().addDocumentListener(documentListener);
            docId2TextField.getDocument().addDocumentListener(documentListener);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Must run after initComponents. It reads the first action listener on vipIdLovButton, which
     * is the one initComponents added, and getActionListeners()[0] would throw if none were
     * registered. That listener is swapped for one that opens the VIP selection, seeded with the
     * field's current text.
     */
    private void setupLovPara() {
        //vip_id LOV搜索框
        ActionListener vipIdLovButtonActionListener = vipIdLovButton.getActionListeners()[0];
        // Removing the generated listener leaves the VIP lookup as the only listener this class
        // registers on the button, so one click runs one lookup.
        vipIdLovButton.removeActionListener(vipIdLovButtonActionListener);
        vipIdLovButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Passes the home variable and the current text. A null or empty result leaves the
                // field's existing text unchanged.
                String vipId = EpbPosCommonUtility.getSelectVip(applicationHomeVariable, vipIdTextField.getText());
                if(vipId != null && !"".equals(vipId)) {
                    vipIdTextField.setText(vipId);
                }
            }
        });
    }
    private static final String EMPTY = "";

    /**
     * Loads the payments of the document selected in posmasTable into pospayTable, linked by that
     * row's DOC_ID. The selection listener clears pospayTable before calling this.
     */
    private void refreshPospay() {
        try {
            // With zero or several selected rows there is no single document to link, so the
            // method returns without querying.
            if (posmasTable.getSelectedRows() == null || posmasTable.getSelectedRows().length != 1) {
                return;
            }
            int viewIndex = posmasTable.getSelectedRows()[0];
            int modelIndex = posmasTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> columnToValueMapping = ((EpbTableModel)posmasTable.getModel()).getColumnToValueMapping(modelIndex);
            // DOC_ID is read from the model row after the index conversion. A null DOC_ID makes
            // toString throw, and the catch below reports it.
            String linkDocId = columnToValueMapping.get("DOC_ID").toString();

            // Columns, operators and values are parallel arrays; here they hold the single
            // condition DOC_ID = linkDocId. The selected names are the ones that the payment
            // formatters registered in postInit look up by name, such as PAY_MONEY and
            // PAY_CURR_RATE.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("POSPAY",
                    new String[]{
                "LINE_NO", "PM_ID", "NAME", "PAY_RECEIVE", "PAY_CHANGE",
                "PAY_MONEY", "PAY_CURR_ID", "PAY_CURR_MONEY", "PAY_CURR_RATE",
                "PAY_REF", "CREATE_USER_ID", "CREATE_DATE", "LASTUPDATE_USER_ID",
                "LASTUPDATE", "TIME_STAMP", "MAS_REC_KEY", "REC_KEY", "ROUND_AMT", "SUB_PM_ID"
            },
                    new String[]{"DOC_ID"},
                    new String[]{"="},
                    new Object[]{linkDocId},
                    null,
                    null,
                    new String[]{"LINE_NO"},
                    new boolean[]{true});
            System.out.println("POSPAY sql:" + sql);
            ((EpbTableModel)pospayTable.getModel()).query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same flow as refreshPospay, but for POSLINE rows into poslineTable.
     */
    private void refreshPosline() {
        try {
            if (posmasTable.getSelectedRows() == null || posmasTable.getSelectedRows().length != 1) {
                return;
            }
            int viewIndex = posmasTable.getSelectedRows()[0];
            int modelIndex = posmasTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> columnToValueMapping = ((EpbTableModel)posmasTable.getModel()).getColumnToValueMapping(modelIndex);
            String linkDocId = columnToValueMapping.get("DOC_ID").toString();
            // Several columns are selected twice, once raw and once under an alias: STKATTR1 and
            // STKATTR1 AS STKATTR1_NAME, UOM_ID AS UOM_ID_NAME, ORG_ID AS ORG_NAME. The aliases
            // are the names bound to poslineRenderingConvertor in postInit, so the raw id stays
            // visible while the alias column goes through that convertor. Renaming an alias here
            // means the convertor is no longer registered for it.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("POSLINE",
                    new String[]{
                "LINE_NO", "TRANS_TYPE", "PLU_ID", "STK_ID", "NAME",
                "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5",
                "STK_QTY", "LIST_PRICE", "NET_PRICE", "LINE_TOTAL",
                "LINE_TOTAL_AFTDISC", "LINE_TOTAL_NET",
                "DISC_NUM", "LINE_TAX", "REF_NO", "SRN_ID", "SRC_DOC_ID",
                "CREATE_USER_ID", "CREATE_DATE", "LASTUPDATE_USER_ID",
                "LASTUPDATE", "TIME_STAMP", "LINE_TYPE",
                "STKATTR1 AS STKATTR1_NAME", "STKATTR2 AS STKATTR2_NAME", "STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME",
                "STKATTR1_ID", "STKATTR2_ID", "STKATTR3_ID", "STKATTR4_ID", "STKATTR5_ID", "DEPOSIT",
                "ORG_ID", "LOC_ID", "REF4", "UOM_ID", "UOM_ID AS UOM_ID_NAME", "MODEL", "ORG_ID AS ORG_NAME", "LOC_ID AS LOC_NAME",
                "STORE_ID AS STORE_NAME", "TAX_FLG", "TAX_ID", "TAX_RATE", "RTN_QTY", "MC_ID", "SUB_MC_ID","SUB_MC_REMARK", "REF1", "REF2", "REF3",
                "MAS_REC_KEY", "REC_KEY", "TRACE_REC_KEY", "VIP_ID", "VIP_DISC", "APPROVE_EMP_ID","ORI_LIST_PRICE","ORI_DISC_CHR","ORI_DISC_NUM",
                    "ORI_NET_PRICE"
            },
                    new String[]{"DOC_ID"},
                    new String[]{"="},
                    new Object[]{linkDocId},
                    null,
                    null,
                    new String[]{"LINE_NO"},
                    new boolean[]{true});
            System.out.println("POSLINE sql:" + sql);
            ((EpbTableModel)poslineTable.getModel()).query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Runs the header search. It clears all three tables, builds one POSMAS query from the filter
     * fields and loads the result into posmasTable. The detail tabs stay empty until a row is
     * selected and the selection listener reloads them.
     */
    private void doQueryButtonActionPerformed(ActionEvent evt) {
        try {
            ((EpbTableModel)posmasTable.getModel()).cleanUp();
            ((EpbTableModel)poslineTable.getModel()).cleanUp();
            ((EpbTableModel)pospayTable.getModel()).cleanUp();
            // The upper date bound is made exclusive by moving it forward one day, so the whole
            // chosen day is included.
            Date toDate = dateToDatePicker.getDate();
            Date nextDayOfToDate = null;
            if (toDate != null) {
                Calendar calendar = Calendar.getInstance();   // this would default to now
                calendar.setTime(toDate);
                // Worked case: if Date To holds day D at midnight, it becomes D plus one day at
                // midnight, and the later condition DOC_DATE < that value admits any time on day
                // D. Calendar rolls over month and year ends, so the last day of a month moves to
                // the first day of the next.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                nextDayOfToDate = calendar.getTime();
            }

            // Columns, operators and values are three parallel arrays of nine entries, matched by
            // position. The two MAS_NO and two DOC_ID entries take their operators from the four
            // combo boxes. DOC_DATE gets >= Date From and < the day after Date To, VIP_ID uses
            // LIKE, and POS_NO and SHOP_ID use =. Blank Mas No and Doc ID text gives null values,
            // and so does an empty Date To. Adding a filter means adding one entry at the same
            // position in all three arrays.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("POSMAS",
                    new String[]{
                "MAS_NO", "DOC_ID", "DOC_DATE", "TRANS_TYPE", "REF_NO",
                "VIP_ID", "NAME", "TAX_REF_NO", "GRANT_TOTAL",
                "TOTAL_NET", "TOTAL_TAX", "TOTAL_DISC", "TOTAL_PTS", "TOTAL_DEPOSIT", "CUM_PTS",
                "ORG_ID", "LOC_ID", "CREATE_USER_ID", "CREATE_DATE",
                "LASTUPDATE_USER_ID", "LASTUPDATE", "TIME_STAMP", "REMARK",
                "GRANT_TOTAL_DEPOSIT", "STATUS_FLG", "REF_DOC_ID", "REF_DOC_DATE",
                "BEFORE_DISC", "CHANGE", "CURR_ID", "CURR_RATE", "EMP_ID1", "EMP_ID2", "LUMPSUM_DISC", "RECEIVABLE",
                "PAY_MONEY", "PAY_VOUCHER", "RECEIVE", "POS_NO", "TAX_FLG", "TAX_ID", "TAX_RATE", "TRACE_REC_KEY",
                "CARD_NO", "CLASS_ID", "CHRISTIAN_NAME", "REC_KEY", "RETURN_ID", "VIP_DISC", "VIP_POINT_COEF", "ROUND_AMT",
                "QR_CODE", "QR_RANDOM", "EINV_TYPE", "EINV_CODE1", "EINV_CODE2", "EINV_CODE3", "TAX_DOC_BARCODE", "TAX_YEAR", "TAX_PERIOD", "MAS_NO_CHR", "TAX_INV_NO", "ZONE_ID", "QR_CODE1", "QR_CODE2"
            },
                    new String[]{
                "MAS_NO", "MAS_NO", "DOC_ID", "DOC_ID", "DOC_DATE",
                "DOC_DATE", "VIP_ID", "POS_NO", "SHOP_ID"
            },
                    new String[]{
                (String)masNoComboBox.getSelectedItem().toString(),
                (String)masNo2ComboBox.getSelectedItem().toString(),
                (String)docIdComboBox.getSelectedItem().toString(),
                        (String)docId2ComboBox.getSelectedItem().toString(),
                        ">=",
                        "<",
                        "LIKE",
                        "=",
                        "="
            },
                    new Object[]{
                (masNoTextField.getText().trim().equals("") ? null : new BigDecimal(masNoTextField.getText().trim())),
                (masNo2TextField.getText().trim().equals("") ? null : new BigDecimal(masNo2TextField.getText().trim())),
                (docIdTextField.getText().trim().equals("") ? null : ("LIKE".equals((String)docIdComboBox.getSelectedItem().toString())) ? "%" + docIdTextField.getText() + "%" : docIdTextField.getText() ),
                (docId2TextField.getText().trim().equals("") ? null : docId2TextField.getText()),
                dateFromDatePicker.getDate(),
                dateToDatePicker.getDate() == null ? null : nextDayOfToDate,
                        vipIdTextField.getText(),
                        posNoTextField.getText(),
                        EpbPosGlobal.epbPoslogic.epbPosSetting.shopId
            },
                    null,
                    null,
                    new String[]{"DOC_ID"},
                    new boolean[]{false});
            ((EpbTableModel)posmasTable.getModel()).query(sql);
            
        } catch (Throwable throwable) {
            // A non-numeric Mas No such as 12A makes new BigDecimal throw NumberFormatException,
            // which lands here; the tables were cleared first, so no rows are shown after the
            // error. When LIKE is chosen on the first Doc ID row, text A12 is sent as %A12%, while
            // the second Doc ID field is sent exactly as typed.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Prints the document in the first selected posmasTable row by its DOC_ID and REC_KEY, then
     * runs the follow-up report for the same DOC_ID. Every path returns false, including a
     * successful print. The finally block resets the shared POS logic whatever happens.
     */
    @Override
    public boolean doCheckForOK() {
        try {
            // With no selection there is nothing to print; the finally block still runs on this
            // early return.
            if (posmasTable.getSelectedRowCount() == 0) {
                return false;
            }
            // When several rows are selected, only the first one in view order is printed.
            int viewIndex = posmasTable.getSelectedRows()[0];
            int modelIndex = posmasTable.convertRowIndexToModel(viewIndex);
            if (viewIndex < 0 || viewIndex >= posmasTable.getRowCount()) {
                return false;
            }
            if (modelIndex < 0 || modelIndex >= posmasTable.getModel().getRowCount()) {
                return false;
            }
            // Values come from the model row. DOC_ID is cast to String and REC_KEY to BigDecimal,
            // so a column holding any other type throws ClassCastException and ends in the catch
            // without printing.
            Map<String, Object> columnToValueMapping = ((EpbTableModel)posmasTable.getModel()).getColumnToValueMapping(modelIndex);
            EpbPosLogicEx.printOrder((String)columnToValueMapping.get("DOC_ID"),
                    (BigDecimal)columnToValueMapping.get("REC_KEY"));
            // Runs only if printOrder returned normally; when printOrder throws, this report step
            // is skipped.
            EpbPosCustomizeUtl.printReportAftGenerate((String)columnToValueMapping.get("DOC_ID"));
            return false;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        } finally {
            // Runs after every outcome, including the early returns. It re-initialises the global
            // POS logic and then restores the posmas defaults, so the shared POS state is reset
            // whether or not anything printed.
            EpbPosGlobal.epbPoslogic.EpbPosLogicInit();
            EpbPosLogicEx.defValueToPosmas();
        }

    }
    
    /**
     * Reprints this terminal's newest local POSMAS document without using the table selection,
     * then disposes the dialog. Unlike doCheckForOK, it does not call printReportAftGenerate.
     */
    @Override
    public void doKeyF1() {
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            
            // Setting AM together with the 12-hour HOUR field to 0 gives midnight; minutes and
            // seconds are then cleared.
            cal.set(Calendar.AM_PM, Calendar.AM); //Set to AM
            cal.set(Calendar.HOUR, 0); //Set the hours back to 0
            cal.set(Calendar.MINUTE, 0); //Set minutes back to 0
            cal.set(Calendar.SECOND, 0); //Set seconds back to 0
            
            // Worked case: run on day N at 14:30, the calendar becomes day N at 00:00 and then day
            // N minus 3 at 00:00. Documents dated on the three previous days or today therefore
            // qualify.
            cal.add(Calendar.DATE, -3);  
            Date createDate = cal.getTime();  
            
            // Queries local persistence for this terminal's POS number and DOC_DATE range, newest
            // CREATE_DATE first, so element 0 is the most recently created document in that
            // window. Only DOC_ID and REC_KEY are selected, and those are the two values
            // printOrder takes.
            List<Object> posmasList = LocalPersistence.
                getResultList(Posmas.class,
                "SELECT DOC_ID, REC_KEY FROM POSMAS WHERE POS_NO = ? AND DOC_DATE >= ? ORDER BY CREATE_DATE DESC",
                new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.posNo, createDate});
            
            // With no result there is nothing to print and the dialog stays open; the finally
            // block still resets the POS logic.
            if(posmasList == null || posmasList.isEmpty()) {
                return;
            }         

            EpbPosLogicEx.printOrder(((Posmas)posmasList.get(0)).getDocId(), ((Posmas)posmasList.get(0)).getRecKey());
            // dispose runs only after printOrder returns. If printOrder throws, dispose is skipped
            // and the dialog stays open after the error is shown.
            this.dispose();

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
           // Same reset as in doCheckForOK, run on every outcome.
           EpbPosGlobal.epbPoslogic.EpbPosLogicInit();
           EpbPosLogicEx.defValueToPosmas();
        }
    }

    /**
     * Cleanup on window close: releases poslineRenderingConvertor and clears all three table
     * models. It is reached through formWindowClosing from the window listener added in
     * initComponents.
     */
    private void doFormWindowClosing() {
        try {
            // Closed first; if it throws, the catch reports the error and the three model cleanups
            // below are skipped.
            poslineRenderingConvertor.close();
            ((EpbTableModel)posmasTable.getModel()).cleanUp();
            ((EpbTableModel)poslineTable.getModel()).cleanUp();
            ((EpbTableModel)pospayTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * The single shared instance. preInit fills it, overWriteApplicationHomeVariable updates it in
     * place, and registerParameters, the MINPRICE convertor and the VIP lookup read it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Receives the entries that setParameters copies in.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * Created with the dialog so postInit can register it on poslineTable's *_NAME columns;
     * doFormWindowClosing closes it.
     */
    private final PoslineRenderingConvertor poslineRenderingConvertor = new PoslineRenderingConvertor();
    /**
     * Public Swing fields, created and laid out in initComponents; postInit and the handlers use
     * them directly.
     */
    public JXDatePicker dateFromDatePicker;
    public JLabel dateFromLabel;
    public JXDatePicker dateToDatePicker;
    public JLabel dateToLabel;
    public JComboBox docId2ComboBox;
    public JLabel docId2Label;
    public JTextField docId2TextField;
    public JComboBox docIdComboBox;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JButton exitButton;
    public JLabel leftLabel;
    public JPanel lowerPanel;
    public JPanel mainPanel;
    public JComboBox masNo2ComboBox;
    public JLabel masNo2Label;
    public JTextField masNo2TextField;
    public JComboBox masNoComboBox;
    public JLabel masNoLabel;
    public JTextField masNoTextField;
    public JLabel posNoLabel;
    public JTextField posNoTextField;
    public EpbTableToolBar poslineEpbTableToolBar;
    public JPanel poslinePanel;
    public JScrollPane poslineScrollPane;
    public JTable poslineTable;
    public EpbTableToolBar posmasEpbTableToolBar;
    public JScrollPane posmasScrollPane;
    public JTable posmasTable;
    public EpbTableToolBar pospayEpbTableToolBar;
    public JPanel pospayPanel;
    public JScrollPane pospayScrollPane;
    public JTable pospayTable;
    public JButton queryButton;
    public JButton reprintButton;
    public JButton reprintLastOneButton;
    public JLabel rightLabel;
    public JScrollPane scrollPane;
    public JSplitPane splitPane;
    public JTabbedPane tabbedPane;
    public JPanel upperPanel;
    public JLabel vipIdLabel;
    public JButton vipIdLovButton;
    public JTextField vipIdTextField;
    
    /**
     * Returns the shared instance itself, so callers that change it change what this dialog's
     * later reads see.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }
    
    /**
     * Builds the layout: a scrollable filter panel on top, then a vertical split with posmasTable
     * above and a tabbed pane of line and payment tables below, then a footer row with the
     * reprint, exit and print-last buttons. Only Swing setup happens here; the tables keep empty
     * DefaultTableModels until postInit installs EpbTableModels.
     */
    private void initComponents() {
        mainPanel = new JPanel();
        scrollPane = new JScrollPane();
        upperPanel = new JPanel();
        masNoLabel = new JLabel();
        masNo2Label = new JLabel();
        masNoComboBox = new JComboBox<String>();
        masNo2ComboBox = new JComboBox<String>();
        masNoTextField = new JTextField();
        masNo2TextField = new JTextField();
        queryButton = new JButton();
        dateFromDatePicker = new JXDatePicker();
        dateToDatePicker = new JXDatePicker();
        dateFromLabel = new JLabel();
        dateToLabel = new JLabel();
        vipIdLabel = new JLabel();
        vipIdTextField = new JTextField();
        posNoLabel = new JLabel();
        posNoTextField = new JTextField();
        docIdLabel = new JLabel();
        docIdComboBox = new JComboBox<String>();
        docIdTextField = new JTextField();
        docId2Label = new JLabel();
        docId2ComboBox = new JComboBox<String>();
        docId2TextField = new JTextField();
        vipIdLovButton = new JButton();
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
        reprintLastOneButton = new JButton();
        dualLabel2 = new JLabel();
        rightLabel = new JLabel();

        // The constructor replaces this with DO_NOTHING_ON_CLOSE after this method returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Routes window closing to formWindowClosing and from there to doFormWindowClosing. Swing
        // fires windowClosing on a close request whatever the default close operation is.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                PosReceiptReprintDialog.this.formWindowClosing(evt);
            }
        });

        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        scrollPane.setPreferredSize(new java.awt.Dimension(790, 113));

        upperPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        upperPanel.setName("upperPanel"); // NOI18N
        upperPanel.setPreferredSize(new java.awt.Dimension(784, 85));

        masNoLabel.setFont(new java.awt.Font("SansSerif", 1, 13));
        masNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        masNoLabel.setText("Mas No:");
        masNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        masNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        masNoLabel.setName("masNoLabel"); // NOI18N
        masNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        masNo2Label.setFont(new java.awt.Font("SansSerif", 1, 13));
        masNo2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        masNo2Label.setText("Mas No:");
        masNo2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        masNo2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        masNo2Label.setName("masNo2Label"); // NOI18N
        masNo2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        // doQueryButtonActionPerformed reads these operator lists through getSelectedItem. The
        // first entry is selected by default, so the first Mas No row starts at = and the second
        // at <=. Choosing >= on the first row with 100 and entering 120 on the second gives a
        // range from 100 to 120.
        masNoComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{"=", ">=", "<="}));
        masNoComboBox.setName("masNoComboBox"); // NOI18N

        masNo2ComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{"<=", "=", ">="}));
        masNo2ComboBox.setName("masNo2ComboBox"); // NOI18N

        masNoTextField.setFont(new java.awt.Font("SansSerif", 0, 13));
        masNoTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        masNoTextField.setName("masNoTextField"); // NOI18N
        masNoTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        masNo2TextField.setFont(new java.awt.Font("SansSerif", 0, 13));
        masNo2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        masNo2TextField.setName("masNo2TextField"); // NOI18N
        masNo2TextField.setPreferredSize(new java.awt.Dimension(6, 23));

        queryButton.setFont(new java.awt.Font("Arial", 1, 12));
        queryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/query.gif"))); // NOI18N
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new java.awt.Dimension(23, 23));
        queryButton.setMinimumSize(new java.awt.Dimension(23, 23));
        queryButton.setName("queryButton"); // NOI18N
        queryButton.setPreferredSize(new java.awt.Dimension(23, 23));
        queryButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                PosReceiptReprintDialog.this.queryButtonActionPerformed(evt);
            }
        });

        dateFromDatePicker.setFont(new java.awt.Font("Tahoma", 0, 13));
        dateFromDatePicker.setName("dateFromDatePicker"); //$NON-NLS-1$

        dateToDatePicker.setFont(new java.awt.Font("Tahoma", 0, 13));
        dateToDatePicker.setName("dateToDatePicker"); //$NON-NLS-1$

        dateFromLabel.setFont(new java.awt.Font("SansSerif", 1, 13));
        dateFromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateFromLabel.setText("Date From:");
        dateFromLabel.setName("dateFromLabel"); //$NON-NLS-1$

        dateToLabel.setFont(new java.awt.Font("SansSerif", 1, 13));
        dateToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateToLabel.setText("Date To:");
        dateToLabel.setName("dateToLabel"); //$NON-NLS-1$

        vipIdLabel.setFont(new java.awt.Font("SansSerif", 1, 13));
        vipIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vipIdLabel.setText("Vip Id:");
        vipIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        vipIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        vipIdLabel.setName("docId2Label"); // NOI18N
        vipIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        vipIdTextField.setFont(new java.awt.Font("SansSerif", 0, 13));
        vipIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        vipIdTextField.setName("docId2TextField"); // NOI18N
        vipIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        posNoLabel.setFont(new java.awt.Font("SansSerif", 1, 13));
        posNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        posNoLabel.setText("POS No:");
        posNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        posNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        posNoLabel.setName("docId2Label"); // NOI18N
        posNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        posNoTextField.setFont(new java.awt.Font("SansSerif", 0, 13));
        posNoTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        posNoTextField.setName("docId2TextField"); // NOI18N
        posNoTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 13));
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Doc ID:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("masNo2Label"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Only this Doc ID combo offers LIKE, and doQueryButtonActionPerformed wraps this field's
        // text in % signs when LIKE is chosen. Index 1 makes = the default.
        docIdComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "<=", "=", ">=", "LIKE" }));
        docIdComboBox.setSelectedIndex(1);
        docIdComboBox.setName("masNo2ComboBox"); // NOI18N

        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 13));
        docIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        docIdTextField.setName("masNo2TextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        docId2Label.setFont(new java.awt.Font("SansSerif", 1, 13));
        docId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docId2Label.setText("Doc ID:");
        docId2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        docId2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        docId2Label.setName("masNo2Label"); // NOI18N
        docId2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        // The second Doc ID row starts at <=, so choosing >= on the first row lets the two rows
        // bound a range.
        docId2ComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{"<=", "=", ">="}));
        docId2ComboBox.setName("masNo2ComboBox"); // NOI18N

        docId2TextField.setFont(new java.awt.Font("SansSerif", 0, 13));
        docId2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        docId2TextField.setName("masNo2TextField"); // NOI18N
        docId2TextField.setPreferredSize(new java.awt.Dimension(6, 23));

        vipIdLovButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        vipIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/zoom.png"))); // NOI18N
        vipIdLovButton.setToolTipText("");
        vipIdLovButton.setMaximumSize(new java.awt.Dimension(100, 23));
        vipIdLovButton.setMinimumSize(new java.awt.Dimension(100, 23));
        vipIdLovButton.setPreferredSize(new java.awt.Dimension(100, 23));
        // setupLovPara later removes this listener as the button's first one and installs the VIP
        // lookup in its place.
        vipIdLovButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                PosReceiptReprintDialog.this.vipIdLovButtonActionPerformed(evt);
            }
        });

        // Horizontally there are two blocks. The first holds the labels, operator combos and text
        // fields for Mas No and Doc ID, followed by the query button. The second holds the labels
        // and fields for the dates, POS No and VIP Id, followed by the lookup button.
        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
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
                    .addComponent(docId2TextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(docIdTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(masNo2TextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(masNoTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(posNoLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(vipIdTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(posNoTextField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(dateToDatePicker, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(dateFromDatePicker, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(vipIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2))
        );
        // Vertically there are four rows: Mas No with the query button and Date From, the second
        // Mas No with Date To, Doc ID with POS No, and the second Doc ID with VIP Id and the
        // lookup button.
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(masNoLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masNoComboBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masNoTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(masNo2Label, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masNo2ComboBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masNo2TextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdComboBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(posNoLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(posNoTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(vipIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipIdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docId2TextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docId2ComboBox, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docId2Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5))
        );

        // The filter panel sits in a scroll pane whose vertical bar is turned off above, so only
        // horizontal scrolling can appear when the dialog is narrow.
        scrollPane.setViewportView(upperPanel);

        splitPane.setBorder(null);
        splitPane.setDividerLocation(200);
        splitPane.setDividerSize(4);
        // In a vertical split, setLeftComponent puts lowerPanel with posmasTable on top and
        // setRightComponent puts the tabbed details below. The divider starts 200 pixels down.
        splitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        lowerPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        lowerPanel.setName("lowerPanel"); // NOI18N

        posmasTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        posmasScrollPane.setViewportView(posmasTable);

        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(posmasEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 786, Short.MAX_VALUE)
            .addComponent(posmasScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 786, Short.MAX_VALUE)
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(posmasEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(posmasScrollPane, GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE))
        );

        splitPane.setLeftComponent(lowerPanel);

        tabbedPane.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        poslinePanel.setPreferredSize(new java.awt.Dimension(14, 100));

        poslineTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        poslineScrollPane.setViewportView(poslineTable);

        GroupLayout poslinePanelLayout = new GroupLayout(poslinePanel);
        poslinePanel.setLayout(poslinePanelLayout);
        poslinePanelLayout.setHorizontalGroup(
            poslinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(poslineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 781, Short.MAX_VALUE)
            .addComponent(poslineScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 781, Short.MAX_VALUE)
        );
        poslinePanelLayout.setVerticalGroup(
            poslinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(poslinePanelLayout.createSequentialGroup()
                .addComponent(poslineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(poslineScrollPane, GroupLayout.DEFAULT_SIZE, 91, Short.MAX_VALUE))
        );

        // Lines come first and payments second. The selection listener refills both tabs together
        // on each settled selection.
        tabbedPane.addTab("Line Details", poslinePanel);

        pospayPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        pospayTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        pospayScrollPane.setViewportView(pospayTable);

        GroupLayout pospayPanelLayout = new GroupLayout(pospayPanel);
        pospayPanel.setLayout(pospayPanelLayout);
        pospayPanelLayout.setHorizontalGroup(
            pospayPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(pospayScrollPane, GroupLayout.DEFAULT_SIZE, 781, Short.MAX_VALUE)
            .addComponent(pospayEpbTableToolBar, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 781, Short.MAX_VALUE)
        );
        pospayPanelLayout.setVerticalGroup(
            pospayPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pospayPanelLayout.createSequentialGroup()
                .addComponent(pospayEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(pospayScrollPane, GroupLayout.DEFAULT_SIZE, 91, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Payment Details", pospayPanel);

        splitPane.setRightComponent(tabbedPane);

        leftLabel.setFont(new java.awt.Font("SansSerif", 1, 13));
        leftLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        leftLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        leftLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        leftLabel.setName("masNoLabel"); // NOI18N
        leftLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        reprintButton.setFont(new java.awt.Font("SansSerif", 1, 13));
        reprintButton.setText("Reprint (Enter)");
        reprintButton.setMaximumSize(new java.awt.Dimension(100, 23));
        reprintButton.setMinimumSize(new java.awt.Dimension(100, 23));
        reprintButton.setPreferredSize(new java.awt.Dimension(100, 23));
        reprintButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                PosReceiptReprintDialog.this.reprintButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new java.awt.Font("SansSerif", 1, 13));
        exitButton.setText("Exit (Esc)");
        exitButton.setMaximumSize(new java.awt.Dimension(100, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(100, 23));
        exitButton.setPreferredSize(new java.awt.Dimension(100, 23));
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                PosReceiptReprintDialog.this.exitButtonActionPerformed(evt);
            }
        });

        // No action listener is added here; setupTriggers binds this button to the base class's F1
        // trigger.
        reprintLastOneButton.setFont(new java.awt.Font("SansSerif", 1, 13));
        reprintLastOneButton.setText("Print Last One");
        reprintLastOneButton.setToolTipText("Print Last One");
        reprintLastOneButton.setMaximumSize(new java.awt.Dimension(100, 23));
        reprintLastOneButton.setMinimumSize(new java.awt.Dimension(100, 23));
        reprintLastOneButton.setPreferredSize(new java.awt.Dimension(100, 23));

        rightLabel.setFont(new java.awt.Font("SansSerif", 1, 13));
        rightLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        rightLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        rightLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        rightLabel.setName("masNoLabel"); // NOI18N
        rightLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The footer buttons sit between leftLabel and rightLabel, which stretch to take the spare
        // width, so the buttons stay in the middle of the row.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(20, 20, 20))
            .addComponent(splitPane, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(leftLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(reprintButton, GroupLayout.PREFERRED_SIZE, 116, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(reprintLastOneButton, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rightLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2))
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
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
                    .addComponent(reprintLastOneButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rightLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel2))
        );

        // The main panel fills the content pane in both directions. pack then sizes the dialog
        // from the preferred sizes set above, before the constructor centres it.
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

    private void exitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
    }//GEN-LAST:event_exitButtonActionPerformed

    /**
     * Forwards the query button's action to doQueryButtonActionPerformed.
     */
    private void queryButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_queryButtonActionPerformed
        doQueryButtonActionPerformed(evt);
    }//GEN-LAST:event_queryButtonActionPerformed

    /**
     * Called from the window listener added in initComponents; the cleanup itself is in
     * doFormWindowClosing.
     */
    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doFormWindowClosing();
    }//GEN-LAST:event_formWindowClosing

    private void reprintButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_reprintButtonActionPerformed
    }//GEN-LAST:event_reprintButtonActionPerformed

    private void vipIdLovButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_vipIdLovButtonActionPerformed
    }//GEN-LAST:event_vipIdLovButtonActionPerformed
}
