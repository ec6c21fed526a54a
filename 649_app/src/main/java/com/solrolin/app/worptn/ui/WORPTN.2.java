package com.solrolin.app.worptn.ui;
import com.bririren.pst.entity.Soline;
import com.bririren.pst.entity.Womas;
import com.bririren.pst.entity.Woopt;
import com.bririren.pst.entity.Worptline;
import com.bririren.pst.entity.Worptmas;
import com.solrolin.app.worptn.internal.WorptlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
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
import org.jdesktop.swingx.JXDatePicker;

public class WORPTN
    extends JInternalFrame
    implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final GeneralLovTextField wooptGeneralLovTextField = new GeneralLovTextField("WOOPT2", this.applicationHomeVariable, true);
    private final WorptlineRenderingConvertor worptlineRenderingConvertor = new WorptlineRenderingConvertor();
    private String docdateSysSetting = "N";
    private OnlineCascadingModule worptlineOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private OnlineCascadingModule worptlineMatOnlineCascadingModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;

    private Worptmas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar worptMatEpbTableToolBar;
    public JTable worptMatTable;
    public EpbTableToolBar worptlineEpbTableToolBar;
    public JTable worptlineTable;
    // End of variables declaration//GEN-END:variables
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;

    
  
    private void setupModules() {
        try {
            {
                // Worptline

                this.worptlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) this.worptlineTable.getModel(), this.worptlineEpbTableToolBar, this.applicationHomeVariable, "WORPTLINE") {

                    public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                        WORPTN.this.doFactualQueryForWorptline(referenceColumnToValueMapping);
                    }

                    public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                        return WORPTN.this.doGetFactualNewColumnToValueMappingForWorptline(referenceColumnToValueMapping);
                    }

                    public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                        return WORPTN.this.doGetFactualEditableColumnsForWorptline(referenceColumnToValueMapping);
                    }

                    public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                        WORPTN.this.doColumnUpdatedForWorptline(row, columnName, value, currentColumnToValueMapping);
                    }
                };

            }
            {
                // worptmat

                this.worptlineMatOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) this.worptMatTable.getModel(), this.worptMatEpbTableToolBar, this.applicationHomeVariable, "WORPTLINE_MAT") {

                    public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                        WORPTN.this.doFactualQueryForWorptlineMat(referenceColumnToValueMapping);
                    }

                    public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                        return WORPTN.this.doGetFactualNewColumnToValueMappingForWorptlineMat(referenceColumnToValueMapping);
                    }

                    public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                        return WORPTN.this.doGetFactualEditableColumnsForWorptlineMat(referenceColumnToValueMapping);
                    }

                    public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                        WORPTN.this.doColumnUpdatedForWorptlineMat(row, columnName, value, currentColumnToValueMapping);
                    }
                };

                // The material module listens to the line module, so selecting or changing a
                // WORPTLINE row re-queries WORPTLINE_MAT with that row as its reference. This must
                // come after both modules exist.
                this.worptlineOnlineCascadingModule.addAudience(this.worptlineMatOnlineCascadingModule);


            }
            {
                // Document Header:L0

                this.onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(this.headerRecordNavigationToolBar, this.worptlineOnlineCascadingModule, this.componentBindingSource, this.componentEditable, this.bindingGroup, this.applicationHomeVariable) {

                    @Override
                    public Object getFactualNewEntityInstance() {
                        return WORPTN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                    }

                    @Override
                    public void exitUI() {
                        // Release the convertor and both table models before disposing the frame.
                        // After dispose the frame's resources cannot be cleaned up from here.
                        WORPTN.this.cleanUp();
                        WORPTN.this.dispose();
                    }

                    public Class getFactualDocumentLineItemEntityClass() {
                        return Worptline.class;
                    }

                    public List getFactualDocumentLineItemEntityInstanceList() {
                        // Reads the rows currently in the WORPTLINE table grid rather than
                        // re-querying. Rows are built as Soline instances, while
                        // getFactualDocumentLineItemEntityClass reports Worptline.
                        final EpbTableModel epbTableModel = (EpbTableModel) WORPTN.this.worptlineTable.getModel();
                        final ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        final Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        final List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Soline.class, metaData, dataVector);
                        return entityInstanceList;
                    }

                    public GeneralInputType getFactualGeneralInputType() {
                        return GeneralInputType.INVENTORY;
                    }

                    public void rollStateMachine(State state) {
                        // The base state handling runs first, so the date picker lock below is
                        // applied after it and is not undone by the base transition.
                        super.rollStateMachine(state);
                        // Only with docdate setting "Y": once a header already has a document id,
                        // re-entering EDITING locks the doc date picker. A new header with a blank
                        // or whitespace-only id keeps the date editable.
                        if (WORPTN.this.docdateSysSetting.equals("Y")) {
                            if (OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                                String docId = WORPTN.this.docIdTextField.getText();
                                if (docId != null && docId.trim().length() > 0) {
                                    WORPTN.this.docDateDatePicker.setEditable(false);
                                }
                            }
                        }
                    }

                    @Override
                    public boolean doTransfer(){
                       // Shows a modal option dialog. Cancel returns false and nothing is
                       // transferred. Trans type "A" runs doTransferWorpta, and any other
                       // non-cancelled choice runs doTransferWo.
                       TransferOptionDialog transferOptionDialog = new TransferOptionDialog(WORPTN.this.applicationHomeVariable);
                        transferOptionDialog.setLocationRelativeTo(null);
                        transferOptionDialog.setVisible(true);
                        if(transferOptionDialog.isCancelled()) {
                          return false;
                        }else if(transferOptionDialog.getTransType().equals("A")){
                          WORPTN.this.doTransferWorpta();
                          return true;
                        }else{
                          WORPTN.this.doTransferWo();
                          return true;
                        }
                    }
                };
                    // The import button on the line toolbar is hidden. It is read after the header
                    // module is built, so any visibility the header setup applies has already been
                    // applied.
                    this.worptlineOnlineCascadingModule.getImportButton().setVisible(false);


            }
            // Posting goes through beforePost on this frame. If it returns false, the post is
            // rejected before the header module commits.
            this.functionModule = new FunctionModule(this.functionMenu, this.onlineDocumentHeaderModule) {

                @Override
                public boolean beforePost() {
                    return WORPTN.this.beforePost();
                }
            };
            this.generalFunctionModule = new GeneralFunctionModule(this.generalFunctionMenu, this.onlineDocumentHeaderModule);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Registers the home charset, org, location, app code and user as named parameters on the
     * given model, so its queries and LOVs can resolve them.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", this.applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", this.applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", this.applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", this.applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", this.applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupEditors() {
        try {
            {
                // Worptline

                EpbTableModel epbTableModel = (EpbTableModel) this.worptlineTable.getModel();
                epbTableModel.registerEditorComponent("OPT_TYPE", new GeneralSystemConstantComboBox("WORPTLINE", "OPT_TYPE", this.applicationHomeVariable));
                epbTableModel.registerEditorComponent("WO_TYPE", new GeneralSystemConstantComboBox("WORPTLINE", "WO_TYPE", this.applicationHomeVariable));
                GeneralLovTextField docIdGeneralLovTextField = new GeneralLovTextField("WOMAS", this.applicationHomeVariable, true);
                epbTableModel.registerEditorComponent("WO_DOC_ID",docIdGeneralLovTextField);
                GeneralLovTextField crewIdGeneralLovTextField = new GeneralLovTextField("CREWMAS", this.applicationHomeVariable, true);
                epbTableModel.registerEditorComponent("CREW_ID", crewIdGeneralLovTextField);
                // The same WOOPT2 LOV instance is shared by the line table and the material table
                // OPT_ID columns. Any parameters set on it apply to both.
                epbTableModel.registerEditorComponent("OPT_ID", this.wooptGeneralLovTextField);
                epbTableModel.registerEditorComponent("SHIFT_ID", new GeneralLovTextField("SHIFTMAS", this.applicationHomeVariable));
                epbTableModel.registerEditorComponent("RPT_UOM_ID", new GeneralLovTextField("STKUOM", this.applicationHomeVariable));
                epbTableModel.registerEditorComponent("RESOURCE_ID", new GeneralLovTextField("RESOURCE", this.applicationHomeVariable));
            }
            {
                // Worptline mat

                EpbTableModel worptlineMatEpbTableModel = (EpbTableModel) this.worptMatTable.getModel();
                worptlineMatEpbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("INVLINE", "LINE_TYPE", this.applicationHomeVariable));
                worptlineMatEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASSALECUST", this.applicationHomeVariable));
                worptlineMatEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMAS", this.applicationHomeVariable));
                // UOM choices depend on the row's STK_ID, so STK_ID should be filled before UOM
                // can list valid units.
                worptlineMatEpbTableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", this.applicationHomeVariable, "STK_ID"));
                worptlineMatEpbTableModel.registerEditorComponent("OPT_ID",  this.wooptGeneralLovTextField);
                worptlineMatEpbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", this.applicationHomeVariable, "STK_ID"));
                worptlineMatEpbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", this.applicationHomeVariable, "STK_ID"));
                // Attributes 3 to 5 are keyed by their own attribute id columns (STKATTRn_ID).
                // Attributes 1 and 2 are keyed by STK_ID.
                worptlineMatEpbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", this.applicationHomeVariable, "STKATTR3_ID"));
                worptlineMatEpbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", this.applicationHomeVariable, "STKATTR4_ID"));
                worptlineMatEpbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", this.applicationHomeVariable, "STKATTR5_ID"));
                worptlineMatEpbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", this.applicationHomeVariable));

            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Each step is inside one try, so a failure closing the convertor skips the table model
     * cleanup that follows.
     */
    private void cleanUp() {
        try {
            this.worptlineRenderingConvertor.close();
            ((EpbTableModel) this.worptlineTable.getModel()).cleanUp();
            ((EpbTableModel) this.worptMatTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Edits a copy of the row's values and writes it back with setRow. The incoming map is never
     * changed. Columns not listed here cause no extra update.
     */
    private void doColumnUpdatedForWorptline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) this.worptlineTable.getModel();
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            // Name columns are seeded with the id itself, matching the query's "CREW_ID AS
            // CREW_NAME" aliases. The rendering convertor can then show a readable name.
            if ("CREW_ID".equals(columnName)) {
                 columnToValueMapping.put("CREW_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("SHIFT_ID".equals(columnName)) {
                columnToValueMapping.put("SHIFT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("RESOURCE_ID".equals(columnName)) {
                columnToValueMapping.put("RESOURCE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("RPT_UOM_ID".equals(columnName)) {
                columnToValueMapping.put("RPT_UOM_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("WO_DOC_ID".equals(columnName)) {
                Womas womas = getWomas(columnToValueMapping);
                if(womas!=null){
                    columnToValueMapping.put("WO_REC_KEY",womas.getRecKey());
                    columnToValueMapping.put("STK_ID",womas.getStkId());
                    columnToValueMapping.put("WO_TYPE",womas.getWoType());
                }else{
                    columnToValueMapping.put("WO_REC_KEY",null);
                    columnToValueMapping.put("STK_ID","");
                    columnToValueMapping.put("WO_TYPE","");
                    columnToValueMapping.put("OPT_ID","");
                    columnToValueMapping.put("OPT_REC_KEY","");
                    columnToValueMapping.put("DESCRIPTION","");
                    columnToValueMapping.put("OPT_NO","");
                    columnToValueMapping.put("OPT_TYPE","I");
                }
                epbTableModel.setRow(row, columnToValueMapping);
                // Runs after the row is written so the parameters come from the values just
                // stored, including the new WO_REC_KEY.
                setPara(columnToValueMapping);
            }else if ("OPT_ID".equals(columnName)) {
                 getOptName(columnToValueMapping);
                 // The operation is looked up from the copied row, which already holds the newly
                 // chosen OPT_ID.
                 Woopt woopt = getWoopt(columnToValueMapping);
                 if(woopt!=null){
                    columnToValueMapping.put("OPT_REC_KEY",woopt.getRecKey());
                    columnToValueMapping.put("DESCRIPTION",woopt.getDescription());
                    // DESCRIPTION and OPT_NAME both take the operation description, so the
                    // displayed name matches the stored text.
                    columnToValueMapping.put("OPT_NAME",woopt.getDescription());
                    columnToValueMapping.put("OPT_NO",woopt.getOptNo());
                    columnToValueMapping.put("OPT_TYPE",woopt.getOptType());
                }else{
                    columnToValueMapping.put("OPT_REC_KEY",null);
                    columnToValueMapping.put("DESCRIPTION","");
                    columnToValueMapping.put("OPT_NAME","");
                    columnToValueMapping.put("OPT_NO","");
                    columnToValueMapping.put("OPT_TYPE","I");
                }
                 // Runs after the operation fields are set, and before the single setRow, so the
                 // unit values and the operation values are written together.
                 getUomInfo(columnToValueMapping);
                 epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doFactualQueryForWorptline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            //  Extract parameters for doFactualQueryForWorptline

            BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) this.worptlineTable.getModel();
            // Existing rows are cleared before the new query, so lines from a previously shown
            // header do not mix with this header's lines.
            epbTableModel.cleanUp();

            // Selects the lines whose MAS_REC_KEY equals the header's REC_KEY, in ascending
            // REC_KEY order (true = ascending). The id columns are selected a second time under
            // name aliases, which the renderer then converts.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "WORPTLINE",
                    new String[]{
                        "WO_DOC_ID",
                        "OPT_NO",
                        "OPT_ID",
                        "OPT_ID AS OPT_NAME",
                        "OPT_TYPE",
                        "WO_TYPE",
                        "STK_ID",
                        "DESCRIPTION",
                        "ACTION_DATE",
                        "GOOD_QTY",
                        "BAD_QTY",
                        "REPAIR_QTY",
                        "HRS_USED",
                        "CREW_ID",
                        "CREW_ID AS CREW_NAME",
                        "SHIFT_ID",
                        "SHIFT_ID AS SHIFT_NAME",
                        "RESOURCE_ID",
                        "RESOURCE_ID AS RESOURCE_NAME",
                        "NUM_MANPOWER",
                        "HRS_MANPOWER",
                        "SETUP_TIME",
                        "UNIT_INCOME",
                        "REF1",
                        "REF2",
                        "REF3",
                        "REF4",
                        "REMARK",
                        "OPT_REC_KEY",
                        "WO_REC_KEY",
                        "MAIN_REC_KEY",
                        "MAS_REC_KEY",
                        "REC_KEY",
                        "RPT_UOM_ID",
                        "RPT_UOM_ID AS RPT_UOM_NAME",
                        "RPT_UOM_RATIO"
                    },
                    new String[]{
                        "MAS_REC_KEY"
                    },
                    new String[]{
                        "="
                    },
                    new Object[]{
                        recKey
                    },
                    null,
                    null,
                    new String[]{
                        "REC_KEY"
                    },
                    new boolean[]{
                        true
                    });
            // If the SQL cannot be assembled, the query is skipped but the table has already been
            // cleaned, so it stays empty.
            if (sql == null) {
                return;
            }

            epbTableModel.query(sql);
            System.out.println("worptline sql:"+sql);
            //RE calculate value
            calculateTotals();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * This is a fixed list that ignores the reference row. MAS_REC_KEY, REC_KEY, the other key
     * columns, STK_ID and the name columns are never editable.
     */
    private String[] doGetFactualEditableColumnsForWorptline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{"ACTION_DATE", "BAD_QTY", "CREW_ID", "DESCRIPTION", "GOOD_QTY", "HRS_MANPOWER", "HRS_USED", "NUM_MANPOWER", "OPT_ID", "OPT_NO", "OPT_TYPE", "REF1", "REF2", "REF3", "REF4", "REPAIR_QTY", "RESOURCE_ID", "RPT_UOM_ID", "RPT_UOM_RATIO", "SETUP_TIME", "SHIFT_ID", "UNIT_INCOME", "WO_DOC_ID", "WO_TYPE", "REMARK"};
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }


  
}
