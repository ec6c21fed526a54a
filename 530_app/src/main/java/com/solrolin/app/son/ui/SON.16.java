package com.solrolin.app.son.ui;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbett.util.GetSuppInfo;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Internal frame whose private helpers fill a row's column-to-value map with names, prices and
 * purchase defaults. Each helper catches every Throwable, so a failed lookup never propagates to
 * the caller.
 */
public class SON extends JInternalFrame implements EpbApplication, ActionListener {
      /**
       * Supplies the home org and location ids that scope the supplier, customer, price and
       * purchase lookups.
       */
      private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Its date drives the retail price lookup and the supplier, currency rate and purchase
     * lookups.
     */
    public JXDatePicker docDateDatePicker;

    /**
     * Returns the name of the row's UOM_ID. A missing or non-String id, an unknown UOM, or any
     * error gives "" without a message to the user.
     */
    private String getUomName(Map<String, Object> columnToValueMapping) {
        try {
            String uomId = (columnToValueMapping.get("UOM_ID") instanceof String) ? (String) columnToValueMapping.get("UOM_ID") : null;
            if (uomId == null || "".equals(uomId)) {
                return "";
            }
            Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(
                    Stkuom.class,
                    "SELECT * FROM STKUOM WHERE UOM_ID = ? ",
                    Arrays.asList(new Object[]{uomId}));
            if (stkuom == null) {
                return "";
            } else {
                return stkuom.getName();
            }
        } catch (Throwable ex) {
            return "";
        }
    }

    /**
     * Returns "" for a null or empty id, an unknown store, or any error. No message is shown to
     * the user.
     */
    private String getStoreName(String storeId) {
        try {
            if (storeId == null || "".equals(storeId)) {
                return "";
            }
            
            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(
                    Storemas.class,
                    "SELECT * FROM STOREMAS WHERE STORE_ID = ? ",
                    Arrays.asList(new Object[]{storeId}));
            if (storemas == null) {
                return "";
            } else {
                return storemas.getName();
            }
        } catch (Throwable ex) {
            return "";
        }
    }

    /**
     * Returns null for a missing id or an unknown item. Unlike the name lookups, an error here is
     * logged and shown to the user before null is returned.
     */
    private Stkmas getStkmas(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            if (stkId == null || "".equals(stkId)) {
                return null;
            }
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(
                    Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? ",
                    Arrays.asList(new Object[]{stkId}));
            if (stkmas == null) {
                return null;
            } else {
                return stkmas;
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * Fills PUR_ACC_NAME and PUR_CURR_ID from the supplier in PUR_ACC_ID within the home org. A
     * missing or non-String id, or an unknown supplier, leaves the name empty and PUR_CURR_ID
     * unchanged.
     */
    private void getPurAcc(Map<String, Object> columnToValueMapping) {
        try {
            String suppId = (columnToValueMapping.get("PUR_ACC_ID") instanceof String) ? (String) columnToValueMapping.get("PUR_ACC_ID") : null;
            if (suppId == null || "".equals(suppId)) {
                columnToValueMapping.put("PUR_ACC_NAME", "");
            } else {
                Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(
                        Supplier.class,
                        "SELECT * FROM SUPPLIER WHERE ORG_ID = ? AND SUPP_ID = ? ",
                        Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), suppId}));
                if (supplier == null) {
                    columnToValueMapping.put("PUR_ACC_NAME", "");
                } else {
                    columnToValueMapping.put("PUR_ACC_NAME", supplier.getName());
                    if (supplier.getCurrId() == null || "".equals(supplier.getCurrId())) {
                        columnToValueMapping.put("PUR_CURR_ID", EpbCommonQueryUtility.getHomeCurrId(suppId));
                    } else {
                        columnToValueMapping.put("PUR_CURR_ID", supplier.getCurrId());
                    }
                }
            }
        } catch (Throwable ex) {
            columnToValueMapping.put("PUR_ACC_NAME", "");
        }
    }

    /**
     * STKATTR1 names are scoped to the stock item, so both STK_ID and STKATTR1 must be non-empty
     * for a lookup.
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = (columnToValueMapping.get("STKATTR1") instanceof String) ? (String) columnToValueMapping.get("STKATTR1") : null;
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
            } else {
                StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(
                        StkmasAttr1.class,
                        "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ",
                        Arrays.asList(new Object[]{stkattr1, stkId}));
                if (stkmasAttr1 == null) {
                    columnToValueMapping.put("STKATTR1_NAME", "");
                } else {
                    columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * STKATTR2 is handled like STKATTR1: the name is looked up per stock item and blanked when
     * either key is empty.
     */
    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = (columnToValueMapping.get("STKATTR2") instanceof String) ? (String) columnToValueMapping.get("STKATTR2") : null;
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
            } else {
                StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(
                        StkmasAttr2.class,
                        "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ",
                        Arrays.asList(new Object[]{stkattr2, stkId}));
                if (stkmasAttr2 == null) {
                    columnToValueMapping.put("STKATTR2_NAME", "");
                } else {
                    columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Attributes 3 to 5 are keyed by their own STKATTRn_ID column instead of STK_ID, and the name
     * is read from the matching STKATTRn_DTL table.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr3Id = (columnToValueMapping.get("STKATTR3_ID") instanceof String) ? (String) columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = (columnToValueMapping.get("STKATTR3") instanceof String) ? (String) columnToValueMapping.get("STKATTR3") : null;
            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
            } else {
                Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(
                        Stkattr3Dtl.class,
                        "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ? ",
                        Arrays.asList(new Object[]{stkattr3, stkattr3Id}));
                if (stkattr3Dtl == null) {
                    columnToValueMapping.put("STKATTR3_NAME", "");
                } else {
                    columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr4Id = (columnToValueMapping.get("STKATTR4_ID") instanceof String) ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = (columnToValueMapping.get("STKATTR4") instanceof String) ? (String) columnToValueMapping.get("STKATTR4") : null;
            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                columnToValueMapping.put("STKATTR4_NAME", "");
            } else {
                Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(
                        Stkattr4Dtl.class,
                        "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ",
                        Arrays.asList(new Object[]{stkattr4, stkattr4Id}));
                if (stkattr4Dtl == null) {
                    columnToValueMapping.put("STKATTR4_NAME", "");
                } else {
                    columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = (columnToValueMapping.get("STKATTR5_ID") instanceof String) ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String) ? (String) columnToValueMapping.get("STKATTR5") : null;
            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)) {
                columnToValueMapping.put("STKATTR5_NAME", "");
            } else {
                Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(
                        Stkattr5Dtl.class,
                        "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ? ",
                        Arrays.asList(new Object[]{stkattr5, stkattr5Id}));
                if (stkattr5Dtl == null) {
                    columnToValueMapping.put("STKATTR5_NAME", "");
                } else {
                    columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Returns false only when the BLOCK app setting is exactly "Y" and the home org has this
     * customer with STATUS_FLG 'B'. Any other outcome of the lookup counts as valid.
     */
    private boolean checkValidCustomer(String custId) {
        try {
            String blockSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "BLOCK");
            if (blockSetId == null || !"Y".equals(blockSetId)) {
                return true;
            }
            Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(
                    Customer.class,
                    "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? AND STATUS_FLG = 'B'",
                    Arrays.asList(new Object[]{custId, applicationHomeVariable.getHomeOrgId()}));
            if (customer == null) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

    /**
     * Writes RETAIL_NET_PRICE for a quantity of one on the date in docDateDatePicker. A null net
     * price or any failure stores BigDecimal.ZERO, so the column is never left null.
     */
    private void getRetailNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            String pluId = (columnToValueMapping.get("PLU_ID") instanceof String) ? (String) columnToValueMapping.get("PLU_ID") : null;
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = (columnToValueMapping.get("STKATTR1") instanceof String) ? (String) columnToValueMapping.get("STKATTR1") : null;
            String stkattr2 = (columnToValueMapping.get("STKATTR2") instanceof String) ? (String) columnToValueMapping.get("STKATTR2") : null;
            String stkattr3 = (columnToValueMapping.get("STKATTR3") instanceof String) ? (String) columnToValueMapping.get("STKATTR3") : null;
            String stkattr4 = (columnToValueMapping.get("STKATTR4") instanceof String) ? (String) columnToValueMapping.get("STKATTR4") : null;
            String stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String) ? (String) columnToValueMapping.get("STKATTR5") : null;
            SellingPriceBean sellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(
                    applicationHomeVariable, null, null,
                    pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,
                    BigDecimal.ONE, docDateDatePicker.getDate());
            columnToValueMapping.put("RETAIL_NET_PRICE", sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            columnToValueMapping.put("RETAIL_NET_PRICE", BigDecimal.ZERO);
        }
    }

    private void getPurchaseInfo(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            Date docDate = docDateDatePicker.getDate();
            String defDiscChr = EpbCommonSysUtility.getDefDiscChr();
            BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
            
            // This is a plain cast, unlike the instanceof checks elsewhere. A non-String STK_ID
            // throws ClassCastException, which the catch below logs and shows to the user.
            String stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
            // With no stock id the map is returned untouched, so any purchase columns already in
            // it keep their values.
            if (stkId == null || "".equals(stkId)) return ;
            
            // The three quantities of one mean the supplier price is looked up for a single unit.
            SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(orgId, locId, docDate, stkId, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE, true);
            if (suppInfoBean != null) {
                // set purchase information
                columnToValueMapping.put("PUR_DISC_CHR",suppInfoBean.getDiscChr());
                columnToValueMapping.put("PUR_DISC_NUM",suppInfoBean.getDiscNum());
                columnToValueMapping.put("PUR_PRICE",suppInfoBean.getListPrice());
                columnToValueMapping.put("PUR_NET_PRICE",suppInfoBean.getNetPrice());
                columnToValueMapping.put("PUR_ACC_ID",suppInfoBean.getSuppId());
               
                if (suppInfoBean.getSuppId() == null || "".equals(suppInfoBean.getSuppId())) {
                    columnToValueMapping.put("PUR_ACC_NAME","");
                } else {
                    Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(
                            Supplier.class,
                            "SELECT * FROM SUPPLIER WHERE ORG_ID = ? AND SUPP_ID = ? ",
                            Arrays.asList(new Object[]{orgId, suppInfoBean.getSuppId()}));
                    columnToValueMapping.put("PUR_ACC_NAME", supplier == null ? "" : supplier.getName());
                }

                // With no supplier currency the home currency is used at rate one. Any other
                // currency takes its purchase rate for the document date.
                if (suppInfoBean.getCurrId() == null || "".equals(suppInfoBean.getCurrId())) {
                    columnToValueMapping.put("PUR_CURR_ID", EpbCommonQueryUtility.getHomeCurrId(orgId));
                    columnToValueMapping.put("PUR_CURR_RATE", BigDecimal.ONE);
                } else {
                    columnToValueMapping.put("PUR_CURR_ID", suppInfoBean.getCurrId());
                    BigDecimal currRate = EpbCommonQueryUtility.getPurchaseCurrRate(orgId, suppInfoBean.getCurrId(), docDate);
                    columnToValueMapping.put("PUR_CURR_RATE", currRate);
                }
                // A supplier was found, so the purchase quantities default to one unit at a ratio
                // of one.
                columnToValueMapping.put("PUR_STK_QTY",BigDecimal.ONE);
                columnToValueMapping.put("PUR_UOM_QTY",BigDecimal.ONE);
                columnToValueMapping.put("PUR_UOM_RATIO",BigDecimal.ONE);                
            } else {
                // With no supplier information, the price falls back to standard cost with the
                // system default discount. PUR_ACC_ID is blanked.
                BigDecimal stdCost = EpbCommonQueryUtility.getStdCost(orgId, locId, stkId);
                columnToValueMapping.put("PUR_ACC_ID", "");
                columnToValueMapping.put("PUR_CURR_ID", EpbCommonQueryUtility.getHomeCurrId(orgId));
                columnToValueMapping.put("PUR_CURR_RATE", BigDecimal.ONE);
                columnToValueMapping.put("PUR_DISC_CHR", defDiscChr);
                columnToValueMapping.put("PUR_DISC_NUM", defDiscNum);
                columnToValueMapping.put("PUR_PRICE", stdCost);
                columnToValueMapping.put("PUR_NET_PRICE", stdCost);
                // Quantities here are zero rather than one. The UOM ratio stays one so any later
                // stock-to-UOM conversion keeps a nonzero factor.
                columnToValueMapping.put("PUR_STK_QTY",BigDecimal.ZERO);
                columnToValueMapping.put("PUR_UOM_QTY",BigDecimal.ZERO);
                columnToValueMapping.put("PUR_UOM_RATIO",BigDecimal.ONE);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Returns -1 unless exactly one row is selected. The view index is converted because the table
     * may be sorted or filtered, so view and model rows can differ.
     */
    private int getModelIndex(JTable jTable) {
        try {
            if (jTable.getSelectedRowCount() != 1) {
                return -1;
            }
            
            int rowIndex = jTable.getSelectedRow();
            int modelIndex = jTable.convertRowIndexToModel(rowIndex);
            return modelIndex;
        } catch (Throwable t) {
            return -1;
        }
    }


}
