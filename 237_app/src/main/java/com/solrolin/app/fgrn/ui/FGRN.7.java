package com.solrolin.app.fgrn.ui;

import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Optmas;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkbrandOrg;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.StkmasWh;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

public class FGRN extends JInternalFrame implements EpbApplication {

    private BigDecimal getStkQty(Map<String,Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            // The value is rebuilt from its string form with commas removed, and only a BigDecimal
            // is taken. Any other type, such as a String typed into the cell, counts as missing,
            // and the method returns null instead of converting it.
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal)columnToValueMapping.get("UOM_QTY")).toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(((BigDecimal)columnToValueMapping.get("UOM_RATIO")).toString().replaceAll(",", "")) : null;
            // The result is null unless both the quantity and the ratio are present. The
            // conversion itself, including any rounding by item, is left to Calculator with the
            // line's own STK_ID.
            BigDecimal stkQty = uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : null;
            return stkQty;

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Same as getStkQty, but for batch rows. These take the item from lineStkId instead of the
     * row, so lineStkId must be set to the current line's item before this is called.
     */
    private BigDecimal getFgrlineBatchStkQty(Map<String,Object> columnToValueMapping) {
        try {
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal)columnToValueMapping.get("UOM_QTY")).toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(((BigDecimal)columnToValueMapping.get("UOM_RATIO")).toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, this.lineStkId) : null;
            return stkQty;

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * The item comes from the row's STK_ID and falls back to lineStkId, so batch rows without
     * their own STK_ID still resolve. The ratio is looked up from UOM_ID to UOM in the home org.
     */
    private BigDecimal getDefaultUomRatio(Map<String,Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            if (stkId == null) 
                stkId = this.lineStkId;
            String uomId = columnToValueMapping.get("UOM_ID") instanceof String ? (String)columnToValueMapping.get("UOM_ID") : null;
            String toUomId = columnToValueMapping.get("UOM") instanceof String ? (String)columnToValueMapping.get("UOM") : null;
            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * This is the reverse of getStkQty: the ratio is derived from the entered stock and UOM
     * quantities. It returns null if either quantity is missing or not a BigDecimal.
     */
    private BigDecimal getUomRatio(Map<String,Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal)columnToValueMapping.get("STK_QTY")).toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal)columnToValueMapping.get("UOM_QTY")).toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = stkQty != null && uomQty != null ? Calculator.getUomRatio(uomQty, stkQty, stkId) : null;
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Batch-row form of getUomRatio. It relies on lineStkId, not the row's STK_ID.
     */
    private BigDecimal getFgrlineBatchUomRatio(Map<String,Object> columnToValueMapping) {
        try {
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal)columnToValueMapping.get("STK_QTY")).toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal)columnToValueMapping.get("UOM_QTY")).toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = stkQty != null && uomQty != null ? Calculator.getUomRatio(uomQty, stkQty, this.lineStkId) : null;
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Returns an empty string for a null or blank id, an unknown id, or any lookup failure. Errors
     * are swallowed here without logging or showing a message, unlike the quantity helpers.
     */
    private String getUomName(String uom) {
        try {
            if (uom == null || "".equals(uom)) {
                return "";
            }
            Stkuom stkuom = (Stkuom)EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class, "SELECT * FROM  STKUOM  WHERE UOM_ID = ?", Arrays.asList(new Object[]{
                        uom
                    }));
            if (stkuom == null) {
                return "";
            }
            return stkuom.getName();
        } catch (Throwable ex) {
            return "";
        }
    }

    /**
     * Follows the same empty-string rules as getUomName. A failure is neither logged nor shown.
     */
    private String getStoreName(String storeId) {
        try {
            if (storeId == null || "".equals(storeId)) {
                return "";
            }
            Storemas storemas = (Storemas)EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ?", Arrays.asList(new Object[]{
                        storeId
                    }));
            if (storemas == null) {
                return "";
            }
            return storemas.getName();
        } catch (Throwable ex) {
            return "";
        }
    }

    /**
     * Never returns null. A blank id, a missing row or an error all yield a new empty Stkmas, so
     * callers can read its fields without null checks.
     */
    private Stkmas getStkmas(Map<String,Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            if (stkId == null || "".equals(stkId)) {
                return new Stkmas();
            }
            Stkmas stkmas = (Stkmas)EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{
                        stkId
                    }));
            if (stkmas != null) {
                return stkmas;
            }
            return new Stkmas();
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return new Stkmas();
        }
    }

    /**
     * Always writes OPT_NAME into the map, with "" when the id is blank or has no row in the home
     * org. On an exception the key may be left untouched.
     */
    private void getOptName(Map<String, Object> columnToValueMapping) {
        try {
            String optId = columnToValueMapping.get("OPT_ID") instanceof String ? (String) columnToValueMapping.get("OPT_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (optId != null && !"".equals(optId)) {
                Optmas optmas = (Optmas) EpbApplicationUtility.getSingleEntityBeanResult(Optmas.class, "SELECT * FROM OPTMAS WHERE ORG_ID = ? AND OPT_ID = ?", Arrays.asList(new Object[]{
                    orgId, optId}));
                if (optmas != null) {
                    columnToValueMapping.put("OPT_NAME", optmas.getDescription());
                } else {
                    columnToValueMapping.put("OPT_NAME", "");
                }
            } else {
                columnToValueMapping.put("OPT_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Attribute 1 names are per item, so both STK_ID and STKATTR1 must be non-blank before the
     * lookup. Otherwise STKATTR1_NAME is set to "".
     */
    private void getStkattr1Name(Map<String,Object> columnToValueMapping){

        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String)columnToValueMapping.get("STKATTR1") : null;
            if(stkId != null && !"".equals(stkId) && stkattr1 != null && !"".equals(stkattr1)){
                StkmasAttr1 stkmasAttr1 = (StkmasAttr1)EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?", Arrays.asList(new Object[]{
                    stkattr1,stkId}));
                if(stkmasAttr1 != null){
                    columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                }else{
                    columnToValueMapping.put("STKATTR1_NAME", "");
                }
            }else{
                columnToValueMapping.put("STKATTR1_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Per-item lookup, the same as attribute 1. STKATTR2_NAME is "" when either key is blank or
     * there is no match.
     */
    private void getStkattr2Name(Map<String,Object> columnToValueMapping){

        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String)columnToValueMapping.get("STKATTR2") : null;
            if(stkId != null && !"".equals(stkId) && stkattr2 != null && !"".equals(stkattr2)){
                StkmasAttr2 stkmasAttr2 = (StkmasAttr2)EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2  WHERE STKATTR2 = ? AND STK_ID = ?", Arrays.asList(new Object[]{
                    stkattr2,stkId}));
                if(stkmasAttr2 != null){
                    columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
                }else{
                    columnToValueMapping.put("STKATTR2_NAME", "");
                }
            }else{
                columnToValueMapping.put("STKATTR2_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Attributes 3 to 5 are keyed by the row's STKATTRn_ID group, not by the item. The name is ""
     * unless both the group and the value are non-blank and a row is found.
     */
    private void getStkattr3Name(Map<String,Object> columnToValueMapping){

        try {
            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") instanceof String ? (String)columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String)columnToValueMapping.get("STKATTR3") : null;
             if(stkattr3Id != null && !"".equals(stkattr3Id) && stkattr3 != null && !"".equals(stkattr3)){
                Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl)EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND  STKATTR3_ID = ?", Arrays.asList(new Object[]{
                    stkattr3,stkattr3Id}));
                 if(stkattr3Dtl != null){
                    columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
                }else{
                    columnToValueMapping.put("STKATTR3_NAME", "");
                }
            }else{
                columnToValueMapping.put("STKATTR3_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Keyed by the attribute group the same way as attribute 3. STKATTR4_NAME falls back to "".
     */
    private void getStkattr4Name(Map<String,Object> columnToValueMapping){

        try {
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String)columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String)columnToValueMapping.get("STKATTR4") : null;
             if(stkattr4Id != null && !"".equals(stkattr4Id) && stkattr4 != null && !"".equals(stkattr4)){
                Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl)EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ?", Arrays.asList(new Object[]{
                    stkattr4,stkattr4Id}));
                 if(stkattr4Dtl != null){
                    columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
                }else{
                    columnToValueMapping.put("STKATTR4_NAME", "");
                }
            }else{
                columnToValueMapping.put("STKATTR4_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Keyed by the attribute group the same way as attribute 3. STKATTR5_NAME falls back to "".
     */
    private void getStkattr5Name(Map<String,Object> columnToValueMapping){

        try {
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String)columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String)columnToValueMapping.get("STKATTR5") : null;
            if(stkattr5Id != null && !"".equals(stkattr5Id) && stkattr5 != null && !"".equals(stkattr5)){
                Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl)EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND  STKATTR5_ID = ?", Arrays.asList(new Object[]{
                    stkattr5,stkattr5Id}));
                if(stkattr5Dtl != null){
                    columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                }else{
                    columnToValueMapping.put("STKATTR5_NAME", "");
                }
            }else{
                columnToValueMapping.put("STKATTR5_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Default store lookup, in order of precedence: the item's warehouse row for the home org,
     * then the home org's brand row for the item's brand, then the store id text field, then the
     * store of the home location. The first three steps take a value only when it is non-null and
     * non-empty. A blank or null stkId skips straight to the text field. Any failure shows the
     * error and returns null.
     */
    private String getDefaultStoreId(ApplicationHomeVariable applicationHomeVariable, String stkId) {
        try {
            if (!"".equals(stkId) && stkId != null) {
                StkmasWh stkmasWh = (StkmasWh)EpbApplicationUtility.getSingleEntityBeanResult(StkmasWh.class, "SELECT * FROM STKMAS_WH WHERE ORG_ID = ? AND STK_ID = ? ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), stkId}));
                if (stkmasWh != null && !"".equals(stkmasWh.getDefStoreId()) && stkmasWh.getDefStoreId() != null) {
                    return stkmasWh.getDefStoreId();
                }
                // The item row matches when its ORG_ID is null, empty, the home org, or the master
                // org of the home org. So an item defined above the home org still supplies its
                // brand here.
                Stkmas stkmas = (Stkmas)EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID =  '' OR ORG_ID = ?  OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID = ? ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId(), stkId}));
                if (stkmas != null && !"".equals(stkmas.getBrandId()) && stkmas.getBrandId() != null) {
                    StkbrandOrg stkbrandOrg = (StkbrandOrg)EpbApplicationUtility.getSingleEntityBeanResult(StkbrandOrg.class, "SELECT * FROM STKBRAND_ORG WHERE ORG_ID = ? AND BRAND_ID = ? ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), stkmas.getBrandId()}));
                    if (stkbrandOrg != null && !"".equals(stkbrandOrg.getDefStoreId()) && stkbrandOrg.getDefStoreId() != null) {
                        return stkbrandOrg.getDefStoreId();
                    }
                }
            }
            if(storeIdTextField.getText() != null && !"".equals(storeIdTextField.getText())){
                return storeIdTextField.getText();
            }
            // Last resort. Returns null when the home location has no EP_LOC row, so callers must
            // accept a null store id.
            EpLoc epLoc = (EpLoc)EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class, "SELECT * FROM EP_LOC WHERE LOC_ID = ? ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeLocId()}));
            return epLoc == null ? null : epLoc.getStoreId();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Sums STK_QTY over every model row and shows the result in the total field. With no rows it
     * returns early and leaves the previous total displayed rather than showing zero.
     */
    private void calculateTotals() {
        try {
            if(fgrlineTable.getRowCount()==0)
                return;
            BigDecimal totalStkQty = new BigDecimal("0");
            BigDecimal stkQty = new BigDecimal("0");
            EpbTableModel  epbTableModel=(EpbTableModel)(fgrlineTable.getModel());
            // Row indices come from the table's row count but are used against the model. That
            // lines up only while no filter hides rows.
            for (int i = 0; i < fgrlineTable.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // A null quantity counts as zero. A non-BigDecimal value throws
                // ClassCastException, which is caught below, so the total field is not updated.
                stkQty=(BigDecimal)(columnToValueMapping.get("STK_QTY")==null? new BigDecimal("0") : columnToValueMapping.get("STK_QTY"));
                totalStkQty = totalStkQty.add(stkQty);
            }
            totalStkQtyTextField.setText(EpbSharedObjects.getAmountFormat().format(totalStkQty));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } 
    }

    /**
     * Returns the model index of the single selected row, converted so that sorting does not
     * change which record is meant. With zero or several rows selected it shows MSG_ID_9 and
     * returns -1, which callers must check.
     */
    private int getModelIndex(JTable jtable) {
        if (jtable.getSelectedRowCount() != 1) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), FGRN.class.getSimpleName(), "MSG_ID_9", "Please select a record", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return -1;
        }

        int rowIndex = jtable.getSelectedRow();
        int modelIndex = jtable.convertRowIndexToModel(rowIndex);

        return modelIndex;
    }

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Item of the line currently in focus, used by the batch-row helpers. It starts as "", not
     * null, so getDefaultUomRatio passes "" through when a row has no STK_ID.
     */
    private String lineStkId = "";
    public JTable fgrlineTable;
    public JTextField storeIdTextField;
    public JTextField totalStkQtyTextField;
}
