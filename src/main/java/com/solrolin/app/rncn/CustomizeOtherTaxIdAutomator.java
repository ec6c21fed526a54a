/*
 * Fills tax-related fields on a bean when its tax ID changes, for the host framework's automator
 * mechanism. The framework learns the trigger field from getSourceFieldName and the fields it may
 * alter from getTargetFieldNames. initialize must run first, because it caches the application
 * home and document date that action relies on. action then either clears the dependent fields for
 * a blank tax ID, or looks up the tax rate and defaults the account ID from the EP_TAX row for the
 * tax ID and organisation. Errors are logged and swallowed, and JDBC resources are released in the
 * finally block.
 */
package com.solrolin.app.rncn;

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

    private static final Log LOG = LogFactory.getLog(CustomizeTaxIdAutomator.class);
    
    private final String taxIdFieldName = "taxId";
    private final String accIdFieldName = "accId";
    private final String taxRateFieldName = "taxRate";
    private final String docDateFieldName = "docDate";
    private final String srcAmtFieldName = "srcAmt";
    private final String currSrcAmtFieldName = "currSrcAmt";
    private ApplicationHome applicationHome;
    /**
     * Read once in initialize and reused by every later action call, so a document date changed
     * afterwards is not seen until initialize runs again.
     */
    private Date docDate;

    CustomizeOtherTaxIdAutomator() {
    }

    public String getSourceFieldName() {
        return taxIdFieldName;
    }

    public String[] getTargetFieldNames() {
        // currSrcAmt and srcAmt are listed because action sets them to null when the tax ID is
        // blank; no path here gives them a value.
        return new String[]{taxRateFieldName, accIdFieldName,currSrcAmtFieldName ,srcAmtFieldName};
    }

    /**
     * applicationHome is dereferenced in action without a null check, so action depends on this
     * call having found it.
     */
    public void initialize(ValueContext[] contexts) {
        this.applicationHome =
                ValueContextUtility.findApplicationHome(contexts);
        this.docDate = (Date) ValueContextUtility.findValue(contexts, docDateFieldName);
    }

    public void cleanup() {
    }

    /**
     * Steps run in order: clear on blank tax ID, set the rate, then query EP_TAX for a default
     * account; a return at any step leaves the earlier changes on the bean.
     */
    public void action(Object bean, ValueContext[] contexts) {
        Connection con = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            Map props = PropertyUtils.describe(bean);
            String orgId = applicationHome.getOrgId();
            String taxId = (String) PropertyUtils.getProperty(bean, taxIdFieldName);
            String accId = (String) PropertyUtils.getProperty(bean, accIdFieldName);
            // A blank tax ID nulls the rate and both amounts but leaves accId as it is, and
            // returns before any connection is opened.
            if (taxId == null || taxId.length() == 0) {
                PropertyUtils.setProperty(bean, taxRateFieldName, null);
                PropertyUtils.setProperty(bean, currSrcAmtFieldName, null);
                PropertyUtils.setProperty(bean, srcAmtFieldName, null);
                return;
            }

            // The lookup is skipped when orgId or docDate is missing, which gives a null rate.
            BigDecimal taxRate = (orgId != null && taxId != null && taxId.length() != 0 && docDate != null)
                    ? (EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate))
                    : null;
            // A null rate, or a bean without a taxRate property, leaves any existing rate
            // unchanged rather than clearing it.
            if (props.containsKey(taxRateFieldName) && taxRate != null) {
        
                PropertyUtils.setProperty(bean, taxRateFieldName, taxRate);
                
                
                
            }

            // default the account from the tax master when the bean has none
            con = LocalPersistence.getSharedConnection();
            pstmt = con.prepareStatement("SELECT ACC_ID FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            pstmt.setObject(1, taxId);
            pstmt.setObject(2, orgId);
            rs = pstmt.executeQuery();
            // No EP_TAX row for this tax ID and organisation means there is no default account, so
            // the bean keeps its accId.
            if (!rs.next()) {
                return;
            }
            // A default is only filled into an empty accId, so an account the user already chose
            // is never overwritten.
            if ((accId == null || accId.length() == 0) && (rs.getString(1) != null)) {
                if (props.containsKey(accIdFieldName)) {
                    PropertyUtils.setProperty(bean, accIdFieldName, rs.getString(1));

                }
            }

        } catch (Throwable throwable) {
            // Any Throwable, including reflection failures on a missing property, is logged and
            // not rethrown, so the caller cannot tell a failed run from one that did nothing.
            LOG.error("error in action", throwable);
            return;
        } finally {
            // The finally block runs on the early returns too, closing result set, statement and
            // connection in reverse order of opening.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(pstmt);
            LocalPersistence.closeConnection(con);
        }
    }
}
