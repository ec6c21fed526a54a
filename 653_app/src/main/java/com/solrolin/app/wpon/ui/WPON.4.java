package com.solrolin.app.wpon.ui;
import com.bririren.pst.entity.Wpoline;
import com.bririren.pst.entity.Wpomas;
import com.solrolin.app.wpon.internal.WpolineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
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
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class WPON extends JInternalFrame implements EpbApplication {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final WpolineRenderingConvertor wpolineRenderingConvertor = new WpolineRenderingConvertor();
    private String docdateSysSetting = "N";
    private OnlineCascadingModule wpolineOnlineCascadingModule;
    private OnlineCascadingModule wporefOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;
    public BatchFunctionMenu batchFunctionMenu;
    private Wpomas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar wpolineEpbTableToolBar;
    public JTable wpolineTable;
    public EpbTableToolBar wporefEpbTableToolBar;
    public JTable wporefTable;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;

    /**
     * Every module depends on the tables, toolbars and binding objects, so this has to run after
     * those fields are assigned. An exception stops setup at that point and leaves the later
     * modules null.
     */
    private void setupModules() {
        try {
            // "WPOLINE" is the table this module maintains. Adding a row, deleting a row or
            // reloading all recalculate document totals.
            wpolineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) wpolineTable.getModel(), wpolineEpbTableToolBar, applicationHomeVariable, "WPOLINE") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForWpoline(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForWpoline(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForWpoline(referenceColumnToValueMapping);
                }

                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForWpoline(row, columnName, value, currentColumnToValueMapping);
                }

                public void rowAdded() {
                    calculateTotals(false);
                }

                public void rowDeleted() {
                    calculateTotals(false);
                }

                @Override
                public void refreshCascadingModule(final Map<String, Object> referenceColumnToValueMapping, OnlineDocumentHeaderModule.State state) {
                    // The base refresh reloads the rows first; totals computed before it would use
                    // the previous document's lines.
                    super.refreshCascadingModule(referenceColumnToValueMapping, state);
                    calculateTotals(false);
                }
            };

            wporefOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) wporefTable.getModel(), wporefEpbTableToolBar, applicationHomeVariable, "WPOREF") {
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForWporef(referenceColumnToValueMapping);
                }

                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualNewColumnToValueMappingForWporef(referenceColumnToValueMapping);
                }

                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForPoref(referenceColumnToValueMapping);
                }
            };

            // The header drives both line modules, so navigating or changing state on the header
            // cascades to WPOLINE and WPOREF together.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{wpolineOnlineCascadingModule, wporefOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {
                public Object getFactualNewEntityInstance() {
                    return doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                public void exitUI() {
                    // Resources are released before dispose, while the table models are still
                    // reachable.
                    WPON.this.cleanUp();
                    WPON.this.dispose();
                }

                public Class getFactualDocumentLineItemEntityClass() {
                    return Wpoline.class;
                }

                public List getFactualDocumentLineItemEntityInstanceList() {
                    EpbTableModel wpolineEpbTableModel = (EpbTableModel) wpolineTable.getModel();
                    ResultSetMetaData resultSetMetaData = wpolineEpbTableModel.getDataModel().getMetaData();
                    Vector<Vector> dataVector = wpolineEpbTableModel.getDataModel().getDataVector();
                    // Entities are built from the table's current data vector, so unsaved edits in
                    // the grid are included.
                    List list = EpbBeansUtility.buildEntityInstanceList(Wpoline.class, resultSetMetaData, dataVector);
                    return list;
                }

                public GeneralInputType getFactualGeneralInputType() {
                    return GeneralInputType.PURCHASE;
                }

                @Override
                public void rollStateMachine(State state) {
                    // The base state machine runs first, so the lock below overrides whatever
                    // editability it has just set.
                    super.rollStateMachine(state);
                    // document date is locked once an existing document is being edited
                    if (docdateSysSetting.equals("Y") && State.EDITING.equals(state)) {
                        String docId = docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            docDateDatePicker.setEditable(false);
                        }
                    }
                    // A non-empty header location becomes the home location, and the window title
                    // is refreshed to show it.
                    if (WPON.this.componentBindingSource.getLocId() != null && !"".equals(WPON.this.componentBindingSource.getLocId())) {
                        WPON.this.applicationHomeVariable.setHomeLocId(WPON.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(WPON.this, WPON.this.applicationHomeVariable);
                    }
                }
            };

            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);

            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);

            // The batch module starts with an empty list; its targets are rebuilt from the line
            // table each time getFactualTargetEntityInstanceList is called.
            batchFunctionModule = new BatchFunctionModule(batchFunctionMenu, onlineDocumentHeaderModule, new ArrayList<>()) {
                public List getFactualTargetEntityInstanceList() {
                    try {
                        EpbTableModel wpolineEpbTableModel = (EpbTableModel) wpolineTable.getModel();
                        ResultSetMetaData resultSetMetaData = wpolineEpbTableModel.getDataModel().getMetaData();
                        Vector<Vector> dataVector = wpolineEpbTableModel.getDataModel().getDataVector();
                        List list = EpbBeansUtility.buildEntityInstanceList(Wpoline.class, resultSetMetaData, dataVector);
                        return list;
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                    // On failure the error has already been shown, and callers receive null rather
                    // than a list.
                    return null;
                }
            };
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            // Values are read from applicationHomeVariable at call time, so a later change such as
            // the home location set in rollStateMachine is not seen by this model unless it is
            // registered again.
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupEditors() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) wpolineTable.getModel();
            // Editors are keyed by column name; UOM and UOM_ID both use the STKUOM lookup, and
            // DLYZONE_ID looks up ZONE.
            epbTableModel.registerEditorComponent("UNIT_WEIGHT_UOM", new GeneralSystemConstantComboBox("WPOLINE", "UNIT_WEIGHT_UOM", applicationHomeVariable));
            epbTableModel.registerEditorComponent("OPT_ID", new GeneralLovTextField("OPTMAS", applicationHomeVariable));
            epbTableModel.registerEditorComponent("DLYCODE_ID", new GeneralLovTextField("DLYCODE", applicationHomeVariable));
            epbTableModel.registerEditorComponent("DLYTYPE_ID", new GeneralLovTextField("DLYTYPE", applicationHomeVariable));
            epbTableModel.registerEditorComponent("DLYZONE_ID", new GeneralLovTextField("ZONE", applicationHomeVariable));
            epbTableModel.registerEditorComponent("UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            epbTableModel.registerEditorComponent("UOM_ID", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            epbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
            epbTableModel.registerEditorComponent("REF_STK_ID", new GeneralLovTextField("STKMAS", applicationHomeVariable));
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void cleanUp() {
        try {
            // The convertor is closed before the two table models are cleaned up. Any failure is
            // logged and shown, and exitUI still goes on to dispose the window.
            wpolineRenderingConvertor.close();
            ((EpbTableModel) wpolineTable.getModel()).cleanUp();
            ((EpbTableModel) wporefTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doColumnUpdatedForWpoline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) wpolineTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doColumnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping, EpbTableModel wpolineEpbTableModel) {
        try {
            // Work on a copy so the caller's map is never changed; each branch writes the whole
            // row back through setRow.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("OPT_ID".equals(columnName)) {
                // If OPT_ID is null, toString throws here; the catch below reports it and no part
                // of the row is written.
                String desc = getDescription(columnToValueMapping.get("OPT_ID").toString());
                columnToValueMapping.put("DESCRIPTION", desc);
                PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                // Picking an option refreshes the description and prices only, so line and
                // document totals stay as they were until a quantity or price is edited.
                wpolineEpbTableModel.setRow(row, columnToValueMapping);

            } else if ("DISC_CHR".equals(columnName)) {

                // Order matters: DISC_NUM is parsed from DISC_CHR first, NET_PRICE is worked out
                // from that discount, and line totals use the new net price. Reordering these
                // steps would total the old price.
                BigDecimal discNumValue = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNumValue);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                getLineTotals(columnToValueMapping);
                wpolineEpbTableModel.setRow(row, columnToValueMapping);
                // Document totals are recalculated only after setRow, so they read the updated
                // line.
                calculateTotals(false);
            } else if ("DLYCODE_ID".equals(columnName)) {

                columnToValueMapping.put("DLYCODE_NAME", value);
                wpolineEpbTableModel.setRow(row, columnToValueMapping);
            } else if ("DLYTYPE_ID".equals(columnName)) {

                columnToValueMapping.put("DLYTYPE_NAME", value);
                wpolineEpbTableModel.setRow(row, columnToValueMapping);
            } else if ("DLYZONE_ID".equals(columnName)) {

                columnToValueMapping.put("DLYZONE_NAME", value);
                wpolineEpbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM".equals(columnName)) {

                columnToValueMapping.put("UOM_NAME", value);
                wpolineEpbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_ID".equals(columnName)) {

                columnToValueMapping.put("UOM_ID_NAME", value);
                wpolineEpbTableModel.setRow(row, columnToValueMapping);
            } else if ("LIST_PRICE".equals(columnName)) {
                // A new list price keeps the discount text and derives a fresh net price from it,
                // in the same order as the DISC_CHR branch.
                BigDecimal discNumValue = getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNumValue);
                BigDecimal netPrice = getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                getLineTotals(columnToValueMapping);
                wpolineEpbTableModel.setRow(row, columnToValueMapping);
                calculateTotals(false);
            } else if ("NET_PRICE".equals(columnName)) {
                // This is the reverse path: the discount comes from the typed net price, and
                // DISC_CHR is rebuilt as that number plus "%". For example, a discount of 12.5
                // becomes "12.5%". A null discount clears DISC_CHR.
                BigDecimal discNumValue = getDiscFromNetPrice(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNumValue);
                String discChr = discNumValue == null ? null : (discNumValue.toString() + "%");
                columnToValueMapping.put("DISC_CHR", discChr);
                getLineTotals(columnToValueMapping);
                wpolineEpbTableModel.setRow(row, columnToValueMapping);
                calculateTotals(false);
            } else if ("STK_QTY".equals(columnName)) {

                // Editing the stock quantity keeps UOM_QTY and works out a new UOM_RATIO from it,
                // rather than changing the entered quantity.
                BigDecimal currentUomRatio = getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", currentUomRatio);
                getLineTotals(columnToValueMapping);
                wpolineEpbTableModel.setRow(row, columnToValueMapping);
                calculateTotals(false);
            } else if ("UNIT_WEIGHT".equals(columnName)) {
                // Weight fields change no other column of the line, so only the document totals
                // are recalculated.
                calculateTotals(false);
            } else if ("UNIT_WEIGHT_UOM".equals(columnName)) {
                calculateTotals(false);
            } else if ("STORE_ID".equals(columnName)) {
                columnToValueMapping.put("STORE_NAME", value);
                wpolineEpbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", value);
                BigDecimal defaultUomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", defaultUomRatio);
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                getLineTotals(columnToValueMapping);
                wpolineEpbTableModel.setRow(row, columnToValueMapping);
                calculateTotals(false);
            } else if ("UOM_QTY".equals(columnName)) {
                // A UOM_QTY or UOM_RATIO edit works out STK_QTY again before line totals, because
                // the totals depend on the stock quantity.
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                getLineTotals(columnToValueMapping);
                wpolineEpbTableModel.setRow(row, columnToValueMapping);
                calculateTotals(false);
            } else if ("UOM_RATIO".equals(columnName)) {
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                getLineTotals(columnToValueMapping);
                wpolineEpbTableModel.setRow(row, columnToValueMapping);
                calculateTotals(false);
            } else if ("REF_STK_ID".equals(columnName)) {
                // Changing the reference stock item reprices the line, as choosing an option does,
                // but keeps the description.
                PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                wpolineEpbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doFactualQueryForWpoline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Only a BigDecimal REC_KEY counts as a saved header; a null map, a missing key or a
            // key of any other type returns before the table is cleared, so the old lines stay on
            // screen.
            BigDecimal mainRecKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (mainRecKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) wpolineTable.getModel();
            // Clear the previous header's lines before querying, so rows from two documents never
            // mix in one table.
            epbTableModel.cleanUp();
            // Select only lines whose MAS_REC_KEY equals the header key, ordered by LINE_NO and
            // then REC_KEY so lines sharing a number still keep a stable order. Aliases such as
            // "STORE_ID AS STORE_NAME" fill each *_NAME column with its id, the same value
            // doColumnUpdated writes when that id is edited. The column list has to cover every
            // column the line editors and doColumnUpdated read or write.
            String query = EpbApplicationUtility.getAssembledSqlForOracle("WPOLINE", new String[]{"LINE_NO", "LINE_REF", "OPT_ID", "DESCRIPTION", "REF_STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", "UOM_ID", "LIST_PRICE", "DISC_CHR", "DISC_NUM", "NET_PRICE", "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN", "EXP_DLY_DATE", "COM_DLY_DATE", "STORE_ID", "STORE_ID AS STORE_NAME", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "COMPLETE_FLG", "WGR_QTY", "SINV_QTY", "WRNS_QTY", "DLYTYPE_ID", "DLYTYPE_ID AS DLYTYPE_NAME", "DLYCODE_ID", "DLYCODE_ID AS DLYCODE_NAME", "DLY_DESC", "DLYZONE_ID", "DLYZONE_ID AS DLYZONE_NAME", "REF1", "REF2", "REF3", "REF4", "REMARK", "SRC_CODE", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REF_REC_KEY", "TRACE_REC_KEY", "REC_KEY", "TIME_STAMP", "ORI_REC_KEY", "LINE_TOTAL", "LINE_TOTAL_AFTDISC", "LINE_TAX", "LINE_TOTAL_NET", "UOM AS UOM_NAME", "UOM_ID AS UOM_ID_NAME", "WO_DOC_ID", "WO_REC_KEY", "WGRR_QTY", "IQC_QTY"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{mainRecKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            // With no assembled query the table stays empty, because it was already cleaned up
            // above.
            if (query == null) {
                return;
            }
            epbTableModel.query(query);

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
