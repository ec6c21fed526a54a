package com.solrolin.app.invtrntn.ui;

import com.bririren.pst.entity.Invtrntline;
import com.bririren.pst.entity.Invtrntmas;
import com.solrolin.app.invtrntn.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovTextField;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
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

/**
 * Window for an inventory document with a header, line, batch-line and reference tables, wired
 * together through cascading modules.
 */
public class INVTRNTN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    /**
     * Starts as "N", which leaves the document date editable in every state until something sets
     * it to "Y".
     */
    private String docdateSysSetting = "N";
    private OnlineCascadingModule invtrntlineOnlineCascadingModule;
    private OnlineCascadingModule invtrntlineBatchOnlineCascadingModule;
    private OnlineCascadingModule invtrntrefOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private Invtrntmas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar invtrntlineBatchEpbTableToolBar;
    public JTable invtrntlineBatchTable;
    public EpbTableToolBar invtrntlineEpbTableToolBar;
    public JTable invtrntlineTable;
    public EpbTableToolBar invtrntrefEpbTableToolBar;
    public JTable invtrntrefTable;
    private BindingGroup bindingGroup;

    private void setupModules() {
        invtrntlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) invtrntlineTable.getModel(), invtrntlineEpbTableToolBar, applicationHomeVariable, "INVTRNTLINE") {

            @Override
            public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                doFactualQueryForInvtrntline(referenceColumnToValueMapping);
            }

            @Override
            public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                return doGetFactualNewColumnToValueMappingForInvtrntline(referenceColumnToValueMapping);
            }

            @Override
            public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                return doGetFactualEditableColumnsForInvtrntline(referenceColumnToValueMapping);
            }

            @Override
            public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                doColumnUpdatedForInvtrntline(row, columnName, value, currentColumnToValueMapping);
            }

            // Each structural change to the lines recalculates the totals, passing false.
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

        };

        invtrntlineBatchOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) invtrntlineBatchTable.getModel(), invtrntlineBatchEpbTableToolBar, applicationHomeVariable, "INVTRNTLINE_BATCH") {

            @Override
            public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                doFactualQueryForInvtrntlineBatch(referenceColumnToValueMapping);
            }

            @Override
            public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                return doGetFactualNewColumnToValueMappingForInvtrntlineBatch(referenceColumnToValueMapping);
            }

            @Override
            public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                return doGetFactualEditableColumnsForInvtrntlineBatch(referenceColumnToValueMapping);
            }

            @Override
            public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                doColumnUpdatedForInvtrntlineBatch(row, columnName, value, currentColumnToValueMapping);
            }

        };

        invtrntrefOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) invtrntrefTable.getModel(), invtrntrefEpbTableToolBar, applicationHomeVariable, "INVTRNTREF") {

            @Override
            public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                doFactualQueryForInvtrntref(referenceColumnToValueMapping);
            }

            @Override
            public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                return doGetFactualNewColumnToValueMappingForInvtrntref(referenceColumnToValueMapping);
            }

            @Override
            public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                return doGetFactualEditableColumnsForInvtrntref(referenceColumnToValueMapping);
            }

        };
        // The batch-line module listens to the line module, so moving between lines drives what
        // the batch table shows.
        invtrntlineOnlineCascadingModule.addAudience(invtrntlineBatchOnlineCascadingModule);

        // Only the line and reference modules are passed to the header module; the batch module is
        // reached only through the line module above.
        onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar,
                new OnlineCascadingModule[]{
                    invtrntlineOnlineCascadingModule, invtrntrefOnlineCascadingModule},
                componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {

            @Override
            public Object getFactualNewEntityInstance() {
                return doGetFactualNewEntityInstanceForDocumentHeaderModule();
            }

            @Override
            public void exitUI() {
                // Releases the table models and the renderer before the frame is disposed.
                INVTRNTN.this.cleanUp();
                INVTRNTN.this.dispose();
            }

            @Override
            public Class getFactualDocumentLineItemEntityClass() {
                return Invtrntline.class;
            }

            @Override
            public List getFactualDocumentLineItemEntityInstanceList() {
                // Builds Invtrntline entities from the rows now in the line table, including edits
                // not yet saved.
                EpbTableModel epbTableModel = (EpbTableModel) invtrntlineTable.getModel();
                ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Invtrntline.class, metaData, dataVector);
                return entityInstanceList;
            }

            @Override
            public OnlineDocumentHeaderModule.GeneralInputType getFactualGeneralInputType() {
                return GeneralInputType.INVENTORY;
            }

            @Override
            public String getDocType() {
                // The document type given to the header module is always "2".
                return "2";
            }

            // Runs the base state machine first, then applies the settings that depend on it.
            @Override
            public void rollStateMachine(State state) {
                super.rollStateMachine(state);

                // When docdateSysSetting is "Y", the document date is locked while editing a
                // document that already has an id; a new document with an empty id keeps it
                // editable.
                if (docdateSysSetting.equals("Y")) {

                    if (OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                        String docId = docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            docDateDatePicker.setEditable(false);
                        }
                    }

                }

                // DETECT chg title
                if (INVTRNTN.this.componentBindingSource.getLocId() != null && !"".equals(INVTRNTN.this.componentBindingSource.getLocId())) {
                    INVTRNTN.this.applicationHomeVariable.setHomeLocId(INVTRNTN.this.componentBindingSource.getLocId());
                    EpbApplicationUtility.setApplicationTitle(INVTRNTN.this, INVTRNTN.this.applicationHomeVariable);
                }

            }

        };

        functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
        generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
    }

    /**
     * Gives the table model the home charset, organisation, location, application code and user id
     * as named parameters. Any failure is logged and shown rather than thrown.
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

    private void setupEditors() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) invtrntlineTable.getModel();
            // The combo box reads its constants from "INVTRNILINE", not from the table name used
            // for this window's line module.
            epbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("INVTRNILINE", "LINE_TYPE", applicationHomeVariable));
            epbTableModel.registerEditorComponent("UNIT_WEIGHT_UOM",
                    new GeneralSystemConstantComboBox("INVTRNILINE", "UNIT_WEIGHT_UOM", applicationHomeVariable));
            epbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASINV", applicationHomeVariable));
            epbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMASINVINPUT", applicationHomeVariable));
            // Unit of measure choices are filtered by the row's STK_ID value, so a stock id should
            // be entered before the unit.
            epbTableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable, "STK_ID"));
            epbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
            epbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
            // Attributes 3 to 5 are filtered by their own attribute ids, while attributes 1 and 2
            // are filtered by STK_ID.
            epbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
            epbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
            epbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));
            epbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            epbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            // The assortment list is filtered by the row's STKATTR2_ID.
            epbTableModel.registerEditorComponent("ASSORTMENT_ID", new TableModelRowParameterLovTextField("ASSORTMENT", applicationHomeVariable, "STKATTR2_ID"));
            epbTableModel.registerEditorComponent("ANA_ID1", new AnalysisLovTextField("GLANAID01", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID2", new AnalysisLovTextField("GLANAID02", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID3", new AnalysisLovTextField("GLANAID03", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID4", new AnalysisLovTextField("GLANAID04", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID5", new AnalysisLovTextField("GLANAID05", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID6", new AnalysisLovTextField("GLANAID06", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID7", new AnalysisLovTextField("GLANAID07", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID8", new AnalysisLovTextField("GLANAID08", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID9", new AnalysisLovTextField("GLANAID09", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID10", new AnalysisLovTextField("GLANAID10", applicationHomeVariable));
            EpbTableModel invtrntlineBatchEpbTableModel = (EpbTableModel) invtrntlineBatchTable.getModel();
            // The batch table registers only a UOM editor, filtered by STK_ID in the same way as
            // on the line table.
            invtrntlineBatchEpbTableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable, "STK_ID"));
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Closes the renderer and then cleans up all three table models; one failure stops the steps
     * after it, and the error is logged and shown instead of thrown.
     */
    private void cleanUp() {
        try {
            customRenderingConvertor.close();
            ((EpbTableModel) invtrntlineBatchTable.getModel()).cleanUp();
            ((EpbTableModel) invtrntlineTable.getModel()).cleanUp();
            ((EpbTableModel) invtrntrefTable.getModel()).cleanUp();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    // Fills PLU_ID from the stock id and attributes unless the current PLU already matches them
    private void bringUpPluId(Map<String, Object> columnToValueMapping) {
        try {
            // Null column values become empty strings so the equals() calls below never see null,
            // and a missing PLU_ID skips the PLU lookup altogether.
            String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : ((String) columnToValueMapping.get("PLU_ID"));
            String stkId = columnToValueMapping.get("STK_ID") == null ? "" : ((String) columnToValueMapping.get("STK_ID"));
            String stattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : ((String) columnToValueMapping.get("STKATTR1"));
            String stattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : ((String) columnToValueMapping.get("STKATTR2"));
            String stattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : ((String) columnToValueMapping.get("STKATTR3"));
            String stattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : ((String) columnToValueMapping.get("STKATTR4"));
            String stattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : ((String) columnToValueMapping.get("STKATTR5"));

            if (pluId != null && !"".equals(pluId)) {
                // The lookup is always made with "N" as its last argument.
                String setFlg = "N";
                PluBean pluBean = EpPluallutl.getPluallutl(this.applicationHomeVariable.getHomeOrgId(), this.applicationHomeVariable.getHomeLocId(), pluId, setFlg);

                // Carries the current PLU_ID only when the looked-up PLU has an empty stock id
                // that also equals this row's stock id, so in practice only rows with an empty
                // STK_ID pass. A "*" attribute is compared as an empty string, so "*" on the row
                // matches an empty attribute on the PLU.
                if (pluBean != null && (pluBean.getStkId() == null || "".equals(pluBean.getStkId()))
                        && stkId.equals(pluBean.getStkId())
                        && (stattr1.equals("*") ? "" : stattr1).equals(pluBean.getStkattr1())
                        && (stattr2.equals("*") ? "" : stattr2).equals(pluBean.getStkattr2())
                        && (stattr3.equals("*") ? "" : stattr3).equals(pluBean.getStkattr3())
                        && (stattr4.equals("*") ? "" : stattr4).equals(pluBean.getStkattr4())
                        && (stattr5.equals("*") ? "" : stattr5).equals(pluBean.getStkattr5())) {
                    // IF THEY ARE TALLY!

                    if (!((pluBean.getNewPluId() == null ? pluId : pluBean.getNewPluId())
                            .equals(pluId))) {
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId());
                    }
                    // Returns here so the stock-based lookup below cannot overwrite a PLU that
                    // already matched.
                    return;
                }
            }

            // reset plu_id
            if (stkId != null && !"".equals(stkId)) {
                // The current PLU_ID is passed in with the stock id and the five attributes; a
                // null, empty or unchanged result leaves PLU_ID as it is.
                String newPluId = EpPluallutl.getPluId(applicationHomeVariable,
                        stkId, stattr1, stattr2, stattr3, stattr4, stattr5, pluId);

                if (newPluId != null && !newPluId.equals("") && !newPluId.equals(pluId)) {
                    columnToValueMapping.put("PLU_ID", newPluId);
                }
            } else {
                // With no stock id, any PLU_ID left on the row is cleared.
                columnToValueMapping.put("PLU_ID", null);
            }
        } catch (Throwable t) {
            // Failures are logged and shown to the user, never rethrown, so the caller goes on
            // with whatever the map holds by then.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Line-table edits go to the shared doColumnUpdated method together with the line table's
     * model.
     */
    private void doColumnUpdatedForInvtrntline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) invtrntlineTable.getModel());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doColumnUpdatedForInvtrntlineBatch(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {

            EpbTableModel epbTableModel = (EpbTableModel) invtrntlineBatchTable.getModel();

            // Works on a copy, so the row passed in by the cascading module is changed only
            // through the setRow calls below.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

            // Columns other than these four cause no recalculation and no setRow.
            if ("UOM".equals(columnName)) {

                // A UOM change first resets UOM_RATIO to the default for that unit and then works
                // out STK_QTY from it, so the ratio must be set before getStkQty runs.
                columnToValueMapping.put("UOM_NAME", value);
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);

                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);

                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("UOM_QTY".equals(columnName)) {

                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);

                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("UOM_RATIO".equals(columnName)) {

                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);

                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("STK_QTY".equals(columnName)) {

                BigDecimal uomRatio = getUomRatioForBatch(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);

                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

}
