/*
 * Works only through bean properties, so any bean with taxRate, currSrcAmt, orgId, currId and
 * currDr can use it. The source field is fixed at construction, which lets the subclass watch
 * taxRate and reuse the same calculation. initialize and cleanup do nothing.
 */
package com.solrolin.app.rncn;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Works out the input tax of an other-charge row when its tax id changes: the tax amount in the
 * document currency is the source amount times the tax rate over 100, rounded for the currency,
 * and stands as the row's debit.
 */
public class CustomizeTaxIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeTaxIdAutomator.class);
    private static final BigDecimal HUNDRED = new BigDecimal(100);
    private final String sourceFieldName;

    public CustomizeTaxIdAutomator() {
        this("taxId");
    }

    protected CustomizeTaxIdAutomator(final String sourceFieldName) {
        this.sourceFieldName = sourceFieldName;
    }

    @Override
    public String getSourceFieldName() {
        return sourceFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{"currDr"};
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void action(final Object bean, final ValueContext[] valueContexts) {
        try {
            final BigDecimal taxRate = (BigDecimal) PropertyUtils.getProperty(bean, "taxRate");
            final BigDecimal currSrcAmt = (BigDecimal) PropertyUtils.getProperty(bean, "currSrcAmt");
            // A missing rate or amount leaves currDr as it was.
            if (taxRate == null || currSrcAmt == null) {
                return;
            }
            final String orgId = (String) PropertyUtils.getProperty(bean, "orgId");
            final String currId = (String) PropertyUtils.getProperty(bean, "currId");
            // Example: currSrcAmt 123.45 and taxRate 6 give 740.70 / 100 = 7.407000000, at scale 9
            // with HALF_UP rounding, before any currency rounding.
            final BigDecimal taxAmt = currSrcAmt.multiply(taxRate).divide(HUNDRED, 9, RoundingMode.HALF_UP);
            // When orgId or currId is missing, the nine-decimal value is stored without currency
            // rounding.
            PropertyUtils.setProperty(bean, "currDr", orgId == null || currId == null ? taxAmt : EpbCommonSysUtility.getCurrRoundedValue(orgId, currId, taxAmt));
        } catch (Throwable throwable) {
            // Any failure, such as a property the bean lacks, is logged and leaves currDr
            // unchanged.
            LOG.error("error in action", throwable);
        }
    }

    @Override
    public void cleanup() {
    }
}
