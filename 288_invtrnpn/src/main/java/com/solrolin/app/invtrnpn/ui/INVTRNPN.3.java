package com.solrolin.app.invtrnpn.ui;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Invtrnpline;
import com.bririren.pst.entity.Invtrnpmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.BatchFunctionMenu;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.module.BatchFunctionModule;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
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
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;
import org.jdesktop.swingx.JXDatePicker;

public class INVTRNPN extends JInternalFrame implements EpbApplication {

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private InformationGetterThread informationGetterThread = null;
    private String assortmentSetId = "Y";
    private String plupriceSetId = "N";
    private String docdateSysSetting = "N";

    private OnlineCascadingModule onlineInvtrnplineCascadingModule;

    private OnlineCascadingModule onlineInvtrnprefCascadingModule;

    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;

    private FunctionModule functionModule;

    private GeneralFunctionModule generalFunctionModule;

    private BatchFunctionModule batchFunctionModule;

    public JPanel assortmentPanel;

    public BatchFunctionMenu batchFunctionMenu;

    private Invtrnpmas componentBindingSource;

    private BooleanBean componentEditable;

    public JTextField deptIdTextField;

    public JXDatePicker docDateDatePicker;

    public JTextField docIdTextField;

    public GeneralLovButton empIdLovButton;

    public JTextField empIdTextField;

    public FunctionMenu functionMenu;

    public GeneralFunctionMenu generalFunctionMenu;

    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;

    public EpbTableToolBar invtrnplineEpbTableToolBar;

    public JTable invtrnplineInfoTable;

    public JTable invtrnplineTable;

    public EpbTableToolBar invtrnprefEpbTableToolBar;

    public JTable invtrnprefTable;

    public JTextField invtrntypeIdTextField;

    public JTextField refLocIdTextField;

    public GeneralLovButton storeId2LovButton;

    public JTextField storeId2TextField;

    public JTabbedPane tabbedPane;

    private BindingGroup bindingGroup;

    /**
     * Applies the parameters set on this frame.
     */
    @SuppressWarnings("unchecked")
    private void postSetParameters() {
        try {
            //
            // PARAMETERS:
            //
            // REC_KEY : java.math.BigDecimal : OPTIONAL
            // EDITABLE : java.lang.Boolean : OPTIONAL
            // REC_KEY_LIST : java.util.List : OPTIONAL
            //
            BigDecimal recKey = this.parameterMap.get("REC_KEY") == null ? null : (BigDecimal) this.parameterMap.get("REC_KEY");
            boolean editable = this.parameterMap.get("EDITABLE") == null ? false : ((Boolean) this.parameterMap.get("EDITABLE")).booleanValue();

            List<BigDecimal> recKeyList = this.parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) this.parameterMap.get("REC_KEY_LIST");

            if (recKeyList.isEmpty()) {
                // With no REC_KEY_LIST given, the list holds just the single REC_KEY, which may be
                // null, so the header module always receives a list of at least one entry before
                // any new or view step runs.
                recKeyList.add(recKey);
            }
            this.onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            // A null REC_KEY means no document was asked for, so the frame opens a blank new
            // document and skips the synch and the edit or view choice.
            if (recKey == null) {
                this.onlineDocumentHeaderModule.doNew();
                return;
            }

            // The record is synched by its key text before it is shown. If the synch fails, the
            // user sees message MSG_ID_6 and the frame falls back to a new document rather than
            // showing the record.
            boolean synched = this.onlineDocumentHeaderModule.checkAndSynch(recKey.toString());


            if (!synched) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), INVTRNPN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                this.onlineDocumentHeaderModule.doNew();
                return;
            }

            // EDITABLE defaults to false when absent, so a caller must pass Boolean.TRUE to open
            // the record straight into editing.
            if (editable) {
                this.onlineDocumentHeaderModule.doEdit();
            } else {
                this.onlineDocumentHeaderModule.doView();
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } finally {
            // Runs on every path, including the early returns and a caught failure, so the type
            // field always ends up focused with its text selected.
            this.invtrntypeIdTextField.requestFocus();
            this.invtrntypeIdTextField.selectAll();
        }
    }

    /**
     * Chooses which menu items and toolbar buttons are shown, then reads the assortment, PLU price
     * and document date settings used later by the frame.
     */
    private void customizeUI() {

        this.functionMenu.postMenuItem.setVisible(true);
        this.functionMenu.undoPostMenuItem.setVisible(true);
        this.functionMenu.cancelMenuItem.setVisible(true);
        this.functionMenu.undoCancelMenuItem.setVisible(true);
        this.functionMenu.purgeMenuItem.setVisible(true);
        this.functionMenu.resequenceMenuItem.setVisible(true);
        this.functionMenu.completeMenuItem.setVisible(true);
        this.functionMenu.undoCompleteMenuItem.setVisible(true);

        this.headerRecordNavigationToolBar.getGeneralInputButton().setVisible(true);
        this.headerRecordNavigationToolBar.getCartButton().setVisible(true);
        this.headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
        this.headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
        this.headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
        this.headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
        this.headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);

        this.generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
        this.generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
        this.generalFunctionMenu.separator2.setVisible(false);
        this.generalFunctionMenu.gotoEnquiryMenuItem.setVisible(true);

        this.batchFunctionMenu.batchApplyPriceBookMenuItem.setVisible(true);

        this.assortmentSetId = EpbCommonQueryUtility.getSetting("ASSORTMENT");
        // A missing ASSORTMENT setting counts as "N", and then the assortment tab is removed from
        // the tabbed pane.
        this.assortmentSetId = (assortmentSetId == null ? "N" : assortmentSetId);
        if ("N".equals(assortmentSetId)) {
            this.tabbedPane.remove(assortmentPanel);
        }

        // PLUPRICE is read as an application setting of STKMAS rather than of this frame. A copy
        // of the home variable is used, so this frame's own application code stays unchanged. A
        // missing value counts as "N".
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        this.plupriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PLUPRICE");
        this.plupriceSetId = (plupriceSetId == null ? "N" : plupriceSetId);

        // A missing DOCDATE setting counts as "N", which keeps the document date editable while
        // editing.
        this.docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
        this.docdateSysSetting = (this.docdateSysSetting == null ? "N" : this.docdateSysSetting);

    }

    /**
     * Builds the two line modules before the header module, because the header module takes them
     * as the cascading modules it drives. The function modules are built last, since they all wrap
     * the header module.
     */
    private void setupModules() {
        try {
            this.onlineInvtrnplineCascadingModule = new OnlineCascadingModule((EpbTableModel) this.invtrnplineTable.getModel(), this.invtrnplineEpbTableToolBar, this.applicationHomeVariable, "INVTRNPLINE") {

                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    INVTRNPN.this.doFactualQueryForInvtrnpline(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return INVTRNPN.this.doGetFactualNewColumnToValueMappingForInvtrnpline(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return INVTRNPN.this.doGetFactualEditableColumnsForInvtrnpline(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    INVTRNPN.this.doColumnUpdatedForInvtrnpline(row, columnName, value, currentColumnToValueMapping);
                }

                // Adding, deleting or importing a line changes the totals, so each of these
                // recalculates them.
                @Override
                public void rowAdded() {
                    INVTRNPN.this.calculateTotals(false);
                }

                @Override
                public void rowDeleted() {
                    INVTRNPN.this.calculateTotals(false);
                }

                @Override
                public void rowsImported() {
                    INVTRNPN.this.calculateTotals(false);
                }
            };

            this.onlineInvtrnprefCascadingModule = new OnlineCascadingModule((EpbTableModel) this.invtrnprefTable.getModel(), this.invtrnprefEpbTableToolBar, this.applicationHomeVariable, "INVTRNPREF") {

                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    INVTRNPN.this.doFactualQueryForInvtrnpref(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return INVTRNPN.this.doGetFactualNewColumnToValueMappingForInvtrnpref(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return INVTRNPN.this.doGetFactualEditableColumnsForInvtrnpref(referenceColumnToValueMapping);
                }
            };

            // The header module cascades to the line table and the reference table in the order
            // given here.
            this.onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(this.headerRecordNavigationToolBar, new OnlineCascadingModule[]{this.onlineInvtrnplineCascadingModule,
                        this.onlineInvtrnprefCascadingModule}, this.componentBindingSource, this.componentEditable, this.bindingGroup, this.applicationHomeVariable) {

                @Override
                public Object getFactualNewEntityInstance() {
                    return INVTRNPN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                @Override
                public void exitUI() {
                    // Cleans up before the frame is disposed when the user leaves the UI.
                    INVTRNPN.this.cleanUp();
                    INVTRNPN.this.dispose();
                }

                @Override
                public Class getFactualDocumentLineItemEntityClass() {
                    return Invtrnpline.class;
                }

                @Override
                public List getFactualDocumentLineItemEntityInstanceList() {
                    EpbTableModel epbTableModel = (EpbTableModel) INVTRNPN.this.invtrnplineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Invtrnpline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                @Override
                public GeneralInputType getFactualGeneralInputType() {
                    return GeneralInputType.INVENTORY;
                }

                @Override
                public void rollStateMachine(State state) {
                    super.rollStateMachine(state);
                    // With the DOCDATE setting on, the date picker is locked once editing starts
                    // on a document that already has a document ID. A new document with a blank ID
                    // keeps the date editable. The state machine of the superclass runs first, so
                    // this lock is applied on top of whatever it sets.
                    if (INVTRNPN.this.docdateSysSetting.equals("Y") && OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                        String docId = INVTRNPN.this.docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            INVTRNPN.this.docDateDatePicker.setEditable(false);
                        }
                    }

                    // use the document's location as home location and refresh the title
                    if ((INVTRNPN.this.componentBindingSource.getLocId() != null) && (!"".equals(INVTRNPN.this.componentBindingSource.getLocId()))) {
                        INVTRNPN.this.applicationHomeVariable.setHomeLocId(INVTRNPN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(INVTRNPN.this, INVTRNPN.this.applicationHomeVariable);
                    }
                    try {
                        // Any running information thread is interrupted and the info table is
                        // cleared before a new thread starts, so rows loaded for a previous state
                        // do not mix with the new ones. Each state change starts a fresh thread.
                        if (INVTRNPN.this.informationGetterThread != null) {
                            INVTRNPN.this.informationGetterThread.interrupt();
                        }
                        InfoTableModel infoTableModel = (InfoTableModel) INVTRNPN.this.invtrnplineInfoTable.getModel();
                        infoTableModel.cleanUp();
                        INVTRNPN.this.informationGetterThread = new InformationGetterThread();
                        INVTRNPN.this.informationGetterThread.start();
                    } catch (Throwable ex) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                        EpbExceptionMessenger.showExceptionMessage(ex);
                    }
                }
            };

            this.functionModule = new FunctionModule(this.functionMenu, this.onlineDocumentHeaderModule);
            this.generalFunctionModule = new GeneralFunctionModule(this.generalFunctionMenu, this.onlineDocumentHeaderModule);
            this.batchFunctionModule = new BatchFunctionModule(this.batchFunctionMenu, this.onlineDocumentHeaderModule, new ArrayList<>()) {

                @Override
                public List getFactualTargetEntityInstanceList() {
                    try {
                        EpbTableModel epbTableModel = (EpbTableModel) INVTRNPN.this.invtrnplineTable.getModel();
                        ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Invtrnpline.class, metaData, dataVector);
                        return entityInstanceList;
                    } catch (Throwable ex) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                        EpbExceptionMessenger.showExceptionMessage(ex);
                        return null;
                    }
                }
            };

        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Wires up the line selection, the store and employee field changes, and the totals
     * recalculation.
     */
    private void setupTriggers() {
        try {
            // listens to invtrnplineTable's selection changes
            this.invtrnplineTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                @Override
                public void valueChanged(ListSelectionEvent e) {
                    // Selection events fired while the selection is still adjusting are ignored,
                    // so the work runs once per finished change.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    // Only a single selected row is handled. No selection and multiple selection
                    // are both ignored.
                    if (INVTRNPN.this.invtrnplineTable.getSelectedRows() == null || INVTRNPN.this.invtrnplineTable.getSelectedRows().length != 1) {
                        return;
                    }
                    EpbTableModel epbTableModel = (EpbTableModel) INVTRNPN.this.invtrnplineTable.getModel();
                    int viewIndex = INVTRNPN.this.invtrnplineTable.getSelectedRows()[0];
                    // The view index is converted to the model index, so the right line is read
                    // when the table is sorted or filtered.
                    int modelIndex = INVTRNPN.this.invtrnplineTable.convertRowIndexToModel(viewIndex);
                    epbTableModel.getColumnToValueMapping(modelIndex);
                }
            });

            // listens to storeId2TextField's changes
            EpbApplicationUtility.findBinding(this.storeId2TextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // The location lookup runs only when the typed store ID is one of the LOV's
                    // results, so free text that matches no store does not clear or fill the
                    // reference location.
                    if (INVTRNPN.this.storeId2LovButton.getLov().validateFromResultList(INVTRNPN.this.storeId2TextField.getText())) {
                        INVTRNPN.this.bringUpLocIdInformation();
                    }
                }
            });

            // listens to empIdTextField's changes
            EpbApplicationUtility.findBinding(this.empIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // The employee lookup runs only when the typed ID is one of the LOV's results.
                    if (INVTRNPN.this.empIdLovButton.getLov().validateFromResultList(INVTRNPN.this.empIdTextField.getText())) {
                        INVTRNPN.this.bringUpEmpInformation();
                    }
                }
            });

            EpbTableModel epbTableModel = (EpbTableModel) this.invtrnplineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            // Totals are recalculated after every data model operation, in addition to the row
            // added, deleted and imported hooks of the line module.
            dataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    INVTRNPN.this.calculateTotals(false);
                }
            });
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Fills the department from the employee entered. An empty ID or an unknown employee leaves
     * the department as it was.
     */
    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers on the employee field are switched off while the department is filled, so a
            // change made here does not fire this listener again. The finally block switches them
            // back on on every path, including the early returns.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(this.bindingGroup, this.empIdTextField);

            String empId = this.empIdTextField.getText();
            String orgId = this.applicationHomeVariable.getHomeOrgId();

            if (empId == null || empId.length() == 0) {
                return;
            }

            // The employee is looked up by ID within the home organisation, so the same ID in
            // another organisation is not matched.
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{empId, orgId}));

            if (epEmp == null) {
                return;
            }

            // A null or empty department on the employee leaves the department field as it was
            // instead of blanking it.
            if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
                this.deptIdTextField.setText(epEmp.getDeptId());
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /*
     * Fills the reference location from the selected store.
     */
    private void bringUpLocIdInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers on the store field are switched off while the reference location is filled,
            // and they are switched back on in finally on every path.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(this.bindingGroup, this.storeId2TextField);
            String storeId = this.storeId2TextField.getText();
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            if (storeId == null || storeId.length() == 0) {
                return;
            }
            EpLoc epLoc = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class,
                    "SELECT * FROM EP_LOC WHERE  STORE_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{storeId, orgId}));
            // When no location matches the store in the home organisation, the reference location
            // is cleared, so a stale value from an earlier store is not kept.
            if (epLoc == null) {
                this.refLocIdTextField.setText("");
                this.refLocIdTextField.setText("");
                return;
            }

            this.refLocIdTextField.setText(epLoc.getLocId());
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }
}
