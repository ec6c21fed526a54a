/*
 * Keeps the discount and margin properties of a bean in step with its net price. action reads
 * listPrice and netPrice through bean property access and writes the discount both as a number and
 * as a percent string. It then derives margin from stdCost, using a plain or a tax-adjusted
 * formula chosen by the MARGINTAX setting. getTaxRate supplies the rate for the adjusted formula
 * from two database queries. initialize and cleanup are empty and every field is a constant, so no
 * state carries from one call to the next.
 */
package com.solrolin.app.stkmas;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomNetPriceAutomator implements Automator {

    /**
     * netPrice is the input property, but action also needs listPrice and does nothing unless both
     * are present.
     */
    public String getSourceFieldName() {
        return netPriceFieldName;
    }

    /**
     * These are the properties action may write. margin is left as it was when the net price is
     * zero or when an exception stops action part way.
     */
    public String[] getTargetFieldNames() {
        return new String[] {discChrFieldName, discNumFieldName, marginFieldName};
    }

    public void initialize(ValueContext[] vcs) {
    }

    public void action(Object object, ValueContext[] vcs) {
        try {
            final BigDecimal listPrice = (BigDecimal) PropertyUtils.getProperty(object, listPriceFieldName);
            final BigDecimal netPrice = (BigDecimal) PropertyUtils.getProperty(object, netPriceFieldName);
            // Without both prices no property is touched, so the earlier discount and margin
            // values stay.
            if (listPrice == null || netPrice == null) {
                return;
            }
            BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
            PropertyUtils.setProperty(object, discNumFieldName, discNum);
            // The text form is the number with a percent sign appended, so a discNum of 20 becomes
            // "20%".
            PropertyUtils.setProperty(object, discChrFieldName, discNum + "%");
            // A zero net price would make the divisions below throw ArithmeticException, so margin
            // is skipped. The discount properties above have already been written.
            if (netPrice == null || netPrice.compareTo(ZERO) == 0) {
                return;
            }
            String orgId = EpbSharedObjects.getOrgId();
            BigDecimal stdCost = (BigDecimal) PropertyUtils.getProperty(object, stdCostFieldName);
            // A missing standard cost counts as zero, which gives a margin of 100.00 for any
            // nonzero net price.
            stdCost = stdCost == null ? ZERO : stdCost;
            BigDecimal margin;
            String marginTax = BusinessUtility.getAppSetting("STKMAS", EpbSharedObjects.getLocId(), orgId, "MARGINTAX");
            // Only the exact value "N" selects the untaxed formula; null or any other setting
            // takes the tax-rate path. Example: net 100 and cost 60 give 40/100 = 0.400000000,
            // which times 100 and rounded half up to two places is 40.00.
            if("N".equals(marginTax)){
                margin = netPrice.subtract(stdCost).divide(netPrice, 9, BigDecimal.ROUND_DOWN).multiply(HUNDRED).setScale(2, BigDecimal.ROUND_HALF_UP);
            } else {
                BigDecimal taxRate = getTaxRate(orgId);
                // A null or zero rate, including the ZERO that getTaxRate returns when it finds
                // nothing, falls back to the untaxed formula. With rate 7, net 100 and cost 60,
                // the cost becomes 64.2 and the margin 35.8/100, giving 35.80.
                if(taxRate == null || taxRate.compareTo(ZERO) == 0){
                    margin = netPrice.subtract(stdCost).divide(netPrice, 9, BigDecimal.ROUND_DOWN).multiply(HUNDRED).setScale(2, BigDecimal.ROUND_HALF_UP);
                } else {
                    // cost is grossed up by the output tax rate before the margin is taken
                    margin = netPrice.subtract(stdCost.multiply(ONE.add(taxRate.divide(HUNDRED, 9, BigDecimal.ROUND_DOWN)))).divide(netPrice, 9, BigDecimal.ROUND_DOWN).multiply(HUNDRED).setScale(2, BigDecimal.ROUND_HALF_UP);
                }
            }
            PropertyUtils.setProperty(object, marginFieldName, margin);
            
        } catch (Exception e) {
            // Any exception from property access, the setting lookup or the arithmetic is logged
            // and swallowed. Properties already set keep their new values, and the caller sees no
            // error.
            LOG.error("error in action", e);
        }
    }

    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomNetPriceAutomator.class);
    private final String listPriceFieldName = "listPrice";
    private final String discChrFieldName = "discChr";
    private final String discNumFieldName = "discNum";
    private final String netPriceFieldName = "netPrice";
    private final String marginFieldName = "margin";
    private final String stdCostFieldName = "stdCost";    
    private final BigDecimal ZERO = BigDecimal.ZERO;
    private final BigDecimal ONE = BigDecimal.ONE;
    private final BigDecimal HUNDRED = new BigDecimal(100);
    
        /**
         * Looks up the organization's output tax rate in two steps: first the rate linked through
         * EP_ORG.OUT_TAX_ID, then, if that join finds no row, a positive output rate from EP_TAX.
         * It returns ZERO when neither query finds a row or anything is thrown; a matching row
         * with a null TAX_RATE is returned as null.
         */
        private BigDecimal getTaxRate(String orgId) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT B.TAX_RATE FROM EP_ORG A, EP_TAX B WHERE A.ORG_ID = ? AND A.OUT_TAX_ID = B.TAX_ID AND B.ORG_ID = ? AND B.TAX_TYPE = 'O'", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, orgId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            if(rs.next()){
                return rs.getBigDecimal(1);
            } else {
                // fall back to any positive output tax rate of the organization
                LocalPersistence.closeResultSet(rs);
                // The first result set and statement are closed before rs and ps are reassigned,
                // because the finally block only closes whatever they hold last.
                LocalPersistence.closeStatement(ps);
                // Without ORDER BY, which positive rate comes first when several exist is left to
                // the database.
                ps = con.prepareStatement("SELECT TAX_RATE FROM EP_TAX WHERE ORG_ID = ? AND TAX_TYPE = 'O' AND TAX_RATE > 0", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                ps.setObject(1, orgId);
                rs = ps.executeQuery();
                if(rs.next()){
                    return rs.getBigDecimal(1);
                }
            }
        } catch(Throwable throwable) {
            LOG.error("error checking tax rate", throwable);
            return ZERO;
        } finally {
            // Runs on every exit, including the returns inside try, and releases the result set,
            // statement and connection.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        } return ZERO;
    }

}
