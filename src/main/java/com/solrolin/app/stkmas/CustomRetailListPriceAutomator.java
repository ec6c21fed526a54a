/*
 * Recomputes the retail discount, net price and margin of a bean when its retailListPrice changes,
 * using the discount text already held in retailDiscChr. action turns that text into a number with
 * Calculator, applies it to the new list price and writes both values. It then prices the margin
 * against stdCost, with or without output tax depending on MARGINTAX, and sets refPrice1 from the
 * net price when REFPRICE1 is "Y". getTaxRate is queried only on the tax path, so the database is
 * touched only when MARGINTAX is not "N".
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

public class CustomRetailListPriceAutomator implements Automator {

    /**
     * retailListPrice is the input property, but the discount text in retailDiscChr is also
     * required, and without it nothing is recomputed.
     */
    public String getSourceFieldName() {
        return retailListPriceFieldName;
    }

    /**
     * These are the four properties action may write. retailDiscChr is only read, so the user's
     * discount text is kept while the list price changes.
     */
    public String[] getTargetFieldNames() {
        return new String[] {retailDiscNumFieldName, retailNetPriceFieldName, retailMarginFieldName, refPrice1FieldName};
    }

    public void initialize(ValueContext[] vcs) {
    }

    public void action(Object object, ValueContext[] vcs) {
        try {
            final BigDecimal listPrice = (BigDecimal) PropertyUtils.getProperty(object, retailListPriceFieldName);
            final String discChr = (String) PropertyUtils.getProperty(object, retailDiscChrFieldName);
            // A blank discount text stops the update as well, so a new list price alone leaves the
            // net price and margin at their old values.
            if (listPrice == null || discChr == null || discChr.length() == 0) {
                return;
            }
            BigDecimal discNum = Calculator.getNetDiscount(discChr);
            BigDecimal netPrice = Calculator.getNetPrice(listPrice, discNum);
            // The discount and net price are written before the zero check, so a zero result still
            // reaches the bean while the margin and reference price keep their previous values.
            PropertyUtils.setProperty(object, retailDiscNumFieldName, discNum);
            PropertyUtils.setProperty(object, retailNetPriceFieldName, netPrice);
            // Dividing by a zero net price below would throw ArithmeticException, so the method
            // returns here.
            if (netPrice == null || netPrice.compareTo(ZERO) == 0) {
                return;
            }
            String orgId = EpbSharedObjects.getOrgId();
            BigDecimal stdCost = (BigDecimal) PropertyUtils.getProperty(object, stdCostFieldName);
            // A missing cost is taken as zero, which always yields 100.00.
            stdCost = stdCost == null ? ZERO : stdCost;
            BigDecimal margin;
            String marginTax = BusinessUtility.getAppSetting("STKMAS", EpbSharedObjects.getLocId(), orgId, "MARGINTAX");
            // The plain margin is (net - cost) / net, truncated to nine places, times 100, rounded
            // half up to two. Example: net 200 and cost 150 give 0.250000000, so the margin is
            // 25.00.
            if("N".equals(marginTax)){
                margin = netPrice.subtract(stdCost).divide(netPrice, 9, BigDecimal.ROUND_DOWN).multiply(HUNDRED).setScale(2, BigDecimal.ROUND_HALF_UP);
            } else {
                BigDecimal taxRate = getTaxRate(orgId);
                // A null or zero rate, which includes the ZERO that getTaxRate returns when no row
                // is found, reuses the plain formula. With rate 7, net 200 and cost 150, the cost
                // becomes 160.5 and the margin 39.5/200, giving 19.75.
                if(taxRate == null || taxRate.compareTo(ZERO) == 0){
                    margin = netPrice.subtract(stdCost).divide(netPrice, 9, BigDecimal.ROUND_DOWN).multiply(HUNDRED).setScale(2, BigDecimal.ROUND_HALF_UP);
                } else {
                    // cost is grossed up by the output tax rate before the margin is taken
                    margin = netPrice.subtract(stdCost.multiply(ONE.add(taxRate.divide(HUNDRED, 9, BigDecimal.ROUND_DOWN)))).divide(netPrice, 9, BigDecimal.ROUND_DOWN).multiply(HUNDRED).setScale(2, BigDecimal.ROUND_HALF_UP);
                }
            }
            PropertyUtils.setProperty(object, retailMarginFieldName, margin);
            // Only the exact value "Y" writes refPrice1. For any other value refPrice1 keeps
            // whatever it held.
            String refPrice1 = BusinessUtility.getAppSetting("STKMAS", EpbSharedObjects.getLocId(), orgId, "REFPRICE1");
            if("Y".equals(refPrice1)){
                // reference price is the net price divided by 1.07, rounded in home currency
                BigDecimal tax = new BigDecimal(1.07);
                // Six places, rounded half up, are kept before orgId-based rounding by
                // Calculator.getHomeRoundedValue. For example, 214 gives 200.000000 here.
                BigDecimal price = netPrice.divide(tax, 6, BigDecimal.ROUND_HALF_UP);
                price = Calculator.getHomeRoundedValue(orgId, price);
                PropertyUtils.setProperty(object, refPrice1FieldName, price);
            }
            
        } catch (Exception e) {
            // Errors are logged and swallowed, leaving any properties set earlier in place.
            LOG.error("error in action", e);
        }
    }

    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomRetailListPriceAutomator.class);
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
         * Finds the organization's output tax rate through the OUT_TAX_ID join, then through a
         * positive output rate in EP_TAX. It yields ZERO when both queries are empty or anything
         * is thrown, and null if the joined row's TAX_RATE is null.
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
                // Releasing the first statement before reassigning ps matters because the finally
                // block closes only the last one.
                LocalPersistence.closeStatement(ps);
                // No ORDER BY is given, so the database decides which positive rate comes first.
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
            // Runs on every exit from try and releases the result set, statement and connection.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        } return ZERO;
    }

}
