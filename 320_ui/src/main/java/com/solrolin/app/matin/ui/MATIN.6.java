package com.solrolin.app.matin.ui;

import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Matiline;
import com.bririren.pst.entity.MatilineBatch;
import com.bririren.pst.entity.Matimas;
import com.bririren.pst.entity.Optmas;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkbrandOrg;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.StkmasWh;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

public class MATIN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private SplitPaneComponentReplacingPanel splitPaneComponentReplacingPanel;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private Matimas componentBindingSource;
    public JTable matilineBatchTable;
    public JTable matilineTable;
    public JTextField storeIdTextField;
    public JTextField totalStkQtyTextField;

    /**
     * Returns the STKMAS row for STK_ID, or null when the id is missing, empty or not a String,
     * when no row exists, or after a reported failure.
     */
    private Stkmas getStkmas(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;

            if (stkId == null || "".equals(stkId)) {
                return null;
            }

            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? ",
                    Arrays.asList(stkId));

            if (stkmas == null) {
                return null;
            } else {
                return stkmas;
            }

        } catch (Throwable throwable) {
            // Failures are logged and shown to the user, and the caller gets null, the same as for
            // an unknown item.
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Sets OPT_NAME to the description of OPT_ID in the home org, or to an empty string when the
     * id is blank or no row is found. On failure the key is left unchanged.
     */
    private void getOptName(Map<String, Object> columnToValueMapping) {
        try {
            String optId = columnToValueMapping.get("OPT_ID") instanceof String ? (String) columnToValueMapping.get("OPT_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();

            if (optId == null || "".equals(optId)) {
                columnToValueMapping.put("OPT_NAME", "");
                return;
            }

            Optmas optmas = (Optmas) EpbApplicationUtility.getSingleEntityBeanResult(Optmas.class,
                    "SELECT * FROM OPTMAS WHERE ORG_ID = ? AND OPT_ID = ? ",
                    Arrays.asList(orgId, optId));

            if (optmas != null) {
                columnToValueMapping.put("OPT_NAME", optmas.getDescription());
            } else {
                columnToValueMapping.put("OPT_NAME", "");
            }
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sets STKATTR1_NAME from STKMAS_ATTR1 for this stock item. Both the item id and the attribute
     * must be non-empty, otherwise the name becomes empty.
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;

            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
                return;
            }

            StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class,
                    "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ",
                    Arrays.asList(stkattr1, stkId));

            if (stkmasAttr1 != null) {
                columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
            } else {
                columnToValueMapping.put("STKATTR1_NAME", "");
            }

        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same as the STKATTR1 lookup, using STKMAS_ATTR2 and STKATTR2_NAME.
     */
    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;

            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
                return;
            }

            StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class,
                    "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ",
                    Arrays.asList(stkattr2, stkId));

            if (stkmasAttr2 != null) {
                columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
            } else {
                columnToValueMapping.put("STKATTR2_NAME", "");
            }

        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sets STKATTR3_NAME from STKATTR3_DTL, keyed by the attribute group STKATTR3_ID rather than
     * by the stock item; blank input or no row gives an empty name.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;

            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
                return;
            }

            Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class,
                    "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ? ",
                    Arrays.asList(stkattr3, stkattr3Id));

            if (stkattr3Dtl != null) {
                columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR3_NAME", "");
            }

        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same as the STKATTR3 lookup, using STKATTR4_DTL and STKATTR4_NAME.
     */
    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;

            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                columnToValueMapping.put("STKATTR4_NAME", "");
                return;
            }

            Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class,
                    "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ",
                    Arrays.asList(stkattr4, stkattr4Id));

            if (stkattr4Dtl != null) {
                columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
            }

        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same as the STKATTR3 lookup, using STKATTR5_DTL and STKATTR5_NAME.
     */
    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;

            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)) {
                columnToValueMapping.put("STKATTR5_NAME", "");
                return;
            }

            Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class,
                    "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ? ",
                    Arrays.asList(stkattr5, stkattr5Id));

            if (stkattr5Dtl != null) {
                columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR5_NAME", "");
            }

        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Store resolution order: the STKMAS_WH default store for the home org, then the brand default
     * in STKBRAND_ORG, then the store field on screen, then the store of the home location.
     * Returns null when every step is empty or a lookup fails.
     */
    private String getDefaultStoreId(ApplicationHomeVariable applicationHomeVariable, String stkId) {
        try {
            // Without a stock id, the item-based steps are skipped and only the screen field and
            // home location are used.
            if ("".equals(stkId) || stkId == null) {
                // check for storeIdTextField
                if (storeIdTextField.getText() == null || "".equals(storeIdTextField.getText())) {
                    EpLoc epLoc = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class,
                            "SELECT * FROM EP_LOC WHERE LOC_ID = ? ",
                            Arrays.asList(applicationHomeVariable.getHomeLocId()));
                    return epLoc == null ? null : epLoc.getStoreId();
                } else {
                    return storeIdTextField.getText();
                }
            }

            // check in STKMAS_WH
            StkmasWh stkmasWh = (StkmasWh) EpbApplicationUtility.getSingleEntityBeanResult(StkmasWh.class,
                    "SELECT * FROM STKMAS_WH WHERE ORG_ID = ? AND STK_ID = ? ",
                    Arrays.asList(applicationHomeVariable.getHomeOrgId(), stkId));

            // An empty default store counts the same as none and falls through to the brand
            // lookup.
            if (stkmasWh != null && !"".equals(stkmasWh.getDefStoreId()) && stkmasWh.getDefStoreId() != null) {
                return stkmasWh.getDefStoreId();
            }

            // there is no record in STKMAS_WH or default store id is null or empty
            // check in STKBRAND_ORG
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID =  '' OR ORG_ID = ?  OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID = ? ",
                    Arrays.asList(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId(), stkId));

            if (stkmas != null && !"".equals(stkmas.getBrandId()) && stkmas.getBrandId() != null) {
                // the stock item has a brand
                StkbrandOrg stkbrandOrg = (StkbrandOrg) EpbApplicationUtility.getSingleEntityBeanResult(StkbrandOrg.class,
                        "SELECT * FROM STKBRAND_ORG WHERE ORG_ID = ? AND BRAND_ID = ? ",
                        Arrays.asList(applicationHomeVariable.getHomeOrgId(), stkmas.getBrandId()));

                // A brand with no STKBRAND_ORG row for the home org, or an empty default there,
                // falls through to the screen field.
                if (stkbrandOrg != null && !"".equals(stkbrandOrg.getDefStoreId()) && stkbrandOrg.getDefStoreId() != null) {
                    return stkbrandOrg.getDefStoreId();
                }
            }
            // check for storeIdTextField
            if (storeIdTextField.getText() == null || "".equals(storeIdTextField.getText())) {
                EpLoc epLoc = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class,
                        "SELECT * FROM EP_LOC WHERE LOC_ID = ? ",
                        Arrays.asList(applicationHomeVariable.getHomeLocId()));
                return epLoc == null ? null : epLoc.getStoreId();
            } else {
                return storeIdTextField.getText();
            }
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Returns the model row of the single selected view row, or -1 when zero or several rows are
     * selected or the conversion throws.
     */
    private int getModelIndex(JTable jTable) {

        try {
            if (jTable.getSelectedRowCount() != 1) {
                return -1;
            }
            int rowIndex = jTable.getSelectedRows()[0];
            int modelIndex = jTable.convertRowIndexToModel(rowIndex);

            return modelIndex;
        } catch (Throwable t) {
            return -1;
        }
    }

    private void doTransferBatchButtonActionPerformed() {
        try {
            // Transfer is refused while there are unsaved edits, because the line and its batches
            // are read back from the database afterwards.
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                EpMsg ms = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), MATIN.class.getSimpleName(), "MSG_ID_6", "Please save the document first", null);
                EpbSimpleMessenger.showSimpleMessage(ms.getMsg(), ms.getMsgTitle());
                return;
            }
            // block edit if the document is not active
            if (!new Character('A').equals(componentBindingSource.getStatusFlg())) {

                EpMsg ms = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), MATIN.class.getSimpleName(), "MSG_ID_7", "You can not edit this document, since its status is not Active", null);
                EpbSimpleMessenger.showSimpleMessage(ms.getMsg(), ms.getMsgTitle());
                return;
            }
            // Transfer runs only while the header module is in EDITING state; in any other state
            // the click is ignored without a message, unlike the two checks above.
            if (!onlineDocumentHeaderModule.getCurrentState().equals(com.solrolin.epbtls.module.OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }

            // Get Selected Doline REC_KEY
            EpbTableModel epbTableModelForDoline = (EpbTableModel) matilineTable.getModel();
            int modelIndex = getModelIndex(matilineTable);
            BigDecimal recKey;
            // Exactly one selected line is needed; with none or several, the method returns and
            // nothing is transferred.
            if (matilineTable.getSelectedRows() == null || matilineTable.getSelectedRows().length != 1 || modelIndex == -1) {
                recKey = new BigDecimal(-1);
                return;
            } else {
                Map<String, Object> columnToValueMappingForDoline = epbTableModelForDoline.getColumnToValueMapping(modelIndex);
                // REC_KEY is read through toString, so any numeric type in the row map works; a
                // null REC_KEY throws here and is reported by the catch below.
                recKey = new BigDecimal(columnToValueMappingForDoline.get("REC_KEY").toString());
            }
            Matiline matiline = (Matiline) EpbApplicationUtility.findEntityBeanWithRecKey(Matiline.class, recKey);

            EpbTableModel epbTableModel = (EpbTableModel) matilineBatchTable.getModel();
            ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
            Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
            // The rows shown in the batch table are turned into MatilineBatch entities, so the
            // transfer screen receives what is on screen, not a fresh query.
            List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(MatilineBatch.class,
                    metaData, dataVector);
            Map<String, Object> parameters = new HashMap<>();
            // bind 1 master entity instance 
            parameters.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
            // bind 1 line entity instance                 
            parameters.put("LINE_ENTITY_INSTANCE", matiline);


            parameters.put("DETAIL_ENTITY_INSTANCE_LIST", entityInstanceList);
            parameters.put("DETAIL_ENTITY_CLASS", MatilineBatch.class);

            // The panel is shrunk before the modal batch screen is called, and it is unshrunk only
            // at the end of a successful refresh below.
            if (splitPaneComponentReplacingPanel != null) {
                splitPaneComponentReplacingPanel.shrink();
            }
            EpbApplicationUtility.callEpbApplication("TRANSBATCH", parameters, false, applicationHomeVariable);

            // The header is reloaded after the batch screen closes and then flagged as modified,
            // so the user must save before another transfer is allowed.
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);

            // Without the replacing panel there is no batch table to refresh, so the method stops
            // once the document has been refreshed and flagged as modified.
            if (splitPaneComponentReplacingPanel == null) {
                return;
            }

            // Refresh Doline Batch Table Only
            List<MatilineBatch> matilineBatchs = EpbApplicationUtility.getEntityBeanResultList(MatilineBatch.class,
                    "SELECT * FROM MATILINE_BATCH WHERE MAS_REC_KEY = ? ",
                    Arrays.asList(recKey));
            // When the line has no batches after the transfer, the method returns before the panel
            // is unshrunk, so the split pane stays shrunk.
            if (matilineBatchs == null || matilineBatchs.size() == 0) {
                return;
            }
            // To trigger the selection listener
            matilineTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);

            // The model index was taken before the transfer screen opened, so it is mapped back to
            // the current view row in case sorting or filtering changed the order.
            int viewRowIndex = matilineTable.convertRowIndexToView(modelIndex);
            matilineTable.getSelectionModel().setSelectionInterval(viewRowIndex, viewRowIndex);
            splitPaneComponentReplacingPanel.unshrink();

        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doTransferWo() {
        try {
            // Nothing happens unless the document is linked to a work order.
            if (componentBindingSource.getWoRecKey() == null) {
                return;
            }

            if (!onlineDocumentHeaderModule.getCurrentState().equals(com.solrolin.epbtls.module.OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }

            // Unlike the batch transfer, unsaved edits are saved here first; if the save fails,
            // the work order transfer does not start.
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                if (!onlineDocumentHeaderModule.doSave()) {
                    return;
                }
            }

            Map<String, Object> parameters = new HashMap<>();
            // bind 1 master entity instance
            parameters.put("MASTER_ENTITY_INSTANCE", componentBindingSource);

            // The called screen gets the line class rather than line entities, so it creates the
            // Matiline rows itself.
            parameters.put("LINE_ENTITY_CLASS", Matiline.class);
            EpbApplicationUtility.callEpbApplication("WOMATI", parameters, false, applicationHomeVariable);

            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);

        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sums STK_QTY over all line rows into the total field; a null quantity counts as zero, so
     * rows 2, null and 3.5 give 5.5.
     */
    private void calculateTotals() {
        try {
            // Table Empty?
            if (matilineTable.getRowCount() == 0) {
                return;
            }

            BigDecimal totalStkQty = BigDecimal.ZERO;

            EpbTableModel epbTableModel = (EpbTableModel) matilineTable.getModel();

            // The loop bound is the view row count, but the index is used as a model index; the
            // two match only while the table is not filtered.
            for (int i = 0; i < matilineTable.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // A non-BigDecimal STK_QTY causes a ClassCastException, which is caught below, and
                // the total field is left as it was.
                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("STK_QTY");
                totalStkQty = totalStkQty.add(stkQty);
            }

            totalStkQtyTextField.setText(EpbSharedObjects.getAmountFormat().format(totalStkQty));

        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
