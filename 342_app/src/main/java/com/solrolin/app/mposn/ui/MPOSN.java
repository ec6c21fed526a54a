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

/**
 * Internal frame for the MPOSN document. It is driven through EpbApplication: the host passes in
 * the home variable and a parameter map, and the frame opens a document through the online header
 * module. Only parameter keys that preInit seeds are honoured.
 */
public class MPOSN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    private final Map<String, Object> parameterMap = new HashMap<>();
    private final MposlineRenderingConvertor mposlineRenderingConvertor = new MposlineRenderingConvertor();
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
    private BindingGroup bindingGroup;

    /**
     * This value is reused as the home app code, in the window title and as the message lookup
     * key.
     */
    @Override
    public String getAppCode() {
        return "MPOSN";
    }

    /**
     * Copies into the existing home variable object rather than replacing it. Parts that were set
     * up earlier keep reading the same instance.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Keys not already in parameterMap are dropped silently. preInit seeds REC_KEY, REC_KEY_LIST
     * and EDITABLE with null, so only those three get through. Every call then reopens the
     * document through postSetParameters.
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

    /**
     * The frame itself is the view the host embeds.
     */
    @Override
    public Container getApplicationView() {
        return this;
    }

    /**
     * Must run before postInit, which reads the home charset, org, location and user from
     * this.applicationHomeVariable.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // Without a home variable from the caller, the session's shared org, location, charset
            // and user are used.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                // A supplied home variable is copied, not kept, and its app code is then replaced
                // with MPOSN. This keeps lookups keyed to this application.
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
            // The keys are seeded with null because setParameters only accepts keys already in the
            // map.
            parameterMap.put("REC_KEY", null);
            parameterMap.put("REC_KEY_LIST", null);
            parameterMap.put("EDITABLE", null);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Runs after the components exist. Every LOV button, combo box and table referenced here must
     * already be built, or the catch below swallows the failure and the rest of the setup is
     * skipped.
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
            this.genderComboBox.setCharset(applicationHomeVariable.getHomeCharset());
            // Register editable components

            componentEditable.addComponent(address1TextArea);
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
            componentEditable.addComponent(vipIdTextField);
            componentEditable.addComponent(validDateDatePicker);
            componentEditable.addComponent(transTypeComboBox);
            componentEditable.addComponent(getIdButton);
            // Set up renderers
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            FormattingRenderingConvertor lineTotalTaxFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);

            // Set up table model for "mposlineTable" component
            EpbTableModel.intrudeTableWithOfflineDataModel(mposlineTable);
            EpbTableModel epbTableModel = (EpbTableModel) mposlineTable.getModel();
            // These parameters give the row model the same org, location, charset, user and app
            // code as the header.
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            // LINE_TYPE codes are shown through the KITITEM/LINE_TYPE system constants. The name
            // columns below are filled by the MPOSN line convertor.
            epbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("KITITEM", "LINE_TYPE"));
            epbTableModel.registerRenderingConvertor("STORE_NAME", mposlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR1_NAME", mposlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR2_NAME", mposlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR3_NAME", mposlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR4_NAME", mposlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR5_NAME", mposlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_ID_NAME", mposlineRenderingConvertor);

            // The key and counter columns, including DISC_NUM, use the line-number format, not an
            // amount format.
            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_TOTAL", lineTotalFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_TAX", lineTotalTaxFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_TOTAL_NET", lineTotalFormattingRenderingConvertor);
            // Set up table model for "mpospayTable" component
            EpbTableModel.intrudeTableWithOfflineDataModel(mpospayTable);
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
            // Money columns share the amount format. PAY_CURR_RATE uses the currency-rate format
            // instead.
            mpospayEpbTableModel.registerRenderingConvertor("PAY_MONEY", amountFormattingRenderingConvertor);
            mpospayEpbTableModel.registerRenderingConvertor("PAY_CURR_MONEY", amountFormattingRenderingConvertor);
            mpospayEpbTableModel.registerRenderingConvertor("PAY_CURR_RATE", currencyRateFormattingRenderingConvertor);
            mpospayEpbTableModel.registerRenderingConvertor("PAY_RECEIVE", amountFormattingRenderingConvertor);
            mpospayEpbTableModel.registerRenderingConvertor("PAY_CHANGE", amountFormattingRenderingConvertor);
            mpospayEpbTableModel.registerRenderingConvertor("ROUND_AMT", amountFormattingRenderingConvertor);
            // Miscellaneous component properties settings
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // The binding group must already exist here. Script generation is attached to the same
            // bindings the form uses.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            setupTriggers();
            // Set up modules
            customizeUI();
            setupModules();
            setupEditors();
            setupInputVerifiers();
            setupListeners();
            setHpCheckSetting();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // The split pane is customised last, once layout and user properties are in place.
            EpbApplicationUtility.customizeSplitPane(mposmasSplitPane);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    private void postSetParameters() {
        try {
            // A missing REC_KEY means a new document. A missing EDITABLE defaults to view-only
            // (false), and a missing REC_KEY_LIST becomes an empty list.
            BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            boolean editable = parameterMap.get("EDITABLE") == null ? false : (Boolean) parameterMap.get("EDITABLE");
            List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
            // The header module always gets at least one entry. With no list and no key, that
            // entry is null. For example, REC_KEY 1001 with no list gives [1001].
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            // The list is filled before the document is opened, so the module already knows the
            // navigation set when doNew, doEdit or doView runs.
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
            } else {
                // The key is passed as its string form, so 1001 becomes "1001". When synching
                // fails, the user sees MSG_ID_6 and the frame falls back to a new document instead
                // of showing stale data.
                boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                if (!synched) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), MPOSN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                } else {
                    // EDITABLE only matters after a successful synch. A new document ignores it.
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

    public static final String PARAMETER_REC_KEY = "REC_KEY";
    /**
     * Built as "REC_KEY" + "_LIST" = "REC_KEY_LIST", which matches the key seeded in preInit.
     * Renaming either side breaks parameter passing.
     */
    public static final String PARAMETER_REC_KEY_LIST = PARAMETER_REC_KEY + "_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    /**
     * Default texts for the MSG_ID_n lookups. MSG_ID_6 matches the fallback text passed to
     * getMessage in postSetParameters.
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

}
