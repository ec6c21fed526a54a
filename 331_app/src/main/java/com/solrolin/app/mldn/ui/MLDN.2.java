package com.solrolin.app.mldn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Mldmas;
import com.bririren.pst.entity.Mlowner;
import com.bririren.pst.entity.Mlvessel;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbAppUtl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class MLDN extends JInternalFrame implements EpbApplication {
    
    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    private String docdateSysSetting = "N";
    private OnlineCascadingModule mldlineOnlineCascadingModule;
    private OnlineCascadingModule mldchgOnlineCascadingModule;
    private OnlineCascadingModule mlddtlOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;

    private Mldmas componentBindingSource;
    public BooleanBean componentEditable;
    public JTextField custAddress1TextField;
    public JTextField custAddress2TextField;
    public JTextField custAddress3TextField;
    public JTextField custAddress4TextField;
    public JTextField custCityIdTextField;
    public JTextField custCountryIdTextField;
    public JTextField custEmailAddrTextField;
    public JTextField custFaxTextField;
    public JTextField custPhoneTextField;
    public JTextField custPostalCodeTextField;
    public JTextField custStateIdTextField;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar mldchgEpbTableToolBar;
    public JTable mldchgTable;
    public EpbTableToolBar mlddtlEpbTableToolBar;
    public JTable mlddtlTable;
    public EpbTableToolBar mldlineEpbTableToolBar;
    public JTable mldlineTable;
    public JTextField mlownerIdTextField;
    public JTextField mlownerNameTextField;
    public JTextField vslIdTextField;

    private BindingGroup bindingGroup;
    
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
}
