package com.solrolin.app.sinvn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Sinvline;
import com.bririren.pst.entity.Sinvmas;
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

public class SINVN extends JInternalFrame implements EpbApplication {
    // <editor-fold defaultstate="collapsed" desc=" policies ">

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * These are default values until customizeUI reads the settings. Each setting that comes back
     * as null is replaced by its own default there.
     */
    private String assortmentSetId = "Y";
    private String kititemSetId = "Y";
    private String plupriceSetId = "N";
    private String baselinedateSetting = "A";

    private String docdateSysSetting = "N";

    // </editor-fold>

    private OnlineCascadingModule sinvlineOnlineCascadingModule;

    private OnlineCascadingModule sinvlineKitOnlineCascadingModule;

    private OnlineCascadingModule sinvrefOnlineCascadingModule;

    private OnlineCascadingModule sinvtaxOnlineCascadingModule;

    private OnlineCascadingModule sinvclrOnlineCascadingModule;

    private OnlineCascadingModule sinvgrOnlineCascadingModule;

    private OnlineCascadingModule sinvotherOnlineCascadingModule;

    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;

    private FunctionModule functionModule;

    private GeneralFunctionModule generalFunctionModule;

    private BatchFunctionModule batchFunctionModule;

    // <editor-fold defaultstate="collapsed" desc=" components ">
    public JPanel assortmentPanel;
    public BatchFunctionMenu batchFunctionMenu;
    private Sinvmas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar sinvclrEpbTableToolBar;
    public JTable sinvclrTable;
    public EpbTableToolBar sinvgrEpbTableToolBar;
    public JTable sinvgrTable;
    public EpbTableToolBar sinvlineEpbTableToolBar;
    public EpbTableToolBar sinvlineKitEpbTableToolBar;
    public JPanel sinvlineKitPanel;
    public JTable sinvlineKitTable;
    public JTable sinvlineTable;
    public EpbTableToolBar sinvotherEpbTableToolBar;
    public JTable sinvotherTable;
    public EpbTableToolBar sinvrefEpbTableToolBar;
    public JTable sinvrefTable;
    public EpbTableToolBar sinvtaxEpbTableToolBar;
    public JTable sinvtaxTable;
    public JTextField suppIdTextField;
    public JTabbedPane tabbedPane;
    private BindingGroup bindingGroup;
    // </editor-fold>

    /**
     * Loads the document given by the REC_KEY parameter (or starts a new one)
     * and opens it for editing or viewing according to the EDITABLE parameter.
     */
    private void postSetParameters() {
        try {
            // A missing REC_KEY becomes null. Any other value must be a BigDecimal, otherwise the
            // cast throws and the catch below reports it.
            BigDecimal recKey = (parameterMap.get("REC_KEY") == null) ? null : (BigDecimal) parameterMap.get("REC_KEY");
            // A missing EDITABLE flag means the document opens read-only.
            boolean editable = (parameterMap.get("EDITABLE") == null) ? false : ((Boolean) parameterMap.get("EDITABLE"));

            // When no REC_KEY_LIST is passed, the list holds just the single REC_KEY, so the
            // navigation toolbar always has at least one entry. That entry is null when a new
            // document is started.
            List<BigDecimal> recKeyList = (parameterMap.get("REC_KEY_LIST") == null) ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }

            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);

            // A null REC_KEY means no existing document was asked for, so a blank new document is
            // opened instead of a synch.
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
            } else {
                boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());

                // If the synch fails, the screen shows the message and falls back to a new
                // document. The EDITABLE flag is ignored and afterHeaderInitFinish is not run on
                // this path.
                if (!synched) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SINVN.class.getSimpleName(), "MSG_ID_7", "Synch failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());

                    onlineDocumentHeaderModule.doNew();
                } else {
                    if (editable) {
                        onlineDocumentHeaderModule.doEdit();
                    } else {
                        onlineDocumentHeaderModule.doView();
                    }

                    // This runs only after a successful synch and the switch to edit or view mode,
                    // so it sees the loaded header.
                    afterHeaderInitFinish();
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            suppIdTextField.requestFocus();
            suppIdTextField.selectAll();
        }
    }

    /**
     * Shows the menu items and toolbar buttons used by this screen and loads
     * the policy-based settings.
     */
    private void customizeUI() {
        try {
            // <editor-fold defaultstate="collapsed" desc=" epb default UI definitions ">

            // <editor-fold defaultstate="collapsed" desc=" function menu ">
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            functionMenu.completeMenuItem.setVisible(true);
            functionMenu.undoCompleteMenuItem.setVisible(true);
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc=" header record navigation tool bar ">
            headerRecordNavigationToolBar.getGeneralInputButton().setVisible(true);
            headerRecordNavigationToolBar.getCartButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc=" general function menu ">
            generalFunctionMenu.gotoEnquiryMenuItem.setVisible(true);
            generalFunctionMenu.previewVouMenuItem.setVisible(true);
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc=" batch function menu ">
            batchFunctionMenu.batchChangeStoreIdsMenuItem.setVisible(true);
            batchFunctionMenu.batchUpdateMenuItem.setVisible(true);
            // </editor-fold>

            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc=" additional policy-based settings ">

            assortmentSetId = EpbCommonQueryUtility.getSetting("ASSORTMENT");
            assortmentSetId = (assortmentSetId == null) ? "N" : assortmentSetId;

            if ("N".equals(assortmentSetId)) {
                tabbedPane.remove(assortmentPanel);
            }

            // A missing KITITEM setting counts as "N" and removes the kit-line tab.
            kititemSetId = EpbCommonQueryUtility.getSetting("KITITEM");
            kititemSetId = (kititemSetId == null) ? "N" : kititemSetId;

            if ("N".equals(kititemSetId)) {
                tabbedPane.remove(sinvlineKitPanel);
            }

            // PLUPRICE is read as a STKMAS application setting. A copy of the home variables is
            // changed so that the screen's own app code stays unchanged.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");

            plupriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PLUPRICE");
            plupriceSetId = (plupriceSetId == null) ? "N" : plupriceSetId;

            // BASELINEDATE defaults to "A" and DOCDATE defaults to "N" when they are not set.
            baselinedateSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "BASELINEDATE");
            baselinedateSetting = (baselinedateSetting == null) ? "A" : baselinedateSetting;

            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            docdateSysSetting = (docdateSysSetting == null) ? "N" : docdateSysSetting;

            // </editor-fold>
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupModules() {
        try {
            // <editor-fold defaultstate="collapsed" desc=" setup modules ">

            // <editor-fold defaultstate="collapsed" desc=" sinvline module ">
            sinvlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) sinvlineTable.getModel(), sinvlineEpbTableToolBar, applicationHomeVariable, "SINVLINE") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SINVN.this.doFactualQueryForSinvline(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SINVN.this.doGetFactualNewColumnToValueMappingForSinvline(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SINVN.this.doGetFactualEditableColumnsForSinvline(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SINVN.this.doColumnUpdatedForSinvline(row, columnName, value, currentColumnToValueMapping);
                }

                @Override
                public void rowAdded() {
                    SINVN.this.calculateTotals(false);
                }

                @Override
                public void rowDeleted() {
                    SINVN.this.calculateTotals(false);
                }

                @Override
                public void rowsImported() {
                    SINVN.this.calculateTotals(false);
                }

                @Override
                public void editingStopped(ChangeEvent changeEvent) {
                    // The superclass must first commit the edited value, so the totals are
                    // computed from the new cell content.
                    super.editingStopped(changeEvent);
                    SINVN.this.calculateTotals(false);
                }
            };
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc=" sinvline kit module ">
            sinvlineKitOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) sinvlineKitTable.getModel(), sinvlineKitEpbTableToolBar, applicationHomeVariable, "SINVLINE") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SINVN.this.doFactualQueryForSinvlineKit(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SINVN.this.doGetFactualNewColumnToValueMappingForSinvlineKit(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SINVN.this.doGetFactualEditableColumnsForSinvlineKit(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SINVN.this.doColumnUpdatedForSinvlineKit(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc=" sinvref module ">
            sinvrefOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) sinvrefTable.getModel(), sinvrefEpbTableToolBar, applicationHomeVariable, "SINVREF") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SINVN.this.doFactualQueryForSinvref(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SINVN.this.doGetFactualNewColumnToValueMappingForSinvref(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SINVN.this.doGetFactualEditableColumnsForSinvref(referenceColumnToValueMapping);
                }
            };
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc=" sinvtax module ">
            sinvtaxOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) sinvtaxTable.getModel(), sinvtaxEpbTableToolBar, applicationHomeVariable, "SINVTAX") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SINVN.this.doFactualQueryForSinvtax(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SINVN.this.doGetFactualNewColumnToValueMappingForSinvtax(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SINVN.this.doGetFactualEditableColumnsForSinvtax(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SINVN.this.doColumnUpdatedForSinvtax(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc=" sinvclr module ">
            sinvclrOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) sinvclrTable.getModel(), sinvclrEpbTableToolBar, applicationHomeVariable, "SINVCLR") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SINVN.this.doFactualQueryForSinvclr(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SINVN.this.doGetFactualNewColumnToValueMappingForSinvclr(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SINVN.this.doGetFactualEditableColumnsForSinvclr(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SINVN.this.doColumnUpdatedForSinvclr(row, columnName, value, currentColumnToValueMapping);
                }
            };

            // Clearing rows can't be added by hand here, only changed or removed.
            sinvclrOnlineCascadingModule.getAddButton().setVisible(false);
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc=" sinvgr module ">
            sinvgrOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) sinvgrTable.getModel(), sinvgrEpbTableToolBar, applicationHomeVariable, "SINVGR") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SINVN.this.doFactualQueryForSinvgr(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SINVN.this.doGetFactualNewColumnToValueMappingForSinvgr(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SINVN.this.doGetFactualEditableColumnsForSinvgr(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SINVN.this.doColumnUpdatedForSinvgr(row, columnName, value, currentColumnToValueMapping);
                }
            };

            // Goods-receipt rows can't be added by hand here, only changed or removed.
            sinvgrOnlineCascadingModule.getAddButton().setVisible(false);
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc=" sinvother module ">
            sinvotherOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) sinvotherTable.getModel(), sinvotherEpbTableToolBar, applicationHomeVariable, "SINVOTHER") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    SINVN.this.doFactualQueryForSinvother(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return SINVN.this.doGetFactualNewColumnToValueMappingForSinvother(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return SINVN.this.doGetFactualEditableColumnsForSinvother(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    SINVN.this.doColumnUpdatedForSinvother(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc=" onlineDocumentHeaderModule ">
            sinvlineOnlineCascadingModule.addAudience(sinvlineKitOnlineCascadingModule);

            // Only these six modules are driven directly by the header. Their array order is the
            // order the header module receives them.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{sinvlineOnlineCascadingModule, sinvrefOnlineCascadingModule, sinvtaxOnlineCascadingModule, sinvclrOnlineCascadingModule, sinvgrOnlineCascadingModule, sinvotherOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {
                public Object getFactualNewEntityInstance() {
                    return SINVN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                // Resources are released before the frame is disposed.
                public void exitUI() {
                    SINVN.this.cleanUp();
                    SINVN.this.dispose();
                }

                public Class getFactualDocumentLineItemEntityClass() {
                    return Sinvline.class;
                }

                // Line entities are rebuilt from the current rows of the line table. Unsaved edits
                // in the table are therefore included.
                public List getFactualDocumentLineItemEntityInstanceList() {
                    EpbTableModel epbTableModel = (EpbTableModel) SINVN.this.sinvlineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();

                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Sinvline.class, metaData, dataVector);

                    return entityInstanceList;
                }

                @Override
                public GeneralInputType getFactualGeneralInputType() {
                    // General input on this screen uses the purchase input type.
                    return GeneralInputType.PURCHASE;
                }

                @Override
                public boolean doGeneralInput() {
                    // Lines are refreshed only when the general input finished. "G" tells
                    // refreshLine which source added them.
                    boolean isFinish = super.doGeneralInput();
                    if (isFinish) {
                        System.out.println("do general input successful.");

                        SINVN.this.refreshLine("G");

                    }
                    return isFinish;
                }

                @Override
                public boolean doCart() {
                    // Lines are refreshed with "C" only when the cart input finished.
                    boolean isFinish = super.doCart();
                    if (isFinish) {
                        System.out.println("do cart successful.");
                        SINVN.this.refreshLine("C");
                    }
                    return isFinish;
                }

                @Override
                public boolean doTransfer() {
                    // The transfer type is chosen in a modal dialog. Cancelling it ends the
                    // transfer with false and nothing is changed.
                    TransferOptionDialog transferOptionDialog = new TransferOptionDialog(SINVN.this.applicationHomeVariable);
                    transferOptionDialog.setLocationRelativeTo(null);
                    transferOptionDialog.setVisible(true);
                    if (transferOptionDialog.isCancelled()) {
                        return false;
                    }

                    String transferType = transferOptionDialog.getTransferType();

                    boolean isSuccess = false;
                    // "X" uses the standard header transfer, and only that path refreshes lines
                    // with "T" when it succeeds. "S" and "M" run their own transfers and return
                    // true whatever their result. Any other type returns false.
                    if (transferType.equals("X")) {
                        isSuccess = super.doTransfer();
                    } else if (transferType.equals("S")) {
                        isSuccess = SINVN.this.doTransferShippingCharge();
                        return true;
                    } else if (transferType.equals("M")) {
                        isSuccess = SINVN.this.doTransferMlsinv();
                        return true;
                    }

                    if (isSuccess) {
                        SINVN.this.refreshLine("T");
                    }

                    return isSuccess;
                }

                @Override
                public void rollStateMachine(State state) {
                    // The superclass changes the state first, so the adjustments below are applied
                    // on top of its default component settings.
                    super.rollStateMachine(state);
                    // With the DOCDATE setting at "Y", the document date is locked while editing
                    // once the document already has a non-blank number. A document without a
                    // number keeps its date editable.
                    if (SINVN.this.docdateSysSetting.equals("Y")) {
                        if (State.EDITING.equals(state)) {
                            String docId = SINVN.this.docIdTextField.getText();
                            if (docId != null && docId.trim().length() > 0) {
                                SINVN.this.docDateDatePicker.setEditable(false);
                            }

                        }
                    }
                    // When the header carries a location, it becomes the home location and the
                    // window title is updated to show it. An empty or null location leaves both
                    // unchanged.
                    if (SINVN.this.componentBindingSource.getLocId() != null && !"".equals(SINVN.this.componentBindingSource.getLocId())) {
                        SINVN.this.applicationHomeVariable.setHomeLocId(SINVN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(SINVN.this, SINVN.this.applicationHomeVariable);
                    }
                }

                // Related header information is brought up in mode "R" before printing. Printing
                // always goes ahead.
                public boolean beforePrint() {
                    SINVN.this.bringUpRelatedInformationForDocumentHead("R");

                    return true;
                }
            };

            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule) {
                // Related header information is brought up in mode "P" before posting. Posting
                // always goes ahead.
                public boolean beforePost() {
                    SINVN.this.bringUpRelatedInformationForDocumentHead("P");

                    return true;
                }
            };

            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
            batchFunctionModule = new BatchFunctionModule(batchFunctionMenu, onlineDocumentHeaderModule, new ArrayList<>()) {
                // Batch functions work on Sinvline entities built from the line table rows. If
                // building them fails, the error is shown and null is returned.
                public List getFactualTargetEntityInstanceList() {
                    try {
                        EpbTableModel epbTableModel = (EpbTableModel) SINVN.this.sinvlineTable.getModel();
                        ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();

                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Sinvline.class, metaData, dataVector);

                        return entityInstanceList;
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }

                    return null;
                }
            };
            // </editor-fold>

            // </editor-fold>
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
