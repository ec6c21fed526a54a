package com.solrolin.app.won.ui;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Womas;
import com.bririren.pst.entity.Womat;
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
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class WON extends JInternalFrame implements EpbApplication, ActionListener {

    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String docdateSysSetting = "N";
    private OnlineCascadingModule onlineWomatCascadingModule;
    private OnlineCascadingModule onlineWorefCascadingModule;
    private OnlineCascadingModule onlineWofgrCascadingModule;
    private OnlineCascadingModule onlineWooptCascadingModule;
    private OnlineCascadingModule onlineWofgAttrCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;
    private InformationGetterThread informationGetterThread = null;
    public BatchFunctionMenu batchFunctionMenu;
    private Womas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JButton pbGenerateButton;
    public JTextField stkIdTextField;
    public EpbTableToolBar wofgAttrEpbTableToolBar;
    public JTable wofgAttrTable;
    public EpbTableToolBar wofgrEpbTableToolBar;
    public JTable wofgrTable;
    public EpbTableToolBar womatEpbTableToolBar;
    public JTable womatInfoTable;
    public JTable womatTable;
    public EpbTableToolBar wooptEpbTableToolBar;
    public JTable wooptTable;
    public EpbTableToolBar worefEpbTableToolBar;
    public JTable worefTable;
    private BindingGroup bindingGroup;

    private void postSetParameters() {
        // A missing REC_KEY means no record was given, and the window opens a new document
        // instead.
        BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
        // A missing EDITABLE flag defaults to false, so an existing record opens read-only unless
        // edit is asked for.
        boolean editable = parameterMap.get("EDITABLE") == null ? false : (Boolean) parameterMap.get("EDITABLE");
        List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
        // With no list given, the navigation list holds just the single key; when that key is null
        // it is a one-element list containing null.
        if (recKeyList.isEmpty()) {
            recKeyList.add(recKey);
        }
        onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
        if (recKey == null) {
            onlineDocumentHeaderModule.doNew();
        } else {
            // The record is checked against the store before it is shown; if that fails, the user
            // gets the message and a new document instead of a possibly outdated one.
            boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            if (!synched) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), WON.class.getSimpleName(), "MSG_ID_11", "Synch failed", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                onlineDocumentHeaderModule.doNew();
            } else {
                // Only a successfully synched record can open for edit; a failed synch always
                // falls back to a new document.
                if (editable) {
                    onlineDocumentHeaderModule.doEdit();
                } else {
                    onlineDocumentHeaderModule.doView();
                }
            }
        }
    }

    /**
     * Shows the document life-cycle actions and record navigation and hides the cart and voucher
     * views; the date setting is read here because rollStateMachine depends on it.
     */
    private void customizeUI() {
        functionMenu.postMenuItem.setVisible(true);
        functionMenu.undoPostMenuItem.setVisible(true);
        functionMenu.cancelMenuItem.setVisible(true);
        functionMenu.undoCancelMenuItem.setVisible(true);
        functionMenu.purgeMenuItem.setVisible(true);
        functionMenu.resequenceMenuItem.setVisible(true);
        functionMenu.completeMenuItem.setVisible(true);
        functionMenu.undoCompleteMenuItem.setVisible(true);

        headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
        headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
        headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
        headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
        headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);

        headerRecordNavigationToolBar.getGeneralInputButton().setVisible(true);
        headerRecordNavigationToolBar.getCartButton().setVisible(false);

        generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
        generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
        generalFunctionMenu.viewWipMenuItem.setVisible(true);
        generalFunctionMenu.gotoEnquiryMenuItem.setVisible(true);

        batchFunctionMenu.batchChangeStoreIdsMenuItem.setVisible(true);
        // The value must be read before the first state change, because rollStateMachine compares
        // it with "Y".
        docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
        // A missing DOCDATE setting counts as "N", so the date lock in rollStateMachine stays off
        // unless the setting is exactly "Y".
        docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;
    }

    private void setupListeners() {
        try {
            // Both press and release are handled because the popup trigger fires on different
            // events depending on the platform; the popup check keeps a context-menu click from
            // opening the record.
            wooptTable.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    action(e);
                }

                @Override
                public void mouseReleased(MouseEvent e) {
                    action(e);
                }

                private void action(MouseEvent e) {
                    try {
                        if (!e.isPopupTrigger() && e.getClickCount() >= 2 && wooptTable.getSelectedRow() != -1) {
                            // The double click must land on the selected row, so a double click on
                            // empty space or another row while a row stays selected does nothing.
                            if (wooptTable.rowAtPoint(e.getPoint()) == wooptTable.getSelectedRow()) {
                                doViewWpo();
                            }
                        }
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });

            wofgrTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                @Override
                public void valueChanged(ListSelectionEvent e) {
                    // Events fired while the selection is still being dragged are skipped; only
                    // the final selection is acted on.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    // Only a single selected row drives the dependent parameters; no selection or
                    // a multi-row selection leaves them unchanged.
                    if (wofgrTable.getSelectedRows() == null || wofgrTable.getSelectedRows().length != 1) {
                        return;
                    }

                    EpbTableModel epbTableModel = (EpbTableModel) wofgrTable.getModel();
                    // The view row is converted to a model row, so sorting or filtering the table
                    // does not pick the wrong record; -1 means no usable row.
                    int modelIndex = getModelIndex(wofgrTable);
                    if (modelIndex == -1) {
                        return;
                    }
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);

                    // Finished-goods rows carry their stock id in STK_ID.
                    String stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
                    setPara(columnToValueMapping, stkId);
                }
            });

            womatTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                @Override
                public void valueChanged(ListSelectionEvent e) {
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    if (womatTable.getSelectedRows() == null || womatTable.getSelectedRows().length != 1) {
                        return;
                    }

                    EpbTableModel epbTableModel = (EpbTableModel) womatTable.getModel();
                    int modelIndex = getModelIndex(womatTable);
                    if (modelIndex == -1) {
                        return;
                    }
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);

                    // Material rows carry their stock id in STK_ID_MAT rather than STK_ID, and
                    // also refresh the second parameter set.
                    String stkId = columnToValueMapping.get("STK_ID_MAT") == null ? null : (String) columnToValueMapping.get("STK_ID_MAT");
                    setPara(columnToValueMapping, stkId);
                    setPara2();
                }
            });

            wofgAttrTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                @Override
                public void valueChanged(ListSelectionEvent e) {
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    if (wofgAttrTable.getSelectedRows() == null || wofgAttrTable.getSelectedRows().length != 1) {
                        return;
                    }

                    EpbTableModel epbTableModel = (EpbTableModel) wofgAttrTable.getModel();
                    int modelIndex = getModelIndex(wofgAttrTable);
                    if (modelIndex == -1) {
                        return;
                    }
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);

                    String stkId = stkIdTextField.getText() == null ? null : stkIdTextField.getText();
                    setPara2();
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Each line table gets its own cascading module whose hooks forward to the matching per-table
     * methods; the header module must be built after all five because it takes them as its
     * children.
     */
    private void setupModules() {
        try {
            // The name passed with each module identifies the table it serves; the four hooks
            // decide the query, the defaults for a new row, the editable columns and the reaction
            // to a cell change.
            onlineWomatCascadingModule = new OnlineCascadingModule((EpbTableModel) womatTable.getModel(), womatEpbTableToolBar, applicationHomeVariable, "WOMAT") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForWomat(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForWomat(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForWomat(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForWomat(row, columnName, value, currentColumnToValueMapping);
                }
            };
            onlineWooptCascadingModule = new OnlineCascadingModule((EpbTableModel) wooptTable.getModel(), wooptEpbTableToolBar, applicationHomeVariable, "WOOPT") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForWoopt(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForWoopt(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForWoopt(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForWoopt(row, columnName, value, currentColumnToValueMapping);
                }
            };
            onlineWofgrCascadingModule = new OnlineCascadingModule((EpbTableModel) wofgrTable.getModel(), wofgrEpbTableToolBar, applicationHomeVariable, "WOFGR") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForWofgr(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForWofgr(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForWofgr(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForWofgr(row, columnName, value, currentColumnToValueMapping);
                }
            };
            onlineWorefCascadingModule = new OnlineCascadingModule((EpbTableModel) worefTable.getModel(), worefEpbTableToolBar, applicationHomeVariable, "WOREF") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForWoref(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForWoref(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForWoref(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForWoref(row, columnName, value, currentColumnToValueMapping);
                }
            };
            onlineWofgAttrCascadingModule = new OnlineCascadingModule((EpbTableModel) wofgAttrTable.getModel(), wofgAttrEpbTableToolBar, applicationHomeVariable, "WOFG_ATTR") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForWofgAttr(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForWofgAttr(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForWofgAttr(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForWofgAttr(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // The order of this array is the order in which the header module is handed its line
            // modules.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{
                        onlineWomatCascadingModule, onlineWooptCascadingModule, onlineWofgrCascadingModule, onlineWorefCascadingModule, onlineWofgAttrCascadingModule
                    }, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {
                @Override
                public Object getFactualNewEntityInstance() {
                    return WON.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                @Override
                public void exitUI() {
                    WON.this.cleanUp();
                    WON.this.dispose();
                }

                @Override
                public Class getFactualDocumentLineItemEntityClass() {
                    return Womat.class;
                }

                @Override
                public List getFactualDocumentLineItemEntityInstanceList() {
                    // Line items are rebuilt as Womat entities from the table's current metadata
                    // and rows, so unsaved edits in the grid are included.
                    EpbTableModel epbTableModel = (EpbTableModel) WON.this.womatTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Womat.class, metaData, dataVector);
                    return entityInstanceList;
                }

                @Override
                public GeneralInputType getFactualGeneralInputType() {
                    return GeneralInputType.INVENTORY;
                }

                @Override
                public TransferType getFactualTransferType() {
                    return TransferType.WO;
                }

                // Transfer uses the base behaviour unchanged; the type it works with comes from
                // getFactualTransferType.
                @Override
                public boolean doTransfer() {
                    return super.doTransfer();
                }

                @Override
                public boolean doGeneralInput() {
                    return WON.this.doGeneralInput();
                }

                @Override
                public void rollStateMachine(State state) {
                    // The base transition runs first, so every check below reads the state and
                    // widgets as the header module has just left them.
                    super.rollStateMachine(state);
                    // lock the document date once the document has an id
                    if (WON.this.docdateSysSetting.equals("Y")) {
                        if (State.EDITING.equals(state)) {
                            String docId = WON.this.docIdTextField.getText();
                            if (docId != null && docId.trim().length() > 0) {
                                WON.this.docDateDatePicker.setEditable(false);
                            }
                        }
                    }
                    // A non-empty location on the bound header becomes the home location, and the
                    // window title is rebuilt from it, so the title follows the record being
                    // shown.
                    if ((WON.this.componentBindingSource.getLocId() != null) && !"".equals(WON.this.componentBindingSource.getLocId())) {
                        WON.this.applicationHomeVariable.setHomeLocId(WON.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(WON.this, WON.this.applicationHomeVariable);
                    }
                    if (WON.this.onlineDocumentHeaderModule != null && State.EDITING != null) {
                        // The generate button is enabled only while viewing; in every other state,
                        // including new and edit, it is disabled so generation cannot run on
                        // unsaved data.
                        if (WON.this.onlineDocumentHeaderModule.getCurrentState().equals(State.VIEWING)) {
                            WON.this.pbGenerateButton.setEnabled(true);
                        } else {
                            WON.this.pbGenerateButton.setEnabled(false);
                        }
                    }

                    try {
                        // Any earlier info fetch is interrupted before a new one starts, so a slow
                        // lookup for the previous record cannot fill the info table after
                        // navigation.
                        if (WON.this.informationGetterThread != null) {
                            WON.this.informationGetterThread.interrupt();
                        }
                        InfoTableModel infoTableModel = (InfoTableModel) WON.this.womatInfoTable.getModel();
                        // The info table is cleared before the new fetch starts, so stale rows
                        // from the previous record never show while the new data loads.
                        infoTableModel.cleanUp();
                        WON.this.informationGetterThread = new InformationGetterThread();
                        WON.this.informationGetterThread.start();
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            };
            // The function, general and batch modules all work through the header module, so it
            // must exist before them.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
            // The batch target list is built from the material rows at the moment it is asked for,
            // not from the empty list passed here.
            batchFunctionModule = new BatchFunctionModule(batchFunctionMenu, onlineDocumentHeaderModule, new ArrayList()) {
                @Override
                public List getFactualTargetEntityInstanceList() {
                    try {
                        EpbTableModel epbTableModel = (EpbTableModel) womatTable.getModel();
                        ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Womat.class, metaData, dataVector);
                        return entityInstanceList;
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        return null;
                    }
                }
            };

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
