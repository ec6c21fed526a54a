package com.solrolin.app.mallsetn.ui;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.mallsetn.internal.MallsetmasRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class MALLSETN extends javax.swing.JInternalFrame implements EpbApplication {

    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    private final MallsetmasRenderingConvertor mallsetmasRenderingConvertor = new MallsetmasRenderingConvertor();    

    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;

    
    /**
     * Parameter keys accepted by setParameters; each must also be seeded in preInit.
     */
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    /**
     * Default texts for the message ids; the shown code only looks up MSG_ID_6.
     */
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_5 = "No such pluId:";
    public static final String MSG_ID_6 = "Synch failed";

    @Override
    public String getAppCode() {
        return "MALLSETN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // The home variable is copied into this frame's own instance, so later changes to the
        // caller's object do not reach this frame.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> m) {
        for (final String key : m.keySet()) {
            // Only keys already present in parameterMap are copied, so unknown keys from the
            // caller are dropped silently; preInit must seed every accepted key with null before
            // setParameters runs, or that parameter is ignored.
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, m.get(key));
            }
        }
        // postSetParameters runs on every call, even when no key matched, so the module always
        // ends up in new, edit or view mode after parameters are set.
        postSetParameters();
    }

    @Override
    public java.awt.Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // This application returns no outputs to its caller.
        return null;
    }

    /**
     * Fills this frame's home variable either from the session-wide shared objects (null argument)
     * or from the caller's copy, then seeds the accepted parameter keys.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                // The copied variable still carries the caller's app code, so it is replaced with
                // this frame's own code.
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
            // These puts define which keys setParameters will accept; their null values stand for
            // "not supplied".
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    /**
     * Wires lookup buttons, editable components and the line table to the home variable; it must
     * run after the components exist and after preInit has filled the home variable.
     */
    private void postInit() {
        try {
            // Each lookup button is scoped to the home org, location and charset so its choices
            // match the document's context; the same three calls repeat for every button below.
            anaId10LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId10LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId10LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            anaId1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            anaId2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            anaId3LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId3LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId3LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            anaId4LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId4LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId4LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            anaId5LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId5LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId5LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            anaId6LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId6LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId6LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            anaId7LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId7LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId7LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            anaId8LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId8LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId8LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            anaId9LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId9LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId9LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            cityIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cityIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cityIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            countryIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            countryIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            countryIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            custIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            custIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            custIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
                       
            shopIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            shopIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            shopIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());                      
            
            deptIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            stateIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stateIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stateIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            termIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            termIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            termIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            zoneIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            zoneIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            zoneIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // Components added to componentEditable switch between enabled and disabled together
            // with the document's edit state; a field left out of this list stays in whatever
            // state the layout gave it.
            componentEditable.addComponent(this.addrNameTextField);
            componentEditable.addComponent(this.address1TextField);
            componentEditable.addComponent(this.address2TextField);
            componentEditable.addComponent(this.address3TextField);
            componentEditable.addComponent(this.address4TextField);
            componentEditable.addComponent(this.anaId10LovButton);
            componentEditable.addComponent(this.anaId10TextField);
            componentEditable.addComponent(this.anaId1LovButton);
            componentEditable.addComponent(this.anaId1TextField);
            componentEditable.addComponent(this.anaId2LovButton);
            componentEditable.addComponent(this.anaId2TextField);
            componentEditable.addComponent(this.anaId3LovButton);
            componentEditable.addComponent(this.anaId3TextField);
            componentEditable.addComponent(this.anaId4LovButton);
            componentEditable.addComponent(this.anaId4TextField);
            componentEditable.addComponent(this.anaId5LovButton);
            componentEditable.addComponent(this.anaId5TextField);
            componentEditable.addComponent(this.anaId6LovButton);
            componentEditable.addComponent(this.anaId6TextField);
            componentEditable.addComponent(this.anaId7LovButton);
            componentEditable.addComponent(this.anaId7TextField);
            componentEditable.addComponent(this.anaId8LovButton);
            componentEditable.addComponent(this.anaId8TextField);
            componentEditable.addComponent(this.anaId9LovButton);
            componentEditable.addComponent(this.anaId9TextField);
            componentEditable.addComponent(this.attnToTextField);
            componentEditable.addComponent(this.ccToTextField);
            componentEditable.addComponent(this.cityIdLovButton);
            componentEditable.addComponent(this.cityIdTextField);
            componentEditable.addComponent(this.countryIdLovButton);
            componentEditable.addComponent(this.countryIdTextField);
            componentEditable.addComponent(this.currRateTextField);
            componentEditable.addComponent(this.currencyComboBox);
            componentEditable.addComponent(this.custIdLovButton);
            componentEditable.addComponent(this.custIdTextField);
            componentEditable.addComponent(this.shopIdLovButton);
            componentEditable.addComponent(this.shopIdTextField);
            componentEditable.addComponent(this.custRefTextField);
            componentEditable.addComponent(this.deptIdLovButton);
            componentEditable.addComponent(this.deptIdTextField);
            componentEditable.addComponent(this.startDateDatePicker);
            componentEditable.addComponent(this.endDateDatePicker);
            componentEditable.addComponent(this.docDateDatePicker);
            componentEditable.addComponent(this.empIdLovButton);
            componentEditable.addComponent(this.empIdTextField);
            componentEditable.addComponent(this.faxTextField);
            componentEditable.addComponent(this.nameTextField);
            componentEditable.addComponent(this.shopNameTextField);
            componentEditable.addComponent(this.ourRefTextField);
            componentEditable.addComponent(this.phoneTextField);
            componentEditable.addComponent(this.postalcodeTextField);
            componentEditable.addComponent(this.projIdLovButton);
            componentEditable.addComponent(this.projIdTextField);
            componentEditable.addComponent(this.ref1TextField);
            componentEditable.addComponent(this.ref2TextField);
            componentEditable.addComponent(this.ref3TextField);
            componentEditable.addComponent(this.ref4TextField);
            componentEditable.addComponent(this.remarkTextArea);
            componentEditable.addComponent(this.stateIdLovButton);
            componentEditable.addComponent(this.stateIdTextField);
            componentEditable.addComponent(this.taxFlgCheckBox);
            componentEditable.addComponent(this.taxIdComboBox);
            componentEditable.addComponent(this.taxRateTextField);
            componentEditable.addComponent(this.termIdLovButton);
            componentEditable.addComponent(this.termIdTextField);
            componentEditable.addComponent(this.zoneIdLovButton);
            componentEditable.addComponent(this.zoneIdTextField);


            // The table model is replaced before getModel is cast to EpbTableModel below;
            // reversing these two steps would make the cast fail.
            EpbTableModel.intrudeTableWithOfflineDataModel(mallsetlineTable);
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);

            EpbTableModel epbTableModel = (EpbTableModel) mallsetlineTable.getModel();
            epbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("MALLSETLINE", "LINE_TYPE"));
            // ACC_NAME and PM_NAME share one convertor instance held as a field, so its state is
            // shared by both columns.
            epbTableModel.registerRenderingConvertor("ACC_NAME", mallsetmasRenderingConvertor);
            epbTableModel.registerRenderingConvertor("PM_NAME", mallsetmasRenderingConvertor);
            // Key and rate columns use the line-number formatter rather than the amount formatter,
            // so they are shown in the line-number format.
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("BILL_DATE", dateFormattingRenderingConvertor);            
            epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REV_AMT", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("AMT", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REV_RATE", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MALL_RATE", lineNumberFormattingRenderingConvertor);

            // Table parameters are registered only after all rendering convertors are in place on
            // the model.
            registerParameters(epbTableModel);

            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            
            // This uses bindingGroup, so the binding group must already be built when postInit
            // runs.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);

            // Triggers, UI tweaks, modules and editors are set up in this order before user UI
            // properties are applied, so saved user properties are applied on top of the defaults.
            setupTriggers();
            customizeUI();      
            // setupModules has to create onlineDocumentHeaderModule, because postSetParameters
            // calls it with no null check.
            setupModules();
            setupEditors();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            // Split pane customising comes last, after the user's UI properties have been applied.
            EpbApplicationUtility.customizeSplitPane(mallsetmasSplitPane);
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Chooses the start mode from the parameters: new when no REC_KEY is given, otherwise synch
     * the record and then edit or view it depending on EDITABLE.
     */
    private void postSetParameters() {
        try {
            // A REC_KEY of any type other than BigDecimal fails the cast and is reported by the
            // catch block; the same catch covers every step below.
            BigDecimal recKey = null != parameterMap.get(PARAMETER_REC_KEY) ? (BigDecimal) parameterMap.get(PARAMETER_REC_KEY) : null;
            // A missing EDITABLE value means view-only; the cast unboxes, so a value that is not a
            // Boolean throws and is caught below.
            boolean editable = null != parameterMap.get(PARAMETER_EDITABLE) ? (boolean) parameterMap.get(PARAMETER_EDITABLE) : false;

            // When no list is passed, a fresh ArrayList is used; a list passed by the caller is
            // used as given and may have recKey appended to it.
            final List<BigDecimal> recKeyList = null != parameterMap.get(PARAMETER_REC_KEY_LIST) ?  (List<BigDecimal>) parameterMap.get(PARAMETER_REC_KEY_LIST) : new ArrayList<BigDecimal>();
            // An empty list gets the single recKey, which may be null when no record was asked
            // for, so fillRecKeyList always receives at least one element.
            if (recKeyList.isEmpty() ) {
                recKeyList.add(recKey);                
            }
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
                        
            // No REC_KEY means the screen opens a new document, whatever EDITABLE or REC_KEY_LIST
            // hold.
            if (null == recKey) {
                onlineDocumentHeaderModule.doNew();
            }
            else {
                
                // recKey is non-null here; only a successful synch leads on to edit or view, and a
                // failed one falls back to a new document rather than opening stale data.
                boolean synched =  onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                if (!synched) {
                    // The message is looked up under MSG_ID_6 for this app and class; the literal
                    // is the fallback text passed to the lookup.
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), MALLSETN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    // After the failure message the screen switches to a new document, so the user
                    // is not left on a record that could not be synched.
                    onlineDocumentHeaderModule.doNew();                    
                }
                
                else if (editable) {
                    onlineDocumentHeaderModule.doEdit();
                } else {
                    onlineDocumentHeaderModule.doView();
                }
            }
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    
    public javax.swing.JTextField addrNameTextField;
    public javax.swing.JTextField address1TextField;
    public javax.swing.JTextField address2TextField;
    public javax.swing.JTextField address3TextField;
    public javax.swing.JTextField address4TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId10LovButton;
    public javax.swing.JTextField anaId10TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId1LovButton;
    public javax.swing.JTextField anaId1TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId2LovButton;
    public javax.swing.JTextField anaId2TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId3LovButton;
    public javax.swing.JTextField anaId3TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId4LovButton;
    public javax.swing.JTextField anaId4TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId5LovButton;
    public javax.swing.JTextField anaId5TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId6LovButton;
    public javax.swing.JTextField anaId6TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId7LovButton;
    public javax.swing.JTextField anaId7TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId8LovButton;
    public javax.swing.JTextField anaId8TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId9LovButton;
    public javax.swing.JTextField anaId9TextField;
    public javax.swing.JTextField attnToTextField;
    public javax.swing.JTextField ccToTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton cityIdLovButton;
    public javax.swing.JTextField cityIdTextField;
    private com.solrolin.epbbns.bean.BooleanBean componentEditable;
    public com.solrolin.epblovext.ui.GeneralLovButton countryIdLovButton;
    public javax.swing.JTextField countryIdTextField;
    public javax.swing.JTextField currRateTextField;
    public com.solrolin.epbrui.CurrencyComboBox currencyComboBox;
    public com.solrolin.epblovext.ui.GeneralLovButton custIdLovButton;
    public javax.swing.JTextField custIdTextField;
    public javax.swing.JTextField custRefTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton deptIdLovButton;
    public javax.swing.JTextField deptIdTextField;
    public org.jdesktop.swingx.JXDatePicker docDateDatePicker;
    public com.solrolin.epblovext.ui.GeneralLovButton empIdLovButton;
    public javax.swing.JTextField empIdTextField;
    public org.jdesktop.swingx.JXDatePicker endDateDatePicker;
    public javax.swing.JTextField faxTextField;
    public javax.swing.JTable mallsetlineTable;
    public javax.swing.JSplitPane mallsetmasSplitPane;
    public javax.swing.JTextField nameTextField;
    public javax.swing.JTextField ourRefTextField;
    public javax.swing.JTextField phoneTextField;
    public javax.swing.JTextField postalcodeTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton projIdLovButton;
    public javax.swing.JTextField projIdTextField;
    public javax.swing.JTextField ref1TextField;
    public javax.swing.JTextField ref2TextField;
    public javax.swing.JTextField ref3TextField;
    public javax.swing.JTextField ref4TextField;
    public javax.swing.JTextArea remarkTextArea;
    public com.solrolin.epblovext.ui.GeneralLovButton shopIdLovButton;
    public javax.swing.JTextField shopIdTextField;      
    public javax.swing.JTextField shopNameTextField;    
    public org.jdesktop.swingx.JXDatePicker startDateDatePicker;
 
    public com.solrolin.epblovext.ui.GeneralLovButton stateIdLovButton;
    public javax.swing.JTextField stateIdTextField;
    public javax.swing.JCheckBox taxFlgCheckBox;
    public com.solrolin.epbrui.OutputTaxComboBox taxIdComboBox;
    public javax.swing.JTextField taxRateTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton termIdLovButton;
    public javax.swing.JTextField termIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton zoneIdLovButton;
    public javax.swing.JTextField zoneIdTextField;

    private org.jdesktop.beansbinding.BindingGroup bindingGroup;

}
