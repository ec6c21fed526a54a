package com.solrolin.app.mposn.ui;

import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

public class MPOSN extends JInternalFrame implements EpbApplication {
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public javax.swing.JCheckBox taxFlgCheckBox;
    public javax.swing.JTextField taxRateTextField;
    public CurrencyComboBox currIdComboBox;

    public JTextField totalAmtTextField;

    public JTable mposlineTable;

    /**
     * Returns the net price from LIST_PRICE and DISC_NUM, or null when either is missing. A value
     * is used only if the map holds a BigDecimal. A number stored as a String counts as missing
     * here.
     */
    private BigDecimal getNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            // The value is rebuilt from its text with commas removed, so the result is a new
            // instance and not the object held in the row map.
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal discNum = columnToValueMapping.get("DISC_NUM") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", "")) : null;

            BigDecimal netPrice = listPrice != null && discNum != null ? Calculator.getNetPrice(listPrice, discNum) : null;

            return netPrice;

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }

    }

    /**
     * Turns the discount text in DISC_CHR into a numeric discount through Calculator. Returns null
     * when DISC_CHR is absent or is not a String, and also returns null after any failure has been
     * logged and shown.
     */
    private BigDecimal getDiscNum(Map<String, Object> columnToValueMapping) {
        try {
            String discChr = columnToValueMapping.get("DISC_CHR") instanceof String ? (String) columnToValueMapping.get("DISC_CHR") : null;

            BigDecimal discNum = discChr == null ? null : Calculator.getNetDiscount(discChr);

            return discNum;

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }

    }

    /**
     * Works back from LIST_PRICE and NET_PRICE to a discount number. Either input is passed on as
     * null when the map does not hold a BigDecimal for it.
     */
    private BigDecimal getDiscFromNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);

            return discNum;

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }

    }

    /**
     * Writes LINE_TOTAL, LINE_TAX and LINE_TOTAL_NET into the given row map. It does nothing when
     * the table has no rows, so the map keeps any values it already had.
     */
    private void getLineTotals(final Map<String, Object> columnToValueMapping) {
        try {

            EpbTableModel epbTableModel = (EpbTableModel) mposlineTable.getModel();

            if (epbTableModel.getRowCount() == 0) {
                return;
            }

            // When the tax flag is ticked, prices are treated as tax-inclusive. Otherwise tax is
            // added on top of the line total.
            Character taxFlg = taxFlgCheckBox.isSelected() ? new Character('Y') : new Character('N');
            String taxRateStr = taxRateTextField.getText() == null || "".equals(taxRateTextField.getText()) ? "0" : taxRateTextField.getText();
            BigDecimal taxRate = BigDecimal.ZERO;

            String lineTotalRoundStr = EpbCommonQueryUtility.getSetting("LINETOTALROUND");
            String lineTaxRoundStr = EpbCommonQueryUtility.getSetting("LINETAXROUND");
            String unitPriceRoundStr = EpbCommonQueryUtility.getSetting("UNITPRICEROUND");

            // Each rounding setting falls back to 2 decimal places.
            Integer unitPriceRound = 2;
            Integer lineTotalRound = 2;
            Integer lineTaxRound = 2;

            // All four values are parsed in one try block, in this order. If one of them fails to
            // parse, every value after it keeps its default. A bad LINETAXROUND therefore also
            // leaves taxRate at zero, so the line gets no tax.
            try {
                unitPriceRound = Integer.valueOf(unitPriceRoundStr);
                lineTotalRound = Integer.valueOf(lineTotalRoundStr);
                lineTaxRound = Integer.valueOf(lineTaxRoundStr);
                taxRate = new BigDecimal(taxRateStr.replaceAll(",", ""));
            } catch (Throwable throwable) {
            }

            // A missing quantity or price counts as zero, which gives a zero line total rather
            // than an error.
            BigDecimal uomQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
            BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", ""));
            // The price is rounded to UNITPRICEROUND places before it is multiplied by the
            // quantity, and the product is then rounded to LINETOTALROUND places. For example,
            // quantity 3 at price 1.005 with both settings at 2 gives 1.01 times 3, which is 3.03.
            BigDecimal lineTotal = uomQty.multiply(netPrice.setScale(unitPriceRound, BigDecimal.ROUND_HALF_UP)).setScale(lineTotalRound, BigDecimal.ROUND_HALF_UP);
            BigDecimal lineTax;
            BigDecimal lineTotalNet;

            if (taxFlg.equals(new Character('Y'))) {
                // Tax-inclusive case: the tax is taken out of the total as total times rate
                // divided by (100 plus rate). A total of 107 at a rate of 7 gives 107 times 7
                // divided by 107, which is 7.00, leaving 100.00 net.
                lineTax = lineTotal.multiply(taxRate).divide(taxRate.add(new BigDecimal("100")), lineTaxRound, BigDecimal.ROUND_HALF_UP);
                lineTotalNet = lineTotal.subtract(lineTax);
            } else {
                // Tax-exclusive case: the tax is total times rate divided by 100, so 100 at 7
                // gives 7.00. The net amount stays equal to the line total.
                lineTax = lineTotal.multiply(taxRate).divide(new BigDecimal("100"), lineTaxRound, BigDecimal.ROUND_HALF_UP);
                lineTotalNet = lineTotal;
            }
            columnToValueMapping.put("LINE_TOTAL", lineTotal);

            columnToValueMapping.put("LINE_TAX", lineTax);
            columnToValueMapping.put("LINE_TOTAL_NET", lineTotalNet);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Refreshes the grand total field from the table rows.
     */
    private void calculateAmtTotals() {
        try {
            // The field is cleared first, so an empty table, or a failure part-way through, leaves
            // it blank instead of showing a stale total.
            totalAmtTextField.setText(null);

            EpbTableModel epbTableModel = (EpbTableModel) mposlineTable.getModel();

            if (epbTableModel.getRowCount() == 0) {
                return;
            }

            String orgId = applicationHomeVariable.getHomeOrgId();
            // When no currency is selected, the home currency of the home organisation is used.
            String currId = currIdComboBox.getSelectedItem() == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currIdComboBox.getSelectedItem().toString();

            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", Arrays.asList(currId, orgId));
            // The grand total is rounded to the currency's rounding point, or to 2 places when the
            // currency row is not found.
            Integer grantTotalRound = epCurr == null ? 2 : epCurr.getRoundPoint().intValue();
            BigDecimal totalAmt = BigDecimal.ZERO;

            // When the document has been edited, each line total is recomputed from quantity and
            // price with the same rounding steps as getLineTotals. Otherwise the stored LINE_TOTAL
            // values are summed as they are.
            if (onlineDocumentHeaderModule.isDocumentModified()) {

                String unitPriceRoundStr = EpbCommonQueryUtility.getSetting("UNITPRICEROUND");
                String lineTotalRoundStr = EpbCommonQueryUtility.getSetting("LINETOTALROUND");

                Integer unitPriceRound = 2;
                Integer lineTotalRound = 2;

                try {
                    unitPriceRound = Integer.valueOf(unitPriceRoundStr);
                    lineTotalRound = Integer.valueOf(lineTotalRoundStr);
                } catch (Throwable throwable) {
                }

                for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                    BigDecimal uomQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
                    BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", ""));
                    BigDecimal lineTotal = uomQty.multiply(netPrice.setScale(unitPriceRound, BigDecimal.ROUND_HALF_UP)).setScale(lineTotalRound, BigDecimal.ROUND_HALF_UP);
                    totalAmt = totalAmt.add(lineTotal);
                }

            } else {

                for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                    BigDecimal lineTotal = columnToValueMapping.get("LINE_TOTAL") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("LINE_TOTAL").toString().replaceAll(",", ""));
                    totalAmt = totalAmt.add(lineTotal);
                }
            }

            // The sum is rounded to the currency scale first and then passed through the home
            // rounding rule before it is formatted.
            String totalAmtString = EpbSharedObjects.getAmountFormat().format(Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), totalAmt.setScale(grantTotalRound, BigDecimal.ROUND_HALF_UP)));

            totalAmtTextField.setText(totalAmtString);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the unit-of-measure name, or an empty string when the code is blank, the row is not
     * found, or the lookup fails. Failures here are neither logged nor shown.
     */
    private String getUomName(String uom) {
        try {
            if (uom == null || "".equals(uom)) {
                return "";
            }

            Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class, "SELECT * FROM  STKUOM  WHERE UOM_ID = ?", Arrays.asList(uom));

            if (stkuom == null) {
                return "";
            }

            return stkuom.getName();

        } catch (Throwable throwable) {
            return "";
        }
    }

    /**
     * Returns the store name, with the same empty-string fallback as getUomName.
     */
    private String getStoreName(String storeId) {
        try {
            if (storeId == null || "".equals(storeId)) {
                return "";
            }

            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ?", Arrays.asList(storeId));

            if (storemas == null) {
                return "";
            }

            return storemas.getName();

        } catch (Throwable throwable) {
            return "";
        }
    }

    /**
     * Never returns null. A blank STK_ID, a missing row or a failure all give a new empty Stkmas,
     * so callers can read its fields without a null check.
     */
    private Stkmas getStkmas(Map<String, Object> columnToValueMapping) {
        try {

            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;

            if (stkId == null || "".equals(stkId)) {
                return new Stkmas();
            }

            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(stkId));

            if (stkmas != null) {
                return stkmas;
            }

            return new Stkmas();

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new Stkmas();
        }
    }

    /**
     * Sets PLU_ID on the row to match its stock code and attributes. Missing values are read as
     * empty strings.
     */
    private void bringUpPluId(Map<String, Object> columnToValueMapping) {
        try {
            String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");

            String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");

            String stattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
            String stattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
            String stattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
            String stattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
            String stattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");

            /*Step 1: Check if existing PLU_ID can be brought up*/
            if (pluId != null && !"".equals(pluId)) {
                // Step 1 keeps or replaces the current PLU only when the lookup matches the line
                // exactly. When it matches, the method returns here and step 2 is skipped.
                PluBean pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "N");

                if (pluBean != null) {

                    //Only a PLU without its own stock code is matched against the line here
                    if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
                        // An attribute of "*" on the line is compared as an empty string, so a
                        // wildcard attribute matches a PLU with a blank attribute.
                        if (!stkId.equals(pluBean.getStkId())
                                || !(stattr1.equals("*") ? "" : stattr1).equals(pluBean.getStkattr1())
                                || !(stattr2.equals("*") ? "" : stattr2).equals(pluBean.getStkattr2())
                                || !(stattr3.equals("*") ? "" : stattr3).equals(pluBean.getStkattr3())
                                || !(stattr4.equals("*") ? "" : stattr4).equals(pluBean.getStkattr4())
                                || !(stattr5.equals("*") ? "" : stattr5).equals(pluBean.getStkattr5())) {
                            //pluBean no relevance, continue to Step 2
                        } else {
                            // When the matched PLU carries a new PLU ID, that new ID replaces the
                            // current one on the row.
                            String newPluId = pluBean.getNewPluId() == null ? pluId : pluBean.getNewPluId();

                            if (newPluId.equals(pluId)) {
                                //No need to assign new PLU ID
                            } else {
                                //Assign new PLU ID
                                columnToValueMapping.put("PLU_ID", pluBean.getNewPluId());
                            }

                            //Complete
                            return;
                        }

                    }

                }

            }

            /*Step 2: Check if new PLU_ID can be brought up*/
            if (stkId != null && !"".equals(stkId)) {
                // Step 2 asks for the PLU that fits the stock code and attributes, passing the
                // current PLU as well. An empty or null answer leaves PLU_ID unchanged.
                String newPluId = EpPluallutl.getPluId(applicationHomeVariable, stkId, stattr1, stattr2, stattr3, stattr4, stattr5, pluId);

                if (newPluId == null || newPluId.equals("")) {
                    //no need to change anything
                } else {
                    if (newPluId.equals(pluId)) {
                        //No need to assign new PLU ID
                    } else {
                        //Assign new PLU ID
                        columnToValueMapping.put("PLU_ID", newPluId);
                    }
                }
            } else {
                // With no stock code on the line, any PLU is cleared.
                columnToValueMapping.put("PLU_ID", null);
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sets STKATTR1_NAME for the row's stock code and attribute 1. It writes an empty string when
     * either value is blank or no row is found, so the column never keeps a name from a previous
     * attribute.
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;

            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;

            if (stkId != null && !"".equals(stkId) && stkattr1 != null && !"".equals(stkattr1)) {

                StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?", Arrays.asList(stkattr1, stkId));

                if (stkmasAttr1 != null) {
                    columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                } else {
                    columnToValueMapping.put("STKATTR1_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR1_NAME", "");
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sets STKATTR2_NAME by the same rules as attribute 1.
     */
    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;

            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;

            if (stkId != null && !"".equals(stkId) && stkattr2 != null && !"".equals(stkattr2)) {

                StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2  WHERE STKATTR2 = ? AND STK_ID = ?", Arrays.asList(stkattr2, stkId));

                if (stkmasAttr2 != null) {
                    columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
                } else {
                    columnToValueMapping.put("STKATTR2_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR2_NAME", "");
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Attribute 3 is looked up by STKATTR3_ID rather than by the stock code. STKATTR3_NAME becomes
     * an empty string when either key is blank or nothing matches.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {

            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;

            if (stkattr3Id != null && !"".equals(stkattr3Id) && stkattr3 != null && !"".equals(stkattr3)) {

                Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND  STKATTR3_ID = ?", Arrays.asList(stkattr3, stkattr3Id));
                if (stkattr3Dtl != null) {
                    columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR3_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR3_NAME", "");
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Attribute 4 is looked up by STKATTR4_ID in the same way as attribute 3, and STKATTR4_NAME
     * becomes an empty string on a blank key or no match.
     */
    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {

            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;

            if (stkattr4Id != null && !"".equals(stkattr4Id) && stkattr4 != null && !"".equals(stkattr4)) {
                Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ?", Arrays.asList(stkattr4, stkattr4Id));
                if (stkattr4Dtl != null) {
                    columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR4_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
