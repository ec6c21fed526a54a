package com.solrolin.app.appaybhn.ui;
import com.bririren.pst.entity.Appaybh;
import com.bririren.pst.entity.Appaydtl;
import com.bririren.pst.entity.Defacc;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class APPAYBHN extends javax.swing.JInternalFrame implements EpbApplication {
    private final Map<String, Object> parameterMap=new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable =new ApplicationHomeVariable();
    private String docdateSysSetting="N";

    //Cascading module
    private OnlineCascadingModule appaydtlOnlineCascadingModule;
    private OnlineCascadingModule appaylineOnlineCascadingModule;
    private OnlineCascadingModule appayotherOnlineCascadingModule;
    private OnlineCascadingModule appaytaxOnlineCascadingModule;
    //Document header module
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    //Menu module
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;

    public EpbTableToolBar appaydtlEpbTableToolBar;
    public JTable appaydtlTable;
    public EpbTableToolBar appaylineEpbTableToolBar;
    public JTable appaylineTable;
    public EpbTableToolBar appayotherEpbTableToolBar;
    public JTable appayotherTable;
    public EpbTableToolBar appaytaxEpbTableToolBar;
    public JTable appaytaxTable;
    private Appaybh componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    private BindingGroup bindingGroup;

    private void postSetParameters() {
        // Missing parameters default to no key and view-only mode.
        BigDecimal recKey =(parameterMap.get("REC_KEY")==null)?null:(BigDecimal) parameterMap.get("REC_KEY");
        // A non-Boolean value under EDITABLE fails the cast here.
        boolean editable =(parameterMap.get("EDITABLE")==null)?false:(Boolean) parameterMap.get("EDITABLE");
        List<BigDecimal> recKeyList =(parameterMap.get("REC_KEY_LIST")==null)?new ArrayList<BigDecimal>(): (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
        // A caller that passes no list gets a one-element list holding REC_KEY, which may be null,
        // so navigation always has a list to work with.
        if (recKeyList.isEmpty()){
            recKeyList.add(recKey);
        }
        //Fill the rec-key list, even though it may only hold the single element added above.
        onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
        // A missing REC_KEY opens a blank new document; EDITABLE matters only when a record is
        // found.
        if (recKey==null){
            //No record is ready, doing new.
            onlineDocumentHeaderModule.doNew();
        }else{
            //Try to synch, if fail then doing new.
            boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            // A key that cannot be loaded shows the "MSG_ID_6" message and falls back to a new
            // document instead of leaving the window empty.
            if (!synched){
                //Cannot synch, doing new.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), APPAYBHN.class.getSimpleName(), "MSG_ID_6", "Synch failed",null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                onlineDocumentHeaderModule.doNew();
            }else{
                if (editable){
                    //Synched and edit
                    onlineDocumentHeaderModule.doEdit();
                }else{
                    //Synched and view
                    onlineDocumentHeaderModule.doView();
                }
                // The type-dependent controls and the debit account lookup are set only after a
                // successful synch, since both read the loaded header; the new-document path skips
                // them.
                typeAutoControl();
                defaultDrAccIdLov();
            }
        }
    }

    /**
     * Menu items and navigation buttons are shown explicitly here, so the menus built elsewhere
     * are assumed to start with them hidden or in another state.
     */
    private void customizeUI() {
        //Show function menu items
        functionMenu.postMenuItem.setVisible(true);
        functionMenu.undoPostMenuItem.setVisible(true);
        functionMenu.cancelMenuItem.setVisible(true);
        functionMenu.undoCancelMenuItem.setVisible(true);
        functionMenu.purgeMenuItem.setVisible(true);
        functionMenu.resequenceMenuItem.setVisible(true);
        //Show position navigation buttons
        headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
        headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
        headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
        headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
        headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
        //Hide stock-related button on general function menu
        generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
        generalFunctionMenu.previewVouMenuItem.setVisible(true);
        //Check doc-date setting
        docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
        // A missing DOCDATE setting counts as "N", so the date stays editable.
        docdateSysSetting = (docdateSysSetting==null)?"N":docdateSysSetting;
    }

    /**
     * Builds one cascading module per detail table and the header module over them. APPAYDTL is
     * the only module the header drives directly; the line, other and tax modules listen to it and
     * refresh when it changes.
     */
    private void setupModules() {
        try {
            appaydtlOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) appaydtlTable.getModel(), appaydtlEpbTableToolBar, applicationHomeVariable, "APPAYDTL") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    APPAYBHN.this.doFactualQueryForAppaydtl(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return APPAYBHN.this.doGetFactualNewColumnToValueMappingForAppaydtl(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return APPAYBHN.this.doGetFactualEditableColumnsForAppaydtl(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    APPAYBHN.this.doColumnUpdatedForAppaydtl(row, columnName, value, currentColumnToValueMapping);
                }
            };
            appaylineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) appaylineTable.getModel(), appaylineEpbTableToolBar, applicationHomeVariable, "APPAYLINE") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    APPAYBHN.this.doFactualQueryForAppayline(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return APPAYBHN.this.doGetFactualNewColumnToValueMappingForAppayline(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return APPAYBHN.this.doGetFactualEditableColumnsForAppayline(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    APPAYBHN.this.doColumnUpdatedForAppayline(row, columnName, value, currentColumnToValueMapping);
                }
            };
            appayotherOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) appayotherTable.getModel(), appayotherEpbTableToolBar, applicationHomeVariable, "APPAYOTHER") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    APPAYBHN.this.doFactualQueryForAppayother(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return APPAYBHN.this.doGetFactualNewColumnToValueMappingForAppayother(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return APPAYBHN.this.doGetFactualEditableColumnsForAppayother(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    APPAYBHN.this.doColumnUpdatedForAppayother(row, columnName, value, currentColumnToValueMapping);
                }
            };
            appaytaxOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) appaytaxTable.getModel(), appaytaxEpbTableToolBar, applicationHomeVariable, "APPAYTAX") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    APPAYBHN.this.doFactualQueryForAppaytax(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return APPAYBHN.this.doGetFactualNewColumnToValueMappingForAppaytax(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return APPAYBHN.this.doGetFactualEditableColumnsForAppaytax(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    APPAYBHN.this.doColumnUpdatedForAppaytax(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // Audiences must be registered before the header module is built, so its first load
            // cascades to every detail table.
            appaydtlOnlineCascadingModule.addAudience(appaylineOnlineCascadingModule);
            appaydtlOnlineCascadingModule.addAudience(appayotherOnlineCascadingModule);
            appaydtlOnlineCascadingModule.addAudience(appaytaxOnlineCascadingModule);
            // Only the APPAYDTL module is passed to the header; the other tables are reached
            // through its audience list.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{appaydtlOnlineCascadingModule}, componentBindingSource,componentEditable,bindingGroup, applicationHomeVariable) {
                public Object getFactualNewEntityInstance() {
                    return APPAYBHN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                // Resources are released before the frame is disposed.
                public void exitUI() {
                    APPAYBHN.this.cleanUp();
                    APPAYBHN.this.dispose();
                }

                public Class getFactualDocumentLineItemEntityClass() {
                    return Appaydtl.class;
                }

                // Rebuilds Appaydtl entities from the current rows of the detail table model, so
                // unsaved edits in the grid are included.
                public List getFactualDocumentLineItemEntityInstanceList() {
                    EpbTableModel epbTableModel = (EpbTableModel) APPAYBHN.this.appaydtlTable.getModel();
                    java.sql.ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Appaydtl.class, metaData, dataVector);
                    return entityInstanceList;
                }

                public TransferType getFactualTransferType() {
                    return TransferType.WO;
                }

                @Override
                public void rollStateMachine(State state) {
                    super.rollStateMachine(state);
                    // Only when the DOCDATE setting is "Y" is the document date locked, and only
                    // in the editing state once a document ID exists, so a new document without an
                    // ID keeps its date editable.
                    if (APPAYBHN.this.docdateSysSetting.equals("Y")){
                        if (State.EDITING.equals(state)){
                            //When editing mode, controller the docdate non-editable
                            String docId = APPAYBHN.this.docIdTextField.getText();
                            if (docId!=null && docId.trim().length()>0){
                                APPAYBHN.this.docDateDatePicker.setEditable(false);
                            }
                        }
                    }
                    // The header's own location, when set, replaces the home location and the
                    // window title is rebuilt from it, so the title follows the record shown
                    // rather than the user's login location.
                    if (APPAYBHN.this.componentBindingSource.getLocId() != null && !"".equals(APPAYBHN.this.componentBindingSource.getLocId()) ){
                        APPAYBHN.this.applicationHomeVariable.setHomeLocId(APPAYBHN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(APPAYBHN.this, APPAYBHN.this.applicationHomeVariable);
                    }
                }

                @Override
                public boolean doSave() {
                    // The type-dependent controls are refreshed after saving whether or not the
                    // save succeeded; the result is passed back unchanged.
                    boolean isSuccess = super.doSave();
                    APPAYBHN.this.typeAutoControl();
                    return isSuccess;
                }

                @Override
                public boolean doEdit() {
                    // Edit mode re-applies the type-dependent controls because the base edit step
                    // may reset field states that depend on the document type.
                    boolean isSuccess = super.doEdit();
                    APPAYBHN.this.typeAutoControl();
                    return isSuccess;
                } 
            };
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }


    /**
     * Builds the default header for a new document from home variables and settings. Any failure
     * is logged and shown, and a blank Appaybh is returned so the new-document step still gets an
     * entity.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        try {
            Appaybh appaybh = new Appaybh();
            appaybh.setOrgId(applicationHomeVariable.getHomeOrgId());
            appaybh.setLocId(applicationHomeVariable.getHomeLocId());
            // Hard-coded defaults come first; the settings read below may replace some of them.
            appaybh.setStatusFlg(new Character('A'));
            appaybh.setType(new Character('A'));
            appaybh.setPayMode(new Character('A'));
            appaybh.setDrAccType(new Character('S'));
            appaybh.setUserId(applicationHomeVariable.getHomeUserId());
            // The document date is the current time.
            appaybh.setDocDate(new Date(System.currentTimeMillis()));
            
            appaybh.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
            // The home currency always has a rate of 1.
            appaybh.setCurrRate(new BigDecimal("1"));
            appaybh.setEmpId(applicationHomeVariable.getHomeEmpId());
            appaybh.setDeptId(applicationHomeVariable.getHomeDeptId());

            /*Default the bank currency to the home currency*/
            appaybh.setBankCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
            appaybh.setBankCurrRate(new BigDecimal("1"));
            appaybh.setVouType(EpbCommonQueryUtility.getDefVouType(applicationHomeVariable));
            // The PAYMENTBANK default account for this organisation gives the credit account when
            // it exists and is non-empty.
            Defacc defacc =(Defacc) EpbApplicationUtility.getSingleEntityBeanResult(Defacc.class,"SELECT * FROM DEFACC WHERE DEFACC_ID = ? AND ORG_ID = ? ",
                                        Arrays.asList(new Object[]{"PAYMENTBANK",applicationHomeVariable.getHomeOrgId()}));
            if (defacc!=null && defacc.getAccId() !=null && !"".equals(defacc.getAccId())){
                appaybh.setCrAccId(defacc.getAccId());
            }
            String defTypeSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DEFTYPE");
            String defPayModeSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DEFPAYMODE");
             // An empty or missing DEFTYPE or DEFPAYMODE setting leaves the field null; otherwise
             // only the first character of the setting is used.
             appaybh.setType((defTypeSetId !=null && !"".equals(defTypeSetId))? (Character.valueOf(defTypeSetId.charAt(0))):null);
             appaybh.setPayMode((defPayModeSetId !=null && !"".equals(defPayModeSetId))? (Character.valueOf(defPayModeSetId.charAt(0))):null);
             /*set default DrGlAcc, CrAcc, Bank for appaybh*/
            String defDrGlAccSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DEFDRGLACC");
            String defCrAccSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DEFCRACC");
            String defBankSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DEFBANKID");
             // Each account and bank setting is copied as is when non-empty and gives null
             // otherwise.
             appaybh.setDrGlAccId((defDrGlAccSetId !=null && !"".equals(defDrGlAccSetId))? defDrGlAccSetId: null);
             appaybh.setCrAccId((defCrAccSetId !=null && !"".equals(defCrAccSetId))? defCrAccSetId: null);
             appaybh.setBankId((defBankSetId !=null && !"".equals(defBankSetId))? defBankSetId: null);
             // A new document starts with a credit account balance of 0.
             appaybh.setCrAccBal(new BigDecimal("0"));
            return appaybh;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new Appaybh();
        }
    }

}
