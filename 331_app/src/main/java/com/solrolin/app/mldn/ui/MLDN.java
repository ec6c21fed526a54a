package com.solrolin.app.mldn.ui;

import com.solrolin.app.mldn.internal.MldchgRenderingConvertor;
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
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.awt.Container;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Internal frame for the MLDN application. Setup runs in two steps: preInit fills the home
 * variable and the accepted parameter keys, then postInit wires the UI against those values, so
 * preInit must run first.
 */
public class MLDN extends JInternalFrame implements EpbApplication {

    /**
     * Holds only the keys that preInit puts in, each starting as null; setParameters uses this key
     * set as its whitelist, so a key not seeded there can never be set.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * Final and owned by this frame: incoming home variables are copied into it rather than
     * replacing it, so components configured from it in postInit keep reading the same instance.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * One shared instance renders the SUPP_NAME, CHG_NAME and CUST_NAME columns of the charge
     * table.
     */
    private final MldchgRenderingConvertor mldchgRenderingConvertor = new MldchgRenderingConvertor();
    /**
     * Every editable input is registered with this bean in postInit, so it must be non-null before
     * postInit runs.
     */
    public BooleanBean componentEditable;
    private BindingGroup bindingGroup;
    public JTextField abwNoTextField;
    public JTextField billIdTextField;
    public JTextField consAddress1TextField;
    public JTextField consAddress2TextField;
    public JTextField consAddress3TextField;
    public JTextField consAddress4TextField;
    public GeneralLovButton consCityIdLovButton;
    public JTextField consCityIdTextField;
    public GeneralLovButton consCountryIdLovButton;
    public JTextField consCountryIdTextField;
    public JTextField consEmailAddrTextField;
    public JTextField consFaxTextField;
    public GeneralLovButton consIdLovButton;
    public JTextField consIdTextField;
    public JTextField consPhoneTextField;
    public JTextField consPostalCodeTextField;
    public GeneralLovButton consStateIdLovButton;
    public JTextField consStateIdTextField;
    public JTextField currRateTextField;
    public CurrencyComboBox currencyComboBox;
    public JTextField custAddress1TextField;
    public JTextField custAddress2TextField;
    public JTextField custAddress3TextField;
    public JTextField custAddress4TextField;
    public GeneralLovButton custCityIdLovButton;
    public JTextField custCityIdTextField;
    public GeneralLovButton custCountryIdLovButton;
    public JTextField custCountryIdTextField;
    public JTextField custEmailAddrTextField;
    public JTextField custFaxTextField;
    public JTextField custPhoneTextField;
    public JTextField custPostalCodeTextField;
    public GeneralLovButton custStateIdLovButton;
    public JTextField custStateIdTextField;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public JTextField itemRefTextField;
    public GeneralLovButton markingLovButton;
    public JTextField markingTextField;
    public JTable mldchgTable;
    public JTable mlddtlTable;
    public JTable mldlineTable;
    public JSplitPane mldmasSplitPane;
    public JTextField mlownerIdTextField;
    public GeneralLovButton mlownerIdLovButton;
    public GeneralLovButton mlLocIdLovButton;
    public JTextField mllocIdTextField;
    public JTextField packAsTextField;
    public JTextField permitNoTextField;
    public JTextArea remarkTextArea;
    public JTextField shipAddress1TextField;
    public JTextField shipAddress2TextField;
    public JTextField shipAddress3TextField;
    public JTextField shipAddress4TextField;
    public GeneralLovButton shipCityIdLovButton;
    public JTextField shipCityIdTextField;
    public GeneralLovButton shipCountryIdLovButton;
    public JTextField shipCountryIdTextField;
    public JTextField shipEmailAddrTextField;
    public JTextField shipFaxTextField;
    public GeneralLovButton shipIdLovButton;
    public JTextField shipIdTextField;
    public JTextField shipPhoneTextField;
    public JTextField shipPostalCodeTextField;
    public GeneralLovButton shipStateIdLovButton;
    public JTextField shipStateIdTextField;
    public CurrencyComboBox shipcurrIdComboBox;
    public GeneralLovButton transportIdLovButton;
    public JTextField transportIdTextField;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
    /**
     * Parameter keys accepted by setParameters; any other key passed in is ignored.
     */
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    /**
     * Message texts used by this application; MSG_ID_5 is not defined here.
     */
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_6 = "Synch failed";
    public static final String MSG_ID_7 = "View Source";
    public static final String MSG_ID_8 = "You can not send email due to contact id is null.";

    /**
     * This code is also written into the home variable by preInit when a home variable is passed
     * in.
     */
    public String getAppCode() {
        return "MLDN";
    }

    /**
     * Copies the given values into the existing home variable; the reference held by this frame
     * stays the same.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Only keys already present in parameterMap are taken; others are dropped without notice. For
     * example, passing REC_KEY and FOO stores REC_KEY only. If preInit failed before seeding the
     * keys, every parameter is dropped. A null map throws a NullPointerException here.
     * postSetParameters runs after every call, even when nothing was copied.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        for (String key : parameterMap.keySet()) {
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        this.postSetParameters();
    }

    /**
     * The frame itself is the view handed to the host.
     */
    public java.awt.Container getApplicationView() {
        return this;
    }

    /**
     * Any Throwable is logged and shown to the user rather than thrown, so the caller carries on
     * to postInit even when this step failed part way.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // With no home variable given, values come from the shared session objects, and this
            // application's code is passed in directly.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable,
                                                                        EpbSharedObjects.getOrgId(),
                                                                        EpbSharedObjects.getLocId(),
                                                                        EpbSharedObjects.getCharset(),
                                                                        EpbSharedObjects.getUserId(),
                                                                        this.getAppCode());
            } else {
                // Copy first, then set the home app code; in the reverse order the copy would
                // overwrite the code with the caller's value.
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
            }
            // Seeding these three keys with null is what makes them accepted by setParameters;
            // removing a line here makes that parameter impossible to set.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Reads the home variable filled by preInit, so it must run after preInit. A failure at any
     * step is logged and shown, and all later steps in the block are skipped, leaving the frame
     * partly wired.
     */
    private void postInit() {
        try {
            // Application UI
            consCityIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            // Each list-of-values button is scoped to the home charset, location and organisation;
            // a button added to the form without these three calls is not scoped the same way.
            consCityIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            consCityIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            consCountryIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            consCountryIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            consCountryIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            consStateIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            consStateIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            consStateIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            consIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            consIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            consIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            custCityIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            custCityIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            custCityIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            custCountryIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            custCountryIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            custCountryIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            custStateIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            custStateIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            custStateIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            mlownerIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            mlownerIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            mlownerIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            mlLocIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            mlLocIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            mlLocIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            shipCityIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            shipCityIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            shipCityIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            shipStateIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            shipStateIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            shipStateIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            shipCountryIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            shipCountryIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            shipCountryIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            shipIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            shipIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            shipIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            transportIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            transportIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            transportIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            vslIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            vslIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            vslIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            markingLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            markingLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            markingLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // Components added to componentEditable are enabled or disabled together with it; an
            // input field not listed here keeps its own editable state.
            componentEditable.addComponent(this.shipPostalCodeTextField);
            componentEditable.addComponent(this.abwNoTextField);
            componentEditable.addComponent(this.billIdTextField);
            componentEditable.addComponent(this.consAddress1TextField);
            componentEditable.addComponent(this.consAddress2TextField);
            componentEditable.addComponent(this.consAddress3TextField);
            componentEditable.addComponent(this.consAddress4TextField);
            componentEditable.addComponent(this.consCityIdLovButton);
            componentEditable.addComponent(this.consCountryIdLovButton);
            componentEditable.addComponent(this.consStateIdLovButton);
            componentEditable.addComponent(this.consCityIdTextField);
            componentEditable.addComponent(this.consCountryIdTextField);
            componentEditable.addComponent(this.consEmailAddrTextField);
            componentEditable.addComponent(this.consFaxTextField);
            componentEditable.addComponent(this.consIdLovButton);
            componentEditable.addComponent(this.consIdTextField);
            componentEditable.addComponent(this.consPhoneTextField);
            componentEditable.addComponent(this.consPostalCodeTextField);
            componentEditable.addComponent(this.consStateIdTextField);
            componentEditable.addComponent(this.currRateTextField);
            componentEditable.addComponent(this.currencyComboBox);
            componentEditable.addComponent(this.custAddress1TextField);
            componentEditable.addComponent(this.custAddress2TextField);
            componentEditable.addComponent(this.custAddress3TextField);
            componentEditable.addComponent(this.custAddress4TextField);
            componentEditable.addComponent(this.custCityIdLovButton);
            componentEditable.addComponent(this.custCountryIdLovButton);
            componentEditable.addComponent(this.custStateIdLovButton);
            componentEditable.addComponent(this.custCityIdTextField);
            componentEditable.addComponent(this.custCountryIdTextField);
            componentEditable.addComponent(this.custEmailAddrTextField);
            componentEditable.addComponent(this.custFaxTextField);
            componentEditable.addComponent(this.mlownerIdLovButton);
            componentEditable.addComponent(this.mlownerIdTextField);
            componentEditable.addComponent(this.custPhoneTextField);
            componentEditable.addComponent(this.custPostalCodeTextField);
            componentEditable.addComponent(this.custStateIdTextField);
            componentEditable.addComponent(this.docDateDatePicker);
            componentEditable.addComponent(this.docIdTextField);
            componentEditable.addComponent(this.itemRefTextField);
            componentEditable.addComponent(this.mlLocIdLovButton);
            componentEditable.addComponent(this.mllocIdTextField);
            componentEditable.addComponent(this.packAsTextField);
            componentEditable.addComponent(this.permitNoTextField);
            componentEditable.addComponent(this.remarkTextArea);
            componentEditable.addComponent(this.shipAddress1TextField);
            componentEditable.addComponent(this.shipAddress2TextField);
            componentEditable.addComponent(this.shipAddress3TextField);
            componentEditable.addComponent(this.shipAddress4TextField);
            componentEditable.addComponent(this.shipCityIdLovButton);
            componentEditable.addComponent(this.shipStateIdLovButton);
            componentEditable.addComponent(this.shipCountryIdLovButton);
            componentEditable.addComponent(this.shipCityIdTextField);
            componentEditable.addComponent(this.shipCountryIdTextField);
            componentEditable.addComponent(this.shipcurrIdComboBox);
            componentEditable.addComponent(this.shipEmailAddrTextField);
            componentEditable.addComponent(this.shipFaxTextField);
            componentEditable.addComponent(this.shipIdLovButton);
            componentEditable.addComponent(this.shipIdTextField);
            componentEditable.addComponent(this.shipPhoneTextField);
            componentEditable.addComponent(this.shipStateIdTextField);
            componentEditable.addComponent(this.transportIdTextField);
            componentEditable.addComponent(this.transportIdLovButton);
            componentEditable.addComponent(this.vslIdLovButton);
            componentEditable.addComponent(this.vslIdTextField);
            componentEditable.addComponent(this.markingLovButton);
            componentEditable.addComponent(this.markingTextField);
            
            // Model intrusion
            EpbTableModel.intrudeTableWithOfflineDataModel(mldlineTable);
            // The casts to EpbTableModel below expect the tables' models to have been replaced
            // here, so these calls must stay before them.
            EpbTableModel.intrudeTableWithOfflineDataModel(mldchgTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(mlddtlTable);
            
            // Each formatter is created once and shared by every column and table that uses its
            // type.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);

            
            
            EpbTableModel epbTableModel = (EpbTableModel) this.mldlineTable.getModel();
            epbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            // Key and line-number columns all use the line-number format.
            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ITEM_NO", lineNumberFormattingRenderingConvertor);

            // SHIP_AMT is the only amount column in the line table.
            epbTableModel.registerRenderingConvertor("SHIP_AMT", amountFormattingRenderingConvertor);
            // Called once per table model, after that model's rendering convertors are registered.
            this.registerParameters(epbTableModel);
            
            
            
            // Charge table model: the flag, names, amounts, rate and charge number each get a
            // convertor.
            EpbTableModel MldchgEpbTableModel = (EpbTableModel) this.mldchgTable.getModel();
            // CHG_FLG values are rendered by a system-constant lookup keyed by the MLDCHG table
            // and the CHG_FLG column.
            MldchgEpbTableModel.registerRenderingConvertor("CHG_FLG", new SystemConstantRenderingConvertor("MLDCHG", "CHG_FLG"));
            MldchgEpbTableModel.registerRenderingConvertor("SUPP_NAME", this.mldchgRenderingConvertor);
            MldchgEpbTableModel.registerRenderingConvertor("CHG_NAME", this.mldchgRenderingConvertor);
            MldchgEpbTableModel.registerRenderingConvertor("CUST_NAME", this.mldchgRenderingConvertor);
            MldchgEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            MldchgEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            MldchgEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            MldchgEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            MldchgEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);

            MldchgEpbTableModel.registerRenderingConvertor("CHG_AMT_S", amountFormattingRenderingConvertor);
            MldchgEpbTableModel.registerRenderingConvertor("CHG_AMT_P", amountFormattingRenderingConvertor);
            // The purchase currency rate uses the currency-rate format, not the amount format.
            MldchgEpbTableModel.registerRenderingConvertor("CURR_RATE_P", currencyRateFormattingRenderingConvertor);
            MldchgEpbTableModel.registerRenderingConvertor("CHG_NO", lineNumberFormattingRenderingConvertor);
            this.registerParameters(MldchgEpbTableModel);


            
            // Detail table model: ETD and ETA show as dates only, while CREATE_DATE and LASTUPDATE
            // keep date and time.
            EpbTableModel epbTableModel3= (EpbTableModel) this.mlddtlTable.getModel();
            epbTableModel3.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            epbTableModel3.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            epbTableModel3.registerRenderingConvertor("ETD", dateFormattingRenderingConvertor);
            epbTableModel3.registerRenderingConvertor("ETA", dateFormattingRenderingConvertor);
            epbTableModel3.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel3.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel3.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            this.registerParameters(epbTableModel3);
            
            // Title
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // Script generation function
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // Triggers
            this.setupTriggers();
            // UI customization
            this.customizeUI();
            // Listeners
            this.setupListeners();
            // Module integration
            this.setupModules();
            // Custom Editors
            this.setupEditors();
            // Custom InputVerifiers
            this.setupInputVerifiers();
            // User-Friendly UI management
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // The split pane is adjusted last, after the user's UI properties have been applied.
            EpbApplicationUtility.customizeSplitPane(mldmasSplitPane);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

}
