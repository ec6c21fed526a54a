package com.solrolin.app.voun.ui;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Voumas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;
import org.jdesktop.swingx.JXDatePicker;

public class VOUN extends JInternalFrame implements EpbApplication {

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * "N" until customizeUI reads the DOCDATE setting. It is never null afterwards.
     */
    private String docdateSysSetting = "N";
    private OnlineCascadingModule voulineOnlineCascadingModule;
    private OnlineCascadingModule voulineanaOnlineCascadingModule;
    private OnlineCascadingModule voutaxOnlineCascadingModule;
    private OnlineCascadingModule vouclrOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    /**
     * Shown on right-click over the voucher lines, only in editing mode.
     */
    private JPopupMenu rightClickMenu = new JPopupMenu("Operations");
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    public AnalysisLovButton anaId10LovButton;
    public JTextField anaId10TextField;
    public AnalysisLovButton anaId1LovButton;
    public JTextField anaId1TextField;
    public AnalysisLovButton anaId2LovButton;
    public JTextField anaId2TextField;
    public AnalysisLovButton anaId3LovButton;
    public JTextField anaId3TextField;
    public AnalysisLovButton anaId4LovButton;
    public JTextField anaId4TextField;
    public AnalysisLovButton anaId5LovButton;
    public JTextField anaId5TextField;
    public AnalysisLovButton anaId6LovButton;
    public JTextField anaId6TextField;
    public AnalysisLovButton anaId7LovButton;
    public JTextField anaId7TextField;
    public AnalysisLovButton anaId8LovButton;
    public JTextField anaId8TextField;
    public AnalysisLovButton anaId9LovButton;
    public JTextField anaId9TextField;
    private Voumas componentBindingSource;
    public BooleanBean componentEditable;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JButton pbReverseButton;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public GeneralLovButton vouTypeLovButton;
    public JTextField vouTypeTextField;
    public EpbTableToolBar vouclrEpbTableToolBar;
    public JTable vouclrTable;
    public EpbTableToolBar voulineEpbTableToolBar;
    public JTable voulineTable;
    public EpbTableToolBar voulineanaEpbTableToolBar;
    public JTable voulineanaTable;
    public EpbTableToolBar voutaxEpbTableToolBar;
    public JTable voutaxTable;
    private BindingGroup bindingGroup;

    /** Opens the record given in the parameters, or a new one,
     *  in view or edit mode.
     */
    private void postSetParameters() {
        try {
            // A REC_KEY that is not a BigDecimal, or an EDITABLE that is not a Boolean, throws
            // here. The outer catch reports it and the screen is left unopened.
            BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            // A missing EDITABLE means view mode.
            boolean editable = parameterMap.get("EDITABLE") == null ? false : (Boolean) parameterMap.get("EDITABLE");
            List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");

            // With no REC_KEY_LIST, the navigation list holds just REC_KEY, which may be null when
            // a new document is opened.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }

            // The navigation list has to be filled before the record is opened so that the
            // toolbar's position and next/previous buttons cover every key.
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);

            // A null REC_KEY opens a blank new document and skips the synch and the edit checks.
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
            } else {
                // The passed key is reloaded through the header module. When that fails the user
                // is told, and the screen falls back to a new document instead of showing stale
                // data.
                boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());

                if (!synched) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    onlineDocumentHeaderModule.doNew();
                } else {
                    if (editable) {
                        // A document with SRC_FLG 'Y' is referenced by another source document, so
                        // an edit request is turned into view mode with a message.
                        Character srcFlg = componentBindingSource.getSrcFlg();

                        if (srcFlg != null && srcFlg.equals('Y')) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_2", "You can not edit this document because it is referenced by another source document", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            onlineDocumentHeaderModule.doView();
                        } else {
                            onlineDocumentHeaderModule.doEdit();
                        }
                    } else {
                        onlineDocumentHeaderModule.doView();
                    }

                    // This runs after doEdit or doView and overrides whatever the doEdit override
                    // set. The reverse button ends up enabled only for status 'A' while editing,
                    // and disabled in every other case, including view mode.
                    if (new Character('A').equals(componentBindingSource.getStatusFlg()) && onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                        pbReverseButton.setEnabled(true);
                    } else {
                        pbReverseButton.setEnabled(false);
                    }
                }
            }


        } catch (Throwable throwable) {
            // Every setup step logs and shows its own failure instead of propagating it, so a
            // failed step leaves the frame open in a partly set-up state.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /** Sets the visibility of menu items and navigation buttons
     *  and reads the DOCDATE setting.
     */
    private void customizeUI() {
        try {
            // All document action menu items and all navigation controls are shown for this
            // screen.
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            functionMenu.checkMenuItem.setVisible(true);
            functionMenu.undoCheckMenuItem.setVisible(true);
            functionMenu.completeMenuItem.setVisible(true);
            functionMenu.undoCompleteMenuItem.setVisible(true);
            
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);

            // The voucher view, trace items and their separator are hidden, and recurring is
            // offered.
            generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
            generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            generalFunctionMenu.traceMenuItem.setVisible(false);
            generalFunctionMenu.separator2.setVisible(false);
            generalFunctionMenu.recurringMenuItem.setVisible(true);
            // The DOCDATE setting is read once here and used by rollStateMachine, so this must run
            // before the first state change.
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            // The null setting becomes "N", so the equals check in rollStateMachine never runs on
            // null and date locking stays off by default.
            docdateSysSetting = (docdateSysSetting == null) ? "N" : docdateSysSetting;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        
    }

    /** Sets up the triggers on the header fields and the line totals.
     */
    private void setupTriggers() {
        try {
            // A changed document date refreshes the information that depends on the date.
            EpbApplicationUtility.findBinding(docDateDatePicker, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    bringUpDocDateInformation();
                }
            });

            // A typed employee id is checked against the LOV's result list when the binding target
            // changes.
            EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                    }
                }
            });

            // Totals are recalculated whenever the line data model finishes work, for example
            // after a query, so the header totals match the loaded lines.
            EpbTableModel epbTableModel = (EpbTableModel) voulineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();

            dataModel.addDataModelListener(new DataModelAdapter() {

                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotals();
                }
                });
            
            // The clearing lines keep their own totals, recalculated the same way.
            EpbTableModel vouclrEpbTableModel = (EpbTableModel) vouclrTable.getModel();
            DataModel vouclrDataModel = vouclrEpbTableModel.getDataModel();
            
            vouclrDataModel.addDataModelListener(new DataModelAdapter(){
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateVouclrTotals();
                }
            
            });
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /** Shows the right-click menu on the voucher lines while editing.
     */
    private void setupListeners() {
        try {
            voulineTable.addMouseListener(new MouseAdapter() {

                @Override
                public void mouseClicked(MouseEvent e) {
                    // The menu opens only for exactly one selected row. Clicks with no selection
                    // or a multiple selection do nothing.
                    if (voulineTable.getSelectedRowCount() != 1) {
                        return;
                    }

                    int rowIndex = voulineTable.getSelectedRow();
                    int modelIndex = voulineTable.convertRowIndexToModel(rowIndex);

                    // A view row that has no model row, index -1, is ignored.
                    if (modelIndex != -1) {
                        // Line operations are offered only while the document is being edited.
                        if (onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                            action(e);
                        }
                    }
                }

                private void action(MouseEvent e) {
                    try {
                        int mods = e.getModifiers();

                        // Only the secondary (right) mouse button opens the menu. The menu is
                        // placed at the click point within the table.
                        if ((mods & InputEvent.BUTTON3_MASK) != 0) {
                            rightClickMenu.show(voulineTable, e.getX(), e.getY());
                        }
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /** Validates typed values against the lists of the LOV buttons.
     */
    private void setupInputVerifiers() {
        try {
            // Each text field is validated against the list of the LOV button it is paired with
            // here. Typed values outside that list are handled by the provider.
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId1TextField, anaId1LovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId2TextField, anaId3LovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId3TextField, anaId5LovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId4TextField, anaId7LovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId5TextField, anaId9LovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId6TextField, anaId2LovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId7TextField, anaId4LovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId8TextField, anaId6LovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId9TextField, anaId8LovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(anaId10TextField, anaId10LovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
            EpbFunctionProvider.provideValidateFromListFunctionFor(vouTypeTextField, vouTypeLovButton);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /** Creates the cascading line modules, the document header module
     *  and the function modules.
     */
    private void setupModules() {
        try {
            // Each cascading module forwards its query, defaults, editable columns and column
            // updates to the matching methods of this frame, keyed by the table name given here.
            voulineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) voulineTable.getModel(), voulineEpbTableToolBar, applicationHomeVariable, "VOULINE") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    VOUN.this.doFactualQueryForVoulineOnlineCascadingModule(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return VOUN.this.doGetFactualNewColumnToValueMappingForVoulineOnlineCascadingModule(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return VOUN.this.doGetFactualEditableColumnsForVoulineOnlineCascadingModule(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    VOUN.this.doColumnUpdatedForVoulineOnlineCascadingModule(row, columnName, value, currentColumnToValueMapping);
                }

                // Adding, deleting or importing voucher lines recalculates the totals, in addition
                // to the data model listener in setupTriggers.
                public void rowAdded() {
                    VOUN.this.calculateTotals();
                }
                
                public void rowDeleted() {
                    VOUN.this.calculateTotals();
                }
                
                public void rowsImported(){
                    VOUN.this.calculateTotals();
                }
            };
            voulineanaOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) voulineanaTable.getModel(), voulineanaEpbTableToolBar, applicationHomeVariable, "VOULINEANA") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    VOUN.this.doFactualQueryForVoulineanaOnlineCascadingModule(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return VOUN.this.doGetFactualNewColumnToValueMappingForVoulineanaOnlineCascadingModule(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return VOUN.this.doGetFactualEditableColumnsForVoulineanaOnlineCascadingModule(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    VOUN.this.doColumnUpdatedForVoulineanaOnlineCascadingModule(row, columnName, value, currentColumnToValueMapping);
                }
            };
            voutaxOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) voutaxTable.getModel(), voutaxEpbTableToolBar, applicationHomeVariable, "VOUTAX") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    VOUN.this.doFactualQueryForVoutaxOnlineCascadingModule(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return VOUN.this.doGetFactualNewColumnToValueMappingForVoutaxOnlineCascadingModule(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return VOUN.this.doGetFactualEditableColumnsForVoutaxOnlineCascadingModule(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    VOUN.this.doColumnUpdatedForVoutaxOnlineCascadingModule(row, columnName, value, currentColumnToValueMapping);
                }
            };
            vouclrOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) vouclrTable.getModel(), vouclrEpbTableToolBar, applicationHomeVariable, "VOUCLR") {

                public void doFactualQuery(Map<String,Object> referenceColumnToValueMapping) {
                    VOUN.this.doFactualQueryForVouclr(referenceColumnToValueMapping);
                }

                public Map<String,Object> getFactualNewColumnToValueMapping(Map<String,Object> referenceColumnToValueMapping) {
                    return VOUN.this.doGetFactualNewColumnToValueMappingForVouclr(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String,Object> referenceColumnToValueMapping) {
                    return VOUN.this.doGetFactualEditableColumnsForVouclr(referenceColumnToValueMapping);
                } 

                public void columnUpdated(int row,String columnName,Object value,Map<String,Object> currentColumnToValueMapping) {
                    VOUN.this.doColumnUpdatedForVouclr(row,columnName,value,currentColumnToValueMapping);
                }
            };
            // Clearing lines cannot be added by hand from the toolbar. Only the Add button is
            // hidden, so other toolbar actions stay available.
            vouclrOnlineCascadingModule.getAddButton().setVisible(false);
            // VOULINEANA is not passed to the header module. It follows the selected VOULINE row
            // as an audience of that module, so it must be created before this call.
            voulineOnlineCascadingModule.addAudience(voulineanaOnlineCascadingModule);
            // Only these three line modules are driven directly by the header for query, new and
            // save. The binding source and the editable bean are shared with the header fields.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{voulineOnlineCascadingModule, voutaxOnlineCascadingModule, vouclrOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {

                public Object getFactualNewEntityInstance() {
                    return VOUN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                public void exitUI() {
                    // Resources are released before the frame is disposed, so that exiting through
                    // the header module leaves nothing registered.
                    VOUN.this.cleanUp();
                    VOUN.this.dispose();
                }

                public String getDocType() {
                    // The document type passed to the framework for this screen is fixed as "1".
                    return "1";
                }

                @Override
                public boolean doEdit() {
                    boolean canEdit = super.doEdit();

                    if (canEdit) {
                        VOUN.this.pbReverseButton.setEnabled(true);
                    }

                    return canEdit;
                }

                @Override
                public boolean doNew() {
                    boolean canNew = super.doNew();

                    if (canNew) {
                        VOUN.this.pbReverseButton.setEnabled(true);
                    }

                    return canNew;
                }

                @Override
                public void rollStateMachine(OnlineDocumentHeaderModule.State state) {
                    // The base state change must run first so that the fields and flags checked
                    // below reflect the new state.
                    super.rollStateMachine(state);

                    // With DOCDATE set to "Y", the document date becomes read-only in editing once
                    // the document has a non-blank id. New documents with an empty id keep it
                    // editable.
                    if (VOUN.this.docdateSysSetting.equals("Y") && OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                        String docId = VOUN.this.docIdTextField.getText();

                        if (docId != null && docId.trim().length() > 0) {
                            VOUN.this.docDateDatePicker.setEditable(false);
                        }
                    }

                    // A record with a non-empty location id becomes the home location, and the
                    // frame title is refreshed to show it. Records without one keep the previous
                    // home location.
                    if (VOUN.this.componentBindingSource.getLocId()!=null&&!"".equals(VOUN.this.componentBindingSource.getLocId())) {
                        VOUN.this.applicationHomeVariable.setHomeLocId(VOUN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(VOUN.this, VOUN.this.applicationHomeVariable);
                    }
                }

                // Transfer is always reported as successful to the header module, whatever the
                // prepayment transfer does.
                public boolean doTransfer() {
                    VOUN.this.doTransferPrePayment();
                    return true;
                }
            };
            // The function modules take the header module, so they must be built after it. If the
            // header module creation throws, they stay null.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
