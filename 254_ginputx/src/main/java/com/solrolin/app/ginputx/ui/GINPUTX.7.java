package com.solrolin.app.ginputx.ui;

import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Storemas;
import com.solrolin.app.ginputx.internal.LineBean;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpInvSalespbutl;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.AttributeMatrixPanel;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JDialog;
import javax.swing.JTable;

public class GINPUTX extends JDialog implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private Object headerEntityInstance;
    private String inputType;
    private String srcAppCode;
    private final BigDecimal BigDecimalZERO = BigDecimal.ZERO;
    private final String defDiscChr = EpbCommonSysUtility.getDefDiscChr();
    private final BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
    
    private boolean isManualInputPrice = false;
    private LineBean componentBindingSourceLineBean;


    /**
     * Looks up list, net and minimum price and the discount for one stock line, choosing the
     * pricing routine by inputType and srcAppCode. It never returns null: any missing value
     * becomes the default discount or zero, and any failure returns an all-default bean.
     */
    private SellingPriceBean bringUpPricesForPlu(String stkId, String lineType, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5,
                                                 BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty) {
        try {
            // Cleared on every lookup, so a price typed in by hand is no longer marked manual once
            // prices are fetched again.
            isManualInputPrice = false;

            String discChr;
            BigDecimal discNum;
            BigDecimal listPrice;
            BigDecimal netPrice;
            BigDecimal minPrice;
            String pbCode;
            BigDecimal pbPrice;
            // POSN is kept out of the SALES branch on purpose; POS pricing has its own branch
            // further down with currency handling.
            if ("SALES".equals(inputType) && !srcAppCode.equals("POSN")) {
                SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(
                    applicationHomeVariable.getHomeOrgId(),
                    applicationHomeVariable.getHomeLocId(),
                    (String) (EpbBeansUtility.parse(headerEntityInstance, "empId", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "empId", false)),
                    (String) EpbBeansUtility.parse(headerEntityInstance, "custId"),
                    (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate"),
                    (String) (EpbBeansUtility.parse(headerEntityInstance, "saletypeId", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "saletypeId", false)),
                    (String) EpbBeansUtility.parse(headerEntityInstance, "currId"),
                    (BigDecimal) EpbBeansUtility.parse(headerEntityInstance, "currRate"),
                    lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, true);
                discChr = sellingPriceBean.getDiscChr();
                discNum = sellingPriceBean.getDiscNum();
                listPrice = sellingPriceBean.getListPrice();
                netPrice = sellingPriceBean.getNetPrice();
                minPrice = sellingPriceBean.getMinPrice();
                pbCode = sellingPriceBean.getPbCode();
                pbPrice = sellingPriceBean.getPbPrice();
            } else if ("PURCHASE".equals(inputType)) {
                PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(
                    applicationHomeVariable.getHomeOrgId(), 
                    applicationHomeVariable.getHomeLocId(), 
                    (String) EpbBeansUtility.parse(headerEntityInstance, "suppId"), 
                    (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate"),
                    (String) EpbBeansUtility.parse(headerEntityInstance, "currId"), 
                    lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, true);
                discChr = purchasePriceBean.getDiscChr();
                discNum = purchasePriceBean.getDiscNum();
                listPrice = purchasePriceBean.getListPrice();
                netPrice = purchasePriceBean.getNetPrice();
                // Purchases have no minimum selling price, so zero is filled in to keep later null
                // checks simple.
                minPrice = BigDecimalZERO;//採購沒有最低售價，填成0
                pbCode = purchasePriceBean.getPbCode();
                pbPrice = purchasePriceBean.getPbPrice();
            } else if ("INVENTORY".equals(inputType)) { //Inv 的取價有幾個狀況
                if ("INVINN".equals(srcAppCode) || "INVINRN".equals(srcAppCode) || "INVOUTN".equals(srcAppCode) || 
                    "INVOUTRN".equals(srcAppCode)) {
                    // Pricing runs against a copy of the home variables with the app code switched
                    // to srcAppCode. The lookup then reads the source application's settings, and
                    // the shared applicationHomeVariable field is never changed.
                    ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                    EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                    modifiedApplicationHomeVariable.setHomeAppCode(srcAppCode);

                    SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(
                        modifiedApplicationHomeVariable, 
                        (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate"), null, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, 
                        uomRatio, stkQty, true);
                    discChr = sellingPriceBean.getDiscChr();
                    discNum = sellingPriceBean.getDiscNum();
                    listPrice = sellingPriceBean.getListPrice();
                    netPrice = sellingPriceBean.getNetPrice();
                    minPrice = sellingPriceBean.getMinPrice();
                    pbCode = sellingPriceBean.getPbCode();
                    pbPrice = sellingPriceBean.getPbPrice();
                } else if ("INVTRNRN".equals(srcAppCode) || "INVTRNIN".equals(srcAppCode) || "INVTRNPN".equals(srcAppCode) || "INVTRNN".equals(srcAppCode)) {
                    Date docDate = (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate");
                    String storeId1 = (EpbBeansUtility.parse(headerEntityInstance, "storeId1", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "storeId1", false));
                    String storeId2 = (EpbBeansUtility.parse(headerEntityInstance, "storeId2", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "storeId2", false));
                    String refLocId = (EpbBeansUtility.parse(headerEntityInstance, "refLocId", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "refLocId", false));

                    ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                    EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                    modifiedApplicationHomeVariable.setHomeAppCode(srcAppCode);

                    SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(
                        modifiedApplicationHomeVariable, 
                        docDate, 
                        "INVTRNN".equals(srcAppCode) ? null : refLocId, 
                        "S", 
                        stkId, 
                        stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,
                        uomQty, uomRatio, stkQty, storeId1, storeId2, true);

                    discChr = sellingPriceBean.getDiscChr();
                    discNum = sellingPriceBean.getDiscNum();
                    listPrice = sellingPriceBean.getListPrice();
                    netPrice = sellingPriceBean.getNetPrice();
                    minPrice = sellingPriceBean.getMinPrice();
                    pbCode = sellingPriceBean.getPbCode();
                    pbPrice = sellingPriceBean.getPbPrice();
                } else {
                    // Other inventory apps have no price source, so they get the default discount
                    // and zero prices.
                    discChr = defDiscChr;
                    discNum = defDiscNum;
                    listPrice = BigDecimalZERO;
                    netPrice = BigDecimalZERO;
                    minPrice = BigDecimalZERO;
                    pbCode = null;
                    pbPrice = BigDecimalZERO;
                }
            } else if (srcAppCode.equals("POSN")) {
                // A copy is used again so that the POSN app settings are read without touching the
                // shared home variables.
                ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                modifiedApplicationHomeVariable.setHomeAppCode("POSN");

                String appSettingPriceCont = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PRICECONT");
                // A missing setting counts as "N", which leaves price control off.
                appSettingPriceCont = appSettingPriceCont == null ? "N" : appSettingPriceCont;

                String appSettingPriceCurr = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PRICECURR");
                appSettingPriceCurr = appSettingPriceCurr == null ? "N" : appSettingPriceCurr;
                
                String orgId = applicationHomeVariable.getHomeOrgId();
                String posCurrId = EpbBeansUtility.parse(headerEntityInstance, "currId", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "currId", false);
                // Missing header values fall back to rate 1 and today's date, so the POS lookup
                // still has a usable rate and date.
                BigDecimal posCurrRate = EpbBeansUtility.parse(headerEntityInstance, "currRate", false) == null?BigDecimal.ONE : (BigDecimal) EpbBeansUtility.parse(headerEntityInstance, "currRate", false);
                Date docDate = EpbBeansUtility.parse(headerEntityInstance, "docDate", false) == null ? new Date() : (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate", false);
                String classId = EpbBeansUtility.parse(headerEntityInstance, "classId", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "classId", false);
                String currId;
                BigDecimal currRate;
                // When PRICECONT is "Y", prices are looked up in the PRICECURR currency at that
                // currency's rate for the document date. Otherwise the POS document's own currency
                // and rate are used.
                if (appSettingPriceCont.equals("Y") && appSettingPriceCurr != null) {
                    currId = appSettingPriceCurr;
                    currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, docDate);
                } else {
                    currId = posCurrId;
                    currRate = posCurrRate;
                }
                
                SellingPriceBean sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                    applicationHomeVariable.getHomeOrgId(),
                    applicationHomeVariable.getHomeLocId(),
                    "",
                    docDate,
                    classId,
                    null,
                    currId,
                    currRate, 
                    "S", 
                    stkId,
                    stkattr1,
                    stkattr2,
                    stkattr3,
                    stkattr4,
                    stkattr5,
                    uomQty,
                    uomRatio,
                    stkQty);
                discChr = sellingPriceBean.getDiscChr();
                discNum = sellingPriceBean.getDiscNum();
                // If the price currency differs from the document currency, each price is
                // multiplied by currRate and rounded to home precision. For example, a list price
                // of 10.00 at rate 7.8 becomes 78.00. The price book code is carried over
                // unchanged.
                if(currId.equals(posCurrId)){
                    listPrice = sellingPriceBean.getListPrice();
                    netPrice = sellingPriceBean.getNetPrice();
                    minPrice = sellingPriceBean.getMinPrice();
                    pbCode = sellingPriceBean.getPbCode();
                    pbPrice = sellingPriceBean.getPbPrice();
                }else{
                    listPrice = Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getListPrice().multiply(currRate));
                    netPrice = Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getNetPrice().multiply(currRate));
                    minPrice = Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getMinPrice().multiply(currRate));
                    pbCode = sellingPriceBean.getPbCode();
                    // The price book price may be null, so it is converted only when present.
                    pbPrice = sellingPriceBean.getPbPrice()==null?null:Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getPbPrice().multiply(currRate));
                }
                
                
            } else { // 如果此 Dialog 有其他應用場合
                listPrice = BigDecimalZERO;
                netPrice = BigDecimalZERO;
                minPrice = BigDecimalZERO;
                discChr = defDiscChr;
                discNum = defDiscNum;
                pbCode = null;
                pbPrice = BigDecimalZERO;
            }

            // Nulls from any pricing routine are replaced here, so callers can do arithmetic on
            // the result without checks.
            SellingPriceBean pluSellingPriceBean = new SellingPriceBean();
            pluSellingPriceBean.setDiscChr(discChr == null ? defDiscChr : discChr);
            pluSellingPriceBean.setDiscNum(discNum == null ? defDiscNum : discNum);
            pluSellingPriceBean.setListPrice(listPrice == null ? BigDecimalZERO : listPrice);
            pluSellingPriceBean.setNetPrice(netPrice == null ? BigDecimalZERO : netPrice);
            pluSellingPriceBean.setMinPrice(minPrice == null ? BigDecimalZERO : minPrice);
            pluSellingPriceBean.setPbCode(pbCode);
            return pluSellingPriceBean;
        } catch (Throwable t) {
            // The error is logged and shown to the user, then a default bean is returned so the
            // line can still be edited.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            SellingPriceBean pluSellingPriceBean = new SellingPriceBean();
            pluSellingPriceBean.setListPrice(BigDecimalZERO);
            pluSellingPriceBean.setDiscChr(defDiscChr);
            pluSellingPriceBean.setDiscNum(defDiscNum);
            pluSellingPriceBean.setNetPrice(BigDecimalZERO);
            pluSellingPriceBean.setMinPrice(BigDecimalZERO);
            pluSellingPriceBean.setPbCode(null);
            return pluSellingPriceBean;
        }
    }

    
    
    
    
    
    /**
     * Reloads stkqtyTable with the stock-quantity records behind the cell selected in
     * invStoreAttrSumTable. The selected column decides which record types are listed.
     */
    private void refreshStkqty() {
        try {
            //取得invStoreAttrSumTable所選的row
            int modelIndex = getModelIndex(invStoreAttrSumTable);
            // When there is no single selected row, the attribute matrix is cleared and nothing is
            // queried.
            if (modelIndex == -1) {
                storeAttributeMatrixPanel.setupAttributeMatrix(null, null);
                return;
            }
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{componentBindingSourceLineBean.getStkId()}));
            if (stkmas == null) {
                return;
            }
            // 取得invStoreAttrSumTable中的storeId
            int tmpStkqtyModelIndex = getModelIndex(invStoreAttrSumTable);
            if (tmpStkqtyModelIndex == -1) {
                return;
            }
            Map<String, Object> columnToValueMapping = ((EpbTableModel) invStoreAttrSumTable.getModel()).getColumnToValueMapping(tmpStkqtyModelIndex);
            // A missing STORE_ID becomes an empty string, so the later STOREMAS lookup finds
            // nothing and the method returns.
            String storeId = (columnToValueMapping.get("STORE_ID") == null ? "" : columnToValueMapping.get("STORE_ID").toString());
            int indexColumn = invStoreAttrSumTable.getSelectedColumn();
            int modelIndexColumn = invStoreAttrSumTable.convertColumnIndexToModel(indexColumn);
            // Column names come back trimmed and upper-cased, so they match the constants below.
            String columnName = getColumnName((EpbTableModel) invStoreAttrSumTable.getModel(), modelIndexColumn);

            //取得epbTableModle
            EpbTableModel epbTableModel = (EpbTableModel) stkqtyTable.getModel();
            //清空stkqtyTable
            epbTableModel.cleanUp();
            String stkId = componentBindingSourceLineBean.getStkId();
            if (storeId == null || stkId == null) {
                return;
            }
            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ? ", Arrays.asList(new Object[]{storeId}));
            if (storemas == null) {
                return;
            }
            String typeArray = null;
            // On-hand quantity has no type breakdown, so the table is left empty for it and for
            // any column that is not recognised.
            if (columnName == null || "".equals(columnName) || "ONHAND_QTY".equals(columnName)) {
                return;
            } else if ("ATD_QTY".equals(columnName)) {
                // Each quantity column maps to the record TYPE codes that make it up. This text is
                // passed as a whole condition, with a null operator and a null value.
                typeArray = "\bTYPE IN ('D')";
            } else if ("ATP_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('R','D','L')";
            } else if ("PO_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('O')";
            } else if ("PR_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('H')";
            } else if ("WO_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('P')";
            } else if ("TRN_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('T')";
            } else if ("RES_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('R')";
            } else if ("RESDO_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('D')";
            } else if ("LOCATE_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('L')";
            } else if ("BO_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('B')";
            } else if ("ATP_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('R','D','L'";
                if (new Character('Y').equals(storemas.getAtpPo())) {
                    typeArray += ",'O'";
                }
                if (new Character('Y').equals(storemas.getAtpIp())) {
                    typeArray += ",'P'";
                }
                if (new Character('Y').equals(storemas.getAtpPr())) {
                    typeArray += ",'H'";
                }
                if (new Character('Y').equals(storemas.getAtpIntransit())) {
                    typeArray += ",'T'";
                }
                typeArray += ")";
            } else {
                return;
            }
            // The query is limited to the home org, the selected store and the line's stock item,
            // and is sorted by REC_KEY.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("STKQTY", new String[]{
                "TYPE", "SRC_CODE", "SRC_DOC_ID", "SRC_DOC_DATE",
                "STK_QTY", "UOM_ID", "STK_ID", "STORE_ID",
                "UOM_QTY", "UOM", "UOM_RATIO", "STKATTR1",
                "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5",
                "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4",
                "SRN_ID", "DUE_DATE", "CS_ID", "USER_ID", "SRC_REC_KEY", 
                "SRC_LINE_REC_KEY", "STATUS_FLG", "PROJ_ID", "ORG_ID", "SRC_LOC_ID",
                "QTYAREA_ID", "REC_KEY", "REF_REC_KEY"
            }, new String[]{
                "ORG_ID", "STORE_ID", "STK_ID", typeArray
            }, new String[]{
                "=", "=", "=", null
            }, new Object[]{
                applicationHomeVariable.getHomeOrgId(), storeId, stkId, null
            }, null, null, new String[]{
                "REC_KEY"
            }, new boolean[]{
                true
            });
            System.out.println("-----------sql:" + sql);
            epbTableModel.query(sql);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Returns the model row of the single selected row, or -1 when zero or several rows are
     * selected or on any error. The view index is converted so the result stays correct when the
     * table is sorted or filtered.
     */
    private int getModelIndex(JTable jTable) {
        try {
            // 若所選取的row個數不為1, 則回傳-1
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

    /**
     * Finds a result column by label, ignoring case and surrounding spaces, and returns it as a
     * 0-based index. JDBC metadata counts from 1, so label 1 gives 0. Returns -1 when there is no
     * metadata, no match, or an error.
     */
    private int getColumnIndex(ResultSetMetaData metaData, String columnName) {
        try {
            if (metaData == null) {
                return -1;
            }
            for (int i = 1; i <= metaData.getColumnCount(); i++) {
                String label = metaData.getColumnLabel(i);
                String smoothedLabel = label == null ? "" : label.trim().toUpperCase();
                String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                if (smoothedLabel.equals(smoothedColumnName)) {
                    return i - 1;
                }
            }
            return -1;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return -1;
        }
    }

    /**
     * Returns the model column name trimmed and upper-cased, or null for -1, an index past the
     * last column, or an error. A null name comes back as an empty string.
     */
    private String getColumnName(EpbTableModel epbTableModel, int indexColumn) {
        try {
            if (indexColumn == -1 || indexColumn >= epbTableModel.getColumnCount()) {
                return null;
            }
            String columnName = epbTableModel.getColumnName(indexColumn);
            String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
            return smoothedColumnName;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Returns the store's name, or null when the store is not found or the lookup fails. A failure
     * is also logged and shown to the user.
     */
    private String getStoreName(String storeId) {
        try {
            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ?", Arrays.asList(new Object[]{storeId}));
            if (storemas == null) {
                return null;
            }
            return storemas.getName();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }
    public JTable invStoreAttrSumTable;
    public JTable stkqtyTable;
    public AttributeMatrixPanel storeAttributeMatrixPanel;
}
