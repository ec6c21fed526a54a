/*
 * Runs a Swing internal frame for one Mposmas header document with two detail tables, lines
 * (MPOSLINE) and payments (MPOSPAY), whose header widgets are bound to a single Mposmas bean
 * through one beans-binding group. The constructor runs preInit, initComponents and postInit in
 * that order, and a later setParameters call makes the header module create, view or edit a
 * record. The OnlineDocumentHeaderModule and its two OnlineCascadingModule instances call back
 * into the doFactual... and doColumnUpdated... methods, which look up stock, price, tax and name
 * data and write whole rows back. Setting strings read once at start-up steer pricing, editing and
 * validation for the frame's life.
 */
package com.solrolin.app.mposn.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.mposn.internal.MposlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.OutputTaxComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;
import com.bririren.pst.entity.Mposline;
import com.bririren.pst.entity.Mposmas;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbsct.ui.FlagSystemConstantComboBox;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import java.sql.ResultSetMetaData;
import java.util.Date;
import java.util.Vector;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Vipcard;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPlusaleutl;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.PosVipClass;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
import java.util.Calendar;
import javax.swing.JComponent;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbtls.maths.Calculator;
import java.math.RoundingMode;
import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

/**
 * Implements the EpbApplication contract: the host reads the code from getAppCode, may replace the
 * home context through overWriteApplicationHomeVariable, passes launch values through
 * setParameters and shows getApplicationView, which returns the frame itself. Everything else is
 * private. It is reached from the constructor chain, from binding triggers attached in
 * setupTriggers, from data-model listeners attached in setupListeners, from input verifiers, or
 * from the anonymous module subclasses built in setupModules. getOutputs is not implemented and
 * throws, so this application returns no outputs to its caller.
 */
public class MPOSN extends JInternalFrame implements EpbApplication {

    /**
     * Holds the org, location, charset, user and app code that queries, LOVs, editors, convertors
     * and modules in this frame use. The field is final, so preInit and
     * overWriteApplicationHomeVariable copy values into this one instance, and the modules and
     * editors built in postInit keep this same reference. rollStateMachine later replaces its
     * location id with the loaded record's location, which changes what later lookups that read it
     * see, such as the default store for a stock item and the selling price in bringUpPrice.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /**
     * Acts as a whitelist of launch parameters: preInit seeds REC_KEY, REC_KEY_LIST and EDITABLE
     * with null, and setParameters copies in only keys that already exist here. postSetParameters
     * then reads the three keys, treating a null REC_KEY as no record, a null REC_KEY_LIST as an
     * empty list and a null EDITABLE as read-only.
     */
    private final Map<String, Object> parameterMap = new HashMap<>();
    /**
     * One convertor instance serves every display-name column of the line table: store, UOM and
     * the five attribute names. It is created with the frame and closed in cleanUp when the header
     * module exits the UI, so closing it affects every column registered with it.
     */
    private final MposlineRenderingConvertor mposlineRenderingConvertor = new MposlineRenderingConvertor();
    /**
     * Created in setupModules, so it is still null while initComponents, setupTriggers and
     * customizeUI run; vipIdSetEnableRelatedInfomation checks for null for that reason.
     * postSetParameters, calculateAmtTotals and the frame-closing handler use it without a check
     * and depend on setupModules having completed before they are reached.
     */
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    public JTextArea address1TextArea;
    public JTextField address2TextField;
    public JTextField address3TextField;
    public JTextField address4TextField;
    public JXDatePicker birthDateDatePicker;
    public GeneralLovButton cardNoLovButton;
    public JTextField cardNoTextField;
    public JTextField christainNameTextField;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    public GeneralLovButton classIdLovButton;
    /**
     * Created in initComponents and bound to the navigation toolbar's
     * specifiedComponentAvailability; postInit registers with it every header widget that the
     * document module should switch between editable and read-only. A widget left off that list
     * keeps whatever editable state initComponents or other code in this class gives it.
     */
    private BooleanBean componentEditable;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public CurrencyComboBox currIdComboBox;
    public JXDatePicker docDateDatePicker;
    public JTextField emailAddrTextField;
    public GeneralLovButton empId1LovButton;
    public JTextField empId1TextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField faxTextField;
    public GeneralSystemConstantComboBox genderComboBox;
    public JButton getIdButton;
    public JTable mposlineTable;
    public JSplitPane mposmasSplitPane;
    public JTable mpospayTable;
    public JTextField nameTextField;
    public JTextField phoneTextField;
    public JTextField postalcodeTextField;
    public GeneralLovButton posvipnameLovButton;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JTextField refNoTextField;
    public JTextArea remarkTextArea;
    public GeneralLovButton self2IdLovButton;
    public JTextField self2IdTextField;
    public GeneralLovButton shopIdLovButton;
    public JTextField shopIdTextField;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public JCheckBox taxFlgCheckBox;
    public OutputTaxComboBox taxIdComboBox;
    public GeneralSystemConstantComboBox transTypeComboBox;
    public JXDatePicker validDateDatePicker;
    public JTextField vipIdTextField;
    public JTextField vipPhone1TextField;
    public JTextField vipPhone2TextField;
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;
    /**
     * Collects every binding created in initComponents, which binds them all at its end.
     * setupTriggers later finds each widget's binding in this group to attach listeners, and
     * turnOffUiTriggers and turnOnUiTriggers take the group to pause and resume those listeners
     * around handler writes.
     */
    private BindingGroup bindingGroup;

    /**
     * Returns the code that preInit stores as the home app code. Message lookups, app settings
     * read with the home context (PRICEEDIT, VIPCARD) and the APP_CODE parameter registered on
     * both table models all use that stored value.
     */
    @Override
    public String getAppCode() {
        return "MPOSN";
    }

    /**
     * Copies the caller's values into the existing final instance instead of replacing it, so the
     * modules, editors and convertors that were given this reference in initComponents and
     * postInit keep working with the same object and see the copied values on their next read.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Only keys that preInit placed in parameterMap are accepted; anything else is dropped
     * silently. For example {REC_KEY=7, MODE=X} stores REC_KEY=7 and ignores MODE. Keys absent
     * from the argument keep their earlier value, including a value left by a previous call, and
     * postSetParameters runs after every call, even when nothing was copied.
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        for (String key : parameterMap.keySet()) {
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        postSetParameters();
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    /**
     * Runs before initComponents so that the context already holds its values when the widgets and
     * convertors that take applicationHomeVariable are built, such as the status-flag
     * SystemConstantConverter. With no argument the context is built from EpbSharedObjects and
     * this app's code; with one, its content is copied and the home app code is forced to this
     * app's code, so settings and messages resolve for this frame whichever app passed the
     * context.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
            // These null entries are what setParameters checks with containsKey; a key that is not
            // seeded here cannot be set from outside, because no other code in this class adds
            // keys to parameterMap.
            parameterMap.put("REC_KEY", null);
            parameterMap.put("REC_KEY_LIST", null);
            parameterMap.put("EDITABLE", null);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Wires the built widgets to the home context and the framework in a fixed order: LOV
     * settings, editable registry, table models and renderers, then triggers, settings
     * (customizeUI), modules, editors, verifiers, listeners and phone-check settings. The table
     * models must be replaced before setupModules, setupEditors and setupListeners cast them to
     * EpbTableModel, and customizeUI must run before setupModules because the module's
     * rollStateMachine override reads docdateSysSetting.
     */
    private void postInit() {
        try {
            // Set up general LOV components and others
            this.posvipnameLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.posvipnameLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.posvipnameLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.cityIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.cityIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.cityIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.classIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.classIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.classIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.countryIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.countryIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.countryIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.empId1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.empId1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.empId1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.shopIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.shopIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.shopIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.stateIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.stateIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.stateIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.zoneIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.zoneIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.zoneIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.cardNoLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.cardNoLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.cardNoLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            self2IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            self2IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            self2IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.cardNoLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.cardNoLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.cardNoLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // The gender combo gets only the charset here; its table and column, POS_VIP_MAS and
            // GENDER, were set in initComponents.
            this.genderComboBox.setCharset(applicationHomeVariable.getHomeCharset());
            // Register editable components

            componentEditable.addComponent(address1TextArea);
            // Membership in this registry is what matters, not the order. Widgets that are not
            // registered, such as docIdTextField, classIdTextField, classIdLovButton,
            // expireDateDatePicker, taxRateTextField, currRateTextField and statusFlgTextField,
            // keep the editable state set in initComponents or by other code, whatever the
            // document state.
            componentEditable.addComponent(address2TextField);
            componentEditable.addComponent(address3TextField);
            componentEditable.addComponent(address4TextField);
            componentEditable.addComponent(cardNoTextField);
            componentEditable.addComponent(christainNameTextField);
            componentEditable.addComponent(cityIdLovButton);
            componentEditable.addComponent(cityIdTextField);
            componentEditable.addComponent(countryIdLovButton);
            componentEditable.addComponent(countryIdTextField);
            componentEditable.addComponent(birthDateDatePicker);
            componentEditable.addComponent(emailAddrTextField);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(empId1LovButton);
            componentEditable.addComponent(empId1TextField);
            componentEditable.addComponent(faxTextField);
            componentEditable.addComponent(genderComboBox);
            componentEditable.addComponent(nameTextField);
            componentEditable.addComponent(posvipnameLovButton);
            componentEditable.addComponent(phoneTextField);
            componentEditable.addComponent(postalcodeTextField);
            componentEditable.addComponent(taxIdComboBox);
            componentEditable.addComponent(taxFlgCheckBox);
            componentEditable.addComponent(currIdComboBox);

            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(shopIdLovButton);
            componentEditable.addComponent(shopIdTextField);
            componentEditable.addComponent(stateIdLovButton);
            componentEditable.addComponent(stateIdTextField);
            componentEditable.addComponent(refNoTextField);
            componentEditable.addComponent(vipPhone1TextField);
            componentEditable.addComponent(vipPhone2TextField);
            componentEditable.addComponent(zoneIdLovButton);
            componentEditable.addComponent(zoneIdTextField);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(cardNoLovButton);
            componentEditable.addComponent(self2IdLovButton);
            componentEditable.addComponent(self2IdTextField);
            // vipIdTextField, validDateDatePicker and getIdButton are also set by
            // vipIdSetEnableRelatedInfomation, which the rollStateMachine override calls after
            // super.rollStateMachine, so its settings for these three are applied last on each
            // state change.
            componentEditable.addComponent(vipIdTextField);
            componentEditable.addComponent(validDateDatePicker);
            componentEditable.addComponent(transTypeComboBox);
            // The Get Id button is registered like a field, so it follows the same editable switch
            // as the header fields, and vipIdSetEnableRelatedInfomation then enables or disables
            // it per VIP id.
            componentEditable.addComponent(getIdButton);
            // Set up renderers
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            // Formatter instances are created once and shared by columns of both tables; the
            // formatter type chosen for each column decides how it is displayed: line number,
            // quantity, unit price, line total, line tax, amount or currency rate.
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            FormattingRenderingConvertor lineTotalTaxFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);

            // Set up table model for "mposlineTable" component
            EpbTableModel.intrudeTableWithOfflineDataModel(mposlineTable);
            // The EpbTableModel installed by intrudeTableWithOfflineDataModel replaces the empty
            // DefaultTableModel set in initComponents; this cast, setupModules, setupEditors and
            // every row method depend on that replacement having happened first.
            EpbTableModel epbTableModel = (EpbTableModel) mposlineTable.getModel();
            // Registers the five home context values under fixed parameter names on the line
            // model; the same five are registered on the payment model below.
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            // LINE_TYPE codes are rendered through the KITITEM/LINE_TYPE system constant, the same
            // pair that the LINE_TYPE editor uses in setupEditors, so the displayed text and the
            // editor's choices come from one source.
            epbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("KITITEM", "LINE_TYPE"));
            // These columns hold either a code, such as the query aliases STORE_ID AS STORE_NAME
            // and the STORE_ID update in doColumnUpdated, or a looked-up name, such as getUomName
            // and the getStkattrNName methods; every one of them is rendered through the same
            // MposlineRenderingConvertor instance.
            epbTableModel.registerRenderingConvertor("STORE_NAME", mposlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR1_NAME", mposlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR2_NAME", mposlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR3_NAME", mposlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR4_NAME", mposlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR5_NAME", mposlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_ID_NAME", mposlineRenderingConvertor);

            // Key and sequence columns use the line-number format; DISC_NUM is registered with the
            // same formatter.
            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            // Quantity, prices and totals use their own formatters; LINE_TOTAL_NET shares the
            // line-total formatter and LINE_TAX has the tax one. The stored values are rounded
            // separately, in getLineTotals, from the UNITPRICEROUND, LINETOTALROUND and
            // LINETAXROUND settings.
            epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_TOTAL", lineTotalFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_TAX", lineTotalTaxFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_TOTAL_NET", lineTotalFormattingRenderingConvertor);
            // Set up table model for "mpospayTable" component
            EpbTableModel.intrudeTableWithOfflineDataModel(mpospayTable);
            // The payment table gets the same treatment as the line table: its DefaultTableModel
            // is replaced, the home parameters are registered, amounts are formatted as amounts
            // and PAY_CURR_RATE as a currency rate.
            EpbTableModel mpospayEpbTableModel = (EpbTableModel) mpospayTable.getModel();
            mpospayEpbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            mpospayEpbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            mpospayEpbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            mpospayEpbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            mpospayEpbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());

            mpospayEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            mpospayEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            mpospayEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            mpospayEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            mpospayEpbTableModel.registerRenderingConvertor("PAY_MONEY", amountFormattingRenderingConvertor);
            mpospayEpbTableModel.registerRenderingConvertor("PAY_CURR_MONEY", amountFormattingRenderingConvertor);
            mpospayEpbTableModel.registerRenderingConvertor("PAY_CURR_RATE", currencyRateFormattingRenderingConvertor);
            mpospayEpbTableModel.registerRenderingConvertor("PAY_RECEIVE", amountFormattingRenderingConvertor);
            mpospayEpbTableModel.registerRenderingConvertor("PAY_CHANGE", amountFormattingRenderingConvertor);
            mpospayEpbTableModel.registerRenderingConvertor("ROUND_AMT", amountFormattingRenderingConvertor);
            // Miscellaneous component properties settings
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // The title is set from the home context here, and rollStateMachine sets it again
            // whenever a loaded record carries its own location. Script generation receives the
            // binding group built in initComponents, which already holds every header binding.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // Triggers are attached before setupModules creates the header module, so a trigger
            // fired in that window must cope with onlineDocumentHeaderModule being null. The
            // bindings they attach to are already bound, because initComponents ended with
            // bindingGroup.bind().
            setupTriggers();
            // Set up modules
            customizeUI();
            // setupModules comes after customizeUI because the module callbacks and row methods
            // read plupriceSetId, priceEditSetting and docdateSysSetting, which customizeUI fills.
            // setupEditors comes after it and registers editors on the same table models the
            // modules already hold.
            setupModules();
            setupEditors();
            setupInputVerifiers();
            // The listeners recompute the totals shown under each table; they are added after the
            // modules exist, and calculateAmtTotals uses the header module without a null check.
            setupListeners();
            // setHpCheckSetting runs after the phone verifier is installed; that order works
            // because the verifier reads hpcontSetting and hpchklength only at the moment it
            // verifies, not when it is created.
            setHpCheckSetting();
            // Per-user UI properties are applied once every component exists and the modules are
            // wired, and the split pane is customised last.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbApplicationUtility.customizeSplitPane(mposmasSplitPane);
        } catch (Throwable throwable) {
            // An exception thrown directly in postInit skips every later step. Most of the called
            // setup methods catch their own failures, so one of them failing does not stop the
            // rest; setupInputVerifiers has no try block, so an exception there skips
            // setupListeners, setHpCheckSetting and the UI properties.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    /**
     * Turns the three launch parameters into a header-module action. Example: REC_KEY=100,
     * EDITABLE=true and no list gives the key list [100] and checkAndSynch("100"); on success the
     * record opens for editing, or for viewing when EDITABLE is absent or false, and if synch
     * fails a message is shown and a new document starts. With REC_KEY null the list becomes
     * [null] and doNew runs.
     */
    private void postSetParameters() {
        try {
            // The values are cast directly, so a REC_KEY that is not a BigDecimal, an EDITABLE
            // that is not a Boolean or a REC_KEY_LIST that is not a list throws here and ends in
            // the catch below, with no action taken on the module.
            BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            boolean editable = parameterMap.get("EDITABLE") == null ? false : (Boolean) parameterMap.get("EDITABLE");
            // A supplied list is used as given; when it is empty, the same list object receives
            // recKey, so the caller's list is modified. A null REC_KEY_LIST gets a fresh list.
            List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            // The key list is handed to the module before doNew, doEdit or doView is chosen, so
            // the module has the whole list even when REC_KEY itself is null.
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
            } else {
                // checkAndSynch receives the key as text; its boolean result alone decides between
                // opening the record and starting a new document.
                boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                if (!synched) {
                    // The message is looked up by id MSG_ID_6 for this app and class name, with
                    // "Synch failed" passed as the default text.
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), MPOSN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                } else {
                    if (editable) {
                        onlineDocumentHeaderModule.doEdit();
                    } else {
                        onlineDocumentHeaderModule.doView();
                    }
                }
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    /**
     * PARAMETER_REC_KEY and PARAMETER_EDITABLE equal the keys seeded in preInit, and
     * PARAMETER_REC_KEY_LIST is built from the first as "REC_KEY_LIST", so callers can use these
     * names with setParameters while this class itself writes the literals.
     */
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = PARAMETER_REC_KEY + "_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    /**
     * The MSG_ID_ constants hold English texts. The message lookups in this class pass the ids as
     * string literals and repeat the text as the default argument, so editing a constant here
     * changes neither the id nor the default text used there.
     */
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_6 = "Synch failed";
    public static final String MSG_ID_7 = "Already exists vip_phone:";
    public static final String MSG_ID_8 = "Number of Phone must be:";
    public static final String MSG_ID_9 = "StkId is null, please fill in this field.";
    public static final String MSG_ID_10 = "Stkattr1 is null, please fill in this field.";
    public static final String MSG_ID_11 = "Stkattr2 is null, please fill in this field.";
    
    public static final String MSG_ID_12 = "Valid date can not be later than today.";
    public static final String MSG_ID_13 = "Document date can not be later than today.";

    /**
     * These three fields start at "N" and are replaced in customizeUI, where a null setting also
     * becomes "N", so readers only compare against "Y" and never see null. plupriceSetId decides
     * whether attribute changes reprice a line and which getMcSellingPrice overload bringUpPrice
     * uses; priceEditSetting decides whether the price columns are editable; docdateSysSetting
     * decides whether the document date of a document with a document id is locked while editing.
     */
    private String plupriceSetId = "N";
    private String priceEditSetting = "N";
    private String docdateSysSetting = "N";
    /**
     * Both cascading modules are built in setupModules and handed to the header module, which
     * drives their queries, new rows and cell updates through the callbacks defined there.
     */
    private OnlineCascadingModule mpospayOnlineCascadingModule;
    private OnlineCascadingModule mposlineOnlineCascadingModule;
    /**
     * Both menu modules receive the header module in setupModules, so their menu items act on the
     * document it holds.
     */
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    public JTextField classIdTextField;
    /**
     * The single Mposmas bean every header widget is bound to. The header module receives the same
     * instance; getCurrencyRate and getTaxRate read its docDate, and rollStateMachine reads its
     * locId.
     */
    private Mposmas componentBindingSource;
    public JTextField currRateTextField;
    public JTextField docIdTextField;
    public JXDatePicker expireDateDatePicker;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar mposlineEpbTableToolBar;
    public EpbTableToolBar mpospayEpbTableToolBar;
    public JTextField taxRateTextField;

    /**
     * Shows the document menu items and the navigation buttons, hides transfer and the voucher
     * items, then reads the settings that steer the rest of the frame. Settings owned by another
     * app are read through a copy of the home context with a different app code, so the shared
     * context keeps this app's code.
     */
    private void customizeUI() {
        try {
            this.functionMenu.postMenuItem.setVisible(true);
            this.functionMenu.undoPostMenuItem.setVisible(true);
            this.functionMenu.cancelMenuItem.setVisible(true);
            this.functionMenu.undoCancelMenuItem.setVisible(true);
            this.functionMenu.purgeMenuItem.setVisible(true);
            this.functionMenu.resequenceMenuItem.setVisible(true);
            this.headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            this.headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            this.headerRecordNavigationToolBar.getTransferButton().setVisible(false);
            this.headerRecordNavigationToolBar.getCartButton().setVisible(true);
            this.generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
            this.generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            this.generalFunctionMenu.separator2.setVisible(false);
            // This part is for system setting - include plu price setting.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            // PLUPRICE is read as an STKMAS setting from a fresh context filled from the home one,
            // so changing the copy's app code does not touch applicationHomeVariable.
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
            plupriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PLUPRICE");
            plupriceSetId = plupriceSetId == null ? "N" : plupriceSetId;
            // VIPID需要根据相关的设置来设置手工编辑
            ApplicationHomeVariable modified2ApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modified2ApplicationHomeVariable);
            modified2ApplicationHomeVariable.setHomeAppCode("POSVIP");
            String autoCodeSetId = EpbCommonQueryUtility.getAppSetting(modified2ApplicationHomeVariable, "AUTOCODE");
            if ("Y".equals(autoCodeSetId == null ? "N" : autoCodeSetId)) {
                vipIdTextField.setEditable(false);
                vipIdTextField.setEnabled(false);
            }
            // Unlike the settings around it, PRICEEDIT is read with this app's own home context;
            // doGetFactualEditableColumnsForMposline reads the result for every row.
            priceEditSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "PRICEEDIT"); // 价格修改许可
            priceEditSetting = priceEditSetting == null ? "N" : priceEditSetting;
            // get DOCDATE system setting
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            // DOCDATE is read as a global setting rather than an app setting; only the
            // rollStateMachine override reads the stored value.
            docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;
        } catch (Throwable t) {
            // On failure, fields already assigned keep their new values and the rest keep "N", and
            // postInit carries on with the next step.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Connects the UI components and the components that depend on them.
     */
    private void setupModules() {
        // Each anonymous subclass overrides the module's hooks and forwards them to private
        // methods of this frame, so query SQL, new-row defaults, editable columns and per-cell
        // reactions live in this class rather than in the module.
        try {
            // The line module also overrides validationPassed, which routes cell checks for
            // STK_ID, STKATTR1 and STKATTR2 through doValidationPassed; it is given the line
            // model, its toolbar, the home context and "MPOSLINE".
            mposlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) mposlineTable.getModel(), mposlineEpbTableToolBar, applicationHomeVariable, "MPOSLINE") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    MPOSN.this.doFactualQueryForMposline(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return MPOSN.this.doGetFactualNewColumnToValueMappingForMposline(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return MPOSN.this.doGetFactualEditableColumnsForMposline(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    MPOSN.this.doColumnUpdatedForMposline(row, columnName, value, currentColumnToValueMapping);
                }

                public boolean validationPassed(String column, Map<String, Object> currentColumnToValueMapping) {
                    return MPOSN.this.doValidationPassed(column, currentColumnToValueMapping);
                }
            };
            // The payment module overrides the same hooks except validationPassed, so payment
            // cells are checked by whatever the module class itself does.
            mpospayOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) mpospayTable.getModel(), mpospayEpbTableToolBar, applicationHomeVariable, "MPOSPAY") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    MPOSN.this.doFactualQueryForMpospay(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return MPOSN.this.doGetFactualNewColumnToValueMappingForMpospay(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return MPOSN.this.doGetFactualEditableColumnsForMpospay(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    MPOSN.this.doColumnUpdatedForMpospay(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // The header module receives both detail modules, the bound bean, the editable
            // registry, the binding group and the home context, so one module coordinates header
            // and detail tables.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar,
                    new OnlineCascadingModule[]{mposlineOnlineCascadingModule, mpospayOnlineCascadingModule},
                    componentBindingSource,
                    componentEditable,
                    bindingGroup,
                    applicationHomeVariable) {
                public Object getFactualNewEntityInstance() {
                    return MPOSN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                public boolean verifierCheck() { // override to modify the original checking behavior
                    boolean checkHeaderPassed = super.verifierCheck(); // the original behavior will be invoked first
                    if (checkHeaderPassed == false) { // and then test the result returned on if it is satisfactory
                        return false; // exit only if the header part is not passed
                    }
                    boolean checkItemsPass = MPOSN.this.checkItemsPassed(); // if so, the run checkItemsPassed() and then
                    return checkItemsPass; // return the result
                }

                // Closing runs cleanUp before dispose, so the line renderer and the line model are
                // released while the frame still exists.
                public void exitUI() {
                    MPOSN.this.cleanUp();
                    MPOSN.this.dispose();
                }

                public Class getFactualDocumentLineItemEntityClass() {
                    return Mposline.class;
                }

                // Builds Mposline beans from the line table's current metadata and data vector, so
                // the list reflects the rows as they are in the table at the moment of the call,
                // including rows added or changed on screen.
                public List getFactualDocumentLineItemEntityInstanceList() {
                    EpbTableModel epbTableModel = (EpbTableModel) mposlineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Mposline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                @Override
                public void rollStateMachine(State state) {
                    super.rollStateMachine(state);
                    if (docdateSysSetting.equals("Y") && OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                        String docId = docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            docDateDatePicker.setEditable(false);
                        }
                    }
                    if (componentBindingSource.getLocId() != null && !"".equals(componentBindingSource.getLocId())) { // 如果querymas带出来的不为空
                        applicationHomeVariable.setHomeLocId(componentBindingSource.getLocId()); // 就要把当前的locId设为查询出来的那个Loc
                        // The title is rebuilt because it is derived from the home context, whose
                        // location just changed.
                        EpbApplicationUtility.setApplicationTitle(MPOSN.this, applicationHomeVariable);
                    }
                    // Runs on every transition, so the Get Id button, the VIP id field and the
                    // valid date follow the new state; an id that has no VIP record is editable
                    // only while EDITING.
                    vipIdSetEnableRelatedInfomation();
                }
            };
            // Both menu modules wrap the same header module, so their menu items act on the
            // document it currently holds.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Registers cell editors by column name: LOV text fields for codes, a system-constant combo
     * for LINE_TYPE and flag combos for the payment flags. The editors built with a third argument
     * are given the name of a sibling column in the row, STK_ID for attributes 1 and 2 and
     * STKATTRn_ID for attributes 3 to 5, matching the keys the getStkattrNName methods use to look
     * names up.
     */
    private void setupEditors() {
        try {
            EpbTableModel lineEpbTableModel = (EpbTableModel) mposlineTable.getModel();
            lineEpbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("KITITEM", "LINE_TYPE", applicationHomeVariable));
            // PLU_ID uses the PLUMASALL list through a PLU-specific LOV field; the chosen value
            // reaches doColumnUpdated, which resolves it with EpPlusaleutl.
            lineEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASALL", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMAS", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));
            // STORE_ID picks from STOREMASLOC; a change sets STORE_NAME to the same code in
            // doColumnUpdated.
            lineEpbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
            EpbTableModel mpospayEpbTableModel = (EpbTableModel) mpospayTable.getModel();
            // PM_ID and PAY_CURR_ID changes lead to name and rate lookups in
            // doColumnUpdatedForMpospay; PTS_FLG and REF_FLG use flag combos and have no reaction
            // there.
            mpospayEpbTableModel.registerEditorComponent("PM_ID", new GeneralLovTextField("POSPM", applicationHomeVariable));
            mpospayEpbTableModel.registerEditorComponent("PAY_CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));
            mpospayEpbTableModel.registerEditorComponent("PTS_FLG", new FlagSystemConstantComboBox(applicationHomeVariable));
            mpospayEpbTableModel.registerEditorComponent("REF_FLG", new FlagSystemConstantComboBox(applicationHomeVariable));
         } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Releases the line renderer and the line table model; it runs from the header module's exitUI
     * just before dispose.
     */
    private void cleanUp() {
        try {
            mposlineRenderingConvertor.close();
            ((EpbTableModel) mposlineTable.getModel()).cleanUp();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Recomputes the payment totals each time the payment data model reports that a piece of work
     * is done.
     */
    private void setupListeners() {
        try {
            DataModelListener mpospayDataModelListener = new DataModelAdapter() {
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotalsForMpospay();
                }
            };
            ((EpbTableModel) mpospayTable.getModel()).getDataModel().addDataModelListener(mpospayDataModelListener);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Each trigger reacts to a change of a header widget's binding target. Handlers that write
     * other bound widgets pause UI triggers for the group around their own widget and resume them
     * afterwards, so their writes, such as the expire date, are made while those listeners are
     * paused.
     */
    private void setupTriggers() {
        try {
            // Valid date changes recompute the expire date from the new date and the class id
            // shown, or clear it when the date is cleared, then warn if the date lies after the
            // current moment. The warning does not reject the date.
            EpbApplicationUtility.findBinding(validDateDatePicker, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // turnOffUiTriggers returns a map from binding to listeners, and the same map
                    // is handed to turnOnUiTriggers at the end of the handler to resume them.
                    Map<Binding, java.util.List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, validDateDatePicker);


//handle expire date
                    Date validDate = validDateDatePicker.getDate();
                    Date expireDate;
                    if (validDate == null) {
                        expireDate = null;
                    } else {
                        expireDate = getExpireDate(validDateDatePicker.getDate(), classIdTextField.getText());
                    }
                    expireDateDatePicker.setDate(expireDate);
                    checkValidDate();

                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            // Document date changes only warn when the date lies after the current moment; the
            // value entered stays.
            EpbApplicationUtility.findBinding(docDateDatePicker, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, java.util.List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, docDateDatePicker);
                    checkDocDate();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            // Card number changes act only when the text matches an entry of the card LOV's result
            // list; getVipcard may then recompute the expire date.
            EpbApplicationUtility.findBinding(cardNoTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    if (cardNoLovButton.getLov().validateFromResultList(cardNoTextField.getText())) {
                        getVipcard(cardNoTextField.getText());
                    }
                }
            });
            // Class id changes recompute the expire date with the same rule as the valid-date
            // trigger but without the future-date warning. The field itself is not editable, so
            // the class id reaches it from bringUpVipIdInformation or from the bean of a new
            // document.
            EpbApplicationUtility.findBinding(classIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, java.util.List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, classIdTextField);
                    Date validDate = validDateDatePicker.getDate();
                    Date expireDate;
                    if (validDate == null) {
                        expireDate = null;
                    } else {
                        expireDate = getExpireDate(validDateDatePicker.getDate(), classIdTextField.getText());
                    }
                    expireDateDatePicker.setDate(expireDate);
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            // A shop id found in the shop LOV's result list pulls the shop's tax id, tax rate and
            // tax flag into the header.
            EpbApplicationUtility.findBinding(shopIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    if (shopIdLovButton.getLov().validateFromResultList(shopIdTextField.getText())) {
                        bringUpShopInformation();
                    }
                }
            });
            EpbApplicationUtility.findBinding(nameTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    if (posvipnameLovButton.getLov().validateFromResultList(nameTextField.getText())) {
                    }
                }
            });
            // Every VIP id change, whether typed, filled by the VIP name LOV or by the Get Id
            // button, looks the VIP up and copies its stored details into the header when a record
            // exists.
            EpbApplicationUtility.findBinding(vipIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    bringUpVipIdInformation();
                }
            });
            // Selecting a currency refreshes the rate text from getCurrencyRate, which uses the
            // bean's document date; bringUpPrice later reads this text as the pricing rate.
            EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, java.util.List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);
                    currRateTextField.setText(getCurrencyRate().toString());
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            // Selecting a tax id refreshes the tax rate text, which getLineTotals parses for each
            // line's tax.
            EpbApplicationUtility.findBinding(taxIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, java.util.List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, taxIdComboBox);
                    taxRateTextField.setText(getTaxRate().toString());
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            EpbApplicationUtility.findBinding(vipPhone1TextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                }
            });
            EpbApplicationUtility.findBinding(vipPhone2TextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                }
            });

            // 設置數量操作對應的金額信息修改
            EpbTableModel sinvotherEpbTableModel = (EpbTableModel) mposlineTable.getModel();
            DataModel otherDataModel = sinvotherEpbTableModel.getDataModel();
            // Any finished work on the line model recomputes the total amount shown below the line
            // table.
            otherDataModel.addDataModelListener(new DataModelAdapter() {
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateAmtTotals();
                }
            });
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * hpcontSetting and hpchklength hold the POSVIP phone-length rule read by setHpCheckSetting;
     * with "N", or a length of zero or less, checkVipPhoneNumberLth accepts any length.
     */
    private String hpcontSetting = "N";
    private int hpchklength = 0;
    /**
     * Looks the rate up for the selected currency at the bean's document date through the
     * purchase-rate query; a null selection or date is passed on as it is.
     */
    private BigDecimal getCurrencyRate() {
        String homeOrgId = applicationHomeVariable.getHomeOrgId();
        String currId = (String) currIdComboBox.getSelectedItem();
        Date docDate = componentBindingSource.getDocDate();
        return EpbCommonQueryUtility.getPurchaseCurrRate(homeOrgId, currId, docDate);
    }

    /**
     * Looks the tax rate up for the selected tax id at the bean's document date; the result
     * replaces the rate text in the tax trigger.
     */
    private BigDecimal getTaxRate() {
        String homeOrgId = applicationHomeVariable.getHomeOrgId();
        String taxId = (String) taxIdComboBox.getSelectedItem();
        Date docDate = componentBindingSource.getDocDate();
        return EpbCommonQueryUtility.getTaxRate(homeOrgId, taxId, docDate);
    }
    //VIP phone should be unique
    private boolean checkVipPhone(String vipPhone) {
        // Returns true for an empty phone, and for a VIP id that already has a record in the org
        // scope, so an existing VIP is not checked against its own phones. Otherwise any VIP in
        // that scope whose phone 1 or phone 2 equals the value makes it show MSG_ID_7 followed by
        // the number and return false. Example: a new id whose phone X is already someone's phone
        // 2 fails. Any query error also returns false.
        try {
            String vipId = vipIdTextField.getText();
            if (vipPhone == null || vipPhone.equals("")) {
                return true;
            }
            // The org scope is a row with ORG_ID null or empty, REF_ORG_ID equal to the home org,
            // or ORG_ID among the home org's MAS_ORG_ID values; the same scope is used for the
            // phone search below.
            PosVipMas posVipMas = vipId != null && !"".equals(vipId) ? (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE "
                    + "(ORG_ID IS NULL OR ORG_ID = '' OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))"
                    + " "
                    + (vipId != null && !"".equals(vipId) ? "AND VIP_ID = ?" : ""), Arrays.asList(applicationHomeVariable.getHomeOrgId(),
                            applicationHomeVariable.getHomeOrgId(), vipId)) : null;
            if (posVipMas != null) {
                return true;
            }
            // Both phone columns are searched with the same value, so a number already stored as
            // phone 1 or phone 2 counts as taken.
            List<PosVipMas> posVipMases = EpbApplicationUtility.getEntityBeanResultList(PosVipMas.class,
                    "SELECT * FROM POS_VIP_MAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) "
                    + "AND (VIP_PHONE1 = ? OR VIP_PHONE2 = ?)", Arrays.asList(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId(), vipPhone, vipPhone));
            if (posVipMases == null || posVipMases.isEmpty()) {
                return true;
            } else {
                String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_7", "Already exists vip_phone:");
                EpbSimpleMessenger.showSimpleMessage(epMsg + vipPhone);
                return false;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Reads HPCHECKCONT as a POSVIP setting; only when it is "Y" is HPCHECKLTH parsed as a number
     * and truncated to an int, so "11" and "11.9" both give 11. A missing or empty length, or any
     * other HPCHECKCONT value, sets the length to 0, which turns the check off. Errors are
     * swallowed, leaving both fields at their previous values.
     */
    private void setHpCheckSetting() {
        try {
            ApplicationHomeVariable modifiedapplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedapplicationHomeVariable);
            modifiedapplicationHomeVariable.setHomeAppCode("POSVIP");
            hpcontSetting = EpbCommonQueryUtility.getAppSetting(modifiedapplicationHomeVariable, "HPCHECKCONT");
            hpcontSetting = hpcontSetting == null ? "N" : hpcontSetting;
            if (hpcontSetting != null && "Y".equals(hpcontSetting)) {
                String hpCheckLthSetting = EpbCommonQueryUtility.getAppSetting(modifiedapplicationHomeVariable, "HPCHECKLTH");
                if (hpCheckLthSetting != null && !"".equals(hpCheckLthSetting)) {
                    hpchklength = new BigDecimal(hpCheckLthSetting).intValue();
                } else {
                    hpchklength = 0;
                }
            } else {
                hpchklength = 0;
            }
        } catch (Throwable throwable) {
            // Unable to get such system setting, silently ignore and move on.
        }
    }

    /**
     * Accepts empty input and accepts anything while the check is off (length zero or less, or
     * HPCHECKCONT "N"). Otherwise the text length must equal hpchklength exactly: with 11
     * required, a 10-character entry shows MSG_ID_8 followed by 11 and returns false. The length
     * counts every character, so spaces or dashes count too.
     */
    private boolean checkVipPhoneNumberLth(String vipPhone) {
        try {
            if (vipPhone == null || vipPhone.equals("") || hpchklength <= 0 || "N".equals(hpcontSetting)) {
                return true;
            }
            if (vipPhone.length() == hpchklength) {
                return true;
            } else {
                System.out.println(" hpchklenth is = " + hpchklength);
                String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_8", "Number of Phone must be:");
                EpbSimpleMessenger.showSimpleMessage(epMsg + hpchklength);
                return false;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }
    /**
     * Looks the card number up in VIPCARD with no org filter and uses only the first row. When
     * that card has a class id, the expire date is recomputed from the valid date and the class id
     * in the header field; with no valid date the expire date is cleared. Single quotes in the
     * number are doubled before it goes into the SQL text, so O'N is searched as O''N.
     */
    private void getVipcard(String cardNo) {
        try {
            if (cardNo != null && !"".equals(cardNo)) {
                List<Vipcard> vipcards = EpbApplicationUtility.getOnlineEnquiryResultList("SELECT * FROM VIPCARD WHERE CARD_NO = '"
                        + cardNo.replace("'", "''") + "'", Vipcard.class);
                if (vipcards != null && !vipcards.isEmpty()) {
                    Vipcard vipcard = vipcards.get(0);
                    if (vipcard != null && vipcard.getClassId() != null && !"".equals(vipcard.getClassId())) {
                        Date currentDate = validDateDatePicker.getDate();

                        Date expireDate;
                        if (currentDate == null) {
                            expireDate = null;
                        } else {
                            expireDate = getExpireDate(validDateDatePicker.getDate(), classIdTextField.getText());
                        }
                        expireDateDatePicker.setDate(expireDate);
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Decides whether a card number is acceptable for the VIP in the header. Empty passes. If the
     * VIP id has no POS_VIP_MAS record, the card must exist in VIPCARD with type V, status A or F,
     * and an ORG_ID that is empty, the home org or one of its MAS_ORG_ID values; an id with a
     * record may also use status B. A query failure shows the error and returns false.
     */
    private boolean checkVipcard(String cardNo) {
        try {
            String homeOrgId = applicationHomeVariable.getHomeOrgId();
            String vipId = vipIdTextField.getText();
            if (cardNo == null || cardNo.equals("")) {
                return true;
            }
            PosVipMas vipId_posVipMas = null;
            if (vipId != null && !"".equals(vipId)) {
                vipId_posVipMas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", Arrays.asList(vipId));
            }
            if (vipId_posVipMas == null) {
                List<Vipcard> vipcards = EpbApplicationUtility.getOnlineEnquiryResultList("SELECT * FROM VIPCARD "
                        + "WHERE CARD_NO = '" + cardNo.replace("'", "''") + "' "
                        + "AND (ORG_ID IS NULL "
                        + "OR ORG_ID = '' "
                        + "OR ORG_ID = '" + homeOrgId + "' OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + homeOrgId + "')) "
                        + "AND STATUS_FLG IN ('A', 'F') "
                        + "AND TYPE = 'V' "
                        + "ORDER BY CARD_NO ASC", Vipcard.class);
                if (vipcards != null && !vipcards.isEmpty()) {
                    return true;
                }
                return false;
            } else {
                List<Vipcard> vipcards = EpbApplicationUtility.getOnlineEnquiryResultList("SELECT * FROM VIPCARD "
                        + "WHERE CARD_NO = '" + cardNo.replace("'", "''") + "' "
                        + "AND (ORG_ID IS NULL "
                        + "OR ORG_ID = '' "
                        + "OR ORG_ID = '" + homeOrgId + "' OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + homeOrgId + "')) "
                        + "AND STATUS_FLG IN ('A', 'B', 'F') "
                        + "AND TYPE = 'V' "
                        + "ORDER BY CARD_NO ASC", Vipcard.class);
                if (vipcards != null && !vipcards.isEmpty()) {
                    return true;
                }
                return false;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Copies a VIP's stored details into the header widgets when the id matches a POS_VIP_MAS
     * record; an empty or unknown id leaves the widgets unchanged. The widgets are bound
     * READ_WRITE to the bean, so each write also reaches the bound Mposmas field and can fire the
     * class-id, valid-date and card-number triggers.
     */
    private void bringUpVipIdInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            String vipId = vipIdTextField.getText();
            System.out.println("vip_id value = " + vipId);
            String homeOrgId = applicationHomeVariable.getHomeOrgId();
            if (vipId == null || vipId.length() == 0) {
                return;
            }
            PosVipMas posVipMas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class,
                    "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", Arrays.asList(vipId));
            if (posVipMas == null) {
                return;
            }
            address1TextArea.setText(posVipMas.getAddress1());
            address2TextField.setText(posVipMas.getAddress2());
            address3TextField.setText(posVipMas.getAddress3());
            address4TextField.setText(posVipMas.getAddress4());
            cardNoTextField.setText(posVipMas.getCardNo());
            christainNameTextField.setText(posVipMas.getChristianName());
            cityIdTextField.setText(posVipMas.getCityId());
            // An empty stored class id is written as null, so the bean's classId and the
            // class-name lookup see no class rather than an empty code.
            classIdTextField.setText("".equals(posVipMas.getClassId())?null:posVipMas.getClassId());
            countryIdTextField.setText(posVipMas.getCountryId());
            emailAddrTextField.setText(posVipMas.getEmailAddr());
            postalcodeTextField.setText(posVipMas.getPostalcode());
            faxTextField.setText(posVipMas.getFax());
            phoneTextField.setText(posVipMas.getPhone());
            stateIdTextField.setText(posVipMas.getStateId());
            zoneIdTextField.setText(posVipMas.getZoneId());
            vipPhone1TextField.setText(posVipMas.getVipPhone1());
            vipPhone2TextField.setText(posVipMas.getVipPhone2());
            self2IdTextField.setText(posVipMas.getSelf2Id());
            // The class id and valid date written above can each lead to an expire-date
            // recomputation through their triggers; writing the stored expire date after them
            // leaves the record's own expire date in place.
            validDateDatePicker.setDate(posVipMas.getValidDate());
            expireDateDatePicker.setDate(posVipMas.getExpireDate());
            
            genderComboBox.setSelectedItem(posVipMas.getGender());
            ref1TextField.setText(posVipMas.getRef1());
            String year = posVipMas.getDobYear();
            String month = posVipMas.getDobMonth();
            String day = posVipMas.getDobDay();
            // The birth date comes from three stored strings; if any is null or blank the picker
            // is cleared. A single-digit month or day is zero-padded before parsing, so year Y,
            // month 3 and day 7 give Y-03-07. A value that does not parse throws, which the catch
            // below shows, and vipIdSetEnableRelatedInfomation is then skipped.
            if(year == null || year.trim().equals("") || month == null || month.trim().equals("") || day == null || day.trim().equals("")){
                birthDateDatePicker.setDate(null);
            } else {
                String birthString = year + "-" + (month.length() == 1 ? "0" + month : month) + "-" + (day.length()==1?"0"+day:day);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                birthDateDatePicker.setDate(df.parse(birthString));
            }
            
            // Re-evaluates whether the id and valid date can still be edited now that a stored
            // record was found for this id.
            vipIdSetEnableRelatedInfomation();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Pauses triggers around the shop field while it copies the shop's tax settings; the finally
     * block resumes them on every exit, including the early returns for an empty or unknown shop
     * id. Tax fields change only when the shop has a non-empty tax id.
     */
    private void bringUpShopInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, shopIdTextField);
            String shopId = shopIdTextField.getText();
            String homeOrgId = applicationHomeVariable.getHomeOrgId();
            if (shopId == null || shopId.length() == 0) {
                return;
            }
            PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class,
                    "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", Arrays.asList(shopId));
            if (posShopMas == null) {
                return;
            }
            if (posShopMas.getTaxId() != null && !"".equals(posShopMas.getTaxId())) {
                // The shop's rate is written after the tax id is selected, so it replaces any rate
                // shown for that id, and the flag checkbox is ticked only when the shop's flag is
                // 'Y'.
                taxIdComboBox.setSelectedItem(posShopMas.getTaxId());
                taxRateTextField.setText(posShopMas.getTaxRate().toString());
                taxFlgCheckBox.setSelected(new Character('Y').equals(posShopMas.getTaxFlg()));
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Decides whether the Get Id button, the VIP id field and the valid date are editable. Worked
     * cases: an empty id gives true in any state; an id with no POS_VIP_MAS record gives true only
     * while the header module is EDITING; an id that has a record gives false. A lookup error
     * leaves the three as they were.
     */
    private void vipIdSetEnableRelatedInfomation() {
        try {
            String vipId = vipIdTextField.getText();
            PosVipMas posVipMas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class,
                    "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", Arrays.asList(vipId));
            boolean enable = false;
            if (posVipMas == null) {
                if (onlineDocumentHeaderModule != null
                        && onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                    enable = true;
                }
            }
            if (vipId == null || vipId.equals("")) {
                enable = true;
            }
            System.out.println("enable status is " + enable);
            getIdButton.setEnabled(enable);
            vipIdTextField.setEditable(enable);
            validDateDatePicker.setEditable(enable);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Checks one column of a line; columns other than STK_ID, STKATTR1 and STKATTR2 pass. STK_ID
     * must be non-blank. STKATTR1 and STKATTR2 first need a stock code and are required only when
     * that stock's Stkattr1Flg or Stkattr2Flg is "Y"; an unknown stock code passes. Each failure
     * shows its message and returns false, and a lookup error also returns false.
     */
    private boolean doValidationPassed(String column, Map<String, Object> currentColumnToValueMapping) {
        try {
            if (column.equals("STK_ID")) {
                // A null value becomes "" and the value is trimmed before the test, so a value of
                // only spaces fails with MSG_ID_9.
                String stkId = currentColumnToValueMapping.get("STK_ID") == null ? "" : (String) currentColumnToValueMapping.get("STK_ID");
                if (stkId != null && !"".equals(stkId.trim())) {
                    return true;
                } else {
                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_9", "StkId is null, please fill in this field.");
                    EpbSimpleMessenger.showSimpleMessage(epMsg);
                    return false;
                }
            }
            if (column.equals("STKATTR1")) {
                String stkId = currentColumnToValueMapping.get("STK_ID") == null ? "" : (String) currentColumnToValueMapping.get("STK_ID");
                String stkattr1 = currentColumnToValueMapping.get("STKATTR1") == null ? "" : (String) currentColumnToValueMapping.get("STKATTR1");
                if (stkId != null && !"".equals(stkId.trim())) {
                    Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(stkId));
                    if (stkmas != null && stkmas.getStkattr1Flg() != null && "Y".equals(stkmas.getStkattr1Flg().toString())) {
                        if (stkattr1 == null || "".equals(stkattr1.trim())) {
                            String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                    applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_10", "Stkattr1 is null, please fill in this field.");
                            EpbSimpleMessenger.showSimpleMessage(epMsg);
                            return false;
                        } else {
                            return true;
                        }
                    } else {
                        return true;
                    }
                } else {
                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_9", "StkId is null, please fill in this field.");
                    EpbSimpleMessenger.showSimpleMessage(epMsg);
                    return false;
                }
            }
            if (column.equals("STKATTR2")) {
                String stkId = currentColumnToValueMapping.get("STK_ID") == null ? "" : (String) currentColumnToValueMapping.get("STK_ID");
                String stkattr2 = currentColumnToValueMapping.get("STKATTR2") == null ? "" : (String) currentColumnToValueMapping.get("STKATTR2");
                if (stkId != null && !"".equals(stkId.trim())) {
                    Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(stkId));
                    if (stkmas != null && stkmas.getStkattr2Flg() != null && "Y".equals(stkmas.getStkattr2Flg().toString())) {
                        if (stkattr2 == null || "".equals(stkattr2.trim())) {
                            String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                    applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_11", "Stkattr2 is null, please fill in this field.");
                            EpbSimpleMessenger.showSimpleMessage(epMsg);
                            return false;
                        } else {
                            return true;
                        }
                    } else {
                        return true;
                    }
                } else {
                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_9", "StkId is null, please fill in this field.");
                    EpbSimpleMessenger.showSimpleMessage(epMsg);
                    return false;
                }
            }
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Runs the same three cell checks for every line in row order and stops at the first failing
     * check, so at most one message is shown per call. The header module's verifierCheck reaches
     * it only after the header verifiers pass.
     */
    private boolean checkItemsPassed() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) mposlineTable.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                boolean isPassed = doValidationPassed("STK_ID", columnToValueMapping);
                if (!isPassed) {
                    return false;
                }
                isPassed = doValidationPassed("STKATTR1", columnToValueMapping);
                if (!isPassed) {
                    return false;
                }
                isPassed = doValidationPassed("STKATTR2", columnToValueMapping);
                if (!isPassed) {
                    return false;
                }
            }
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Loads the lines of the header whose REC_KEY is given; a missing or non-BigDecimal key
     * returns without touching the table. Otherwise the model is cleared first, so a failed SQL
     * assembly leaves the table empty rather than still showing the previous header's lines.
     */
    private void doFactualQueryForMposline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // The nested conditional yields null for a null map and for a REC_KEY that is not a
            // BigDecimal, such as a String, so only a BigDecimal key loads lines.
            final BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) mposlineTable.getModel();
            epbTableModel.cleanUp();
            // Display-name columns are selected again under alias names, such as STORE_ID AS
            // STORE_NAME, UOM_ID AS UOM_ID_NAME and STKATTR2 to STKATTR5 as their _NAME columns,
            // so the renderer receives the code under the name column. Rows are filtered on
            // MAS_REC_KEY equal to the key and ordered by LINE_NO, then REC_KEY.
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "MPOSLINE",
                    new String[]{"LINE_NO", "STK_ID", "STKATTR1", "STKATTR2", "STK_QTY", "LIST_PRICE", "DISC_CHR", "NET_PRICE", "LINE_TOTAL", "LINE_TYPE", "PLU_ID", "NAME", "MODEL", "UOM_ID", "UOM_ID AS UOM_ID_NAME", "DISC_NUM", "STORE_ID", "STORE_ID AS STORE_NAME", "STKATTR1_ID", "STKATTR2_ID", "STKATTR2 AS STKATTR2_NAME", "STKATTR3_ID", "STKATTR3", "STKATTR3 AS STKATTR3_NAME", "STKATTR4_ID", "STKATTR4", "STKATTR4 AS STKATTR4_NAME", "STKATTR5_ID", "STKATTR5", "STKATTR5 AS STKATTR5_NAME", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "LINE_TOTAL_NET", "LINE_TAX", "REF1", "REF2", "REF3", "REF4", "REMARK", "ORI_REC_KEY", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY"},
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{recKey},
                    null,
                    null,
                    new String[]{"LINE_NO", "REC_KEY"},
                    new boolean[]{true, true}
            );
            // A null SQL leaves the table empty, since it was cleared above.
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
     * Supplies defaults for a new line: the key columns, type S, the next line number from the
     * table, quantity 1, zero list and net price, the default discount and a store with its name.
     * The store starts as the location's default and is replaced by the header shop's store when
     * that shop has one. On error an empty map is returned.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForMposline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            EpbCommonQueryUtility.getSetting("DiscFormat");
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // MAIN_REC_KEY and MAS_REC_KEY both take the header's REC_KEY, so a new line is tied
            // to the header whose key the module passes; a null header key is stored as null in
            // both.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // negative key derived from the current time
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1l);
            String lineType = "S";
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(mposlineTable, "LINE_NO");
            BigDecimal stkQty = new BigDecimal("1");
            BigDecimal listPrice = new BigDecimal("0");
            BigDecimal netPrice = new BigDecimal("0");
            String discChr = EpbCommonSysUtility.getDefDiscChr();
            BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
            String shopId = shopIdTextField.getText();
            // A shop id with no matching POS_SHOP_MAS row makes posShopMas null, and the default
            // store is then kept.
            PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", Arrays.asList(new Object[]{shopId}));
            if (posShopMas != null && posShopMas.getStoreId() != null && !"".equals(posShopMas.getStoreId())) {
                storeId = posShopMas.getStoreId();
            }
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_TYPE", "S");
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("LIST_PRICE", listPrice);
            columnToValueMapping.put("NET_PRICE", netPrice);
            columnToValueMapping.put("DISC_CHR", discChr);
            columnToValueMapping.put("DISC_NUM", discNum);
            columnToValueMapping.put("STORE_ID", storeId);
            // STORE_NAME gets the store's name here, while a later STORE_ID edit sets it to the
            // code; getStoreName returns "" when the store is unknown or empty.
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    /**
     * Unless priceEditSetting is "Y", only the basic columns are editable. With "Y" LIST_PRICE,
     * DISC_CHR and NET_PRICE are appended to them. For example, 22 basic columns become 25.
     */
    private String[] doGetFactualEditableColumnsForMposline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] basic = {"LINE_NO", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL", "STK_QTY", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "REF1", "REF2", "REF3", "REF4", "REMARK"};
            if (!"Y".equals(priceEditSetting)) {
                return basic;
            } else {
                // The copy grows basic by three slots and the three price columns are written into
                // them, so the basic array itself is not changed.
                String[] extended = Arrays.copyOf(basic, basic.length);
                extended = Arrays.copyOf(basic, basic.length + 3);
                extended[extended.length - 3] = "LIST_PRICE";
                extended[extended.length - 2] = "DISC_CHR";
                extended[extended.length - 1] = "NET_PRICE";
                return extended;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }

    /**
     * Routes line-table cell changes to the shared handler together with the line model; failures
     * are logged and shown here as well.
     */
    private void doColumnUpdatedForMposline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) mposlineTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Works on a copy of the row, so the model's mapping is not changed until setRow writes the
     * whole row back. Each branch recomputes the columns that depend on the changed one, and
     * branches that change amounts also refresh the total. Columns without a branch are accepted
     * with no side effect.
     */
    private void doColumnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("ACC_ID".equals(columnName)) {
                columnToValueMapping.put("ACC_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DISC_CHR".equals(columnName)) {
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateAmtTotals();
            } else if ("LINE_TYPE".equals(columnName)) {
                String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                columnToValueMapping.put("PLU_ID", null);
                columnToValueMapping.put("STK_ID", null);
                columnToValueMapping.put("MODEL", null);
                if (!"T".equals(lineType) && !"M".equals(lineType)) {
                    columnToValueMapping.put("NAME", null);
                }
                columnToValueMapping.put("UOM_ID", null);

                columnToValueMapping.put("STKATTR1_ID", null);
                columnToValueMapping.put("STKATTR1", null);
                columnToValueMapping.put("STKATTR2_ID", null);
                columnToValueMapping.put("STKATTR2", null);
                columnToValueMapping.put("STKATTR3_ID", null);
                columnToValueMapping.put("STKATTR3", null);
                columnToValueMapping.put("STKATTR4_ID", null);
                columnToValueMapping.put("STKATTR4", null);
                columnToValueMapping.put("STKATTR5_ID", null);
                columnToValueMapping.put("STKATTR5", null);
                columnToValueMapping.put("STK_QTY", BigDecimal.ONE);
                getLineTotals(columnToValueMapping);
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateAmtTotals();
            } else if ("LIST_PRICE".equals(columnName)) {
                BigDecimal discNum = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateAmtTotals();
            } else if ("NET_PRICE".equals(columnName)) {
                BigDecimal discNum = getDiscFromNetPrice(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                String discChr = discNum == null ? null : discNum.toString() + "%";
                columnToValueMapping.put("DISC_CHR", discChr);
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateAmtTotals();
            } else if ("STK_ID".equals(columnName)) {
                Stkmas stkmas = getStkmas(columnToValueMapping);
                if (stkmas != null && stkmas.getStkId() != null && !"".equals(stkmas.getStkId())) {
                    columnToValueMapping.put("NAME", stkmas.getName());
                    columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    columnToValueMapping.put("PLU_ID", stkmas.getStkId());
                    columnToValueMapping.put("LIST_PRICE", stkmas.getListPrice());

                    columnToValueMapping.put("STKATTR1", "");
                    columnToValueMapping.put("STKATTR2", "");
                    columnToValueMapping.put("STKATTR3", "");
                    columnToValueMapping.put("STKATTR4", "");
                    columnToValueMapping.put("STKATTR5", "");

                    columnToValueMapping.put("STKATTR1_ID", stkmas.getStkattr1Id());
                    columnToValueMapping.put("STKATTR2_ID", stkmas.getStkattr2Id());
                    columnToValueMapping.put("STKATTR3_ID", stkmas.getStkattr3Id());
                    columnToValueMapping.put("STKATTR4_ID", stkmas.getStkattr4Id());
                    columnToValueMapping.put("STKATTR5_ID", stkmas.getStkattr5Id());
                    // The default store here is looked up for the stock item, unlike the location
                    // default used for a brand-new line.
                    columnToValueMapping.put("STORE_ID", EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkmas.getStkId()));
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));
                } else {
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                    if (!"T".equals(lineType)) {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                    columnToValueMapping.put("PLU_ID", "");

                    columnToValueMapping.put("STKATTR1", "");
                    columnToValueMapping.put("STKATTR2", "");
                    columnToValueMapping.put("STKATTR3", "");
                    columnToValueMapping.put("STKATTR4", "");
                    columnToValueMapping.put("STKATTR5", "");

                    columnToValueMapping.put("STKATTR1_ID", "");
                    columnToValueMapping.put("STKATTR2_ID", "");
                    columnToValueMapping.put("STKATTR3_ID", "");
                    columnToValueMapping.put("STKATTR4_ID", "");
                    columnToValueMapping.put("STKATTR5_ID", "");

                    columnToValueMapping.put("STKATTR1_NAME", "");
                    columnToValueMapping.put("STKATTR2_NAME", "");
                    columnToValueMapping.put("STKATTR3_NAME", "");
                    columnToValueMapping.put("STKATTR4_NAME", "");
                    columnToValueMapping.put("STKATTR5_NAME", "");
                }
                // bringUpPluId runs before bringUpPrice, and bringUpPrice then overwrites
                // LIST_PRICE, NET_PRICE, DISC_CHR and DISC_NUM, so the Stkmas list price set above
                // does not remain in the row.
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                bringUpPrice(columnToValueMapping);
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateAmtTotals();
            } else if ("NAME".equals(columnName)) {
                String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                if ("".equals(stkId)) {
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                    if (!"T".equals(lineType)) {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                }
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STK_QTY".equals(columnName)) {
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateAmtTotals();
            } else if ("STORE_ID".equals(columnName)) {
                columnToValueMapping.put("STORE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PLU_ID".equals(columnName)) {
                String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
                if (!"".equals(pluId)) {
                    PluBean pluBean = EpPlusaleutl.getPlusalecustutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
                    if (pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {
                        columnToValueMapping.put("LINE_TYPE", pluBean.getLineType().toString());
                        columnToValueMapping.put("MODEL", pluBean.getModel());
                        // Example: a PLU with a new id N stores N; without a new id it stores its
                        // own id, or "" when that is null.
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId() != null && !"".equals(pluBean.getNewPluId()) ? pluBean.getNewPluId() : pluBean.getPluId() == null ? "" : pluBean.getPluId());
                        columnToValueMapping.put("STK_ID", pluBean.getStkId());
                        columnToValueMapping.put("NAME", pluBean.getName());
                        columnToValueMapping.put("STKATTR1", pluBean.getStkattr1());
                        columnToValueMapping.put("STKATTR2", pluBean.getStkattr2());
                        columnToValueMapping.put("STKATTR3", pluBean.getStkattr3());
                        columnToValueMapping.put("STKATTR4", pluBean.getStkattr4());
                        columnToValueMapping.put("STKATTR5", pluBean.getStkattr5());
                        columnToValueMapping.put("STKATTR1_ID", pluBean.getStkattr1Id());
                        columnToValueMapping.put("STKATTR2_ID", pluBean.getStkattr2Id());
                        columnToValueMapping.put("STKATTR3_ID", pluBean.getStkattr3Id());
                        columnToValueMapping.put("STKATTR4_ID", pluBean.getStkattr4Id());
                        columnToValueMapping.put("STKATTR5_ID", pluBean.getStkattr5Id());
                        columnToValueMapping.put("STORE_ID", EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, pluBean.getStkId()));
                        columnToValueMapping.put("UOM_ID", pluBean.getUomId());
                        columnToValueMapping.put("UOM_ID_NAME", getUomName(pluBean.getUomId()));
                    }
                }
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                bringUpPrice(columnToValueMapping);
                getLineTotals(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateAmtTotals();
            } else if ("STKATTR1".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    bringUpPrice(columnToValueMapping);
                    getLineTotals(columnToValueMapping);
                    calculateAmtTotals();
                }
                getStkattr1Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    bringUpPrice(columnToValueMapping);
                    getLineTotals(columnToValueMapping);
                    calculateAmtTotals();
                }
                getStkattr2Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    bringUpPrice(columnToValueMapping);
                    getLineTotals(columnToValueMapping);
                    calculateAmtTotals();
                }
                getStkattr3Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    bringUpPrice(columnToValueMapping);
                    getLineTotals(columnToValueMapping);
                    calculateAmtTotals();
                }
                getStkattr4Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                if ("Y".equals(plupriceSetId)) {
                    bringUpPrice(columnToValueMapping);
                    getLineTotals(columnToValueMapping);
                    calculateAmtTotals();
                }
                getStkattr5Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Handles payment cell changes on a copy of the row: PM_ID refreshes NAME, PAY_CURR_ID loads
     * the rate for the document date and recomputes PAY_MONEY, and a rate or foreign-amount change
     * recomputes PAY_MONEY. Other payment columns are accepted unchanged.
     */
    private void doColumnUpdatedForMpospay(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        EpbTableModel epbTableModel;

        Map<String, Object> columnToValueMapping;

        try {
            // initialize objects
            epbTableModel = (EpbTableModel) mpospayTable.getModel();

            columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

            // check which payment column got updated
            if ("PM_ID".equals(columnName)) {
                getPmName(columnToValueMapping);
                    
                epbTableModel.setRow(row, columnToValueMapping);

            }//end if
            
            else if ("PAY_CURR_ID".equals(columnName)) {
                BigDecimal currRate;
                
                currRate = getPayCurrRate(columnToValueMapping);
                
                // getPayCurrRate returns null on failure, and calculatePayMoney then leaves
                // PAY_MONEY as it was, since it needs a BigDecimal rate.
                columnToValueMapping.put("PAY_CURR_RATE", currRate);
                
                calculatePayMoney(columnToValueMapping);
                
                epbTableModel.setRow(row, columnToValueMapping);
            }
            
            else if ("PAY_CURR_RATE".equals(columnName)) {
                calculatePayMoney(columnToValueMapping);
                
                epbTableModel.setRow(row, columnToValueMapping);
            }//end else if
            
            else if ("PAY_CURR_MONEY".equals(columnName)) {
                calculatePayMoney(columnToValueMapping);
                
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    
    /**
     * Loads the payments of the header whose REC_KEY is given, with the same key guard, clearing
     * and ordering as the line query; the amounts come straight from the stored rows.
     */
    private void doFactualQueryForMpospay(Map<String, Object> referenceColumnToValueMapping) {
        BigDecimal recKey;
        
        EpbTableModel epbTableModel;

        try {
            // initialize objects
            recKey = (referenceColumnToValueMapping == null) ? null : ((referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? ((BigDecimal) referenceColumnToValueMapping.get("REC_KEY")) : null);

            if (recKey == null) {
                return;

            }//end if
            
            epbTableModel = (EpbTableModel) mpospayTable.getModel();
            
            epbTableModel.cleanUp();

            String sql;
            sql = EpbApplicationUtility.getAssembledSqlForOracle(
                        ////target table name
                        "MPOSPAY", 
                        ////target columns
                        new String[] {
                            "LINE_NO"
                            ,"PM_ID"
                            ,"NAME"
                            ,"PAY_CURR_ID"
                            ,"PAY_CURR_RATE"
                            ,"PAY_CURR_MONEY"
                            ,"PAY_MONEY"
                            ,"PAY_RECEIVE"
                            ,"PAY_CHANGE"
                            ,"ROUND_AMT"
                            ,"PTS_FLG"
                            ,"REF_FLG"
                            ,"PAY_REF"
                            ,"REMARK"
                            ,"MAIN_REC_KEY"
                            ,"MAS_REC_KEY"
                            ,"REC_KEY"
                         }, 
                        ////where params
                        new String[] {
                            "MAS_REC_KEY"
                        }, 
                        ////where operators
                        new String[] {
                            "="
                        }, 
                        ////where values
                        new Object[]{
                            recKey
                        }, 
                        ////IN clause columns
                        null, 
                        ////IN clause values
                        null, 
                        ////order by columns
                        new String[]{
                            "LINE_NO",
                            "REC_KEY"
                        }, 
                        ////order asc or desc or ignore
                        new boolean[]{
                            true,
                            true                        }
                    );

            if (sql == null) {
                return;

            }//end if

            epbTableModel.query(sql);
            
            System.out.println("mpospay sql:" + sql);
                    
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    
    /**
     * PAY_MONEY is not editable; it is derived from the foreign amount and rate by
     * calculatePayMoney. PAY_RECEIVE, PAY_CHANGE and ROUND_AMT are typed directly and have no
     * derivation in this class.
     */
    private String[] doGetFactualEditableColumnsForMpospay(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{
                        "LINE_NO", 
                        "PM_ID",
                        "NAME",
                        "PAY_CURR_ID",
                        "PAY_CURR_RATE",
                        "PAY_CURR_MONEY",
                        "PAY_RECEIVE",
                        "PAY_CHANGE",
                        "ROUND_AMT",
                        "PTS_FLG",
                        "REF_FLG",
                        "PAY_REF",
                        "REMARK"
                    };
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }

    
    /**
     * New payment rows start in the org's home currency at rate 1, with PAY_MONEY, ROUND_AMT,
     * PAY_RECEIVE and PAY_CHANGE zero and both flags N. The keys follow the same scheme as new
     * lines: a negated millisecond time for REC_KEY and the header key for both parent keys.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForMpospay(Map<String, Object> referenceColumnToValueMapping) {
        Map<String, Object> columnToValueMapping;

        BigDecimal mainRecKey,
                masRecKey,
                recKey,
                lineNo;
        String currId;
        
        BigDecimal currRate;
        
        try {
                    
            // initialize objects
            columnToValueMapping = new HashMap<String, Object>();
            mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The -1 here is an int literal, while the line version uses -1l; both multiply a
            // long, so the result is the same long.
            recKey = new BigDecimal(System.currentTimeMillis() * -1);
            lineNo = EpbCommonSysUtility.getAppLineNo(mpospayTable, "LINE_NO");
            currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            currRate = new BigDecimal("1");

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("PAY_CURR_ID", currId);
            columnToValueMapping.put("PAY_CURR_RATE", currRate);
            columnToValueMapping.put("PAY_MONEY", BigDecimal.ZERO);
            columnToValueMapping.put("ROUND_AMT", BigDecimal.ZERO);
            columnToValueMapping.put("PAY_RECEIVE", BigDecimal.ZERO);
            columnToValueMapping.put("PAY_CHANGE", BigDecimal.ZERO);
            columnToValueMapping.put("PTS_FLG", new Character('N'));
            columnToValueMapping.put("REF_FLG", new Character('N'));            
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    
    /**
     * Builds the bean the header module uses for a new document: home org, location and app code,
     * status and trans type A, tax flag N, the org's default output tax (or no tax id and rate
     * zero), home currency at rate 1, the current time as document and valid date, and the home
     * user, employee and department.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Mposmas mposmas;

        // initialize objects
        mposmas = new Mposmas();
        mposmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        mposmas.setLocId(applicationHomeVariable.getHomeLocId());
        mposmas.setAppCode(applicationHomeVariable.getHomeAppCode());
        mposmas.setStatusFlg(new Character('A'));
        mposmas.setTransType(new Character('A'));
        mposmas.setTaxFlg(new Character('N'));
        
        EpTax epTax;
        
        epTax = EpbCommonQueryUtility.getDefaultOutTax(applicationHomeVariable.getHomeOrgId());
        mposmas.setTaxId(epTax == null ? null : epTax.getTaxId());
        mposmas.setTaxRate(epTax == null ? BigDecimal.ZERO : epTax.getTaxRate());

        mposmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        mposmas.setCurrRate(BigDecimal.ONE);
        mposmas.setDocDate(new Date(System.currentTimeMillis()));
        mposmas.setValidDate(new Date(System.currentTimeMillis()));
        mposmas.setUserId(applicationHomeVariable.getHomeUserId());
        mposmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        mposmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        
        // class id and expire date come from the POSVIP settings
        Date currDate = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(currDate);
        
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
        modifiedApplicationHomeVariable.setHomeAppCode("POSVIP");

        String classIdSet = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "CLASSID");
        if(classIdSet != null){
            mposmas.setClassId(classIdSet);
        }

        // The expire date is computed from the current time and the CLASSID setting even when that
        // setting is null; getExpireDate then falls back to VALIDMTH, or to one year less a day.
        Date expireDate = getExpireDate(currDate,classIdSet);
        mposmas.setExpireDate(expireDate);

        return mposmas;
    }
    
    
    /**
     * Installs input verifiers: nine code fields must match their LOV lists; card numbers are
     * checked against VIPCARD only when the POSVIP VALIDATECARD setting is "Y"; phone 1 gets the
     * length rule. No try block surrounds these calls, so a failure here propagates to postInit.
     */
    private void setupInputVerifiers() {

        
        EpbFunctionProvider.provideValidateFromListFunctionFor(classIdTextField, classIdLovButton);
        
        EpbFunctionProvider.provideValidateFromListFunctionFor(cityIdTextField, cityIdLovButton);
    
        EpbFunctionProvider.provideValidateFromListFunctionFor(stateIdTextField, stateIdLovButton);
        
        EpbFunctionProvider.provideValidateFromListFunctionFor(countryIdTextField, countryIdLovButton);
        
        EpbFunctionProvider.provideValidateFromListFunctionFor(zoneIdTextField, zoneIdLovButton);
        
        EpbFunctionProvider.provideValidateFromListFunctionFor(shopIdTextField, shopIdLovButton);
        
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        
        EpbFunctionProvider.provideValidateFromListFunctionFor(empId1TextField, empId1LovButton);
        
        // CARD_NO validation, switched on by the POSVIP VALIDATECARD setting
        
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
        modifiedApplicationHomeVariable.setHomeAppCode("POSVIP");

        String validateCardSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "VALIDATECARD");
        if (validateCardSetId != null && "Y".equals(validateCardSetId)) {
            // The new verifier wraps the field's current one, which must be an
            // AllInOneInputVerifierWrapper for the cast to succeed, and selfishVerify adds the
            // card check. This check passes a read-only or empty field, so viewing a document or
            // leaving the card blank is not blocked by it.
            cardNoTextField.setInputVerifier( new AllInOneInputVerifierWrapper(
                (AllInOneInputVerifierWrapper)cardNoTextField.getInputVerifier()) 
            {
                @Override
                public boolean selfishVerify(JComponent input) {
                    try {
                        if (!cardNoTextField.isEditable()) {
                            return true;
                        }//end if
                        final String verifyingValue;
                        verifyingValue = cardNoTextField.getText();
                        if (verifyingValue == null || verifyingValue.length() == 0) {
                            return true;
                        }else{
                            Boolean isOk = checkVipcard(verifyingValue);
                            return isOk;
                        }//end if else
                    } catch (Throwable throwable) {
                        Logger.getLogger(MPOSN.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        return false;
                    }//end try-catch
                }//end method selfishVerify
            });
        }
        //end if
        
        EpbFunctionProvider.provideValidateFromListFunctionFor(self2IdTextField, self2IdLovButton); 
       
        // Phone 1 is wrapped the same way and checked for length with checkVipPhoneNumberLth; a
        // read-only or empty field passes.
        vipPhone1TextField.setInputVerifier(new AllInOneInputVerifierWrapper(
                (AllInOneInputVerifierWrapper) vipPhone1TextField.getInputVerifier()) {

            @Override
            public boolean selfishVerify(JComponent input) {
                try {
                    if (!vipPhone1TextField.isEditable()) {
                        return true;
                    }//end if
                    final String verifyingValue;
                    verifyingValue = vipPhone1TextField.getText();
                    if (verifyingValue == null || verifyingValue.length() == 0) {
                        return true;
                    }else{
                        Boolean isOk = checkVipPhoneNumberLth(verifyingValue);
                        return isOk;
                    }//end if else
                } catch (Throwable throwable) {
                    Logger.getLogger(MPOSN.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                    EpbExceptionMessenger.showExceptionMessage(throwable);
                    return false;
                }
            }
        });
        
    }

    
    /**
     * Prices a line through EpPosSalespbutl.getMcSellingPrice with the home org and location, the
     * header's document date, class id, currency and rate, and the row's type, stock and quantity.
     * With PLUPRICE "Y" the five attribute values are passed too. The results fill LIST_PRICE,
     * NET_PRICE, DISC_CHR and DISC_NUM; a null result or any error gives zero prices and the
     * default discount.
     */
    private void bringUpPrice(Map<String, Object> columnToValueMapping) {
        SellingPriceBean sellingPriceBean;
        try {
            String orgId = applicationHomeVariable.getHomeOrgId(),
                    locId = applicationHomeVariable.getHomeLocId(),
                    lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString(),
                    stkId = columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString(),
                    stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : columnToValueMapping.get("STKATTR1").toString(),
                    stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : columnToValueMapping.get("STKATTR2").toString(),
                    stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : columnToValueMapping.get("STKATTR3").toString(),
                    stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : columnToValueMapping.get("STKATTR4").toString(),
                    stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : columnToValueMapping.get("STKATTR5").toString();
            // Commas are stripped before parsing, so "1,200" becomes 1200; a missing quantity
            // counts as 1, and a zero quantity is sent as 1 in both quantity arguments of either
            // call.
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ONE : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
          
            if ("Y".equals(plupriceSetId)) {
               // The rate comes from currRateTextField without commas, or 1 when that text is
               // empty, and the currency from the combo's selected item.
               sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                        orgId,
                        locId,
                        "",
                        docDateDatePicker.getDate(),
                        classIdTextField.getText(),
                        null,
                        currIdComboBox.getSelectedItem().toString(),
                        (currRateTextField.getText() == null || "".equals(currRateTextField.getText())) ? BigDecimal.ONE : new BigDecimal(currRateTextField.getText().replaceAll(",", "")),
                        lineType,
                        stkId,
                        stkattr1,
                        stkattr2,
                        stkattr3,
                        stkattr4,
                        stkattr5,
                        stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE : stkQty,
                        BigDecimal.ONE,
                        stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE : stkQty);
            } else {
                sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                        orgId,
                        locId,
                        "",
                        docDateDatePicker.getDate(),
                        classIdTextField.getText(),
                        null,
                        currIdComboBox.getSelectedItem().toString(),
                        (currRateTextField.getText() == null || "".equals(currRateTextField.getText())) ? BigDecimal.ONE : new BigDecimal(currRateTextField.getText().replaceAll(",", "")),
                        lineType,
                        stkId,
                        stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE : stkQty,
                        BigDecimal.ONE,
                        stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE : stkQty);
            }

            columnToValueMapping.put("LIST_PRICE", sellingPriceBean == null ? BigDecimal.ZERO : sellingPriceBean.getListPrice());
            columnToValueMapping.put("NET_PRICE", sellingPriceBean == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());
            columnToValueMapping.put("DISC_CHR", sellingPriceBean == null ? EpbCommonSysUtility.getDefDiscChr() : sellingPriceBean.getDiscChr());
            columnToValueMapping.put("DISC_NUM", sellingPriceBean == null ? EpbCommonSysUtility.getDefDiscNum() : sellingPriceBean.getDiscNum());

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);

            columnToValueMapping.put("LIST_PRICE", BigDecimal.ZERO);
            columnToValueMapping.put("NET_PRICE", BigDecimal.ZERO);
            columnToValueMapping.put("DISC_CHR", EpbCommonSysUtility.getDefDiscChr());
            columnToValueMapping.put("DISC_NUM", EpbCommonSysUtility.getDefDiscNum());
        }
    }
    
    // expire date: the class's valid period, else the VALIDMTH setting, else one year
    private Date getExpireDate(Date validDate, String classId){
        
        // Worked cases, with valid date D: a class period of 6 gives D plus 6 months; no class
        // period but VALIDMTH "12" gives D plus 12 months; neither gives D plus one year minus one
        // day. The class period wins over VALIDMTH when both exist. A null D makes
        // Calendar.setTime fail, which shows an error and returns null, so the triggers test for a
        // null date before calling.
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(validDate);

            
            ApplicationHomeVariable modifyStkmasApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifyStkmasApplicationHomeVariable);
            modifyStkmasApplicationHomeVariable.setHomeAppCode("POSVIP");
            
            String validMthSetId = EpbCommonQueryUtility.getAppSetting(modifyStkmasApplicationHomeVariable, "VALIDMTH");
            Short validMth = getValidMth(validMthSetId);

            // A null class id still runs the query with a null parameter, which matches no
            // CLASS_ID, so the result falls back to VALIDMTH or to one year.
            PosVipClass posVipClass = (PosVipClass) EpbApplicationUtility.getSingleEntityBeanResult(PosVipClass.class, "SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ? "
                    , Arrays.asList(new Object[]{classId}));
            
            Short validPeriod;
            if((posVipClass == null || posVipClass.getValidPeriod() == null) && validMth == null){
                validPeriod = null;
            }else if(posVipClass != null && posVipClass.getValidPeriod() != null){
                validPeriod = posVipClass.getValidPeriod();
            }else{
                validPeriod = validMth;
            }//end if else
            
            if(validPeriod == null){
                // One year is added and then one day subtracted, so a valid date on the 1st of
                // March gives the last day of February in the next year.
                cal.add(Calendar.YEAR, 1);
                cal.add(Calendar.DAY_OF_MONTH, -1 );
                
                Date nextYear = cal.getTime();
                return nextYear;
                
            }else {
                // Months are added with Calendar rules, so a date on the 31st moved by one month
                // lands on the last day of a shorter month.
                cal.add(Calendar.MONTH, (int)validPeriod);
                
                Date expireDate = cal.getTime();
                return expireDate;
            } //end if else
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
        
    }
    
    
    /**
     * Warns when the valid date is after the current moment, compared to the millisecond, so a
     * date whose time of day lies later than now also warns; the date itself is kept.
     */
    private void checkValidDate() {

        // exception handling procedure
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;

        try {

            Date validDate = validDateDatePicker.getDate();
            Date currDate = new Date();
            
            if(validDate == null){
                return;
            }//end if
            
            if(validDate.after(currDate)){
                System.out.println(" valid date  is = " + validDate);
                
                String epMsg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset()
                        , applicationHomeVariable.getHomeAppCode()
                        , this.getClass().getSimpleName()
                        , "MSG_ID_12"
                        , "Valid date can not be later than today."
                );

                EpbSimpleMessenger.showSimpleMessage(epMsg);
            }//end if
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {

            // turn on ui-triggers
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);

            }//end if

        }//end try-catch-finally
    }
    
    /**
     * Warns when the document date is after the current moment, with the same millisecond
     * comparison; the date stays as entered.
     */
    private void checkDocDate() {

        // exception handling procedure
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;

        try {

            Date docDate = docDateDatePicker.getDate();
            Date currDate = new Date();
            
            if(docDate == null){
                return;
            }//end if
            
            if(docDate.after(currDate)){
                System.out.println(" Document date  is = " + docDate);
                
                String epMsg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset()
                        , applicationHomeVariable.getHomeAppCode()
                        , this.getClass().getSimpleName()
                        , "MSG_ID_13"
                        , "Document date can not be later than today."
                );

                EpbSimpleMessenger.showSimpleMessage(epMsg);
            }//end if
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {

            // turn on ui-triggers
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);

            }//end if

        }//end try-catch-finally
    }
    
    /**
     * Parses VALIDMTH as a number and narrows it to a short: "6" gives 6, "6.9" gives 6, "70000"
     * wraps to 4464, and an empty, null or non-numeric value gives null, so getExpireDate uses the
     * class period or one year.
     */
    private Short getValidMth(String validMthSetId){
        try {
            if(validMthSetId == null || "".equals(validMthSetId)){
                return null;
            }else{
                Short validMth = new BigDecimal(validMthSetId).shortValue();
                
                return validMth;
            }//end if else
            
        } catch (Throwable throwable) {
            return null;
        }//end try-catch
    }

    /**
     * Shows the formatted line total written by calculateAmtTotals; each recalculation clears it
     * first.
     */
    public JTextField totalAmtTextField;

    /**
     * Derives the net price from list price and discount number with Calculator; both must already
     * be BigDecimals in the row, are re-parsed from their text without commas, and a missing one
     * gives null.
     */
    private BigDecimal getNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal discNum = columnToValueMapping.get("DISC_NUM") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", "")) : null;

            BigDecimal netPrice = listPrice != null && discNum != null ? Calculator.getNetPrice(listPrice, discNum) : null;

            return netPrice;

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }

    }

    /**
     * Turns the DISC_CHR text into the numeric discount through Calculator.getNetDiscount; a
     * missing or non-string value gives null, as does any error after it is shown.
     */
    private BigDecimal getDiscNum(Map<String, Object> columnToValueMapping) {
        try {
            String discChr = columnToValueMapping.get("DISC_CHR") instanceof String ? (String) columnToValueMapping.get("DISC_CHR") : null;

            BigDecimal discNum = discChr == null ? null : Calculator.getNetDiscount(discChr);

            return discNum;

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }

    }

    /**
     * Derives the discount from list and net price; either input is null when it is not a
     * BigDecimal in the row, and Calculator.getDiscNum decides what that yields.
     */
    private BigDecimal getDiscFromNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);

            return discNum;

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }

    }

    /**
     * Computes LINE_TOTAL, LINE_TAX and LINE_TOTAL_NET into the given row map, using the header's
     * tax flag and rate rather than anything in the row. It does nothing while the line table is
     * empty. Rounding places come from UNITPRICEROUND, LINETOTALROUND and LINETAXROUND, each
     * defaulting to 2.
     */
    private void getLineTotals(final Map<String, Object> columnToValueMapping) {
        try {

            EpbTableModel epbTableModel = (EpbTableModel) mposlineTable.getModel();

            if (epbTableModel.getRowCount() == 0) {
                return;
            }

            Character taxFlg = taxFlgCheckBox.isSelected() ? new Character('Y') : new Character('N');
            String taxRateStr = taxRateTextField.getText() == null || "".equals(taxRateTextField.getText()) ? "0" : taxRateTextField.getText();
            BigDecimal taxRate = BigDecimal.ZERO;

            String lineTotalRoundStr = EpbCommonQueryUtility.getSetting("LINETOTALROUND");
            String lineTaxRoundStr = EpbCommonQueryUtility.getSetting("LINETAXROUND");
            String unitPriceRoundStr = EpbCommonQueryUtility.getSetting("UNITPRICEROUND");

            Integer unitPriceRound = 2;
            Integer lineTotalRound = 2;
            Integer lineTaxRound = 2;

            // The three places and the tax rate are parsed in one try block, so parsing stops at
            // the first value that fails, and that value and the later ones keep their defaults: 2
            // places and tax rate zero.
            try {
                unitPriceRound = Integer.valueOf(unitPriceRoundStr);
                lineTotalRound = Integer.valueOf(lineTotalRoundStr);
                lineTaxRound = Integer.valueOf(lineTaxRoundStr);
                taxRate = new BigDecimal(taxRateStr.replaceAll(",", ""));
            } catch (Throwable throwable) {
            }

            BigDecimal uomQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
            BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", ""));
            // Worked example: quantity 3 and net price 10.005 with two price places: 10.005 rounds
            // half-up to 10.01 and the total is 30.03, rounded to the line-total places.
            BigDecimal lineTotal = uomQty.multiply(netPrice.setScale(unitPriceRound, BigDecimal.ROUND_HALF_UP)).setScale(lineTotalRound, BigDecimal.ROUND_HALF_UP);
            BigDecimal lineTax;
            BigDecimal lineTotalNet;

            // With the tax flag set the total includes tax: rate 6 gives 30.03 × 6 / 106 =
            // 1.6998…, rounded to 1.70, and a net of 28.33. Without it tax is added on top: 30.03
            // × 6 / 100 = 1.8018, rounded to 1.80, and the net equals the total, 30.03.
            if (taxFlg.equals(new Character('Y'))) {
                lineTax = lineTotal.multiply(taxRate).divide(taxRate.add(new BigDecimal("100")), lineTaxRound, BigDecimal.ROUND_HALF_UP);
                lineTotalNet = lineTotal.subtract(lineTax);
            } else {
                lineTax = lineTotal.multiply(taxRate).divide(new BigDecimal("100"), lineTaxRound, BigDecimal.ROUND_HALF_UP);
                lineTotalNet = lineTotal;
            }
            columnToValueMapping.put("LINE_TOTAL", lineTotal);

            columnToValueMapping.put("LINE_TAX", lineTax);
            columnToValueMapping.put("LINE_TOTAL_NET", lineTotalNet);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Fills the total field below the line table. While the document is modified each line is
     * recomputed from quantity and net price with the unit-price and line-total rounding;
     * otherwise stored LINE_TOTAL values are summed. The sum is rounded half-up to the currency's
     * round point, then by Calculator.getHomeRoundedValue, and formatted. Example: 30.03 + 12.5
     * gives 42.53.
     */
    private void calculateAmtTotals() {
        try {
            totalAmtTextField.setText(null);

            EpbTableModel epbTableModel = (EpbTableModel) mposlineTable.getModel();

            // With no lines the field stays empty rather than showing zero.
            if (epbTableModel.getRowCount() == 0) {
                return;
            }

            String orgId = applicationHomeVariable.getHomeOrgId();
            // A missing currency selection falls back to the org's home currency; a currency with
            // no EP_CURR row uses 2 places.
            String currId = currIdComboBox.getSelectedItem() == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currIdComboBox.getSelectedItem().toString();

            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", Arrays.asList(currId, orgId));
            Integer grantTotalRound = epCurr == null ? 2 : epCurr.getRoundPoint().intValue();
            BigDecimal totalAmt = BigDecimal.ZERO;

            // The modified path repeats getLineTotals' total formula row by row, so the total
            // matches rows whose LINE_TOTAL has not yet been recalculated.
            if (onlineDocumentHeaderModule.isDocumentModified()) {

                String unitPriceRoundStr = EpbCommonQueryUtility.getSetting("UNITPRICEROUND");
                String lineTotalRoundStr = EpbCommonQueryUtility.getSetting("LINETOTALROUND");

                Integer unitPriceRound = 2;
                Integer lineTotalRound = 2;

                try {
                    unitPriceRound = Integer.valueOf(unitPriceRoundStr);
                    lineTotalRound = Integer.valueOf(lineTotalRoundStr);
                } catch (Throwable throwable) {
                }

                for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                    BigDecimal uomQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
                    BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", ""));
                    BigDecimal lineTotal = uomQty.multiply(netPrice.setScale(unitPriceRound, BigDecimal.ROUND_HALF_UP)).setScale(lineTotalRound, BigDecimal.ROUND_HALF_UP);
                    totalAmt = totalAmt.add(lineTotal);
                }

            } else {

                for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                    BigDecimal lineTotal = columnToValueMapping.get("LINE_TOTAL") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("LINE_TOTAL").toString().replaceAll(",", ""));
                    totalAmt = totalAmt.add(lineTotal);
                }
            }

            String totalAmtString = EpbSharedObjects.getAmountFormat().format(Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), totalAmt.setScale(grantTotalRound, BigDecimal.ROUND_HALF_UP)));

            totalAmtTextField.setText(totalAmtString);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the UOM name for a code, or "" for an empty code, an unknown code or any error,
     * which is swallowed without a message.
     */
    private String getUomName(String uom) {
        try {
            if (uom == null || "".equals(uom)) {
                return "";
            }

            Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class, "SELECT * FROM  STKUOM  WHERE UOM_ID = ?", Arrays.asList(uom));

            if (stkuom == null) {
                return "";
            }

            return stkuom.getName();

        } catch (Throwable throwable) {
            return "";
        }
    }

    /**
     * Returns the store name for a code, or "" for an empty code, an unknown store or any error,
     * which is swallowed without a message.
     */
    private String getStoreName(String storeId) {
        try {
            if (storeId == null || "".equals(storeId)) {
                return "";
            }

            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ?", Arrays.asList(storeId));

            if (storemas == null) {
                return "";
            }

            return storemas.getName();

        } catch (Throwable throwable) {
            return "";
        }
    }

    /**
     * Returns the stock record for the row's STK_ID, or an empty Stkmas for a missing code, an
     * unknown code or an error, so callers never get null and test getStkId instead.
     */
    private Stkmas getStkmas(Map<String, Object> columnToValueMapping) {
        try {

            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;

            if (stkId == null || "".equals(stkId)) {
                return new Stkmas();
            }

            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(stkId));

            if (stkmas != null) {
                return stkmas;
            }

            return new Stkmas();

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new Stkmas();
        }
    }

    /**
     * Keeps PLU_ID consistent with the row's stock and attributes in two steps. Step 1 keeps or
     * renames an existing PLU when its bean has no stock code and the row's stock code and five
     * attributes equal the bean's, with "*" counting as empty. Otherwise step 2 asks
     * EpPluallutl.getPluId for the PLU of the stock and attributes and stores it when it is
     * non-empty and differs. A row without a stock code gets PLU_ID null.
     */
    private void bringUpPluId(Map<String, Object> columnToValueMapping) {
        try {
            String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");

            String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");

            String stattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
            String stattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
            String stattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
            String stattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
            String stattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");

            /*Step 1: Check if existing PLU_ID can be brought up*/
            if (pluId != null && !"".equals(pluId)) {
                PluBean pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "N");

                if (pluBean != null) {

                    //Only a PLU without its own stock code is matched against the line here
                    if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
                        // The row's stock code is compared with the bean's null or empty stock
                        // code; equals(null) is false, so a bean with a null stock code always
                        // goes on to step 2, and only an empty one with an empty row stock code
                        // can match.
                        if (!stkId.equals(pluBean.getStkId())
                                || !(stattr1.equals("*") ? "" : stattr1).equals(pluBean.getStkattr1())
                                || !(stattr2.equals("*") ? "" : stattr2).equals(pluBean.getStkattr2())
                                || !(stattr3.equals("*") ? "" : stattr3).equals(pluBean.getStkattr3())
                                || !(stattr4.equals("*") ? "" : stattr4).equals(pluBean.getStkattr4())
                                || !(stattr5.equals("*") ? "" : stattr5).equals(pluBean.getStkattr5())) {
                            //pluBean no relevance, continue to Step 2
                        } else {
                            // A null new id means the PLU keeps its current id, so nothing is
                            // written.
                            String newPluId = pluBean.getNewPluId() == null ? pluId : pluBean.getNewPluId();

                            if (newPluId.equals(pluId)) {
                                //No need to assign new PLU ID
                            } else {
                                //Assign new PLU ID
                                columnToValueMapping.put("PLU_ID", pluBean.getNewPluId());
                            }

                            //Complete
                            return;
                        }

                    }

                }

            }

            /*Step 2: Check if new PLU_ID can be brought up*/
            if (stkId != null && !"".equals(stkId)) {
                // getPluId also receives the current PLU id; an empty or unchanged answer leaves
                // PLU_ID untouched.
                String newPluId = EpPluallutl.getPluId(applicationHomeVariable, stkId, stattr1, stattr2, stattr3, stattr4, stattr5, pluId);

                if (newPluId == null || newPluId.equals("")) {
                    //no need to change anything
                } else {
                    if (newPluId.equals(pluId)) {
                        //No need to assign new PLU ID
                    } else {
                        //Assign new PLU ID
                        columnToValueMapping.put("PLU_ID", newPluId);
                    }
                }
            } else {
                // Without a stock code no PLU can be derived, so the PLU id is cleared.
                columnToValueMapping.put("PLU_ID", null);
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Fills STKATTR1_NAME from STKMAS_ATTR1 keyed by attribute value and stock code; any missing
     * part or unknown pair gives "". Attribute 2 works the same way, while attributes 3 to 5 are
     * keyed by their group id instead of the stock code.
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;

            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;

            if (stkId != null && !"".equals(stkId) && stkattr1 != null && !"".equals(stkattr1)) {

                StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?", Arrays.asList(stkattr1, stkId));

                if (stkmasAttr1 != null) {
                    columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                } else {
                    columnToValueMapping.put("STKATTR1_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR1_NAME", "");
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;

            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;

            if (stkId != null && !"".equals(stkId) && stkattr2 != null && !"".equals(stkattr2)) {

                StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2  WHERE STKATTR2 = ? AND STK_ID = ?", Arrays.asList(stkattr2, stkId));

                if (stkmasAttr2 != null) {
                    columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
                } else {
                    columnToValueMapping.put("STKATTR2_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR2_NAME", "");
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Attribute 3 names are keyed by STKATTR3_ID and the value, so a line with no group id shows
     * no name even when a value is set.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {

            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;

            if (stkattr3Id != null && !"".equals(stkattr3Id) && stkattr3 != null && !"".equals(stkattr3)) {

                Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND  STKATTR3_ID = ?", Arrays.asList(stkattr3, stkattr3Id));
                if (stkattr3Dtl != null) {
                    columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR3_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR3_NAME", "");
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {

            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;

            if (stkattr4Id != null && !"".equals(stkattr4Id) && stkattr4 != null && !"".equals(stkattr4)) {
                Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ?", Arrays.asList(stkattr4, stkattr4Id));
                if (stkattr4Dtl != null) {
                    columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR4_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    private String isOldVip = "N";

    /**
     * Same rule as attribute 3 and 4: both STKATTR5_ID and STKATTR5 must be non-empty strings,
     * otherwise the name is "".
     */
    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = (columnToValueMapping.get("STKATTR5_ID") instanceof String) ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String) ? (String) columnToValueMapping.get("STKATTR5") : null;
            if (null == stkattr5Id || "".equals(stkattr5Id) || null == stkattr5 || "".equals(stkattr5)) {
                columnToValueMapping.put("STKATTR5_NAME", "");
            } else {
                Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND  STKATTR5_ID = ?", Arrays.asList(new Object[]{stkattr5, stkattr5Id}));
                if (null != stkattr5Dtl) {
                    columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR5_NAME", "");
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Asks the web service for a new id of type V for the home charset, org and location. A null
     * reply shows a fixed message, and a reply whose message id is not OK shows its formatted
     * details. Otherwise the id goes into the VIP id field and, when the VIPCARD setting is "Y",
     * into the card number as well, which then takes focus.
     */
    private void doGetIdButtonActionPerformed(){
        try{
            String charset = applicationHomeVariable.getHomeCharset();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetAccId(charset, orgId, locId, "V");
           if (null == returnValueManager) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return;
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }else{
                String vipId = returnValueManager.getMasNo();
                vipIdTextField.setText(vipId);
                // The VIPCARD setting is read with this app's own home context, not as a POSVIP
                // setting.
                String vipcardSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "VIPCARD");
                if (null != vipcardSetId && "Y".equals(vipcardSetId)) {
                    cardNoTextField.setText(vipId);
                    cardNoTextField.requestFocusInWindow();
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Looks the payment method name up by home org and PM_ID; an empty code or unknown method
     * gives "".
     */
    private void getPmName(Map<String, Object> columnToValueMapping) {
        try {
            String pmId = (columnToValueMapping.get("PM_ID") instanceof String) ? (String) columnToValueMapping.get("PM_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (null == pmId || "".equals(pmId)) {
                columnToValueMapping.put("NAME", "");
            } else {
                PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD  WHERE ORG_ID = ? AND PM_ID = ?", Arrays.asList(new Object[]{orgId, pmId}));
                if (null != posPayMethod) {
                    columnToValueMapping.put("NAME", posPayMethod.getName());
                } else {
                    columnToValueMapping.put("NAME", "");
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Takes the rate for the row's currency at the date shown in the document-date picker, through
     * getCurrRate; the header rate uses getPurchaseCurrRate at the bean's date instead, so the two
     * can differ.
     */
    private BigDecimal getPayCurrRate(Map<String, Object> columnToValueMapping) {
        try {
            String currId = (columnToValueMapping.get("PAY_CURR_ID") instanceof String) ? (String) columnToValueMapping.get("PAY_CURR_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            Date date = docDateDatePicker.getDate();
            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
            return currRate;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * PAY_MONEY is PAY_CURR_MONEY × PAY_CURR_RATE followed by home rounding: 100 at rate 7.125
     * gives 712.500 before Calculator.getHomeRoundedValue. If either input is not a BigDecimal,
     * PAY_MONEY is left as it was.
     */
    private void calculatePayMoney(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal payCurrMoney = (columnToValueMapping.get("PAY_CURR_MONEY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("PAY_CURR_MONEY").toString().replaceAll(",", "")) : null;
            BigDecimal payCurrRate = (columnToValueMapping.get("PAY_CURR_RATE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("PAY_CURR_RATE").toString().replaceAll(",", "")) : null;
            if (null != payCurrMoney && null != payCurrRate) {
                BigDecimal payMoney = payCurrMoney.multiply(payCurrRate);
                BigDecimal payMoneyRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), payMoney);
                columnToValueMapping.put("PAY_MONEY", payMoneyRound);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sums PAY_MONEY and ROUND_AMT over all payment rows, treating nulls as zero and stripping
     * commas, and shows both with the shared amount format; no currency rounding is applied here,
     * unlike the line total.
     */
    private void calculateTotalsForMpospay() {
        try {
            EpbTableModel receiptTableEpbTableModel = (EpbTableModel) mpospayTable.getModel();
            BigDecimal totalPayMoney = BigDecimal.ZERO;
            BigDecimal totalRoundAmt = BigDecimal.ZERO;
            for (int i = 0; i < receiptTableEpbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = receiptTableEpbTableModel.getColumnToValueMapping(i);
                BigDecimal payMoney = columnToValueMapping.get("PAY_MONEY") == null? BigDecimal.ZERO: new BigDecimal(columnToValueMapping.get("PAY_MONEY").toString().replaceAll(",", ""));
                BigDecimal roundAmt = columnToValueMapping.get("ROUND_AMT") == null? BigDecimal.ZERO: new BigDecimal(columnToValueMapping.get("ROUND_AMT").toString().replaceAll(",", ""));
                totalPayMoney = totalPayMoney.add(payMoney);
                totalRoundAmt = totalRoundAmt.add(roundAmt);
            }
            totalClosePayMoneyTextField.setText(EpbSharedObjects.getAmountFormat().format(totalPayMoney));
            totalRoundAmtTextField.setText(EpbSharedObjects.getAmountFormat().format(totalRoundAmt));
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    //</editor-fold>

    // Variables declaration - do not modify
    public javax.swing.JPanel addrInformationPanel;
    public javax.swing.JLabel address1Label;
    public javax.swing.JLabel address2Label;
    public javax.swing.JLabel address3Label;
    public javax.swing.JLabel address4Label;
    public javax.swing.JScrollPane addressScrollPane1;
    public javax.swing.JLabel appcodeLabel;
    public javax.swing.JTextField appcodeTextField;
    public javax.swing.JPanel basicInformationPanel;
    public javax.swing.JLabel birthDateLabel;
    public javax.swing.JLabel cardNoLabel;
    public javax.swing.JLabel christainNameLabel;
    public javax.swing.JLabel cityIdLabel;
    public javax.swing.JTextField cityNameTextField;
    public javax.swing.JLabel classIdLabel;
    public javax.swing.JTextField classNameTextField;
    public javax.swing.JLabel countryIdLabel;
    public javax.swing.JTextField countryNameTextField;
    public org.jdesktop.swingx.JXDatePicker creasteDateDatePicker;
    public javax.swing.JLabel createDateLabel;
    public javax.swing.JLabel createUserIdLabel;
    public javax.swing.JTextField createuserIdTextField;
    public javax.swing.JLabel currIdLabel;
    public javax.swing.JLabel docDateLabel;
    public javax.swing.JLabel docIdLabel;
    public javax.swing.JLabel emailAddrLabel;
    public javax.swing.JLabel empId1Label;
    public javax.swing.JLabel empIdLabel;
    public javax.swing.JTextField empName1TextField;
    public javax.swing.JTextField empNameTextField;
    public javax.swing.JLabel expireDateLabel;
    public javax.swing.JLabel faxLabel;
    public javax.swing.JLabel genderLabel;
    public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker;
    public javax.swing.JLabel lastupdateLabel;
    public javax.swing.JLabel lastupdateUserIdLabel;
    public javax.swing.JTextField lastupdateUserIdTextField;
    public javax.swing.JPanel logInformationPanel;
    public javax.swing.JPanel masPanel;
    public javax.swing.JMenuBar menuBar;
    public javax.swing.JPanel mposlinePanel;
    public javax.swing.JScrollPane mposlineScrollPane;
    public javax.swing.JPanel mpospayPanel;
    public javax.swing.JScrollPane mpospayScrollPane;
    public javax.swing.JLabel nameLabel;
    public javax.swing.JLabel phoneLabel;
    public javax.swing.JLabel postalcodeLabel;
    public javax.swing.JLabel redKeyLabel;
    public javax.swing.JTextField redKeyTextField;
    public javax.swing.JLabel ref1Label;
    public javax.swing.JLabel ref2Label;
    public javax.swing.JLabel ref3Label;
    public javax.swing.JLabel ref4Label;
    public javax.swing.JLabel refNoLabel;
    public javax.swing.JLabel refNoLabel1;
    public javax.swing.JPanel referencePanel;
    public javax.swing.JLabel remarkLabel;
    public javax.swing.JScrollPane remarkScrollPane;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JLabel self2IdLabel;
    public javax.swing.JTextField self2NameTextField;
    public javax.swing.JLabel shopIdLabel;
    public javax.swing.JTextField shopNameTextField;
    public javax.swing.JLabel stateIdLabel;
    public javax.swing.JTextField stateNameTextField;
    public javax.swing.JLabel statusFlgLabel;
    public javax.swing.JTextField statusFlgTextField;
    public javax.swing.JTabbedPane tabbedPane;
    public javax.swing.JLabel taxIdLabel;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    public javax.swing.JLabel totalAmtLabel;
    public javax.swing.JLabel totalClosePayMoneyLabel;
    /**
     * Shows the payment total written by calculateTotalsForMpospay; it is read-only.
     */
    public javax.swing.JTextField totalClosePayMoneyTextField;
    public javax.swing.JLabel totalRoundAmtLabel;
    /**
     * Shows the rounding-amount total written by calculateTotalsForMpospay; it is read-only.
     */
    public javax.swing.JTextField totalRoundAmtTextField;
    public javax.swing.JLabel transTypeLabel;
    public javax.swing.JLabel validDateLabel;
    public javax.swing.JLabel vipIdLabel;
    public javax.swing.JLabel vipPhone1Label;
    public javax.swing.JLabel vipPhone2Label;
    public javax.swing.JLabel zoneIdLabel;
    public javax.swing.JTextField zoneNameTextField;

    /**
     * Passes null, so preInit builds the context from EpbSharedObjects.
     */
    public MPOSN() {
        this(null);
    }

    /**
     * preInit, initComponents and postInit must run in this order: the context first, then the
     * widgets and bindings, then everything that refers to both. Parameters arrive afterwards
     * through setParameters.
     */
    public MPOSN(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Returns the live context object, not a copy, so changes made through it affect this frame.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * Creates every widget, sets its fixed properties, binds header widgets to
     * componentBindingSource and name fields to their code fields, lays out the panels, and binds
     * the whole group at the end; triggers and modules are set up afterwards in postInit.
     */
    private void initComponents() {

        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // componentEditable and componentBindingSource are created here, before any binding refers
        // to them, and setupModules later hands these same instances to the header module.
        componentEditable = new com.solrolin.epbbns.bean.BooleanBean();
        componentBindingSource = new com.bririren.pst.entity.Mposmas();
        headerRecordNavigationToolBar = new com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar();
        mposmasSplitPane = new javax.swing.JSplitPane();
        scrollPane = new javax.swing.JScrollPane();
        masPanel = new javax.swing.JPanel();
        basicInformationPanel = new javax.swing.JPanel();
        nameLabel = new javax.swing.JLabel();
        nameTextField = new javax.swing.JTextField();
        christainNameLabel = new javax.swing.JLabel();
        christainNameTextField = new javax.swing.JTextField();
        validDateLabel = new javax.swing.JLabel();
        expireDateLabel = new javax.swing.JLabel();
        validDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        expireDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        cardNoLabel = new javax.swing.JLabel();
        cardNoTextField = new javax.swing.JTextField();
        classIdLabel = new javax.swing.JLabel();
        classIdTextField = new javax.swing.JTextField();
        classNameTextField = new javax.swing.JTextField();
        genderLabel = new javax.swing.JLabel();
        birthDateLabel = new javax.swing.JLabel();
        refNoTextField = new javax.swing.JTextField();
        genderComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        classIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        vipPhone1Label = new javax.swing.JLabel();
        vipPhone1TextField = new javax.swing.JTextField();
        vipPhone2Label = new javax.swing.JLabel();
        vipPhone2TextField = new javax.swing.JTextField();
        shopIdLabel = new javax.swing.JLabel();
        shopIdTextField = new javax.swing.JTextField();
        shopNameTextField = new javax.swing.JTextField();
        shopIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        refNoLabel = new javax.swing.JLabel();
        statusFlgLabel = new javax.swing.JLabel();
        docIdLabel = new javax.swing.JLabel();
        docIdTextField = new javax.swing.JTextField();
        docDateLabel = new javax.swing.JLabel();
        docDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        statusFlgTextField = new javax.swing.JTextField();
        empIdLabel = new javax.swing.JLabel();
        empIdTextField = new javax.swing.JTextField();
        empNameTextField = new javax.swing.JTextField();
        empIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        empId1Label = new javax.swing.JLabel();
        empId1TextField = new javax.swing.JTextField();
        empName1TextField = new javax.swing.JTextField();
        empId1LovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        vipIdLabel = new javax.swing.JLabel();
        vipIdTextField = new javax.swing.JTextField();
        taxIdLabel = new javax.swing.JLabel();
        taxIdComboBox = new com.solrolin.epbrui.OutputTaxComboBox();
        taxRateTextField = new javax.swing.JTextField();
        taxFlgCheckBox = new javax.swing.JCheckBox();
        currIdLabel = new javax.swing.JLabel();
        currIdComboBox = new com.solrolin.epbrui.CurrencyComboBox();
        currRateTextField = new javax.swing.JTextField();
        getIdButton = new javax.swing.JButton();
        posvipnameLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        ref1Label = new javax.swing.JLabel();
        ref1TextField = new javax.swing.JTextField();
        cityIdLabel = new javax.swing.JLabel();
        cityNameTextField = new javax.swing.JTextField();
        cityIdTextField = new javax.swing.JTextField();
        cityIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stateIdTextField = new javax.swing.JTextField();
        stateNameTextField = new javax.swing.JTextField();
        stateIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stateIdLabel = new javax.swing.JLabel();
        postalcodeTextField = new javax.swing.JTextField();
        postalcodeLabel = new javax.swing.JLabel();
        emailAddrLabel = new javax.swing.JLabel();
        emailAddrTextField = new javax.swing.JTextField();
        address1Label = new javax.swing.JLabel();
        addressScrollPane1 = new javax.swing.JScrollPane();
        address1TextArea = new javax.swing.JTextArea();
        self2IdLabel = new javax.swing.JLabel();
        self2IdTextField = new javax.swing.JTextField();
        self2NameTextField = new javax.swing.JTextField();
        self2IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        refNoLabel1 = new javax.swing.JLabel();
        birthDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        cardNoLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        transTypeComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        transTypeLabel = new javax.swing.JLabel();
        addrInformationPanel = new javax.swing.JPanel();
        address2Label = new javax.swing.JLabel();
        address2TextField = new javax.swing.JTextField();
        countryIdLabel = new javax.swing.JLabel();
        address3Label = new javax.swing.JLabel();
        address3TextField = new javax.swing.JTextField();
        zoneIdLabel = new javax.swing.JLabel();
        address4Label = new javax.swing.JLabel();
        address4TextField = new javax.swing.JTextField();
        faxLabel = new javax.swing.JLabel();
        faxTextField = new javax.swing.JTextField();
        phoneLabel = new javax.swing.JLabel();
        phoneTextField = new javax.swing.JTextField();
        countryIdTextField = new javax.swing.JTextField();
        countryNameTextField = new javax.swing.JTextField();
        countryIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        zoneIdTextField = new javax.swing.JTextField();
        zoneNameTextField = new javax.swing.JTextField();
        zoneIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        referencePanel = new javax.swing.JPanel();
        ref2Label = new javax.swing.JLabel();
        ref2TextField = new javax.swing.JTextField();
        ref3Label = new javax.swing.JLabel();
        ref3TextField = new javax.swing.JTextField();
        ref4Label = new javax.swing.JLabel();
        ref4TextField = new javax.swing.JTextField();
        remarkScrollPane = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        remarkLabel = new javax.swing.JLabel();
        logInformationPanel = new javax.swing.JPanel();
        createDateLabel = new javax.swing.JLabel();
        creasteDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        createUserIdLabel = new javax.swing.JLabel();
        createuserIdTextField = new javax.swing.JTextField();
        lastupdateLabel = new javax.swing.JLabel();
        lastupdateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        lastupdateUserIdLabel = new javax.swing.JLabel();
        lastupdateUserIdTextField = new javax.swing.JTextField();
        redKeyLabel = new javax.swing.JLabel();
        redKeyTextField = new javax.swing.JTextField();
        timeStampLabel = new javax.swing.JLabel();
        timeStampTextField = new javax.swing.JTextField();
        appcodeLabel = new javax.swing.JLabel();
        appcodeTextField = new javax.swing.JTextField();
        tabbedPane = new javax.swing.JTabbedPane();
        mposlinePanel = new javax.swing.JPanel();
        mposlineEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        mposlineScrollPane = new javax.swing.JScrollPane();
        mposlineTable = new javax.swing.JTable();
        totalAmtLabel = new javax.swing.JLabel();
        totalAmtTextField = new javax.swing.JTextField();
        mpospayPanel = new javax.swing.JPanel();
        mpospayEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        mpospayScrollPane = new javax.swing.JScrollPane();
        mpospayTable = new javax.swing.JTable();
        totalClosePayMoneyTextField = new javax.swing.JTextField();
        totalClosePayMoneyLabel = new javax.swing.JLabel();
        totalRoundAmtLabel = new javax.swing.JLabel();
        totalRoundAmtTextField = new javax.swing.JTextField();
        menuBar = new javax.swing.JMenuBar();
        functionMenu = new com.solrolin.epbtls.internal.FunctionMenu();
        generalFunctionMenu = new com.solrolin.epbtls.internal.GeneralFunctionMenu();

        setClosable(true);
        // Closing does nothing by itself; the listener below calls the header module's doExit,
        // whose exitUI override cleans up and disposes the frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setName("JInternalFrame"); // NOI18N
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {}
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {}
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {}
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {}
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {}
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {}
        });

        // The registry's editable flag is bound to the toolbar's specifiedComponentAvailability,
        // and the next binding sends the bean's status flag to its specifiedDocumentStatusFlg.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        mposmasSplitPane.setBorder(null);
        mposmasSplitPane.setDividerLocation(282);
        mposmasSplitPane.setDividerSize(4);
        mposmasSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        mposmasSplitPane.setPreferredSize(new java.awt.Dimension(766, 1000));

        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        basicInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N
        basicInformationPanel.setRequestFocusEnabled(false);

        nameLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        nameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        nameLabel.setText("Name:");
        nameLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        nameLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        nameLabel.setName("nameLabel"); // NOI18N
        nameLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        nameLabel.setRequestFocusEnabled(false);

        nameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        nameTextField.setName("nameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${name}"), nameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        christainNameLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        christainNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        christainNameLabel.setText("Christain Name:");
        christainNameLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        christainNameLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        christainNameLabel.setName("christainNameLabel"); // NOI18N
        christainNameLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        christainNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        christainNameTextField.setName("christainNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${christianName}"), christainNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        validDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        validDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        validDateLabel.setText("Valid Date:");
        validDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        validDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        validDateLabel.setName("nameLabel"); // NOI18N
        validDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        validDateLabel.setRequestFocusEnabled(false);

        expireDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        expireDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        expireDateLabel.setText("Expire Date:");
        expireDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        expireDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        expireDateLabel.setName("sortNumLabel"); // NOI18N
        expireDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Starts read-only; vipIdSetEnableRelatedInfomation makes it editable for an empty id, or
        // for an id without a record while EDITING.
        validDateDatePicker.setEditable(false);
        validDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        validDateDatePicker.setName("creasteDateDatePicker"); // NOI18N
        validDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${validDate}"), validDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        // Read-only and not registered with componentEditable, so the expire date is set only by
        // code: the triggers, new documents and the VIP lookup.
        expireDateDatePicker.setEditable(false);
        expireDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        expireDateDatePicker.setName("creasteDateDatePicker"); // NOI18N
        expireDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${expireDate}"), expireDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        cardNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cardNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cardNoLabel.setText("Card No:");
        cardNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cardNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cardNoLabel.setName("nameLabel"); // NOI18N
        cardNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        cardNoLabel.setRequestFocusEnabled(false);

        cardNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cardNoTextField.setName("nameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${cardNo}"), cardNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        classIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        classIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        classIdLabel.setText("Class ID:");
        classIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        classIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        classIdLabel.setName("sortNumLabel"); // NOI18N
        classIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Read-only with its LOV button disabled, so the class id comes from the VIP record or the
        // CLASSID setting; changes made by code still fire the class-id trigger.
        classIdTextField.setEditable(false);
        classIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        classIdTextField.setName("sortNumTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${classId}"), classIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        classNameTextField.setEditable(false);
        classNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        classNameTextField.setName("nameTextField"); // NOI18N
        // The class name follows the class id text through a post-query converter. The same
        // pattern shows names for shop, employees, city, state, country, zone and self2, each
        // bound to its code field rather than to the bean.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, classIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), classNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.PosVipClass_ClassName));
        bindingGroup.addBinding(binding);

        genderLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        genderLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        genderLabel.setText("Gender:");
        genderLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        genderLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        genderLabel.setName("sortNumLabel"); // NOI18N
        genderLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        birthDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        birthDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        birthDateLabel.setText("Birth Date:");
        birthDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        birthDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        birthDateLabel.setName("nameLabel"); // NOI18N
        birthDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        birthDateLabel.setRequestFocusEnabled(false);

        refNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        refNoTextField.setName("nameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${refNo}"), refNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        genderComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        genderComboBox.setSpecifiedColName("GENDER");
        genderComboBox.setSpecifiedTableName("POS_VIP_MAS");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${gender}"), genderComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        classIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/mposn/ui/resources/zoom.png"))); // NOI18N
        classIdLovButton.setEnabled(false);
        classIdLovButton.setSpecifiedLovId("POSCLASS");
        classIdLovButton.setTextFieldForValueAtPosition1(classIdTextField);

        vipPhone1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        vipPhone1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vipPhone1Label.setText("Vip Phone1:");
        vipPhone1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        vipPhone1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        vipPhone1Label.setName("nameLabel"); // NOI18N
        vipPhone1Label.setPreferredSize(new java.awt.Dimension(120, 23));
        vipPhone1Label.setRequestFocusEnabled(false);

        vipPhone1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        vipPhone1TextField.setName("nameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vipPhone1}"), vipPhone1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        vipPhone2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        vipPhone2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vipPhone2Label.setText("Vip Phone2:");
        vipPhone2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        vipPhone2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        vipPhone2Label.setName("nameLabel"); // NOI18N
        vipPhone2Label.setPreferredSize(new java.awt.Dimension(120, 23));
        vipPhone2Label.setRequestFocusEnabled(false);

        vipPhone2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        vipPhone2TextField.setName("nameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vipPhone2}"), vipPhone2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        shopIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        shopIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        shopIdLabel.setText("Shop ID:");
        shopIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        shopIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        shopIdLabel.setName("nameLabel"); // NOI18N
        shopIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        shopIdLabel.setRequestFocusEnabled(false);

        shopIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        shopIdTextField.setName("nameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${shopId}"), shopIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        shopNameTextField.setEditable(false);
        shopNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        shopNameTextField.setName("nameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, shopIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), shopNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.PosShopMas_ShopName));
        bindingGroup.addBinding(binding);

        shopIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/mposn/ui/resources/zoom.png"))); // NOI18N
        shopIdLovButton.setSpecifiedLovId("POSSHOP3");
        shopIdLovButton.setTextFieldForValueAtPosition1(shopIdTextField);

        refNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        refNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refNoLabel.setText("Ref No:");
        refNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        refNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        refNoLabel.setName("nameLabel"); // NOI18N
        refNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        refNoLabel.setRequestFocusEnabled(false);

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        statusFlgLabel.setText("Status Flg:");
        statusFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setName("sortNumLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        statusFlgTextField.setName("userIdTextField"); // NOI18N
        // The status is a READ binding from the bean, shown through the MPOSMAS STATUS_FLG system
        // constant, so the field does not write back.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.SystemConstantConverter("MPOSMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        empIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empIdLabel.setText("Emp Id2:");
        empIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setName("vslIdLabel"); // NOI18N
        empIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empIdTextField.setName("vslIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empNameTextField.setName("vslIdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The employee name lookup sets the home org as an extra where-clause column with its
        // value each time the pairs are refreshed.
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("EpEmp", "empId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String [] {
                    "orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object [] {
                    applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/mposn/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        empId1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        empId1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empId1Label.setText("Emp Id1:");
        empId1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        empId1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        empId1Label.setName("vslIdLabel"); // NOI18N
        empId1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        empId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empId1TextField.setName("empId1TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId1}"), empId1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empName1TextField.setEditable(false);
        empName1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empName1TextField.setName("empName1TextField"); // NOI18N
        empName1TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, empId1TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empName1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("EpEmp", "empId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String [] {
                    "orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object [] {
                    applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empId1LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/mposn/ui/resources/zoom.png"))); // NOI18N
        empId1LovButton.setSpecifiedLovId("EMP");
        empId1LovButton.setTextFieldForValueAtPosition1(empId1TextField);

        vipIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        vipIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vipIdLabel.setText("Vip Id:");
        vipIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        vipIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        vipIdLabel.setName("nameLabel"); // NOI18N
        vipIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        vipIdLabel.setRequestFocusEnabled(false);

        vipIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        vipIdTextField.setName("nameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vipId}"), vipIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        taxIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        taxIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        taxIdLabel.setText("Tax Id:");
        taxIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        taxIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        taxIdLabel.setName("taxIdLabel"); // NOI18N
        taxIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        taxIdComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${taxId}"), taxIdComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        taxRateTextField.setEditable(false);
        taxRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        taxRateTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        taxRateTextField.setName("docIdTextField"); // NOI18N
        taxRateTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        // The bean's tax rate is shown through a tax-rate format; getLineTotals parses this text
        // after removing commas.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${taxRate}"), taxRateTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.NumberToStringConvertor(taxRateTextField, com.solrolin.epbpqr.converter.NumberToStringConvertor.SupportedFormat.TaxRate));
        bindingGroup.addBinding(binding);

        taxFlgCheckBox.setToolTipText("Tax Flg");
        // A null tax flag in the bean shows as unchecked, and YesNoAndBoolean converts between the
        // flag and the checkbox state.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${taxFlg}"), taxFlgCheckBox, org.jdesktop.beansbinding.BeanProperty.create("selected"));
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new com.solrolin.epbcvt.YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        currIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        currIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currIdLabel.setText("Curr Id:");
        currIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setName("currIdLabel"); // NOI18N
        currIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        currIdComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${currId}"), currIdComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        currRateTextField.setEditable(false);
        currRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        currRateTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currRateTextField.setName("docIdTextField"); // NOI18N
        currRateTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        // The currency rate text shown here is what bringUpPrice parses for pricing, after
        // removing commas.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${currRate}"), currRateTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new com.solrolin.epbpqr.converter.NumberToStringConvertor(currRateTextField, com.solrolin.epbpqr.converter.NumberToStringConvertor.SupportedFormat.CurrencyRate));
        bindingGroup.addBinding(binding);

        getIdButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        getIdButton.setMaximumSize(new java.awt.Dimension(90, 23));
        getIdButton.setMinimumSize(new java.awt.Dimension(90, 23));
        getIdButton.setPreferredSize(new java.awt.Dimension(90, 23));
        getIdButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                getIdButtonActionPerformed(evt);
            }
        });

        posvipnameLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/mposn/ui/resources/zoom.png"))); // NOI18N
        // Choosing a name fills the name field, the card number at position 2 and the VIP id at
        // position 4, so the card and VIP id triggers react to the chosen member.
        posvipnameLovButton.setSpecifiedLovId("POSVIPNAME");
        posvipnameLovButton.setTextFieldForValueAtPosition1(nameTextField);
        posvipnameLovButton.setTextFieldForValueAtPosition2(cardNoTextField);
        posvipnameLovButton.setTextFieldForValueAtPosition4(vipIdTextField);

        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref1Label.setText("                 Ref1:");
        ref1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref1TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref1TextField.setName("ref1TextField"); // NOI18N
        ref1TextField.setPreferredSize(new java.awt.Dimension(6, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref1}"), ref1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cityIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cityIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cityIdLabel.setText("City Id:");
        cityIdLabel.setName("shipNameLabel"); // NOI18N

        cityNameTextField.setEditable(false);
        cityNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cityNameTextField.setName("deptNameTextField"); // NOI18N
        cityNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cityIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cityNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);

        cityIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cityIdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${cityId}"), cityIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cityIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/mposn/ui/resources/zoom.png"))); // NOI18N
        // Choosing a city also fills the state and country fields.
        cityIdLovButton.setSpecifiedLovId("CITY");
        cityIdLovButton.setTextFieldForValueAtPosition1(cityIdTextField);
        cityIdLovButton.setTextFieldForValueAtPosition2(stateIdTextField);
        cityIdLovButton.setTextFieldForValueAtPosition3(countryIdTextField);

        stateIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stateIdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stateId}"), stateIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stateNameTextField.setEditable(false);
        stateNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stateNameTextField.setName("deptNameTextField"); // NOI18N
        stateNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stateNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);

        stateIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/mposn/ui/resources/zoom.png"))); // NOI18N
        // Choosing a state also fills the country field.
        stateIdLovButton.setSpecifiedLovId("STATE");
        stateIdLovButton.setTextFieldForValueAtPosition1(stateIdTextField);
        stateIdLovButton.setTextFieldForValueAtPosition2(countryIdTextField);

        stateIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stateIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stateIdLabel.setText("State Id:");
        stateIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stateIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stateIdLabel.setName("shipAddress2Label"); // NOI18N
        stateIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        postalcodeTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        postalcodeTextField.setName("shipCountryIdTextField"); // NOI18N
        postalcodeTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${postalcode}"), postalcodeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        postalcodeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        postalcodeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        postalcodeLabel.setText("Postal code:");
        postalcodeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        postalcodeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        postalcodeLabel.setName("shipPostalCodeLabel"); // NOI18N
        postalcodeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        emailAddrLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        emailAddrLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        emailAddrLabel.setText("Email Addr:");
        emailAddrLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        emailAddrLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        emailAddrLabel.setName("sortNumLabel"); // NOI18N
        emailAddrLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        emailAddrTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        emailAddrTextField.setName("sortNumTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${emailAddr}"), emailAddrTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        address1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        address1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        address1Label.setText("Address1:");
        address1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        address1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        address1Label.setName("shipAddress1Label"); // NOI18N
        address1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        address1TextArea.setColumns(16);
        address1TextArea.setRows(2);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address1}"), address1TextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The address area's background is bound to ref1TextField's background, so the two change
        // colour together; the remark area has the same binding.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, ref1TextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), address1TextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        addressScrollPane1.setViewportView(address1TextArea);

        self2IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        self2IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        self2IdLabel.setText("Self2 ID:");
        self2IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        self2IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        self2IdLabel.setName("nameLabel"); // NOI18N
        self2IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        self2IdLabel.setRequestFocusEnabled(false);

        self2IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        self2IdTextField.setName("nameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${self2Id}"), self2IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        self2NameTextField.setEditable(false);
        self2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        self2NameTextField.setName("nameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, self2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), self2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.VipSelfmas2_Name));
        bindingGroup.addBinding(binding);

        self2IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/mposn/ui/resources/zoom.png"))); // NOI18N
        self2IdLovButton.setSpecifiedLovId("VIPSELF2");
        self2IdLovButton.setTextFieldForValueAtPosition1(self2IdTextField);

        refNoLabel1.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        refNoLabel1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refNoLabel1.setMaximumSize(new java.awt.Dimension(120, 23));
        refNoLabel1.setMinimumSize(new java.awt.Dimension(120, 23));
        refNoLabel1.setName("nameLabel"); // NOI18N
        refNoLabel1.setPreferredSize(new java.awt.Dimension(120, 23));
        refNoLabel1.setRequestFocusEnabled(false);

        birthDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        birthDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${birthDate}"), birthDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        cardNoLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/mposn/ui/resources/zoom.png"))); // NOI18N
        // The card LOV is set online, and the card-number trigger validates against this LOV's
        // result list.
        cardNoLovButton.setOnline(true);
        cardNoLovButton.setSpecifiedLovId("VIPCARD5");
        cardNoLovButton.setTextFieldForValueAtPosition1(cardNoTextField);

        transTypeComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // Trans type choices come from the POSMAS TRANS_TYPE system constant; new documents start
        // with A.
        transTypeComboBox.setSpecifiedColName("TRANS_TYPE");
        transTypeComboBox.setSpecifiedTableName("POSMAS");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${transType}"), transTypeComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        transTypeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        transTypeLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        transTypeLabel.setText("Trans Type:");
        transTypeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        transTypeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        transTypeLabel.setName("sortNumLabel"); // NOI18N
        transTypeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The basic panel uses 120-wide labels and 23-high rows with 2-pixel gaps; code fields are
        // 80 wide with a name field and a 23-wide LOV button beside them.
        javax.swing.GroupLayout basicInformationPanelLayout = new javax.swing.GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(address1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(refNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(self2IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(christainNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(emailAddrLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cardNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(expireDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(christainNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                                    .addComponent(ref1TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                                    .addComponent(cardNoTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                                    .addComponent(nameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(cityIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cityNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 78, Short.MAX_VALUE))
                                    .addComponent(addressScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 208, Short.MAX_VALUE)
                                    .addComponent(emailAddrTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(self2IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(self2NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 78, Short.MAX_VALUE))
                                    .addComponent(refNoTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(refNoLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(self2IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(posvipnameLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addComponent(cityIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cardNoLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(expireDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(taxIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(taxRateTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 68, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(taxFlgCheckBox)))
                        .addGap(18, 18, 18)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
                            .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(vipPhone1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(vipPhone2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(currIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(genderLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(empId1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(vipIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(empNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 77, Short.MAX_VALUE)
                                            .addGap(2, 2, 2)
                                            .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(empId1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(empName1TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 77, Short.MAX_VALUE)
                                            .addGap(2, 2, 2)
                                            .addComponent(empId1LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                .addComponent(vipPhone2TextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
                                                .addComponent(vipPhone1TextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE))
                                            .addGap(25, 25, 25))
                                        .addComponent(stateIdLovButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(vipIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
                                            .addGap(2, 2, 2)
                                            .addComponent(getIdButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                .addComponent(genderComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                    .addComponent(currIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addGap(2, 2, 2)
                                                    .addComponent(currRateTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 68, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                            .addContainerGap())))
                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(stateIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(stateIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(stateNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 77, Short.MAX_VALUE))
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(postalcodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(postalcodeTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 206, Short.MAX_VALUE)))
                                    .addGap(25, 25, 25))
                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(classIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(classIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(classNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 77, Short.MAX_VALUE))
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(shopIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(shopIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(shopNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 77, Short.MAX_VALUE)))
                                    .addGap(2, 2, 2)
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(shopIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(classIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(validDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(validDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(birthDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(birthDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                    .addContainerGap()))))))
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(transTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(transTypeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(nameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(getIdButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(posvipnameLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cardNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cardNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(genderLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(genderComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cardNoLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ref1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(birthDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(birthDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cityIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(postalcodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(postalcodeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(address1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(vipPhone1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(vipPhone1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(vipPhone2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(vipPhone2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(emailAddrLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(emailAddrTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addComponent(addressScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(self2IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(self2IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(self2IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(classIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(classIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(classNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(classIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(self2NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(validDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(validDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(expireDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(expireDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(currIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(currRateTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxRateTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxFlgCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(christainNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(christainNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empId1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empId1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empName1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empId1LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(refNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(refNoLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(refNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(transTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(transTypeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        // The address panel holds the second to fourth address lines, phone, fax, country and
        // zone, laid out with the same row sizes.
        addrInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        addrInformationPanel.setName("delAddrInformationPanel"); // NOI18N

        address2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        address2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        address2Label.setText("Address2:");
        address2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        address2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        address2Label.setName("shipAddress3Label"); // NOI18N
        address2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        address2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        address2TextField.setName("shipAddress3TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address2}"), address2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        countryIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        countryIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        countryIdLabel.setText("Country Id:");
        countryIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        countryIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        countryIdLabel.setName("shipAddress4Label"); // NOI18N
        countryIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        address3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        address3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        address3Label.setText("Address3:");
        address3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        address3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        address3Label.setName("shipCityIdLabel"); // NOI18N
        address3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        address3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        address3TextField.setName("shipCityIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address3}"), address3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        zoneIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        zoneIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        zoneIdLabel.setText("Zone Id:");
        zoneIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        zoneIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        zoneIdLabel.setName("shipStateIdLabel"); // NOI18N
        zoneIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        address4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        address4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        address4Label.setText("Address4:");
        address4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        address4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        address4Label.setName("shipCountryIdLabel"); // NOI18N
        address4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        address4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        address4TextField.setName("shipPostalCodeTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address4}"), address4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        faxLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        faxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        faxLabel.setText("Fax:");
        faxLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        faxLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        faxLabel.setName("shipPhoneLabel"); // NOI18N
        faxLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        faxTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        faxTextField.setName("shipPhoneTextField"); // NOI18N
        faxTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${fax}"), faxTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        phoneLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        phoneLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        phoneLabel.setText("Phone:");
        phoneLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        phoneLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        phoneLabel.setName("shipFaxLabel"); // NOI18N
        phoneLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        phoneTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        phoneTextField.setName("shipFaxTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${phone}"), phoneTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        countryIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        countryIdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${countryId}"), countryIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        countryNameTextField.setEditable(false);
        countryNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        countryNameTextField.setName("deptNameTextField"); // NOI18N
        countryNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, countryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), countryNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);

        countryIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/mposn/ui/resources/zoom.png"))); // NOI18N
        countryIdLovButton.setSpecifiedLovId("COUNTRY");
        countryIdLovButton.setTextFieldForValueAtPosition1(countryIdTextField);

        zoneIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        zoneIdTextField.setName("deptIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${zoneId}"), zoneIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        zoneNameTextField.setEditable(false);
        zoneNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        zoneNameTextField.setName("deptNameTextField"); // NOI18N
        zoneNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, zoneIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), zoneNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpZone_Name));
        bindingGroup.addBinding(binding);

        zoneIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/mposn/ui/resources/zoom.png"))); // NOI18N
        zoneIdLovButton.setSpecifiedLovId("ZONE");
        zoneIdLovButton.setTextFieldForValueAtPosition1(zoneIdTextField);

        javax.swing.GroupLayout addrInformationPanelLayout = new javax.swing.GroupLayout(addrInformationPanel);
        addrInformationPanel.setLayout(addrInformationPanelLayout);
        addrInformationPanelLayout.setHorizontalGroup(
            addrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(addrInformationPanelLayout.createSequentialGroup()
                .addGroup(addrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(address2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(address3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(address4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(phoneLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(phoneTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
                    .addComponent(address4TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
                    .addComponent(address3TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
                    .addComponent(address2TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(addrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(addrInformationPanelLayout.createSequentialGroup()
                        .addComponent(faxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(faxTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE)
                        .addGap(25, 25, 25))
                    .addGroup(addrInformationPanelLayout.createSequentialGroup()
                        .addComponent(zoneIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(zoneIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(zoneNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 39, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(zoneIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(addrInformationPanelLayout.createSequentialGroup()
                        .addComponent(countryIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(countryIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(countryNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 39, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(countryIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
        );
        addrInformationPanelLayout.setVerticalGroup(
            addrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(addrInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(addrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(address2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(address2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(addrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(address3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(address3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoneIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(addrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(address4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(address4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(faxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(faxTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(addrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(phoneLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(phoneTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        referencePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        referencePanel.setName("referencePanel"); // NOI18N

        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref2Label.setText("                 Ref2:");
        ref2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        // Ref2 to Ref4 start read-only here; they are also registered with componentEditable in
        // postInit.
        ref2TextField.setEditable(false);
        ref2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref2TextField.setName("ref2TextField"); // NOI18N
        ref2TextField.setPreferredSize(new java.awt.Dimension(6, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref2}"), ref2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref3Label.setText("                 Ref3:");
        ref3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref3TextField.setEditable(false);
        ref3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref3TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref3TextField.setName("ref3TextField"); // NOI18N
        ref3TextField.setPreferredSize(new java.awt.Dimension(6, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref3}"), ref3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref4Label.setText("                 Ref4:");
        ref4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref4TextField.setEditable(false);
        ref4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref4TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref4TextField.setName("ref4TextField"); // NOI18N
        ref4TextField.setPreferredSize(new java.awt.Dimension(6, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref4}"), ref4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, ref1TextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remark:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        javax.swing.GroupLayout referencePanelLayout = new javax.swing.GroupLayout(referencePanel);
        referencePanel.setLayout(referencePanelLayout);
        referencePanelLayout.setHorizontalGroup(
            referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(referencePanelLayout.createSequentialGroup()
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 342, Short.MAX_VALUE)
                    .addGroup(referencePanelLayout.createSequentialGroup()
                        .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(ref4TextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 88, Short.MAX_VALUE)
                            .addComponent(ref2TextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 88, Short.MAX_VALUE))
                        .addGap(18, 18, 18)
                        .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref3TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 87, Short.MAX_VALUE)))
                .addGap(25, 25, 25))
        );
        referencePanelLayout.setVerticalGroup(
            referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(referencePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        logInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        createDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        createDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        createDateLabel.setText("Create date:");
        createDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setName("createDateLabel"); // NOI18N
        createDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The log fields for creation, last update, key, time stamp and app code are read-only
        // views of the bean.
        creasteDateDatePicker.setEditable(false);
        creasteDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        creasteDateDatePicker.setName("creasteDateDatePicker"); // NOI18N
        creasteDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), creasteDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        createUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        createUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        createUserIdLabel.setText("Creator:");
        createUserIdLabel.setToolTipText("Create User Id");
        createUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        createUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        createUserIdLabel.setName("createUserIdLabel"); // NOI18N
        createUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        createuserIdTextField.setEditable(false);
        createuserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        createuserIdTextField.setName("createuserIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), createuserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateLabel.setText("Last update date:");
        lastupdateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setToolTipText("Lastupdate User Id");
        lastupdateUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        redKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        redKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        redKeyLabel.setText("REC_KEY:");
        redKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        redKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        redKeyLabel.setName("redKeyLabe"); // NOI18N
        redKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        redKeyTextField.setEditable(false);
        redKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        redKeyTextField.setName("redKeyTextField"); // NOI18N
        redKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), redKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText("Time stamp:");
        timeStampLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        timeStampLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        timeStampLabel.setName("timeStampLabel"); // NOI18N
        timeStampLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        timeStampTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        appcodeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        appcodeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        appcodeLabel.setText("App Code:");
        appcodeLabel.setToolTipText("Lastupdate User Id");
        appcodeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        appcodeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        appcodeLabel.setName("lastupdateUserIdLabel"); // NOI18N
        appcodeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        appcodeTextField.setEditable(false);
        appcodeTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        appcodeTextField.setName("lastupdateUserIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${appCode}"), appcodeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout logInformationPanelLayout = new javax.swing.GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, logInformationPanelLayout.createSequentialGroup()
                        .addComponent(appcodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(appcodeTextField))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, logInformationPanelLayout.createSequentialGroup()
                        .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(redKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(createDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(redKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                            .addComponent(creasteDateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE)
                            .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE))))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 188, Short.MAX_VALUE)
                    .addComponent(createuserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 119, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 119, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(redKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(redKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(createDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creasteDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createuserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(appcodeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(appcodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        javax.swing.GroupLayout masPanelLayout = new javax.swing.GroupLayout(masPanel);
        masPanel.setLayout(masPanelLayout);
        masPanelLayout.setHorizontalGroup(
            masPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 734, Short.MAX_VALUE)
            .addGroup(masPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(masPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(masPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(referencePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(addrInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(basicInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(logInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        masPanelLayout.setVerticalGroup(
            masPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 710, Short.MAX_VALUE)
            .addGroup(masPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(masPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(basicInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(addrInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(referencePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(logInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)))
        );

        scrollPane.setViewportView(masPanel);

        mposmasSplitPane.setTopComponent(scrollPane);

        tabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        tabbedPane.setName("tabbedPane"); // NOI18N

        mposlinePanel.setName("taxDetailPanel"); // NOI18N
        mposlinePanel.setPreferredSize(new java.awt.Dimension(761, 400));
        mposlinePanel.setRequestFocusEnabled(false);

        // Placeholder model with no columns; postInit replaces it with an EpbTableModel before any
        // row method reads the table.
        mposlineTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        mposlineScrollPane.setViewportView(mposlineTable);

        totalAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalAmtLabel.setText("Total Amt:");

        totalAmtTextField.setEditable(false);
        // The total fields are read-only with a yellow background, and only code writes them.
        totalAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalAmtTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        javax.swing.GroupLayout mposlinePanelLayout = new javax.swing.GroupLayout(mposlinePanel);
        mposlinePanel.setLayout(mposlinePanelLayout);
        mposlinePanelLayout.setHorizontalGroup(
            mposlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mposlineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 741, Short.MAX_VALUE)
            .addComponent(mposlineEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 741, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mposlinePanelLayout.createSequentialGroup()
                .addContainerGap(537, Short.MAX_VALUE)
                .addComponent(totalAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        mposlinePanelLayout.setVerticalGroup(
            mposlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mposlinePanelLayout.createSequentialGroup()
                .addComponent(mposlineEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(mposlineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 213, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(mposlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        tabbedPane.addTab("Line", mposlinePanel);

        mpospayPanel.setName("taxDetailPanel"); // NOI18N
        mpospayPanel.setRequestFocusEnabled(false);

        mpospayTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        mpospayScrollPane.setViewportView(mpospayTable);

        totalClosePayMoneyTextField.setEditable(false);
        totalClosePayMoneyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalClosePayMoneyTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalClosePayMoneyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        totalClosePayMoneyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalClosePayMoneyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalClosePayMoneyLabel.setText("Pay Money:");

        totalRoundAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalRoundAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalRoundAmtLabel.setText("Round Amt:");

        totalRoundAmtTextField.setEditable(false);
        totalRoundAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalRoundAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalRoundAmtTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        javax.swing.GroupLayout mpospayPanelLayout = new javax.swing.GroupLayout(mpospayPanel);
        mpospayPanel.setLayout(mpospayPanelLayout);
        mpospayPanelLayout.setHorizontalGroup(
            mpospayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mpospayPanelLayout.createSequentialGroup()
                .addComponent(mpospayEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
            .addComponent(mpospayScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 741, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mpospayPanelLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(totalRoundAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalRoundAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalClosePayMoneyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(totalClosePayMoneyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        mpospayPanelLayout.setVerticalGroup(
            mpospayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mpospayPanelLayout.createSequentialGroup()
                .addComponent(mpospayEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(mpospayScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 215, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(mpospayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalRoundAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalRoundAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalClosePayMoneyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalClosePayMoneyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        tabbedPane.addTab("Mpospay", mpospayPanel);

        // The header form forms the top of the vertical split and the tabs with lines and payments
        // the bottom.
        mposmasSplitPane.setRightComponent(tabbedPane);

        menuBar.setName("menuBar"); // NOI18N
        // The function menu also receives the bean's status flag through its own binding.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);

        setJMenuBar(menuBar);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 746, Short.MAX_VALUE)
                    .addComponent(mposmasSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 746, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(mposmasSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 583, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Activates every binding in the group, so the widgets show the bean's current values;
        // setupTriggers attaches its listeners to these bound bindings afterwards.
        bindingGroup.bind();
    }

    /**
     * The close box calls doExit; cleanUp and dispose happen through the module's exitUI override.
     */
    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
        onlineDocumentHeaderModule.doExit();
    }

    /**
     * The button click is routed to doGetIdButtonActionPerformed, which requests a new id from the
     * web service.
     */
    private void getIdButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doGetIdButtonActionPerformed();
    }

    /**
     * Not implemented: calling it throws UnsupportedOperationException, so this application
     * returns no outputs to its caller.
     */
    public Map<String, Object> getOutputs() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
