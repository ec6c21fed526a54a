/*
 * An Automator tied to one tax-id field: when that source field changes, it writes the
 * organisation's tax rate into the single target field. initialize caches the application home and
 * the docDate from the value contexts, action uses them for each bean, and cleanup drops them.
 * action therefore relies on initialize having run before it and before any cleanup.
 */
package com.solrolin.app.mlbilln;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When a tax id of a bill line (the purchase tax or the charge tax) changes, takes the
 * organisation's rate of that tax at the bill date into the paired rate field; an empty tax id
 * clears the rate.
 */
class CustomizeTaxIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeTaxIdAutomator.class);
    private final String taxIdFieldName;
    private final String taxRateFieldName;
    /**
     * Set by initialize and cleared by cleanup; while it is null, action can only clear the rate
     * for an empty tax id.
     */
    private ApplicationHome applicationHome;
    /**
     * Null when the context has no docDate or holds something other than a Date; the rate lookup
     * then uses today's date.
     */
    private Date docDate;

    CustomizeTaxIdAutomator(String taxIdFieldName, String taxRateFieldName) {
        this.taxIdFieldName = taxIdFieldName;
        this.taxRateFieldName = taxRateFieldName;
    }

    @Override
    public String getSourceFieldName() {
        return taxIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{taxRateFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        final Object date = ValueContextUtility.findValue(valueContexts, "docDate");
        docDate = date instanceof Date ? (Date) date : null;
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            final String taxId = (String) PropertyUtils.getProperty(bean, taxIdFieldName);
            // An empty or null tax id clears the rate even when no application home is present.
            if (taxId == null || taxId.length() == 0) {
                PropertyUtils.setProperty(bean, taxRateFieldName, null);
                return;
            }
            if (applicationHome == null) {
                return;
            }
            final BigDecimal taxRate = EpbCommonQueryUtility.getTaxRate(applicationHome.getOrgId(), taxId, docDate == null ? BusinessUtility.today() : docDate);
            // A null rate from the lookup leaves the previous rate in place instead of clearing
            // it.
            if (taxRate != null) {
                PropertyUtils.setProperty(bean, taxRateFieldName, taxRate);
            }
        } catch (Throwable throwable) {
            // Any failure, such as a tax id that is not a String or a missing property, is logged
            // and swallowed, and the bean keeps whatever was already written.
            LOG.error("error in action", throwable);
        }
    }

    @Override
    public void cleanup() {
        applicationHome = null;
        docDate = null;
    }
}
