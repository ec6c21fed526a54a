package com.solrolin.app.rfqn.ui;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Rfqline;
import com.bririren.pst.entity.Rfqmas;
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
import com.solrolin.epbtls.internal.BatchFunctionMenu;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.BatchFunctionModule;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class RFQN extends JInternalFrame implements EpbApplication {
    // <editor-fold defaultstate="collapsed" desc="Variables">

    // <editor-fold defaultstate="collapsed" desc="Basic">
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String assortmentSetId = "Y";
    private String kititemSetId = "Y";
    private String plupriceSetId = "N";
    private String docdateSysSetting = "N";
    private String chgSuppPriceSetting = "N";

    private OnlineCascadingModule rfqlineOnlineCascadingModule;
    private OnlineCascadingModule rfqlineKitOnlineCascadingModule;
    private OnlineCascadingModule rfqlineDistOnlineCascadingModule;
    private OnlineCascadingModule rfqrefOnlineCascadingModule;
    
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
        
    private BatchFunctionModule batchFunctionModule;

    public JPanel assortmentPanel;
    public BatchFunctionMenu batchFunctionMenu;
    private Rfqmas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar rfqlineDistEpbTableToolBar;
    public JTable rfqlineDistTable;
    public EpbTableToolBar rfqlineEpbTableToolBar;
    public EpbTableToolBar rfqlineKitEpbTableToolBar;
    public JPanel rfqlineKitPanel;
    public JTable rfqlineKitTable;
    public JTable rfqlineTable;
    public EpbTableToolBar rfqrefEpbTableToolBar;
    public JTable rfqrefTable;
        
    public JTextField suppIdTextField;
    public JTabbedPane tabbedPane;
    private BindingGroup bindingGroup;
        // End of variables declaration 
    
    // </editor-fold>
    
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Other Methods">
    private void postSetParameters() {
        try {            
            // REC_KEY may be absent; a null key later routes to doNew instead of loading a record.
            BigDecimal recKey = (parameterMap.get("REC_KEY") == null) ? null : (BigDecimal) parameterMap.get("REC_KEY");
            // EDITABLE defaults to false, so a caller that omits it opens the record read-only.
            boolean editable = (parameterMap.get("EDITABLE") == null) ? false : (Boolean) parameterMap.get("EDITABLE");
            // When REC_KEY_LIST is supplied, the caller's own list is used and may be appended to
            // below; otherwise a fresh empty list is created.
            List<BigDecimal> recKeyList = (parameterMap.get("REC_KEY_LIST") == null) ? new ArrayList<BigDecimal>() : (List<BigDecimal>)parameterMap.get("REC_KEY_LIST");
            
            // The navigation toolbar needs at least one key, so a lone REC_KEY becomes a
            // one-element list. If REC_KEY is also null, the list holds a single null entry.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            // The key list must be filled before doNew or checkAndSynch so that navigation covers
            // every passed record, including in the new-document path.
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            
            // No key means the window was opened to create a document; afterHeaderInitFinish is
            // skipped on this path.
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
                return;
            }
            
            // If the record cannot be synched, the user is told and the window falls back to a new
            // document rather than showing stale or missing data.
            boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            if (!synched) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), RFQN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                onlineDocumentHeaderModule.doNew();
                return;
            }
            if (editable) {
                onlineDocumentHeaderModule.doEdit();
            } else {
                onlineDocumentHeaderModule.doView();
            }
            
            // Runs only after a record has been loaded in edit or view mode, never after doNew.
            this.afterHeaderInitFinish();
        } catch (Throwable throwable) {
            // Any failure is logged and shown to the user, not rethrown, so the window stays open.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Runs on every exit path, including the early returns and the error path, so focus
            // always lands on the supplier field with its text selected.
            this.suppIdTextField.requestFocus();
            this.suppIdTextField.selectAll();
        }
    }
    
    /**
     * Shows or hides menu items and tabs and reads the settings that other handlers consult later.
     * A missing setting is treated as "N".
     */
    private void customizeUI() {
        try {       
            this.functionMenu.postMenuItem.setVisible(true);
            this.functionMenu.undoPostMenuItem.setVisible(true);
            this.functionMenu.cancelMenuItem.setVisible(true);
            this.functionMenu.undoCancelMenuItem.setVisible(true);
            this.functionMenu.purgeMenuItem.setVisible(true);
            this.functionMenu.resequenceMenuItem.setVisible(true);
            this.functionMenu.completeMenuItem.setVisible(true);
            this.functionMenu.undoCompleteMenuItem.setVisible(true);
            
            this.headerRecordNavigationToolBar.getGeneralInputButton().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            this.headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            this.headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);

            // Voucher views and their separator are hidden for this document type.
            this.generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
            this.generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            this.generalFunctionMenu.separator2.setVisible(false);

            this.batchFunctionMenu.batchChangeStoreIdsMenuItem.setVisible(true);
            this.batchFunctionMenu.batchApplyPriceBookMenuItem.setVisible(true);

            this.assortmentSetId = EpbCommonQueryUtility.getSetting("ASSORTMENT");
            this.assortmentSetId = (this.assortmentSetId == null) ? "N" : this.assortmentSetId;            
            // Only the exact value "N" removes the tab; any other non-null value keeps it.
            if ("N".equals(this.assortmentSetId)) {
                this.tabbedPane.remove(this.assortmentPanel);
            }
            

            this.kititemSetId = EpbCommonQueryUtility.getSetting("KITITEM");
            this.kititemSetId = (this.kititemSetId == null) ? "N" : this.kititemSetId;            
            // The kit tab is removed the same way. Its cascading module is still built and still
            // listens to line changes.
            if ("N".equals(this.kititemSetId)) {
                this.tabbedPane.remove(this.rfqlineKitPanel);
            }


            // PLUPRICE is an STKMAS application setting, so it is read through a copy whose app
            // code is changed. The shared applicationHomeVariable keeps its own app code.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
            this.plupriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PLUPRICE");
            this.plupriceSetId = (this.plupriceSetId == null) ? "N" : this.plupriceSetId;

            this.docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            this.docdateSysSetting = (this.docdateSysSetting == null) ? "N" : this.docdateSysSetting;

            // CHGSUPPPRICE is read under this window's own app code, unlike PLUPRICE.
            this.chgSuppPriceSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHGSUPPPRICE");
            this.chgSuppPriceSetting = (this.chgSuppPriceSetting == null) ? "N" : this.chgSuppPriceSetting;

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }        
    }
    
    /**
     * Builds the line, kit, reference and distribution cascading modules, then the header module
     * that owns them, then the menu modules that depend on the header.
     */
    private void setupModules() {
        try {
            // The main line table. Its row changes and cell edits recalculate the header totals.
            this.rfqlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel)rfqlineTable.getModel(), rfqlineEpbTableToolBar, applicationHomeVariable, "RFQLINE") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    RFQN.this.doFactualQueryForRfqline(referenceColumnToValueMapping);
                }
                
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return RFQN.this.doGetFactualNewColumnToValueMappingForRfqline(referenceColumnToValueMapping);
                }
                
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return RFQN.this.doGetFactualEditableColumnsForRfqline(referenceColumnToValueMapping);
                }
                
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    RFQN.this.doColumnUpdatedForRfqline(row, columnName, value, currentColumnToValueMapping);
                }
                
                // Totals are recalculated on add, delete, import and edit end. The argument false
                // is passed every time.
                public void rowAdded() {                    
                    RFQN.this.calculateTotals(false);
                }
                
                public void rowDeleted() {                    
                    RFQN.this.calculateTotals(false);
                }
                
                // Source-tracking columns are opened for editing only while rows are imported, so
                // imported values can be written into them.
                public void preRowsImport() {
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("ORI_REC_KEY", true);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_CODE", true);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_LOC_ID", true);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_REC_KEY", true);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_LINE_REC_KEY", true);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_DOC_ID", true);
                }
                
                // After import, the source columns are locked again before the totals are
                // recalculated.
                public void rowsImported() {
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("ORI_REC_KEY", false);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_CODE", false);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_LOC_ID", false);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_REC_KEY", false);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_LINE_REC_KEY", false);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_DOC_ID", false);
                    RFQN.this.calculateTotals(false);
                }
                
                // A cancelled import must relock the same columns; otherwise they would stay
                // editable.
                public void cancelRowsImport() {
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("ORI_REC_KEY", false);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_CODE", false);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_LOC_ID", false);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_REC_KEY", false);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_LINE_REC_KEY", false);
                    ((EpbTableModel)rfqlineTable.getModel()).setColumnEditable("SRC_DOC_ID", false);
                }
                @Override
                public void editingStopped(ChangeEvent changeEvent) {
                    // The super call runs first so the edited value is committed before the totals
                    // are computed.
                    super.editingStopped(changeEvent);
                    RFQN.this.calculateTotals(false);
                }
            };
            
            
            // Kit lines use the same RFQLINE table key as the main lines but have their own table
            // and handlers.
            this.rfqlineKitOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel)rfqlineKitTable.getModel(), rfqlineKitEpbTableToolBar, applicationHomeVariable, "RFQLINE") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    RFQN.this.doFactualQueryForRfqlineKit(referenceColumnToValueMapping);
                }
                
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return RFQN.this.doGetFactualNewColumnToValueMappingForRfqlineKit(referenceColumnToValueMapping);
                }
                
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return RFQN.this.doGetFactualEditableColumnsForRfqlineKit(referenceColumnToValueMapping);
                }
                
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    RFQN.this.doColumnUpdatedForRfqlineKit(row, columnName, value, currentColumnToValueMapping);
                }
            };
            
            this.rfqrefOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel)rfqrefTable.getModel(), rfqrefEpbTableToolBar, applicationHomeVariable, "RFQREF") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    RFQN.this.doFactualQueryForRfqref(referenceColumnToValueMapping);
                }
                
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return RFQN.this.doGetFactualNewColumnToValueMappingForRfqref(referenceColumnToValueMapping);
                }
                
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return RFQN.this.doGetFactualEditableColumnsForRfqref(referenceColumnToValueMapping);
                }
            };
            
            // Distribution lines are keyed on RFQLINE_DIST.
            this.rfqlineDistOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel)rfqlineDistTable.getModel(), rfqlineDistEpbTableToolBar, applicationHomeVariable, "RFQLINE_DIST") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    RFQN.this.doFactualQueryForRfqlineDist(referenceColumnToValueMapping);
                }
                
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return RFQN.this.doGetFactualNewColumnToValueMappingForRfqlineDist(referenceColumnToValueMapping);
                }
                
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return RFQN.this.doGetFactualEditableColumnsForRfqlinedist(referenceColumnToValueMapping);
                }
                
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    RFQN.this.doColumnUpdatedForRfqlineDist(row, columnName, value, currentColumnToValueMapping);
                }
            };
                        
            // Kit and distribution modules listen to the line module, so they follow the currently
            // selected line and are not given to the header directly.
            this.rfqlineOnlineCascadingModule.addAudience(this.rfqlineKitOnlineCascadingModule);
            this.rfqlineOnlineCascadingModule.addAudience(this.rfqlineDistOnlineCascadingModule);
            
            
            // Only the line and reference modules are passed to the header. The kit and
            // distribution modules are reached through the line module's audiences, so the order
            // of construction matters: those audiences must already exist here.
            this.onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[] {rfqlineOnlineCascadingModule,rfqrefOnlineCascadingModule} , componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {
                public Object getFactualNewEntityInstance() {
                    return RFQN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }
                // cleanUp runs before dispose so resources are released while the frame still
                // exists.
                public void exitUI() {
                    RFQN.this.cleanUp();
                    RFQN.this.dispose();
                }
                public Class getFactualDocumentLineItemEntityClass() {
                    return Rfqline.class;                    
                }
                // Rebuilds Rfqline entities from the table's current rows on each call, so unsaved
                // edits are included.
                public List getFactualDocumentLineItemEntityInstanceList() {
                    EpbTableModel epbTableModel = (EpbTableModel)RFQN.this.rfqlineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Rfqline.class, metaData, dataVector);
                    return entityInstanceList;                    
                }
                
                public GeneralInputType getFactualGeneralInputType() {
                    return GeneralInputType.PURCHASE;
                }
                
                @Override
                public boolean doGeneralInput() {
                    boolean isFinish = super.doGeneralInput();
                    if (isFinish) {
                        System.out.println("do general input successful.");
                        // "G" and "C" tell refreshLine whether the lines came from general input
                        // or from the cart.
                        refreshLine("G");
                    }
                    return isFinish;
                }
                @Override
                public boolean doTransfer() {
                    // The dialog is modal in effect: the transfer type is read only after it
                    // closes.
                    TransferOptionDialog transferOptionDialog = new TransferOptionDialog(applicationHomeVariable);
                    transferOptionDialog.setLocationRelativeTo(null);
                    transferOptionDialog.setVisible(true);
                    if (transferOptionDialog.isCancelled()){
                        return false;
                    }else{
                        // "A" keeps the default transfer. "B", "C" and "D" use custom sources. Any
                        // other type, or a null return, returns false or fails at the equals call.
                        if (transferOptionDialog.getTransferType().equals("A")){                            
                            return super.doTransfer();
                        }
                        if (transferOptionDialog.getTransferType().equals("B")){                            
                            // The stock-master transfer always reports success.
                            RFQN.this.doTransferFromStkmas();
                            return true;
                        }
                        if (transferOptionDialog.getTransferType().equals("C")){                            
                            return RFQN.this.doTransferFromBo();
                        }
                        if (transferOptionDialog.getTransferType().equals("D")){                            
                            return RFQN.this.doTransferFromSo();
                        }
                    }
                    return false;
                }
                
                @Override
                public boolean doCart() {
                    boolean isFinish = super.doCart();
                    if (isFinish) {
                        System.out.println("do cart successful.");
                        refreshLine("C");
                    }
                    return isFinish;
                }
                
                @Override
                public void rollStateMachine(State state) {
                    // The base state change runs first. The adjustments below override the
                    // editability it sets.
                    super.rollStateMachine(state);
                    // With DOCDATE set to "Y", a document that already has an ID cannot have its
                    // date changed while editing. New documents without an ID keep the date
                    // editable.
                    if (docdateSysSetting.equals("Y") && State.EDITING.equals(state)) {
                        String docId = docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            docDateDatePicker.setEditable(false);
                        }
                    }
                    
                    // A non-empty header location becomes the home location and is shown in the
                    // window title. The shared applicationHomeVariable is changed here, so later
                    // setting reads use this location.
                    if (componentBindingSource.getLocId() != null && !"".equals(componentBindingSource.getLocId())) {
                        applicationHomeVariable.setHomeLocId(componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(RFQN.this, applicationHomeVariable);
                    }
                }

                @Override
                public boolean beforePrint() {
                    // "R" and "P" mark whether related information is fetched for print or for
                    // post. Both hooks always return true, so neither print nor post is ever
                    // blocked here.
                    bringUpRelatedInformationForDocumentHead("R");
                    return true;
                }
            };

            this.functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule) {
                @Override
                public boolean beforePost() {
                    bringUpRelatedInformationForDocumentHead("P");
                    return true;
                }
            };
            // The plain general-function module adds no custom behaviour here.
            this.generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);                
            
            // Batch functions act on the line rows, not on the empty list passed in.
            this.batchFunctionModule = new BatchFunctionModule(this.batchFunctionMenu, onlineDocumentHeaderModule, new ArrayList()) {
                public List getFactualTargetEntityInstanceList() {
                    try {
                        EpbTableModel epbTableModel = (EpbTableModel) RFQN.this.rfqlineTable.getModel();
                        ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Rfqline.class, metaData, dataVector);
                        return entityInstanceList;
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        // A null return after an error has already been reported to the user.
                        return null;
                    }
                }
            };
        } catch (Throwable throwable) {
            // A failure here can leave some modules null. Later use of the header or menu modules
            // would then fail.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    // </editor-fold>

}
