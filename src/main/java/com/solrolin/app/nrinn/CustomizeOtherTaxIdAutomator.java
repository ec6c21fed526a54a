/*
 * Reacts to a change of taxId by defaulting the tax rate and the tax's posting account on the
 * bean. initialize caches the application home and document date, and the rate lookup depends on
 * that cached date. A blank taxId instead clears the rate and three amount fields. Otherwise
 * EpbCommonQueryUtility.getTaxRate gives the rate for the home org and document date. EP_TAX gives
 * ACC_ID, which fills accId only when the bean has none.
 */
package com.solrolin.app.nrinn;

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

    private static final Log LOG = LogFactory.getLog(CustomizeOtherTaxIdAutomator.class);

    private final String taxIdFieldName = "taxId";
    private final String accIdFieldName = "accId";
    private final String taxRateFieldName = "taxRate";
    private final String docDateFieldName = "docDate";
    private final String srcAmtFieldName = "srcAmt";
    private final String currSrcAmtFieldName = "currSrcAmt";
    private final String xsrcAmtFieldName = "xsrcAmt";
    private ApplicationHome applicationHome;
    private Date docDate;

    public CustomizeOtherTaxIdAutomator() {
    }

    public String getSourceFieldName() {
        return taxIdFieldName;
    }

    public String[] getTargetFieldNames() {
        // The three amount targets are only ever written to null, when the tax id is cleared.
        return new String[]{taxRateFieldName, accIdFieldName, currSrcAmtFieldName, srcAmtFieldName, xsrcAmtFieldName};
    }

    public void initialize(ValueContext[] vcs) {
        applicationHome = ValueContextUtility.findApplicationHome(vcs);
        docDate = (Date) ValueContextUtility.findValue(vcs, docDateFieldName);
    }

    public void cleanup() {
    }

    public void action(Object newTaxIdObj, ValueContext[] vcs) {
        Connection taxConn = null;
        PreparedStatement psTaxAccount = null;
        ResultSet rsTaxAccount = null;
        try {
            // Described up front so later writes can be skipped for properties the bean does not
            // have; the clearing branch below does not consult it.
            Map propertyDescriptorMap = PropertyUtils.describe(newTaxIdObj);

            String homeOrgId = applicationHome.getOrgId();

            String newTaxId = (String) PropertyUtils.getProperty(newTaxIdObj, taxIdFieldName);
            String newAccId = (String) PropertyUtils.getProperty(newTaxIdObj, accIdFieldName);

            // Clearing the tax also nulls the amounts derived from it, while accId is left alone.
            if (newTaxId == null || newTaxId.length() == 0) {
                PropertyUtils.setProperty(newTaxIdObj, taxRateFieldName, null);
                PropertyUtils.setProperty(newTaxIdObj, currSrcAmtFieldName, null);
                PropertyUtils.setProperty(newTaxIdObj, srcAmtFieldName, null);
                PropertyUtils.setProperty(newTaxIdObj, xsrcAmtFieldName, null);
                return;
            }

            BigDecimal newTaxRate = null;
            // All three inputs are required, so a null cached docDate skips the lookup and leaves
            // the current rate in place.
            if ((homeOrgId != null) && (newTaxId != null && newTaxId.length() != 0) && (docDate != null)) {
                newTaxRate = EpbCommonQueryUtility.getTaxRate(homeOrgId, newTaxId, docDate);
            }

            if (propertyDescriptorMap.containsKey(taxRateFieldName)) {
                // A null rate from the lookup never overwrites an existing value.
                if (newTaxRate != null) {
                    PropertyUtils.setProperty(newTaxIdObj, taxRateFieldName, newTaxRate);
                }
            }

            taxConn = LocalPersistence.getSharedConnection();
            psTaxAccount = taxConn.prepareStatement("SELECT ACC_ID FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            psTaxAccount.setObject(1, newTaxId);
            psTaxAccount.setObject(2, homeOrgId);
            rsTaxAccount = psTaxAccount.executeQuery();
            // With no EP_TAX row the rate written above stays and accId is untouched.
            if (!rsTaxAccount.next()) {
                return;
            }
            // An account the user already chose wins. With accId blank and ACC_ID A1 the bean gets
            // A1, while an existing accId of B2 stays B2.
            if ((newAccId == null || newAccId.length() == 0) && (rsTaxAccount.getString(1) != null)) {
                if (propertyDescriptorMap.containsKey(accIdFieldName)) {
                    PropertyUtils.setProperty(newTaxIdObj, accIdFieldName, rsTaxAccount.getString(1));
                }
            }
        } catch (Throwable ex) {
            // Every Throwable is logged and swallowed, so the bean can keep a new rate even when
            // the account query failed.
            LOG.error("error in action", ex);
        } finally {
            // Released in reverse order on every path, including the early returns.
            LocalPersistence.closeResultSet(rsTaxAccount);
            LocalPersistence.closeStatement(psTaxAccount);
            LocalPersistence.closeConnection(taxConn);
        }
    }
}
