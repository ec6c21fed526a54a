/*
 * Fills a bean's taxRate from its taxId, looked up for an organisation and a document date.
 * initialize must run before action, because action uses the application home and docDate it
 * stores. action takes orgId from the target when it is set and otherwise from the application
 * home. A blank taxId writes null to taxRate, while a usable pair queries
 * EpbCommonQueryUtility.getTaxRate. Any Throwable is logged and not rethrown, so a failure can
 * leave the bean partly updated.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * For set tax rate by taxId and document date.
 */
class TaxIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(TaxIdAutomator.class);
    private final String orgIdFieldName = "orgId";
    private final String taxIdFieldName = "taxId";
    private final String taxRateFieldName = "taxRate";
    private final String docDateFieldName = "docDate";
    private ApplicationHome applicationHome;
    /**
     * Read once in initialize, so every later action call queries with this same date instead of a
     * date taken from the target.
     */
    private Date docDate;

    @Override
    public String getSourceFieldName() {
        return taxIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{taxRateFieldName};
    }

    @Override
    public void initialize(ValueContext[] relatedValueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(relatedValueContexts);
        docDate = (Date) ValueContextUtility.findValue(relatedValueContexts, docDateFieldName);
    }

    @Override
    public void action(Object target, ValueContext[] relatedValueContexts) {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            Map propertyMap = PropertyUtils.describe(target);
            // Falls back to the home org both when the bean has no orgId property and when that
            // property is null; an empty string is kept and then stops the lookup below.
            String orgId = propertyMap.containsKey(orgIdFieldName)
                    ? (PropertyUtils.getProperty(target, orgIdFieldName) == null
                            ? applicationHome.getOrgId()
                            : (String) PropertyUtils.getProperty(target, orgIdFieldName))
                    : applicationHome.getOrgId();
            String taxId = (String) PropertyUtils.getProperty(target, taxIdFieldName);
            BigDecimal taxRate = null;
            // Only beans that expose taxRate are touched; a blank taxId clears any earlier rate by
            // writing null.
            if (propertyMap.containsKey(taxRateFieldName)) {
                if (taxId == null || taxId.length() == 0) {
                    PropertyUtils.setProperty(target, taxRateFieldName, taxRate);
                }
            }
            // Without both keys no query runs, so taxRate stays null or keeps its old value.
            if (orgId == null || orgId.length() == 0 || taxId == null || taxId.length() == 0) {
                return;
            }
            taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate);
            
            if (propertyMap.containsKey(taxRateFieldName)) {
                // A null lookup result leaves the current taxRate as it was rather than clearing
                // it.
                if (taxRate != null) {
                    PropertyUtils.setProperty(target, taxRateFieldName, taxRate);
                }
            }
        } catch (Throwable t) {
            LOG.error("error in action", t);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(conn);
        }
    }

    @Override
    public void cleanup() {
    }
}
