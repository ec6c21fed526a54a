package com.solrolin.app.sbookingn.ui;

import com.bririren.pst.entity.SbookmasDtl;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkcat1;
import com.bririren.pst.entity.Stkcat2;
import com.bririren.pst.entity.Stkcat3;
import com.bririren.pst.entity.Stkcat4;
import com.bririren.pst.entity.Stkcat5;
import com.bririren.pst.entity.Stkcat6;
import com.bririren.pst.entity.Stkcat7;
import com.bririren.pst.entity.Stkcat8;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;

// Booking screen. Holds helpers that look up selling prices, convert quantities and ratios,
// compute discounts, and fetch names for units, brands, categories and stock attributes.
public class SBOOKINGN extends javax.swing.JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(); // variable for home organization and location

    public javax.swing.JTextField bookIdTextField;
    public com.solrolin.epbrui.CurrencyComboBox currIdComboBox;
    public javax.swing.JTextField custshopIdTextField;
    public org.jdesktop.swingx.JXDatePicker docDateDatePicker;

    /**
     * Looks up the selling price of one line, using the line's stock, quantities and ratio
     * together with the screen's document date, currency and customer. It never returns null: a
     * missing result or any failure gives an empty SellingPriceBean, and a failure is also logged
     * and shown to the user.
     */
    private SellingPriceBean getPrice(final Map<String, Object> columnToValueMapping) {
        try {
            final String orgId = applicationHomeVariable.getHomeOrgId();            
            // A missing LINE_TYPE is treated as "S".
            final String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();            
            final String stkId = columnToValueMapping.get("STK_ID") == null ? null : columnToValueMapping.get("STK_ID").toString();
            // Blank or absent quantity and ratio values become 1, and thousands separators are
            // stripped before parsing, so "1,200" is read as 1200. Text that is still not a number
            // throws and ends in the catch below.
            final BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") == null ? BigDecimal.ONE : new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", ""));
            final BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? BigDecimal.ONE : new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", ""));
            final BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ONE : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
            final Date docDate = docDateDatePicker.getDate();
            // With no currency selected, the home currency of the home organization is used, so
            // the price lookup always gets a currency.
            final String currId = currIdComboBox.getSelectedItem() == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currIdComboBox.getSelectedItem().toString();
            final String custId = custshopIdTextField.getText();
            // A quantity of zero is sent as 1 for both UOM_QTY and STK_QTY, so a line whose
            // quantity was cleared still gets the unit price. The exchange rate is looked up for
            // the same currency and document date that are passed alongside it.
            final SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(orgId, applicationHomeVariable.getHomeLocId(), null, custId, docDate, null, currId, EpbCommonQueryUtility.getCurrRate(orgId, currId, docDate), lineType, stkId, uomQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE : uomQty, uomRatio, stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE : stkQty);
            return sellingPriceBean == null ? new SellingPriceBean() : sellingPriceBean;
        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new SellingPriceBean();
        }
    }

    /**
     * Converts the line's UOM_QTY to a stock quantity through UOM_RATIO. It returns null when
     * either value is missing or a failure occurs, so callers must handle null.
     */
    private BigDecimal getStkQty(final Map<String, Object> columnToValueMapping) {
        try {
            final String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            // Unlike getPrice, a value is only read here if it is already a BigDecimal. A string
            // or any other type counts as missing, and null comes back rather than a default of 1.
            final BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            final BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = null;
            if (uomQty != null && uomRatio != null) {
                stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
            }
            return stkQty;
        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * Same as getStkQty, but it starts from COM_UOM_QTY instead of UOM_QTY. The ratio is still
     * taken from UOM_RATIO.
     */
    private BigDecimal getComStkQty(final Map<String, Object> columnToValueMapping) {
        try {
            final String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            final BigDecimal uomQty = columnToValueMapping.get("COM_UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("COM_UOM_QTY").toString().replaceAll(",", "")) : null;
            final BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = null;
            if (uomQty != null && uomRatio != null) {
                stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
            }
            return stkQty;
        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * Asks the query utility for the ratio from the line's UOM_ID to its UOM column. Values that
     * are not strings are passed as null. It returns null on failure.
     */
    private BigDecimal getDefaultUomRatio(final Map<String, Object> columnToValueMapping) {
        try {
            final String orgId = applicationHomeVariable.getHomeOrgId();
            final String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            final String uomId = columnToValueMapping.get("UOM_ID") instanceof String ? (String) columnToValueMapping.get("UOM_ID") : null;
            final String toUomId = columnToValueMapping.get("UOM") instanceof String ? (String) columnToValueMapping.get("UOM") : null;
            final BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
            return uomRatio;
        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * Works out a ratio from UOM_QTY and STK_QTY. Both must be BigDecimal values, otherwise null
     * comes back.
     */
    private BigDecimal getUomRatio(final Map<String, Object> columnToValueMapping) {
        try {
            final String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            final BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            final BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = null;
            if (stkQty != null && uomQty != null) {
                // Argument order is unit quantity first, stock quantity second. This is the
                // reverse of the order in which the values are read above.
                uomRatio = Calculator.getUomRatio(uomQty, stkQty, stkId);
            }
            return uomRatio;
        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * Applies the numeric discount DISC_NUM to LIST_PRICE. It returns null unless both are
     * BigDecimal values.
     */
    private BigDecimal getNetPrice(final Map<String, Object> columnToValueMapping) {
        try {
            final BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            final BigDecimal discNum = columnToValueMapping.get("DISC_NUM") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = null;
            if (listPrice != null && discNum != null) {
                netPrice = Calculator.getNetPrice(listPrice, discNum);
            }
            return netPrice;
        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * Turns the discount text DISC_CHR into a number through the calculator. A non-string or
     * missing value gives null.
     */
    private BigDecimal getDiscNum(final Map<String, Object> columnToValueMapping) {
        try {
            final String discChr = columnToValueMapping.get("DISC_CHR") instanceof String ? (String) columnToValueMapping.get("DISC_CHR") : null;
            final BigDecimal discNum = discChr == null ? null : Calculator.getNetDiscount(discChr);
            return discNum;
        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * Derives the numeric discount from list and net price. There is no null guard here, so
     * missing prices are passed on to the calculator as null. Anything it throws is logged, shown,
     * and turned into null.
     */
    private BigDecimal getDiscFromNetPrice(final Map<String, Object> columnToValueMapping) {
        try {
            final BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            final BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : null;
            final BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
            return discNum;
        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }
    
    /**
     * Name lookups return "" for a blank id, for an id with no matching row, and for any failure.
     * Failures here are neither logged nor shown, unlike the helpers above.
     */
    private String getUomName(final String uom) {
        try {
            if (uom == null || "".equals(uom)) {
                return "";
            } else {
                final Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class, "SELECT * FROM STKUOM WHERE UOM_ID = ? ", Arrays.asList(uom));
                if (stkuom == null) {
                    return "";
                } else {
                    return stkuom.getName();
                }
            }
        } catch (final Throwable t) {
            return "";
        }
    }

    private String getBrandName(final String brandId) {
        try {
            if (brandId == null || "".equals(brandId)) {
                return "";
            } else {
                final Stkbrand stkbrand = (Stkbrand) EpbApplicationUtility.getSingleEntityBeanResult(Stkbrand.class, "SELECT * FROM STKBRAND WHERE BRAND_ID = ? ", Arrays.asList(brandId));
                if (stkbrand == null) {
                    return "";
                } else {
                    return stkbrand.getName();
                }
            }
        } catch (final Throwable t) {
            return "";
        }
    }

    private String getCat1Name(final String cat1Id) {
        try {
            if (cat1Id == null || "".equals(cat1Id)) {
                return "";
            } else {
                final Stkcat1 stkcat1 = (Stkcat1) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat1.class, "SELECT * FROM STKCAT1 WHERE CAT1_ID = ? ", Arrays.asList(cat1Id));
                if (stkcat1 == null) {
                    return "";
                } else {
                    return stkcat1.getName();
                }
            }
        } catch (final Throwable t) {
            return "";
        }
    }

    private String getCat2Name(final String cat2Id) {
        try {
            if (cat2Id == null || "".equals(cat2Id)) {
                return "";
            } else {
                final Stkcat2 stkcat2 = (Stkcat2) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat2.class, "SELECT * FROM STKCAT2 WHERE CAT2_ID = ? ", Arrays.asList(cat2Id));
                if (stkcat2 == null) {
                    return "";
                } else {
                    return stkcat2.getName();
                }
            }
        } catch (final Throwable t) {
            return "";
        }
    }

    private String getCat3Name(final String cat3Id) {
        try {
            if (cat3Id == null || "".equals(cat3Id)) {
                return "";
            } else {
                final Stkcat3 stkcat3 = (Stkcat3) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat3.class, "SELECT * FROM STKCAT3 WHERE CAT3_ID = ? ", Arrays.asList(cat3Id));
                if (stkcat3 == null) {
                    return "";
                } else {
                    return stkcat3.getName();
                }
            }
        } catch (final Throwable t) {
            return "";
        }
    }

    private String getCat4Name(final String cat4Id) {
        try {
            if (cat4Id == null || "".equals(cat4Id)) {
                return "";
            } else {
                final Stkcat4 stkcat4 = (Stkcat4) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat4.class, "SELECT * FROM STKCAT4 WHERE CAT4_ID = ? ", Arrays.asList(cat4Id));
                if (stkcat4 == null) {
                    return "";
                } else {
                    return stkcat4.getName();
                }
            }
        } catch (final Throwable t) {
            return "";
        }
    }

    private String getCat5Name(final String cat5Id) {
        try {
            if (cat5Id == null || "".equals(cat5Id)) {
                return "";
            } else {
                final Stkcat5 stkcat5 = (Stkcat5) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat5.class, "SELECT * FROM STKCAT5 WHERE CAT5_ID = ? ", Arrays.asList(cat5Id));
                if (stkcat5 == null) {
                    return "";
                } else {
                    return stkcat5.getName();
                }
            }
        } catch (final Throwable t) {
            return "";
        }
    }

    private String getCat6Name(final String cat6Id) {
        try {
            if (cat6Id == null || "".equals(cat6Id)) {
                return "";
            } else {
                final Stkcat6 stkcat6 = (Stkcat6) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat6.class, "SELECT * FROM STKCAT6 WHERE CAT6_ID = ? ", Arrays.asList(cat6Id));
                if (stkcat6 == null) {
                    return "";
                } else {
                    return stkcat6.getName();
                }
            }
        } catch (final Throwable t) {
            return "";
        }
    }

    private String getCat7Name(final String cat7Id) {
        try {
            if (cat7Id == null || "".equals(cat7Id)) {
                return "";
            } else {
                final Stkcat7 stkcat7 = (Stkcat7) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat7.class, "SELECT * FROM STKCAT7 WHERE CAT7_ID = ? ", Arrays.asList(cat7Id));
                if (stkcat7 == null) {
                    return "";
                } else {
                    return stkcat7.getName();
                }
            }
        } catch (final Throwable t) {
            return "";
        }
    }

    private String getCat8Name(final String cat8Id) {
        try {
            if (cat8Id == null || "".equals(cat8Id)) {
                return "";
            } else {
                final Stkcat8 stkcat8 = (Stkcat8) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat8.class, "SELECT * FROM STKCAT8 WHERE CAT8_ID = ? ", Arrays.asList(cat8Id));
                if (stkcat8 == null) {
                    return "";
                } else {
                    return stkcat8.getName();
                }
            }
        } catch (final Throwable t) {
            return "";
        }
    }

    /**
     * Returns an empty Stkmas when either the stock id or the booking id is blank. It returns null
     * when the stock is not a line of the current booking, when the stock record is missing, or on
     * failure. Callers therefore see three different outcomes: a blank object, a real record, or
     * null.
     */
    private Stkmas getStkmas(final String stkId) {
        try {
            if (stkId == null || "".equals(stkId)) {
                return new Stkmas();
            } else {
                if (bookIdTextField.getText() == null || "".equals(bookIdTextField.getText())) {
                    return new Stkmas();
                } else {
                    // The stock record is only fetched if the stock already appears in
                    // SBOOKMAS_DTL for this booking id. Duplicate detail rows make no difference,
                    // since only emptiness is checked.
                    final List<SbookmasDtl> sbookmasDtls = EpbApplicationUtility.getEntityBeanResultList(SbookmasDtl.class, "SELECT * FROM SBOOKMAS_DTL WHERE STK_ID = ? AND BOOK_ID = ?", Arrays.asList(stkId, bookIdTextField.getText()));
                    if (sbookmasDtls.isEmpty()) {
                        return null;
                    } else {
                        final Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(stkId));
                        if (stkmas == null) {
                            return null;
                        } else {
                            return stkmas;
                        }
                    }
                }
            }
        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * Writes STKATTR1_NAME back into the given map instead of returning it. The key is set to ""
     * when the stock id or attribute is blank, or when no row matches. On failure the key is left
     * unchanged.
     */
    private void getStkattr1Name(final Map<String, Object> columnToValueMapping) {
        try {
            final String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            final String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
            } else {
                // The attribute code is looked up per stock item, so the same STKATTR1 value under
                // another STK_ID does not match.
                final StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ", Arrays.asList(stkattr1, stkId));
                if (stkmasAttr1 != null) {
                    columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                } else {
                    columnToValueMapping.put("STKATTR1_NAME", "");
                }
            }
        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Same as getStkattr1Name, but for STKATTR2 into STKATTR2_NAME. On failure the map is again
     * left unchanged.
     */
    private void getStkattr2Name(final Map<String, Object> columnToValueMapping) {
        try {
            final String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            final String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
            } else {
                final StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ", Arrays.asList(stkattr2, stkId));
                if (stkmasAttr2 != null) {
                    columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
                } else {
                    columnToValueMapping.put("STKATTR2_NAME", "");
                }
            }
        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
}
