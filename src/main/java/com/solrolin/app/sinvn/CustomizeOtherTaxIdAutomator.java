/*
 * Reacts to a change of the tax id on a bean: a blank tax id clears the tax rate and the three
 * amount fields, and a non-blank one looks up the tax rate for the document date and fills an
 * empty account id from the EP_TAX row. initialize must run before action, because action reads
 * the application home and document date that initialize caches in fields. Each property is read
 * and written by name through PropertyUtils. Any failure is logged and swallowed, so the bean
 * keeps whatever was written before the error.
 */
package com.solrolin.app.sinvn;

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

public class CustomizeOtherTaxIdAutomator implements Automator {
      public String getSourceFieldName() {
        return taxIdFieldName;
    }

      public String[] getTargetFieldNames() {

        // The three amount fields are listed as targets, but action only writes to them in the
        // blank-tax-id case, where it sets them to null.
        return new String[]{taxRateFieldName, accIdFieldName, currSrcAmtFieldName, srcAmtFieldName, xsrcAmtFieldName};
    }

      public void initialize(ValueContext[] valueContexts) {
        // docDate is taken once here and reused by every later action call; when it is null,
        // action skips the tax rate lookup.
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        docDate = (Date)ValueContextUtility.findValue(valueContexts, docDateFieldName);
    }

      public void action(Object result, ValueContext[] valueContexts) {
        Connection cn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            final Map propertyMap = PropertyUtils.describe(result);
            final String orgId = applicationHome.getOrgId();
            final String taxId = (String)PropertyUtils.getProperty(result, taxIdFieldName);
            final String accId = (String)PropertyUtils.getProperty(result, accIdFieldName);
            // The account id is left as it is on this path; only the rate and amounts are reset.
            if (taxId == null || taxId.length() == 0) {
                PropertyUtils.setProperty(result, taxRateFieldName, null);
                PropertyUtils.setProperty(result, currSrcAmtFieldName, null);
                PropertyUtils.setProperty(result, srcAmtFieldName, null);
                PropertyUtils.setProperty(result, xsrcAmtFieldName, null);
                return;
            }
            final BigDecimal taxRate = orgId != null && taxId != null && taxId.length() != 0 && docDate != null ? EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate) : null;
            // containsKey guards beans that have no taxRate property, so setProperty is not called
            // for a field that is absent.
            if (propertyMap.containsKey(taxRateFieldName) && taxRate != null) {
                PropertyUtils.setProperty(result, taxRateFieldName, taxRate);
            }
            // The connection, statement and result set are all released in the finally block in
            // reverse order of opening, including after the early returns below.
            cn = LocalPersistence.getSharedConnection();
            ps = cn.prepareStatement("SELECT ACC_ID FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, taxId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            // With no EP_TAX row for this tax id and org, the account id is left unchanged.
            if (!rs.next()) {
                return;
            }
            // An account id the user already entered is kept. For example, accId "" with a row
            // whose ACC_ID is "4100" sets accId to "4100", while accId "5000" stays "5000".
            if ((accId == null || accId.length() == 0) && rs.getString(1) != null) {
                if (propertyMap.containsKey(accIdFieldName)) {
                    PropertyUtils.setProperty(result, accIdFieldName, rs.getString(1));
                }
            }
        } catch (Throwable th) {
            // Errors are only logged, so a failed lookup shows up as fields that were not updated,
            // not as an exception to the caller.
            LOG.error("error in action", th);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(cn);
        }
    }

      public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeTaxIdAutomator.class);
    private final String taxIdFieldName = "taxId";
    private final String accIdFieldName = "accId";
    private final String taxRateFieldName = "taxRate";
    private final String docDateFieldName = "docDate";
    private final String srcAmtFieldName = "srcAmt";
    private final String currSrcAmtFieldName = "currSrcAmt";
    private final String xsrcAmtFieldName = "xsrcAmt";
    private ApplicationHome applicationHome;
    private Date docDate;
}
