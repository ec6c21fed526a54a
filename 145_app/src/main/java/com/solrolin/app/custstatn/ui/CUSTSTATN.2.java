package com.solrolin.app.custstatn.ui;

import com.bririren.pst.entity.Statline;
import com.bririren.pst.entity.Statmas;
import com.solrolin.app.custstatn.internal.StatlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbsct.ui.FlagSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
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

public class CUSTSTATN extends JInternalFrame implements EpbApplication {
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final StatlineRenderingConvertor statlineRenderingConvertor = new StatlineRenderingConvertor();
    private OnlineCascadingModule statlineOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;    
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private Statmas componentBindingSource;
    private BooleanBean componentEditable;
    private String docdateSysSetting = "N";
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar statlineEpbTableToolBar;
    public JTable statlineTable;
    private BindingGroup bindingGroup;
    
    private void customizeUI(){
        try{
            //Function Menu
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            functionMenu.completeMenuItem.setVisible(true);
            functionMenu.undoCompleteMenuItem.setVisible(true);
            
            //General Function Menu
            generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(true);
            // Of the voucher views, only the stock voucher item is hidden.
            generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            generalFunctionMenu.separator2.setVisible(true);
            generalFunctionMenu.previewVouMenuItem.setVisible(true);
            
            //Position Record Navigation Toolbar
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            
            // This is read after the menus are set up, so an exception here leaves the setting at
            // its field default of "N".
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            // A missing DOCDATE setting is treated as "N", which leaves the document date
            // editable.
            docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;
        }catch(Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void setupModules(){
        try{
            statlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) statlineTable.getModel(), statlineEpbTableToolBar, applicationHomeVariable, "STATLINE"){
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    CUSTSTATN.this.doFactualQueryForStatline(referenceColumnToValueMapping);
                }
                
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return CUSTSTATN.this.doGetFactualNewColumnToValueMappingForStatline(referenceColumnToValueMapping);
                }
                
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return CUSTSTATN.this.doGetFactualEditableColumnsForStatline(referenceColumnToValueMapping);
                }
                
                public void columnUpdated(int row, String column, Object value, Map<String, Object> rowData) {
                    CUSTSTATN.this.doColumnUpdatedForStatline(row, column, value, rowData);
                }
            };
            
            // The header module receives the line module in an array, which ties the lines to the
            // header for navigation, saving and exit.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{statlineOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable){
                public Object getFactualNewEntityInstance() {
                    return CUSTSTATN.this.getFactualNewEntityInstanceForDocumentHeaderModule();
                }
                
                // Resources are released before the frame is disposed.
                public void exitUI() {
                    CUSTSTATN.this.cleanUp();
                    CUSTSTATN.this.dispose();
                }
                
                public Class getFactualDocumentLineItemEntityClass() {
                    return Statline.class;
                }
                
                // The entity list is built from the table's current data, so it includes rows that
                // have been edited but not yet saved.
                public List getFactualDocumentLineItemEntityInstanceList() {
                    EpbTableModel epbTableModel = (EpbTableModel) statlineTable.getModel();
                    ResultSetMetaData resultSetMetaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Statline.class, resultSetMetaData, dataVector);
                    return entityInstanceList;
                }
                
                @Override
                public void rollStateMachine(OnlineDocumentHeaderModule.State nextState) {
                    // The default state handling runs first, so the date lock below is applied
                    // after it and is not overwritten by it.
                    super.rollStateMachine(nextState);
                    // once a document number exists the document date is locked
                    if("Y".equals(CUSTSTATN.this.docdateSysSetting) &&
                            OnlineDocumentHeaderModule.State.EDITING.equals(nextState)){
                        String docId = CUSTSTATN.this.docIdTextField.getText();
                        if(docId != null && docId.trim().length() > 0){
                            CUSTSTATN.this.docDateDatePicker.setEditable(false);
                        }
                    }
                    // A non-empty location on the bound header becomes the home location, and the
                    // frame title is refreshed to show it. A null or empty location keeps the
                    // previous one.
                    if(componentBindingSource.getLocId() != null && !"".equals(componentBindingSource.getLocId())){
                        CUSTSTATN.this.applicationHomeVariable.setHomeLocId(componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(CUSTSTATN.this, CUSTSTATN.this.applicationHomeVariable);
                    }
                }
                
                public boolean doTransfer() {
                    // A null result from the frame's transfer would throw when it is unboxed to
                    // boolean.
                    Boolean transferRusult = CUSTSTATN.this.doTransfer();
                    return transferRusult;
                }
            };
            
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        }catch(Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void registerParameters(EpbTableModel epbTableModel){
        try{
            // These values are read once, when the parameters are registered; a later change of
            // home location does not update them.
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        }catch(Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void setupEditors(){
        try{
            EpbTableModel statlineEpbTableModel = (EpbTableModel) statlineTable.getModel();
            // COMM_FLG is edited through a flag combo box instead of free text.
            statlineEpbTableModel.registerEditorComponent("COMM_FLG", new FlagSystemConstantComboBox(applicationHomeVariable));

        }catch(Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void cleanUp(){
        try{
            // The convertor is closed before the table model is cleaned up. If closing throws, the
            // table cleanup is skipped.
            statlineRenderingConvertor.close();
            ((EpbTableModel) statlineTable.getModel()).cleanUp();
        }catch(Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void doFactualQueryForStatline(Map<String, Object> referenceColumnToValueMapping){
        try{
            // Only a BigDecimal REC_KEY starts a query. A null mapping, a missing key or a key of
            // another type leaves the line table as it is.
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if(recKey == null){
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) statlineTable.getModel();
            // The table is cleared only after the key check passes, so an invalid header key never
            // blanks the lines on screen.
            epbTableModel.cleanUp();
            // SRC_CODE is selected twice, the second time as SRC_CODE_NAME. Lines come back for
            // this header only, sorted by REC_KEY.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("STATLINE", new String[]{"ITEM_DATE", "ITEM_REF", "DESCRIPTION", "CURR_AMOUNT", "SRC_CODE", "SRC_CODE AS SRC_CODE_NAME", "SRC_LOC_ID", "SRC_REC_KEY","SRC_DOC_ID", "ARAP_REC_KEY", "MAIN_REC_KEY", "MAS_REC_KEY", "REF_REC_KEY", "REC_KEY","COMM_FLG"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"REC_KEY"}, new boolean[]{true});
            // A null statement ends the query with the table already emptied.
            if(sql == null){
                return;
            }
            epbTableModel.query(sql);
            
        }catch(Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void doColumnUpdatedForStatline(int row, String columnName, Object newColumnValue, Map<String, Object> rowData){
        try{
            // Only edits to CURR_AMOUNT recalculate the header totals. The three totals are
            // recalculated in this fixed order.
            if("CURR_AMOUNT".equals(columnName)){
                calculateTotalComm();
                calculateTotalComm2();
                calculateTotalComm3();   
            }
        }catch(Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private String[] doGetFactualEditableColumnsForStatline(Map<String, Object> referenceColumnToValueMapping){
        try{
            // A line editor can change only these five columns; keys, source columns and line
            // number stay read-only.
            String[] basic = new String[]{"ITEM_DATE", "ITEM_REF", "DESCRIPTION", "COMM_FLG", "CURR_AMOUNT"};
            return basic;
        }catch(Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[]{};
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForStatline(Map<String, Object> referenceColumnToValueMapping){
        try{
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // Both MAIN_REC_KEY and MAS_REC_KEY are taken from the header's REC_KEY, so each new
            // line points at the header in both columns. A null mapping makes this throw, and the
            // catch then returns an empty map.
            BigDecimal mainRecKey = (BigDecimal)referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal)referenceColumnToValueMapping.get("REC_KEY");
            
            // The new line key is the negated current time, so it is negative and cannot clash
            // with stored positive keys; two lines added in the same millisecond would get the
            // same key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // The line number comes from the LINE_NO values already in the table.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(statlineTable, "LINE_NO");
            
            // The measure, volume and net weight columns start at zero rather than null.
            BigDecimal measureH = new BigDecimal("0");
            BigDecimal measureL = new BigDecimal("0");
            BigDecimal measureW = new BigDecimal("0");
            BigDecimal volumn = new BigDecimal("0");
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("MEASURE_H", measureH);
            columnToValueMapping.put("MEASURE_L", measureL);
            columnToValueMapping.put("MEASURE_W", measureW);
            columnToValueMapping.put("VOLUMN", volumn);
            columnToValueMapping.put("NET_WT", BigDecimal.ZERO);
            // New lines start with COMM_FLG set to 'Y'.
            columnToValueMapping.put("COMM_FLG", new Character('Y'));
            
            return columnToValueMapping;
        }catch(Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }
    
    /**
     * A new header gets status 'A', today's date, the home currency of the organisation, zero
     * totals and rates, and credit/debit account types 'C'/'G' for all three sets.
     */
    private Object getFactualNewEntityInstanceForDocumentHeaderModule(){
        String defDrAacc = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFDRACC");
        String defCrAacc = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFCRACC");
        Statmas statmas = new Statmas();
        statmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        statmas.setLocId(applicationHomeVariable.getHomeLocId());
        statmas.setStatusFlg(new Character('A'));
        statmas.setUserId(applicationHomeVariable.getHomeUserId());
        statmas.setDocDate(new Date(System.currentTimeMillis()));
        statmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        statmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        statmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        statmas.setTotalInv(BigDecimal.ZERO);
        statmas.setTotalComm(BigDecimal.ZERO);
        statmas.setTotalComm2(BigDecimal.ZERO);
        statmas.setTotalComm3(BigDecimal.ZERO);
        statmas.setTotalCrn(BigDecimal.ZERO);
        statmas.setCommRate(BigDecimal.ZERO);
        statmas.setCommRate2(BigDecimal.ZERO);
        statmas.setCommRate3(BigDecimal.ZERO);
        statmas.setTotalNet(BigDecimal.ZERO);
        statmas.setTotalDrn(BigDecimal.ZERO);
        statmas.setCrAccType(new Character('C'));
        statmas.setDrAccType(new Character('G'));
        statmas.setCrAccType2(new Character('C'));
        statmas.setDrAccType2(new Character('G'));
        statmas.setCrAccType3(new Character('C'));
        statmas.setDrAccType3(new Character('G'));
        // DEFCRACC is used as an account id only when it is set and is neither "Y" nor "N";
        // otherwise the credit account is left null.
        statmas.setCrAccId((defCrAacc != null && !"Y".equals(defCrAacc) && !"N".equals(defCrAacc)) ? defCrAacc  : null);
        // DEFDRACC follows the same rule as DEFCRACC for the debit account.
        statmas.setDrAccId((defDrAacc != null && !"Y".equals(defDrAacc) && !"N".equals(defDrAacc)) ? defDrAacc  : null);
        return statmas;
    }
   
    }
