package com.solrolin.app.custstatn.ui;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.custstatn.internal.StatlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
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
 * Customer Statement Application
 */
public class CUSTSTATN extends JInternalFrame implements EpbApplication {
    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final StatlineRenderingConvertor statlineRenderingConvertor = new StatlineRenderingConvertor();
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    public javax.swing.JTextField addrNameTextField;
    public javax.swing.JTextField address1TextField;
    public javax.swing.JTextField address2TextField;
    public javax.swing.JTextField address3TextField;
    public javax.swing.JTextField address4TextField;
    public javax.swing.JTextField attnToTextField;
    public javax.swing.JTextField ccToTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton cityIdLovButton;
    public javax.swing.JTextField cityIdTextField;
    public javax.swing.JTextField commRate2TextField;
    public javax.swing.JTextField commRate3TextField;
    public javax.swing.JTextField commRateTextField;
    private com.solrolin.epbbns.bean.BooleanBean componentEditable;
    public com.solrolin.epblovext.ui.GeneralLovButton countryIdLovButton;
    public javax.swing.JTextField countryIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton crAccIdLovButton;
    public com.solrolin.epblovext.ui.GeneralLovButton crAccIdLovButton2;
    public com.solrolin.epblovext.ui.GeneralLovButton crAccIdLovButton3;
    public javax.swing.JTextField crAccIdTextField;
    public javax.swing.JTextField crAccIdTextField2;
    public javax.swing.JTextField crAccIdTextField3;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox crAccTypeComboBox;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox crAccTypeComboBox2;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox crAccTypeComboBox3;
    public com.solrolin.epbrui.CurrencyComboBox currIdComboBox;
    public com.solrolin.epblovext.ui.GeneralLovButton custIdLovButton;
    public javax.swing.JTextField custIdTextField;
    public javax.swing.JTextField custRefTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton customerAddrLovButton;
    public com.solrolin.epblovext.ui.GeneralLovButton deptIdLovButton;
    public javax.swing.JTextField deptIdTextField;
    public org.jdesktop.swingx.JXDatePicker docDateDatePicker;
    public com.solrolin.epblovext.ui.GeneralLovButton drAccIdLovButton;
    public com.solrolin.epblovext.ui.GeneralLovButton drAccIdLovButton2;
    public com.solrolin.epblovext.ui.GeneralLovButton drAccIdLovButton3;
    public javax.swing.JTextField drAccIdTextField;
    public javax.swing.JTextField drAccIdTextField2;
    public javax.swing.JTextField drAccIdTextField3;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox drAccTypeComboBox;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox drAccTypeComboBox2;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox drAccTypeComboBox3;
    public org.jdesktop.swingx.JXDatePicker dueDateDatePicker;
    public com.solrolin.epblovext.ui.GeneralLovButton empIdLovButton;
    public javax.swing.JTextField empIdTextField;
    public javax.swing.JTextField faxTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton markingLovButton;
    public javax.swing.JTextField markingTextField;
    public javax.swing.JTextField nameTextField;
    public javax.swing.JTextField ourRefTextField;
    public javax.swing.JTextField phoneTextField;
    public javax.swing.JSplitPane pklmasSplitPane;
    public javax.swing.JTextField postalcodeTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton projIdLovButton;
    public javax.swing.JTextField projIdTextField;
    public javax.swing.JTextField ref1TextField;
    public javax.swing.JTextField ref2TextField;
    public javax.swing.JTextField ref3TextField;
    public javax.swing.JTextField ref4TextField;
    public javax.swing.JTextArea remarkTextArea;
    public com.solrolin.epblovext.ui.GeneralLovButton stateIdLovButton;
    public javax.swing.JTextField stateIdTextField;
    public javax.swing.JTable statlineTable;
    public com.solrolin.epblovext.ui.GeneralLovButton termIdLovButton;
    public javax.swing.JTextField termIdTextField;
    public javax.swing.JTextField totalComm2TextField;
    public javax.swing.JTextField totalComm3TextField;
    public javax.swing.JTextField totalCommTextField;
    public javax.swing.JTextField totalCrnTextField;
    public javax.swing.JTextField totalDrnTextField;
    public javax.swing.JTextField totalInvTextField;
    public javax.swing.JTextField totalNetTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton vslIdLovButton;
    public javax.swing.JTextField vslIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton zoneIdLovButton;
    public javax.swing.JTextField zoneIdTextField;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    /**
     * Keys accepted by setParameters. REC_KEY expects a BigDecimal, REC_KEY_LIST a List of
     * BigDecimal and EDITABLE a Boolean.
     */
    public final static String PARAMETER_REC_KEY = "REC_KEY";
    public final static String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public final static String PARAMETER_EDITABLE = "EDITABLE";
    /**
     * Default message texts. MSG_ID_6 is used here as the fallback when looking up a message by
     * the key "MSG_ID_6".
     */
    public final static String MSG_ID_1 = "No data found";
    public final static String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public final static String MSG_ID_3 = "Error talking to web service";
    public final static String MSG_ID_4 = "Error talking to web service in channel-2";
    public final static String MSG_ID_5 = "No such pluId:";
    public final static String MSG_ID_6 = "Synch failed";
    public final static String MSG_ID_7 = "Not define custId!";
    public final static String MSG_ID_8 = "Not define currId!";
    
    public String getAppCode() {
        return "CUSTSTATN";
    }

    /**
     * The given values are copied into this screen's own home variable. The field keeps its
     * identity, so components that already hold a reference see the new values.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Only keys already present in parameterMap are copied. preInit seeds REC_KEY, REC_KEY_LIST
     * and EDITABLE, so any other key is silently ignored. postSetParameters runs after every call,
     * even when nothing was copied.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        for (String key : parameterMap.keySet()) {
            if(this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        
        postSetParameters();
    }

    public Container getApplicationView() {
        return this;
    }

    /**
     * This screen returns no outputs to its caller.
     */
    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * All failures during setup are logged and shown to the user instead of being thrown, so
     * construction continues even when initialisation partly fails.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // With no caller-supplied variable, the home context is built from the shared org,
            // location, charset and user.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable,
                    EpbSharedObjects.getOrgId(),
                    EpbSharedObjects.getLocId(),
                    EpbSharedObjects.getCharset(),
                    EpbSharedObjects.getUserId(),
                    getAppCode());
            } else {
                // A supplied variable is copied, but its home app code is always replaced with
                // this screen's code.
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }

            
            // These null entries register the accepted parameter names. setParameters copies only
            // keys that exist here, so removing a line here means that parameter can no longer be
            // set.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Any exception here stops the remaining setup steps but is only logged and shown, leaving a
     * partly initialised screen.
     */
    private void postInit() {
        try {
           
            // Every list-of-values button is scoped to the home charset, location and
            // organisation, so lookups follow the home context rather than the login defaults. A
            // button added to the form needs the same three calls.
            cityIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cityIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cityIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            countryIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            countryIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            countryIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            custIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            custIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            custIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            deptIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            markingLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            markingLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            markingLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            stateIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stateIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stateIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            termIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            termIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            termIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            vslIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            vslIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            vslIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            zoneIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            zoneIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            zoneIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            crAccIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            crAccIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            crAccIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            drAccIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            drAccIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            drAccIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            crAccIdLovButton2.setCharset(applicationHomeVariable.getHomeCharset());
            crAccIdLovButton2.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            crAccIdLovButton2.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            drAccIdLovButton2.setCharset(applicationHomeVariable.getHomeCharset());
            drAccIdLovButton2.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            drAccIdLovButton2.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            crAccIdLovButton3.setCharset(applicationHomeVariable.getHomeCharset());
            crAccIdLovButton3.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            crAccIdLovButton3.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            drAccIdLovButton3.setCharset(applicationHomeVariable.getHomeCharset());
            drAccIdLovButton3.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            drAccIdLovButton3.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            customerAddrLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            customerAddrLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            customerAddrLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // Only components registered here follow the shared editable flag. A field left out
            // stays editable in view mode.
            componentEditable.addComponent(addrNameTextField);
            componentEditable.addComponent(address1TextField);
            componentEditable.addComponent(address2TextField);
            componentEditable.addComponent(address3TextField);
            componentEditable.addComponent(address4TextField);
            componentEditable.addComponent(attnToTextField);
            componentEditable.addComponent(ccToTextField);
            componentEditable.addComponent(cityIdLovButton);
            componentEditable.addComponent(cityIdTextField);
            componentEditable.addComponent(countryIdLovButton);
            componentEditable.addComponent(countryIdTextField);
            componentEditable.addComponent(custIdLovButton);
            componentEditable.addComponent(custIdTextField);
            componentEditable.addComponent(custRefTextField);
            componentEditable.addComponent(totalInvTextField);
            componentEditable.addComponent(totalCrnTextField);
            componentEditable.addComponent(currIdComboBox);
            componentEditable.addComponent(totalDrnTextField);
            componentEditable.addComponent(deptIdLovButton);
            componentEditable.addComponent(deptIdTextField);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(faxTextField);
            componentEditable.addComponent(markingLovButton);
            componentEditable.addComponent(markingTextField);
            componentEditable.addComponent(nameTextField);
            componentEditable.addComponent(ourRefTextField);
            componentEditable.addComponent(phoneTextField);
            componentEditable.addComponent(postalcodeTextField);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(termIdLovButton);
            componentEditable.addComponent(termIdTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(stateIdLovButton);
            componentEditable.addComponent(stateIdTextField);
            componentEditable.addComponent(vslIdLovButton);
            componentEditable.addComponent(vslIdTextField);
            componentEditable.addComponent(zoneIdLovButton);
            componentEditable.addComponent(zoneIdTextField);
            componentEditable.addComponent(commRateTextField);
            componentEditable.addComponent(totalNetTextField);
            componentEditable.addComponent(totalCommTextField);
            componentEditable.addComponent(crAccIdLovButton);
            componentEditable.addComponent(crAccIdTextField);
            componentEditable.addComponent(crAccTypeComboBox);
            componentEditable.addComponent(drAccIdLovButton);
            componentEditable.addComponent(drAccIdTextField);
            componentEditable.addComponent(drAccTypeComboBox);
            componentEditable.addComponent(commRate2TextField);
            componentEditable.addComponent(totalComm2TextField);
            componentEditable.addComponent(commRate3TextField);
            componentEditable.addComponent(totalComm3TextField);
            componentEditable.addComponent(crAccIdLovButton2);
            componentEditable.addComponent(crAccIdTextField2);
            componentEditable.addComponent(crAccTypeComboBox2);
            componentEditable.addComponent(drAccIdLovButton2);
            componentEditable.addComponent(drAccIdTextField2);
            componentEditable.addComponent(drAccTypeComboBox2);
            componentEditable.addComponent(crAccIdLovButton3);
            componentEditable.addComponent(crAccIdTextField3);
            componentEditable.addComponent(crAccTypeComboBox3);
            componentEditable.addComponent(drAccIdLovButton3);
            componentEditable.addComponent(drAccIdTextField3);
            componentEditable.addComponent(drAccTypeComboBox3);
            componentEditable.addComponent(customerAddrLovButton);
            componentEditable.addComponent(dueDateDatePicker);
            
            // The table model must be replaced before the cast below. The cast to EpbTableModel
            // relies on this call having installed that model.
            EpbTableModel.intrudeTableWithOfflineDataModel(statlineTable);
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            EpbTableModel statlineTableEpbTableModel = (EpbTableModel) statlineTable.getModel();
            // Rendering convertors are keyed by column name, so each name must match the column
            // name in the statement line data exactly. All the key columns share one line-number
            // formatter.
            statlineTableEpbTableModel.registerRenderingConvertor("SRC_CODE_NAME", statlineRenderingConvertor);
            statlineTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            statlineTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            statlineTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            statlineTableEpbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
            statlineTableEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            statlineTableEpbTableModel.registerRenderingConvertor("ARAP_REC_KEY", lineNumberFormattingRenderingConvertor);
            statlineTableEpbTableModel.registerRenderingConvertor("CURR_AMOUNT", amountFormattingRenderingConvertor);
            statlineTableEpbTableModel.registerRenderingConvertor("ITEM_DATE", dateFormattingRenderingConvertor);
            // Parameters are registered on the table model only after the model has been replaced
            // and its convertors set.
            registerParameters(statlineTableEpbTableModel);
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            setupTriggers();
            customizeUI();
            setupModules();
            setupEditors();
            // User-specific UI properties are applied after triggers, modules and editors are set
            // up, and before the input verifiers are installed.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();                        
            EpbApplicationUtility.customizeSplitPane(pklmasSplitPane);            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void postSetParameters() {
        try{
            
            // The remaining steps depend on postInit having run, because
            // onlineDocumentHeaderModule and custIdTextField are used here. A REC_KEY that is not
            // a BigDecimal, or an EDITABLE that is not a Boolean, throws ClassCastException, which
            // the catch below logs and shows.
            BigDecimal recKey = parameterMap.get(PARAMETER_REC_KEY) == null ? null : (BigDecimal) parameterMap.get(PARAMETER_REC_KEY);
            boolean editable = parameterMap.get(PARAMETER_EDITABLE) == null ? false : ((Boolean) parameterMap.get(PARAMETER_EDITABLE)).booleanValue();
            // A missing REC_KEY_LIST becomes a fresh empty list. A list the caller passed in is
            // used as is and may be changed by the add below.
            List<BigDecimal> recKeyList = parameterMap.get(PARAMETER_REC_KEY_LIST) == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get(PARAMETER_REC_KEY_LIST);
            // An empty list still gets one entry, the single REC_KEY, so the header module always
            // receives at least one key. When REC_KEY is also absent, that entry is null.
            if(recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            
            // With no REC_KEY the screen opens a blank new document and skips the sync check
            // entirely.
            if (recKey == null ) {
                onlineDocumentHeaderModule.doNew();
                return;
            }

            
            // The record is checked and synchronised by key before it is shown. When that fails,
            // the screen shows the "Synch failed" message and falls back to a new document rather
            // than showing a stale or missing record.
            boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            
            if(!synched){
                // The message is looked up by the key "MSG_ID_6" for the home charset and app
                // code. MSG_ID_6 is passed as the default text.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(), CUSTSTATN.class.getSimpleName() , "MSG_ID_6", MSG_ID_6, null);
                
                
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                
                onlineDocumentHeaderModule.doNew();
                return;
            } else if (editable) {
                onlineDocumentHeaderModule.doEdit();
            } else {
                onlineDocumentHeaderModule.doView();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            custIdTextField.requestFocus();
            custIdTextField.selectAll();
        }
        
    }

}
