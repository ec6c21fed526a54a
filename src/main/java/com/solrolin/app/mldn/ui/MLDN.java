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

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Mldmas;
import com.bririren.pst.entity.Mlowner;
import com.bririren.pst.entity.Mlvessel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbAppUtl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.bririren.pst.entity.Mlchg;
import com.bririren.pst.entity.Mldchg;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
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
    private final ApplicationHomeVariable applicationHomeVariable;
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
    
    private String docdateSysSetting = "N";
    private OnlineCascadingModule mldlineOnlineCascadingModule;
    private OnlineCascadingModule mldchgOnlineCascadingModule;
    private OnlineCascadingModule mlddtlOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;

    private Mldmas componentBindingSource;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar mldchgEpbTableToolBar;
    public EpbTableToolBar mlddtlEpbTableToolBar;
    public EpbTableToolBar mldlineEpbTableToolBar;
    public JTextField mlownerNameTextField;
    
    private void postSetParameters() {
        
        try {
            // REC_KEY may be absent, in which case the screen opens a blank new document instead
            // of loading one.
            BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            boolean editable = parameterMap.get("EDITABLE") == null ? false : (Boolean) parameterMap.get("EDITABLE");
            // When no REC_KEY_LIST is passed, a fresh list is built here, so adding to it below
            // never changes a list the caller supplied.
            List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
            // With an empty key list, the single REC_KEY (possibly null) becomes the only
            // navigation entry, which keeps the header toolbar's list non-empty.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            // The key list is filled before this check, so even a new document gets a navigation
            // list.
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
                return;
            }
            // The key is passed as text. A false result means the record could not be loaded, and
            // the screen falls back to a new document rather than showing stale data.
            boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            if (!synched) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), 
                        applicationHomeVariable.getHomeAppCode(),
                        MLDN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);//NOI18N
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(),
                        epMsg.getMsgTitle());
                onlineDocumentHeaderModule.doNew();
                return;
            }
            // EDITABLE defaults to false, so a caller that omits it gets a read-only view.
            if (editable) {
                onlineDocumentHeaderModule.doEdit();
            }else{
                onlineDocumentHeaderModule.doView();
            }
            
        } catch (Throwable throwable) {
            // Failures here are logged and shown, but never rethrown, so the frame stays open in
            // whatever state it reached.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void customizeUI() {
        
        try {
            // Document actions are shown explicitly here. Voucher and trace items are hidden
            // because this screen does not offer them.
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            functionMenu.completeMenuItem.setVisible(true);
            functionMenu.undoCompleteMenuItem.setVisible(true);
            functionMenu.sendExpectEmailMenuItem.setVisible(true);
            
            generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
            generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            generalFunctionMenu.traceMenuItem.setVisible(false);
            
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            
            
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");//NOI18N
            // A missing DOCDATE setting is treated as "N", so the date picker is never locked by
            // default.
            docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;  
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void setupModules() {
        try {
            // Each detail table gets its own cascading module keyed by its table name. Line rows
            // alone recalculate totals when rows are added, deleted or imported.
            mldlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) mldlineTable.getModel(), mldlineEpbTableToolBar, applicationHomeVariable, "MLDLINE") {
                
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForMldline(referenceColumnToValueMapping);
                }
                
                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForMldline(referenceColumnToValueMapping);
                }
                
                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForMldline(referenceColumnToValueMapping);
                }
                
                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForMldline(row, columnName, value, currentColumnToValueMapping);
                }
                
                @Override
                public void rowAdded() {
                    calculateTotals();
                }
                
                @Override
                public void rowDeleted() {
                    calculateTotals();
                }
                
                @Override
                public void rowsImported() {
                    calculateTotals();
                }
            };
            
            mldchgOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) mldchgTable.getModel(), mldchgEpbTableToolBar, applicationHomeVariable, "MLDCHG") {
                
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForMldchg(referenceColumnToValueMapping);
                }
                
                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForMldchg(referenceColumnToValueMapping);
                }
                
                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForMldchg(referenceColumnToValueMapping);
                }
                
                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForMldchg(row, columnName, value, currentColumnToValueMapping);
                }
            };
            
            mlddtlOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) mlddtlTable.getModel(), mlddtlEpbTableToolBar, applicationHomeVariable, "MLDDTL") {
                
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForMlddtl(referenceColumnToValueMapping);
                }
                
                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForMlddtl(referenceColumnToValueMapping);
                }
                
                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForMlddtl(referenceColumnToValueMapping);
                }
            };
            
            // The three detail modules are handed to the header module in this order, so they must
            // all be built before it. It also needs the binding source, editable flag and binding
            // group to exist already.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar,
                    new OnlineCascadingModule[]{mldlineOnlineCascadingModule, mldchgOnlineCascadingModule, mlddtlOnlineCascadingModule},
                    componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {
                @Override
                public Object getFactualNewEntityInstance() {
                    return doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }
                
                @Override
                public void exitUI() {
                    // Cleanup runs before dispose so module resources are released while the frame
                    // still exists.
                    MLDN.this.cleanUp();
                    MLDN.this.dispose();
                }
                
                @Override
                public void rollStateMachine(OnlineDocumentHeaderModule.State state) {
                    // The base state change runs first, so the date picker lock below overrides
                    // whatever editability the base class just applied.
                    super.rollStateMachine(state);
                    // With the DOCDATE setting at "Y", the document date is locked once a document
                    // id exists while editing. A new document with a blank id keeps the date
                    // picker editable.
                    if (docdateSysSetting.equals("Y") && OnlineDocumentHeaderModule.State.EDITING.equals(state)) {//NOI18N
                        String docId = docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            docDateDatePicker.setEditable(false);
                        }
                    }
                    // A non-empty location on the bound record replaces the home location and
                    // retitles the window. After this, the home location follows the open
                    // document, not the login.
                    if (MLDN.this.componentBindingSource.getLocId() != null && !"".equals(MLDN.this.componentBindingSource.getLocId())) {//NOI18N
                        MLDN.this.applicationHomeVariable.setHomeLocId(MLDN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(MLDN.this, MLDN.this.applicationHomeVariable);
                    }
                }
                
                @Override
                public boolean doTransfer() {
                    doTransferMl();//when click transfer, do some transfer handle
                    // Transfer always reports success to the header module. Any failure inside
                    // doTransferMl is not reflected in this result.
                    return true;
                }

                @Override
                public boolean doSave() {
                    // The key is read before saving because the base save may assign one. A null
                    // or non-positive key before the save marks the record as new.
                    BigDecimal recKey=MLDN.this.componentBindingSource.getRecKey();
                    boolean isSuccess=super.doSave();
                    //a newly saved record gets its default charges
                    if(recKey==null||recKey.compareTo(BigDecimal.ZERO)<=0){
                        if(isSuccess){
                            BigDecimal newRecKey=MLDN.this.componentBindingSource.getRecKey();
                            // Default charges are set up only after a successful first save, when
                            // the new key exists. Editing an existing record never adds them
                            // again.
                            setupCharge(newRecKey);
                        }
                    }
                    return isSuccess;
                }
            };
            
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule){
                @Override
                public void doSendExpectEmail() {
                    MLDN.this.doSendExpectEmail();
                }

                @Override
                public void doPost() {
                    // The status is checked after the base post has run. Only a record whose flag
                    // is 'E' at that point triggers the owner email.
                    super.doPost(); 
                    if(MLDN.this.componentBindingSource.getStatusFlg().equals(new Character('E'))){
                        MLDN.this.doSendDespatchEmail();
                    }
                }
            };
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * These values are captured when the call is made. A later change to the home location does
     * not update parameters already registered on a model.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());//NOI18N
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());//NOI18N
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());//NOI18N
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());//NOI18N
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());//NOI18N
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void setupEditors() {
        try {
            // The editors are registered only on the charge table. The other detail tables use the
            // model's default editors.
            EpbTableModel chgEpbTableModel = (EpbTableModel) mldchgTable.getModel();
            chgEpbTableModel.registerEditorComponent("CHG_FLG", new GeneralSystemConstantComboBox("MLDCHG", "CHG_FLG", applicationHomeVariable));//NOI18N
            chgEpbTableModel.registerEditorComponent("SUPP_ID", new GeneralLovTextField("MLOWNERSUPP", applicationHomeVariable));//NOI18N
            chgEpbTableModel.registerEditorComponent("CHG_ID", new GeneralLovTextField("MLCHG", applicationHomeVariable));//NOI18N
            chgEpbTableModel.registerEditorComponent("CURR_ID_P", new GeneralLovTextField("CURR", applicationHomeVariable));//NOI18N
            chgEpbTableModel.registerEditorComponent("CUST_ID", new GeneralLovTextField("MLOWNERCUST", applicationHomeVariable));//NOI18N
            
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    //this method is to save first, then send email;
    private void doSendExpectEmail(){
        try {
            // A blank owner id produces the MSG_ID_8 message rather than a lookup.
            if(mlownerIdTextField.getText()!=null&&!"".equals(mlownerIdTextField.getText())){
                Mlowner mlowner=(Mlowner)EpbApplicationUtility.getSingleEntityBeanResult(Mlowner.class, "SELECT * FROM MLOWNER WHERE MLOWNER_ID = ?", Arrays.asList(new Object[]{mlownerIdTextField.getText()}));//NOI18N
                // The email goes out only when the owner exists and its auto-email flag is 'Y'.
                // Otherwise the menu action does nothing, with no message.
                if(mlowner!=null&&mlowner.getAutoEmailFlg().equals(new Character('Y'))){
                    doSendEmail("DESPATCH");//NOI18N                      
                }
            }else{
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), 
                    applicationHomeVariable.getHomeAppCode(),
                    MLDN.class.getSimpleName(), "MSG_ID_8","You can not send email due to contact id is null.", null);//NOI18N
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            }
        } catch (Throwable e) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }
    
    //this method is to save first, then send email;
    private void doSendDespatchEmail(){
        try {
            if(mlownerIdTextField.getText()!=null&&!"".equals(mlownerIdTextField.getText())){
                Mlowner mlowner=(Mlowner)EpbApplicationUtility.getSingleEntityBeanResult(Mlowner.class, "SELECT * FROM MLOWNER WHERE MLOWNER_ID = ?", Arrays.asList(new Object[]{mlownerIdTextField.getText()}));//NOI18N
                // Same gate as the expect email: an existing owner with auto-email flag 'Y'.
                if(mlowner!=null&&mlowner.getAutoEmailFlg().equals(new Character('Y'))){
                    doSendEmail("PREPARED");//NOI18N                      
                }
            }else{
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), 
                    applicationHomeVariable.getHomeAppCode(),
                    MLDN.class.getSimpleName(), "MSG_ID_8","You can not send email due to contact id is null.", null);//NOI18N
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            }
        } catch (Throwable e) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }
    
    //sendType is "PREPARED" or "DESPATCH"
    private void doSendEmail(String sendType){
        try {
            //nothing to send for a record that has no primary key yet
            if(componentBindingSource.getRecKey()==null){
                return;
            }
            // Unsaved edits are saved before sending, so the email reflects stored data. If that
            // save fails, nothing is sent.
            if(onlineDocumentHeaderModule.isDocumentModified()){
                if(!onlineDocumentHeaderModule.doSave()){
                    return;
                }
            }
            // A non-empty return value is shown to the user as a message. An empty or null value
            // sends silently.
            String msg=EpbAppUtl.sendEmail(applicationHomeVariable, componentBindingSource.getRecKey(), sendType);
            if(msg!=null&&!"".equals(msg)){//NOI18N
                EpbSimpleMessenger.showSimpleMessage(msg, null);
            }
        } catch (Throwable e) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }    
    
    /**
     * A blank vessel id leaves the owner fields untouched. A vessel with an owner overwrites the
     * owner id and then refreshes every owner-derived field.
     */
    private void brindUpVsl() {
        try {
            String vslId = vslIdTextField.getText();
            if (vslId == null || "".equals(vslId)) {//NOI18N
                return;
            }
            Mlvessel mlvessel = (Mlvessel) EpbApplicationUtility.getSingleEntityBeanResult(Mlvessel.class, "SELECT * FROM MLVESSEL WHERE VSL_ID = ?", Arrays.asList(new Object[]{vslId}));//NOI18N
            if (mlvessel != null && (mlvessel.getMlownerId() != null && !"".equals(mlvessel.getMlownerId()))) {//NOI18N
                mlownerIdTextField.setText(mlvessel.getMlownerId());
                brindUpMlowner();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void brindUpMlowner() {
        try {
            String mlownerId = mlownerIdTextField.getText();
            // Clearing the owner id clears only the name. The address and contact fields keep
            // their previous values.
            if (mlownerId == null || "".equals(mlownerId)) {
                mlownerNameTextField.setText(null);
                return;
            }
            Mlowner mlowner = (Mlowner) EpbApplicationUtility.getSingleEntityBeanResult(Mlowner.class, "SELECT * FROM MLOWNER WHERE MLOWNER_ID = ?", Arrays.asList(new Object[]{mlownerId}));//NOI18N
            // An owner id that matches no record leaves all fields as they were, including a name
            // from an earlier owner.
            if (mlowner != null) {
                mlownerNameTextField.setText(mlowner.getName());
                custAddress1TextField.setText(mlowner.getAddress1());
                custAddress2TextField.setText(mlowner.getAddress2());
                custAddress3TextField.setText(mlowner.getAddress3());
                custAddress4TextField.setText(mlowner.getAddress4());
                custCountryIdTextField.setText(mlowner.getCountryId());
                custStateIdTextField.setText(mlowner.getStateId());
                custCityIdTextField.setText(mlowner.getCityId());
                custEmailAddrTextField.setText(mlowner.getEmailAddr());
                custFaxTextField.setText(mlowner.getFax());
                custStateIdTextField.setText(mlowner.getStateId());
                custPhoneTextField.setText(mlowner.getPhone());
                custPostalCodeTextField.setText(mlowner.getPostalcode());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Inner Utilities">

    private void brindUpCons() {
        try {
            String id = consIdTextField.getText();

            // An empty or null id does nothing, so the existing address fields are not cleared.
            if (id == null || "".equals(id)) {
                return;
            }

            // The consignee is looked up by the typed id in MLOWNER. When no record is found, the
            // fields keep their previous values.
            Mlowner record = (Mlowner) EpbApplicationUtility.getSingleEntityBeanResult(Mlowner.class, "SELECT * FROM MLOWNER WHERE MLOWNER_ID = ?", Arrays.asList(new Object[]{id}));

            if (record != null) {
                consNameTextField.setText(record.getName());
                consAddress1TextField.setText(record.getAddress1());
                consAddress2TextField.setText(record.getAddress2());
                consAddress3TextField.setText(record.getAddress3());
                consAddress4TextField.setText(record.getAddress4());
                consCountryIdTextField.setText(record.getCountryId());
                consStateIdTextField.setText(record.getStateId());
                consCityIdTextField.setText(record.getCityId());
                consEmailAddrTextField.setText(record.getEmailAddr());
                consFaxTextField.setText(record.getFax());
                consStateIdTextField.setText(record.getStateId());
                consPhoneTextField.setText(record.getPhone());
                consPostalCodeTextField.setText(record.getPostalcode());
            }
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * This mirrors brindUpCons for the shipper fields and uses the same MLOWNER lookup.
     */
    private void brindUpShip() {
        try {
            String id = shipIdTextField.getText();

            if (id == null || "".equals(id)) {
                return;
            }

            // When no owner matches the typed shipper id, the shipper fields keep their previous
            // values.
            Mlowner record = (Mlowner) EpbApplicationUtility.getSingleEntityBeanResult(Mlowner.class, "SELECT * FROM MLOWNER WHERE MLOWNER_ID = ?", Arrays.asList(new Object[]{id}));

            if (record != null) {
                shipNameTextField.setText(record.getName());
                shipAddress1TextField.setText(record.getAddress1());
                shipAddress2TextField.setText(record.getAddress2());
                shipAddress3TextField.setText(record.getAddress3());
                shipAddress4TextField.setText(record.getAddress4());
                shipCountryIdTextField.setText(record.getCountryId());
                shipStateIdTextField.setText(record.getStateId());
                shipCityIdTextField.setText(record.getCityId());
                shipEmailAddrTextField.setText(record.getEmailAddr());
                shipFaxTextField.setText(record.getFax());
                shipStateIdTextField.setText(record.getStateId());
                shipPhoneTextField.setText(record.getPhone());
                shipPostalCodeTextField.setText(record.getPostalcode());
            }
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void calculateTotals() {
        try {
            EpbTableModel tableModel = (EpbTableModel) mldlineTable.getModel();

            // The totals are cleared first so that a parse failure leaves them empty instead of
            // showing stale sums.
            totalPkgNumTextField.setText(null);
            totalPkgWtTextField.setText(null);
            totalShipAmtTextField.setText(null);

            BigDecimal totalPkgNum = BigDecimal.ZERO;
            BigDecimal totalPkgWt = BigDecimal.ZERO;
            BigDecimal totalShipAmt = BigDecimal.ZERO;

            for (int i = 0; i < tableModel.getRowCount(); i++) {
                Map<String, Object> dataMap = tableModel.getColumnToValueMapping(i);
                // Grouping commas are removed before parsing, so "1,250.5" becomes 1250.5. Any
                // other non-numeric text throws, and the totals stay blank because they were
                // cleared above.
                BigDecimal pkgNum = dataMap.get("PKG_NUM") == null ? BigDecimal.ZERO : new BigDecimal(dataMap.get("PKG_NUM").toString().replaceAll(",", ""));
                BigDecimal pkgWt = dataMap.get("PKG_WT") == null ? BigDecimal.ZERO : new BigDecimal(dataMap.get("PKG_WT").toString().replaceAll(",", ""));
                BigDecimal shipAmt = dataMap.get("SHIP_AMT") == null ? BigDecimal.ZERO : new BigDecimal(dataMap.get("SHIP_AMT").toString().replaceAll(",", ""));

                totalPkgNum = totalPkgNum.add(pkgNum);
                totalPkgWt = totalPkgWt.add(pkgWt);
                totalShipAmt = totalShipAmt.add(shipAmt);
            }

            // Package count and weight use the line-number format and the ship amount uses the
            // amount format, so the three totals can show different decimals.
            totalPkgNumTextField.setText(EpbSharedObjects.getLineNumberFormat().format(totalPkgNum));
            totalPkgWtTextField.setText(EpbSharedObjects.getLineNumberFormat().format(totalPkgWt));
            totalShipAmtTextField.setText(EpbSharedObjects.getAmountFormat().format(totalShipAmt));


        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * This releases the rendering convertor first and then clears all three grid models. Any
     * failure is logged and shown to the user, not rethrown.
     */
    private void cleanUp() {
        try {
            mldchgRenderingConvertor.close();
            ((EpbTableModel) mldchgTable.getModel()).cleanUp();
            ((EpbTableModel) mldlineTable.getModel()).cleanUp();
            ((EpbTableModel) mlddtlTable.getModel()).cleanUp();
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void doColumnUpdatedForMldline(int rowNum, String columnName, Object newColumnValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            // This passes the event on with the lines model, so the line grid uses the same column
            // rules as the charge grid.
            this.doColumnUpdated(rowNum, columnName, newColumnValue, currentColumnToValueMapping, (EpbTableModel) mldlineTable.getModel());
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void doColumnUpdatedForMldchg(int rowNum, String columnName, Object newColumnValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            // This passes the event on with the charges model. A SHIP_AMT or PKG_ change here
            // would still total the lines grid.
            this.doColumnUpdated(rowNum, columnName, newColumnValue, currentColumnToValueMapping, (EpbTableModel) mldchgTable.getModel());
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void doColumnUpdated(int rowNum, String columnName, Object newColumnValue, Map<String, Object> currentColumnToValueMapping, EpbTableModel tableModel) {
        try {
            // The row map is copied so the caller's map is not changed before setRow replaces the
            // row.
            Map<String, Object> columnToValueMapping = new HashMap<>(currentColumnToValueMapping);
            // The CHG_ID, CUST_ID and SUPP_ID branches copy the raw id into the matching _NAME
            // column. The query also selects the id "AS" the name, so the renderer can show a name
            // for both new and loaded rows.
            if ("CHG_ID".equals(columnName)) {

                columnToValueMapping.put("CHG_NAME", newColumnValue);
                tableModel.setRow(rowNum, columnToValueMapping);

            } else if ("CUST_ID".equals(columnName)) {

                columnToValueMapping.put("CUST_NAME", newColumnValue);
                tableModel.setRow(rowNum, columnToValueMapping);

            } else if ("SUPP_ID".equals(columnName)) {

                columnToValueMapping.put("SUPP_NAME", newColumnValue);
                tableModel.setRow(rowNum, columnToValueMapping);

            } else if ("CURR_ID_P".equals(columnName)) {

                // Changing the purchase currency refetches its rate from the updated row map and
                // writes the row back.
                BigDecimal purCurrRate = this.getCurrRateP(columnToValueMapping);
                columnToValueMapping.put("CURR_RATE_P", purCurrRate);
                tableModel.setRow(rowNum, columnToValueMapping);

            } else if ("SHIP_AMT".equals(columnName)) {

                this.calculateTotals();
            } else if ("PKG_NUM".equals(columnName)) {

                this.calculateTotals();
            } else if ("PKG_WT".equals(columnName)) {

                this.calculateTotals();
            }
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void doFactualQueryForMldline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // The parent key is used only when REC_KEY is a BigDecimal. A null map, a missing key
            // or another type skips the query and leaves the grid as it was.
            BigDecimal masRecKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;

            if (masRecKey == null) {
                return;
            }

            EpbTableModel tableModel = (EpbTableModel) mldlineTable.getModel();
            // The grid is emptied before the SQL is built, so if assembly returns null the grid
            // stays empty.
            tableModel.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("MLDLINE", new String[]{
            "ITEM_NO",
            "SHIP_AMT",
            "ITEM_REF",
            "REMARK",
            "SUPP_ID",
            "SUPP_NAME",
            "PKG_NUM",
            "PKG_UOM",
            "PKG_WT",
            "ARR_COL_FLG",
            "ARR_COL_BY",
            "TRANSPORT_ID",
            "AWB_NO",
            "PERMIT_NO",
            "DESCRIPTION",
            "LANDED_ITEM",
            "MLLOC_ID",
            "STOCK_DATE",
            "SRC_LOC_ID",
            "SRC_DOC_ID",
            "SRC_DOC_DATE",
            "SRC_REC_KEY",
            "MAIN_REC_KEY",
            "MAS_REC_KEY",
            "REC_KEY",
            "TIME_STAMP"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{masRecKey},
                    null, null, new String[]{"ITEM_NO", "REC_KEY"}, new boolean[]{true, true});

            if (sql == null) {
                return;
            }

            tableModel.query(sql);
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }

    }

    private void doFactualQueryForMldchg(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal masRecKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;

            if (masRecKey == null) {
                return;
            }

            EpbTableModel tableModel = (EpbTableModel) mldchgTable.getModel();
            // The charges grid is emptied before the query so charges from another header do not
            // remain in it.
            tableModel.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("MLDCHG", new String[]{
            "CHG_NO",
            "CHG_FLG",
            "CHG_ID",
            "CHG_ID AS CHG_NAME",
            "CHG_DESC",
            "CURR_ID_P",
            "CURR_RATE_P",
            "CHG_AMT_P",
            "SUPP_ID",
            "SUPP_ID AS SUPP_NAME",
            "CHG_AMT_S",
            "CUST_ID",
            "CUST_ID AS CUST_NAME",
            "ITEM_REF",
            "REMARK",
            "MAIN_REC_KEY",
            "MAS_REC_KEY",
            "REC_KEY",
            "TIME_STAMP"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{masRecKey},
                    null, null, new String[]{"CHG_NO", "REC_KEY"}, new boolean[]{true, true});

            if (sql == null) {
                return;
            }

            tableModel.query(sql);
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void doFactualQueryForMlddtl(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal masRecKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;

            if (masRecKey == null) {
                return;
            }

            EpbTableModel tableModel = (EpbTableModel) mlddtlTable.getModel();
            // The details grid is emptied before the query, and its rows are ordered only by
            // REC_KEY.
            tableModel.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("MLDDTL", new String[]{
            "CARRIER",
            "DESTINATION",
            "ETA",
            "ETD",
            "ORIGIN",
            "REMARK",
            "MAIN_REC_KEY",
            "MAS_REC_KEY",
            "REC_KEY",
            "TIME_STAMP"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{masRecKey},
                    null, null, new String[]{"REC_KEY"}, new boolean[]{true});

            if (sql == null) {
                return;
            }

            tableModel.query(sql);
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }

    }

    /**
     * These are the MLDLINE columns a user may edit. The key and source columns are kept out, so
     * they stay read-only.
     */
    private String[] doGetFactualEditableColumnsForMldline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{
                        "ITEM_NO",
                        "SHIP_AMT",
                        "ITEM_REF",
                        "REMARK",
                        "SUPP_ID",
                        "SUPP_NAME",
                        "PKG_NUM",
                        "PKG_UOM",
                        "PKG_WT",
                        "ARR_COL_FLG",
                        "ARR_COL_BY",
                        "TRANSPORT_ID",
                        "AWB_NO",
                        "PERMIT_NO",
                        "DESCRIPTION",
                        "LANDED_ITEM",
                        "MLLOC_ID",
                        "STOCK_DATE"
                    };
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        // This is reached only if building the array throws, and it then reports no editable
        // columns.
        return new String[]{};
    }

    /**
     * These are the editable charge columns. The _NAME aliases and the key columns are left out.
     */
    private String[] doGetFactualEditableColumnsForMldchg(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{
                        "CHG_NO",
                        "CHG_FLG",
                        "CHG_ID",
                        "CHG_DESC",
                        "CURR_ID_P",
                        "CURR_RATE_P",
                        "CHG_AMT_P",
                        "SUPP_ID",
                        "CHG_AMT_S",
                        "CUST_ID",
                        "ITEM_REF",
                        "REMARK"
                    };
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        return new String[]{};
    }

    /**
     * These are the editable detail columns. The key columns and TIME_STAMP are left out.
     */
    private String[] doGetFactualEditableColumnsForMlddtl(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{
                        "CARRIER",
                        "DESTINATION",
                        "ETA",
                        "ETD",
                        "ORIGIN",
                        "REMARK"
                    };
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        return new String[]{};
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForMldline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // MAIN_REC_KEY and MAS_REC_KEY both take the header's REC_KEY. A null reference map
            // throws here and the method returns an empty map.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The temporary key is the negated current time in milliseconds, so it is negative and
            // cannot match a positive stored key. Two rows added within the same millisecond get
            // the same key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // The item number is the current row count plus one, e.g. 3 rows give ITEM_NO 4. After
            // a row is deleted this can repeat an existing number.
            BigDecimal itemNo = new BigDecimal(mldlineTable.getRowCount() + 1);
            BigDecimal shitAmt = new BigDecimal("0");

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("ITEM_NO", itemNo);
            columnToValueMapping.put("SHIP_AMT", shitAmt);

            return columnToValueMapping;
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        // On failure the new row starts with no default values.
        return new HashMap<>();
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForMldchg(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // This uses the same negative-millisecond temporary key as new lines, with the same
            // risk of a duplicate within one millisecond.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // The charge number is the row count plus one, e.g. 2 charges give CHG_NO 3.
            BigDecimal chgNo = new BigDecimal(mldchgTable.getRowCount() + 1);
            // A new charge defaults to the home currency of the home org at rate 1, so CHG_AMT_P
            // and CHG_AMT_S start out in step at zero.
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            BigDecimal currRateP = new BigDecimal("1");
            BigDecimal chgAmtS = new BigDecimal("0");
            BigDecimal chgAmtP = new BigDecimal("0");


            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("CHG_NO", chgNo);
            columnToValueMapping.put("CURR_ID_P", currId);
            columnToValueMapping.put("CURR_RATE_P", currRateP);
            columnToValueMapping.put("CHG_AMT_P", chgAmtP);
            columnToValueMapping.put("CHG_AMT_S", chgAmtS);

            return columnToValueMapping;
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        return new HashMap<>();
    }
    public javax.swing.JTextField consNameTextField;
    public javax.swing.JTextField shipNameTextField;
    public javax.swing.JTextField totalPkgNumTextField;
    public javax.swing.JTextField totalPkgWtTextField;
    public javax.swing.JTextField totalShipAmtTextField;
    private JPopupMenu rightClickMenu = new JPopupMenu("Operations");
    private JMenuItem viewSourceItemMenu;

    /**
     * Builds the key columns for a new detail row under the selected line; the line's REC_KEY
     * becomes the detail's master key. On any failure an empty map is returned after the error is
     * shown.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForMlddtl(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A negative rec key from the clock marks the detail row as new, so it cannot collide
            // with the positive keys of saved rows; two calls in the same millisecond get the same
            // key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap();
        }
    }

    /**
     * Defaults for a new header: home org, location and user, status 'A', today's date, and home
     * currency for both the document and shipping currency, so the rate starts at 1.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Mldmas mldmas = new Mldmas();
        mldmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        mldmas.setLocId(applicationHomeVariable.getHomeLocId());
        mldmas.setStatusFlg(new Character('A'));
        mldmas.setUserId(applicationHomeVariable.getHomeUserId());
        mldmas.setDocDate(new Date(System.currentTimeMillis()));
        mldmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        mldmas.setShipCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        mldmas.setCurrRate(new BigDecimal("1"));
        return mldmas;
    }

    /**
     * Each listener turns the UI triggers off while it writes dependent fields and turns them back
     * on afterwards, so its own writes do not fire listeners again and loop.
     */
    private void setupTriggers() {
        try {
            EpbApplicationUtility.findBinding(currencyComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent pse) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currencyComboBox);
                    // The rate is looked up for the newly picked currency on the header's document
                    // date.
                    currRateTextField.setText(getCurrencyRate().toString());
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            EpbApplicationUtility.findBinding(vslIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent pse) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, vslIdTextField);
                    // The vessel details are brought in only when the typed id matches an entry in
                    // the lookup list; a typed value that does not match leaves the other fields
                    // as they are.
                    if (vslIdLovButton.getLov().validateFromResultList(vslIdTextField.getText())) {
                        brindUpVsl();
                    }
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            EpbApplicationUtility.findBinding(mlownerIdTextField, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {
                        @Override
                        public void targetChanged(Binding binding, PropertyStateEvent pse) {
                            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, mlownerIdTextField);
                            // Clearing the owner id also clears the owner name, so a stale name
                            // does not stay behind; a non-empty id that does not match the lookup
                            // leaves the name unchanged.
                            if (mlownerIdTextField.getText() == null || "".equals(mlownerIdTextField.getText())) {
                                mlownerNameTextField.setText(null);
                            } else {
                                if (mlownerIdLovButton.getLov().validateFromResultList(mlownerIdTextField.getText())) {
                                    brindUpMlowner();
                                }
                            }
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                        }
                    });
            EpbApplicationUtility.findBinding(consIdTextField, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {
                        @Override
                        public void targetChanged(Binding binding, PropertyStateEvent pse) {
                            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, consIdTextField);
                            if (consIdLovButton.getLov().validateFromResultList(consIdTextField.getText())) {
                                brindUpCons();
                            }
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                        }
                    });
            EpbApplicationUtility.findBinding(shipIdTextField, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {
                        @Override
                        public void targetChanged(Binding binding, PropertyStateEvent pse) {
                            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, shipIdTextField);
                            if (shipIdLovButton.getLov().validateFromResultList(shipIdTextField.getText())) {
                                brindUpShip();
                            }
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                        }
                    });
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sets up the line table's right-click View Source item and recalculates the totals each time
     * the line data model finishes loading or changing.
     */
    private void setupListeners() {
        try {
            //put View Source item in Context Popup menu
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), MLDN.class.getSimpleName(),
                    "MSG_ID_7", "View Source", null);
            viewSourceItemMenu = new JMenuItem("View Source");
            // The caption comes from the message table, with "View Source" as the fallback text.
            viewSourceItemMenu.setText(epMsg.getMsg());
            viewSourceItemMenu.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent ae) {
                    doViewSource();
                }
            });
            rightClickMenu.add(viewSourceItemMenu);
            mldlineTable.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(final MouseEvent e) {
                    action(e);
                }

                private void action(final MouseEvent e) {

                    try {
                        int mods = e.getModifiers();
                        // Only a right-button click opens the menu; other clicks pass through to
                        // the table.
                        if ((mods & InputEvent.BUTTON3_MASK) != 0) {
                            rightClickMenu.show(mldlineTable, e.getX(), e.getY());
                        }
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
            EpbTableModel epbTableModel = (EpbTableModel) (mldlineTable.getModel());
            DataModel dataModel = epbTableModel.getDataModel();
            dataModel.addDataModelListener(new DataModelAdapter() {
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotals();
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Uses the bound header's document date, not the date picker's text, so the rate follows the
     * value that will be saved.
     */
    private BigDecimal getCurrencyRate() {
        String orgId = applicationHomeVariable.getHomeOrgId();
        String currId = (String) currencyComboBox.getSelectedItem();
        Date date = componentBindingSource.getDocDate();
        return EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
    }

    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(mlownerIdTextField, mlownerIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(consIdTextField, consIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(shipIdTextField, shipIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(custCityIdTextField, custCityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(custCountryIdTextField, custCountryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(custStateIdTextField, custStateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(consCityIdTextField, consCityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(consCountryIdTextField, consCountryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(consStateIdTextField, consStateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(shipCityIdTextField, shipCityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(shipCountryIdTextField, shipCountryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(shipStateIdTextField, shipStateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(vslIdTextField, vslIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(mllocIdTextField, mlLocIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(transportIdTextField, transportIdLovButton);
    }

    /**
     * A missing or non-string CURR_ID_P is passed on as null. Returns null when the lookup throws,
     * so callers must handle a null rate.
     */
    private BigDecimal getCurrRateP(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String purCurrId = (columnToValueMapping.get("CURR_ID_P") instanceof String)
                    ? (String) columnToValueMapping.get("CURR_ID_P")
                    : null;
            // The purchase rate is taken on the date shown in the picker.
            BigDecimal PurCurrRate = EpbCommonQueryUtility.getCurrRate(orgId, purCurrId, docDateDatePicker.getDate());
            return PurCurrRate;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    private void setupCharge(java.math.BigDecimal recKey) {
        try {
            // Only charges flagged 'E' are copied in, in charge number order, so the rows come out
            // in a fixed order.
            List<Mlchg> mlchgs = EpbApplicationUtility.getEntityBeanResultList(Mlchg.class, "SELECT * FROM MLCHG WHERE CHG_FLG = 'E' ORDER BY CHG_NO ASC", java.util.Collections.EMPTY_LIST);
            // With no charge templates nothing is persisted and the header is neither refreshed
            // nor marked modified.
            if (mlchgs == null || mlchgs.isEmpty()) {
                return;
            }
            List entitiesToPersist = new ArrayList();
            // Read once before the loop so each charge row gets the next key in sequence instead
            // of another clock reading that might repeat.
            long recKeyInit = System.currentTimeMillis();
            for (Mlchg mlchg : mlchgs) {
                Mldchg mldchg = new Mldchg();
                // The header rec key serves as both main and master key, because charge rows hang
                // directly off the header; a null header key leaves both null.
                mldchg.setMainRecKey((recKey == null) ? null
                        : recKey.toBigInteger());
                mldchg.setMasRecKey((recKey == null) ? null
                        : recKey.toBigInteger());
                // Keys count up from one clock reading and are negated, so rows in one batch never
                // share a key: a reading of 1000 gives -1001, -1002 and so on.
                mldchg.setRecKey(new BigDecimal(++recKeyInit * -1));
                mldchg.setChgNo(mlchg.getChgNo());
                mldchg.setChgId(mlchg.getChgId());
                mldchg.setChgFlg(mlchg.getChgFlg());
                // Each charge starts in home currency at rate 1 with zero amounts, so the amounts
                // are filled in later on the detail rows.
                mldchg.setChgDesc(mlchg.getName());
                mldchg.setCurrIdP(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
                mldchg.setCurrRateP(BigDecimal.ONE);
                mldchg.setChgAmtP(BigDecimal.ZERO);
                mldchg.setChgAmtS(BigDecimal.ZERO);
                entitiesToPersist.add(mldchg);
            }
            if (!entitiesToPersist.isEmpty()) {
                // The header is refreshed and flagged modified only when the persist reports
                // success; a failed persist leaves the screen as it was.
                if (EpbApplicationUtility.persistEntityBeanWithRecKey(entitiesToPersist)) {
                    onlineDocumentHeaderModule.refreshDocumentHeaderModule();
                    onlineDocumentHeaderModule.setDocumentModified(true);
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the source document of the selected line in the MLN application, with the home
     * location switched to the line's source location. It does nothing if no row or cell is
     * selected, or if the source location or key is missing.
     */
    private void doViewSource() {
        try {
            EpbTableModel mldlineEpbTableModel = (EpbTableModel) mldlineTable.getModel();
            int viewIndex = mldlineTable.getSelectedRow();
            if (viewIndex < 0) {
                return;
            }
            int modelIndex = mldlineTable.convertRowIndexToModel(viewIndex);
            // The bound is checked against the view row count, not the model's, so with a filtered
            // table a valid model index past the visible count is rejected.
            if (modelIndex < 0 || modelIndex >= mldlineTable.getRowCount()) {
                return;
            }
            int columnIndex = mldlineTable.getSelectedColumn();
            if (columnIndex < 0) {
                return;
            }
            Map<String, Object> columnToValueMapping = mldlineEpbTableModel.getColumnToValueMapping(modelIndex);
            String srcLocId = columnToValueMapping.get("SRC_LOC_ID") == null
                    ? null
                    : (String) columnToValueMapping.get("SRC_LOC_ID");
            // Grouping commas are stripped before parsing because the cell may hold a formatted
            // number such as "1,234", which BigDecimal would reject.
            java.math.BigDecimal srcRecKey = columnToValueMapping.get("SRC_REC_KEY") == null
                    ? null
                    : new BigDecimal(columnToValueMapping.get("SRC_REC_KEY").toString().replaceAll(",", ""));
            if (srcLocId == null || srcRecKey == null) {
                return;
            }
            // A copy is changed so this screen's own home location stays as it is.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeLocId(srcLocId);
            Map<String, Object> parameters = new HashMap();
            parameters.put("REC_KEY", srcRecKey);
            // This overwrites REC_KEY in the row's mapping with the source key.
            columnToValueMapping.put("REC_KEY", srcRecKey);
            EpbApplicationUtility.callEpbApplication("MLN", parameters, modifiedApplicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Transfer works only while a document is being edited. Unsaved changes are saved first, and
     * if the save fails the transfer is abandoned, so the dialog always works on a saved header.
     */
    private void doTransferMl() {
        try {
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                if (!onlineDocumentHeaderModule.doSave()) {
                    return;
                }
            }
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("MLDMAS", componentBindingSource);
            TransferMlDialog transferMlDialog = new TransferMlDialog(applicationHomeVariable, parameters);
            transferMlDialog.setLocationRelativeTo(null);
            transferMlDialog.setVisible(true);
            // A cancelled dialog leaves the header untouched; otherwise it is reloaded to show the
            // transferred lines.
            if (transferMlDialog.isCancelled()) {
                return;
            }
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    public javax.swing.JLabel awbNoLabel;
    public javax.swing.JLabel billIdLabel;
    public GeneralLovButton billIdLovButton;
    public JTextField billNameTextField;
    public JPanel consAddrInformationPanel;
    public javax.swing.JPanel basicInformationPanel;
    public javax.swing.JLabel consAddress1Label;
    /**
     * No-argument form, for tools or code that build the frame reflectively. It hands null to the
     * one-argument constructor.
     */
    public MLDN() {
        // preInit therefore receives null on this path. The field still gets a fresh
        // ApplicationHomeVariable, so getApplicationHomeVariable never returns null.
        this(null);
    }

    /**
     * The argument goes only to preInit. The stored field is a separate new instance, so later
     * changes to the caller's object are not seen through getApplicationHomeVariable.
     */
    public MLDN(ApplicationHomeVariable applicationHomeVariable) {
        // Assigned first because the field is final and must be set before any step below reads
        // it.
        this.applicationHomeVariable = new ApplicationHomeVariable();
        // Runs before initComponents, so any widget field is still null at this point. Code
        // reached from here must not touch the public components.
        preInit(applicationHomeVariable);
        // Creates and lays out the widgets declared below. postInit depends on this having run, so
        // these three calls must stay in this order.
        initComponents();
        postInit();
    }

    /**
     * Returns the instance created in the constructor, not the argument given to it.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }
    public javax.swing.JLabel consAddress2Label;
    public javax.swing.JLabel consAddress3Label;
    public javax.swing.JLabel consAddress4Label;
    public javax.swing.JLabel consCityIdLabel;
    public javax.swing.JTextField consCityNameTextField;
    public javax.swing.JLabel consCountryIdLabel;
    public javax.swing.JTextField consCountryNameTextField;
    public javax.swing.JLabel consEmailAddrLabel;
    public javax.swing.JLabel consFaxLabel;
    public javax.swing.JLabel consIdLabel;
    public javax.swing.JLabel consPhoneLabel;
    public javax.swing.JLabel consPhoneLabel1;
    public javax.swing.JLabel consPostalCodeLabel;
    public javax.swing.JLabel consStateIdLabel;
    public javax.swing.JTextField consStateNameTextField;
    public org.jdesktop.swingx.JXDatePicker creatDateDatePicker;
    public javax.swing.JLabel creatDateLabel;
    public javax.swing.JLabel creatUserIdLabel;
    public javax.swing.JTextField creatUserIdTextField;
    public javax.swing.JLabel currIdLabel;
    public javax.swing.JPanel custAddrInformationPanel;
    public javax.swing.JLabel custAddress1Label;
    public javax.swing.JLabel custAddress2Label;
    public javax.swing.JLabel custAddress3Label;
    public javax.swing.JLabel custAddress4Label;
    public javax.swing.JLabel custCityIdLabel;
    public javax.swing.JTextField custCityNameTextField;
    public javax.swing.JLabel custCountryIdLabel;
    public javax.swing.JTextField custCountryNameTextField;
    public javax.swing.JLabel custEmailAddrLabel;
    public javax.swing.JLabel custFaxLabel;
    public javax.swing.JLabel custPhoneLabel;
    public javax.swing.JLabel custPostalCodeLabel;
    public javax.swing.JLabel custStateIdLabel;
    public javax.swing.JTextField custStateNameTextField;
    public javax.swing.JLabel docDateLabel;
    public javax.swing.JLabel docIdLabel;
    public javax.swing.JPanel headerPanel;
    public javax.swing.JLabel itemRefLabel;
    public javax.swing.JLabel jLabel1;
    public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker;
    public javax.swing.JLabel lastupdateLabel;
    public javax.swing.JLabel lastupdateUserIdLabel;
    public javax.swing.JTextField lastupdateUserIdTextField;
    public javax.swing.JPanel logInformationPanel;
    public javax.swing.JLabel markingLabel;
    public javax.swing.JTextField markingNameTextField;
    public javax.swing.JMenuBar menuBar;
    public javax.swing.JPanel mldchgPanel;
    public javax.swing.JScrollPane mldchgScrollPane;
    public javax.swing.JPanel mlddtlPanel;
    public javax.swing.JScrollPane mlddtlScrollPane;
    public javax.swing.JPanel mldlinePanel;
    public javax.swing.JScrollPane mldlineScrollPane;
    public javax.swing.JLabel mllocIdLabel;
    public javax.swing.JTextField mllocNameTextField;
    public javax.swing.JLabel mlownerIdLabel;
    public javax.swing.JLabel packAsLabel;
    public javax.swing.JLabel permitNoLabel;
    public javax.swing.JLabel recKeyLabel;
    public javax.swing.JTextField recKeyTextField;
    public javax.swing.JLabel remarkLabel;
    public javax.swing.JScrollPane remarkScrollPane;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JPanel shipAddrInformationPanel;
    public javax.swing.JLabel shipAddress1Label;
    public javax.swing.JLabel shipAddress2Label;
    public javax.swing.JLabel shipAddress3Label;
    public javax.swing.JLabel shipAddress4Label;
    public javax.swing.JLabel shipCityIdLabel;
    public javax.swing.JTextField shipCityNameTextField;
    public javax.swing.JLabel shipCountryIdLabel;
    public javax.swing.JTextField shipCountryNameTextField;
    public javax.swing.JLabel shipCurrIdLabel;
    public javax.swing.JLabel shipEmailAddrLabel;
    public javax.swing.JLabel shipFaxLabel;
    public javax.swing.JLabel shipIdLabel;
    public javax.swing.JLabel shipPhoneLabel;
    public javax.swing.JLabel shipPhoneLabel1;
    public javax.swing.JLabel shipPhoneLabel2;
    public javax.swing.JLabel shipPostalCodeLabel;
    public javax.swing.JLabel shipStateIdLabel;
    public javax.swing.JTextField shipStateNameTextField;
    public javax.swing.JLabel statusFlgLabel;
    public javax.swing.JTextField statusFlgTextField;
    public javax.swing.JTabbedPane tabbedPane;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    public javax.swing.JLabel totalPkgNumLabel;
    public javax.swing.JLabel totalPkgWtLabel;
    public javax.swing.JLabel totalShipAmtLabel;
    public javax.swing.JLabel transportIdLabel;
    public javax.swing.JTextField transportNameTextField;
    public javax.swing.JLabel userIdLabel;
    public javax.swing.JTextField userIdTextField;
    public javax.swing.JTextField userNameTextField;
    public javax.swing.JLabel vslIdLabel;
    public javax.swing.JTextField vslNameTextField;

    /**
     * Builds and wires the whole UI. It creates every component first, then sets properties and
     * adds bindings, then builds the layouts, and calls bindingGroup.bind() as the very last step.
     * Binding earlier would sync only the bindings added so far.
     */
    private void initComponents() {

        bindingGroup = new BindingGroup();

        componentEditable = new BooleanBean();
        componentBindingSource = new Mldmas();
        headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        mldmasSplitPane = new JSplitPane();
        scrollPane = new JScrollPane();
        headerPanel = new JPanel();
        basicInformationPanel = new JPanel();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        permitNoLabel = new JLabel();
        awbNoLabel = new JLabel();
        itemRefLabel = new JLabel();
        shipCurrIdLabel = new JLabel();
        remarkLabel = new JLabel();
        currIdLabel = new JLabel();
        currencyComboBox = new CurrencyComboBox();
        currRateTextField = new JTextField();
        permitNoTextField = new JTextField();
        abwNoTextField = new JTextField();
        itemRefTextField = new JTextField();
        transportIdLabel = new JLabel();
        vslIdLabel = new JLabel();
        userIdLabel = new JLabel();
        statusFlgLabel = new JLabel();
        mllocIdLabel = new JLabel();
        mllocIdTextField = new JTextField();
        mllocNameTextField = new JTextField();
        vslIdTextField = new JTextField();
        packAsLabel = new JLabel();
        vslIdLovButton = new GeneralLovButton();
        mlLocIdLovButton = new GeneralLovButton();
        userIdTextField = new JTextField();
        userNameTextField = new JTextField();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        transportIdTextField = new JTextField();
        vslNameTextField = new JTextField();
        packAsTextField = new JTextField();
        statusFlgTextField = new JTextField();
        transportNameTextField = new JTextField();
        transportIdLovButton = new GeneralLovButton();
        mlownerIdLabel = new JLabel();
        mlownerIdTextField = new JTextField();
        mlownerNameTextField = new JTextField();
        mlownerIdLovButton = new GeneralLovButton();
        shipcurrIdComboBox = new CurrencyComboBox();
        markingLabel = new JLabel();
        markingTextField = new JTextField();
        markingNameTextField = new JTextField();
        markingLovButton = new GeneralLovButton();
        jLabel1 = new JLabel();
        custAddrInformationPanel = new JPanel();
        custAddress1Label = new JLabel();
        custAddress1TextField = new JTextField();
        custAddress2Label = new JLabel();
        custAddress2TextField = new JTextField();
        custAddress3Label = new JLabel();
        custAddress3TextField = new JTextField();
        custAddress4Label = new JLabel();
        custAddress4TextField = new JTextField();
        custCityIdLabel = new JLabel();
        custCityIdTextField = new JTextField();
        custStateIdLabel = new JLabel();
        custStateIdTextField = new JTextField();
        custStateNameTextField = new JTextField();
        custCountryIdLabel = new JLabel();
        custCountryIdTextField = new JTextField();
        custCountryNameTextField = new JTextField();
        custPostalCodeLabel = new JLabel();
        custPostalCodeTextField = new JTextField();
        custPhoneLabel = new JLabel();
        custPhoneTextField = new JTextField();
        custFaxLabel = new JLabel();
        custFaxTextField = new JTextField();
        custEmailAddrLabel = new JLabel();
        custEmailAddrTextField = new JTextField();
        custCityNameTextField = new JTextField();
        custCityIdLovButton = new GeneralLovButton();
        custCountryIdLovButton = new GeneralLovButton();
        custStateIdLovButton = new GeneralLovButton();
        billIdLabel = new JLabel();
        billIdTextField = new JTextField();
        billNameTextField = new JTextField();
        billIdLovButton = new GeneralLovButton();
        consAddrInformationPanel = new JPanel();
        consPhoneLabel = new JLabel();
        consFaxLabel = new JLabel();
        consCityIdLabel = new JLabel();
        consStateIdLabel = new JLabel();
        consCountryIdLabel = new JLabel();
        consIdLabel = new JLabel();
        consPhoneTextField = new JTextField();
        consFaxTextField = new JTextField();
        consCityIdTextField = new JTextField();
        consStateIdTextField = new JTextField();
        consCountryIdTextField = new JTextField();
        consIdTextField = new JTextField();
        consCityNameTextField = new JTextField();
        consStateNameTextField = new JTextField();
        consCountryNameTextField = new JTextField();
        consNameTextField = new JTextField();
        consCityIdLovButton = new GeneralLovButton();
        consIdLovButton = new GeneralLovButton();
        consAddress2Label = new JLabel();
        consAddress3Label = new JLabel();
        consAddress4Label = new JLabel();
        consEmailAddrLabel = new JLabel();
        consAddress1Label = new JLabel();
        consEmailAddrTextField = new JTextField();
        consPostalCodeLabel = new JLabel();
        consPostalCodeTextField = new JTextField();
        consAddress4TextField = new JTextField();
        consAddress3TextField = new JTextField();
        consAddress2TextField = new JTextField();
        consAddress1TextField = new JTextField();
        consPhoneLabel1 = new JLabel();
        consCountryIdLovButton = new GeneralLovButton();
        consStateIdLovButton = new GeneralLovButton();
        shipAddrInformationPanel = new JPanel();
        shipPhoneLabel = new JLabel();
        shipFaxLabel = new JLabel();
        shipCityIdLabel = new JLabel();
        shipStateIdLabel = new JLabel();
        shipCountryIdLabel = new JLabel();
        shipIdLabel = new JLabel();
        shipPhoneTextField = new JTextField();
        shipFaxTextField = new JTextField();
        shipCityIdTextField = new JTextField();
        shipStateIdTextField = new JTextField();
        shipCountryIdTextField = new JTextField();
        shipIdTextField = new JTextField();
        shipCityNameTextField = new JTextField();
        shipStateNameTextField = new JTextField();
        shipCountryNameTextField = new JTextField();
        shipNameTextField = new JTextField();
        shipCityIdLovButton = new GeneralLovButton();
        shipIdLovButton = new GeneralLovButton();
        shipAddress2Label = new JLabel();
        shipAddress3Label = new JLabel();
        shipAddress4Label = new JLabel();
        shipPostalCodeLabel = new JLabel();
        shipPostalCodeTextField = new JTextField();
        shipEmailAddrLabel = new JLabel();
        shipAddress1Label = new JLabel();
        shipEmailAddrTextField = new JTextField();
        shipAddress4TextField = new JTextField();
        shipAddress3TextField = new JTextField();
        shipAddress2TextField = new JTextField();
        shipAddress1TextField = new JTextField();
        shipPhoneLabel1 = new JLabel();
        shipPhoneLabel2 = new JLabel();
        shipStateIdLovButton = new GeneralLovButton();
        shipCountryIdLovButton = new GeneralLovButton();
        logInformationPanel = new JPanel();
        creatDateLabel = new JLabel();
        creatDateDatePicker = new JXDatePicker();
        creatUserIdLabel = new JLabel();
        creatUserIdTextField = new JTextField();
        lastupdateLabel = new JLabel();
        lastupdateDatePicker = new JXDatePicker();
        lastupdateUserIdLabel = new JLabel();
        lastupdateUserIdTextField = new JTextField();
        recKeyLabel = new JLabel();
        recKeyTextField = new JTextField();
        timeStampLabel = new JLabel();
        timeStampTextField = new JTextField();
        tabbedPane = new JTabbedPane();
        mldlinePanel = new JPanel();
        mldlineEpbTableToolBar = new EpbTableToolBar();
        mldlineScrollPane = new JScrollPane();
        mldlineTable = new JTable();
        totalPkgNumLabel = new JLabel();
        totalPkgNumTextField = new JTextField();
        totalPkgWtLabel = new JLabel();
        totalPkgWtTextField = new JTextField();
        totalShipAmtLabel = new JLabel();
        totalShipAmtTextField = new JTextField();
        mldchgPanel = new JPanel();
        mldchgEpbTableToolBar = new EpbTableToolBar();
        mldchgScrollPane = new JScrollPane();
        mldchgTable = new JTable();
        mlddtlPanel = new JPanel();
        mlddtlEpbTableToolBar = new EpbTableToolBar();
        mlddtlScrollPane = new JScrollPane();
        mlddtlTable = new JTable();
        menuBar = new JMenuBar();
        functionMenu = new FunctionMenu();
        generalFunctionMenu = new GeneralFunctionMenu();

        setClosable(true);
        // The close button does not dispose the frame by itself. Closing goes through
        // internalFrameClosing, which hands the exit to the document module.
        setDefaultCloseOperation(
            javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("MLDN");
        // Of all the frame events, only closing is handled; the others are empty on purpose.
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            @Override
            public void internalFrameOpened(
                    javax.swing.event.InternalFrameEvent evt) { }

            @Override
            public void internalFrameClosing(
                    javax.swing.event.InternalFrameEvent evt) { formInternalFrameClosing(evt); }

            @Override
            public void internalFrameClosed(
                    javax.swing.event.InternalFrameEvent evt) { }

            @Override
            public void internalFrameIconified(
                    javax.swing.event.InternalFrameEvent evt) { }

            @Override
            public void internalFrameDeiconified(
                    javax.swing.event.InternalFrameEvent evt) { }

            @Override
            public void internalFrameActivated(
                    javax.swing.event.InternalFrameEvent evt) { }

            @Override
            public void internalFrameDeactivated(
                    javax.swing.event.InternalFrameEvent evt) { }
        });

        // When the editable flag changes, the navigation toolbar changes which of its components
        // are available.
        org.jdesktop.beansbinding.Binding binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), headerRecordNavigationToolBar,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "specifiedComponentAvailability"));

        bindingGroup.addBinding(binding);

        // The toolbar receives the document status flag so it can track the state of the current
        // document.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${statusFlg}"), headerRecordNavigationToolBar,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "specifiedDocumentStatusFlg"));

        bindingGroup.addBinding(binding);
        mldmasSplitPane.setBorder(null);
        // A 182 px divider gives the top pane to the header scroll pane. The tabs take the rest
        // below.
        mldmasSplitPane.setDividerLocation(182);
        mldmasSplitPane.setDividerSize(4);
        mldmasSplitPane.setOrientation(
            javax.swing.JSplitPane.VERTICAL_SPLIT);
        scrollPane.setBorder(null);
        // The vertical bar is always shown, so the header width does not jump when its content
        // starts to overflow.
        scrollPane.setVerticalScrollBarPolicy(
            javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        headerPanel.setName(
            "headerPanel");     // NOI18N
        basicInformationPanel.setBorder(
            javax.swing.BorderFactory.createEtchedBorder(
                javax.swing.border.EtchedBorder.RAISED));
        basicInformationPanel.setName(
            "basicInformationPanel");     // NOI18N
        docIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        docIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText(
            "Document ID:");     // NOI18N
        docIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        docIdLabel.setName(
            "docIdLabel");     // NOI18N
        docIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        // The document id is read-only and has no binding to componentEditable, so it stays
        // read-only even in edit mode.
        docIdTextField.setEditable(
            false);
        docIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        docIdTextField.setName(
            "docIdTextField");     // NOI18N
        docIdTextField.setPreferredSize(
            new java.awt.Dimension(120, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${docId}"), docIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);
        docDateLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        docDateLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText(
            "Document date:");     // NOI18N
        docDateLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        docDateLabel.setName(
            "docDateLabel");     // NOI18N
        docDateLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        docDateDatePicker.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        docDateDatePicker.setName(
            "docDateDatePicker");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${docDate}"), docDateDatePicker,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "date"));

        bindingGroup.addBinding(binding);

        // The date picker follows the shared editable flag, like the other inputs.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), docDateDatePicker,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        permitNoLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        permitNoLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        permitNoLabel.setText(
            "Permit NO:");     // NOI18N
        permitNoLabel.setName(
            "permitNoLabel");     // NOI18N
        permitNoLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        awbNoLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        awbNoLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        awbNoLabel.setText(
            "AWB NO:");     // NOI18N
        awbNoLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        awbNoLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        awbNoLabel.setName(
            "awbNoLabel");     // NOI18N
        awbNoLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        itemRefLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        itemRefLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        itemRefLabel.setText(
            "Item ref:");     // NOI18N
        itemRefLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        itemRefLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        itemRefLabel.setName(
            "itemRefLabel");     // NOI18N
        itemRefLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        shipCurrIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipCurrIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipCurrIdLabel.setText(
            "Ship Curr ID:");     // NOI18N
        shipCurrIdLabel.setName(
            "permitNoLabel");     // NOI18N
        shipCurrIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        remarkLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        remarkLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText(
            "Remarks:");     // NOI18N
        remarkLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        remarkLabel.setName(
            "remarkLabel");     // NOI18N
        remarkLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        currIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        currIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        currIdLabel.setText(
            "Curr Id:");     // NOI18N
        currIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        currIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        currIdLabel.setName(
            "currIdLabel");     // NOI18N
        currIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        currencyComboBox.setFont(
            new java.awt.Font("SansSerif", 1, 12));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${currId}"), currencyComboBox,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "selectedItem"));

        bindingGroup.addBinding(binding);

        // A combo box has no editable property, so "enabled" is bound instead. This locks the
        // selection when the document is read-only.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), currencyComboBox,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "enabled"));

        bindingGroup.addBinding(binding);

        // The combo box receives the home org id through binding, so it follows
        // applicationHomeVariable rather than a fixed value.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                this,
                org.jdesktop.beansbinding.ELProperty
                    .create("${applicationHomeVariable.homeOrgId}"), currencyComboBox,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "specifiedOrgId"));

        bindingGroup.addBinding(binding);
        currRateTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        currRateTextField.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        currRateTextField.setName(
            "docIdTextField");     // NOI18N
        currRateTextField.setPreferredSize(
            new java.awt.Dimension(120, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${currRate}"), currRateTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));
        // A null currRate on the bean shows as "1" instead of an empty field.
        binding.setSourceNullValue("1");
        // An unreadable source (for example, no bean path) also shows "1".
        binding.setSourceUnreadableValue("1");
        // The text is formatted and parsed with the CurrencyRate number format, in both
        // directions.
        binding.setConverter(new NumberToStringConvertor(currRateTextField, NumberToStringConvertor.SupportedFormat.CurrencyRate));
        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), currRateTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        permitNoTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        permitNoTextField.setName(
            "docIdTextField");     // NOI18N
        permitNoTextField.setPreferredSize(
            new java.awt.Dimension(120, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${permitNo}"), permitNoTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), permitNoTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        abwNoTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        abwNoTextField.setName(
            "docIdTextField");     // NOI18N
        abwNoTextField.setPreferredSize(
            new java.awt.Dimension(120, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${awbNo}"), abwNoTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), abwNoTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        itemRefTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        itemRefTextField.setName(
            "itemRefTextField");     // NOI18N
        itemRefTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${itemRef}"), itemRefTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), itemRefTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        transportIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        transportIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        transportIdLabel.setText(
            "Transport ID:");     // NOI18N
        transportIdLabel.setName(
            "transportIdLabel");     // NOI18N
        transportIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        vslIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        vslIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        vslIdLabel.setText(
            "Vessel ID:");     // NOI18N
        vslIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        vslIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        vslIdLabel.setName(
            "vslIdLabel");     // NOI18N
        vslIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        userIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        userIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        userIdLabel.setText(
            "User Id:");     // NOI18N
        userIdLabel.setName(
            "userIdLabel");     // NOI18N
        statusFlgLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        statusFlgLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText(
            "Status:");     // NOI18N
        statusFlgLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        statusFlgLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        statusFlgLabel.setName(
            "statusFlgLabel");     // NOI18N
        statusFlgLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        mllocIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        mllocIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        mllocIdLabel.setText(
            "Logistics loc ID:");     // NOI18N
        mllocIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        mllocIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        mllocIdLabel.setName(
            "mllocIdLabel");     // NOI18N
        mllocIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        mllocIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        mllocIdTextField.setName(
            "mllocIdTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${mllocId}"), mllocIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), mllocIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        mllocNameTextField.setEditable(
            false);
        mllocNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        mllocNameTextField.setName(
            "mllocNameTextField");     // NOI18N
        mllocNameTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        // A derived name: READ only, from the id field's text to the name field. Typing an id
        // updates the name, but the name never writes back.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ,
                mllocIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), mllocNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));
        // The lookup is on entity Mlloc, matching column mllocId and returning column name.
        binding.setConverter(new PostQueryConverter("Mlloc","mllocId","name"){

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                // The names and values arrays are parallel, so they must keep the same length and
                // order.
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        
        });
        bindingGroup.addBinding(binding);
        vslIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        vslIdTextField.setName(
            "vslIdTextField");     // NOI18N
        vslIdTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${vslId}"), vslIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), vslIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        packAsLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        packAsLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        packAsLabel.setText(
            "Pack As:");     // NOI18N
        packAsLabel.setName(
            "permitNoLabel");     // NOI18N
        packAsLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        vslIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        // The list of values "MLVESSEL" writes its first returned value into the vessel id field.
        vslIdLovButton.setSpecifiedLovId(
            "MLVESSEL");
        vslIdLovButton.setTextFieldForValueAtPosition1(
            vslIdTextField);

        // The vessel LOV takes the owner id text as its parameter. Changing the owner changes
        // which vessels the LOV offers.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                mlownerIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), vslIdLovButton,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "specifiedParaId"));

        bindingGroup.addBinding(binding);
        mlLocIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        // The MLLOC LOV fills the logistics location id, which then drives the location name
        // lookup above.
        mlLocIdLovButton.setSpecifiedLovId(
            "MLLOC");
        mlLocIdLovButton.setTextFieldForValueAtPosition1(
            mllocIdTextField);
        // The user id is display only and is bound to the bean's userId. The name beside it comes
        // from the EpUser_Name lookup.
        userIdTextField.setEditable(
            false);
        userIdTextField.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        userIdTextField.setName(
            "userIdTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${userId}"), userIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);
        userNameTextField.setEditable(
            false);
        userNameTextField.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        userNameTextField.setName(
            "userNameTextField");     // NOI18N

        // READ only: the user name follows the user id text and never writes back.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ,
                userIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), userNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);
        remarkScrollPane.setName(
            "remarkScrollPane");     // NOI18N
        remarkTextArea.setColumns(
            20);
        remarkTextArea.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        remarkTextArea.setRows(
            3);
        remarkTextArea.setName(
            "remarkTextArea");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${remark}"), remarkTextArea,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        // The remark area copies the background of the pack-as field, so both look the same when
        // the editable state changes their colour.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                packAsTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${background}"), remarkTextArea,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "background"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), remarkTextArea,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        // The text area is put in a scroll pane so that text longer than 3 rows scrolls instead of
        // growing the layout.
        remarkScrollPane.setViewportView(remarkTextArea);
        transportIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        transportIdTextField.setName(
            "transportIdTextField");     // NOI18N
        transportIdTextField.setPreferredSize(
            new java.awt.Dimension(120, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${transportId}"), transportIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), transportIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        vslNameTextField.setEditable(
            false);
        vslNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        vslNameTextField.setName(
            "vslIdTextField");     // NOI18N
        vslNameTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ,
                vslIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), vslNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));
        // The vessel name comes from the Vessel_Name post-query on the vessel id text.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Vessel_Name));
        bindingGroup.addBinding(binding);
        packAsTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        packAsTextField.setName(
            "transportIdTextField");     // NOI18N
        packAsTextField.setPreferredSize(
            new java.awt.Dimension(120, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${packAs}"), packAsTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), packAsTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        statusFlgTextField.setEditable(
            false);
        statusFlgTextField.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        statusFlgTextField.setName(
            "itemRefTextField");     // NOI18N
        statusFlgTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${statusFlg}"), statusFlgTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));
        // The raw statusFlg is turned into display text through the system constants for table
        // MLDMAS, column STATUS_FLG, using the home variables.
        binding.setConverter(new SystemConstantConverter("MLDMAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);
        transportNameTextField.setEditable(
            false);
        transportNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        transportNameTextField.setName(
            "mllocNameTextField");     // NOI18N
        transportNameTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                transportIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), transportNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));
        // The transport name is looked up from the transport id text with the Transport_Name
        // post-query.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Transport_Name));
        bindingGroup.addBinding(binding);
        transportIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        transportIdLovButton.setSpecifiedLovId(
            "TRANSPORT");
        transportIdLovButton.setTextFieldForValueAtPosition1(
            transportIdTextField);
        mlownerIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        mlownerIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        mlownerIdLabel.setText(
            "Contact ID:");     // NOI18N
        mlownerIdLabel.setName(
            "mlownerIdLabel");     // NOI18N
        mlownerIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        mlownerIdTextField.setName(
            "mlownerIdTextField");     // NOI18N

        // The "Contact ID" field is stored in the bean's custId.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${custId}"), mlownerIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), mlownerIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        mlownerNameTextField.setEditable(
            false);
        mlownerNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        mlownerNameTextField.setName(
            "mlownerNameTextField");     // NOI18N

        // The contact name is shown straight from custName on the bean. It is READ only, so edits
        // here never reach the bean.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${custName}"), mlownerNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);
        mlownerIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        // The MLOWNERCUST LOV fills the contact id.
        mlownerIdLovButton.setSpecifiedLovId(
            "MLOWNERCUST");
        mlownerIdLovButton.setTextFieldForValueAtPosition1(
            mlownerIdTextField);

        // The contact LOV takes the vessel id text as its parameter, mirroring the vessel LOV,
        // which takes the contact id.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                vslIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), mlownerIdLovButton,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "specifiedParaId"));

        bindingGroup.addBinding(binding);
        shipcurrIdComboBox.setFont(
            new java.awt.Font("SansSerif", 1, 12));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${shipCurrId}"), shipcurrIdComboBox,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "selectedItem"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), shipcurrIdComboBox,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "enabled"));

        bindingGroup.addBinding(binding);

        // The ship currency list gets the same home org id as the main currency combo box.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                this,
                org.jdesktop.beansbinding.ELProperty
                    .create("${applicationHomeVariable.homeOrgId}"), shipcurrIdComboBox,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "specifiedOrgId"));

        bindingGroup.addBinding(binding);
        markingLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        markingLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        markingLabel.setText(
            "Marking:");     // NOI18N
        markingLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        markingLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        markingLabel.setName(
            "vslIdLabel");     // NOI18N
        markingLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        markingTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        markingTextField.setName(
            "vslIdTextField");     // NOI18N
        markingTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${marking}"), markingTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);
        markingNameTextField.setEditable(
            false);
        markingNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        markingNameTextField.setName(
            "vslIdTextField");     // NOI18N
        markingNameTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ,
                markingTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), markingNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        // The marking name is looked up on entity Marking by column marking, limited to the home
        // org like the location lookup.
        binding.setConverter(new PostQueryConverter("Marking","marking","name"){

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        
        });
        bindingGroup.addBinding(binding);
        markingLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        // The MARKING LOV fills the marking code, which then feeds the name lookup.
        markingLovButton.setSpecifiedLovId(
            "MARKING");
        markingLovButton.setTextFieldForValueAtPosition1(
            markingTextField);
        jLabel1.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        jLabel1.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        jLabel1.setMaximumSize(
            new java.awt.Dimension(120, 23));
        jLabel1.setMinimumSize(
            new java.awt.Dimension(120, 23));
        jLabel1.setName(
            "itemRefLabel");     // NOI18N
        jLabel1.setPreferredSize(
            new java.awt.Dimension(120, 23));

        // Labels sit in a 120 px column, id fields are 80 px wide, names stretch, and LOV buttons
        // are 23 px squares. The right-hand column uses 95 px labels.
        javax.swing.GroupLayout basicInformationPanelLayout = new javax.swing.GroupLayout(
            basicInformationPanel);

        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                basicInformationPanelLayout.createSequentialGroup()
                    .addGroup(
                    basicInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(
                        basicInformationPanelLayout.createSequentialGroup()
                            .addGroup(
                            basicInformationPanelLayout.createParallelGroup(
                                javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(remarkLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(docIdLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(vslIdLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(transportIdLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(mllocIdLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(shipCurrIdLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(mlownerIdLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(packAsLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                        javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(
                                            javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                     .addGroup(
                                        basicInformationPanelLayout
                                            .createParallelGroup(
                                                javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(packAsTextField,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                261, Short.MAX_VALUE)
                                            .addGroup(
                                                basicInformationPanelLayout.createSequentialGroup()
                                                    .addComponent(
                                                        mlownerIdTextField,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                        80,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addGap(2, 2, 2)
                                                    .addComponent(
                                                        mlownerNameTextField,
                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                        179, Short.MAX_VALUE))
                                            .addGroup(
                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                basicInformationPanelLayout.createSequentialGroup()
                                                    .addComponent(
                                                        vslIdTextField,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                        80,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addGap(2, 2, 2)
                                                    .addComponent(
                                                        vslNameTextField,
                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                        179, Short.MAX_VALUE))
                                            .addGroup(
                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                basicInformationPanelLayout.createSequentialGroup()
                                                    .addGroup(
                                                        basicInformationPanelLayout.createParallelGroup(
                                                            javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(
                                                            transportIdTextField,
                                                            javax.swing.GroupLayout.PREFERRED_SIZE,
                                                            80,
                                                            javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(
                                                                mllocIdTextField,
                                                            javax.swing.GroupLayout.PREFERRED_SIZE,
                                                            80,
                                                            javax.swing.GroupLayout.PREFERRED_SIZE))
                                                    .addGap(2, 2, 2)
                                                    .addGroup(
                                                        basicInformationPanelLayout.createParallelGroup(
                                                            javax.swing.GroupLayout.Alignment.LEADING)
                                                            .addComponent(
                                                                mllocNameTextField, javax.swing.GroupLayout.Alignment.TRAILING,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                179, Short.MAX_VALUE)
                                                           .addComponent(
                                                                 transportNameTextField, javax.swing.GroupLayout.Alignment.TRAILING,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                179, Short.MAX_VALUE))))
                                                                .addGap(2, 2, 2)
                                                                .addGroup(basicInformationPanelLayout.createParallelGroup(
                    javax.swing.GroupLayout.Alignment.TRAILING)
                                .addGroup(
                                        basicInformationPanelLayout
                                                                                            .createParallelGroup(
                                                        javax.swing.GroupLayout.Alignment.LEADING)
                                                .addComponent(
                                                        mlLocIdLovButton,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(
                        transportIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                    javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(vslIdLovButton,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addComponent(mlownerIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                                    basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(markingLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                   javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addPreferredGap(
                                            javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(markingTextField,
                               javax.swing.GroupLayout.PREFERRED_SIZE, 80,
                           javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                                    .addComponent(
                                               markingNameTextField,
                                                       javax.swing.GroupLayout.DEFAULT_SIZE,
                                                 175, Short.MAX_VALUE)
                                                .addGap(2, 2, 2)
                                                .addComponent(markingLovButton,
                              javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                         javax.swing.GroupLayout.PREFERRED_SIZE)))
                                                                                .addGap(18, 18, 18)
                                                                                .addGroup(
                                                                                        basicInformationPanelLayout
                                                                                            .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                                                        .addComponent(jLabel1,
                                          javax.swing.GroupLayout.PREFERRED_SIZE, 95,
                                  javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(itemRefLabel,
                                                javax.swing.GroupLayout.PREFERRED_SIZE, 95,
                                    javax.swing.GroupLayout.PREFERRED_SIZE)
                                                            .addComponent(awbNoLabel,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 95,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(permitNoLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 95,
                                   javax.swing.GroupLayout.PREFERRED_SIZE)
                                                            .addComponent(currIdLabel,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 95,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                             .addComponent(userIdLabel,
                                                javax.swing.GroupLayout.PREFERRED_SIZE, 95,
                                    javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(statusFlgLabel,
                                                javax.swing.GroupLayout.PREFERRED_SIZE, 95,
                                    javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                            .addComponent(docDateLabel,
                               javax.swing.GroupLayout.PREFERRED_SIZE, 95,
                          javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(
                                                        javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                    .addGroup(
                                                        basicInformationPanelLayout.createParallelGroup(
                                                            javax.swing.GroupLayout.Alignment.LEADING)
                                                               .addComponent(
                                                                        docDateDatePicker,
                                                            javax.swing.GroupLayout.PREFERRED_SIZE, 150,
                                                            javax.swing.GroupLayout.PREFERRED_SIZE)
                                                            .addComponent(
                                                                    statusFlgTextField,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                150,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                            .addComponent(
                                                                userIdTextField,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                80,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                            .addComponent(
                                                                permitNoTextField,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                247, Short.MAX_VALUE)
                                                            .addComponent(
                                                                abwNoTextField,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                247, Short.MAX_VALUE)
                                                            .addComponent(
                                                                itemRefTextField,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                247, Short.MAX_VALUE)
                                                            .addGroup(
                                                                basicInformationPanelLayout.createSequentialGroup()
                                                                    .addComponent(
                                                                        currencyComboBox,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                        80,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                    .addGap(2, 2, 2)
                                                                    .addGroup(
                                                                        basicInformationPanelLayout
                                                                            .createParallelGroup(
                                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                                            .addComponent(
                                                                                userNameTextField,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                165,
                                                                                Short.MAX_VALUE)
                                                                                                                                    .addComponent(
                                                                                                            currRateTextField,
                                                                                                    javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                        68,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE)))))
                                                                    .addGroup(
                        basicInformationPanelLayout.createSequentialGroup()
                    .addGap(
                    124, 124, 124)
                    .addComponent(docIdTextField,javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                 javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(
                    526, Short.MAX_VALUE))
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGap(124, 124, 124)
                    .addComponent(remarkScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 646,
                        Short.MAX_VALUE))
                                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGap(124, 124, 124)
                    .addComponent(shipcurrIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 150,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap( 496, 496, 496)));


        // Each row is 23 px high with 2 px gaps between rows. The remark row is 69 px, which is
        // three 23 px rows.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                basicInformationPanelLayout.createSequentialGroup()
                    .addGroup(
                    basicInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(docDateDatePicker,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(docDateLabel,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(docIdTextField,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(docIdLabel,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                            .addGroup(
                                        basicInformationPanelLayout.createParallelGroup(
                                                javax.swing.GroupLayout.Alignment.CENTER)
                                            .addComponent(vslIdLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(vslIdTextField,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(vslNameTextField,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(vslIdLovButton,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(statusFlgLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(statusFlgTextField,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(
                                        javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(userIdLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                        23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(mlownerIdLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                        23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(mlownerIdTextField,
                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                        23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(mlownerNameTextField,
                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                        23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(mlownerIdLovButton,
                                    javax.swing.GroupLayout.PREFERRED_SIZE,
                                        23,
                                    javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                    .addComponent(userIdTextField,
                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userNameTextField,
                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                    javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                .addGroup(
                    basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(currIdLabel,
                               javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                      javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(currencyComboBox,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(currRateTextField,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(packAsLabel,
                        javax.swing.GroupLayout.PREFERRED_SIZE,
                        javax.swing.GroupLayout.DEFAULT_SIZE,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(packAsTextField,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                    .addGroup(
                                        basicInformationPanelLayout.createParallelGroup(
                                                javax.swing.GroupLayout.Alignment.CENTER)
                                            .addComponent(transportIdLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(transportIdTextField,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(transportNameTextField,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(transportIdLovButton,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(permitNoLabel,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(permitNoTextField,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(
                    basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(awbNoLabel,
                               javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                      javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mllocIdLabel,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(mllocIdTextField,
                           javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                       javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(mllocNameTextField,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(mlLocIdLovButton,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(abwNoTextField,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(
                    javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(shipCurrIdLabel,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                         javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(shipcurrIdComboBox,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemRefLabel,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemRefTextField,
                         javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(
                            javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(markingLabel,javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                           javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(markingTextField,javax.swing.GroupLayout.PREFERRED_SIZE,
                    23,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(markingNameTextField,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                     javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(markingLovButton,javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(jLabel1,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                                                    .addGroup(
                                            basicInformationPanelLayout.createParallelGroup(
                                            javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(remarkLabel,
                         javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(remarkScrollPane,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 69,
                    javax.swing.GroupLayout.PREFERRED_SIZE))));

        custAddrInformationPanel.setBorder(
            javax.swing.BorderFactory.createEtchedBorder(
                javax.swing.border.EtchedBorder.RAISED));
        custAddrInformationPanel.setName(
            "custAddrInformationPanel");     // NOI18N
        custAddress1Label.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        custAddress1Label.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        custAddress1Label.setText(
            "Address1:");     // NOI18N
        custAddress1Label.setMaximumSize(
            new java.awt.Dimension(120, 23));
        custAddress1Label.setMinimumSize(
            new java.awt.Dimension(120, 23));
        custAddress1Label.setName(
            "custAddress1Label");     // NOI18N
        custAddress1Label.setPreferredSize(
            new java.awt.Dimension(120, 23));
        custAddress1TextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        custAddress1TextField.setName(
            "custAddress1TextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${custAddress1}"), custAddress1TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), custAddress1TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        custAddress2Label.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        custAddress2Label.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        custAddress2Label.setText(
            "Address2:");     // NOI18N
        custAddress2Label.setMaximumSize(
            new java.awt.Dimension(120, 23));
        custAddress2Label.setMinimumSize(
            new java.awt.Dimension(120, 23));
        custAddress2Label.setName(
            "custAddress2Label");     // NOI18N
        custAddress2Label.setPreferredSize(
            new java.awt.Dimension(120, 23));
        custAddress2TextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        custAddress2TextField.setName(
            "custAddress2TextField");     // NOI18N
        custAddress2TextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${custAddress2}"), custAddress2TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), custAddress2TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        custAddress3Label.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        custAddress3Label.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        custAddress3Label.setText(
            "Address3:");     // NOI18N
        custAddress3Label.setMaximumSize(
            new java.awt.Dimension(120, 23));
        custAddress3Label.setMinimumSize(
            new java.awt.Dimension(120, 23));
        custAddress3Label.setName(
            "custAddress3Label");     // NOI18N
        custAddress3Label.setPreferredSize(
            new java.awt.Dimension(120, 23));
        custAddress3TextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        custAddress3TextField.setName(
            "custAddress3TextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${custAddress3}"), custAddress3TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), custAddress3TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        custAddress4Label.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        custAddress4Label.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        custAddress4Label.setText(
            "Address4:");     // NOI18N
        custAddress4Label.setMaximumSize(
            new java.awt.Dimension(120, 23));
        custAddress4Label.setMinimumSize(
            new java.awt.Dimension(120, 23));
        custAddress4Label.setName(
            "custAddress4Label");     // NOI18N
        custAddress4Label.setPreferredSize(
            new java.awt.Dimension(120, 23));
        custAddress4TextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        custAddress4TextField.setName(
            "custAddress4TextField");     // NOI18N
        custAddress4TextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${custAddress4}"), custAddress4TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), custAddress4TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        custCityIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        custCityIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        custCityIdLabel.setText(
            "City ID:");     // NOI18N
        custCityIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        custCityIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        custCityIdLabel.setName(
            "custCityIdLabel");     // NOI18N
        custCityIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        custCityIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        custCityIdTextField.setName(
            "custCityIdTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${custCityId}"), custCityIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), custCityIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        custStateIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        custStateIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        custStateIdLabel.setText(
            "State ID:");     // NOI18N
        custStateIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        custStateIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        custStateIdLabel.setName(
            "custStateIdLabel");     // NOI18N
        custStateIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        custStateIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        custStateIdTextField.setName(
            "custStateIdTextField");     // NOI18N
        custStateIdTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${custStateId}"), custStateIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), custStateIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        custStateNameTextField.setEditable(
            false);
        custStateNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        custStateNameTextField.setName(
            "custStateIdTextField");     // NOI18N
        custStateNameTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        // The state name follows the state id text through the EpState_Name lookup.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ,
                custStateIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), custStateNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);
        custCountryIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        custCountryIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        custCountryIdLabel.setText(
            "Country ID:");     // NOI18N
        custCountryIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        custCountryIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        custCountryIdLabel.setName(
            "custCountryIdLabel");     // NOI18N
        custCountryIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        custCountryIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        custCountryIdTextField.setName(
            "custCountryIdTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${custCountryId}"), custCountryIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), custCountryIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        custCountryNameTextField.setEditable(
            false);
        custCountryNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        custCountryNameTextField.setName(
            "custStateIdTextField");     // NOI18N
        custCountryNameTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        // The country name follows the country id text through the EpCountry_Name lookup.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ,
                custCountryIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), custCountryNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);
        custPostalCodeLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        custPostalCodeLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        custPostalCodeLabel.setText(
            "Postal code:");     // NOI18N
        custPostalCodeLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        custPostalCodeLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        custPostalCodeLabel.setName(
            "custPostalCodeLabel");     // NOI18N
        custPostalCodeLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        custPostalCodeTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        custPostalCodeTextField.setName(
            "custPostalCodeTextField");     // NOI18N
        custPostalCodeTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        // The bean property is custPostalcode, with a lower-case c.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${custPostalcode}"), custPostalCodeTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), custPostalCodeTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        custPhoneLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        custPhoneLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        custPhoneLabel.setText(
            "Phone:");     // NOI18N
        custPhoneLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        custPhoneLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        custPhoneLabel.setName(
            "custPhoneLabel");     // NOI18N
        custPhoneLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        custPhoneTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        custPhoneTextField.setName(
            "custPhoneTextField");     // NOI18N
        custPhoneTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${custPhone}"), custPhoneTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), custPhoneTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        custFaxLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        custFaxLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        custFaxLabel.setText(
            "Fax:");     // NOI18N
        custFaxLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        custFaxLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        custFaxLabel.setName(
            "custFaxLabel");     // NOI18N
        custFaxLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        custFaxTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        custFaxTextField.setName(
            "custFaxTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${custFax}"), custFaxTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), custFaxTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        custEmailAddrLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        custEmailAddrLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        custEmailAddrLabel.setText(
            "Email:");     // NOI18N
        custEmailAddrLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        custEmailAddrLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        custEmailAddrLabel.setName(
            "custEmailAddrLabel");     // NOI18N
        custEmailAddrLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        custEmailAddrTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        custEmailAddrTextField.setName(
            "custEmailAddrTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${custEmailAddr}"), custEmailAddrTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), custEmailAddrTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        custCityNameTextField.setEditable(
            false);
        custCityNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        custCityNameTextField.setName(
            "custStateIdTextField");     // NOI18N
        custCityNameTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        // The city name follows the city id text through the EpCity_Name lookup.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ,
                custCityIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), custCityNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);
        custCityIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        // The CITY LOV returns three values: city into position 1, state into position 2, country
        // into position 3. One pick fills all three id fields.
        custCityIdLovButton.setSpecifiedLovId(
            "CITY");
        custCityIdLovButton.setTextFieldForValueAtPosition1(
            custCityIdTextField);
        custCityIdLovButton.setTextFieldForValueAtPosition2(
            custStateIdTextField);
        custCityIdLovButton.setTextFieldForValueAtPosition3(
            custCountryIdTextField);

        // The city LOV takes the current state id as its parameter.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                custStateIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), custCityIdLovButton,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "specifiedParaId"));

        bindingGroup.addBinding(binding);
        custCountryIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        custCountryIdLovButton.setSpecifiedLovId(
            "COUNTRY");
        custCountryIdLovButton.setTextFieldForValueAtPosition1(
            custCountryIdTextField);
        custStateIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        // The STATE LOV fills the state id and the country id.
        custStateIdLovButton.setSpecifiedLovId(
            "STATE");
        custStateIdLovButton.setTextFieldForValueAtPosition1(
            custStateIdTextField);
        custStateIdLovButton.setTextFieldForValueAtPosition2(
            custCountryIdTextField);

        // The state LOV takes the current country id as its parameter.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                custCountryIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), custStateIdLovButton,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "specifiedParaId"));

        bindingGroup.addBinding(binding);
        // The state LOV button also forwards its action to custStateIdLovButtonActionPerformed.
        custStateIdLovButton.addActionListener(
            new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                custStateIdLovButtonActionPerformed(evt);
            }
        });
        billIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        billIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        billIdLabel.setText(
            "Bill ID:");     // NOI18N
        billIdLabel.setName(
            "permitNoLabel");     // NOI18N
        billIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        billIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        billIdTextField.setName(
            "docIdTextField");     // NOI18N
        billIdTextField.setPreferredSize(
            new java.awt.Dimension(120, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${billId}"), billIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), billIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        billNameTextField.setEditable(
            false);
        billNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        billNameTextField.setName(
            "custNameTextField");     // NOI18N

        // The bill name comes from the Mlowner_Name lookup on the bill id text.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                billIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), billNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Mlowner_Name));
        bindingGroup.addBinding(binding);
        billIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        // The bill id is picked from the MLOWNER list of values.
        billIdLovButton.setSpecifiedLovId(
            "MLOWNER");
        billIdLovButton.setTextFieldForValueAtPosition1(
            billIdTextField);

        javax.swing.GroupLayout custAddrInformationPanelLayout = new javax.swing.GroupLayout(
            custAddrInformationPanel);

        custAddrInformationPanel.setLayout(custAddrInformationPanelLayout);
        custAddrInformationPanelLayout.setHorizontalGroup(custAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout
            .Alignment.LEADING).addGroup(
                                         custAddrInformationPanelLayout.createSequentialGroup().addGroup(
                    custAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.CENTER).addComponent(
                            custAddress2Label, javax.swing.GroupLayout.PREFERRED_SIZE,
                    120, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                        custAddress3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                        custAddress4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                        custPostalCodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE,
                    120, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                        custEmailAddrLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                        custAddress1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                        javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2,
                            2).addGroup(
                    custAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.CENTER).addComponent(
                        custEmailAddrTextField, javax.swing.GroupLayout.DEFAULT_SIZE,
                    241, Short.MAX_VALUE).addComponent(
                    custPostalCodeTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                        Short.MAX_VALUE).addComponent(
                        custAddress4TextField, javax.swing.GroupLayout.DEFAULT_SIZE,
                    241, Short.MAX_VALUE).addComponent(
                        custAddress3TextField, javax.swing.GroupLayout.DEFAULT_SIZE,
                        241, Short.MAX_VALUE).addComponent(
                        custAddress2TextField, javax.swing.GroupLayout.DEFAULT_SIZE,
                        241, Short.MAX_VALUE).addComponent(
                        custAddress1TextField, javax.swing.GroupLayout.DEFAULT_SIZE,
                        241, Short.MAX_VALUE)).addGap(18, 18,
                            18).addGroup(
                    custAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                            custAddrInformationPanelLayout.createSequentialGroup()
                                .addGroup(
                                custAddrInformationPanelLayout.createParallelGroup(
                                    javax.swing.GroupLayout.Alignment.TRAILING)
                                                                             .addGroup(
                                custAddrInformationPanelLayout.createParallelGroup(
                                    javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(
                                        custPhoneLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(
                                        custCityIdLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                        120,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(
                                        custStateIdLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                        120,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(
                                        custCountryIdLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                        120,
                                        javax.swing.GroupLayout.PREFERRED_SIZE))
                .addComponent(custFaxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                              javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2,
                                2).addGroup(custAddrInformationPanelLayout.createParallelGroup(
                    javax.swing.GroupLayout.Alignment.TRAILING).addComponent(
                        custPhoneTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 242,
                        Short.MAX_VALUE).addComponent(custFaxTextField,
                            javax.swing.GroupLayout.DEFAULT_SIZE, 242,
                            Short.MAX_VALUE).addGroup(
                            custAddrInformationPanelLayout.createSequentialGroup()
                                .addGroup(
                                custAddrInformationPanelLayout.createParallelGroup(
                                    javax.swing.GroupLayout.Alignment.LEADING)
                                                                              .addComponent(
                                custCityIdTextField,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 80,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                         .addComponent(
                                custStateIdTextField,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 80,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                         .addComponent(
                                custCountryIdTextField,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 80,
                                javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2,
                        2).addGroup(custAddrInformationPanelLayout.createParallelGroup(
                    javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                        custCityNameTextField, javax.swing.GroupLayout.Alignment.TRAILING,
                        javax.swing.GroupLayout.DEFAULT_SIZE, 160,
                        Short.MAX_VALUE).addComponent(custStateNameTextField,
                            javax.swing.GroupLayout.Alignment.TRAILING,
                            javax.swing.GroupLayout.DEFAULT_SIZE, 160,
                            Short.MAX_VALUE).addComponent(custCountryNameTextField,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.DEFAULT_SIZE, 160,
                                Short.MAX_VALUE))))).addGroup(
                custAddrInformationPanelLayout.createSequentialGroup().addComponent(
                    billIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                    javax.swing.GroupLayout.PREFERRED_SIZE).addGap(2, 2,
                        2).addComponent(billIdTextField,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 80,
                        javax.swing.GroupLayout.PREFERRED_SIZE).addGap(2, 2,
                            2).addComponent(billNameTextField,
                            javax.swing.GroupLayout.DEFAULT_SIZE, 160,
                            Short.MAX_VALUE))).addGap(2, 2,
                                2).addGroup(custAddrInformationPanelLayout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addComponent(billIdLovButton,
                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                    custCountryIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                    custStateIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                    custCityIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                    javax.swing.GroupLayout.PREFERRED_SIZE))));

        custAddrInformationPanelLayout.setVerticalGroup(custAddrInformationPanelLayout
            .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                custAddrInformationPanelLayout.createSequentialGroup().addGroup(
                    custAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                            custAddrInformationPanelLayout.createSequentialGroup().addGroup(
                                custAddrInformationPanelLayout.createParallelGroup(
                                    javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(custAddress1Label,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(custAddress1TextField,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(billIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE,
                    23,
                    javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(billIdTextField,
                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(billIdLovButton,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(billNameTextField,
                         javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(custAddrInformationPanelLayout.createParallelGroup(
                            javax.swing.GroupLayout.Alignment.CENTER).addComponent(
                            custAddress2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                custAddress2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(custAddrInformationPanelLayout.createSequentialGroup().addGap(25, 25, 25)
                        .addComponent(custCountryIdLabel,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(custAddrInformationPanelLayout.createSequentialGroup().addGap(25, 25,
                    25).addGroup(custAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.CENTER).addComponent(
                            custCountryIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                             custCountryNameTextField,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                custCountryIdLovButton,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)))).addGap(2, 2,
                    2).addGroup(custAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                    custAddrInformationPanelLayout.createSequentialGroup().addGroup(
                        custAddrInformationPanelLayout.createParallelGroup(
                            javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                                custStateNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(custStateIdTextField,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(custStateIdLabel,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(custAddress3TextField,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(custAddress3Label,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2,
                                2).addGroup(custAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout
                    .Alignment.LEADING).addGroup(
                            custAddrInformationPanelLayout.createParallelGroup(
                                javax.swing.GroupLayout.Alignment.CENTER).addComponent(
                                custAddress4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                    custAddress4TextField,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE)).addComponent(
                                custCityIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE).addGroup(
                                custAddrInformationPanelLayout.createParallelGroup(
                                    javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(custCityIdTextField,
                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
            javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(custCityNameTextField,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(custCityIdLovButton,
            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
    javax.swing.GroupLayout.PREFERRED_SIZE))).addGap(2, 2,
                2).addGroup(custAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addComponent(custFaxTextField,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(custFaxLabel,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                custPostalCodeTextField,
                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(custPostalCodeLabel,
                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
            javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2,
                    2).addGroup(custAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addComponent(custEmailAddrLabel,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(custEmailAddrTextField,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(custPhoneLabel,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(custPhoneTextField,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE))).addComponent(
                                            custStateIdLovButton,
                                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                            javax.swing.GroupLayout.PREFERRED_SIZE))));

        consAddrInformationPanel.setBorder(
            javax.swing.BorderFactory.createEtchedBorder(
                javax.swing.border.EtchedBorder.RAISED));
        consAddrInformationPanel.setName(
            "consAddrInformationPanel");     // NOI18N
        consPhoneLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        consPhoneLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        consPhoneLabel.setText(
            "Phone:");     // NOI18N
        consPhoneLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        consPhoneLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        consPhoneLabel.setName(
            "custPhoneLabel");     // NOI18N
        consPhoneLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        consFaxLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        consFaxLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        consFaxLabel.setText(
            "Fax:");     // NOI18N
        consFaxLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        consFaxLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        consFaxLabel.setName(
            "custFaxLabel");     // NOI18N
        consFaxLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        consCityIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        consCityIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        consCityIdLabel.setText(
            "City ID:");     // NOI18N
        consCityIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        consCityIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        consCityIdLabel.setName(
            "custCityIdLabel");     // NOI18N
        consCityIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        consStateIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        consStateIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        consStateIdLabel.setText(
            "State ID:");     // NOI18N
        consStateIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        consStateIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        consStateIdLabel.setName(
            "custStateIdLabel");     // NOI18N
        consStateIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        consCountryIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        consCountryIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        consCountryIdLabel.setText(
            "Country ID:");     // NOI18N
        consCountryIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        consCountryIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        consCountryIdLabel.setName(
            "custCountryIdLabel");     // NOI18N
        consCountryIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        consIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        consIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        consIdLabel.setText(
            "Cons ID:");     // NOI18N
        consIdLabel.setName(
            "custIdLabel");     // NOI18N
        consPhoneTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consPhoneTextField.setName(
            "custPhoneTextField");     // NOI18N
        consPhoneTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${consPhone}"), consPhoneTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), consPhoneTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        consFaxTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consFaxTextField.setName(
            "custFaxTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${consFax}"), consFaxTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), consFaxTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        consCityIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consCityIdTextField.setName(
            "custCityIdTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${consCityId}"), consCityIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), consCityIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "editable"));

        bindingGroup.addBinding(binding);
        consStateIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consStateIdTextField.setName(
            "custStateIdTextField");     // NOI18N
        consStateIdTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${consStateId}"), consStateIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), consStateIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        consCountryIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consCountryIdTextField.setName(
            "custPostalCodeTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${consCountryId}"), consCountryIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), consCountryIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        consIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consIdTextField.setName(
            "custIdTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${consId}"), consIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), consIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        consCityNameTextField.setEditable(
            false);
        consCityNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consCityNameTextField.setName(
            "custStateIdTextField");     // NOI18N
        consCityNameTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        // The consignee city, state and country names are each derived from their id fields
        // through the same lookups as the customer address.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                consCityIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), consCityNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);
        consStateNameTextField.setEditable(
            false);
        consStateNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consStateNameTextField.setName(
            "custStateIdTextField");     // NOI18N
        consStateNameTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                consStateIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), consStateNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);
        consCountryNameTextField.setEditable(
            false);
        consCountryNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consCountryNameTextField.setName(
            "custStateIdTextField");     // NOI18N
        consCountryNameTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                consCountryIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), consCountryNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);
        consNameTextField.setEditable(
            false);
        consNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consNameTextField.setName(
            "custNameTextField");     // NOI18N

        // The consignee name is bound to the bean's consName and passed through the Mlowner_Name
        // converter.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${consName}"), consNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Mlowner_Name));
        bindingGroup.addBinding(binding);
        consCityIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        // As for the customer address, the CITY LOV fills the consignee city, state and country
        // ids, with the state id as its parameter.
        consCityIdLovButton.setSpecifiedLovId(
            "CITY");
        consCityIdLovButton.setTextFieldForValueAtPosition1(
            consCityIdTextField);
        consCityIdLovButton.setTextFieldForValueAtPosition2(
            consStateIdTextField);
        consCityIdLovButton.setTextFieldForValueAtPosition3(
            consCountryIdTextField);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                consStateIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), consCityIdLovButton,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "specifiedParaId"));

        bindingGroup.addBinding(binding);
        consIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        consIdLovButton.setSpecifiedLovId(
            "MLOWNER");
        consIdLovButton.setTextFieldForValueAtPosition1(
            consIdTextField);
        consAddress2Label.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        consAddress2Label.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        consAddress2Label.setText(
            "Address2:");     // NOI18N
        consAddress2Label.setMaximumSize(
            new java.awt.Dimension(120, 23));
        consAddress2Label.setMinimumSize(
            new java.awt.Dimension(120, 23));
        consAddress2Label.setName(
            "custAddress2Label");     // NOI18N
        consAddress2Label.setPreferredSize(
            new java.awt.Dimension(120, 23));
        consAddress3Label.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        consAddress3Label.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        consAddress3Label.setText(
            "Address3:");     // NOI18N
        consAddress3Label.setMaximumSize(
            new java.awt.Dimension(120, 23));
        consAddress3Label.setMinimumSize(
            new java.awt.Dimension(120, 23));
        consAddress3Label.setName(
            "custAddress3Label");     // NOI18N
        consAddress3Label.setPreferredSize(
            new java.awt.Dimension(120, 23));
        consAddress4Label.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        consAddress4Label.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        consAddress4Label.setText(
            "Address4:");     // NOI18N
        consAddress4Label.setMaximumSize(
            new java.awt.Dimension(120, 23));
        consAddress4Label.setMinimumSize(
            new java.awt.Dimension(120, 23));
        consAddress4Label.setName(
            "custAddress4Label");     // NOI18N
        consAddress4Label.setPreferredSize(
            new java.awt.Dimension(120, 23));
        consEmailAddrLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        consEmailAddrLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        consEmailAddrLabel.setText(
            "Email:");     // NOI18N
        consEmailAddrLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        consEmailAddrLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        consEmailAddrLabel.setName(
            "custEmailAddrLabel");     // NOI18N
        consEmailAddrLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        consAddress1Label.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        consAddress1Label.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        consAddress1Label.setText(
            "Address1:");     // NOI18N
        consAddress1Label.setMaximumSize(
            new java.awt.Dimension(120, 23));
        consAddress1Label.setMinimumSize(
            new java.awt.Dimension(120, 23));
        consAddress1Label.setName(
            "custAddress1Label");     // NOI18N
        consAddress1Label.setPreferredSize(
            new java.awt.Dimension(120, 23));
        consEmailAddrTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consEmailAddrTextField.setName(
            "custEmailAddrTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${consEmailAddr}"), consEmailAddrTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), consEmailAddrTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        consPostalCodeLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        consPostalCodeLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        consPostalCodeLabel.setText(
            "Postal code:");     // NOI18N
        consPostalCodeLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        consPostalCodeLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        consPostalCodeLabel.setName(
            "custPostalCodeLabel");     // NOI18N
        consPostalCodeLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        consPostalCodeTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consPostalCodeTextField.setName(
            "custCountryIdTextField");     // NOI18N
        consPostalCodeTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${consPostalcode}"), consPostalCodeTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), consPostalCodeTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        consAddress4TextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consAddress4TextField.setName(
            "custAddress4TextField");     // NOI18N
        consAddress4TextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${consAddress4}"), consAddress4TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), consAddress4TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        consAddress3TextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consAddress3TextField.setName(
            "custAddress3TextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${consAddress3}"), consAddress3TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), consAddress3TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        consAddress2TextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consAddress2TextField.setName(
            "custAddress2TextField");     // NOI18N
        consAddress2TextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${consAddress2}"), consAddress2TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), consAddress2TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        consAddress1TextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        consAddress1TextField.setName(
            "custAddress1TextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${consAddress1}"), consAddress1TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), consAddress1TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        consPhoneLabel1.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        consPhoneLabel1.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        consPhoneLabel1.setMaximumSize(
            new java.awt.Dimension(120, 23));
        consPhoneLabel1.setMinimumSize(
            new java.awt.Dimension(120, 23));
        consPhoneLabel1.setName(
            "custPhoneLabel");     // NOI18N
        consPhoneLabel1.setPreferredSize(
            new java.awt.Dimension(120, 23));
        consCountryIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        consCountryIdLovButton.setSpecifiedLovId(
            "COUNTRY");
        consCountryIdLovButton.setTextFieldForValueAtPosition1(
            consCountryIdTextField);
        consStateIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        // The consignee STATE LOV fills the state and country ids and takes the country id as its
        // parameter.
        consStateIdLovButton.setSpecifiedLovId(
            "STATE");
        consStateIdLovButton.setTextFieldForValueAtPosition1(
            consStateIdTextField);
        consStateIdLovButton.setTextFieldForValueAtPosition2(
            consCountryIdTextField);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                consCountryIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), consStateIdLovButton,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "specifiedParaId"));

        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout consAddrInformationPanelLayout = new javax.swing.GroupLayout(
            consAddrInformationPanel);

        consAddrInformationPanel.setLayout(consAddrInformationPanelLayout);
        consAddrInformationPanelLayout.setHorizontalGroup(
            consAddrInformationPanelLayout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                javax.swing.GroupLayout.Alignment.TRAILING,
                consAddrInformationPanelLayout.createSequentialGroup().addGroup(
                    consAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                            consAddress2Label,
                            javax.swing.GroupLayout.Alignment.TRAILING,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                consAddress3Label,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                    consAddress4Label,
                                    javax.swing.GroupLayout.Alignment.TRAILING,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                        consPostalCodeLabel,
                                        javax.swing.GroupLayout.Alignment.TRAILING,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                            consEmailAddrLabel,
                                            javax.swing.GroupLayout.Alignment.TRAILING,
                                            javax.swing.GroupLayout.PREFERRED_SIZE,
                                            120,
                                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                                consAddress1Label,
                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                120,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(
                                                    2, 2, 2).addGroup(
                    consAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                            consEmailAddrTextField,
                            javax.swing.GroupLayout.Alignment.TRAILING,
                            javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                            Short.MAX_VALUE).addComponent(consPostalCodeTextField,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                                Short.MAX_VALUE).addComponent(consAddress4TextField,
                                    javax.swing.GroupLayout.Alignment.TRAILING,
                                    javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                                    Short.MAX_VALUE).addComponent(consAddress3TextField,
                        javax.swing.GroupLayout.Alignment.TRAILING,
                        javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                        Short.MAX_VALUE).addComponent(consAddress2TextField,
                            javax.swing.GroupLayout.Alignment.TRAILING,
                            javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                            Short.MAX_VALUE).addComponent(consAddress1TextField,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                                Short.MAX_VALUE)).addGap(18, 18,
                                    18).addGroup(
                    consAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addComponent(consPhoneLabel,
                            javax.swing.GroupLayout.Alignment.TRAILING,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(consFaxLabel,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                    consCityIdLabel,
                                    javax.swing.GroupLayout.Alignment.TRAILING,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                        consStateIdLabel,
                                        javax.swing.GroupLayout.Alignment.TRAILING,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                            consCountryIdLabel,
                                            javax.swing.GroupLayout.Alignment.TRAILING,
                                            javax.swing.GroupLayout.PREFERRED_SIZE,
                                            120,
                                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                                consIdLabel,
                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                120,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(
                                                    2, 2, 2).addGroup(
                    consAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                            consPhoneTextField, javax.swing.GroupLayout.Alignment.TRAILING,
                            javax.swing.GroupLayout.DEFAULT_SIZE, 242,
                            Short.MAX_VALUE).addGroup(
                                consAddrInformationPanelLayout.createSequentialGroup().addGroup(
                            consAddrInformationPanelLayout.createParallelGroup(
                                javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                                    consIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80,
                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                    consCountryIdTextField,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 80,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                        consStateIdTextField,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 80,
                                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                            consCityIdTextField,
                                            javax.swing.GroupLayout.PREFERRED_SIZE,
                                            80,
                                            javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(
                                                2, 2, 2).addGroup(
                            consAddrInformationPanelLayout.createParallelGroup(
                                javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                                    consCityNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 160,
                                    Short.MAX_VALUE).addComponent(consStateNameTextField,
                                        javax.swing.GroupLayout.DEFAULT_SIZE, 160,
                                        Short.MAX_VALUE).addComponent(
                                            consCountryNameTextField,
                                            javax.swing.GroupLayout.DEFAULT_SIZE, 160,
                                            Short.MAX_VALUE).addComponent(consNameTextField,
                                                javax.swing.GroupLayout.DEFAULT_SIZE, 160,
                                                Short.MAX_VALUE))).addComponent(
                                                    consFaxTextField,
                                                    javax.swing.GroupLayout.DEFAULT_SIZE,
                                                    242, Short.MAX_VALUE)).addGap(2, 2,
                                                        2).addGroup(
                    consAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addComponent(consIdLovButton,
                            javax.swing.GroupLayout.Alignment.TRAILING,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                consCountryIdLovButton,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                    consStateIdLovButton,
                                    javax.swing.GroupLayout.Alignment.TRAILING,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                        consCityIdLovButton,
                                        javax.swing.GroupLayout.Alignment.TRAILING,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                            consPhoneLabel1,
                                            javax.swing.GroupLayout.Alignment.TRAILING,
                                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                            javax.swing.GroupLayout.PREFERRED_SIZE))));


        consAddrInformationPanelLayout.setVerticalGroup(
            consAddrInformationPanelLayout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                consAddrInformationPanelLayout.createSequentialGroup().addGroup(
                    consAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addComponent(consIdLabel,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(consIdTextField,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                    consNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(consIdLovButton,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2,
                                            2).addGroup(consAddrInformationPanelLayout.createParallelGroup(
                                            javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                                                consAddress2Label,
                                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                                    consAddress2TextField,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(consCountryIdLabel,
                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(consCountryIdTextField,
                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(consCountryNameTextField,
                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(consCountryIdLovButton,
                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                    .addGroup(
                        consAddrInformationPanelLayout.createParallelGroup(
                                javax.swing.GroupLayout.Alignment.LEADING).addComponent(consStateIdLovButton,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(consAddress3Label,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(consAddress3TextField,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(consStateIdLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                            consStateIdTextField,
                                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                                consStateNameTextField,
                                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(
                                                    2, 2, 2).addGroup(
                    consAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addComponent(consAddress4Label,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(consAddress4TextField,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(consCityIdLabel,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(consCityIdTextField,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(consCityNameTextField,
                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(consCityIdLovButton,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(
                            consAddrInformationPanelLayout.createParallelGroup(
                                    javax.swing.GroupLayout.Alignment.LEADING).addComponent(consPhoneLabel1,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(consFaxTextField,
                                    javax.swing.GroupLayout.Alignment.TRAILING,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                        consFaxLabel, javax.swing.GroupLayout.Alignment.TRAILING,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                            consPostalCodeTextField,
                                            javax.swing.GroupLayout.Alignment.TRAILING,
                                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                                consPostalCodeLabel,
                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(
                                                    2, 2, 2).addGroup(
                            consAddrInformationPanelLayout.createParallelGroup(
                                javax.swing.GroupLayout.Alignment.LEADING).addComponent(consPhoneTextField,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(consPhoneLabel,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                            consEmailAddrTextField,
                                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                                consEmailAddrLabel,
                                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                                javax.swing.GroupLayout.PREFERRED_SIZE))).addComponent(
                                                    consAddress1TextField,
                                                    javax.swing.GroupLayout.PREFERRED_SIZE,
                                                    23,
                                                    javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(consAddress1Label,
            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
            javax.swing.GroupLayout.PREFERRED_SIZE));

        shipAddrInformationPanel.setBorder(
            javax.swing.BorderFactory.createEtchedBorder(
                javax.swing.border.EtchedBorder.RAISED));
        shipAddrInformationPanel.setName(
            "shipAddrInformationPanel");     // NOI18N
        shipPhoneLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipPhoneLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipPhoneLabel.setText(
            "Phone:");     // NOI18N
        shipPhoneLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        shipPhoneLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        shipPhoneLabel.setName(
            "custPhoneLabel");     // NOI18N
        shipPhoneLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        shipFaxLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipFaxLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipFaxLabel.setText(
            "Fax:");     // NOI18N
        shipFaxLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        shipFaxLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        shipFaxLabel.setName(
            "custFaxLabel");     // NOI18N
        shipFaxLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        shipCityIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipCityIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipCityIdLabel.setText(
            "City ID:");     // NOI18N
        shipCityIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        shipCityIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        shipCityIdLabel.setName(
            "custCityIdLabel");     // NOI18N
        shipCityIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        shipStateIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipStateIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipStateIdLabel.setText(
            "State ID:");     // NOI18N
        shipStateIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        shipStateIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        shipStateIdLabel.setName(
            "custStateIdLabel");     // NOI18N
        shipStateIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        shipCountryIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipCountryIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipCountryIdLabel.setText(
            "Country ID:");     // NOI18N
        shipCountryIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        shipCountryIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        shipCountryIdLabel.setName(
            "custCountryIdLabel");     // NOI18N
        shipCountryIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        shipIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipIdLabel.setText(
            "Ship ID:");     // NOI18N
        shipIdLabel.setName(
            "custIdLabel");     // NOI18N
        shipPhoneTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipPhoneTextField.setName(
            "custPhoneTextField");     // NOI18N
        shipPhoneTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${shipPhone}"), shipPhoneTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), shipPhoneTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        shipFaxTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipFaxTextField.setName(
            "custFaxTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${shipFax}"), shipFaxTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), shipFaxTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        shipCityIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipCityIdTextField.setName(
            "custCityIdTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${shipCityId}"), shipCityIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), shipCityIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        shipStateIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipStateIdTextField.setName(
            "custStateIdTextField");     // NOI18N
        shipStateIdTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${shipStateId}"), shipStateIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), shipStateIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        shipCountryIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipCountryIdTextField.setName(
            "custPostalCodeTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${shipCountryId}"), shipCountryIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), shipCountryIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        shipIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipIdTextField.setName(
            "custIdTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${shipId}"), shipIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), shipIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        shipCityNameTextField.setEditable(
            false);
        shipCityNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipCityNameTextField.setName(
            "custStateIdTextField");     // NOI18N
        shipCityNameTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        // The ship-to city, state and country names are derived from their id fields like the
        // other address sections.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                shipCityIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), shipCityNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name));
        bindingGroup.addBinding(binding);
        shipStateNameTextField.setEditable(
            false);
        shipStateNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipStateNameTextField.setName(
            "custStateIdTextField");     // NOI18N
        shipStateNameTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                shipStateIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), shipStateNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name));
        bindingGroup.addBinding(binding);
        shipCountryNameTextField.setEditable(
            false);
        shipCountryNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipCountryNameTextField.setName(
            "custStateIdTextField");     // NOI18N
        shipCountryNameTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                shipCountryIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), shipCountryNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name));
        bindingGroup.addBinding(binding);
        shipNameTextField.setEditable(
            false);
        shipNameTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipNameTextField.setName(
            "custNameTextField");     // NOI18N

        // The ship-to name is bound to shipName with the Mlowner_Name converter.
        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${shipName}"), shipNameTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Mlowner_Name));
        bindingGroup.addBinding(binding);
        shipCityIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        // The ship-to CITY LOV fills the city, state and country ids, with the state id as its
        // parameter.
        shipCityIdLovButton.setSpecifiedLovId(
            "CITY");
        shipCityIdLovButton.setTextFieldForValueAtPosition1(
            shipCityIdTextField);
        shipCityIdLovButton.setTextFieldForValueAtPosition2(
            shipStateIdTextField);
        shipCityIdLovButton.setTextFieldForValueAtPosition3(
            shipCountryIdTextField);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                shipStateIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), shipCityIdLovButton,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "specifiedParaId"));

        bindingGroup.addBinding(binding);
        shipIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        shipIdLovButton.setSpecifiedLovId(
            "MLOWNER");
        shipIdLovButton.setTextFieldForValueAtPosition1(
            shipIdTextField);
        shipAddress2Label.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipAddress2Label.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipAddress2Label.setText(
            "Address2:");     // NOI18N
        shipAddress2Label.setMaximumSize(
            new java.awt.Dimension(120, 23));
        shipAddress2Label.setMinimumSize(
            new java.awt.Dimension(120, 23));
        shipAddress2Label.setName(
            "custAddress2Label");     // NOI18N
        shipAddress2Label.setPreferredSize(
            new java.awt.Dimension(120, 23));
        shipAddress3Label.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipAddress3Label.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipAddress3Label.setText(
            "Address3:");     // NOI18N
        shipAddress3Label.setMaximumSize(
            new java.awt.Dimension(120, 23));
        shipAddress3Label.setMinimumSize(
            new java.awt.Dimension(120, 23));
        shipAddress3Label.setName(
            "custAddress3Label");     // NOI18N
        shipAddress3Label.setPreferredSize(
            new java.awt.Dimension(120, 23));
        shipAddress4Label.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipAddress4Label.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipAddress4Label.setText(
            "Address4:");     // NOI18N
        shipAddress4Label.setMaximumSize(
            new java.awt.Dimension(120, 23));
        shipAddress4Label.setMinimumSize(
            new java.awt.Dimension(120, 23));
        shipAddress4Label.setName(
            "custAddress4Label");     // NOI18N
        shipAddress4Label.setPreferredSize(
            new java.awt.Dimension(120, 23));
        shipPostalCodeLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipPostalCodeLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipPostalCodeLabel.setText(
            "Postal code:");     // NOI18N
        shipPostalCodeLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        shipPostalCodeLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        shipPostalCodeLabel.setName(
            "custPostalCodeLabel");     // NOI18N
        shipPostalCodeLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        shipPostalCodeTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipPostalCodeTextField.setName(
            "custCountryIdTextField");     // NOI18N
        shipPostalCodeTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${shipPostalcode}"), shipPostalCodeTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), shipPostalCodeTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        shipEmailAddrLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipEmailAddrLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipEmailAddrLabel.setText(
            "Email:");     // NOI18N
        shipEmailAddrLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        shipEmailAddrLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        shipEmailAddrLabel.setName(
            "custEmailAddrLabel");     // NOI18N
        shipEmailAddrLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        shipAddress1Label.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipAddress1Label.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipAddress1Label.setText(
            "Address1:");     // NOI18N
        shipAddress1Label.setMaximumSize(
            new java.awt.Dimension(120, 23));
        shipAddress1Label.setMinimumSize(
            new java.awt.Dimension(120, 23));
        shipAddress1Label.setName(
            "custAddress1Label");     // NOI18N
        shipAddress1Label.setPreferredSize(
            new java.awt.Dimension(120, 23));
        shipEmailAddrTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipEmailAddrTextField.setName(
            "custEmailAddrTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${shipEmailAddr}"), shipEmailAddrTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), shipEmailAddrTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        shipAddress4TextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipAddress4TextField.setName(
            "custAddress4TextField");     // NOI18N
        shipAddress4TextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${shipAddress4}"), shipAddress4TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), shipAddress4TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        shipAddress3TextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipAddress3TextField.setName(
            "custAddress3TextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${shipAddress3}"), shipAddress3TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), shipAddress3TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        shipAddress2TextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipAddress2TextField.setName(
            "custAddress2TextField");     // NOI18N
        shipAddress2TextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${shipAddress2}"), shipAddress2TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), shipAddress2TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        shipAddress1TextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        shipAddress1TextField.setName(
            "custAddress1TextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${shipAddress1}"), shipAddress1TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "text"));

        bindingGroup.addBinding(binding);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentEditable,
                org.jdesktop.beansbinding.ELProperty
                    .create("${editable}"), shipAddress1TextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "editable"));

        bindingGroup.addBinding(binding);
        shipPhoneLabel1.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipPhoneLabel1.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipPhoneLabel1.setMaximumSize(
            new java.awt.Dimension(120, 23));
        shipPhoneLabel1.setMinimumSize(
            new java.awt.Dimension(120, 23));
        shipPhoneLabel1.setName(
            "custPhoneLabel");     // NOI18N
        shipPhoneLabel1.setPreferredSize(
            new java.awt.Dimension(120, 23));
        shipPhoneLabel2.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        shipPhoneLabel2.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        shipPhoneLabel2.setMaximumSize(
            new java.awt.Dimension(120, 23));
        shipPhoneLabel2.setMinimumSize(
            new java.awt.Dimension(120, 23));
        shipPhoneLabel2.setName(
            "custPhoneLabel");     // NOI18N
        shipPhoneLabel2.setPreferredSize(
            new java.awt.Dimension(120, 23));
        shipStateIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        // The ship-to STATE LOV fills the state and country ids, with the country id as its
        // parameter.
        shipStateIdLovButton.setSpecifiedLovId(
            "STATE");
        shipStateIdLovButton.setTextFieldForValueAtPosition1(
            shipStateIdTextField);
        shipStateIdLovButton.setTextFieldForValueAtPosition2(
            shipCountryIdTextField);

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                shipCountryIdTextField,
                org.jdesktop.beansbinding.ELProperty
                    .create("${text}"), shipStateIdLovButton,
                        org.jdesktop.beansbinding.BeanProperty.create(
                    "specifiedParaId"));

        bindingGroup.addBinding(binding);
        shipCountryIdLovButton.setIcon(
            new javax.swing.ImageIcon(
                getClass()
                    .getResource("/com/solrolin/app/mldn/ui/resources/zoom.png")));     // NOI18N
        shipCountryIdLovButton.setSpecifiedLovId(
            "COUNTRY");
        shipCountryIdLovButton.setTextFieldForValueAtPosition1(
            shipCountryIdTextField);

        javax.swing.GroupLayout shipAddrInformationPanelLayout = new javax.swing.GroupLayout(
            shipAddrInformationPanel);

        shipAddrInformationPanel.setLayout(shipAddrInformationPanelLayout);
        shipAddrInformationPanelLayout.setHorizontalGroup(shipAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout
            .Alignment.LEADING).addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                                         shipAddrInformationPanelLayout.createSequentialGroup().addGroup(
                    shipAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                            shipAddress2Label,
                            javax.swing.GroupLayout.Alignment.TRAILING,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                shipAddress3Label,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                    shipAddress4Label,
                                    javax.swing.GroupLayout.Alignment.TRAILING,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                        shipPostalCodeLabel,
                                        javax.swing.GroupLayout.Alignment.TRAILING,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                            shipEmailAddrLabel,
                                            javax.swing.GroupLayout.Alignment.TRAILING,
                                            javax.swing.GroupLayout.PREFERRED_SIZE,
                                            120,
                                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                                shipAddress1Label,
                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                120,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(
                                                    2, 2, 2).addGroup(
                    shipAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                            shipEmailAddrTextField,
                            javax.swing.GroupLayout.Alignment.TRAILING,
                            javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                            Short.MAX_VALUE).addComponent(shipPostalCodeTextField,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                                Short.MAX_VALUE).addComponent(shipAddress4TextField,
                                    javax.swing.GroupLayout.Alignment.TRAILING,
                                    javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                                    Short.MAX_VALUE).addComponent(shipAddress3TextField,
                        javax.swing.GroupLayout.Alignment.TRAILING,
                        javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                        Short.MAX_VALUE).addComponent(shipAddress2TextField,
                            javax.swing.GroupLayout.Alignment.TRAILING,
                            javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                            Short.MAX_VALUE).addComponent(shipAddress1TextField,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                                Short.MAX_VALUE)).addGap(18, 18,
                                    18).addGroup(
                    shipAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addComponent(shipPhoneLabel,
                            javax.swing.GroupLayout.Alignment.TRAILING,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(shipFaxLabel,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                    shipCityIdLabel,
                                    javax.swing.GroupLayout.Alignment.TRAILING,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                        shipStateIdLabel,
                                        javax.swing.GroupLayout.Alignment.TRAILING,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                            shipCountryIdLabel,
                                            javax.swing.GroupLayout.Alignment.TRAILING,
                                            javax.swing.GroupLayout.PREFERRED_SIZE,
                                            120,
                                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                                shipIdLabel,
                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                120,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(
                                                    2, 2, 2).addGroup(
                    shipAddrInformationPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                            shipPhoneTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 242,
                            Short.MAX_VALUE).addComponent(shipFaxTextField,
                                javax.swing.GroupLayout.DEFAULT_SIZE, 242,
                                Short.MAX_VALUE).addGroup(
                                shipAddrInformationPanelLayout.createSequentialGroup().addGroup(
                            shipAddrInformationPanelLayout.createParallelGroup(
                                javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                                    shipCityIdTextField,
                                    javax.swing.GroupLayout.Alignment.TRAILING,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 80,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                        shipStateIdTextField,
                                        javax.swing.GroupLayout.Alignment.TRAILING,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 80,
                                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                            shipCountryIdTextField,
                                            javax.swing.GroupLayout.Alignment.TRAILING,
                                            javax.swing.GroupLayout.PREFERRED_SIZE,
                                            80,
                                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                                shipIdTextField,
                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                80,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(
                                                    2, 2, 2).addGroup(
                            shipAddrInformationPanelLayout.createParallelGroup(
                                javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                                    shipCityNameTextField,
                                    javax.swing.GroupLayout.Alignment.TRAILING,
                                    javax.swing.GroupLayout.DEFAULT_SIZE, 160,
                                    Short.MAX_VALUE).addComponent(shipStateNameTextField,
                                        javax.swing.GroupLayout.Alignment.TRAILING,
                                        javax.swing.GroupLayout.DEFAULT_SIZE, 160,
                                        Short.MAX_VALUE).addComponent(
                                            shipCountryNameTextField,
                                            javax.swing.GroupLayout.Alignment.TRAILING,
                                            javax.swing.GroupLayout.DEFAULT_SIZE, 160,
                                            Short.MAX_VALUE).addComponent(shipNameTextField,
                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                160,
                                                Short.MAX_VALUE)))).addGap(2, 2,
                                                    2).addGroup(shipAddrInformationPanelLayout.createParallelGroup(
                    javax.swing.GroupLayout.Alignment.TRAILING).addGroup(
                        shipAddrInformationPanelLayout.createParallelGroup(
                            javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                                shipPhoneLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                    shipPhoneLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                        shipCityIdLovButton,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                            shipIdLovButton,
                                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                            javax.swing.GroupLayout.PREFERRED_SIZE)).addComponent(
                                                shipStateIdLovButton,
                                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(
            shipCountryIdLovButton,
            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
    javax.swing.GroupLayout.PREFERRED_SIZE))
    .addGap(0, 0, 0)));
        shipAddrInformationPanelLayout.setVerticalGroup(shipAddrInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout
            .Alignment
            .LEADING).addGroup(shipAddrInformationPanelLayout.createSequentialGroup().addGroup(
            shipAddrInformationPanelLayout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addComponent(shipAddress1Label,
                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(shipAddress1TextField,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(shipIdLabel,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(shipIdTextField,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(shipNameTextField,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(shipIdLovButton,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2,
                                            2).addGroup(shipAddrInformationPanelLayout.createParallelGroup(
                                            javax.swing.GroupLayout.Alignment.LEADING).addComponent(shipAddress2Label,
                                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                                    shipAddress2TextField,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(
                shipCountryIdLabel,
                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                                    .addComponent(
                shipCountryIdTextField,
                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
javax.swing.GroupLayout.PREFERRED_SIZE)
    .addComponent(
    shipCountryNameTextField,
    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
javax.swing.GroupLayout.PREFERRED_SIZE)
.addComponent(shipCountryIdLovButton,
javax.swing.GroupLayout.PREFERRED_SIZE,
    23,
    javax.swing.GroupLayout.PREFERRED_SIZE))
        .addGap(2, 2, 2)
                                        .addGroup(
            shipAddrInformationPanelLayout.createParallelGroup(
                                                javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                                                    shipAddress3Label,
                                                    javax.swing.GroupLayout.PREFERRED_SIZE,
                                                    23,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(shipAddress3TextField,
                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                       .addComponent(
                                                        shipStateIdLabel,
                                            javax.swing.GroupLayout.PREFERRED_SIZE,
                                            23,
                    javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(
            shipStateIdTextField,
            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
    javax.swing.GroupLayout.PREFERRED_SIZE)
    .addComponent(
    shipStateNameTextField,
    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
javax.swing.GroupLayout.PREFERRED_SIZE)
.addComponent(shipStateIdLovButton,
javax.swing.GroupLayout.PREFERRED_SIZE,
    23,
    javax.swing.GroupLayout.PREFERRED_SIZE))
        .addGap(2, 2, 2)
                                            .addGroup(
            shipAddrInformationPanelLayout.createParallelGroup(
                                                javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                                                    shipAddress4Label,
                                                    javax.swing.GroupLayout.PREFERRED_SIZE,
                                                    23,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(shipAddress4TextField,
                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                       .addComponent(
                                                        shipCityIdLabel,
                                            javax.swing.GroupLayout.PREFERRED_SIZE,
                                            23,
                    javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(
            shipCityIdTextField,
            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
    javax.swing.GroupLayout.PREFERRED_SIZE)
    .addComponent(
    shipCityNameTextField,
    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
javax.swing.GroupLayout.PREFERRED_SIZE)
.addComponent(shipCityIdLovButton,
javax.swing.GroupLayout.PREFERRED_SIZE,
    23,
    javax.swing.GroupLayout.PREFERRED_SIZE))
        .addGap(2, 2, 2)
                                                .addGroup(
            shipAddrInformationPanelLayout.createParallelGroup(
                                                    javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                                                        shipPhoneLabel1,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                        23,
                            javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(shipFaxTextField,
                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                     .addComponent(
                                                         shipFaxLabel,
                                            javax.swing.GroupLayout.PREFERRED_SIZE,
                                            23,
                    javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(
            shipPostalCodeTextField,
            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
    javax.swing.GroupLayout.PREFERRED_SIZE)
    .addComponent(
    shipPostalCodeLabel,
    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
javax.swing.GroupLayout.PREFERRED_SIZE))
        .addGap(2, 2, 2)
                                .addGroup(
            shipAddrInformationPanelLayout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addComponent(shipPhoneLabel2,
                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(shipPhoneTextField,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(shipPhoneLabel,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                shipEmailAddrTextField,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                    shipEmailAddrLabel,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                    javax.swing.GroupLayout.PREFERRED_SIZE))));

        logInformationPanel.setBorder(
            javax.swing.BorderFactory.createEtchedBorder(
                javax.swing.border.EtchedBorder.RAISED));
        logInformationPanel.setName(
            "logInformationPanel");     // NOI18N
        creatDateLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        creatDateLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        creatDateLabel.setText(
            "   Create date:");     // NOI18N
        creatDateLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        creatDateLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        creatDateLabel.setName(
            "creatDateLabel");     // NOI18N
        creatDateLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        // The audit dates and user ids are display only and are not tied to componentEditable.
        creatDateDatePicker.setEditable(
            false);
        creatDateDatePicker.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        creatDateDatePicker.setName(
            "creatDateDatePicker");     // NOI18N
        creatDateDatePicker.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${createDate}"), creatDateDatePicker,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "date"));

        bindingGroup.addBinding(binding);
        creatUserIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        creatUserIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        creatUserIdLabel.setText(
            "Creator:");     // NOI18N
        creatUserIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        creatUserIdLabel.setName(
            "creatUserIdLabel");     // NOI18N
        creatUserIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        creatUserIdTextField.setEditable(
            false);
        creatUserIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        creatUserIdTextField.setName(
            "creatUserIdTextField");     // NOI18N
        creatUserIdTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${createUserId}"), creatUserIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);
        lastupdateLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        lastupdateLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        lastupdateLabel.setText(
            "    Last update date:");     // NOI18N
        lastupdateLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        lastupdateLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        lastupdateLabel.setName(
            "lastupdateLabel");     // NOI18N
        lastupdateLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        lastupdateDatePicker.setEditable(
            false);
        lastupdateDatePicker.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        lastupdateDatePicker.setName(
            "lastupdateDatePicker");     // NOI18N
        lastupdateDatePicker.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${lastupdate}"), lastupdateDatePicker,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "date"));

        bindingGroup.addBinding(binding);
        lastupdateUserIdLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        lastupdateUserIdLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText(
            "Last update by:");     // NOI18N
        lastupdateUserIdLabel.setMaximumSize(
            new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(
            new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setName(
            "lastupdateUserIdLabel");     // NOI18N
        lastupdateUserIdLabel.setPreferredSize(
            new java.awt.Dimension(120, 23));
        lastupdateUserIdTextField.setEditable(
            false);
        lastupdateUserIdTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        lastupdateUserIdTextField.setName(
            "lastupdateUserIdTextField");     // NOI18N
        lastupdateUserIdTextField.setPreferredSize(
            new java.awt.Dimension(150, 23));

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${lastupdateUserId}"), lastupdateUserIdTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);
        recKeyLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        recKeyLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        recKeyLabel.setText(
            "Rec Key:");     // NOI18N
        recKeyLabel.setName(
            "recKeyLabel");     // NOI18N
        // The record key and time stamp are shown read-only.
        recKeyTextField.setEditable(false);
            recKeyTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        recKeyTextField.setName(
            "recKeyTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${recKey}"), recKeyTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);
        timeStampLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        timeStampLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText(
            "Time Stamp:");     // NOI18N
        timeStampLabel.setName(
            "timeStampLabel");     // NOI18N
        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(
            new java.awt.Font("SansSerif", 0, 12));     // NOI18N
        timeStampTextField.setName(
            "timeStampTextField");     // NOI18N

        binding =
            org.jdesktop.beansbinding.Bindings.createAutoBinding(
                org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
                componentBindingSource,
                org.jdesktop.beansbinding.ELProperty
                    .create("${timeStamp}"), timeStampTextField,
                        org.jdesktop.beansbinding.BeanProperty.create(
                        "text"));

        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout logInformationPanelLayout = new javax.swing.GroupLayout(
            logInformationPanel);

        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout
            .Alignment.LEADING).addGroup(logInformationPanelLayout.createSequentialGroup().addGroup(
                logInformationPanelLayout.createParallelGroup(
                    javax.swing.GroupLayout.Alignment.LEADING).addComponent(creatDateLabel,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(lastupdateLabel,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(recKeyLabel,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2,
                                    2).addGroup(logInformationPanelLayout.createParallelGroup(
                    javax.swing.GroupLayout.Alignment.LEADING).addComponent(lastupdateDatePicker,
                        javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                        Short.MAX_VALUE).addComponent(creatDateDatePicker,
                            javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                            Short.MAX_VALUE).addComponent(recKeyTextField,
                                javax.swing.GroupLayout.DEFAULT_SIZE, 241,
                                Short.MAX_VALUE)).addGap(18, 18,
                                    18).addGroup(logInformationPanelLayout.createParallelGroup(
                    javax.swing.GroupLayout.Alignment.LEADING).addComponent(creatUserIdLabel,
                        javax.swing.GroupLayout.Alignment.TRAILING,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(timeStampLabel,
                            javax.swing.GroupLayout.Alignment.TRAILING,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                lastupdateUserIdLabel,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 120,
                                javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2,
                                    2).addGroup(logInformationPanelLayout.createParallelGroup(
                    javax.swing.GroupLayout.Alignment.LEADING).addComponent(creatUserIdTextField,
                        javax.swing.GroupLayout.DEFAULT_SIZE, 242,
                        Short.MAX_VALUE).addComponent(lastupdateUserIdTextField,
                            javax.swing.GroupLayout.DEFAULT_SIZE, 242,
                            Short.MAX_VALUE).addComponent(timeStampTextField,
                                javax.swing.GroupLayout.DEFAULT_SIZE, 242,
                                Short.MAX_VALUE)).addGap(25, 25, 25)));

        logInformationPanelLayout.setVerticalGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout
            .Alignment.LEADING).addGroup(logInformationPanelLayout.createSequentialGroup().addGroup(
                logInformationPanelLayout.createParallelGroup(
                    javax.swing.GroupLayout.Alignment.LEADING).addComponent(recKeyLabel,
                        javax.swing.GroupLayout.Alignment.TRAILING,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(recKeyTextField,
                            javax.swing.GroupLayout.Alignment.TRAILING,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(timeStampLabel,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                    timeStampTextField,
                                    javax.swing.GroupLayout.Alignment.TRAILING,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                    javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2,
                                        2).addGroup(logInformationPanelLayout.createParallelGroup(
                                        javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                                            creatDateLabel, javax.swing.GroupLayout.Alignment.TRAILING,
                                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                            javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                                creatDateDatePicker,
                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                                    creatUserIdLabel,
                                                    javax.swing.GroupLayout.Alignment.TRAILING,
                                                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                                        creatUserIdTextField,
                                                        javax.swing.GroupLayout.Alignment.TRAILING,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                        23,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(
                                                            2, 2, 2).addGroup(logInformationPanelLayout
                            .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                                lastupdateLabel, javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                    lastupdateDatePicker,
                                    javax.swing.GroupLayout.Alignment.TRAILING,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                        lastupdateUserIdLabel,
                                        javax.swing.GroupLayout.Alignment.TRAILING,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                            lastupdateUserIdTextField,
                                            javax.swing.GroupLayout.Alignment.TRAILING,
                                            javax.swing.GroupLayout.PREFERRED_SIZE,
                                            23,
                                            javax.swing.GroupLayout.PREFERRED_SIZE))));


        javax.swing.GroupLayout headerPanelLayout = new javax.swing.GroupLayout(
            headerPanel);

        headerPanel.setLayout(headerPanelLayout);
        // The header stacks its five section panels vertically. Each one fills the full width, and
        // a trailing flexible gap takes any extra height.
        headerPanelLayout.setHorizontalGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout
            .Alignment.LEADING).addGap(0, 774,Short.MAX_VALUE).addGroup(headerPanelLayout.createParallelGroup(
            javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                headerPanelLayout.createSequentialGroup().addGap(0, 0,
                    0).addGroup(headerPanelLayout.createParallelGroup(
                    javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                        basicInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE,
                    javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(custAddrInformationPanel,
                        javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                        Short.MAX_VALUE).addComponent(consAddrInformationPanel,
                            javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                            Short.MAX_VALUE).addComponent(shipAddrInformationPanel,
                                javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                                Short.MAX_VALUE).addComponent(logInformationPanel,
                                    javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                                    Short.MAX_VALUE)).addGap(0, 0,
                                        0))));
        headerPanelLayout.setVerticalGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout
            .Alignment.LEADING).addGap(0, 814,Short.MAX_VALUE).addGroup(headerPanelLayout.createParallelGroup(
            javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                headerPanelLayout.createSequentialGroup().addGap(0, 0,
                    0).addComponent(basicInformationPanel,
                        javax.swing.GroupLayout.PREFERRED_SIZE,
                    javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(2,2,2)
                    .addComponent(custAddrInformationPanel,
                        javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2,2,2).addComponent(consAddrInformationPanel,
                javax.swing.GroupLayout.PREFERRED_SIZE,javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.PREFERRED_SIZE).addGap(2,2,2).addComponent(shipAddrInformationPanel,
                        javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                           .addGap(2,2,2).addComponent(logInformationPanel,javax.swing.GroupLayout.PREFERRED_SIZE,
                       javax.swing.GroupLayout.DEFAULT_SIZE,javax.swing.GroupLayout.PREFERRED_SIZE).addGap(0, 0,Short.MAX_VALUE))));

        scrollPane.setViewportView(headerPanel);

        mldmasSplitPane.setTopComponent(scrollPane);
        tabbedPane.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        tabbedPane.setName(
            "tabbedPane");     // NOI18N
        mldlinePanel.setName(
            "taxDetailPanel");     // NOI18N
        mldlinePanel.setPreferredSize(
                        new java.awt.Dimension(761, 400));
        mldlinePanel.setRequestFocusEnabled(
            false);
        // The table starts with an empty model that has no columns.
        mldlineTable.setModel(
            new javax.swing.table.DefaultTableModel(
                new Object[][] {},
                new String[] {

                }));
        mldlineScrollPane.setViewportView(
            mldlineTable);
        totalPkgNumLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        totalPkgNumLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        totalPkgNumLabel.setText(
            "Total Pkg Num:");     // NOI18N
        // The totals are shown read-only on a yellow background. Nothing shown here fills them in.
        totalPkgNumTextField.setBackground(
            new java.awt.Color(255, 255, 0));
        totalPkgNumTextField.setEditable(
            false);
        totalPkgNumTextField.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        totalPkgNumTextField.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        totalPkgWtLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        totalPkgWtLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        totalPkgWtLabel.setText(
            "Total Pkg Wt:");     // NOI18N
        totalPkgWtTextField.setBackground(
            new java.awt.Color(255, 255, 0));
        totalPkgWtTextField.setEditable(
            false);
        totalPkgWtTextField.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        totalPkgWtTextField.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        totalShipAmtLabel.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        totalShipAmtLabel.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);
        totalShipAmtLabel.setText(
            "Total Ship Amt:");     // NOI18N
        totalShipAmtTextField.setBackground(
            new java.awt.Color(255, 255, 0));
        totalShipAmtTextField.setEditable(
            false);
        totalShipAmtTextField.setFont(
            new java.awt.Font("SansSerif", 1, 12));     // NOI18N
        totalShipAmtTextField.setHorizontalAlignment(
            javax.swing.SwingConstants.TRAILING);

        javax.swing.GroupLayout mldlinePanelLayout = new javax.swing.GroupLayout(
            mldlinePanel);

        mldlinePanel.setLayout(mldlinePanelLayout);
        // The three total label/field pairs (100 px and 90 px) sit on one row under the line
        // table.
        mldlinePanelLayout.setHorizontalGroup(mldlinePanelLayout.createParallelGroup(javax.swing.GroupLayout
            .Alignment.LEADING).addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                                         mldlinePanelLayout.createSequentialGroup().addGroup(
                    mldlinePanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.TRAILING).addGroup(
                            mldlinePanelLayout.createSequentialGroup().addContainerGap().addComponent(
                                totalPkgNumLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100,
                                javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(
                                    javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
                                        totalPkgNumTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90,
                                        javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(
                                            javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
                                                totalPkgWtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100,
                                                javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(
                                                    javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
                                                        totalPkgWtTextField, javax.swing.GroupLayout.PREFERRED_SIZE,
                                                        90,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(
                                                            javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
                                                                totalShipAmtLabel,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                100,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(
                                                                    javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
                                                                        totalShipAmtTextField,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                        90,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(
                        mldlinePanelLayout.createSequentialGroup().addGap(
                            0, 0, 0).addGroup(
                                mldlinePanelLayout.createParallelGroup(
                                    javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                                        mldlineScrollPane,
                                        javax.swing.GroupLayout.Alignment.TRAILING,
                                        javax.swing.GroupLayout.DEFAULT_SIZE, 785,
                                        Short.MAX_VALUE).addComponent(
                                            mldlineEpbTableToolBar,
                                            javax.swing.GroupLayout.Alignment.TRAILING,
                                            javax.swing.GroupLayout.DEFAULT_SIZE, 785,
                                            Short.MAX_VALUE)))).addGap(0, 0,0)));

        mldlinePanelLayout.setVerticalGroup(mldlinePanelLayout.createParallelGroup(javax.swing.GroupLayout
            .Alignment.LEADING).addGroup(mldlinePanelLayout.createSequentialGroup().addComponent(
                mldlineEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(2,
                    2,2).addComponent(mldlineScrollPane,javax.swing.GroupLayout.DEFAULT_SIZE,361,
                        Short.MAX_VALUE).addGap(2, 2,2)
            .addGroup(
            mldlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addComponent(
                totalPkgNumLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(totalPkgNumTextField,
                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                    javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addGroup(
                    mldlinePanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.CENTER).addComponent(totalShipAmtTextField,
                            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                            javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(totalShipAmtLabel,
            javax.swing.GroupLayout.PREFERRED_SIZE, 23,
    javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(
            mldlinePanelLayout.createParallelGroup(
                                                javax.swing.GroupLayout.Alignment.CENTER).addComponent(
                                                    totalPkgWtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                                    javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                                                        totalPkgWtTextField,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                        23,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE)))));

        tabbedPane.addTab("Line", mldlinePanel);
        mldchgTable.setModel(
            new javax.swing.table.DefaultTableModel(
                new Object[][] {},
                new String[] {

                }));
        mldchgScrollPane.setViewportView(
            mldchgTable);

        javax.swing.GroupLayout mldchgPanelLayout = new javax.swing.GroupLayout(
            mldchgPanel);

        mldchgPanel.setLayout(mldchgPanelLayout);
        mldchgPanelLayout.setHorizontalGroup(mldchgPanelLayout.createParallelGroup(javax.swing.GroupLayout
            .Alignment.LEADING).addComponent(mldchgEpbTableToolBar,
                                                          javax.swing.GroupLayout.DEFAULT_SIZE, 785,
                                                              Short.MAX_VALUE).addComponent(
                mldchgScrollPane, javax.swing.GroupLayout.Alignment.TRAILING,
                javax.swing.GroupLayout.DEFAULT_SIZE,785, Short.MAX_VALUE));
        mldchgPanelLayout.setVerticalGroup(mldchgPanelLayout.createParallelGroup(javax.swing.GroupLayout
            .Alignment.LEADING).addGroup(mldchgPanelLayout.createSequentialGroup().addComponent(
                mldchgEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(0,
                    0,0).addComponent(mldchgScrollPane,javax.swing.GroupLayout.DEFAULT_SIZE,388,
                        Short.MAX_VALUE)));
        tabbedPane.addTab("Charge", mldchgPanel);
        mlddtlTable.setModel(
            new javax.swing.table.DefaultTableModel(
                new Object[][] {},
                new String[] {

                }));
        mlddtlScrollPane.setViewportView(
            mlddtlTable);

        javax.swing.GroupLayout mlddtlPanelLayout = new javax.swing.GroupLayout(
            mlddtlPanel);

        mlddtlPanel.setLayout(mlddtlPanelLayout);
        mlddtlPanelLayout.setHorizontalGroup(mlddtlPanelLayout.createParallelGroup(javax.swing.GroupLayout
            .Alignment.LEADING).addComponent(mlddtlEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE,
                                             785,Short.MAX_VALUE).addComponent(mlddtlScrollPane,
                                                 javax.swing.GroupLayout.Alignment.TRAILING,
                                                 javax.swing.GroupLayout.DEFAULT_SIZE,785,
                                                     Short.MAX_VALUE));
        mlddtlPanelLayout.setVerticalGroup(mlddtlPanelLayout.createParallelGroup(javax.swing.GroupLayout
            .Alignment.LEADING).addGroup(mlddtlPanelLayout.createSequentialGroup().addComponent(
                mlddtlEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(0,
                    0,0).addComponent(mlddtlScrollPane,javax.swing.GroupLayout.DEFAULT_SIZE,388,
                        Short.MAX_VALUE)));
        
        tabbedPane.addTab("Detail", mlddtlPanel);

        mldmasSplitPane.setRightComponent(tabbedPane);
        menuBar.setPreferredSize(new java.awt.Dimension(47, 23));
        // The function menu receives the document status flag, like the navigation toolbar.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);
        menuBar.add(functionMenu);
                menuBar.add(generalFunctionMenu);
                setJMenuBar(menuBar);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());

        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(headerRecordNavigationToolBar,javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE).addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                layout.createSequentialGroup().addGap(0, 0, 0).addComponent(mldmasSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE).addGap(0, 0, 0)));
        layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(mldmasSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 631, Short.MAX_VALUE)));

        // All bindings are activated together, after every component and binding exists.
        bindingGroup.bind();
    }

    /**
     * Handles the frame's close request, which arrives here because the default close operation is
     * DO_NOTHING_ON_CLOSE.
     */
    private void formInternalFrameClosing(
            javax.swing.event.InternalFrameEvent evt) {                                          
        // Exit is left to the document header module. The module must be assigned before the user
        // closes the frame.
        this.onlineDocumentHeaderModule.doExit();
    }                                         

    private void custStateIdLovButtonActionPerformed(
            java.awt.event.ActionEvent evt) {                                                     
    }                                                    

   /**
    * Any call to this method throws UnsupportedOperationException.
    */
   @Override
    public Map<String, Object> getOutputs() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
