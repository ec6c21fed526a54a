package com.solrolin.app.fgrn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Fgrline;
import com.bririren.pst.entity.Fgrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Collections;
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

public class FGRN extends JInternalFrame implements EpbApplication {

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final GeneralLovTextField stkattr1GeneralLovTextField = new GeneralLovTextField("STKMASATTR1", applicationHomeVariable);
    private final GeneralLovTextField stkattr2GeneralLovTextField = new GeneralLovTextField("STKMASATTR2", applicationHomeVariable);
    private final GeneralLovTextField stkattr3GeneralLovTextField = new GeneralLovTextField("STKATTRDTL3", applicationHomeVariable);
    private final GeneralLovTextField stkattr4GeneralLovTextField = new GeneralLovTextField("STKATTRDTL4", applicationHomeVariable);
    private final GeneralLovTextField stkattr5GeneralLovTextField = new GeneralLovTextField("STKATTRDTL5", applicationHomeVariable);
    private OnlineCascadingModule fgrlineOnlineCascadingModule;
    private OnlineCascadingModule fgrlineBatchOnlineCascadingModule;
    private OnlineCascadingModule fgrrefOnlineCascadingModule;
    private OnlineCascadingModule fgrwipOnlineCascadingModule;
    private OnlineCascadingModule fgrexpOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private Fgrmas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public EpbTableToolBar fgrexpEpbTableToolBar;
    public JTable fgrexpTable;
    public EpbTableToolBar fgrlineBatchEpbTableToolBar;
    public JTable fgrlineBatchTable;
    public EpbTableToolBar fgrlineEpbTableToolBar;
    public JTable fgrlineTable;
    public EpbTableToolBar fgrrefEpbTableToolBar;
    public JTable fgrrefTable;
    public EpbTableToolBar fgrwipEpbTableToolBar;
    public JTable fgrwipTable;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JTable qcmasTable;
    private BindingGroup bindingGroup;
    private String docdateSysSetting = "N";

    /**
     * Applies the parameters the caller put in parameterMap and opens the header module in one of
     * three states. A null REC_KEY always starts a new document. A missing EDITABLE means view
     * only. A REC_KEY of any type other than BigDecimal throws here and ends up in the catch
     * below.
     */
    private void postSetParameters() {
        try {
            BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            boolean editable = parameterMap.get("EDITABLE") == null ? false : ((Boolean) parameterMap.get("EDITABLE")).booleanValue();
            // A caller that gives only REC_KEY still gets a one-item navigation list. With no
            // REC_KEY that one item is null, and the list is filled before the null check so the
            // header module always receives a list.
            List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
                return;
            }
            // If the record cannot be synched, the screen falls back to a blank new document
            // rather than staying on a stale or missing one.
            boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            
            if (!synched) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), FGRN.class.getSimpleName(), "MSG_ID_5", "Synch failed", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(),epMsg.getMsgTitle());
                onlineDocumentHeaderModule.doNew();
                return;
            }
            // Edit or view is chosen only after a successful synch, so a failed synch never leaves
            // the form editable on the old data.
            if (editable) {
                onlineDocumentHeaderModule.doEdit();
            } else {
                onlineDocumentHeaderModule.doView();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Shows the optional menu items and navigation buttons and reads the DOCDATE setting. The
     * setting is read here, before the header module first reaches EDITING, and rollStateMachine
     * depends on it.
     */
    private void customizeUI() {
        try {
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            generalFunctionMenu.viewWipMenuItem.setVisible(true);
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            // A missing setting becomes "N". rollStateMachine calls docdateSysSetting.equals("Y"),
            // so this field must never be null.
            docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Adds a double click on the QC table that opens the clicked record read only.
     */
    private void setupListeners() {
        try {
            qcmasTable.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    action(e);
                }

                private void action(MouseEvent e) {
                    try {
                        // The double click only counts on the row that is already selected.
                        // rowAtPoint is compared with the selection so that a click landing on
                        // another row does not open the wrong record. Popup triggers and single
                        // clicks are ignored.
                        if (e.isPopupTrigger() || e.getClickCount() < 2 || qcmasTable.getSelectedRow() == -1 || qcmasTable.rowAtPoint(e.getPoint()) != qcmasTable.getSelectedRow()) {
                            return;
                        }
                        doView();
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

    /**
     * Collects REC_KEY from every row of the QC table in model order, not in sorted view order.
     * This list becomes the navigation list of the opened document.
     */
    private List<BigDecimal> getCurrentRecKeyList() {
        try {
            List<BigDecimal> recKeyList = new ArrayList<BigDecimal>();
            EpbTableModel epbTableModel = (EpbTableModel) qcmasTable.getModel();
            int currentRowCount = epbTableModel.getRowCount();
            // If a row fails, the keys gathered so far are still returned. The caller then gets a
            // shorter list instead of none at all.
            try {
                for (int i = 0; i < currentRowCount; i++) {
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                    BigDecimal recKey = (BigDecimal) columnToValueMapping.get("REC_KEY");
                    recKeyList.add(recKey);
                }
            } catch (Throwable throwable) {
                System.err.println(throwable);
            }
            return recKeyList;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return Collections.emptyList();
        }
    }

    /**
     * Opens the selected QC record in IQCN as read only, with the whole table as its navigation
     * list.
     */
    private void doView() {
        try {
            int rowIndex = qcmasTable.getSelectedRow();
            if (rowIndex < 0) {
                return;
            }
            // The selection is a view index. It has to be converted, or a sorted or filtered table
            // would give the values of a different row.
            int modelIndex = qcmasTable.convertRowIndexToModel(rowIndex);
            if (modelIndex == -1) {
                return;
            }
            Map<String, Object> columnToValueMapping = ((EpbTableModel) qcmasTable.getModel()).getColumnToValueMapping(modelIndex);
            // REC_KEY is rebuilt from its text, so any numeric type in the row becomes a
            // BigDecimal, as postSetParameters-style callers expect. A null REC_KEY or LOC_ID
            // throws and is reported by the catch.
            BigDecimal reckey = new BigDecimal(columnToValueMapping.get("REC_KEY").toString());
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", reckey);
            parameters.put("EDITABLE", false);
            List<BigDecimal> recKeyList = getCurrentRecKeyList();
            parameters.put("REC_KEY_LIST", recKeyList);
            String locId = columnToValueMapping.get("LOC_ID").toString();
            // IQCN gets a copy of the home variable with the row's LOC_ID. This frame's own
            // applicationHomeVariable keeps its location.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeLocId(locId);
            EpbApplicationUtility.callEpbApplication("IQCN", parameters, modifiedApplicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Builds one cascading module per detail table and the header module that drives them. Each
     * anonymous class passes its hooks on to FGRN methods for that table.
     */
    private void setupModules() {
        try {
            fgrlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) fgrlineTable.getModel(), fgrlineEpbTableToolBar, applicationHomeVariable, "FGRLINE") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    FGRN.this.doFactualQueryForFgrline(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return FGRN.this.doGetFactualNewColumnToValueMappingForFgrline(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return FGRN.this.doGetFactualEditableColumnsForFgrline(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    FGRN.this.doColumnUpdatedForFgrline(row, columnName, value, currentColumnToValueMapping);
                }
            };
            fgrlineBatchOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) fgrlineBatchTable.getModel(), fgrlineBatchEpbTableToolBar, applicationHomeVariable, "FGRLINE_BATCH") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    FGRN.this.doFactualQueryForFgrlineBatch(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return FGRN.this.doGetFactualNewColumnToValueMappingForFgrlineBatch(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return FGRN.this.doGetFactualEditableColumnsForFgrlineBatch(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    FGRN.this.doColumnUpdatedForFgrlineBatch(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // FGRREF and FGRWIP do not override columnUpdated, so edits in those tables run no
            // extra logic from this class.
            fgrrefOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) fgrrefTable.getModel(), fgrrefEpbTableToolBar, applicationHomeVariable, "FGRREF") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    FGRN.this.doFactualQueryForGrref(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return FGRN.this.doGetFactualNewColumnToValueMappingForGrref(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return FGRN.this.doGetFactualEditableColumnsForGrref(referenceColumnToValueMapping);
                }
            };
            fgrwipOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) fgrwipTable.getModel(), fgrwipEpbTableToolBar, applicationHomeVariable, "FGRWIP") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    FGRN.this.doFactualQueryForGrwip(referenceColumnToValueMapping);
                }
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return FGRN.this.doGetFactualNewColumnToValueMappingForGrwip(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return FGRN.this.doGetFactualEditableColumnsForGrwip(referenceColumnToValueMapping);
                }
            };
            fgrexpOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) fgrexpTable.getModel(), fgrexpEpbTableToolBar, applicationHomeVariable, "FGREXP") {

                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    FGRN.this.doFactualQueryForFgrexp(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return FGRN.this.doGetFactualNewColumnToValueMappingForFgrexp(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return FGRN.this.doGetFactualEditableColumnsForFgrexp(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    FGRN.this.doColumnUpdatedForFgrexp(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // The batch module is not in the header's array below. It is reached only as an
            // audience of the line module, so it follows the selected line instead of the header.
            // Removing this call would leave the batch table unrefreshed.
            fgrlineOnlineCascadingModule.addAudience(fgrlineBatchOnlineCascadingModule);
            // The order of this array is the order in which the header module is given its detail
            // modules.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar,
                    new OnlineCascadingModule[]{
                        fgrlineOnlineCascadingModule,
                        fgrrefOnlineCascadingModule,
                        fgrwipOnlineCascadingModule,
                        fgrexpOnlineCascadingModule
                    },
                    componentBindingSource, componentEditable, bindingGroup,
                    applicationHomeVariable) {
                public Object getFactualNewEntityInstance() {
                    return FGRN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                public void exitUI() {
                    FGRN.this.cleanUp();
                    FGRN.this.dispose();
                }

                public Class getFactualDocumentLineItemEntityClass() {
                    return Fgrline.class;
                }

                // The line entities are built from the raw data vector of the line table model,
                // not from what the table view shows.
                public List getFactualDocumentLineItemEntityInstanceList() {
                    EpbTableModel epbTableModel = (EpbTableModel) FGRN.this.fgrlineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Fgrline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                public OnlineDocumentHeaderModule.GeneralInputType getFactualGeneralInputType() {
                    return OnlineDocumentHeaderModule.GeneralInputType.INVENTORY;
                }
                
                // The transfer is always reported as handled, whatever doTransferWo does.
                public boolean doTransfer() {
                    FGRN.this.doTransferWo();
                    return true;
                }

                @Override
                public void rollStateMachine(OnlineDocumentHeaderModule.State state) {
                    super.rollStateMachine(state);
                    // When DOCDATE is "Y", the document date is locked while editing a document
                    // that already has an ID. A new document with a blank ID keeps the date
                    // editable.
                    if (FGRN.this.docdateSysSetting.equals("Y") && OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                        String docId = FGRN.this.docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            FGRN.this.docDateDatePicker.setEditable(false);
                        }
                    }
                    //Application Title Related ---[
                    if (FGRN.this.componentBindingSource.getLocId() != null && !"".equals(FGRN.this.componentBindingSource.getLocId())) {
                        FGRN.this.applicationHomeVariable.setHomeLocId(FGRN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(FGRN.this, FGRN.this.applicationHomeVariable);
                    }
                    //]---
                    FGRN.this.setEnableFunctionButton();
                }
            };
            // Both menu modules are bound to the header module, so they can only be built after it
            // exists.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sets the home values used as query parameters by a table model. The values are read at call
     * time, so a later change of home location is not reflected here.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Registers the lookup and combo editors per column. Column names must match the model's
     * column names exactly, or the editor is never used.
     */
    private void setupEditors() {
        try {
            EpbTableModel lineEpbTableModel = (EpbTableModel) fgrlineTable.getModel();
            lineEpbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("FGRLINE", "LINE_TYPE", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("FGR_TYPE", new GeneralSystemConstantComboBox("FGRLINE", "FGR_TYPE", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("OPT_ID", new GeneralLovTextField("WOOPT", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASALL", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMAS", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            // UOM and UOM_ID both use the same STKUOM lookup, so either column name is covered.
            lineEpbTableModel.registerEditorComponent("UOM_ID", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            // The attribute editors are kept as fields instead of being created inline like the
            // others, so the same instances can be reached elsewhere in the class.
            lineEpbTableModel.registerEditorComponent("STKATTR1", stkattr1GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STKATTR2", stkattr2GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STKATTR3", stkattr3GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STKATTR4", stkattr4GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STKATTR5", stkattr5GeneralLovTextField);
            lineEpbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));


            // In the batch table only UOM gets a lookup editor.
            EpbTableModel fgrlineBatchEpbTableModel = (EpbTableModel) fgrlineBatchTable.getModel();
            fgrlineBatchEpbTableModel.registerEditorComponent("UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable));

            EpbTableModel fgrexpEpbTableModel = (EpbTableModel) fgrexpTable.getModel();
            // The OPT_ID column in the expense table uses the OPTMAS lookup, while the line
            // table's OPT_ID uses WOOPT.
            fgrexpEpbTableModel.registerEditorComponent("OPT_ID", new GeneralLovTextField("OPTMAS", applicationHomeVariable));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
