/*
 * Fills the pricing fields of a document line bean whenever its dlytypeId changes, using the
 * framework's Automator contract. initialize caches header values (customer, currency, rate, date,
 * employee, sale type) from the value contexts, and action is then called per bean. action skips
 * beans without a stock id, reads stock attributes through PropertyUtils and, for the application
 * codes listed in action, asks EpSalespbutl for a selling price. For any other application code it
 * writes zero prices and default discounts instead. Only target properties that the bean actually
 * exposes are written, and every error is logged rather than thrown.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Package-private, so it is created only by code in the same package; the instance carries header
 * state between initialize and each action call, so one instance serves one document context at a
 * time.
 */
class DlytypeIdAutomatorForDocument implements Automator {

    private static final Log LOG = LogFactory.getLog(DlytypeIdAutomatorForDocument.class);
    /**
     * Property names read or written through PropertyUtils; each must match a bean property name
     * exactly, because lookups and existence checks go by these strings.
     */
    private final String stkIdFieldName = "stkId";
    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr3FieldName = "stkattr3";
    private final String stkattr4FieldName = "stkattr4";
    private final String stkattr5FieldName = "stkattr5";
    private final String pluIdFieldName = "pluId";
    private final String lineTypeFieldName = "lineType";
    /**
     * Unit and quantity property names are protected, unlike the rest, so they stay reachable from
     * subclasses in this package.
     */
    protected final String uomFieldName = "uom";
    protected final String uomRatioFieldName = "uomRatio";
    protected final String stkQtyFieldName = "stkQty";
    protected final String uomQtyFieldName = "uomQty";
    private final String listPriceFieldName = "listPrice";
    private final String discChrFieldName = "discChr";
    private final String discNumFieldName = "discNum";
    private final String netPriceFieldName = "netPrice";
    private final String minPriceFieldName = "minPrice";
    private final String retailNetPriceFieldName = "retailNetPrice";
    private final String pbCodeFieldName = "pbCode";
    private final String pbPriceFieldName = "pbPrice";
    private final String pbRemarkFieldName = "pbRemark";
    private final String custIdFieldName = "custId";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String docDateFieldName = "docDate";
    private final String empIdFieldName = "empId";
    private final String saletypeIdFieldName = "saletypeId";
    private final String refStkIdFieldName = "refStkId";
    private final String dlytypeIdFieldName = "dlytypeId";
    /**
     * Passed in place of a missing stock attribute, reference stock id or delivery type id, and
     * appended to lineType to turn it into a String for the price lookup.
     */
    private static final String EMPTY = "";
    private static final String STRING_YES = "Y";
    private static final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private static final String SALES = "SALES";

    /**
     * The property whose change triggers this automator.
     */
    public String getSourceFieldName() {
        return dlytypeIdFieldName;
    }

    /**
     * The nine properties action may overwrite; action writes a listed property only when the bean
     * has it.
     */
    public String[] getTargetFieldNames() {
        return new String[]{
                    listPriceFieldName,
                    discChrFieldName,
                    discNumFieldName,
                    netPriceFieldName,
                    minPriceFieldName,
                    pbCodeFieldName,
                    pbPriceFieldName,
                    pbRemarkFieldName,
                    retailNetPriceFieldName
                };
    }
    /**
     * Header values cached by initialize and possibly filled later by action from the bean;
     * because action assigns them back, a value taken from one bean stays for later beans while it
     * is non-empty.
     */
    private String custId;
    private String currId;
    private BigDecimal currRate;
    private Date docDate;
    private String empId;
    private String saletypeId;

    /**
     * Each value is looked up by property name across the given contexts; the casts assume the
     * contexts hold a String, BigDecimal or Date under those names, otherwise a ClassCastException
     * escapes here, since this method has no catch.
     */
    public void initialize(ValueContext[] valueContexts) {
        custId = (String) ValueContextUtility.findValue(valueContexts, custIdFieldName);
        currId = (String) ValueContextUtility.findValue(valueContexts, currIdFieldName);
        currRate = (BigDecimal) ValueContextUtility.findValue(valueContexts, currRateFieldName);
        docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
        empId = (String) ValueContextUtility.findValue(valueContexts, empIdFieldName);
        saletypeId = (String) ValueContextUtility.findValue(valueContexts, saletypeIdFieldName);
    }

    /**
     * Nothing is held that needs releasing, so cleanup does nothing.
     */
    public void cleanup() {
    }

    /**
     * Works on any bean type through reflection; a missing property or wrong type falls into the
     * catch below and leaves the bean as far as it got.
     */
    public void action(Object oBean, ValueContext[] valueContexts) {
        try {
            // Snapshot of the bean's readable properties, used only as a key set to test whether
            // an optional property exists before reading or writing it.
            Map<String, Object> beanData = PropertyUtils.describe(oBean);
            ApplicationHome home = ValueContextUtility.findApplicationHome(valueContexts);
            String stkId = (String) PropertyUtils.getProperty(oBean, stkIdFieldName);
            // A line without a stock id gets no pricing at all; none of its fields are changed.
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            // Organisation and location come from the application home, not the bean, so every
            // line of a document is priced for the same site.
            String orgId = home.getOrgId();
            String locId = home.getLocId();
            // Each attribute is read twice, once for the null test and once for the value; a null
            // becomes an empty string and any other value its string form, so a numeric attribute
            // 5 becomes "5".
            String stkattr1 = (PropertyUtils.getProperty(oBean, stkattr1FieldName) == null)?EMPTY:
                (PropertyUtils.getProperty(oBean, stkattr1FieldName)+ "");
            String stkattr2 = (PropertyUtils.getProperty(oBean, stkattr2FieldName) == null)?EMPTY:
                (PropertyUtils.getProperty(oBean, stkattr2FieldName)+ "");
            String stkattr3 = (PropertyUtils.getProperty(oBean, stkattr3FieldName) == null)?EMPTY:
                (PropertyUtils.getProperty(oBean, stkattr3FieldName)+ "");
            String stkattr4 = (PropertyUtils.getProperty(oBean, stkattr4FieldName) == null)?EMPTY:
                (PropertyUtils.getProperty(oBean, stkattr4FieldName)+ "");
            String stkattr5 = (PropertyUtils.getProperty(oBean, stkattr5FieldName) == null)?EMPTY:
                (PropertyUtils.getProperty(oBean, stkattr5FieldName)+ "");
            String appCode = home.getAppCode();
            // sales documents look up the selling price, all others get defaults
            String lookupCode;
            // Only an exact, case-sensitive match against one of these codes selects the price
            // lookup; for example "SON" gives SALES, while a null appCode or any unlisted code
            // gives null and the default branch.
            if ("QUOT".equals(appCode) || "QUOTN".equals(appCode) ||
                    "SO".equals(appCode) || "SON".equals(appCode) ||
                    "SA".equals(appCode) || "SAN".equals(appCode) ||
                    "QUOTCHG".equals(appCode) || "QUOTCHGN".equals(appCode) ||
                    "SOCHG".equals(appCode) || "SOCHGN".equals(appCode) ||
                    "SACHG".equals(appCode) || "SACHGN".equals(appCode) ||
                    "DP".equals(appCode) || "DPN".equals(appCode) ||
                    "DN".equals(appCode) || "DNN".equals(appCode) ||
                    "RNCR".equals(appCode) || "RNCRN".equals(appCode) ||
                    "RNC".equals(appCode) || "RNCN".equals(appCode) ||
                    "INV".equals(appCode) || "INVN".equals(appCode) ||
                    "SAMPLER".equals(appCode) || "SAMPLERN".equals(appCode) ||
                    "SAMPLEI".equals(appCode) || "SAMPLEIN".equals(appCode) ||
                    "SAMPLETR".equals(appCode) || "SAMPLETRN".equals(appCode) ||
                    "SAMPLET".equals(appCode) || "SAMPLETN".equals(appCode) ||
                    "CINV".equals(appCode) || "CINVN".equals(appCode) ||
                    "CRN".equals(appCode) || "CRNN".equals(appCode) ||
                    "CRNR".equals(appCode) || "CRNRN".equals(appCode) ||
                    "DRNR".equals(appCode) || "DRNRN".equals(appCode) ||
                    "DRN".equals(appCode) || "DRNN".equals(appCode) ||
                    "REPLACER".equals(appCode) || "REPLACERN".equals(appCode) ||
                    "REPLACEI".equals(appCode) || "REPLACEIN".equals(appCode) ||
                    "REPLACETR".equals(appCode) || "REPLACETRN".equals(appCode) ||
                    "REPLACET".equals(appCode) || "REPLACETN".equals(appCode) ||
                    "OJOB".equals(appCode) || "OJOBN".equals(appCode) ||
                    "SBOOKING".equals(appCode) || "SBOOKINGN".equals(appCode)

                    ) {
                lookupCode = SALES;
            } else {
                lookupCode = null;
            }
            // Falls back to the bean's own property when the header value is null or empty, and
            // only when the bean has such a property; otherwise the field becomes null.
            custId = (custId == null || custId.length() == 0) ? (beanData.containsKey(custIdFieldName) ? ((String) PropertyUtils.getProperty(oBean, custIdFieldName)) : null) : custId;
            currId = (currId == null || currId.length() == 0) ? (beanData.containsKey(currIdFieldName) ? ((String) PropertyUtils.getProperty(oBean, currIdFieldName)) : null) : currId;
            empId = (empId == null || empId.length() == 0) ? (beanData.containsKey(empIdFieldName) ? ((String) PropertyUtils.getProperty(oBean, empIdFieldName)) : null) : empId;
            saletypeId = (saletypeId == null || saletypeId.length() == 0) ? (beanData.containsKey(saletypeIdFieldName) ? ((String) PropertyUtils.getProperty(oBean, saletypeIdFieldName)) : null) : saletypeId;
            // Date and rate have no empty form, so only null triggers the fallback here.
            docDate = (docDate == null) ? (beanData.containsKey(docDateFieldName) ? ((Date) PropertyUtils.getProperty(oBean, docDateFieldName)) : null) : docDate;
            currRate = (currRate == null) ? (beanData.containsKey(currRateFieldName) ? ((BigDecimal) PropertyUtils.getProperty(oBean, currRateFieldName)) : null) : currRate;

            // Read unconditionally, so a bean without lineType throws and ends in the catch, even
            // on the default branch.
            Character lineType = (Character) PropertyUtils.getProperty(oBean, lineTypeFieldName);
            if (SALES.equals(lookupCode)) {
                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(oBean, uomQtyFieldName);
                String uom = (String) PropertyUtils.getProperty(oBean, uomFieldName);
                BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(oBean, uomRatioFieldName);
                BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(oBean, stkQtyFieldName);
                // Reference stock id and delivery type id are optional on the bean and default to
                // an empty string when absent; the delivery type passed on is the bean's current,
                // just changed value.
                String refStkId = (beanData.containsKey(refStkIdFieldName) ? (String) PropertyUtils.getProperty(oBean, refStkIdFieldName) : EMPTY);
                String dlytypeId = (beanData.containsKey(dlytypeIdFieldName) ? (String) PropertyUtils.getProperty(oBean, dlytypeIdFieldName) : EMPTY);
                // All header, stock, attribute and quantity values go to the selling price lookup
                // in one call, with the final argument fixed at true; the returned bean is then
                // dereferenced without a null test.
                SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(appCode, orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType + EMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, refStkId, dlytypeId, uomQty, uom, uomRatio, stkQty, true);
                // Each price field is copied only if the bean declares it, so beans with fewer
                // pricing properties still work.
                if (beanData.containsKey(listPriceFieldName)) {
                    PropertyUtils.setProperty(oBean, listPriceFieldName, sellingPriceBean.getListPrice());
                }
                if (beanData.containsKey(discChrFieldName)) {
                    PropertyUtils.setProperty(oBean, discChrFieldName, sellingPriceBean.getDiscChr());
                }
                if (beanData.containsKey(discNumFieldName)) {
                    PropertyUtils.setProperty(oBean, discNumFieldName, sellingPriceBean.getDiscNum());
                }
                if (beanData.containsKey(netPriceFieldName)) {
                    PropertyUtils.setProperty(oBean, netPriceFieldName, sellingPriceBean.getNetPrice());
                }
                if (beanData.containsKey(minPriceFieldName)) {
                    PropertyUtils.setProperty(oBean, minPriceFieldName, sellingPriceBean.getMinPrice());
                }
                if (beanData.containsKey(pbCodeFieldName)) {
                    PropertyUtils.setProperty(oBean, pbCodeFieldName, sellingPriceBean.getPbCode());
                }
                if (beanData.containsKey(pbPriceFieldName)) {
                    PropertyUtils.setProperty(oBean, pbPriceFieldName, sellingPriceBean.getPbPrice());
                }
                if (beanData.containsKey(pbRemarkFieldName)) {
                    // Item-level remark wins when it is non-null and non-empty; for example an
                    // empty item remark and header remark "H" store "H".
                    PropertyUtils.setProperty(oBean, pbRemarkFieldName, sellingPriceBean.getPbItemRemark() != null && sellingPriceBean.getPbItemRemark().length() != 0 ? sellingPriceBean.getPbItemRemark() : sellingPriceBean.getPbHeaderRemark());
                }
            } else {
                // Non-sales documents get neutral values: zero prices, the system default
                // discount, and cleared price book code and remark.
                if (beanData.containsKey(listPriceFieldName)) {
                    PropertyUtils.setProperty(oBean, listPriceFieldName, bigDecimalZERO);
                }
                if (beanData.containsKey(discChrFieldName)) {
                    // Default discount character and number come from the common system utility
                    // rather than constants, so they follow system settings.
                    PropertyUtils.setProperty(oBean, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                }
                if (beanData.containsKey(discNumFieldName)) {
                    PropertyUtils.setProperty(oBean, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                }
                if (beanData.containsKey(netPriceFieldName)) {
                    PropertyUtils.setProperty(oBean, netPriceFieldName, bigDecimalZERO);
                }
                if (beanData.containsKey(minPriceFieldName)) {
                    PropertyUtils.setProperty(oBean, minPriceFieldName, bigDecimalZERO);
                }
                if (beanData.containsKey(pbCodeFieldName)) {
                    // Price book code and remark are cleared to null, not to an empty string, so
                    // no price book is shown as the source.
                    PropertyUtils.setProperty(oBean, pbCodeFieldName, null);
                }
                if (beanData.containsKey(pbPriceFieldName)) {
                    PropertyUtils.setProperty(oBean, pbPriceFieldName, bigDecimalZERO);
                }
                if (beanData.containsKey(pbRemarkFieldName)) {
                    PropertyUtils.setProperty(oBean, pbRemarkFieldName, null);
                }
            }
        } catch (Throwable throwable) {
            // Any Throwable, including an Error, is logged and swallowed; the caller never learns
            // that pricing failed, and properties already set before the failure stay set.
            LOG.error("error in action", throwable);
        }
    }
}
