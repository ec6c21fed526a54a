/*
 * Static helpers that the invoice line automators share to recompute amounts and due dates. Each
 * method describes the bean first and writes through set, which skips properties the bean lacks,
 * so one code path serves line beans with different properties. Currency id and rate are taken
 * from the bean when it has them, otherwise from the value contexts. recompute derives tax, totals
 * and home amounts from currInvAmt, and recomputeDueDate derives terms and due date from the
 * supplier's terms.
 */
package com.solrolin.app.apinvbhn;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbett.bean.TermsInfoBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Shared line arithmetic of the invoice line automators. The currency and its rate live on the
 * header (Apinvmas) and are read from the value contexts; only properties the bean has are written.
 */
final class ApinvlineAmounts {

    static final String CURR_INV_AMT = "currInvAmt";
    static final String CURR_TAX_AMT = "currTaxAmt";
    static final String CURR_TOT_AMT = "currTotAmt";
    static final String HOME_INV_AMT = "homeInvAmt";
    static final String HOME_TAX_AMT = "homeTaxAmt";
    static final String HOME_TOT_AMT = "homeTotAmt";
    static final String TAX_ID = "taxId";
    static final String TAX_RATE = "taxRate";
    static final String TERM_ID = "termId";
    static final String TERMS = "terms";
    static final String DUE_DATE = "dueDate";
    static final String ITEM_DATE = "itemDate";
    static final String SUPP_ID = "suppId";
    private static final BigDecimal HUNDRED = new BigDecimal(100);

    private ApinvlineAmounts() {
    }

    static BigDecimal headerCurrRate(Object bean, ValueContext[] valueContexts) throws Exception {
        Map description = PropertyUtils.describe(bean);
        // The bean's own currRate wins even when it is null; only a bean without that property
        // falls back to the contexts. A missing rate gives zero, so home amounts then come out as
        // zero.
        Object currRate = description.containsKey("currRate") ? PropertyUtils.getProperty(bean, "currRate") : ValueContextUtility.findValue(valueContexts, "currRate");
        return currRate == null ? BigDecimal.ZERO : (BigDecimal) currRate;
    }

    static String headerCurrId(Object bean, ValueContext[] valueContexts) throws Exception {
        Map description = PropertyUtils.describe(bean);
        // Uses the same lookup order as the rate, but a missing currency stays null and is passed
        // on to the rounding calls.
        return (String) (description.containsKey("currId") ? PropertyUtils.getProperty(bean, "currId") : ValueContextUtility.findValue(valueContexts, "currId"));
    }

    /**
     * Recomputes tax (unless keepTax), totals and home amounts from currInvAmt and taxRate.
     */
    static void recompute(Object bean, ValueContext[] valueContexts, String orgId, boolean keepTax) throws Exception {
        Map description = PropertyUtils.describe(bean);
        BigDecimal currInvAmt = (BigDecimal) PropertyUtils.getProperty(bean, CURR_INV_AMT);
        // Nothing is written when currInvAmt is null, so tax and totals keep their previous
        // values.
        if (currInvAmt == null) {
            return;
        }
        String currId = headerCurrId(bean, valueContexts);
        BigDecimal currRate = headerCurrRate(bean, valueContexts);
        BigDecimal taxRate = (BigDecimal) PropertyUtils.getProperty(bean, TAX_RATE);
        // currInvAmt is rounded and written back first, so tax, totals and home amounts are all
        // built on the rounded figure.
        currInvAmt = EpbCommonQueryUtility.getCurrencyRound(orgId, currId, currInvAmt);
        set(bean, description, CURR_INV_AMT, currInvAmt);
        BigDecimal currTaxAmt;
        // With keepTax the tax already on the line is kept and only rounded, a null tax counting
        // as zero, and taxRate is ignored. Otherwise taxRate/100 is cut to 9 decimals before
        // multiplying, so 7 becomes 0.07.
        if (keepTax) {
            currTaxAmt = (BigDecimal) PropertyUtils.getProperty(bean, CURR_TAX_AMT);
            currTaxAmt = currTaxAmt == null ? BigDecimal.ZERO : EpbCommonQueryUtility.getCurrencyRound(orgId, currId, currTaxAmt);
        } else {
            // The rate is a percentage: 5 on 200.00 gives 10.00.
            currTaxAmt = taxRate == null ? BigDecimal.ZERO
                    : EpbCommonQueryUtility.getCurrencyRound(orgId, currId, currInvAmt.multiply(taxRate.divide(HUNDRED, 9, BigDecimal.ROUND_DOWN)));
        }
        set(bean, description, CURR_TAX_AMT, currTaxAmt);
        set(bean, description, CURR_TOT_AMT, currInvAmt.add(currTaxAmt));
        // Home amounts convert the rounded currency amounts at the header rate and are rounded one
        // by one. For example, 200.00 and 10.00 at rate 7.8 give 1560.00 + 78.00 = 1638.00 as
        // homeTotAmt.
        BigDecimal homeInvAmt = Calculator.getHomeRoundedValue(orgId, currInvAmt.multiply(currRate));
        BigDecimal homeTaxAmt = Calculator.getHomeRoundedValue(orgId, currTaxAmt.multiply(currRate));
        set(bean, description, HOME_INV_AMT, homeInvAmt);
        set(bean, description, HOME_TAX_AMT, homeTaxAmt);
        set(bean, description, HOME_TOT_AMT, homeInvAmt.add(homeTaxAmt));
    }

    /**
     * Recomputes terms and due date of a supplier line from its item date, or the header's
     * document date when the line has none.
     */
    static void recomputeDueDate(Object bean, ValueContext[] valueContexts, String orgId) throws Exception {
        Map description = PropertyUtils.describe(bean);
        String termId = (String) PropertyUtils.getProperty(bean, TERM_ID);
        // The line's item date is the baseline, and the header's docDate from the contexts is used
        // only when the item date is null.
        Date baselineDate = (Date) PropertyUtils.getProperty(bean, ITEM_DATE);
        if (baselineDate == null) {
            baselineDate = (Date) ValueContextUtility.findValue(valueContexts, "docDate");
        }
        // Without a term the due date is the baseline date itself, and terms are left unchanged.
        if (termId == null || termId.length() == 0) {
            set(bean, description, DUE_DATE, baselineDate);
            return;
        }
        String suppId = (String) PropertyUtils.getProperty(bean, SUPP_ID);
        // Terms are resolved for the line's supplier under type S. A null result leaves terms and
        // due date as they were.
        TermsInfoBean termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, "S", suppId, termId, baselineDate);
        if (termsInfoBean != null) {
            set(bean, description, TERMS, termsInfoBean.getTerms());
            set(bean, description, DUE_DATE, termsInfoBean.getDueDate());
        }
    }

    /**
     * The describe map decides what may be written: a name absent from it is skipped silently
     * rather than raising an error.
     */
    private static void set(Object bean, Map description, String name, Object value) throws Exception {
        if (description.containsKey(name)) {
            PropertyUtils.setProperty(bean, name, value);
        }
    }
}
