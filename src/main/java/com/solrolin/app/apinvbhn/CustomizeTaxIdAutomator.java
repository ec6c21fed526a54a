/*
 * Reacts to a new tax code on a line. It reads the code and a date from the row, looks up the rate
 * through EpbCommonQueryUtility.getTaxRate, and writes it to the tax rate field. It then calls
 * ApinvlineAmounts.recompute so the tax, totals and home amounts follow. The rate is written
 * before recompute is called, so that call works on a row that already holds the new rate. The
 * organisation id comes from the application home cached between initialize and cleanup.
 */
package com.solrolin.app.apinvbhn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When the tax code changes, its rate at the item date is looked up and the amounts are computed again.
 */
class CustomizeTaxIdAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return ApinvlineAmounts.TAX_ID;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{ApinvlineAmounts.TAX_RATE, ApinvlineAmounts.CURR_TAX_AMT, ApinvlineAmounts.CURR_TOT_AMT, ApinvlineAmounts.HOME_INV_AMT, ApinvlineAmounts.HOME_TAX_AMT, ApinvlineAmounts.HOME_TOT_AMT};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object prevTarget, ValueContext[] valueContexts) {
        try {
            final String orgId = applicationHome == null ? null : applicationHome.getOrgId();
            String taxId = (String) PropertyUtils.getProperty(prevTarget, ApinvlineAmounts.TAX_ID);
            Date taxDate = (Date) PropertyUtils.getProperty(prevTarget, ApinvlineAmounts.ITEM_DATE);
            // A line without its own item date uses the header's docDate found in the value
            // contexts. For example, a line whose itemDate is null gets the rate valid on the
            // header's document date.
            if (taxDate == null) {
                taxDate = (Date) ValueContextUtility.findValue(valueContexts, "docDate");
            }
            // No tax code means no tax.
            BigDecimal taxRate = taxId == null || taxId.length() == 0 ? BigDecimal.ZERO : EpbCommonQueryUtility.getTaxRate(orgId, taxId, taxDate);
            // A code for which no rate is found still leaves zero on the row, never null.
            PropertyUtils.setProperty(prevTarget, ApinvlineAmounts.TAX_RATE, taxRate == null ? BigDecimal.ZERO : taxRate);
            // false means the tax amount is computed again from the new rate rather than kept.
            ApinvlineAmounts.recompute(prevTarget, valueContexts, orgId, false);
        } catch (Throwable ex) {
            // Any failure, whether in reflection or in the rate lookup, is logged and not
            // rethrown.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
        this.applicationHome = null;
    }

    private static final Log LOG = LogFactory.getLog(CustomizeTaxIdAutomator.class);
    private ApplicationHome applicationHome;
}
