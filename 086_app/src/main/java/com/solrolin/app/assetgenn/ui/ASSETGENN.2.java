package com.solrolin.app.assetgenn.ui;

import com.bririren.pst.entity.Assetgenline;
import com.bririren.pst.entity.Assetgenmas;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.assetgenn.internal.AssetgenlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovTextField;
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
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Asset generation document screen: a header record with line and reference tables, driven by an
 * OnlineDocumentHeaderModule.
 */
public class ASSETGENN extends JInternalFrame implements EpbApplication {

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final AssetgenlineRenderingConvertor assetgenlineRenderingConvertor = new AssetgenlineRenderingConvertor();
    /**
     * Holds the DOCDATE system setting. It defaults to "N" until customizeUI reads it, and never
     * becomes null.
     */
    private String docdateSysSetting = "N";

    private OnlineCascadingModule assetgenlineOnlineCascadingModule;
    private OnlineCascadingModule assetgenrefOnlineCascadingModule;

    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;

    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;

    /**
     * Applies the caller's parameters after the UI and modules exist. It depends on
     * onlineDocumentHeaderModule having been built by setupModules.
     */
    private void postSetParameters() {
        try {
            // Parameters are read from parameterMap, so they must be placed there before this
            // runs. A value of the wrong type raises a ClassCastException, which is logged and
            // reported by the catch below.
            final BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            final boolean editable = parameterMap.get("EDITABLE") == null ? false : (Boolean) parameterMap.get("EDITABLE");
            final List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");

            // With no key list supplied, navigation is given a single-entry list holding REC_KEY.
            // When REC_KEY is also null, that single entry is null.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);

            // A null REC_KEY opens a blank new document. Otherwise the record is loaded and opened
            // for edit or view according to EDITABLE, which defaults to view-only when absent.
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();

            } else {
                // If the record cannot be synchronised, a message is shown, the screen falls back
                // to a new document and the edit/view choice is skipped.
                boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                if (!synched) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), ASSETGENN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                    return;
                }
                if (editable) {
                    onlineDocumentHeaderModule.doEdit();
                } else {
                    onlineDocumentHeaderModule.doView();
                }
            }
        } catch (Throwable throwable) {
            // Any failure while applying parameters is logged at the global level and shown to the
            // user, and the screen stays open in whatever state it reached.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Turns on the document menu actions and the navigation buttons, hides the transfer button,
     * and reads the DOCDATE setting that rollStateMachine uses later.
     */
    private void customizeUI() {
        try {
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);

            headerRecordNavigationToolBar.getTransferButton().setVisible(false);
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);

            // A missing DOCDATE setting is treated as "N", so rollStateMachine never compares
            // against null.
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Builds the two line-level cascading modules before the header module, because the header
     * module is handed both of them. The function modules are created last because they are wired
     * to the header module.
     */
    private void setupModules() {
        try {
            // Table name "ASSETGENLINE" ties this module to the line table. Each callback
            // delegates to a matching ASSETGENN method.
            assetgenlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) assetgenlineTable.getModel(), assetgenlineEpbTableToolBar, applicationHomeVariable, "ASSETGENLINE") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    ASSETGENN.this.doFactualQueryForAssetgenline(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return ASSETGENN.this.doGetFactualNewColumnToValueMappingForAssetgenline(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return ASSETGENN.this.doGetFactualEditableColumnsForAssetgenline(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    ASSETGENN.this.doColumnUpdatedForAssetgenline(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // The reference table needs no columnUpdated hook, so only the query, new-row and
            // editable-column callbacks are overridden.
            assetgenrefOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) assetgenrefTable.getModel(), assetgenrefEpbTableToolBar, applicationHomeVariable, "ASSETGENREF") {
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    ASSETGENN.this.doFactualQueryForAssetgenref(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return ASSETGENN.this.doGetFactualNewColumnToValueMappingForAssetgenref(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return ASSETGENN.this.doGetFactualEditableColumnsForAssetgenref(referenceColumnToValueMapping);
                }
            };

            onlineDocumentHeaderModule =
                    new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{assetgenlineOnlineCascadingModule, assetgenrefOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {
                        @Override
                        public Object getFactualNewEntityInstance() {
                            return ASSETGENN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                        }

                        // Table models are released before the frame is disposed.
                        @Override
                        public void exitUI() {
                            ASSETGENN.this.cleanUp();
                            ASSETGENN.this.dispose();
                        }

                        @Override
                        public Class getFactualDocumentLineItemEntityClass() {
                            return Assetgenline.class;
                        }

                        // Line entities are rebuilt from the table model's current rows and
                        // metadata, so they reflect unsaved edits in the grid.
                        @Override
                        public List getFactualDocumentLineItemEntityInstanceList() {
                            final EpbTableModel epbTableModel = (EpbTableModel) assetgenlineTable.getModel();
                            final ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                            final Vector dataVector = epbTableModel.getDataModel().getDataVector();
                            final List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Assetgenline.class, metaData, dataVector);
                            return entityInstanceList;
                        }

                        @Override
                        public void rollStateMachine(OnlineDocumentHeaderModule.State state) {
                            // The base state handling runs first, so the date-picker lock applied
                            // below comes after any editability the base class sets for the new
                            // state.
                            super.rollStateMachine(state);
                            // Only when the DOCDATE setting is "Y": once a document already has a
                            // non-blank document ID, its date is locked while editing. A new
                            // document with a blank ID keeps the date picker editable.
                            if (docdateSysSetting.equals("Y")) {
                                if (OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                                    String docId = docIdTextField.getText();
                                    if (docId != null && docId.trim().length() > 0) {
                                        docDateDatePicker.setEditable(false);
                                    }
                                }
                            }
                            //由於locid是來自master的field,master重新查詢後,需要更新至apphome裡.
                            if (ASSETGENN.this.componentBindingSource.getLocId() != null && !"".equals(ASSETGENN.this.componentBindingSource.getLocId())) {
                                ASSETGENN.this.applicationHomeVariable.setHomeLocId(ASSETGENN.this.componentBindingSource.getLocId());
                                EpbApplicationUtility.setApplicationTitle(ASSETGENN.this, ASSETGENN.this.applicationHomeVariable);
                            }
                        }

                    };
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Makes the home charset, organisation, location, application code and user available to a
     * table model's queries by name. Values are taken at call time, so a later home-location
     * change is not picked up unless this is called again.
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
     * Registers cell editors for line columns. System-constant combo boxes read allowed values for
     * ASSETGENLINE columns, and the LOV text fields look up their named source.
     */
    private void setupEditors() {
        try {
            final EpbTableModel lineEpbTableModel = (EpbTableModel) assetgenlineTable.getModel();
            lineEpbTableModel.registerEditorComponent("DEPR_FLG", new GeneralSystemConstantComboBox("ASSETGENLINE", "DEPR_FLG", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("USAGE_CAT", new GeneralSystemConstantComboBox("ASSETGENLINE", "USAGE_CAT", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("DEPR_TYPE", new GeneralSystemConstantComboBox("ASSETGENLINE", "DEPR_TYPE", applicationHomeVariable));
            // Tax-free flag choices are fixed to N and Y, with N listed first.
            JComboBox taxFreeFlgJComboBox = new JComboBox();
            taxFreeFlgJComboBox.addItem("N");
            taxFreeFlgJComboBox.addItem("Y");
            lineEpbTableModel.registerEditorComponent("TAX_FREE_FLG", taxFreeFlgJComboBox);
            JComboBox refLeasingJComboBox = new JComboBox();
            refLeasingJComboBox.addItem("N");
            refLeasingJComboBox.addItem("Y");
            lineEpbTableModel.registerEditorComponent("REF_LEASING", taxFreeFlgJComboBox);

            lineEpbTableModel.registerEditorComponent("CAT_ID", new GeneralLovTextField("ASSETCAT", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("CAT1_ID", new GeneralLovTextField("ASSETCAT1", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("CAT2_ID", new GeneralLovTextField("ASSETCAT2", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("CAT3_ID", new GeneralLovTextField("ASSETCAT3", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ECO_ID", new GeneralLovTextField("ASSETECO", applicationHomeVariable));
            // The asset, depreciation, reduce and fee account columns each get their own lookup
            // instance over the same ACCMAS source.
            lineEpbTableModel.registerEditorComponent("ASSET_ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("DEPR_ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("REDUCE_ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("FEE_ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("EMP_ID", new GeneralLovTextField("EMP", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("REF_CUST_ID", new GeneralLovTextField("CUSTOMER", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("COST_ID", new GeneralLovTextField("COSTMAS", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMAS", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ASSET_LOC_ID", new GeneralLovTextField("ASSETLOC", applicationHomeVariable));
            // Analysis columns 1 to 10 map one-to-one to GLANAID01 through GLANAID10.
            lineEpbTableModel.registerEditorComponent("ANA_ID1", new AnalysisLovTextField("GLANAID01", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ANA_ID2", new AnalysisLovTextField("GLANAID02", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ANA_ID3", new AnalysisLovTextField("GLANAID03", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ANA_ID4", new AnalysisLovTextField("GLANAID04", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ANA_ID5", new AnalysisLovTextField("GLANAID05", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ANA_ID6", new AnalysisLovTextField("GLANAID06", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ANA_ID7", new AnalysisLovTextField("GLANAID07", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ANA_ID8", new AnalysisLovTextField("GLANAID08", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ANA_ID9", new AnalysisLovTextField("GLANAID09", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("ANA_ID10", new AnalysisLovTextField("GLANAID10", applicationHomeVariable));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Closes the rendering convertor and releases both table models. A failure is logged and shown
     * instead of propagating, so the frame still disposes afterwards.
     */
    private void cleanUp() {
        try {
            assetgenlineRenderingConvertor.close();

            ((EpbTableModel) assetgenrefTable.getModel()).cleanUp();
            ((EpbTableModel) assetgenlineTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public EpbTableToolBar assetgenlineEpbTableToolBar;
    public JTable assetgenlineTable;
    public EpbTableToolBar assetgenrefEpbTableToolBar;
    public JTable assetgenrefTable;
    private Assetgenmas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    private BindingGroup bindingGroup;

    /**
     * Forwards a line-cell change to the shared doColumnUpdated handler together with the line
     * table's model. Any error is logged and shown instead of reaching the cascading module.
     */
    private void doColumnUpdatedForAssetgenline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) assetgenlineTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
