/*
 * Reacts to the tax id on a model bean by filling in the tax rate for the document date and, when
 * no account is entered, the account that EP_TAX holds for that tax id in the current
 * organisation. initialize captures the application home and document date once, and every later
 * action call reuses them, so initialize must run first. A blank tax id clears the rate and both
 * amount fields instead of querying. Errors are logged and swallowed, and the JDBC resources are
 * released in the finally block.
 */
package com.solrolin.app.dnn;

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

class CustomizeOtherTaxIdAutomator implements Automator {

    /**
     * action reads the tax id from this same property.
     */
    public String getSourceFieldName() {
        return taxIdFieldName;
    }

    /**
     * accId is listed because action can fill it from EP_TAX; the two amount fields are only ever
     * cleared.
     */
    public String[] getTargetFieldNames() {
        return new String[]{taxRateFieldName, accIdFieldName, currSrcAmtFieldName, srcAmtFieldName};
    }

    public void initialize(ValueContext[] vcs) {
        applicationHome = ValueContextUtility.findApplicationHome(vcs);
        // Captured once, so a null date here makes every later action skip the rate lookup.
        docDate = (Date) ValueContextUtility.findValue(vcs, docDateFieldName);
    }

    public void action(Object model, ValueContext[] vcs) {
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            // describe gives the bean's readable property names; the containsKey checks below use
            // it so a model without taxRate or accId is left alone rather than failing in
            // setProperty.
            Map m = PropertyUtils.describe(model);
            String orgId = applicationHome.getOrgId();
            String taxId = (String) PropertyUtils.getProperty(model, taxIdFieldName);
            String accId = (String) PropertyUtils.getProperty(model, accIdFieldName);
            // A null or empty tax id blanks the rate and both amounts and stops before any query;
            // accId keeps its value.
            if (taxId == null || taxId.length() == 0) {
                PropertyUtils.setProperty(model, taxRateFieldName, null);
                PropertyUtils.setProperty(model, currSrcAmtFieldName, null);
                PropertyUtils.setProperty(model, srcAmtFieldName, null);
                return;

            }
            // Needs both the org id and the document date; if either is missing, or the lookup
            // returns null, the existing taxRate is kept because of the guard on the next line.
            BigDecimal taxRate = (orgId != null && taxId != null && taxId.length() != 0 && docDate != null) ? EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate) : null;
            if (m.containsKey(taxRateFieldName) && taxRate != null) {
                PropertyUtils.setProperty(model, taxRateFieldName, taxRate);
            }
            if (true) {
                conn = LocalPersistence.getSharedConnection();
                // Parameters are bound in order, tax id first and org id second.
                pstmt = conn.prepareStatement("SELECT ACC_ID FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                pstmt.setObject(1, taxId);
                pstmt.setObject(2, orgId);
                rs = pstmt.executeQuery();
                // No EP_TAX row leaves the account untouched, while the rate set above stays.
                if (!rs.next()) {
                    return;
                }
                // only fill in the tax account when none has been entered yet
                if ((accId == null || accId.length() == 0) && rs.getString(1) != null) {
                    if (m.containsKey(accIdFieldName)) {
                        PropertyUtils.setProperty(model, accIdFieldName, rs.getString(1));
                    }
                }
            }
        } catch (Throwable t) {
            // Only logged, so a failure after the rate was set leaves the model partly updated,
            // with the new rate but no account.
            LOG.error("error in action", t);
        } finally {
            // On the blank tax id return these are all still null when closed.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(pstmt);
            LocalPersistence.closeConnection(conn);
        }
    }

    public void cleanup() {
        // do nothing
    }
    private static final Log LOG = LogFactory.getLog(CustomizeTaxIdAutomator.class);
    private final String taxIdFieldName = "taxId";
    private final String accIdFieldName = "accId";
    private final String taxRateFieldName = "taxRate";
    private final String docDateFieldName = "docDate";
    private final String srcAmtFieldName = "srcAmt";
    private final String currSrcAmtFieldName = "currSrcAmt";
    /**
     * action calls getOrgId on this, so initialize must have found an application home; otherwise
     * the call throws and ends in the logged catch.
     */
    private ApplicationHome applicationHome;
    private Date docDate;
}
