package com.solrolin.app.mposan.ui;
import com.solrolin.app.mposan.internal.MposlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.OutputTaxComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.awt.Container;
import java.util.HashMap;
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

public class MPOSAN extends JInternalFrame implements EpbApplication {
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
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
    public static final String MSG_ID_14 = "No such pluId:";
    public static final String MSG_ID_15 = "No vaild pluId:";
    public static final String MSG_ID_16 = "Save failed";
    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final MposlineRenderingConvertor mposlineRenderingConvertor = new MposlineRenderingConvertor();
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
    public JTextField scanningTextField;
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

    public String getAppCode() {
        return "MPOSAN";
    }

    /**
     * Copies the given context into this frame's own home variable instead of keeping a reference
     * to it.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    public void setParameters(Map<String, Object> parameterMap) {
        // Only keys already present in this frame's map are copied; unknown keys from the caller
        // are dropped. The accepted keys are the three seeded with null in preInit, so a new
        // parameter must be seeded there too or it is silently ignored.
        for (String key : parameterMap.keySet()) {
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        // Runs after every setParameters call, including when none of the passed keys were
        // accepted.
        postSetParameters();
    }

    public Container getApplicationView() {
        return this;
    }

    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // With no caller-supplied context, the home variable is built from the shared session
            // values (org, location, charset, user) with this application's code.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), this.getAppCode());
            } else {
                // When a context is passed in, its content is copied, then the home application
                // code is forced to this application's code, so the copied value never keeps the
                // caller's code.
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
            }
            // Seeding these keys with null is what makes them accepted by setParameters, which
            // only overwrites keys that already exist in the map.
            this.parameterMap.put(PARAMETER_REC_KEY, null);
            this.parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            this.parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Must run after the components exist and after preInit has filled the home variable, since
     * every list-of-values button, combo box and table model here reads charset, org and location
     * from it.
     */
    private void postInit() {
        try {
            posvipnameLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            posvipnameLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            posvipnameLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cityIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cityIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cityIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            classIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            classIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            classIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            countryIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            countryIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            countryIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            empId1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empId1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empId1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            shopIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            shopIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            shopIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // The shop button is also given the home location as its extra parameter, unlike the
            // other buttons, so its lookup is additionally keyed by location.
            shopIdLovButton.setSpecifiedParaId(applicationHomeVariable.getHomeLocId());
            stateIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stateIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stateIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            zoneIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            zoneIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            zoneIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cardNoLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cardNoLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cardNoLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            self2IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            self2IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            self2IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // The card number button is configured a second time with the same values as above;
            // the repeat has no further effect.
            cardNoLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cardNoLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cardNoLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            genderComboBox.setCharset(applicationHomeVariable.getHomeCharset());
            // Each component added here has its editable state driven by componentEditable; a new
            // input field that should lock together with the others must be added to this list.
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
            componentEditable.addComponent(scanningTextField);
            // One formatter instance per kind is shared by all columns of that kind across both
            // tables, so line numbers and record keys render with the same line-number format.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            FormattingRenderingConvertor lineTotalTaxFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            // The table model is swapped for an offline data model first; the cast on the next
            // line depends on this replacement having been done.
            EpbTableModel.intrudeTableWithOfflineDataModel(mposlineTable);
            EpbTableModel epbTableModel = (EpbTableModel) mposlineTable.getModel();
            // The same five session values are registered on both table models, so lookups made
            // while rendering use the home context rather than whatever the table was created
            // with.
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            // Line type codes are shown through the system constant lookup for the given
            // application and field pair.
            epbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("KITITEM", "LINE_TYPE"));
            // A single shared convertor resolves the store, stock attribute and unit of measure
            // names; all of these columns depend on its lookup.
            epbTableModel.registerRenderingConvertor("STORE_NAME", mposlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR1_NAME", mposlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR2_NAME", mposlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR3_NAME", mposlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR4_NAME", mposlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR5_NAME", mposlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_ID_NAME", mposlineRenderingConvertor);
            // Record keys are shown with the line-number format, which is meant for integer-style
            // values rather than quantities or amounts.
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
            // The net line total uses the same format as the gross line total, keeping the two
            // columns aligned in precision.
            epbTableModel.registerRenderingConvertor("LINE_TOTAL_NET", lineTotalFormattingRenderingConvertor);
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
            mpospayEpbTableModel.registerRenderingConvertor("PAY_MONEY", amountFormattingRenderingConvertor);
            mpospayEpbTableModel.registerRenderingConvertor("PAY_CURR_MONEY", amountFormattingRenderingConvertor);
            // The payment currency rate has its own formatter, separate from the money columns,
            // since rates carry different precision from amounts.
            mpospayEpbTableModel.registerRenderingConvertor("PAY_CURR_RATE", currencyRateFormattingRenderingConvertor);
            mpospayEpbTableModel.registerRenderingConvertor("PAY_RECEIVE", amountFormattingRenderingConvertor);
            mpospayEpbTableModel.registerRenderingConvertor("PAY_CHANGE", amountFormattingRenderingConvertor);
            mpospayEpbTableModel.registerRenderingConvertor("ROUND_AMT", amountFormattingRenderingConvertor);
            // Title and script generation are set up only after both tables are configured, and
            // the binding group passed here must already be created.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // Triggers, modules, editors, verifiers and listeners are installed in this order,
            // after the tables are configured; later steps may rely on the earlier ones being
            // present.
            setupTriggers();
            customizeUI();
            setupModules();
            setupEditors();
            setupInputVerifiers();
            setupListeners();
            setHpCheckSetting();
            // Saved user UI properties are applied after all setup steps so they override the
            // defaults set above; the split pane is customized last.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbApplicationUtility.customizeSplitPane(mposmasSplitPane);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
