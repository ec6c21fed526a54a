package com.solrolin.app.woclrn.ui;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Woclrline;
import com.bririren.pst.entity.Woclrmas;
import com.solrolin.app.woclrn.internal.WoclrlineRenderingConvertor;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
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
import java.util.Vector;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class WOCLRN extends javax.swing.JInternalFrame
        implements com.solrolin.epbfrw.EpbApplication {

    private final com.solrolin.epbbns.bean.ApplicationHomeVariable applicationHomeVariable = new com.solrolin.epbbns.bean.ApplicationHomeVariable();
    private final WoclrlineRenderingConvertor matrlineRenderingConvertor = new WoclrlineRenderingConvertor();
    private String docdateSysSetting = "N";
    private com.solrolin.epbtls.module.OnlineCascadingModule woclrlineOnlineCascadingModule;
    private com.solrolin.epbtls.module.OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private com.solrolin.epbtls.module.FunctionModule functionModule;
    private com.solrolin.epbtls.module.GeneralFunctionModule generalFunctionModule;
    private Woclrmas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar woclrlineEpbTableToolBar;
    public JTable woclrlineTable;
    private BindingGroup bindingGroup;

    private void setupListeners() {
    }

    
    private void setupModules() {
        try {
            // The line table is a cascading child keyed to the header; its query, new-row
            // defaults, editable columns and column updates are all delegated to methods of this
            // frame.
            woclrlineOnlineCascadingModule = new com.solrolin.epbtls.module.OnlineCascadingModule((com.solrolin.epbdtm.controller.EpbTableModel) woclrlineTable.getModel(), woclrlineEpbTableToolBar, applicationHomeVariable, "WOCLRLINE") {

                public void doFactualQuery(java.util.Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForWoclrline(referenceColumnToValueMapping);
                }

                public java.util.Map<String, Object> getFactualNewColumnToValueMapping(java.util.Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForWoclrline(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(java.util.Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForWoclrline(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, java.util.Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForWoclrline(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // The header module owns the line module, so moving between headers drives the line
            // query through the cascading module.
            onlineDocumentHeaderModule = new com.solrolin.epbtls.module.OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{woclrlineOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {

                public Object getFactualNewEntityInstance() {
                    return doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                @Override
                public void exitUI() {
                    // Resources are released before dispose, so the table model and the rendering
                    // convertor are closed while the frame still exists.
                    cleanUp();
                    WOCLRN.this.dispose();
                }

                @Override
                public Class getFactualDocumentLineItemEntityClass() {
                    return Woclrline.class;
                }

                @Override
                public List getFactualDocumentLineItemEntityInstanceList() {
                    // The line entities are rebuilt from the table's current data vector and
                    // metadata, so unsaved edits in the table are what the header module receives.
                    EpbTableModel epbTableModel = (EpbTableModel) woclrlineTable.getModel();
                    ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                    List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Woclrline.class, metaData, dataVector);
                    return entityInstanceList;
                }

                @Override
                public GeneralInputType getFactualGeneralInputType() {
                    return GeneralInputType.INVENTORY;
                }

                @Override
                public OnlineDocumentHeaderModule.TransferType getFactualTransferType() {
                    return TransferType.WO;
                }

                @Override
                public boolean doTransfer() {
                    // The header's own transfer runs first; the sync check below is attempted only
                    // when it reports success and the header has a record key.
                    boolean isOk = super.doTransfer();

                    BigDecimal recKey = componentBindingSource.getRecKey();


                    if (isOk && recKey != null) {
                        // On sync failure the message is shown but isOk is still returned
                        // unchanged, so the caller sees the transfer result, not the sync result.
                        boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                        if (!synched) {
                            String homeCharset = applicationHomeVariable.getHomeCharset();
                            String homeAppCode = applicationHomeVariable.getHomeAppCode();
                            String simpleName = WOCLRN.class.getSimpleName();
                            WOCLRN woclrn = WOCLRN.this;
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(homeCharset, homeAppCode, simpleName, "MSG_ID_6", "Synch failed", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        } else {
                            // The header is refreshed only after a successful sync, so the screen
                            // reloads the synced record.
                            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
                        }
                    }

                    return isOk;

                }

                @Override
                public void rollStateMachine(OnlineDocumentHeaderModule.State state) {
                    // The base state change runs first, so the date lock below is applied on top
                    // of whatever editability the base module sets.
                    super.rollStateMachine(state);
                    String docId = "";

                    // the document date is locked while editing a document that already has an id
                    if (docdateSysSetting.equals("Y")) {
                        if (OnlineDocumentHeaderModule.State.EDITING.equals(state)) {

                            docId = docIdTextField.getText();

                            // A blank or whitespace-only document id leaves the date editable.
                            if (docId != null && docId.trim().length() > 0) {
                                docDateDatePicker.setEditable(false);
                            }
                        }
                    }

                    // The home location follows the document's location whenever the document has
                    // a non-empty one, and the window title is rebuilt to show it; an empty
                    // location keeps the previous home location.
                    if (componentBindingSource.getLocId() != null && !"".equals(componentBindingSource.getLocId())) {
                        applicationHomeVariable.setHomeLocId(componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(WOCLRN.this, applicationHomeVariable);
                    }

                }
            };
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * These named parameters are what the table model's queries and editors can refer to; values
     * are read once at registration, so a later change of home location is not seen here.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupEditors() {
        try {
            EpbTableModel lineEpbTableModel = (EpbTableModel) woclrlineTable.getModel();
            // Line type choices come from the MATRLINE constants, not from a WOCLRLINE set.
            lineEpbTableModel.registerEditorComponent("LINE_TYPE", new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox("MATRLINE", "LINE_TYPE", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("OPT_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("OPTMAS", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STK_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("STKMAS", applicationHomeVariable));
            // UOM and UOM_ID share the same STKUOM lookup.
            lineEpbTableModel.registerEditorComponent("UOM", new com.solrolin.epblovext.ui.GeneralLovTextField("STKUOM", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("UOM_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("STKUOM", applicationHomeVariable));
            // These attribute editors take their list filter from another column of the same row:
            // STK_ID for attributes 1 and 2, and each attribute's own id column for 3 to 5.
            lineEpbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));
            lineEpbTableModel.registerEditorComponent("STORE_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("INVMOVE_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("INVMOVE", applicationHomeVariable));
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName())
                    .log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Each step is guarded by the single try block, so if closing the convertor throws, the table
     * model is not cleaned up.
     */
    private void cleanUp() {
        try {
            matrlineRenderingConvertor.close();
            ((EpbTableModel) woclrlineTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName())
                    .log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doColumnUpdatedForWoclrline(int row, String columnName, Object value, java.util.Map<String, Object> currentColumnToValueMapping) {
        try {
            // Errors from a column update are logged and shown, so one failed lookup never
            // interrupts the edit of the rest of the row.
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) woclrlineTable.getModel());
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName())
                    .log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doColumnUpdated(int row, String columnName, Object value, java.util.Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel) {
        try {
            // Works on a copy so the caller's map is never changed; each branch below writes the
            // edited copy back to the same row with setRow, and a column not listed here leaves
            // the row untouched.
            java.util.Map<String, Object> columnToValueMapping = new HashMap<>(currentColumnToValueMapping);

            // Only the option name is looked up here; other columns of the row are written back
            // unchanged.
            if ("OPT_ID".equals(columnName)) {
                this.getOptName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STK_ID".equals(columnName)) {
                Stkmas stkmas = this.getStkmas(columnToValueMapping);
                if (stkmas != null) {
                    columnToValueMapping.put("NAME", stkmas.getName());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    // A new stock id clears all five attribute values, because attributes chosen
                    // for the previous item are looked up against that item's id and would no
                    // longer match.
                    columnToValueMapping.put("STKATTR1", "");
                    columnToValueMapping.put("STKATTR2", "");
                    columnToValueMapping.put("STKATTR3", "");
                    columnToValueMapping.put("STKATTR4", "");
                    columnToValueMapping.put("STKATTR5", "");
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));
                    // The store falls back to the default store for this stock id at the home
                    // location settings; any store typed before the stock id changes is replaced.
                    columnToValueMapping.put("STORE_ID", EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkmas.getStkId()));
                } else {
                    columnToValueMapping.put("NAME", "");
                    columnToValueMapping.put("STKATTR1", "");
                    columnToValueMapping.put("STKATTR2", "");
                    columnToValueMapping.put("STKATTR3", "");
                    columnToValueMapping.put("STKATTR4", "");
                    columnToValueMapping.put("STKATTR5", "");
                }

                // The attribute name lookups run after the attributes are blanked, so the name
                // columns are refreshed from the cleared values rather than the old ones.
                this.getStkattr1Name(columnToValueMapping);
                this.getStkattr2Name(columnToValueMapping);
                this.getStkattr3Name(columnToValueMapping);
                this.getStkattr4Name(columnToValueMapping);
                this.getStkattr5Name(columnToValueMapping);

                // The row is written back before setPara is called, so setPara sees the same
                // values the table now holds.
                epbTableModel.setRow(row, columnToValueMapping);
                this.setPara(columnToValueMapping);
            } else if ("STORE_ID".equals(columnName)) {
                // The name column is set to the raw id value, matching how the query fills it.
                columnToValueMapping.put("STORE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("INVMOVE_ID".equals(columnName)) {
                columnToValueMapping.put("INVMOVE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_ID".equals(columnName)) {
                columnToValueMapping.put("UOM_ID_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR1".equals(columnName)) {
                this.getStkattr1Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)) {
                this.getStkattr2Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR3".equals(columnName)) {
                this.getStkattr3Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR4".equals(columnName)) {
                this.getStkattr4Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName)) {
                this.getStkattr5Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }

        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName())
                    .log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void doFactualQueryForWoclrline(java.util.Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Only a BigDecimal REC_KEY counts; a null map, a missing key or a key of any other
            // type ends the query with nothing loaded, and the lines currently shown are kept.
            java.math.BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal ? (java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) woclrlineTable.getModel();
            // Cleared only after a usable key is found, so an empty reference never wipes the
            // lines of the current header.
            epbTableModel.cleanUp();
            // Each id column is selected twice, once under its own name and once under a matching
            // name alias, so the table has a name column to fill; the name columns start out
            // holding the raw id.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "WOCLRLINE",
                    new String[]{
                        "LINE_NO",
                        "STK_ID",
                        "NAME",
                        "MODEL",
                        "INVMOVE_ID",
                        "INVMOVE_ID AS INVMOVE_NAME",
                        "STK_QTY",
                        "STK_VALUE",
                        "STK_TRN_VALUE",
                        "UOM_ID",
                        "UOM_ID AS UOM_ID_NAME",
                        "STKATTR1",
                        "STKATTR1 AS STKATTR1_NAME",
                        "STKATTR2",
                        "STKATTR2 AS STKATTR2_NAME",
                        "STKATTR3",
                        "STKATTR3 AS STKATTR3_NAME",
                        "STKATTR4",
                        "STKATTR4 AS STKATTR4_NAME",
                        "STKATTR5",
                        "STKATTR5 AS STKATTR5_NAME",
                        "COST_PRICE",
                        "TRN_COST_PRICE",
                        "BATCH_ID1",
                        "BATCH_ID2",
                        "BATCH_ID3",
                        "BATCH_ID4",
                        "SRN_ID",
                        "STORE_ID",
                        "STORE_ID AS STORE_NAME",
                        "OPT_ID",
                        "OPT_ID AS OPT_NAME",
                        "REF1",
                        "REF2",
                        "REF3",
                        "REF4",
                        "REMARK",
                        "INV_LINE_KEY",
                        "MAIN_REC_KEY",
                        "MAS_REC_KEY",
                        "REC_KEY"

                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{recKey},
                    null,
                    null,
                    new String[]{"LINE_NO", "REC_KEY"},
                    new boolean[]{true, true}
            );
            // A null SQL leaves the table empty, since it has already been cleaned up.
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName())
                    .log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
}
