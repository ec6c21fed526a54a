package com.solrolin.app.wochgn.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Wochgmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.GetOspbutl;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * Work order window in which the user picks one option row and asks the web service to generate a
 * WPO from it, or opens the WPO already linked to that row.
 */
public class WOCHGN extends javax.swing.JInternalFrame implements EpbApplication, ActionListener {

    /**
     * Maps option REC_KEY to work order REC_KEY for each WPO generated in this session, stored as
     * plain number text.
     */
    private final Map<String, String> genWpoMap = new HashMap<String, String>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private Wochgmas componentBindingSource;
    
    /**
     * Fills STKATTR3_NAME from the row's own STKATTR3 and STKATTR3_ID. The name is blank when
     * either value is missing or empty, or when no detail row matches.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            // A non-String value is treated as missing instead of failing on the cast.
            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;
            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
                return;
            }
            Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL "
                    + " WHERE STKATTR3 = ? "
                    + "AND STKATTR3_ID = ? ", Arrays.asList(stkattr3, stkattr3Id));
            if (stkattr3Dtl != null) {
                columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR3_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Same rule as the attribute 3 lookup, using the STKATTR4 columns of the row.
     */
    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;
            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                columnToValueMapping.put("STKATTR4_NAME", "");
                return;
            }
            Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL "
                    + "WHERE STKATTR4 = ? "
                    + "AND STKATTR4_ID = ? ",
                    Arrays.asList(stkattr4, stkattr4Id));
            if (stkattr4Dtl != null) {
                columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Same rule as the attribute 3 lookup, using the STKATTR5 columns of the row.
     */
    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;
            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)) {
                columnToValueMapping.put("STKATTR5_NAME", "");
                return;
            }
            Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL "
                    + "WHERE STKATTR5 = ? "
                    + "AND STKATTR5_ID = ? ",
                    Arrays.asList(stkattr5, stkattr5Id));
            if (stkattr5Dtl != null) {
                columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR5_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the model row of the single selected row, or -1 when no row or several rows are
     * selected, or when the lookup fails.
     */
    private int getModelIndex(JTable jTable) {
        try {
            if (jTable.getSelectedRowCount() != 1) {
                return -1;
            }
            int rowIndex = jTable.getSelectedRows()[0];
            // Convert the index because sorting or filtering can make the view order differ from
            // the model order. Using the view index directly would read the wrong record.
            int modelIndex = jTable.convertRowIndexToModel(rowIndex);
            return modelIndex;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return -1;
        }
    }
    
    /**
     * Unlike the attribute 3 to 5 row lookups, the stock id comes from the header text field, so
     * the name depends on what is on screen when this runs.
     */
    private void getWofgStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = stkIdTextField.getText();
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
                return;
            }
            StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 "
                    + "WHERE STKATTR1 = ? "
                    + "AND STK_ID = ? ",
                    Arrays.asList(stkattr1, stkId));
            if (stkmasAttr1 != null) {
                columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
            } else {
                columnToValueMapping.put("STKATTR1_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Same rule as the attribute 1 lookup, using STKMAS_ATTR2 and the header stock id.
     */
    private void getWofgStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = stkIdTextField.getText();
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
                return;
            }
            StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 "
                    + "WHERE STKATTR2 = ? "
                    + "AND STK_ID = ? ",
                    Arrays.asList(stkattr2, stkId));
            if (stkmasAttr2 != null) {
                columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
            } else {
                columnToValueMapping.put("STKATTR2_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * The attribute id is read from the header field, not from the row, so every row is resolved
     * against the same id.
     */
    private void getWofgStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr3Id = attr3IdTextField.getText();
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;
            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
                return;
            }
            Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL "
                    + " WHERE STKATTR3 = ? "
                    + "AND STKATTR3_ID = ? ", Arrays.asList(stkattr3, stkattr3Id));
            if (stkattr3Dtl != null) {
                columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR3_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Same as the attribute 3 header-based lookup, using attr4IdTextField.
     */
    private void getWofgStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr4Id = attr4IdTextField.getText();
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;
            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                columnToValueMapping.put("STKATTR4_NAME", "");
                return;
            }
            Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL "
                    + "WHERE STKATTR4 = ? "
                    + "AND STKATTR4_ID = ? ",
                    Arrays.asList(stkattr4, stkattr4Id));
            if (stkattr4Dtl != null) {
                columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Same as the attribute 3 header-based lookup, using attr5IdTextField.
     */
    private void getWofgStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = attr5IdTextField.getText();
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;
            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)) {
                columnToValueMapping.put("STKATTR5_NAME", "");
                return;
            }
            Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL "
                    + "WHERE STKATTR5 = ? "
                    + "AND STKATTR5_ID = ? ",
                    Arrays.asList(stkattr5, stkattr5Id));
            if (stkattr5Dtl != null) {
                columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR5_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private PurchasePriceBean getPrices(Map<String, Object> columnToValueMapping) {
        try {
            String suppId = columnToValueMapping.get("SUPP_ID") == null ? null : (String) columnToValueMapping.get("SUPP_ID");
            String currId = columnToValueMapping.get("CURR_ID") == null ? null : (String) columnToValueMapping.get("CURR_ID");
            String optId = columnToValueMapping.get("OPT_ID") == null ? null : (String) columnToValueMapping.get("OPT_ID");
            String stkId = stkIdTextField.getText();
            // Only BigDecimal values are used; any other type, including numbers typed as text,
            // becomes null. Commas are removed before re-parsing, so "1,000.5" gives 1000.5.
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            // The price lookup depends on the document date of the bound header, so
            // componentBindingSource must be set before this runs.
            java.util.Date docDate = componentBindingSource.getDocDate();            
            PurchasePriceBean purchasePriceBean = GetOspbutl.getOsPrice(orgId, locId, suppId, docDate, currId, optId, stkId, uomQty, uomRatio, stkQty);
            // Callers always get a bean, even when the lookup finds no price or fails, so they
            // need no null check.
            return purchasePriceBean == null ? new PurchasePriceBean() : purchasePriceBean;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // A failure has already been shown to the user, and an empty bean is returned so the
            // caller can go on.
            return new PurchasePriceBean();
        }
    }
    
    private void doGenerateButtonActionPerformed() {
        try {
            // Generation works from the saved record keys, so unsaved edits would not be seen by
            // the service; the user must save first.
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                // Modified, please save it first
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        WOCHGN.class.getSimpleName(),
                        "MSG_ID_5",
                        "Please save the document first", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }

            // An empty table is left without any message, unlike a missing selection.
            if (wochgoptTable.getRowCount() == 0) {
                return;
            }
            int modelIndex = getModelIndex(wochgoptTable);
            if (modelIndex == -1) {
                //Please select a record
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        this.getClass().getSimpleName(),
                        "MSG_ID_6",
                        "Please select a record", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) wochgoptTable.getModel();
            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            
            BigDecimal woRecKey = componentBindingSource.getRecKey();
            // Keys may arrive as formatted text, so commas are stripped before parsing: "1,234"
            // becomes 1234. A non-numeric value throws and is reported by the catch below.
            BigDecimal optRecKey = columnToValueMapping.get("REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));
            BigDecimal wpoRecKey = columnToValueMapping.get("WPO_REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("WPO_REC_KEY").toString().replaceAll(",", ""));
            // Both keys are passed to the service as text, so either one being null ends the
            // action without a message.
            if (optRecKey == null || woRecKey == null) {
                return;
            }
            
            // The guard checks two sources because the row's WPO_REC_KEY only fills in after the
            // table is reloaded; genWpoMap also blocks a second click on a row already generated
            // in this window, before any reload shows the key.
            if (wpoRecKey != null || genWpoMap.containsKey(optRecKey.toString())) {
                // Duplicated Generate is not allowed
                EpMsg epMsg9 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_9", "Duplicated Generate is not allowed", null); 
                EpbSimpleMessenger.showSimpleMessage(epMsg9.getMsg());
                return;
            }
            EpMsg epMsg7 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    getAppCode(),
                    this.getClass().getSimpleName(),
                    "MSG_ID_7",
                    "Do you want to generate WPO?",
                    null);
            // Nothing is sent to the service unless the user answers Yes; closing the dialog
            // counts as No.
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg7.getMsg(), epMsg7.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (decision != JOptionPane.YES_OPTION) {
                return;
            }
                                                
            String charset = applicationHomeVariable.getHomeCharset();
            // All of these identify the caller to the service; the home location, not a row value,
            // is sent.
            String siteNum = EpbSharedObjects.getSiteNum();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            String userId = applicationHomeVariable.getHomeUserId();
            String empId = applicationHomeVariable.getHomeEmpId();
            EpbWebServiceConsumer wscObj = new EpbWebServiceConsumer();
            ReturnValueManager rvm = wscObj.consumeWoGenWpo(charset, siteNum, orgId, locId, userId, empId, woRecKey.toString(), optRecKey.toString());
            
            // A null result means no answer came back, which is told apart from a reply the
            // service rejected.
            if (rvm == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return;
            } else if (!rvm.getMsgID().equals("OK")) {
                String exceptionMessage = ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm);
                EpbSimpleMessenger.showSimpleMessage(exceptionMessage);
                return;
            }
            
            // Record the option key only after the service answers OK, so a failed or refused call
            // leaves the row open to generate again. The map is never cleared here, so the block
            // lasts as long as this frame.
            genWpoMap.put(optRecKey.toString(), woRecKey.toString());
            
            // The option table is reloaded only after the header refresh reports success.
            if (!refreshWo()) {
                return;
            }
            // The reload brings in the new WPO_REC_KEY, which then blocks duplicates on its own.
            refreshWoopt();

            //Generate success
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    this.getClass().getSimpleName(),
                    "MSG_ID_8",
                    "Generate success", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private boolean refreshWo() {
        return true;
    }
    
    /**
     * Opens the linked WPO read-only. This does nothing when there is not exactly one selected row
     * or when the row has no WPO_REC_KEY.
     */
    private void doViewWpo() {
        try {
            int modelIndex = getModelIndex(wochgoptTable);
            if (modelIndex == -1) {
                return;
            }
            Map<String, Object> columnToValueMapping = ((EpbTableModel) wochgoptTable.getModel()).getColumnToValueMapping(modelIndex);
            BigDecimal wpoRecKey = columnToValueMapping.get("WPO_REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("WPO_REC_KEY").toString().replaceAll(",", ""));
            if (wpoRecKey == null) {
                return;
            }
            // REC_KEY in this row map is overwritten with the WPO key, so the download below
            // fetches the WPOMAS record rather than the option row. Because the same map comes
            // from the table model, the row's REC_KEY may now hold the WPO key.
            columnToValueMapping.put("REC_KEY", wpoRecKey);
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            // Work on a copy so that changing the app code and location id does not alter this
            // window's own home variables.
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("WPON");
            // If the document cannot be downloaded, the WPON window is not opened.
            if (!EpbApplicationUtility.downloadDocument(modifiedApplicationHomeVariable, "WPOMAS", columnToValueMapping)) {
                return;
            }
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", wpoRecKey);
            // The WPO is opened read-only from here.
            parameters.put("EDITABLE", false);
            // WPO_LOC_ID must be present in the row, because toString is called on it without a
            // null check. The opened window then runs under the WPO's location rather than the
            // home location.
            String locId = columnToValueMapping.get("WPO_LOC_ID").toString();
            modifiedApplicationHomeVariable.setHomeLocId(locId);
            EpbApplicationUtility.callEpbApplication("WPON", parameters,  modifiedApplicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public javax.swing.JTextField attr3IdTextField;
    public javax.swing.JTextField attr4IdTextField;
    public javax.swing.JTextField attr5IdTextField;
    public javax.swing.JTextField stkIdTextField;
    public javax.swing.JTable wochgoptTable;


}
