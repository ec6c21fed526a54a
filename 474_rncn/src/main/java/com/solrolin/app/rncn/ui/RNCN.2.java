package com.solrolin.app.rncn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Rncline;
import com.bririren.pst.entity.Rncmas;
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
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Internal frame for the RNC document: a header bound to Rncmas with line, batch, kit, reference
 * and tax tables driven by cascading modules.
 */
public class RNCN extends JInternalFrame implements EpbApplication {
    /***
     * Member variables
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    /**
     * Holds the single stock-information loader; a new one replaces and interrupts the old one on
     * each state change.
     */
    private  InformationGetterThread informationGetterThread = null;


    /**
     * Each setting below is overwritten in customizeUI, where a missing setting becomes "N".
     */
    private String assortmentSetId = "Y";
    private String kititemSetId = "Y";
    /** Plu Price Setting */
    private String plupriceSetId = "N";
    /** Change Price Setting and Privilege */
    private String changePriceSetting = "N";
    /**
     * Stays true unless the CHANGEPRICE setting is "Y", and only then is it taken from the user's
     * privilege.
     */
    private boolean changePricePri = true;
    /** Docdate is picked up by system */
    private String docdateSysSetting = "N";

    /** Change Customer Price Setting */
    private String chgCustPriceSetting = "N";

    private OnlineCascadingModule rnclineOnlineCascadingModule;
    private OnlineCascadingModule rnclineBatchOnlineCascadingModule;
    private OnlineCascadingModule rnclineKitOnlineCascadingModule;
    private OnlineCascadingModule rncrefOnlineCascadingModule;
    private OnlineCascadingModule rnctaxOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;

    public JPanel assortmentPanel;
    public BatchFunctionMenu batchFunctionMenu;
    private Rncmas componentBindingSource;
    private BooleanBean componentEditable;
    public JTextField custIdTextField;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JTextArea ref1TextArea;
    public JTextArea ref2TextArea;
    public JTextArea ref3TextArea;
    public JTextArea ref4TextArea;
    public EpbTableToolBar rnclineBatchEpbTableToolBar;
    public JTable rnclineBatchTable;
    public EpbTableToolBar rnclineEpbTableToolBar;
    public EpbTableToolBar rnclineKitEpbTableToolBar;
    public JPanel rnclineKitPanel;
    public JTable rnclineKitTable;

    public JTable rnclineTable;
    public EpbTableToolBar rncrefEpbTableToolBar;
    public JTable rncrefTable;
    public EpbTableToolBar rnctaxEpbTableToolBar;
    public JTable rnctaxTable;
    /** Stock information table */
    public JTable stkInfoTable;
    public JTabbedPane tabbedPane;
    private BindingGroup bindingGroup;

    private void postSetParameters() {
        try {
            // REC_KEY may be absent, which yields a null key and leads to a new document below; a
            // non-BigDecimal value would throw ClassCastException and be reported by the catch.
            final BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            final boolean editable = parameterMap.get("EDITABLE") == null ? false : (Boolean) parameterMap.get("EDITABLE");
            // The list from the map is used as is, so the add below writes into the caller's list
            // when that list is empty.
            final List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
            // An empty list gets the single key, so navigation always has at least one entry; when
            // REC_KEY is also null that entry is null.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            // The navigation list is filled before any branch, so the new, edit and view paths all
            // start with the same key list.
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            // No key means a blank document is opened instead of loading one.
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
                return;
            } else {
                // The key is passed as its string form; if synching fails the user sees a message
                // and falls back to a new document instead of showing stale data.
                final boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                if (!synched) {
                    final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), RNCN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                    return;
                } else {
                    // EDITABLE defaults to false, so a caller that omits it opens the document
                    // read-only.
                    if (editable) {
                        onlineDocumentHeaderModule.doEdit();
                    } else {
                        onlineDocumentHeaderModule.doView();
                    }
                    // Runs only after a successful synch; the new-document paths return before
                    // reaching it.
                    afterHeaderInitFinish();
                }
            }

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // Runs on every path, including failures, so the customer field always ends up focused
            // with its text selected.
            custIdTextField.requestFocus();
            custIdTextField.selectAll();
        }
    }

    /**
     * Shows menu items and toolbar buttons, then reads system and application settings into the
     * fields above; any failure is logged and shown, leaving the remaining fields at their
     * defaults.
     */
    private void customizeUI() {
        try {

            //customize menu item
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            functionMenu.completeMenuItem.setVisible(true);
            functionMenu.undoCompleteMenuItem.setVisible(true);

            //customize doc head tool bar button
            headerRecordNavigationToolBar.getGeneralInputButton().setVisible(true);
            headerRecordNavigationToolBar.getCartButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);

            //customize batch menu
            batchFunctionMenu.batchChangeStoreIdsMenuItem.setVisible(true);
            batchFunctionMenu.batchUpdateMenuItem.setVisible(true);
            batchFunctionMenu.batchApplyPriceBookMenuItem.setVisible(true);

            //customize general menu
            generalFunctionMenu.gotoEnquiryMenuItem.setVisible(true);
            generalFunctionMenu.specialNoteMenuItem.setVisible(true);
            generalFunctionMenu.previewVouMenuItem.setVisible(true);

            ref1TextArea.setLineWrap(true);
            ref2TextArea.setLineWrap(true);
            ref3TextArea.setLineWrap(true);
            ref4TextArea.setLineWrap(true);

            // A missing ASSORTMENT setting counts as "N", which removes the assortment tab.
            assortmentSetId = EpbCommonQueryUtility.getSetting("ASSORTMENT");
            assortmentSetId = assortmentSetId == null ? "N" : assortmentSetId;
            if ("N".equals(assortmentSetId)) {
                tabbedPane.remove(assortmentPanel);
            }
            // A missing KITITEM setting counts as "N", which removes the kit-line tab.
            kititemSetId = EpbCommonQueryUtility.getSetting("KITITEM");
            kititemSetId = kititemSetId == null ? "N" : kititemSetId;
            if ("N".equals(kititemSetId)) {
                tabbedPane.remove(rnclineKitPanel);
            }
            //checking for plu-item
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
            plupriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PLUPRICE");
            plupriceSetId = plupriceSetId == null ? "N" : plupriceSetId;

            changePriceSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHANGEPRICE");
            changePriceSetting = changePriceSetting == null ? "N" : changePriceSetting;
            if ("Y".equals(changePriceSetting)) {
                // Checked against the home location at the time of this call; a later change of
                // home location does not re-run this check.
                changePricePri = EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), "RNC", "CHANGEPRICE");
            }

            // With "Y", rollStateMachine locks the document date when editing a document that
            // already has an id.
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;

            chgCustPriceSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHGCUSTPRICE");
            chgCustPriceSetting = chgCustPriceSetting == null ? "N" : chgCustPriceSetting;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Builds the cascading modules for each detail table, links the kit and batch modules to the
     * line module, and then hands the line, reference and tax modules to the header module.
     */
    private void setupModules() {
        try {
            // Every change to the line table's rows recalculates totals.
            rnclineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) rnclineTable.getModel(), rnclineEpbTableToolBar, applicationHomeVariable, "RNCLINE") {

                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForRncline(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForRncline(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForRncline(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForRncline(row, columnName, value, currentColumnToValueMapping);
                }

                @Override
                public void rowAdded() {
                    calculateTotals(false);
                }

                @Override
                public void rowDeleted() {
                    calculateTotals(false);
                }

                @Override
                public void rowsImported() {
                    calculateTotals(false);
                }

                @Override
                public void editingStopped(ChangeEvent changeEvent) {
                    // The super call comes first so the edited value is committed before totals
                    // are recalculated.
                    super.editingStopped(changeEvent);
                    calculateTotals(false);
                }
            };
            rnclineBatchOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) rnclineBatchTable.getModel(), rnclineBatchEpbTableToolBar, applicationHomeVariable, "RNCLINE_BATCH") {

                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForRnclineBatch(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForRnclineBatch(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForRnclineBatch(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForRnclineBatch(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // The kit table uses the same RNCLINE key as the main line table, but it is driven by
            // its own kit handlers.
            rnclineKitOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) rnclineKitTable.getModel(), rnclineKitEpbTableToolBar, applicationHomeVariable, "RNCLINE") {

                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForRnclineKit(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForRnclineKit(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForRnclineKit(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForRnclineKit(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // Reference rows override no columnUpdated, so edits there trigger no extra handling.
            rncrefOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) rncrefTable.getModel(), rncrefEpbTableToolBar, applicationHomeVariable, "RNCREF") {

                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForRncref(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForRncref(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForRncref(referenceColumnToValueMapping);
                }
            };
            rnctaxOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) rnctaxTable.getModel(), rnctaxEpbTableToolBar, applicationHomeVariable, "RNCTAX") {
                
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForRnctax(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForRnctax(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForRnctax(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForRnctax(row, columnName, value, currentColumnToValueMapping);
                }
            };
            
            // the kit-item and batch line models follow the line model
            rnclineOnlineCascadingModule.addAudience(rnclineKitOnlineCascadingModule);
            rnclineOnlineCascadingModule.addAudience(rnclineBatchOnlineCascadingModule);
            
            // Only the line, reference and tax modules are listed, so the header loads and clears
            // those directly.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{rnclineOnlineCascadingModule, rncrefOnlineCascadingModule, rnctaxOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {

                @Override
                public Object getFactualNewEntityInstance() {
                    return doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                @Override
                public void exitUI() {
                    // cleanUp runs before dispose so resources are released while the frame still
                    // exists.
                    RNCN.this.cleanUp();
                    RNCN.this.dispose();
                }

                @Override
                public Class getFactualDocumentLineItemEntityClass() {
                    return Rncline.class;
                }

                @Override
                public List getFactualDocumentLineItemEntityInstanceList() {
                    // Builds Rncline entities from the table's current rows, including unsaved
                    // edits, instead of reading from storage.
                    EpbTableModel epbTableModel = (EpbTableModel) rnclineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Rncline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                @Override
                public GeneralInputType getFactualGeneralInputType() {
                    return GeneralInputType.SALES;
                }

                @Override
                public boolean doGeneralInput() {
                    // The lines are refreshed only when the general input finished; the "G" and
                    // "C" arguments tell refreshLine which source it is.
                    boolean isFinish = super.doGeneralInput();
                    if (isFinish) {
                        System.out.println("do general input successful.");
                        refreshLine("G");
                    }
                    return isFinish;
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
                    // The base state change runs first; the adjustments below depend on the state
                    // it sets up.
                    super.rollStateMachine(state);
                                        
                    // The date is locked only for editing a document that already has a non-blank
                    // id, so a new document still allows the date to be chosen.
                    if (docdateSysSetting.equals("Y")) {
                        if (State.EDITING.equals(state)) {
                            String docId = docIdTextField.getText();
                            if (docId != null && docId.trim().length() > 0) {
                                docDateDatePicker.setEditable(false);
                            }
                        }
                    }

                    // A non-empty header location becomes the home location and retitles the
                    // frame; an empty or null one keeps the current home location.
                    if (RNCN.this.componentBindingSource.getLocId() != null && !"".equals(RNCN.this.componentBindingSource.getLocId())) {
                        RNCN.this.applicationHomeVariable.setHomeLocId(RNCN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(RNCN.this, RNCN.this.applicationHomeVariable);
                    }

                    try {

                        // Stops any earlier loader so that two threads do not fill the info table
                        // at once.
                        if (informationGetterThread != null) {
                            informationGetterThread.interrupt();
                        }

                        // The table is cleared before the new thread starts, so the old rows never
                        // mix with the new ones.
                        InfoTableModel infoTableModel = (InfoTableModel) stkInfoTable.getModel();
                        infoTableModel.cleanUp();
                        informationGetterThread = new InformationGetterThread();
                        informationGetterThread.start();

                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }

                @Override
                public boolean beforePrint() {
                    // Related information is brought up with "R" before printing; returning true
                    // always lets the print continue.
                    bringUpRelatedInformationForDocumentHead("R");
                    return true;
                }
            };
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule) {

                @Override
                public boolean beforePost() {
                    // Same as printing but with "P", and posting always continues.
                    bringUpRelatedInformationForDocumentHead("P");
                    return true;
                }
            };
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
            // Starts with an empty list and supplies the current line rows as targets each time
            // they are asked for.
            batchFunctionModule = new BatchFunctionModule(batchFunctionMenu, onlineDocumentHeaderModule, new ArrayList<>()) {

                @Override
                public List getFactualTargetEntityInstanceList() {
                    try {
                        EpbTableModel epbTableModel = (EpbTableModel) rnclineTable.getModel();
                        ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Rncline.class, metaData, dataVector);
                        return entityInstanceList;
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                    // Reached only after a failure, so callers receive null rather than an empty
                    // list.
                    return null;
                }
            };
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Binds the session values the table model's queries use; call this before the model queries
     * so the values are in place.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
}
