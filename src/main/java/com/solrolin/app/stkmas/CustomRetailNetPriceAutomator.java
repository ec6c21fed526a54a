/*
 * Keeps the retail discount, retail margin and reference price of a bean in step with its
 * retailNetPrice. action reads the retail list and net prices, writes the discount as a number and
 * as a percent string, and then derives retailMargin from stdCost. The margin uses a plain formula
 * or a tax-adjusted one chosen by MARGINTAX and the rate from getTaxRate. When REFPRICE1 is "Y" it
 * also writes refPrice1 from the net price. Settings and the tax rate are fetched on each call, so
 * nothing is cached between objects.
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

public class CustomRetailNetPriceAutomator implements Automator {

    /**
     * retailNetPrice is the input property, and action also reads retailListPrice and stops unless
     * both are set.
     */
    public String getSourceFieldName() {
        return retailNetPriceFieldName;
    }

    /**
     * These are the properties action may write. Unlike the discount-text path, the percent string
     * here is derived, not parsed.
     */
    public String[] getTargetFieldNames() {
        return new String[] {retailDiscChrFieldName, retailDiscNumFieldName, retailMarginFieldName, refPrice1FieldName};
    }

    public void initialize(ValueContext[] vcs) {
    }

    public void action(Object object, ValueContext[] vcs) {
        try {
            final BigDecimal listPrice = (BigDecimal) PropertyUtils.getProperty(object, retailListPriceFieldName);
            final BigDecimal netPrice = (BigDecimal) PropertyUtils.getProperty(object, retailNetPriceFieldName);
            // Both prices are required; otherwise no property changes.
            if (listPrice == null || netPrice == null) {
                return;
            }
            BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
            PropertyUtils.setProperty(object, retailDiscNumFieldName, discNum);
            // The text form is discNum with a percent sign appended, so 15 becomes "15%".
            PropertyUtils.setProperty(object, retailDiscChrFieldName, discNum + "%");
            // A zero net price would make the margin divisions throw ArithmeticException, so only
            // the discount properties are updated.
            if (netPrice == null || netPrice.compareTo(ZERO) == 0) {
                return;
            }
            String orgId = EpbSharedObjects.getOrgId();
            BigDecimal stdCost = (BigDecimal) PropertyUtils.getProperty(object, stdCostFieldName);
            // An absent cost is treated as zero, so the margin comes out as 100.00.
            stdCost = stdCost == null ? ZERO : stdCost;
            BigDecimal margin;
            String marginTax = BusinessUtility.getAppSetting("STKMAS", EpbSharedObjects.getLocId(), orgId, "MARGINTAX");
            // Only "N" selects the untaxed formula; null or other values go to the tax path.
            // Example: net 50 and cost 35 give 15/50 = 0.300000000, so the margin is 30.00.
            if("N".equals(marginTax)){
                margin = netPrice.subtract(stdCost).divide(netPrice, 9, BigDecimal.ROUND_DOWN).multiply(HUNDRED).setScale(2, BigDecimal.ROUND_HALF_UP);
            } else {
                BigDecimal taxRate = getTaxRate(orgId);
                // A null or zero rate reuses the untaxed formula. With rate 7, net 50 and cost 35,
                // the cost becomes 37.45 and the margin 12.55/50 = 0.251, giving 25.10.
                if(taxRate == null || taxRate.compareTo(ZERO) == 0){
                    margin = netPrice.subtract(stdCost).divide(netPrice, 9, BigDecimal.ROUND_DOWN).multiply(HUNDRED).setScale(2, BigDecimal.ROUND_HALF_UP);
                } else {
                    // cost is grossed up by the output tax rate before the margin is taken
                    margin = netPrice.subtract(stdCost.multiply(ONE.add(taxRate.divide(HUNDRED, 9, BigDecimal.ROUND_DOWN)))).divide(netPrice, 9, BigDecimal.ROUND_DOWN).multiply(HUNDRED).setScale(2, BigDecimal.ROUND_HALF_UP);
                }
            }
            PropertyUtils.setProperty(object, retailMarginFieldName, margin);
            // REFPRICE1 is read only after the margin is stored, and only "Y" triggers the write.
            String refPrice1 = BusinessUtility.getAppSetting("STKMAS", EpbSharedObjects.getLocId(), orgId, "REFPRICE1");
            if("Y".equals(refPrice1)){
                // reference price is the net price divided by 1.07, rounded in home currency
                BigDecimal tax = new BigDecimal(1.07);
                // The quotient keeps six places, rounded half up, before
                // Calculator.getHomeRoundedValue. For example, a net price of 53.5 gives 50.000000
                // here.
                BigDecimal price = netPrice.divide(tax, 6, BigDecimal.ROUND_HALF_UP);
                price = Calculator.getHomeRoundedValue(orgId, price);
                PropertyUtils.setProperty(object, refPrice1FieldName, price);
            }
            
        } catch (Exception e) {
            // Exceptions are logged and swallowed, and properties already written keep their new
            // values.
            LOG.error("error in action", e);
        }
    }

    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomRetailNetPriceAutomator.class);
    private final String retailListPriceFieldName = "retailListPrice";
    private final String retailDiscChrFieldName = "retailDiscChr";
    private final String retailDiscNumFieldName = "retailDiscNum";
    private final String retailNetPriceFieldName = "retailNetPrice";
    private final String retailMarginFieldName = "retailMargin";
    private final String stdCostFieldName = "stdCost";
    private final String refPrice1FieldName = "refPrice1";
    private final BigDecimal ZERO = BigDecimal.ZERO;
    private final BigDecimal ONE = BigDecimal.ONE;
    private final BigDecimal HUNDRED = new BigDecimal(100);
    
    /**
     * Joins on the organization's OUT_TAX_ID column, then falls back to any positive output rate. It
     * returns zero when nothing is found or on error.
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
                // The first statement is closed now because ps is reassigned next, and the finally
                // block only closes the last value.
                LocalPersistence.closeStatement(ps);
                // Without ORDER BY, the database chooses which positive rate is returned first.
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
            // Runs on every exit, including the returns in try, and releases the result set,
            // statement and connection.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        } return ZERO;
    }
}
