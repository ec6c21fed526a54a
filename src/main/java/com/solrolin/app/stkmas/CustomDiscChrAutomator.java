/*
 * Recomputes the discount number, net price and margin of a price record whenever its discount
 * text changes. action reads the list price and discount text and derives the discount number and
 * net price through Calculator. It then works out the margin as a percentage of net price over
 * standard cost, with the cost optionally raised by the organisation's output tax rate. getTaxRate
 * supplies that rate from the local database. An exception is logged, and any fields already set
 * before it stay set.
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

public class CustomDiscChrAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomDiscChrAutomator.class);
    private final String listPriceFieldName = "listPrice";	//NOI18N
    private final String discChrFieldName = "discChr";	//NOI18N
    private final String discNumFieldName = "discNum";	//NOI18N
    private final String netPriceFieldName = "netPrice";	//NOI18N
    private final String marginFieldName = "margin";	//NOI18N
    private final String stdCostFieldName = "stdCost";	//NOI18N
    private final BigDecimal zero = BigDecimal.ZERO;
    private final BigDecimal one = BigDecimal.ONE;
    private final BigDecimal hundred = new BigDecimal(100);

    @Override
    public String getSourceFieldName() {
        return this.discChrFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // These are the fields action may write; margin is written only when the net price is
        // nonzero.
        return new String[]{this.discNumFieldName, this.netPriceFieldName, this.marginFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            // The casts require listPrice and stdCost to hold BigDecimal values and discChr to
            // hold a String.
            BigDecimal listPrice = (BigDecimal) PropertyUtils.getProperty(target, this.listPriceFieldName);
            String discChr = (String) PropertyUtils.getProperty(target, this.discChrFieldName);
            // With no list price or a blank discount text, no field is changed.
            if ((listPrice == null) || (discChr == null) || (discChr.length() == 0)) {
            } else {
                final BigDecimal discNum = Calculator.getNetDiscount(discChr);
                final BigDecimal netPrice = Calculator.getNetPrice(listPrice, discNum);
                PropertyUtils.setProperty(target, this.discNumFieldName, discNum);
                PropertyUtils.setProperty(target, this.netPriceFieldName, netPrice);
                // A null or zero net price leaves margin unchanged, which also keeps the divisions
                // below from using a zero divisor.
                if ((netPrice == null) || (netPrice.compareTo(this.zero) == 0)) {
                } else {
                    final String orgId = EpbSharedObjects.getOrgId();
                    BigDecimal stdCost = (BigDecimal) PropertyUtils.getProperty(target, this.stdCostFieldName);
                    // A missing cost counts as zero, which gives a margin of 100.00.
                    stdCost = (stdCost == null) ? this.zero : stdCost;
                    final BigDecimal margin;
                    // Tax is left out of the margin when the STKMAS MARGINTAX setting for the
                    // current location and organisation is N. Example: net 100 and cost 60 give
                    // (100 - 60) / 100 = 0.4, times 100 = 40.00.
                    if ("N".equals(BusinessUtility.getAppSetting("STKMAS", EpbSharedObjects.getLocId(), orgId, "MARGINTAX"))) { //NOI18N
                        margin = netPrice.subtract(stdCost).divide(netPrice, 9, BigDecimal.ROUND_DOWN).multiply(this.hundred).setScale(2, BigDecimal.ROUND_HALF_UP);
                    } else {
                        final BigDecimal taxRate = getTaxRate(orgId);
                        if ((taxRate == null) || (taxRate.compareTo(this.zero) == 0)) {
                            margin = netPrice.subtract(stdCost).divide(netPrice, 9, BigDecimal.ROUND_DOWN).multiply(this.hundred).setScale(2, BigDecimal.ROUND_HALF_UP);
                        } else {
                            // The cost is raised by the rate read as a percentage. Example: rate
                            // 10, cost 60 and net 100 give 60 × 1.1 = 66, then (100 - 66) / 100 ×
                            // 100 = 34.00. Divisions truncate to 9 places before the final half-up
                            // rounding to 2.
                            margin = netPrice.subtract(stdCost.multiply(this.one.add(taxRate.divide(this.hundred, 9, BigDecimal.ROUND_DOWN)))).divide(netPrice, 9, BigDecimal.ROUND_DOWN).multiply(this.hundred).setScale(2, BigDecimal.ROUND_HALF_UP);
                        }
                    }
                    PropertyUtils.setProperty(target, this.marginFieldName, margin);
                }
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);//NOI18N
        }
    }

    @Override
    public void cleanup() {
    }

    /**
     * Returns the rate of the type-O tax the organisation names as its output tax. Failing that,
     * it returns the first positive type-O rate of the organisation. Failing that, or on any
     * error, it returns zero, which sends the margin to the formula without tax.
     */
    private BigDecimal getTaxRate(String orgId) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(
                    "SELECT B.TAX_RATE FROM EP_ORG A, EP_TAX B WHERE A.ORG_ID = ? AND A.OUT_TAX_ID = B.TAX_ID AND B.ORG_ID = ? AND B.TAX_TYPE = 'O'",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, orgId);
            preparedStatement.setObject(2, orgId);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) {
                return resultSet.getBigDecimal(1);
            } else {
                // The first query's result set and statement are closed here because the variables
                // are reused, and finally closes only the last ones.
                LocalPersistence.closeResultSet(resultSet);
                LocalPersistence.closeStatement(preparedStatement);
                preparedStatement = connection.prepareStatement(
                        "SELECT TAX_RATE FROM EP_TAX WHERE ORG_ID = ? AND TAX_TYPE = 'O' AND TAX_RATE > 0",
                        ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setObject(1, orgId);
                resultSet = preparedStatement.executeQuery();
                if (resultSet.next()) {
                    return resultSet.getBigDecimal(1);
                } else {
                    return this.zero;
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error checking tax rate", throwable);    //NOI18N
            return this.zero;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }
}
