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

public class TaxdtlExportAction extends ReadBlockDataAction {

    private static final Log LOG = LogFactory.getLog(TaxdtlExportAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("taxdtl", BundleControl.getAppBundleControl());
    private final String exportType;
    private EpOrg epOrg;
    private static final String PROPERTY_TAX_ID = "taxId";
    private static final String PROPERTY_LINE_TAX = "lineTax";
    private static final String PROPERTY_LINE_TOTAL_AFTDISC = "lineTotalAftdisc";
    private static final String PROPERTY_LINE_TOTAL_WITH_TAX = "lineTotalWithTax";
    private static final String PROPERTY_LINE_TOTAL_NET = "lineTotalNet";
    private static final String EXPORT_NV = "A";
    private static final String POSN = "POSN";
    private static final String INVN = "INVN";
    private static final String DNN = "DNN";
    private static final String CRNN = "CRNN";
    private static final String RNCN = "RNCN";
    private static final String DRNN = "DRNN";
    private static final String EMPTY = "";
    private static final String EMPTY_TAX_REF = "0000000000";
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
    private final Map<String, String> shopIdToTaxRegNoMapping = new HashMap<>();
    private String dnBypassinv = STRING_NO;
    private String rncBypassinv = STRING_NO;
    private Map<String, Character> taxIdToTaxCatMapping = new HashMap<>();
    private String defReasonId = EMPTY;
    private String defReasonName = EMPTY;

    /**
     * Close failures are logged and swallowed so that cleanup never hides the main result or
     * error.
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

    private String getShopTaxRegNo(String shopId) {
        if (shopId != null && shopId.length() != 0) {
            if (shopIdToTaxRegNoMapping.containsKey(shopId)) {
                return shopIdToTaxRegNoMapping.get(shopId);
            }
            PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", Arrays.asList(new Object[]{shopId}));
            // A shop that is not found is cached as the empty string, so it is not queried again.
            String taxRegNo = posShopMas == null ? EMPTY : posShopMas.getTaxRegNo();
            shopIdToTaxRegNoMapping.put(shopId, taxRegNo);
            return taxRegNo;
        } else {
            return EMPTY;
        }
    }

    private String getReturnName(boolean noIdDefaultFirst, String returnId) {
        if (returnId != null && returnId.length() != 0) {
            PosReturnMas posReturnMas = (PosReturnMas) EpbApplicationUtility.getSingleEntityBeanResult(PosReturnMas.class, "SELECT * FROM POS_RETURN_MAS WHERE RETURN_ID = ?", Arrays.asList(new Object[]{returnId}));
            return posReturnMas == null ? EMPTY : posReturnMas.getName();
        } else if (noIdDefaultFirst) {
            // Runs a full query on every call, because nothing here is cached.
            List<Object> entities = LocalPersistence.getResultList(PosReturnMas.class, "SELECT * FROM POS_RETURN_MAS ORDER BY CREATE_DATE ASC", Collections.EMPTY_LIST.toArray());
            return entities == null || entities.isEmpty() ? EMPTY : ((PosReturnMas) entities.get(0)).getName();
        }
        return EMPTY;
    }

    private String getShopNameLang(String shopId) {
        if (shopId != null && shopId.length() != 0) {
            PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", Arrays.asList(new Object[]{shopId}));
            return posShopMas == null ? EMPTY : posShopMas.getShopNameLang();
        }
        return EMPTY;
    }

    /**
     * The line's own tax id wins and the header tax id is used only when the line id is null or
     * empty. Returns null only when both are empty. Results are cached by tax id for the life of
     * this action, so each id hits EP_TAX once.
     */
    private Character getTaxCat(String orgId, String headTaxId, String lineTaxId) {
        String taxId = lineTaxId != null && !lineTaxId.isEmpty() ? lineTaxId : headTaxId;
        if (taxId != null && taxId.length() != 0) {
            if (taxIdToTaxCatMapping.containsKey(taxId)) {
                return taxIdToTaxCatMapping.get(taxId);
            }
            EpTax epTax = (EpTax) EpbApplicationUtility.getSingleEntityBeanResult(EpTax.class, "SELECT * FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{taxId, orgId}));
            Character taxCat = epTax.getTaxCat();
            // unknown categories are treated as zero tax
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
     * The three sets are static and this class never clears them, so tax ids from every
     * constructed instance collect in them. A tax id is placed by its tax index "33", "34" or "35"
     * only, and other indexes are ignored.
     */
    private void getTax35Set() {
        List<Object> entities = LocalPersistence.getResultList(EpTax.class, "SELECT * FROM EP_TAX WHERE ORG_ID = ?", new Object[]{getApplicationHome().getOrgId()});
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

    private BigDecimal getTotalTax(String orgId, String headTaxId, List<Object> lines) {
        try {
            BigDecimal totalAmt = BigDecimal.ZERO;
            // lines must not be null. A null list throws inside the try and is reported as a zero
            // total.
            for (Object line : lines) {
                String taxId = (String) PropertyUtils.getProperty(line, PROPERTY_TAX_ID);
                BigDecimal lineTax = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TAX);
                Character xTaxCat = getTaxCat(orgId, headTaxId, taxId);
                // A null category (no tax id on line or header) counts as taxable, so such lines
                // go into the tax total and never into the zero-tax or exempt totals.
                if (TAX.equals(xTaxCat == null ? TAX : xTaxCat)) {
                    totalAmt = totalAmt.add(lineTax);
                }
            }
            return totalAmt;
        } catch (Throwable ex) {
            return BigDecimal.ZERO;
        }
    }

    private BigDecimal getTotalSalesAmount(String appCode, String orgId, String taxRef, String headTaxId, List<Object> lines) {
        try {
            BigDecimal totalAmt = BigDecimal.ZERO;
            for (Object line : lines) {
                String taxId = (String) PropertyUtils.getProperty(line, PROPERTY_TAX_ID);
                if (taxId == null || taxId.isEmpty()) {
                    taxId = headTaxId == null ? "" : headTaxId;
                }
                BigDecimal lineTotalAftdisc;
                // INVN, DRNN and DNN lines are summed from lineTotalWithTax and all other codes
                // from lineTotalAftdisc. A non-empty taxRef overrides both and uses lineTotalNet.
                if (INVN.equals(appCode) || DRNN.equals(appCode) || DNN.equals(appCode)) {
                    lineTotalAftdisc = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TOTAL_WITH_TAX);
                } else {
                    lineTotalAftdisc = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TOTAL_AFTDISC);
                }

                BigDecimal lineTotalNet = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TOTAL_NET);
                Character xTaxCat = getTaxCat(orgId, headTaxId, taxId);
                if (TAX.equals(xTaxCat == null ? TAX : xTaxCat)) {
                    if (taxRef == null || taxRef.isEmpty()) {
                        totalAmt = totalAmt.add(lineTotalAftdisc);
                    } else {
                        totalAmt = totalAmt.add(lineTotalNet);
                    }
                }
            }
            return totalAmt;
        } catch (Throwable ex) {
            return BigDecimal.ZERO;
        }
    }

    private BigDecimal getTotalZeroTaxSalesAmount(String orgId, String headTaxId, List<Object> lines) {
        try {
            BigDecimal totalAmt = BigDecimal.ZERO;
            for (Object line : lines) {
                String taxId = (String) PropertyUtils.getProperty(line, PROPERTY_TAX_ID);
                if (taxId == null || taxId.isEmpty()) {
                    taxId = headTaxId == null ? "" : headTaxId;
                }
                BigDecimal lineTotalAftdisc = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TOTAL_AFTDISC);
                Character xTaxCat = getTaxCat(orgId, headTaxId, taxId);
                if (ZERO_TAX.equals(xTaxCat == null ? TAX : xTaxCat)) {
                    totalAmt = totalAmt.add(lineTotalAftdisc);
                }
            }
            return totalAmt;
        } catch (Throwable ex) {
            return BigDecimal.ZERO;
        }
    }

    private BigDecimal getTotalTaxFreeSalesAmount(String orgId, String headTaxId, List<Object> lines) {
        try {
            BigDecimal totalAmt = BigDecimal.ZERO;
            for (Object line : lines) {
                String taxId = (String) PropertyUtils.getProperty(line, PROPERTY_TAX_ID);
                if (taxId == null || taxId.isEmpty()) {
                    taxId = headTaxId == null ? "" : headTaxId;
                }
                BigDecimal lineTotalAftdisc = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TOTAL_AFTDISC);
                Character xTaxCat = getTaxCat(orgId, headTaxId, taxId);
                if (TAX_EXEMPTION.equals(xTaxCat == null ? TAX : xTaxCat)) {
                    totalAmt = totalAmt.add(lineTotalAftdisc);
                }
            }
            return totalAmt;
        } catch (Throwable ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Leaves the defaults as empty strings when POS_RETURN_MAS has no rows.
     */
    private void getDefaultReturnReason() {
        List<Object> entities = LocalPersistence.getResultList(
                PosReturnMas.class,
                "SELECT * FROM POS_RETURN_MAS ORDER BY RETURN_ID ASC",
                Collections.EMPTY_LIST.toArray()
        );
        if (entities != null && !entities.isEmpty()) {
            defReasonId = ((PosReturnMas) entities.get(0)).getReturnId();
            defReasonName = ((PosReturnMas) entities.get(0)).getName();
        }
    }

    /**
     * Returns the last four characters of the first payment whose ref has at least four characters
     * and whose pay method has ref type 'B' or 'C'. For example, ref "12345678" gives "5678". Refs
     * shorter than four characters are skipped without a query.
     */
    private String getPayRefLast4Digit(List<Pospay> pospays) {
        if (pospays == null || pospays.isEmpty()) {
            return EMPTY;
        } else {
            for (Pospay pospay : pospays) {
                int length = pospay.getPayRef() == null ? 0 : pospay.getPayRef().length();
                if (pospay.getPayRef() != null && length >= 4) {
                    // only bank / card payment methods carry a card number reference
                    List<Object> posPayMethods = LocalPersistence.getResultList(
                            PosPayMethod.class,
                            "SELECT REC_KEY FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ? AND REF_TYPE IN ('B', 'C')",
                            new Object[]{pospay.getPmId(), pospay.getOrgId()}
                    );
                    if (posPayMethods != null && !posPayMethods.isEmpty()) {
                        return pospay.getPayRef().substring(length - 4, length);
                    }
                }
            }
        }
        return EMPTY;
    }

    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_EXPORT"));
        String locId = super.getApplicationHome().getLocId();
        String orgId = super.getApplicationHome().getOrgId();
        // Bypass flags are read from the DNN and RNCN app settings, under the keys "BYPASSINV" and
        // "BYPASSCRN" respectively. Their values replace the "N" defaults.
        dnBypassinv = BusinessUtility.getAppSetting(DNN, locId, orgId, "BYPASSINV");
        rncBypassinv = BusinessUtility.getAppSetting(RNCN, locId, orgId, "BYPASSCRN");
    }

    public TaxdtlExportAction(View compoundView, Block block, String exportType) {
        super(compoundView, block);
        this.exportType = exportType;
        // Runs after super so that getApplicationHome is available for the location and org ids.
        postInit();
        getDefaultReturnReason();
        // Loads the tax index sets for the current org once per construction.
        getTax35Set();
    }
}
