package com.solrolin.app.invinrn.ui;

import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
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
import java.util.Map;
import java.util.logging.Logger;

public class INVINRN extends javax.swing.JInternalFrame implements EpbApplication {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public org.jdesktop.swingx.JXDatePicker docDateDatePicker;
    public javax.swing.JTable invinrlineTable;
    public javax.swing.JTextField totalAmtTextField;
    public javax.swing.JTextField totalRetailNetTextField;
    public javax.swing.JTextField totalStkQtyTextField;
    public javax.swing.JTextField totalVolumnTextField;
    public javax.swing.JTextField totalWeightTextField;

    /**
     * Totals are rebuilt from every row on each call, so this method does not depend on any
     * earlier total. If any step throws, the error is logged and shown, and the five total fields
     * keep their old text.
     */
    private void calculateTotals() {
        try {
            EpbTableModel invinrlineTableModel = (EpbTableModel) this.invinrlineTable.getModel();
            // An empty table blanks all five fields and returns early. This skips the setting,
            // privilege and currency lookups.
            if (invinrlineTableModel.getRowCount() == 0) {
                this.totalAmtTextField.setText(null);
                this.totalStkQtyTextField.setText(null);
                this.totalWeightTextField.setText(null);
                this.totalVolumnTextField.setText(null);
                this.totalRetailNetTextField.setText(null);
                return;
            }

            String priceFormatSetting = EpbCommonQueryUtility.getSetting("PriceFormat");
            // When the setting is absent, "B" is used as the default.
            priceFormatSetting = priceFormatSetting == null ? "B" : priceFormatSetting;

            BigDecimal totalWeight = new BigDecimal("0");
            BigDecimal totalStkQty = new BigDecimal("0");
            BigDecimal totalVolumn = new BigDecimal("0");
            BigDecimal totalNet = new BigDecimal("0");
            BigDecimal totalRetaiNetPrice = BigDecimal.ZERO;

            for (int i = 0; i < invinrlineTableModel.getRowCount(); i++) {
                Map<String, Object> column2ValueMapping = invinrlineTableModel.getColumnToValueMapping(i);

                // Only BigDecimal cell values are counted. Null, or any other type such as text,
                // counts as zero, so such a row still adds to nothing but the row loop.
                BigDecimal stkQty = column2ValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(column2ValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal uomQty = column2ValueMapping.get("B".equals(priceFormatSetting) ? "STK_QTY" : "STK_QTY") instanceof BigDecimal ? new BigDecimal(column2ValueMapping.get("B".equals(priceFormatSetting) ? "STK_QTY" : "STK_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal netPrice = column2ValueMapping.get("NET_PRICE") instanceof BigDecimal ? new BigDecimal(column2ValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : new BigDecimal("0");
                // Unlike the other columns, this value is cast directly. A non-null value that is
                // not a BigDecimal throws here, and the catch below then leaves every total field
                // unchanged.
                BigDecimal retailNetPrice = column2ValueMapping.get("RETAIL_NET_PRICE") == null ? BigDecimal.ZERO : (BigDecimal) column2ValueMapping.get("RETAIL_NET_PRICE");
                // The retail figure for a line is quantity times unit retail price. For example, 3
                // units at 12.50 give 37.50.
                BigDecimal lineRetialNetPrice = uomQty.multiply(retailNetPrice);
                BigDecimal volumn = column2ValueMapping.get("VOLUMN") instanceof BigDecimal ? new BigDecimal(column2ValueMapping.get("VOLUMN").toString().replaceAll(",", "")) : new BigDecimal("0");

                String unitWeightUom = column2ValueMapping.get("UNIT_WEIGHT_UOM") == null ? "" : (String) column2ValueMapping.get("UNIT_WEIGHT_UOM");
                BigDecimal unitWeight = column2ValueMapping.get("UNIT_WEIGHT") == null ? new BigDecimal("0") : new BigDecimal(column2ValueMapping.get("UNIT_WEIGHT").toString().replaceAll(",", ""));

                // weights are totalled in kilograms
                if ("g".equals(unitWeightUom)) {
                    // A gram weight is turned into kilograms first and cut to 6 decimal places,
                    // rounding down. For example, 250 g becomes 0.250000 kg, and a quantity of 4
                    // adds 1.000000 kg.
                    totalWeight = totalWeight.add(unitWeight.divide(new BigDecimal("1000"), 6, BigDecimal.ROUND_DOWN).multiply(stkQty));
                } else if ("Ton".equals(unitWeightUom)) {
                    // Tons are multiplied by 1000, so 0.5 Ton times a quantity of 3 adds 1500 kg.
                    totalWeight = totalWeight.add(unitWeight.multiply(new BigDecimal("1000")).multiply(stkQty));
                } else {
                    // Any other unit, including blank, is added as it stands and counted as
                    // kilograms.
                    totalWeight = totalWeight.add(unitWeight.multiply(stkQty));
                }

                totalStkQty = totalStkQty.add(stkQty);
                // Volume is stored per unit, so it is scaled by the stock quantity before it is
                // added.
                totalVolumn = totalVolumn.add(stkQty.multiply(volumn));
                totalNet = totalNet.add(uomQty.multiply(netPrice));
                totalRetaiNetPrice = totalRetaiNetPrice.add(lineRetialNetPrice);
            }

            // PRIVILEGE Check
            // LIST_PRICE Privilege
            boolean listPri = CommonQueryUtility.checkPrivilege(this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeLocId(), "INVINR", "LISTPRICE");
            //Retail_Price Privilege
            boolean retailPricePri = CommonQueryUtility.checkPrivilege(this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeAppCode(), "RETAILPRICE");
            String concealedText = "******";

            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ? ", Arrays.asList(EpbCommonQueryUtility.getHomeCurrId(this.applicationHomeVariable.getHomeOrgId()), this.applicationHomeVariable.getHomeOrgId()));
            // Money totals are rounded to the home currency's decimal places. When there is no
            // currency row, or it has no round point, 2 places are used. With 2 places, 12.345
            // becomes 12.35 under HALF_UP.
            int groundRound = 2;
            if (epCurr == null) {
                groundRound = 2;
            } else {
                groundRound = epCurr.getRoundPoint() == null ? 2 : epCurr.getRoundPoint().intValue();
            }

            // Quantity, volume and weight are formatted without the currency rounding. Only the
            // two money totals use groundRound.
            String totalStkQtyString = EpbSharedObjects.getQuantityFormat().format(totalStkQty);
            String volumnString = EpbSharedObjects.getLineNumberFormat().format(totalVolumn);
            String weightString = EpbSharedObjects.getLineNumberFormat().format(totalWeight);
            // Without the privilege the amount is replaced by the mask. Quantity, weight and
            // volume are always shown.
            String totalNetString = listPri ? EpbSharedObjects.getLineTotalFormat().format(totalNet.setScale(groundRound, BigDecimal.ROUND_HALF_UP)) : concealedText;
            String totalRetailNetString = retailPricePri ? EpbSharedObjects.getLineTotalFormat().format(totalRetaiNetPrice.setScale(groundRound, BigDecimal.ROUND_HALF_UP)) : concealedText;
            this.totalAmtTextField.setText(totalNetString);
            this.totalStkQtyTextField.setText(totalStkQtyString);
            this.totalWeightTextField.setText(weightString);
            this.totalVolumnTextField.setText(volumnString);
            this.totalRetailNetTextField.setText(totalRetailNetString);

        } catch (Throwable uncaughtError) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), uncaughtError.getMessage(), uncaughtError);
            EpbExceptionMessenger.showExceptionMessage((uncaughtError));
        }
    }

    /**
     * Looks up the retail selling price for one unit on the document date and stores it in the row
     * as RETAIL_NET_PRICE. The quantity is fixed at ONE, so the stored value is a unit price that
     * calculateTotals later multiplies by the quantity.
     */
    private void getRetailNetPrice(Map<String, Object> column2ValueMapping) {
        try {
            String pluId = column2ValueMapping.get("PLU_ID") instanceof String ? (String) column2ValueMapping.get("PLU_ID") : null;
            String stkId = column2ValueMapping.get("STK_ID") instanceof String ? (String) column2ValueMapping.get("STK_ID") : null;
            String stkattr1 = column2ValueMapping.get("STKATTR1") instanceof String ? (String) column2ValueMapping.get("STKATTR1") : null;
            String stkattr2 = column2ValueMapping.get("STKATTR2") instanceof String ? (String) column2ValueMapping.get("STKATTR2") : null;
            String stkattr3 = column2ValueMapping.get("STKATTR3") instanceof String ? (String) column2ValueMapping.get("STKATTR3") : null;
            String stkattr4 = column2ValueMapping.get("STKATTR4") instanceof String ? (String) column2ValueMapping.get("STKATTR4") : null;
            String stkattr5 = column2ValueMapping.get("STKATTR5") instanceof String ? (String) column2ValueMapping.get("STKATTR5") : null;
            SellingPriceBean sellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(this.applicationHomeVariable, null, null, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ONE, this.docDateDatePicker.getDate());
            // A null net price is stored as zero, so the totals never meet a null here.
            column2ValueMapping.put("RETAIL_NET_PRICE", sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());


        } catch (Throwable uncaughtError) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), uncaughtError.getMessage(), uncaughtError);
            EpbExceptionMessenger.showExceptionMessage((uncaughtError));
            // On any failure the row still gets a zero price, so the retail total treats the line
            // as free instead of leaving an old value in place.
            column2ValueMapping.put("RETAIL_NET_PRICE", BigDecimal.ZERO);
        }
    }

    /**
     * Returns null unless both UOM_QTY and UOM_RATIO hold BigDecimal values. Callers must handle
     * null.
     */
    private BigDecimal getStkQty(Map<String, Object> column2ValueMapping) {
        try {
            String stkId = column2ValueMapping.get("STK_ID") instanceof String ? (String) column2ValueMapping.get("STK_ID") : null;
            BigDecimal uomQty = column2ValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(column2ValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = column2ValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(column2ValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = uomQty == null || uomRatio == null ? null : Calculator.getStkQty(uomQty, uomRatio, stkId);
            return stkQty;
        } catch (Throwable uncaughtError) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), uncaughtError.getMessage(), uncaughtError);
            EpbExceptionMessenger.showExceptionMessage((uncaughtError));
            return null;
        }
    }

    /**
     * All four ids must be present before the ratio from UOM_ID to UOM is queried. If any is
     * missing, null is returned with no lookup.
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> column2ValueMapping) {
        try {
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            String stkId = column2ValueMapping.get("STK_ID") instanceof String ? (String) column2ValueMapping.get("STK_ID") : null;
            String uomId = column2ValueMapping.get("UOM_ID") instanceof String ? (String) column2ValueMapping.get("UOM_ID") : null;
            String toUomId = column2ValueMapping.get("UOM") instanceof String ? (String) column2ValueMapping.get("UOM") : null;
            BigDecimal uomRatio = orgId == null || stkId == null || uomId == null || toUomId == null ? null : EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
            return uomRatio;
        } catch (Throwable uncaughtError) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), uncaughtError.getMessage(), uncaughtError);
            EpbExceptionMessenger.showExceptionMessage((uncaughtError));
            return null;
        }
    }

    /**
     * Works out the ratio back from the two quantities already in the row. The result is null when
     * either quantity is missing or is not a BigDecimal.
     */
    private BigDecimal getUomRatio(Map<String, Object> column2ValueMapping) {
        try {
            String stkId = column2ValueMapping.get("STK_ID") instanceof String ? (String) column2ValueMapping.get("STK_ID") : null;
            BigDecimal stkQty = column2ValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(column2ValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = column2ValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(column2ValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = stkQty == null || uomQty == null ? null : Calculator.getUomRatio(uomQty, stkQty, stkId);
            return uomRatio;
        } catch (Throwable uncaughtError) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), uncaughtError.getMessage(), uncaughtError);
            EpbExceptionMessenger.showExceptionMessage((uncaughtError));
            return null;
        }
    }

    /**
     * Needs both a list price and a numeric discount. If either is absent, null is returned.
     */
    private BigDecimal getNetPrice(Map<String, Object> column2ValueMapping) {
        try {
            BigDecimal listPrice = column2ValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(column2ValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal discNum = column2ValueMapping.get("DISC_NUM") instanceof BigDecimal ? new BigDecimal(column2ValueMapping.get("DISC_NUM").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = listPrice == null || discNum == null ? null : Calculator.getNetPrice(listPrice, discNum);
            return netPrice;
        } catch (Throwable uncaughtError) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), uncaughtError.getMessage(), uncaughtError);
            EpbExceptionMessenger.showExceptionMessage((uncaughtError));
            return null;
        }
    }

    /**
     * Parses the discount text into a number. Null text gives null without calling Calculator.
     */
    private BigDecimal getDiscNum(Map<String, Object> column2ValueMapping) {
        try {
            String discChr = column2ValueMapping.get("DISC_CHR") instanceof String ? (String) column2ValueMapping.get("DISC_CHR") : null;
            BigDecimal discNum = discChr == null ? null : Calculator.getNetDiscount(discChr);
            return discNum;
        } catch (Throwable uncaughtError) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), uncaughtError.getMessage(), uncaughtError);
            EpbExceptionMessenger.showExceptionMessage((uncaughtError));
            return null;
        }
    }

    /**
     * Builds the display text by appending a percent sign, so a discount of 10 gives "10%". A null
     * from getDiscNum passes through as null.
     */
    private String getDiscChr(Map<String, Object> column2ValueMapping) {
        try {
            BigDecimal discNum = this.getDiscNum(column2ValueMapping);
            String discChr = discNum == null ? null : discNum.toString() + "%";
            return discChr;
        } catch (Throwable uncaughtError) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), uncaughtError.getMessage(), uncaughtError);
            EpbExceptionMessenger.showExceptionMessage((uncaughtError));
            return null;
        }
    }

    private BigDecimal getDiscFromNetPrice(Map<String, Object> column2ValueMapping) {
        try {
            BigDecimal listPrice = column2ValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(column2ValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = column2ValueMapping.get("NET_PRICE") instanceof BigDecimal ? new BigDecimal(column2ValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : null;
            // Here either price may reach Calculator as null, because no null check comes before
            // the call.
            BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
            return discNum;
        } catch (Throwable uncaughtError) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), uncaughtError.getMessage(), uncaughtError);
            EpbExceptionMessenger.showExceptionMessage((uncaughtError));
            return null;
        }
    }

    /**
     * Returns an empty string, never null, for a blank id, an unknown id or any error. Errors here
     * are neither logged nor shown.
     */
    private String getUomName(String uom) {
        try {
            if (uom == null || "".equals(uom)) {
                return "";
            }
            Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class, "SELECT * FROM STKUOM WHERE UOM_ID = ? ", Arrays.asList(uom));
            if (stkuom == null) {
                return "";
            }
            return stkuom.getName();
        } catch (Throwable uncaughtError) {
            return "";
        }
    }

    /**
     * Never returns null. A blank id, a missing row or an error all give a new empty Stkmas, so
     * callers get blank fields instead of a null check.
     */
    private Stkmas getStkmas(Map<String, Object> column2ValueMapping) {
        try {
            String stkId = column2ValueMapping.get("STK_ID") instanceof String ? (String) column2ValueMapping.get("STK_ID") : null;
            if (stkId == null || "".equals(stkId)) {
                return new Stkmas();
            }
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(stkId));
            if (stkmas != null) {
                return stkmas;
            }
            return new Stkmas();
        } catch (Throwable uncaughtError) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), uncaughtError.getMessage(), uncaughtError);
            EpbExceptionMessenger.showExceptionMessage((uncaughtError));
            return new Stkmas();
        }
    }

    /**
     * Fills STKATTR1_NAME in the row. It is set to an empty string when either key is blank or no
     * row matches. If the lookup throws, the key is left as it was.
     */
    private void getStkattr1Name(Map<String, Object> column2ValueMapping) {
        try {

            String stkId = column2ValueMapping.get("STK_ID") instanceof String ? (String) column2ValueMapping.get("STK_ID") : null;
            String stkattr1 = column2ValueMapping.get("STKATTR1") instanceof String ? (String) column2ValueMapping.get("STKATTR1") : null;
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                column2ValueMapping.put("STKATTR1_NAME", "");
                return;
            }
            // The attribute value is looked up per stock item, so the same STKATTR1 code may carry
            // different names for different STK_ID values.
            StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ", Arrays.asList(stkattr1, stkId));
            if (stkmasAttr1 != null) {
                column2ValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
            } else {
                column2ValueMapping.put("STKATTR1_NAME", "");
            }
        } catch (Throwable uncaughtError) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), uncaughtError.getMessage(), uncaughtError);
            EpbExceptionMessenger.showExceptionMessage((uncaughtError));
        }
    }

    /**
     * Same rule as getStkattr1Name, applied to STKATTR2 and STKATTR2_NAME.
     */
    private void getStkattr2Name(Map<String, Object> column2ValueMapping) {
        try {
            String stkId = column2ValueMapping.get("STK_ID") instanceof String ? (String) column2ValueMapping.get("STK_ID") : null;
            String stkattr2 = column2ValueMapping.get("STKATTR2") instanceof String ? (String) column2ValueMapping.get("STKATTR2") : null;
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                column2ValueMapping.put("STKATTR2_NAME", "");
                return;
            }
            StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ", Arrays.asList(stkattr2, stkId));
            if (stkmasAttr2 != null) {
                column2ValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
            } else {
                column2ValueMapping.put("STKATTR2_NAME", "");
            }
        } catch (Throwable uncaughtError) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), uncaughtError.getMessage(), uncaughtError);
            EpbExceptionMessenger.showExceptionMessage((uncaughtError));
        }
    }

    /**
     * Unlike attributes 1 and 2, this name is keyed by STKATTR3_ID and not by STK_ID. A row
     * without STKATTR3_ID gets an empty name even when STKATTR3 is set.
     */
    private void getStkattr3Name(Map<String, Object> column2ValueMapping) {
        try {
            String stkattr3Id = column2ValueMapping.get("STKATTR3_ID") instanceof String ? (String) column2ValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = column2ValueMapping.get("STKATTR3") instanceof String ? (String) column2ValueMapping.get("STKATTR3") : null;
            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                column2ValueMapping.put("STKATTR3_NAME", "");
                return;
            }
            Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ? ", Arrays.asList(stkattr3, stkattr3Id));
            if (stkattr3Dtl != null) {
                column2ValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
            } else {
                column2ValueMapping.put("STKATTR3_NAME", "");
            }
        } catch (Throwable uncaughtError) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), uncaughtError.getMessage(), uncaughtError);
            EpbExceptionMessenger.showExceptionMessage((uncaughtError));
        }
    }

}
