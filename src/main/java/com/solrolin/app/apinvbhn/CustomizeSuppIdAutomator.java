/*
 * Fills supplier-derived fields on a bean when its supplier id changes, acting as an Automator
 * whose source field is suppId. It takes the organisation from the application home and the
 * document date and currency from the surrounding value contexts. It then reads the matching
 * supplier row and copies name, contra account, tax, terms and due date onto the bean. It also
 * recomputes tax and totals in both document and home currency from the bean's invoice amounts.
 * Failures are logged instead of thrown, and database resources are released on every path.
 */
package com.solrolin.app.apinvbhn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpTax;
import com.solrolin.epbett.bean.TermsInfoBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeSuppIdAutomator implements Automator {

    static private final Log LOG = LogFactory.getLog(CustomizeSuppIdAutomator.class);

    /**
     * These names are resolved reflectively, as bean properties through PropertyUtils or as
     * value-context keys, so each must match a property name exactly or the lookup or set fails at
     * run time.
     */
    private final String suppIdFieldName = "suppId";
    private final String docDateFieldName = "docDate";
    private final String itemDateFieldName = "itemDate";
    private final String suppNameFieldName = "suppName";
    private final String taxIdFieldName = "taxId";
    private final String taxRateFieldName = "taxRate";
    private final String currIdFieldName = "currId";
    private final String currInvAmtFieldName = "currInvAmt";
    private final String homeInvAmtFieldName = "homeInvAmt";
    private final String currTaxAmtFieldName = "currTaxAmt";
    private final String homeTaxAmtFieldName = "homeTaxAmt";
    private final String currTotAmtFieldName = "currTotAmt";
    private final String homeTotAmtFieldName = "homeTotAmt";
    private final String termIdFieldName = "termId";
    private final String dueDateFieldName = "dueDate";
    private final String contAccFieldName = "contAcc";

    /**
     * Neither cleanup nor initialize keeps any state, so each call to action opens and releases
     * its own statement and result set.
     */
    @Override
    public void cleanup() {
    }

    @Override
    public String getSourceFieldName() {
        return suppIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{suppNameFieldName, taxIdFieldName, taxRateFieldName, termIdFieldName, dueDateFieldName, contAccFieldName};
    }

    @Override
    public void action(Object o, ValueContext[] valueContexts) {
        Connection messageHandlingConnection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        ResultSet rs2 = null;

        try {
            ApplicationHome home = ValueContextUtility.findApplicationHome(valueContexts);
            // The document date comes from the value contexts and drives the tax-rate lookup,
            // while itemDate is read from the bean itself and is the base date for the due-date
            // calculation.
            Date docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);

            String orgId = home.getOrgId();
            String suppId = (String) PropertyUtils.getProperty(o, suppIdFieldName);
            String currId = (String) ValueContextUtility.findValue(valueContexts, currIdFieldName);
            Date itemDate = (Date) PropertyUtils.getProperty(o, itemDateFieldName);

            // Without an organisation or supplier id nothing can be looked up, so only suppName is
            // cleared; the describe check avoids setting a property the bean does not have, which
            // PropertyUtils would reject with an exception.
            if (orgId == null || orgId.length() == 0
                    || suppId == null || suppId.length() == 0) {

                Map description = PropertyUtils.describe(o);
                if (description.containsKey(suppNameFieldName)) {
                    PropertyUtils.setProperty(o, suppNameFieldName, null);
                }
                return;
            }

            messageHandlingConnection = LocalPersistence.getSharedConnection();
            // Only the first matching row is read, so a forward-only, read-only cursor is enough.
            ps = messageHandlingConnection.prepareStatement("SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);

            ps.setObject(1, suppId);
            ps.setObject(2, orgId);

            rs = ps.executeQuery();

            // When no supplier matches, the bean is left exactly as it was.
            if (rs.next()) {
                // The property map is taken once and used later to decide whether the bean has a
                // dueDate property.
                Map description = PropertyUtils.describe(o);

                String name = rs.getString("NAME");
                PropertyUtils.setProperty(o, suppNameFieldName, name);

                String contAcc = rs.getString("CONT_ACC");
                PropertyUtils.setProperty(o, contAccFieldName, contAcc);

                String taxId = rs.getString("TAX_ID");
                // A blank supplier tax id falls back to the organisation's default input tax; if
                // there is none, the blank value is still written and used for the rate lookup.
                if (taxId == null || taxId.length() == 0) {
                    EpTax tax = EpbCommonQueryUtility.getDefaultInTax(orgId);
                    if (tax != null) {
                        taxId = tax.getTaxId();
                    }
                }
                PropertyUtils.setProperty(o, taxIdFieldName, taxId);

                BigDecimal taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate);
                // A missing invoice amount is treated as zero, so its tax and total also come out
                // as zero instead of failing on null.
                BigDecimal currInvAmt = PropertyUtils.getProperty(o, currInvAmtFieldName) == null ? BigDecimal.ZERO : (BigDecimal) PropertyUtils.getProperty(o, currInvAmtFieldName);
                BigDecimal homeInvAmt = PropertyUtils.getProperty(o, homeInvAmtFieldName) == null ? BigDecimal.ZERO : (BigDecimal) PropertyUtils.getProperty(o, homeInvAmtFieldName);

                PropertyUtils.setProperty(o, taxRateFieldName, taxRate);

                // Tax is the invoice amount times the rate as a percentage, rounded to the
                // currency's rules; e.g. 200.00 at rate 5 gives 200.00 * 5 * 0.01 = 10.00. An empty
                // invoice amount counts as zero.
                BigDecimal currTaxAmt = EpbCommonSysUtility.getCurrRoundedValue(orgId, currId, currInvAmt.multiply(taxRate).multiply(new BigDecimal("0.01")));
                // The home tax is computed from the home invoice amount and rounded by
                // home-currency rules, separately from the document-currency tax; for example,
                // 1550.00 at rate 5 gives 77.50.
                BigDecimal homeTaxAmt = Calculator.getHomeRoundedValue(orgId, homeInvAmt.multiply(taxRate).multiply(new BigDecimal("0.01")));
                // Each total is the invoice amount plus the already rounded tax, e.g. 200.00 +
                // 10.00 = 210.00.
                BigDecimal currTotAmt = currInvAmt.add(currTaxAmt);
                BigDecimal homeTotAmt = homeInvAmt.add(homeTaxAmt);

                PropertyUtils.setProperty(o, currTaxAmtFieldName, currTaxAmt);
                PropertyUtils.setProperty(o, homeTaxAmtFieldName, homeTaxAmt);
                PropertyUtils.setProperty(o, currTotAmtFieldName, currTotAmt);
                PropertyUtils.setProperty(o, homeTotAmtFieldName, homeTotAmt);

                String termId = rs.getString("TERM_ID");
                PropertyUtils.setProperty(o, termIdFieldName, termId);

                // The due date is computed only when the bean has a dueDate property and the
                // supplier has a term; the literal "S" is passed together with the supplier id,
                // and the item date is used as the base date.
                if (description.containsKey(dueDateFieldName) && termId != null && !termId.isEmpty()) {
                    TermsInfoBean termsInfo = EpbCommonSysUtility.getTermsDueDate(orgId, "S", suppId, termId, itemDate);
                    PropertyUtils.setProperty(o, dueDateFieldName, termsInfo.getDueDate());
                }

            }

        } catch (Throwable ex) {
            // Any failure, including reflection errors, stops the update at that point: fields
            // already set keep their new values, and the caller sees no exception.
            LOG.error("error in action", ex);
        } finally {
            // Resources are released here for every exit, including the early return before any
            // query runs.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeResultSet(rs2);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(messageHandlingConnection);
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }
}
