package com.solrolin.app.invtaken.ui;

import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.Invtakemas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.CommonQueryUtility;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;

public class INVTAKEN
        extends JInternalFrame
        implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public JXDatePicker docDateDatePicker;
    public JTable invtakelineTable;
    public JTextField totalActRetailAmtTextField;
    public JTextField totalActStkQtyTextField;
    public JTextField totalActValTextField;
    public JTextField totalDiffRetailAmtTextField;
    public JTextField totalDiffStkQtyTextField;
    public JTextField totalDiffValTextField;
    public JTextField totalStkQtyTextField;
    public JTextField totalTagsAmtTextField;

    /**
     * Builds a new header with the home organisation, location, user, employee and department,
     * today's date, and that location's default store. Status starts as 'A' and the take method as
     * 'B'.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Invtakemas invtakemas = new Invtakemas();
        invtakemas.setOrgId(applicationHomeVariable.getHomeOrgId());
        invtakemas.setLocId(applicationHomeVariable.getHomeLocId());
        invtakemas.setStatusFlg(new Character('A'));
        invtakemas.setUserId(applicationHomeVariable.getHomeUserId());
        invtakemas.setDocDate(new Date(System.currentTimeMillis()));
        invtakemas.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        invtakemas.setEmpId(applicationHomeVariable.getHomeEmpId());
        invtakemas.setDeptId(applicationHomeVariable.getHomeDeptId());
        invtakemas.setTakeMethod(new Character('B'));
        return invtakemas;
    }

    private void calculateTotals() {
        try {

            EpbTableModel epbTableModel = (EpbTableModel) invtakelineTable.getModel();
            // With no rows every total field is cleared instead of showing zero, and neither the
            // currency lookup nor the privilege checks run.
            if (epbTableModel.getRowCount() == 0) {
                totalDiffStkQtyTextField.setText(null);
                totalStkQtyTextField.setText(null);
                totalDiffValTextField.setText(null);
                totalDiffRetailAmtTextField.setText(null);
                totalTagsAmtTextField.setText(null);
                totalActStkQtyTextField.setText(null);
                totalActRetailAmtTextField.setText(null);
                totalActValTextField.setText(null);
                return;
            }

            BigDecimal totalStkQty = BigDecimal.ZERO;
            BigDecimal totalDiffStkQty = BigDecimal.ZERO;
            BigDecimal totalDiffVal = BigDecimal.ZERO;
            BigDecimal totalDiffRetailAmt = BigDecimal.ZERO;
            BigDecimal totalTagsAmt = BigDecimal.ZERO;
            BigDecimal totalActStkQty = BigDecimal.ZERO;
            BigDecimal totalActRetailAmt = BigDecimal.ZERO;
            BigDecimal totalActValue = BigDecimal.ZERO;

            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // Only a BigDecimal value counts; a null, String or other type adds zero to every
                // total rather than failing. The value is rebuilt from its text with commas
                // removed, so a grouped string form still parses.
                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : BigDecimal.ZERO;
                BigDecimal actStkQty = columnToValueMapping.get("ACT_STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("ACT_STK_QTY").toString().replaceAll(",", "")) : BigDecimal.ZERO;
                BigDecimal costPrice = columnToValueMapping.get("COST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("COST_PRICE").toString().replaceAll(",", "")) : BigDecimal.ZERO;
                BigDecimal retailNetPrice = columnToValueMapping.get("RETAIL_NET_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("RETAIL_NET_PRICE").toString().replaceAll(",", "")) : BigDecimal.ZERO;

                totalStkQty = totalStkQty.add(stkQty);
                // Differences are actual minus book, so a shortfall gives a negative total.
                // Example: book 10, actual 7 gives -3, and at cost 2.50 the value difference is
                // -7.50.
                totalDiffStkQty = totalDiffStkQty.add(actStkQty.subtract(stkQty));
                totalDiffVal = totalDiffVal.add(actStkQty.subtract(stkQty).multiply(costPrice));
                totalDiffRetailAmt = totalDiffRetailAmt.add(actStkQty.subtract(stkQty).multiply(retailNetPrice));
                totalTagsAmt = totalTagsAmt.add(stkQty.multiply(retailNetPrice));

                totalActStkQty = totalActStkQty.add(actStkQty);
                totalActRetailAmt = totalActRetailAmt.add(actStkQty.multiply(retailNetPrice));
                totalActValue = totalActValue.add(actStkQty.multiply(costPrice));
            }
            // Amount totals round to the home currency's decimal places. When the currency row or
            // its round point is missing, 2 places are used.
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class
                    , "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID  = ?"
                    , Arrays.asList(new Object[]{EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()), applicationHomeVariable.getHomeOrgId()}));
            int groundRound = 0;
            if (epCurr == null) {
                groundRound = 2;
            } else {
                groundRound = epCurr.getRoundPoint() == null ? 2 : epCurr.getRoundPoint().intValue();
            }

            // Without the COSTPRICE privilege the cost-based totals show asterisks, and without
            // QTY the book and difference quantities do. The retail amounts and the actual
            // quantity are always shown.
            boolean costPri = CommonQueryUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "COSTPRICE");
            boolean qtyPri = CommonQueryUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "QTY");

            String concealedText = "******";
            String totalStkQtyString = qtyPri ? EpbSharedObjects.getQuantityFormat().format(totalStkQty) : concealedText;
            String totalDiffStkQtyString = qtyPri ? EpbSharedObjects.getQuantityFormat().format(totalDiffStkQty) : concealedText;
            // HALF_UP rounding happens before formatting. Example: 12.345 at 2 places shows as
            // 12.35.
            String totalDiffValString = costPri ? EpbSharedObjects.getAmountFormat().format(totalDiffVal.setScale(groundRound, BigDecimal.ROUND_HALF_UP)) : concealedText;
            String totalDiffRetailAmtString = EpbSharedObjects.getAmountFormat().format(totalDiffRetailAmt.setScale(groundRound, BigDecimal.ROUND_HALF_UP));
            String totalTagsAmtString = EpbSharedObjects.getAmountFormat().format(totalTagsAmt.setScale(groundRound, BigDecimal.ROUND_HALF_UP));

            String totalActValString = costPri ? EpbSharedObjects.getAmountFormat().format(totalActValue.setScale(groundRound, BigDecimal.ROUND_HALF_UP)) : concealedText;
            String totalActStkQtyString = EpbSharedObjects.getQuantityFormat().format(totalActStkQty);
            String totalActRetailAmtString = EpbSharedObjects.getAmountFormat().format(totalActRetailAmt.setScale(groundRound, BigDecimal.ROUND_HALF_UP));

            totalStkQtyTextField.setText(totalStkQtyString);
            totalDiffStkQtyTextField.setText(totalDiffStkQtyString);
            totalDiffValTextField.setText(totalDiffValString);
            totalDiffRetailAmtTextField.setText(totalDiffRetailAmtString);
            totalTagsAmtTextField.setText(totalTagsAmtString);

            totalActStkQtyTextField.setText(totalActStkQtyString);
            totalActValTextField.setText(totalActValString);
            totalActRetailAmtTextField.setText(totalActRetailAmtString);

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Looks up the retail selling price for the row's PLU, stock item and five attributes as of
     * the document date, and stores it as RETAIL_NET_PRICE. A missing price or any failure stores
     * zero, so later multiplications never meet a null.
     */
    private void getRetailNetPrice(Map<String, Object> columnToValueMapping) {
        try {

            String pluId = columnToValueMapping.get("PLU_ID") instanceof String ? (String) columnToValueMapping.get("PLU_ID") : null;
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;

            // The date comes from the document date picker, so the price can differ when the
            // document date changes.
            SellingPriceBean sellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable, null, null, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ZERO, docDateDatePicker.getDate());
            columnToValueMapping.put("RETAIL_NET_PRICE", sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            columnToValueMapping.put("RETAIL_NET_PRICE", BigDecimal.ZERO);
        }
    }

    /**
     * Converts UOM_QTY to a stock quantity through UOM_RATIO. Returns null, not zero, if the stock
     * id, quantity or ratio is absent or not of the expected type, and also on failure.
     */
    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
        try {

            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;

            BigDecimal stkQty = stkId != null && uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : null;
            return stkQty;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Same as getStkQty, but for the counted ACT_UOM_QTY. Returns null under the same conditions.
     */
    private BigDecimal getActStkQty(Map<String, Object> columnToValueMapping) {
        try {

            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            BigDecimal actUomQty = columnToValueMapping.get("ACT_UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("ACT_UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;

            BigDecimal actStkQty = stkId != null && actUomQty != null && uomRatio != null ? Calculator.getStkQty(actUomQty, uomRatio, stkId) : null;
            return actStkQty;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * 计算差异数量、差异值及差异零售金额，写回行数据。
     */
    private void getDiff(Map<String, Object> columnToValueMapping) {
        try {

            // LINETOTALROUND must hold a numeric string. If it doesn't, the exception is caught
            // and none of the difference fields are written.
            String lineTotalRoundStr = EpbCommonQueryUtility.getSetting("LINETOTALROUND");
            int lineTotalRound = new BigDecimal(lineTotalRoundStr).intValue();
            
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
            BigDecimal actUomQty = columnToValueMapping.get("ACT_UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("ACT_UOM_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
            BigDecimal actStkQty = columnToValueMapping.get("ACT_STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("ACT_STK_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
            BigDecimal costPrice = columnToValueMapping.get("COST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("COST_PRICE").toString().replaceAll(",", "")) : new BigDecimal("0");
            // Unlike the other fields, a non-null RETAIL_NET_PRICE of any type is parsed from its
            // text. A value that isn't a number jumps to the catch block, and no differences are
            // stored.
            BigDecimal retailPrice = (BigDecimal) columnToValueMapping.get("RETAIL_NET_PRICE") == null ? new BigDecimal("0") : new BigDecimal(columnToValueMapping.get("RETAIL_NET_PRICE").toString().replaceAll(",", ""));

            BigDecimal diffUomQty = actUomQty.subtract(uomQty);
            BigDecimal diffStkQty = actStkQty.subtract(stkQty);
            BigDecimal diffVal = costPrice.multiply(actStkQty.subtract(stkQty));
            BigDecimal diffRetailAmt = retailPrice.multiply(actStkQty.subtract(stkQty));

            // Each difference goes through the display format and is parsed back, so the stored
            // value carries that format's precision. Commas are removed so the parse succeeds.
            columnToValueMapping.put("DIFF_UOM_QTY", new BigDecimal(EpbSharedObjects.getQuantityFormat().format(diffUomQty).replaceAll(",", "")));
            columnToValueMapping.put("DIFF_STK_QTY", new BigDecimal(EpbSharedObjects.getQuantityFormat().format(diffStkQty).replaceAll(",", "")));
            // Line values round to LINETOTALROUND places before formatting, while header totals
            // use the currency's places. The two can therefore differ in scale.
            columnToValueMapping.put("DIFF_VALUE", new BigDecimal(EpbSharedObjects.getAmountFormat().format(diffVal.setScale(lineTotalRound, BigDecimal.ROUND_HALF_UP)).replaceAll(",", "")));
            columnToValueMapping.put("DIFF_RETAIL_AMT", new BigDecimal(EpbSharedObjects.getAmountFormat().format(diffRetailAmt.setScale(lineTotalRound, BigDecimal.ROUND_HALF_UP)).replaceAll(",", "")));
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * 取默认计量单位换算率。
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String uomId = columnToValueMapping.get("UOM_ID") instanceof String ? (String) columnToValueMapping.get("UOM_ID") : null;
            String toUomId = columnToValueMapping.get("UOM") instanceof String ? (String) columnToValueMapping.get("UOM") : null;
            BigDecimal uomRatio = orgId != null && stkId != null && uomId != null && toUomId != null ? EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId) : null;
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    /**
     * 根据库存数，计量单位数，返回计量单位换算率
     */
    private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
        try {

            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;

            BigDecimal uomRatio = stkId != null && stkQty != null && uomQty != null ? Calculator.getUomRatio(uomQty, stkQty, stkId) : null;
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    /**
     * 根据uom code获取uom name
     */
    private String getUomName(String uom) {
        try {
            if(uom == null || "".equals(uom)){
                return "";
            }
            Stkuom stkuom  = (Stkuom)EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class, "SELECT * FROM  STKUOM  WHERE UOM_ID = ?", Arrays.asList(new Object[]{uom}));
            if(stkuom == null){
                return "";
            }
            return stkuom.getName();
            
        } catch (Throwable throwable) {
            return "";
        }

    }

    /**
     * Never returns null: a missing id, a row that isn't found or a failure all give an empty
     * Stkmas. Callers must therefore check its fields, not the reference.
     */
    private Stkmas getStkmas(Map<String, Object> columnToValueMapping) {
        try {

            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            
            if(stkId == null || "".equals(stkId)){
                return new Stkmas();
            }
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{stkId}));
            if(stkmas != null){
                return stkmas;
            }else{
                return new Stkmas();
            }
           
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new Stkmas();
        }
    }

}
