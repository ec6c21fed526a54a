package com.solrolin.app.prnn.ui;
import com.bririren.pst.entity.Prline;
import com.bririren.pst.entity.Prmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.CommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;

/**
 * This is the internal frame for the PR document. It keeps the line totals and derived line values
 * in step with the rows of prlineTable.
 */
public class PRNN
        extends JInternalFrame
        implements EpbApplication, ActionListener {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private Prmas componentBindingSource;
    public JXDatePicker docDateDatePicker;
    public JTable prlineTable;
    public JTextField totalLineNetTextField;
    public JTextField totalLineTotalTextField;
    public JTextField totalRetailNetTextField;
    public JTextField totalStkQtyTextField;

    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping, EpbTableModel epbTableModel) {
        // Rows filled in back-end mode do not trigger the lookup.
        if (epbTableModel.isBackEndMode()) {
            return;
        }

        // Missing keys become -1, and a missing UOM_RATIO becomes 1, so the Prline built below
        // gets no null numeric fields.
        BigDecimal recKey = ((columnToValueMapping.get("REC_KEY") == null) ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("REC_KEY"));
        BigDecimal masRecKey = ((columnToValueMapping.get("MAS_REC_KEY") == null) ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAS_REC_KEY"));
        BigDecimal mainRecKey = ((columnToValueMapping.get("MAIN_REC_KEY") == null) ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAIN_REC_KEY"));
        String pluId = ((columnToValueMapping.get("PLU_ID") == null) ? "" : (String) columnToValueMapping.get("PLU_ID"));
        String stkId = ((columnToValueMapping.get("STK_ID") == null) ? "" : (String) columnToValueMapping.get("STK_ID"));
        String name = ((columnToValueMapping.get("NAME") == null) ? "" : (String) columnToValueMapping.get("NAME"));
        String lineType = ((columnToValueMapping.get("LINE_TYPE") == null) ? "" : columnToValueMapping.get("LINE_TYPE").toString());
        String stkattr1 = ((columnToValueMapping.get("STKATTR1") == null) ? "" : (String) columnToValueMapping.get("STKATTR1"));
        String stkattr2 = ((columnToValueMapping.get("STKATTR2") == null) ? "" : (String) columnToValueMapping.get("STKATTR2"));
        String stkattr3 = ((columnToValueMapping.get("STKATTR3") == null) ? "" : (String) columnToValueMapping.get("STKATTR3"));
        String stkattr4 = ((columnToValueMapping.get("STKATTR4") == null) ? "" : (String) columnToValueMapping.get("STKATTR4"));
        String stkattr5 = ((columnToValueMapping.get("STKATTR5") == null) ? "" : (String) columnToValueMapping.get("STKATTR5"));
        String storeId = ((columnToValueMapping.get("STORE_ID") == null) ? "" : (String) columnToValueMapping.get("STORE_ID"));
        String uomId = ((columnToValueMapping.get("UOM_ID") == null) ? "" : (String) columnToValueMapping.get("UOM_ID"));
        String uom = ((columnToValueMapping.get("UOM") == null) ? "" : (String) columnToValueMapping.get("UOM"));
        BigDecimal uomRatio = ((columnToValueMapping.get("UOM_RATIO") == null) ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_RATIO"));

        // The lookup needs both a PLU and a store. Without either, the row is left as typed.
        if (pluId.equals("") || storeId.equals("")) {
            return;
        }

        // A detached Prline is filled from the row so the utility can work on the line without
        // touching the table.
        Prline prline = new Prline();
        prline.setRecKey(recKey);
        prline.setMasRecKey(masRecKey.toBigInteger());
        prline.setMainRecKey(mainRecKey.toBigInteger());
        prline.setStkId(stkId);
        prline.setName(name);
        prline.setLineType(lineType.charAt(0));
        prline.setStkattr1(stkattr1);
        prline.setStkattr2(stkattr2);
        prline.setStkattr3(stkattr3);
        prline.setStkattr4(stkattr4);
        prline.setStkattr5(stkattr5);
        prline.setStoreId(storeId);
        prline.setUomId(uomId);
        prline.setUom(uom);
        prline.setUomRatio(uomRatio);

        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, prline, this);
    }

    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping) {
        // Every helper below catches Throwable, logs it, shows it to the user and returns null or
        // nothing. Callers must accept null as "could not derive".
        try {
            String pluId = (String) columnToValueMapping.get("PLU_ID");
            String storeId = (String) columnToValueMapping.get("STORE_ID");
            if (pluId == null
                    || pluId.equals("")
                    || storeId == null
                    || storeId.equals("")) {
                return;
            }

            // This variant passes the header bean as both header and line, unlike the overload
            // above, which builds a Prline.
            EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, componentBindingSource, this);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Recomputes the footer totals from every row of the line table. Amounts are hidden behind a
     * mask unless the user holds the matching PR privilege.
     */
    private void calculateTotals() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) prlineTable.getModel();
            // With no rows, all four total fields are cleared and the settings are not read.
            if (epbTableModel.getRowCount() == 0) {
                totalStkQtyTextField.setText(null);
                totalLineNetTextField.setText(null);
                totalLineTotalTextField.setText(null);
                totalRetailNetTextField.setText(null);
                return;
            }
            
            String unitPriceRoundStr = EpbCommonQueryUtility.getSetting("UNITPRICEROUND");
            String lineTotalRoundStr = EpbCommonQueryUtility.getSetting("LINETOTALROUND");
            
            int unitPriceRound = 2;
            int lineTotalRound = 2;
            
            // Both settings are parsed in one block. If UNITPRICEROUND parses but LINETOTALROUND
            // does not, the first keeps its parsed value and the second stays 2. A fractional
            // setting is truncated by intValue.
            try {
                unitPriceRound = new BigDecimal(unitPriceRoundStr).intValue();
                lineTotalRound = new BigDecimal(lineTotalRoundStr).intValue();
                
            } catch (Throwable e) {
                // keep the default rounding when the settings are missing or invalid
            }

            BigDecimal grantTotal = BigDecimal.ZERO;
            BigDecimal lineTotal = BigDecimal.ZERO;
            BigDecimal totalStkQty = BigDecimal.ZERO;
            BigDecimal totalRetaiNetPrice = BigDecimal.ZERO;

            grantTotal = BigDecimal.ZERO;
            for (int i = 0; i < epbTableModel.getRowCount(); i++){
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);

                String lineType = ((columnToValueMapping.get("LINE_TYPE") == null) ? "" : columnToValueMapping.get("LINE_TYPE").toString());

                // LINE_TYPE T rows are skipped entirely: they add nothing to quantity, amount or
                // retail totals. A missing LINE_TYPE is not T here, so such a row is counted.
                if ("T".equals(lineType)) {
                    continue;
                }

                // Only values already held as BigDecimal are counted; anything else in the cell,
                // including text, counts as zero. The toString and comma stripping rebuild a fresh
                // BigDecimal from the value.
                BigDecimal stkQty = ((columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : BigDecimal.ZERO);
                BigDecimal uomQty = ((columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : BigDecimal.ZERO);
                // The net price is rounded to UNITPRICEROUND before it is multiplied, so totals
                // match what the user sees per unit. For example, with rounding 2, a price of
                // 1.005 becomes 1.01, and 3 units give 3.03.
                BigDecimal netPrice = ((columnToValueMapping.get("NET_PRICE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")).setScale(unitPriceRound, RoundingMode.HALF_UP) : BigDecimal.ZERO);
                BigDecimal lineTotalNet = ((columnToValueMapping.get("LINE_TOTAL_NET") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("LINE_TOTAL_NET").toString().replaceAll(",", "")) : BigDecimal.ZERO);
                // RETAIL_NET_PRICE is cast directly, unlike the other amounts, so a non-BigDecimal
                // value here throws and ends up in the outer handler.
                BigDecimal retailNetPrice = ((columnToValueMapping.get("RETAIL_NET_PRICE") == null) ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("RETAIL_NET_PRICE"));
                // The retail amount uses STK_QTY, not UOM_QTY. For example, 12 stock units at 2.50
                // give 30.00.
                BigDecimal lineRetialNetPrice = stkQty.multiply(retailNetPrice);

                totalRetaiNetPrice = totalRetaiNetPrice.add(lineRetialNetPrice);
                // For status E or F the stored LINE_TOTAL_NET is summed as is, with no
                // recalculation. Other statuses rebuild each line from UOM_QTY times the rounded
                // price.
                if (componentBindingSource.getStatusFlg().equals(new Character('E')) || componentBindingSource.getStatusFlg().equals(new Character('F'))) {
                    lineTotal = lineTotalNet;
                } else {
                    // The price is rounded to the unit precision and the product to the line
                    // precision, both HALF_UP.
                    lineTotal = uomQty.multiply(netPrice.setScale(unitPriceRound, RoundingMode.HALF_UP)).setScale(lineTotalRound, RoundingMode.HALF_UP);
                }
                totalStkQty = totalStkQty.add(stkQty);
                grantTotal = grantTotal.add(lineTotal);
            }//for

            // Totals are always computed. The privileges only decide whether the figure or the
            // masked text is shown.
            boolean purPri = CommonQueryUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(),
                    applicationHomeVariable.getHomeLocId(), "PR", "PURPRICE");//是否有purprice权限

            boolean retailPricePri = CommonQueryUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(),
                    applicationHomeVariable.getHomeLocId(), "PR", "RETAILPRICE");//是否有retailPrice权限


            String concealedText = "******";
            // Totals are scaled to 6 places HALF_UP before formatting; the amount format then
            // decides the digits displayed.
            int groundRound = 6;
            String totalStkQtyString = EpbSharedObjects.getQuantityFormat().format(totalStkQty);
            String grantTotalString =
                    purPri
                    ? EpbSharedObjects.getAmountFormat().format(grantTotal.setScale(groundRound, RoundingMode.HALF_UP))
                    : concealedText;

            String RetailTotalString =
                    retailPricePri
                    ? EpbSharedObjects.getAmountFormat().format(totalRetaiNetPrice.setScale(groundRound, RoundingMode.HALF_UP))
                    : concealedText;

            totalStkQtyTextField.setText(totalStkQtyString);
            // The net and total fields always show the same figure, or both show the mask.
            totalLineNetTextField.setText(grantTotalString);
            totalLineTotalTextField.setText(grantTotalString);
            totalRetailNetTextField.setText(RetailTotalString);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Fills the total, after-discount, tax and net line fields of one row from UOM_QTY ×
     * NET_PRICE. It returns early when the table is empty.
     */
    private void getLineTotals(Map<String, Object> columnToValueMapping) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) prlineTable.getModel();
            if (epbTableModel.getRowCount() == 0) {
                return;
            }

            String lineTotalRoundStr = EpbCommonQueryUtility.getSetting("LINETOTALROUND");
            // There is no default here. A missing or non-numeric LINETOTALROUND throws, the error
            // is shown, and none of the line fields below are written.
            int lineTotalRound = new BigDecimal(lineTotalRoundStr).intValue();

            BigDecimal grantTotal = BigDecimal.ZERO;
            BigDecimal lineTotal = BigDecimal.ZERO;
            BigDecimal totalStkQty = BigDecimal.ZERO;

            // Unlike calculateTotals, a missing LINE_TYPE is treated as T, so the row is left
            // unchanged.
            String lineType = ((columnToValueMapping.get("LINE_TYPE") == null) ? "T" : columnToValueMapping.get("LINE_TYPE").toString());

            if ("T".equals(lineType)) {
                return;
            }
            BigDecimal stkQty = ((columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : BigDecimal.ZERO);
            BigDecimal uomQty = ((columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : BigDecimal.ZERO);
            BigDecimal netPrice = ((columnToValueMapping.get("NET_PRICE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : BigDecimal.ZERO);
            // The price is not rounded to UNITPRICEROUND here. With line rounding 2, 3 × 1.005 =
            // 3.015 stores 3.02, while calculateTotals would give 3.03 for the same row.
            lineTotal = uomQty.multiply(netPrice);

            // totalStkQty and grantTotal stay local; only the mapping entries below are the
            // output.
            totalStkQty = totalStkQty.add(stkQty);
            grantTotal = grantTotal.add(lineTotal);

            // The rounded total is formatted, stripped of grouping commas and parsed back. The
            // stored value therefore carries whatever precision the line total format prints.
            columnToValueMapping.put("LINE_TOTAL", new BigDecimal(EpbSharedObjects.getLineTotalFormat().format(lineTotal.setScale(lineTotalRound, RoundingMode.HALF_UP)).replaceAll(",", "")));
            columnToValueMapping.put("LINE_TOTAL_AFTDISC", new BigDecimal(EpbSharedObjects.getLineTotalFormat().format(lineTotal.setScale(lineTotalRound, RoundingMode.HALF_UP)).replaceAll(",", "")));
            // Tax is always zero, so LINE_TOTAL, LINE_TOTAL_AFTDISC and LINE_TOTAL_NET all hold
            // the same amount.
            columnToValueMapping.put("LINE_TAX", BigDecimal.ZERO);
            columnToValueMapping.put("LINE_TOTAL_NET", new BigDecimal(EpbSharedObjects.getLineTotalFormat().format(lineTotal.setScale(lineTotalRound, RoundingMode.HALF_UP)).replaceAll(",", "")));
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = ((columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null);
            BigDecimal uomQty = ((columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null);
            BigDecimal uomRatio = ((columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null);
            // Returns null unless both UOM_QTY and UOM_RATIO are BigDecimals. STK_ID may be null
            // and is passed through.
            BigDecimal stkQty = ((uomQty == null || uomRatio == null) ? null : Calculator.getStkQty(uomQty, uomRatio, stkId));

            return stkQty;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

        return null;
    }

    private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = ((columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null);
            String uomId = ((columnToValueMapping.get("UOM_ID") instanceof String) ? (String) columnToValueMapping.get("UOM_ID") : null);
            String toUomId = ((columnToValueMapping.get("UOM") instanceof String) ? (String) columnToValueMapping.get("UOM") : null);
            // Null is passed on for any key that is not a String.
            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);

            return uomRatio;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

        return null;
    }

    private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = ((columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null);
            BigDecimal stkQty = ((columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null);
            BigDecimal uomQty = ((columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null);
            // Returns null unless both STK_QTY and UOM_QTY are BigDecimals.
            BigDecimal uomRatio = ((stkQty == null || uomQty == null) ? null : Calculator.getUomRatio(uomQty, stkQty, stkId));

            return uomRatio;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

        return null;
    }

    private BigDecimal getTaxRate(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String taxId = ((columnToValueMapping.get("TAX_ID") instanceof String) ? (String) columnToValueMapping.get("TAX_ID") : null);
            // Falls back to the current date when the document has no date yet, so the date is
            // never null at the check below.
            Date date = (componentBindingSource.getDocDate() == null) ? new Date() : componentBindingSource.getDocDate();
            // No lookup is made without an org and a TAX_ID; null is returned.
            BigDecimal taxRate = ((orgId == null || taxId == null || date == null) ? null : EpbCommonQueryUtility.getTaxRate(orgId, taxId, date));

            return taxRate;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

        return null;
    }

    private BigDecimal getCurrRate(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String currId = ((columnToValueMapping.get("CURR_ID") instanceof String) ? (String) columnToValueMapping.get("CURR_ID") : null);
            // The date comes from the picker on screen, not from the bound document, so an unsaved
            // edit to the date is used.
            Date date = docDateDatePicker.getDate();
            BigDecimal currRate = EpbCommonQueryUtility.getPurchaseCurrRate(orgId, currId, date);

            return currRate;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

        return null;
    }

    private BigDecimal getNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = ((columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null);
            BigDecimal discNum = ((columnToValueMapping.get("DISC_NUM") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", "")) : null);
            // Returns null unless both LIST_PRICE and DISC_NUM are BigDecimals.
            BigDecimal netPrice = ((listPrice == null || discNum == null) ? null : Calculator.getNetPrice(listPrice, discNum));

            return netPrice;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

        return null;
    }
}
