package com.solrolin.app.scrnn.ui;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Scrnline;
import com.bririren.pst.entity.Scrnmas;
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

public class SCRNN extends JInternalFrame implements EpbApplication {

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String assortmentSetId = "Y";
    private String kititemSetId = "Y";
    private String plupriceSetId = "N";
    private String docdateSysSetting = "N";
    private OnlineCascadingModule scrnclrOnlineCascadingModule;
    private OnlineCascadingModule scrnlineKitOnlineCascadingModule;
    private OnlineCascadingModule scrnlineOnlineCascadingModule;
    private OnlineCascadingModule scrntaxOnlineCascadingModule;
    private OnlineCascadingModule scrnrefOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;
    public JPanel assortmentPanel;
    public BatchFunctionMenu batchFunctionMenu;
    private Scrnmas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar scrnclrEpbTableToolBar;
    public JTable scrnclrTable;
    public EpbTableToolBar scrnlineEpbTableToolBar;
    public EpbTableToolBar scrnlineKitEpbTableToolBar;
    public JPanel scrnlineKitPanel;
    public JTable scrnlineKitTable;
    public JTable scrnlineTable;
    public EpbTableToolBar scrnrefEpbTableToolBar;
    public JTable scrnrefTable;
    public EpbTableToolBar scrntaxEpbTableToolBar;
    public JTable scrntaxTable;
    public JTextField suppIdTextField;
    public JTabbedPane tabbedPane;
    private BindingGroup bindingGroup;

    /**
     * These home values are registered as named parameters the table model can refer to; a failure
     * is reported to the user and any remaining registrations are skipped.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * The cascading modules must exist before the header module, because the header takes them as
     * an array; the function modules in turn wrap the header module.
     */
    private void setupModules() {
        try {
            // Setup scrnlineOnlineCascadingModule
            scrnlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) (scrnlineTable.getModel()), scrnlineEpbTableToolBar, applicationHomeVariable, "SCRNLINE") {

                @Override
                public void doFactualQuery(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    SCRNN.this.doFactualQueryForScrnline(parentEntityPropertyNameToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    return SCRNN.this.doGetFactualNewColumnToValueMappingForScrnline(parentEntityPropertyNameToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    return SCRNN.this.doGetFactualEditableColumnsForScrnline(parentEntityPropertyNameToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SCRNN.this.doColumnUpdatedForScrnline(row, columnName, value, currentColumnToValueMapping);
                }

                // Totals are recalculated after every structural change to the line table (add,
                // delete, import) as well as after each cell edit, so the header always matches
                // the lines.
                @Override
                public void rowAdded() {
                    SCRNN.this.calculateTotals(false);
                }

                @Override
                public void rowDeleted() {
                    SCRNN.this.calculateTotals(false);
                }

                @Override
                public void rowsImported() {
                    SCRNN.this.calculateTotals(false);
                }

                // The base handler must run before totals are recalculated so that the edited cell
                // value is in the model when the totals are summed.
                @Override
                public void editingStopped(ChangeEvent e) {
                    super.editingStopped(e);
                    SCRNN.this.calculateTotals(false);
                }

            };

            // Setup scrnlineKitOnlineCascadingModule
            scrnlineKitOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) (scrnlineKitTable.getModel()), scrnlineKitEpbTableToolBar, applicationHomeVariable, "SCRNLINE") {

                @Override
                public void doFactualQuery(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    SCRNN.this.doFactualQueryForScrnlineKit(parentEntityPropertyNameToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    return SCRNN.this.doGetFactualNewColumnToValueMappingForScrnlineKit(parentEntityPropertyNameToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    return SCRNN.this.doGetFactualEditableColumnsForScrnlineKit(parentEntityPropertyNameToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SCRNN.this.doColumnUpdatedForScrnlineKit(row, columnName, value, currentColumnToValueMapping);
                }

            };

            // Setup scrnrefOnlineCascadingModule
            scrnrefOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) (scrnrefTable.getModel()), scrnrefEpbTableToolBar, applicationHomeVariable, "SCRNREF") {

                @Override
                public void doFactualQuery(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    SCRNN.this.doFactualQueryForScrnref(parentEntityPropertyNameToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    return SCRNN.this.doGetFactualNewColumnToValueMappingForScrnref(parentEntityPropertyNameToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    return SCRNN.this.doGetFactualEditableColumnsForScrnref(parentEntityPropertyNameToValueMapping);
                }

            };

            // Setup scrntaxOnlineCascadingModule
            scrntaxOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) (scrntaxTable.getModel()), scrntaxEpbTableToolBar, applicationHomeVariable, "SCRNTAX") {

                @Override
                public void doFactualQuery(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    SCRNN.this.doFactualQueryForScrntax(parentEntityPropertyNameToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    return SCRNN.this.doGetFactualNewColumnToValueMappingForScrntax(parentEntityPropertyNameToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    return SCRNN.this.doGetFactualEditableColumnsForScrntax(parentEntityPropertyNameToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SCRNN.this.doColumnUpdatedForScrntax(row, columnName, value, currentColumnToValueMapping);
                }

            };

            // Setup scrnclrOnlineCascadingModule
            scrnclrOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) (scrnclrTable.getModel()), scrnclrEpbTableToolBar, applicationHomeVariable, "SCRNCLR") {

                @Override
                public void doFactualQuery(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    SCRNN.this.doFactualQueryForScrnclr(parentEntityPropertyNameToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    return SCRNN.this.doGetFactualNewColumnToValueMappingForScrnclr(parentEntityPropertyNameToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> parentEntityPropertyNameToValueMapping) {
                    return SCRNN.this.doGetFactualEditableColumnsForScrnclr(parentEntityPropertyNameToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SCRNN.this.doColumnUpdatedForScrnclr(row, columnName, value, currentColumnToValueMapping);
                }

            };

            // Hide the Add button for scrnclrTable
            scrnclrOnlineCascadingModule.getAddButton().setVisible(false);

            // Setup chaining for OnlineCascadingModules
            scrnlineOnlineCascadingModule.addAudience(scrnlineKitOnlineCascadingModule);

            // Setup OnlineDocumentHeaderModule
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{scrnlineOnlineCascadingModule, scrnrefOnlineCascadingModule, scrntaxOnlineCascadingModule, scrnclrOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {

                @Override
                public Object getFactualNewEntityInstance() {
                    return SCRNN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                @Override
                public void exitUI() {
                    SCRNN.this.cleanUp();
                    SCRNN.this.dispose();
                }

                @Override
                public Class getFactualDocumentLineItemEntityClass() {
                    return Scrnline.class;
                }

                // The entity list is rebuilt from the current grid data on every call, so it
                // reflects unsaved edits rather than the last loaded state.
                @Override
                public List getFactualDocumentLineItemEntityInstanceList() {
                    EpbTableModel epbTableModel = (EpbTableModel) SCRNN.this.scrnlineTable.getModel();
                    ResultSetMetaData resultSetMetaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Scrnline.class, resultSetMetaData, dataVector);
                    return entityInstanceList;
                }

                @Override
                public OnlineDocumentHeaderModule.GeneralInputType getFactualGeneralInputType() {
                    return OnlineDocumentHeaderModule.GeneralInputType.PURCHASE;
                }

                @Override
                public void rollStateMachine(OnlineDocumentHeaderModule.State newState) {
                    // The base transition runs first so the date picker and title adjustments
                    // below are applied after the module has set its own editable state, and are
                    // not overwritten by it.
                    super.rollStateMachine(newState);

                    //control doc_date editable or not
                    if (SCRNN.this.docdateSysSetting.equals("Y") && OnlineDocumentHeaderModule.State.EDITING.equals(newState)) {
                        String docId = SCRNN.this.docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            SCRNN.this.docDateDatePicker.setEditable(false);
                        }
                    }

                    //Set Window title according to loc_id
                    if (SCRNN.this.componentBindingSource.getLocId() != null && (!"".equals(SCRNN.this.componentBindingSource.getLocId()))) {
                        // This changes the shared home variable, which every module built in
                        // setupModules holds, so later queries and defaults use the header's
                        // location from this point on.
                        SCRNN.this.applicationHomeVariable.setHomeLocId(SCRNN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(SCRNN.this, SCRNN.this.applicationHomeVariable);
                    }

                }

                // The related header information is refreshed in mode "R" before printing;
                // returning true always lets printing go on.
                @Override
                public boolean beforePrint() {
                    SCRNN.this.bringUpRelatedInformationForDocumentHead("R");
                    return true;
                }

            };

            // Setup FunctionModule
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule) {

                // Posting refreshes the related header information in mode "P" first and is never
                // blocked here, because this always returns true.
                @Override
                public boolean beforePost() {
                    SCRNN.this.bringUpRelatedInformationForDocumentHead("P");
                    return true;
                }

            };

            // Setup GeneralFunctionModule
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);

            // Setup BatchFunctionModule
            batchFunctionModule = new BatchFunctionModule(batchFunctionMenu, onlineDocumentHeaderModule, new ArrayList<>()) {

                // On failure the error is shown and null is returned in place of a list, leaving
                // the batch function without target rows.
                @Override
                public List getFactualTargetEntityInstanceList() {
                    try {
                        EpbTableModel epbTableModel = (EpbTableModel) SCRNN.this.scrnlineTable.getModel();
                        ResultSetMetaData resultSetMetaData = epbTableModel.getDataModel().getMetaData();
                        Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Scrnline.class, resultSetMetaData, dataVector);
                        return entityInstanceList;
                    } catch (Throwable t) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                        return null;
                    }
                }

            };
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * This opens the frame on the record passed in parameterMap, or on a new document when no
     * record key is given.
     */
    private void postSetParameters() {
        try {
            // A missing REC_KEY means a new document is opened; EDITABLE defaults to false, so an
            // existing record opens read-only unless the caller asks otherwise.
            BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            boolean canEdit = parameterMap.get("EDITABLE") == null ? false : (Boolean) parameterMap.get("EDITABLE");
            // When the caller passes REC_KEY_LIST it is used as given and may be added to;
            // otherwise a new list is built.
            List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
            // An empty list gets the single REC_KEY, so record navigation always has at least one
            // entry, which is null when a new document is being created.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
            } else {
                boolean synchSucceeded = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                // If the record cannot be synchronised, a message is shown and a blank new
                // document is opened instead; the early return skips the edit or view mode choice
                // and afterHeaderInitFinish.
                if (!synchSucceeded) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SCRNN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                    return;
                }

                if (canEdit) {
                    onlineDocumentHeaderModule.doEdit();
                } else {
                    onlineDocumentHeaderModule.doView();
                }

                afterHeaderInitFinish();
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // This runs even after a failure, so the supplier id field always takes focus with its
            // text selected, ready to be typed over.
            suppIdTextField.requestFocus();
            suppIdTextField.selectAll();
        }
    }

    /**
     * Menu and toolbar items are made visible first; the settings lookups that follow can then
     * remove tabs and load the flags other code depends on.
     */
    private void customizeUI() {
        try {
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);

            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);

            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);

            functionMenu.completeMenuItem.setVisible(true);
            functionMenu.undoCompleteMenuItem.setVisible(true);

            headerRecordNavigationToolBar.getGeneralInputButton().setVisible(true);
            headerRecordNavigationToolBar.getCartButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);

            generalFunctionMenu.gotoEnquiryMenuItem.setVisible(true);
            generalFunctionMenu.previewVouMenuItem.setVisible(true);
            batchFunctionMenu.batchChangeStoreIdsMenuItem.setVisible(true);

            // Assortment
            assortmentSetId = EpbCommonQueryUtility.getSetting("ASSORTMENT");
            assortmentSetId = assortmentSetId == null ? "N" : assortmentSetId;
            if ("N".equals(assortmentSetId)) {
                tabbedPane.remove(assortmentPanel);
            }

            // This follows the same rule for the kit tab: if KITITEM is absent, the kit panel is
            // removed.
            kititemSetId = EpbCommonQueryUtility.getSetting("KITITEM");
            kititemSetId = kititemSetId == null ? "N" : kititemSetId;
            if ("N".equals(kititemSetId)) {
                tabbedPane.remove(scrnlineKitPanel);
            }

            //Check PLUPRICE setting
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");//PLUPRICE is read from the STKMAS app setting
            plupriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PLUPRICE");
            plupriceSetId = plupriceSetId == null ? "N" : plupriceSetId;

            //Check DOCDATE setting
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

}
