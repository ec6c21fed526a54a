package com.solrolin.app.taxdtl;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ReadBlockDataAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosReturnMas;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Pospay;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.io.Closeable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Export action for tax detail blocks. The constructor loads app settings, the default return
 * reason and the tax index sets, and lookups are cached per instance.
 */
public class TaxdtlGeneralExportAction extends ReadBlockDataAction {

    /**
     * Ignores null. A failure while closing is logged and not rethrown.
     */
    private void closeIO(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ex) {
                LOG.error("error closing IO", ex);
            }
        }
    }
    private static final Log LOG = LogFactory.getLog(TaxdtlGeneralExportAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("taxdtl", BundleControl.getAppBundleControl());
    private EpOrg epOrg;
    private String homeCurrId;
    private static final String PROPERTY_TAX_ID = "taxId";
    private static final String PROPERTY_LINE_TAX = "lineTax";
    private static final String PROPERTY_LINE_TOTAL_AFTDISC = "lineTotalAftdisc";
    private static final String PROPERTY_LINE_TOTAL_WITH_TAX = "lineTotalWithTax";
    private static final String PROPERTY_LINE_TOTAL_NET = "lineTotalNet";
    private static final String PROPERTY_TAX_REF = "taxRef";
    private static final String POSN = "POSN";
    private static final String INVN = "INVN";
    private static final String DNN = "DNN";
    private static final String CRNN = "CRNN";
    private static final String RNCN = "RNCN";
    private static final String DRNN = "DRNN";
    private static final String EMPTY = "";
    private static final String COMMA = ",";
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    private static final Character YES = 'Y';
    private static final Character DEPOSIT = 'G';
    private static final Character COLLECTION = 'H';
    private static final Character TAX = '1';
    private static final Character ZERO_TAX = '2';
    private static final Character TAX_EXEMPTION = '3';
    private static final String TAX_33 = "33";
    private static final String TAX_34 = "34";
    private static final String TAX_35 = "35";
    private static final Character SIGN_ADD = '+';
    private static final BigDecimal MINUS_ONE = new BigDecimal(-1);
    private static final int RETURN_POSN_COLLECTION = 0;
    private static final int RETURN_POSN_DEPOSIT = 1;
    private static final int RETURN_POSN_NORMAL = 2;
    private static final Set<String> TAX35_SET = new HashSet<>();
    private static final Set<String> TAX33_SET = new HashSet<>();
    private static final Set<String> TAX34_SET = new HashSet<>();
    /**
     * Shop tax registration numbers, filled lazily by getShopTaxRegNo.
     */
    private final Map<String, String> shopIdToTaxRegNoMapping = new HashMap<>();
    private String dnBypassinv = STRING_NO;
    private String rncBypassinv = STRING_NO;
    private Map<String, Character> taxIdToTaxCatMapping = new HashMap<String, Character>();
    private String defReasonId = "";
    private String defReasonName = "";

    /**
     * A missing shop caches "", so it is not queried again. A null or empty id gives "" without a
     * query.
     */
    private String getShopTaxRegNo(String shopId) {
        if (shopId != null && shopId.length() != 0) {
            if (shopIdToTaxRegNoMapping.containsKey(shopId)) {
                return shopIdToTaxRegNoMapping.get(shopId);
            }
            PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class,
                    "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", Arrays.asList(new Object[]{shopId}));
            String taxRegNo = posShopMas == null ? "" : posShopMas.getTaxRegNo();
            shopIdToTaxRegNoMapping.put(shopId, taxRegNo);
            return taxRegNo;
        } else {
            return "";
        }
    }

    /**
     * With an id, returns that reason's name. Without one, it returns the earliest created
     * reason's name when noIdDefaultFirst is set, otherwise "". A missing record gives "".
     */
    private String getReturnName(boolean noIdDefaultFirst, String returnId) {
        if (returnId != null && returnId.length() != 0) {
            PosReturnMas posReturnMas = (PosReturnMas) EpbApplicationUtility.getSingleEntityBeanResult(PosReturnMas.class,
                    "SELECT * FROM POS_RETURN_MAS WHERE RETURN_ID = ?", Arrays.asList(new Object[]{returnId}));
            return posReturnMas == null ? "" : posReturnMas.getName();
        } else if (noIdDefaultFirst) {
            List<Object> entities = LocalPersistence.getResultList(PosReturnMas.class,
                    "SELECT * FROM POS_RETURN_MAS ORDER BY CREATE_DATE ASC", Collections.EMPTY_LIST.toArray());
            return entities == null || entities.isEmpty() ? "" : ((PosReturnMas) entities.get(0)).getName();
        } else {
            return "";
        }
    }

    private String getShopNameLang(String shopId) {
        if (shopId != null && shopId.length() != 0) {
            PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class,
                    "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", Arrays.asList(new Object[]{shopId}));
            return posShopMas == null ? "" : posShopMas.getShopNameLang();
        } else {
            return "";
        }
    }

    /**
     * The line tax id wins over the header tax id. Any category other than '1', '2' or '3',
     * including null, is stored and returned as ZERO_TAX. Returns null only when both ids are null
     * or empty.
     */
    private Character getTaxCat(String orgId, String headTaxId, String lineTaxId) {
        // For example, a line id of "" with a header id of "T5" looks up "T5".
        String taxId = lineTaxId != null && !lineTaxId.isEmpty() ? lineTaxId : headTaxId;
        if (taxId != null && taxId.length() != 0) {
            // The cache is keyed by tax id alone, so the org of the first lookup decides the
            // category for later calls.
            if (taxIdToTaxCatMapping.containsKey(taxId)) {
                return taxIdToTaxCatMapping.get(taxId);
            }
            EpTax epTax = (EpTax) EpbApplicationUtility.getSingleEntityBeanResult(EpTax.class, "SELECT * FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?",
                    Arrays.asList(new Object[]{taxId, orgId}));
            Character taxCat = epTax.getTaxCat();
            if (!TAX.equals(taxCat) && !ZERO_TAX.equals(taxCat) && !TAX_EXEMPTION.equals(taxCat)) {
                taxCat = ZERO_TAX;
            }
            taxIdToTaxCatMapping.put(taxId, taxCat);
            return taxCat;
        } else {
            return null;
        }
    }

    private Character getTaxCat(String orgId, String taxId) {
        if (taxId != null && taxId.length() != 0) {
            if (taxIdToTaxCatMapping.containsKey(taxId)) {
                return taxIdToTaxCatMapping.get(taxId);
            }
            EpTax epTax = (EpTax) EpbApplicationUtility.getSingleEntityBeanResult(EpTax.class, "SELECT * FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?",
                    Arrays.asList(new Object[]{taxId, orgId}));
            Character taxCat = epTax.getTaxCat();
            if (!TAX.equals(taxCat) && !ZERO_TAX.equals(taxCat) && !TAX_EXEMPTION.equals(taxCat)) {
                taxCat = ZERO_TAX;
            }
            taxIdToTaxCatMapping.put(taxId, taxCat);
            return taxCat;
        } else {
            return null;
        }
    }

    /**
     * Sorts the org's tax ids by tax index 33, 34 or 35, and ignores other indexes. The sets are
     * static, so ids added here are seen by every instance and are never removed.
     */
    private void getTax35Set() {
        List<Object> entities = LocalPersistence.getResultList(EpTax.class, "SELECT * FROM EP_TAX WHERE ORG_ID = ?",
                new Object[]{getApplicationHome().getOrgId()});
        if (entities == null || entities.isEmpty()) {
            return;
        }
        for (Object entity : entities) {
            if (TAX_33.equals(((EpTax) entity).getTaxIndex())) {
                TAX33_SET.add(((EpTax) entity).getTaxId());
            } else if (TAX_34.equals(((EpTax) entity).getTaxIndex())) {
                TAX34_SET.add(((EpTax) entity).getTaxId());
            } else if (TAX_35.equals(((EpTax) entity).getTaxIndex())) {
                TAX35_SET.add(((EpTax) entity).getTaxId());
            }
        }
    }

    /**
     * Sums lineTax over taxable lines. Any exception while reading a line makes the whole result
     * zero, not a partial sum.
     */
    private BigDecimal getTotalTax(String orgId, String headTaxId, List<Object> lines) {
        try {
            BigDecimal totalAmt = BigDecimal.ZERO;
            for (Object line : lines) {
                String taxId = (String) PropertyUtils.getProperty(line, PROPERTY_TAX_ID);
                BigDecimal lineTax = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TAX);
                Character xTaxCat = getTaxCat(orgId, headTaxId, taxId);
                // A null category, meaning no tax id on the line or the header, is counted as
                // taxable.
                if (TAX.equals(xTaxCat == null ? TAX : xTaxCat)) {
                    totalAmt = totalAmt.add(lineTax);
                }
            }
            return totalAmt;
        } catch (Throwable ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * For INVN, DRNN and DNN the gross amount is lineTotalWithTax, and for other app codes it is
     * lineTotalAftdisc. When taxRef is non-empty, lineTotalNet is used instead. Only taxable
     * lines, including those with a null category, are summed, and any exception gives zero.
     */
    private BigDecimal getTotalSalesAmount(String appCode, String orgId, String taxRef, String headTaxId, List<Object> lines) {
        try {
            BigDecimal totalAmt = BigDecimal.ZERO;
            for (Object line : lines) {
                String taxId = (String) PropertyUtils.getProperty(line, PROPERTY_TAX_ID);
                if (taxId == null || taxId.isEmpty()) {
                    taxId = headTaxId == null ? EMPTY : headTaxId;
                }//end if
                BigDecimal lineTotalAftdisc;
                if (INVN.equals(appCode) || DRNN.equals(appCode) || DNN.equals(appCode)) {
                    lineTotalAftdisc = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TOTAL_WITH_TAX);
                } else {
                    lineTotalAftdisc = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TOTAL_AFTDISC);
                }//end if
                BigDecimal lineTotalNet = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TOTAL_NET);
                Character xTaxCat = getTaxCat(orgId, headTaxId, taxId);
                if (TAX.equals(xTaxCat == null ? TAX : xTaxCat)) {
                    // For example, a taxable line with an after-discount total of 105 and a net
                    // total of 100 adds 105 with no taxRef and 100 with one.
                    if (taxRef == null || taxRef.isEmpty()) {
                        totalAmt = totalAmt.add(lineTotalAftdisc);
                    } else {
                        totalAmt = totalAmt.add(lineTotalNet);
                    }//end if
                }//end if
            }//end for
            return totalAmt;
        } catch (Throwable ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Sums lineTotalAftdisc over zero-tax lines. A null category counts as taxable, so those lines
     * are excluded here. Any exception gives zero.
     */
    private BigDecimal getTotalZeroTaxSalesAmount(String orgId, String headTaxId, List<Object> lines) {
        try {
            BigDecimal totalAmt = BigDecimal.ZERO;
            for (Object line : lines) {
                String taxId = (String) PropertyUtils.getProperty(line, PROPERTY_TAX_ID);
                if (taxId == null || taxId.isEmpty()) {
                    taxId = headTaxId == null ? EMPTY : headTaxId;
                }//end if
                BigDecimal lineTotalAftdisc = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TOTAL_AFTDISC);
                Character xTaxCat = getTaxCat(orgId, headTaxId, taxId);
                if (ZERO_TAX.equals(xTaxCat == null ? TAX : xTaxCat)) {
                    totalAmt = totalAmt.add(lineTotalAftdisc);
                }//end if
            }//end for
            return totalAmt;
        } catch (Throwable ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Sums lineTotalAftdisc over tax-exempt lines, with the same null and exception handling as
     * the zero-tax total.
     */
    private BigDecimal getTotalTaxFreeSalesAmount(String orgId, String headTaxId, List<Object> lines) {
        try {
            BigDecimal totalAmt = BigDecimal.ZERO;
            for (Object line : lines) {
                String taxId = (String) PropertyUtils.getProperty(line, PROPERTY_TAX_ID);
                if (taxId == null || taxId.isEmpty()) {
                    taxId = headTaxId == null ? EMPTY : headTaxId;
                }//end if
                BigDecimal lineTotalAftdisc = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TOTAL_AFTDISC);
                Character xTaxCat = getTaxCat(orgId, headTaxId, taxId);
                if (TAX_EXEMPTION.equals(xTaxCat == null ? TAX : xTaxCat)) {
                    totalAmt = totalAmt.add(lineTotalAftdisc);
                }//end if
            }//end for
            return totalAmt;
        } catch (Throwable ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Uses the reason with the lowest RETURN_ID. If the table is empty, both fields keep their ""
     * defaults.
     */
    private void getDefaultReturnReason() {
        List<Object> entities = LocalPersistence.getResultList(PosReturnMas.class,
                "SELECT * FROM POS_RETURN_MAS ORDER BY RETURN_ID ASC",
                Collections.EMPTY_LIST.toArray());
        if (entities != null && !entities.isEmpty()) {
            defReasonId = ((PosReturnMas) entities.get(0)).getReturnId();
            defReasonName = ((PosReturnMas) entities.get(0)).getName();
        }
    }

    /**
     * Returns the last four characters of the first qualifying payment reference. For example,
     * "12345678" gives "5678". References shorter than four characters are skipped, and EMPTY is
     * returned when nothing qualifies or the list is null or empty.
     */
    private String getPayRefLast4Digit(List<Pospay> pospays) {
        if (pospays == null || pospays.isEmpty()) {
            return EMPTY;
        }
        for (Pospay pospay : pospays) {
            int length = pospay.getPayRef() == null ? 0 : pospay.getPayRef().length();
            if (pospay.getPayRef() != null && length >= 4) {
                List<Object> posPayMethods = LocalPersistence.getResultList(PosPayMethod.class,
                        "SELECT REC_KEY FROM POS_PAY_METHOD "
                        + "WHERE PM_ID = ? AND ORG_ID = ? AND REF_TYPE IN ('B', 'C')",
                        new Object[]{pospay.getPmId(), pospay.getOrgId()});
                if (posPayMethods == null || posPayMethods.isEmpty()) {
                    continue;
                }//end if
                return pospay.getPayRef().substring(length - 4, length);
            }
        }
        return EMPTY;
    }

    /**
     * A string of only whitespace counts as empty.
     */
    private static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Reads the bypass settings and replaces the "N" defaults with whatever BusinessUtility
     * returns. It needs the application home, so it can only run after the super constructor.
     */
    private void postInit() {
        putValue("Name", bundle.getString("ACTION_GENERAL_EXPORT"));
        String locId = super.getApplicationHome().getLocId();
        String orgId = super.getApplicationHome().getOrgId();
        // The DN setting is keyed BYPASSINV, while the RNC setting below is keyed BYPASSCRN.
        dnBypassinv = BusinessUtility.getAppSetting("DNN", locId, orgId, "BYPASSINV");
        rncBypassinv = BusinessUtility.getAppSetting("RNCN", locId, orgId, "BYPASSCRN");
    }

    public TaxdtlGeneralExportAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
        getDefaultReturnReason();
        getTax35Set();
    }
}
