/*
 * Fills purchase-document fields when the currency changes. action reads the organisation,
 * location, currency and document date from the target bean and writes the purchase exchange rate
 * into currRate. For the PR and PRNN application codes it also looks up a purchase price and
 * copies its parts onto the price fields. initialize must run first, because action uses the
 * application home and document date it stores. Any exception is logged and swallowed, so fields
 * written before the failure keep their new values.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.util.EpPurpbutl;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CurrIdAutomatorForPurDocument implements Automator {

    private final String orgIdFieldName = new String("orgId");
    private final String locIdFieldName = new String("locId");
    private final String currIdFieldName = new String("currId");
    private final String currRateFieldName = new String("currRate");
    private final String docDateFieldName = new String("docDate");
    private final String suppIdFieldName = new String("suppId");
    private final String stkIdFieldName = new String("stkId");
    private final String lineTypeFieldName = new String("lineType");
    private final String stkattr1FieldName = new String("stkattr1");
    private final String stkattr2FieldName = new String("stkattr2");
    private final String stkattr3FieldName = new String("stkattr3");
    private final String stkattr4FieldName = new String("stkattr4");
    private final String stkattr5FieldName = new String("stkattr5");
    protected final String uomRatioFieldName = "uomRatio";
    protected final String stkQtyFieldName = "stkQty";
    protected final String uomQtyFieldName = "uomQty";
    protected final String uomFieldName = "uom";

    private final String listPriceFieldName = new String("listPrice");
    private final String discChrFieldName = new String("discChr");
    private final String discNumFieldName = new String("discNum");
    private final String netPriceFieldName = new String("netPrice");
    private final String pbCodeFieldName = new String("pbCode");
    private final String pbPriceFieldName = new String("pbPrice");
    private final String pbRemarkFieldName = new String("pbRemark");
    /**
     * Passed as a blank argument to the price lookup, and appended to lineType to turn the
     * Character into a String.
     */
    private static final String EMPTY = "";
    private static final String stringY = "Y";
    private static final Log LOG = LogFactory.getLog(CurrIdAutomatorForPurDocument.class);
    /**
     * Set by initialize from the value contexts; action takes the app code from it, and the
     * location when the target has no locId property.
     */
    private ApplicationHome applicationHome;
    /**
     * Shared between calls: initialize sets it from the contexts, and action replaces it whenever
     * a target has a docDate property, so the replacement also carries into later calls on targets
     * without one.
     */
    private Date docDate;

    public CurrIdAutomatorForPurDocument() {
    }

    @Override
    public String getSourceFieldName() {
        return currIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // action may write any of these names, but it writes each one only when the target bean
        // declares that property.
        return new String[]{currRateFieldName, listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName,
                    pbCodeFieldName, pbPriceFieldName, pbRemarkFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {

            // The map from describe is only used to test which optional properties the target has,
            // so absent ones are skipped rather than making getProperty or setProperty throw.
            Map propertyDescriptors = PropertyUtils.describe(target);
            String appCode = applicationHome.getAppCode();
            String orgId = (String) PropertyUtils.getProperty(target, orgIdFieldName);
            String locId = propertyDescriptors.containsKey(locIdFieldName) ? (String) PropertyUtils.getProperty(target, locIdFieldName) : applicationHome.getLocId();
            String currId = (String) PropertyUtils.getProperty(target, currIdFieldName);
            if (propertyDescriptors.containsKey(docDateFieldName)) {
                docDate = (Date) PropertyUtils.getProperty(target, docDateFieldName);
            }
            // Nothing is written unless both organisation and currency are non-empty; for example,
            // orgId "A" with currId "" leaves every target field untouched.
            if (orgId != null && orgId.length() != 0 && currId != null && currId.length() != 0) {
                if (propertyDescriptors.containsKey(currRateFieldName)) {
                    // 'P' selects the purchase exchange rate
                    BigDecimal purCurrRate = BusinessUtility.getCurrRate(orgId, currId, docDate == null ? new Date() : docDate, new Character('P'));
                    PropertyUtils.setProperty(target, currRateFieldName, purCurrRate);
                }
                // Other app codes stop after the exchange rate and leave the price fields as they
                // were.
                if ("PR".equals(appCode) || "PRNN".equals(appCode)) {
                    // These properties are read without a containsKey check, so a target lacking
                    // any of them throws; the error is logged, no price field is set, and currRate
                    // keeps the value written above. A null string property becomes "".
                    String lineSuppId = PropertyUtils.getProperty(target, suppIdFieldName) == null ? "" : PropertyUtils.getProperty(target, suppIdFieldName).toString();
                  
                    String stkId = PropertyUtils.getProperty(target, stkIdFieldName) == null ? "" : PropertyUtils.getProperty(target, stkIdFieldName).toString();
                    
                    String stkattr1 = PropertyUtils.getProperty(target, stkattr1FieldName) == null ? "" : PropertyUtils.getProperty(target, stkattr1FieldName).toString();
                    String stkattr2 = PropertyUtils.getProperty(target, stkattr2FieldName) == null ? "" : PropertyUtils.getProperty(target, stkattr2FieldName).toString();
                    String stkattr3 = PropertyUtils.getProperty(target, stkattr3FieldName) == null ? "" : PropertyUtils.getProperty(target, stkattr3FieldName).toString();
                    String stkattr4 = PropertyUtils.getProperty(target, stkattr4FieldName) == null ? "" : PropertyUtils.getProperty(target, stkattr4FieldName).toString();
                    String stkattr5 = PropertyUtils.getProperty(target, stkattr5FieldName) == null ? "" : PropertyUtils.getProperty(target, stkattr5FieldName).toString();
                    Character lineType = (Character) PropertyUtils.getProperty(target, lineTypeFieldName);

                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                    String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                    BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                    BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                    // Unlike the rate call, which substitutes the current time for a null docDate,
                    // the possibly null docDate is passed here as it is.
                    PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, lineSuppId, EMPTY, docDate, currId, lineType + EMPTY, stkId,
                                                                                      stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,uomQty,uom,uomRatio,stkQty,null ,true);

                    // Each price part is copied only when the target declares the matching
                    // property; pbRemark takes the bean's item remark.
                    if (propertyDescriptors.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(target, listPriceFieldName, purchasePriceBean.getListPrice());
                    }
                    if (propertyDescriptors.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(target, discChrFieldName, purchasePriceBean.getDiscChr());
                    }
                    if (propertyDescriptors.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(target, discNumFieldName, purchasePriceBean.getDiscNum());
                    }
                    if (propertyDescriptors.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(target, netPriceFieldName, purchasePriceBean.getNetPrice());
                    }
                    if (propertyDescriptors.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, purchasePriceBean.getPbCode());
                    }
                    if (propertyDescriptors.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, purchasePriceBean.getPbPrice());
                    }
                    if (propertyDescriptors.containsKey(pbRemarkFieldName)) {
                        PropertyUtils.setProperty(target, pbRemarkFieldName, purchasePriceBean.getPbItemRemark());
                    }
                }

            }

        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }

}
