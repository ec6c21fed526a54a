package com.solrolin.app.wochgn.ui;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Wochgmas;
import com.bririren.pst.entity.Wochgmat;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.BatchFunctionMenu;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.BatchFunctionModule;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class WOCHGN extends javax.swing.JInternalFrame implements EpbApplication, ActionListener {
    private final Map<String,Object> parameterMap = new HashMap<String,Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String docdateSysSetting = "N";
    
    private OnlineCascadingModule onlineWochgmatCascadingModule;
    private OnlineCascadingModule onlineWochgrefCascadingModule;
    private OnlineCascadingModule onlineWochgfgrCascadingModule;
    private OnlineCascadingModule onlineWochgoptCascadingModule;
    private OnlineCascadingModule onlineWochgfgAttrCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;

    private InformationGetterThread informationGetterThread = null;
    public BatchFunctionMenu batchFunctionMenu;
    private Wochgmas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar wochgfgAttrEpbTableToolBar;
    public JTable wochgfgAttrTable;
    public EpbTableToolBar wochgfgrEpbTableToolBar;
    public JTable wochgfgrTable;
    public EpbTableToolBar wochgmatEpbTableToolBar;
    public JTable wochgmatInfoTable;
    public JTable wochgmatTable;
    public EpbTableToolBar wochgoptEpbTableToolBar;
    public JTable wochgoptTable;
    public EpbTableToolBar wochgrefEpbTableToolBar;
    public JTable wochgrefTable;
    private BindingGroup bindingGroup;

    /**
     * Reads the launch parameters, loads the navigation list and opens the header in new, edit or
     * view mode. It expects setupModules to have created onlineDocumentHeaderModule first;
     * otherwise the first call on it fails with a NullPointerException.
     */
    private void postSetParameters(){
        BigDecimal recKey = parameterMap.get("REC_KEY") == null? null: (BigDecimal)parameterMap.get("REC_KEY");
        boolean editable = parameterMap.get("EDITABLE") == null? false: ((Boolean)parameterMap.get("EDITABLE")).booleanValue();
        // When REC_KEY_LIST is absent or empty, the single REC_KEY is put in as the only element,
        // so navigation always has a list to work from. If REC_KEY is also null, that element is
        // null and the screen opens on a new document.
        List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null? new ArrayList<BigDecimal>(): (List)parameterMap.get("REC_KEY_LIST");
        if(recKeyList.isEmpty()){
            recKeyList.add(recKey);
        }
        onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
        if(recKey == null){
            onlineDocumentHeaderModule.doNew();
        }else{
            // A record that cannot be synchronised is not shown. The user gets the MSG_ID_11
            // message, and the screen falls back to a new document rather than staying empty.
            boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            if(synched){
                // EDITABLE defaults to false, so a missing flag opens the record read-only.
                if(editable){
                    onlineDocumentHeaderModule.doEdit();
                }else{
                    onlineDocumentHeaderModule.doView();
                }
            }else{
                EpMsg epMsg =
                        EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        WOCHGN.class.getSimpleName(),
                        "MSG_ID_11",
                        "Synch failed",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                onlineDocumentHeaderModule.doNew();
            }
        }
    }

    private void customizeUI(){
        functionMenu.postMenuItem.setVisible(true);
        functionMenu.cancelMenuItem.setVisible(true);
        functionMenu.undoCancelMenuItem.setVisible(true);
        functionMenu.purgeMenuItem.setVisible(true);
        headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
        headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
        headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
        headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
        headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
        headerRecordNavigationToolBar.getGeneralInputButton().setVisible(false);
        headerRecordNavigationToolBar.getCartButton().setVisible(false);
        headerRecordNavigationToolBar.getTransferButton().setVisible(false);
        headerRecordNavigationToolBar.getNewButton().setVisible(false);
        
        batchFunctionMenu.batchUpdateMenuItem.setVisible(true);
                
        generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
        generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
        generalFunctionMenu.separator2.setVisible(false);
        
        // A missing DOCDATE setting is treated as "N". Keeping this non-null matters because
        // rollStateMachine calls equals on it directly.
        docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
        docdateSysSetting = (docdateSysSetting == null)? "N": docdateSysSetting;  
        
    }

    private void setupListeners(){
        try{
            wochgoptTable.addMouseListener(new MouseAdapter() {

                public void mousePressed(MouseEvent e) {
                    action(e);
                }

                public void mouseReleased(MouseEvent e) {
                    action(e);
                }

                private void action(MouseEvent e) {
                    try {
                        // The row is opened only on a double click that is not a popup trigger and
                        // lands on the selected row. mousePressed and mouseReleased both call this
                        // method, and the popup check filters out right-click menus on either
                        // platform convention.
                        if (e.isPopupTrigger() || e.getClickCount() < 2) {
                            return;
                        }
                        if (wochgoptTable.getSelectedRow() == -1) {
                            return;
                        }
                        // This check stops a double click on a different row from opening the row
                        // that was selected before the click.
                        if (wochgoptTable.rowAtPoint(e.getPoint()) != wochgoptTable.getSelectedRow()) {
                            return;
                        }
                        doViewWpo();
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
            
            wochgfgrTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    if(e.getValueIsAdjusting()){
                        return;
                    }
                    // Detail parameters are refreshed only for a single-row selection.
                    // Multi-selection and cleared selection leave the last values in place, and
                    // adjusting events are skipped so that a drag fires only once.
                    if(wochgfgrTable.getSelectedRows() != null && wochgfgrTable.getSelectedRows().length == 1){
                        EpbTableModel epbTableModel = (EpbTableModel)wochgfgrTable.getModel();
                        int modelIndex = getModelIndex(wochgfgrTable);
                        if(modelIndex == -1){
                            return;
                        }
                        Map<String,Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                        // Finished-goods rows supply their stock id from STK_ID.
                        String stkId = columnToValueMapping.get("STK_ID") == null? null: (String)columnToValueMapping.get("STK_ID");
                        setPara(columnToValueMapping,stkId);
                    }
                }
            });

            wochgmatTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    if(e.getValueIsAdjusting()){
                        return;
                    }
                    if(wochgmatTable.getSelectedRows() != null && wochgmatTable.getSelectedRows().length == 1){
                        EpbTableModel epbTableModel = (EpbTableModel)wochgmatTable.getModel();
                        int modelIndex = getModelIndex(wochgmatTable);
                        if(modelIndex == -1){
                            return;
                        }
                        Map<String,Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                        // Material rows supply their stock id from STK_ID_MAT. They also refresh
                        // the second parameter set, which the finished-goods table does not.
                        String stkId = columnToValueMapping.get("STK_ID_MAT") == null? null: (String)columnToValueMapping.get("STK_ID_MAT");
                        setPara(columnToValueMapping,stkId);
                        setPara2();
                    }
                }
            });
            
            wochgfgAttrTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    if(e.getValueIsAdjusting()){
                        return;
                    }
                    if(wochgfgAttrTable.getSelectedRows() != null && wochgfgAttrTable.getSelectedRows().length == 1){
                        // Attribute selection only triggers setPara2; the row values themselves
                        // are not read. The model index check just confirms that a row maps to the
                        // model.
                        int modelIndex = getModelIndex(wochgfgAttrTable);
                        if(modelIndex == -1){
                            return;
                        }
                        setPara2();
                    }
                }
            });
            
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }


    /**
     * Creates one cascading module per line table and ties all five to the header module. The
     * cascading modules must exist before the header module is constructed, because they are
     * handed to it as an array. The function modules are created last because they take the header
     * module.
     */
    private void setupModules(){
        try{
            onlineWochgmatCascadingModule = new OnlineCascadingModule((EpbTableModel)wochgmatTable.getModel(), wochgmatEpbTableToolBar, applicationHomeVariable, "WOCHGMAT") {

                public void doFactualQuery(Map<String,Object> referenceColumnToValueMapping){
                    WOCHGN.this.doFactualQueryForWochgmat(referenceColumnToValueMapping);
                }

                public Map<String,Object> getFactualNewColumnToValueMapping(Map<String,Object> referenceColumnToValueMapping){
                    return WOCHGN.this.doGetFactualNewColumnToValueMappingForWochgmat(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String,Object> referenceColumnToValueMapping){
                    return WOCHGN.this.doGetFactualEditableColumnsForWochgmat(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String,Object> currentColumnToValueMapping){
                    WOCHGN.this.doColumnUpdatedForWochgmat(row, columnName, value, currentColumnToValueMapping);
                }
            };
            onlineWochgoptCascadingModule = new OnlineCascadingModule((EpbTableModel)wochgoptTable.getModel(), wochgoptEpbTableToolBar, applicationHomeVariable, "WOCHGOPT") {

                public void doFactualQuery(Map<String,Object> referenceColumnToValueMapping){
                    WOCHGN.this.doFactualQueryForWochgopt(referenceColumnToValueMapping);
                }

                public Map<String,Object> getFactualNewColumnToValueMapping(Map<String,Object> referenceColumnToValueMapping){
                    return WOCHGN.this.doGetFactualNewColumnToValueMappingForWochgopt(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String,Object> referenceColumnToValueMapping){
                    return WOCHGN.this.doGetFactualEditableColumnsForWochgopt(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String,Object> currentColumnToValueMapping){
                    WOCHGN.this.doColumnUpdatedForWochgopt(row, columnName, value, currentColumnToValueMapping);
                }
            };
            onlineWochgfgrCascadingModule = new OnlineCascadingModule((EpbTableModel)wochgfgrTable.getModel(), wochgfgrEpbTableToolBar, applicationHomeVariable, "WOCHGFGR") {

                public void doFactualQuery(Map<String,Object> referenceColumnToValueMapping){
                    WOCHGN.this.doFactualQueryForWochgfgr(referenceColumnToValueMapping);
                }

                public Map<String,Object> getFactualNewColumnToValueMapping(Map<String,Object> referenceColumnToValueMapping){
                    return WOCHGN.this.doGetFactualNewColumnToValueMappingForWochgfgr(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String,Object> referenceColumnToValueMapping){
                    return WOCHGN.this.doGetFactualEditableColumnsForWochgfgr(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String,Object> currentColumnToValueMapping){
                    WOCHGN.this.doColumnUpdatedForWochgfgr(row, columnName, value, currentColumnToValueMapping);
                }
            };
            onlineWochgrefCascadingModule = new OnlineCascadingModule((EpbTableModel)wochgrefTable.getModel(), wochgrefEpbTableToolBar, applicationHomeVariable, "WOCHGREF") {

                public void doFactualQuery(Map<String,Object> referenceColumnToValueMapping){
                    WOCHGN.this.doFactualQueryForWochgref(referenceColumnToValueMapping);
                }

                public Map<String,Object> getFactualNewColumnToValueMapping(Map<String,Object> referenceColumnToValueMapping){
                    return WOCHGN.this.doGetFactualNewColumnToValueMappingForWochgref(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String,Object> referenceColumnToValueMapping){
                    return WOCHGN.this.doGetFactualEditableColumnsForWochgref(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String,Object> currentColumnToValueMapping){
                    WOCHGN.this.doColumnUpdatedForWochgref(row, columnName, value, currentColumnToValueMapping);
                }
            };
            
            onlineWochgfgAttrCascadingModule = new OnlineCascadingModule((EpbTableModel)wochgfgAttrTable.getModel(), wochgfgAttrEpbTableToolBar, applicationHomeVariable, "WOCHGFG_ATTR") {

                public void doFactualQuery(Map<String,Object> referenceColumnToValueMapping){
                    WOCHGN.this.doFactualQueryForWochgfgAttr(referenceColumnToValueMapping);
                }

                public Map<String,Object> getFactualNewColumnToValueMapping(Map<String,Object> referenceColumnToValueMapping){
                    return WOCHGN.this.doGetFactualNewColumnToValueMappingForWochgfgAttr(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String,Object> referenceColumnToValueMapping){
                    return WOCHGN.this.doGetFactualEditableColumnsForWochgfgAttr(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String,Object> currentColumnToValueMapping){
                    WOCHGN.this.doColumnUpdatedForWochgfgAttr(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // The order of this array is the order the header module receives the line modules in;
            // the material module comes first.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{onlineWochgmatCascadingModule,onlineWochgoptCascadingModule,onlineWochgfgrCascadingModule,onlineWochgrefCascadingModule,onlineWochgfgAttrCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {

                public Object getFactualNewEntityInstance(){
                    return WOCHGN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                // The frame is cleaned up before it is disposed.
                public void exitUI(){
                    WOCHGN.this.cleanUp();
                    WOCHGN.this.dispose();
                }

                public Class getFactualDocumentLineItemEntityClass(){
                    return Wochgmat.class;
                }

                // The lines of the document are built from the rows currently held in the material
                // table model, including rows that have not been saved yet.
                public List getFactualDocumentLineItemEntityInstanceList(){
                    EpbTableModel epbTableModel = (EpbTableModel)wochgmatTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Wochgmat.class, metaData, dataVector);
                    return entityInstanceList;
                }

                public GeneralInputType getFactualGeneralInputType(){
                    return GeneralInputType.INVENTORY;
                }

                public TransferType getFactualTransferType(){
                    return TransferType.WO;
                }

                @Override
                public void rollStateMachine(State state) {
                    // Runs the base state handling first, so the picker lock below overrides
                    // whatever editability the base class sets for EDITING.
                    super.rollStateMachine(state);
                    // The date picker is locked only when the DOCDATE setting is "Y", the new
                    // state is EDITING and the document already has a non-blank id; a document
                    // with no id yet keeps an editable date even under that setting.
                    if (docdateSysSetting.equals("Y") && State.EDITING.equals(state)) {
                        String docId = docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            docDateDatePicker.setEditable(false);
                        }
                    }
             
                    // The home location follows the record's LOC_ID only when it is neither null
                    // nor empty; otherwise the earlier home location and window title are kept.
                    if(WOCHGN.this.componentBindingSource.getLocId()!=null && !"".equals(WOCHGN.this.componentBindingSource.getLocId())){ 
                        WOCHGN.this.applicationHomeVariable.setHomeLocId(WOCHGN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(WOCHGN.this, WOCHGN.this.applicationHomeVariable);
                    }
                    
                    // Any previous information thread is interrupted and the info table is emptied
                    // before a new thread starts, so results from an earlier record do not land in
                    // the table after the user moves on. This runs on every state change, not only
                    // on record changes.
                    try{
                        if(informationGetterThread != null){
                            informationGetterThread.interrupt();
                        }
                        InfoTableModel infoTableModel = (InfoTableModel)wochgmatInfoTable.getModel();
                        infoTableModel.cleanUp();
                        informationGetterThread = new InformationGetterThread();
                        informationGetterThread.start();
                    }catch(Throwable throwable){
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }


            };
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
            batchFunctionModule = new BatchFunctionModule(batchFunctionMenu, onlineDocumentHeaderModule,new ArrayList<>()) {

                // Returns null after reporting a failure, so callers of this method must handle a
                // missing list.
                public List getFactualTargetEntityInstanceList(){
                    try{
                        EpbTableModel epbTableModel = (EpbTableModel)wochgmatTable.getModel();
                        ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Wochgmat.class, metaData, dataVector);
                        return entityInstanceList;
                    }catch(Throwable throwable){
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                    return null;
                }

                public void doBatchUpdate(){
                    WOCHGN.this.doBatchUpdateDate();
                }
            };            
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Gives a table model the five home values from applicationHomeVariable (charset,
     * organisation, location, application code, user), copied as they are at the time of the call.
     * A later change of home location, such as the one in rollStateMachine, is not carried into a
     * model that was registered earlier.
     */
    private void registerParameters(EpbTableModel epbTableModel){
        try{
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }


}
