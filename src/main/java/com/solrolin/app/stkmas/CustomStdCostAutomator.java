/*
 * Computes the gross margin percentages of a stock master record whenever its standard cost
 * changes, writing them into the margin and retail margin properties. The framework reads the
 * source and target field names from the getters and then calls action with the record; the fields
 * are read and written by name through PropertyUtils. Before it computes a margin, action reads
 * the MARGINTAX application setting, and unless that setting is "N" it loads the organisation's
 * output tax rate with getTaxRate, which opens, queries and closes its own shared connection on
 * each call.
 */
package com.solrolin.app.stkmas;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds only constant field names and numbers, so one instance keeps no per-record state between
 * calls.
 */
public class CustomStdCostAutomator implements Automator {
	private static final Log LOG = LogFactory.getLog(CustomStdCostAutomator.class);
    private final String listPriceFieldName = "listPrice";
    private final String discChrFieldName = "discChr";
    private final String discNumFieldName = "discNum";
    private final String netPriceFieldName = "netPrice";
    private final String retailListPriceFieldName = "retailListPrice";
    private final String retailDiscChrFieldName = "retailDiscChr";
    private final String retailDiscNumFieldName = "retailDiscNum";
    private final String retailNetPriceFieldName = "retailNetPrice";
    private final String marginFieldName = "margin";
    private final String retailMarginFieldName = "retailMargin";
	private final String stdCostFieldName = "stdCost";
    private final BigDecimal zero = BigDecimal.ZERO;
    private final BigDecimal one = BigDecimal.ONE;
    private final BigDecimal hundred = new BigDecimal(100);

    public CustomStdCostAutomator() {
    }

    public String getSourceFieldName() {
        return stdCostFieldName;
    }

    /**
     * The order here matches the two properties that action may write: margin from netPrice and
     * retail margin from retailNetPrice.
     */
    public String[] getTargetFieldNames() {
        return new String[] {marginFieldName, retailMarginFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object target, ValueContext[] sourceValueContexts) {
        try {
        	// A null standard cost leaves both margins untouched, so any values already on the
        	// record stay as they are.
        	BigDecimal baseValue = (BigDecimal) PropertyUtils.getProperty(target, stdCostFieldName);
            if (baseValue != null) {
            	BigDecimal netPrice = (BigDecimal) PropertyUtils.getProperty(target, netPriceFieldName);
            	BigDecimal retailNetPrice = (BigDecimal) PropertyUtils.getProperty(target, retailNetPriceFieldName);
            	BigDecimal taxRate = null;
            	String orgId = EpbSharedObjects.getOrgId();
            	// A null setting is not "N", so a missing setting still triggers the tax lookup.
            	String margintaxSetting = BusinessUtility.getAppSetting("STKMAS", EpbSharedObjects.getLocId(), orgId, "MARGINTAX");
            	if (!"N".equals(margintaxSetting)) {
                	taxRate = getTaxRate(orgId);
            	}
            	// A null or zero net price is skipped to avoid dividing by zero, and the margin
            	// keeps its old value.
            	if (netPrice != null && netPrice.compareTo(zero) != 0) {
            		BigDecimal resultMargin;
            		if ("N".equals(margintaxSetting) || taxRate == null || taxRate.compareTo(zero) == 0) {
            			// The untaxed margin is (net - cost) / net * 100, using 9 decimals before
            			// rounding half up to 2; for example net 100 and cost 60 give 0.400000000
            			// * 100, which is 40.00.
            			resultMargin = netPrice.subtract(baseValue).divide(netPrice, 9, BigDecimal.ROUND_DOWN).multiply(hundred).setScale(2, BigDecimal.ROUND_HALF_UP);
            		} else {
            			// The cost is grossed up by the tax rate first; for example rate 5 gives a
            			// factor of 1.05, cost 60 becomes 63, and (100 - 63) / 100 * 100 gives
            			// 37.00.
            			resultMargin = netPrice.subtract(baseValue.multiply(one.add(taxRate.divide(hundred, 9, BigDecimal.ROUND_DOWN)))).divide(netPrice, 9, BigDecimal.ROUND_DOWN).multiply(hundred).setScale(2, BigDecimal.ROUND_HALF_UP);
            		}
            		PropertyUtils.setProperty(target, marginFieldName, resultMargin);
            	}
            	// This uses the same rules and formulas as the margin above, but is based on the
            	// retail net price.
            	if (retailNetPrice != null && retailNetPrice.compareTo(zero) != 0) {
            		BigDecimal resultMargin;
            		if ("N".equals(margintaxSetting) || taxRate == null || taxRate.compareTo(zero) == 0) {
            			resultMargin = retailNetPrice.subtract(baseValue).divide(retailNetPrice, 9, BigDecimal.ROUND_DOWN).multiply(hundred).setScale(2, BigDecimal.ROUND_HALF_UP);
            		} else {
            			resultMargin = retailNetPrice.subtract(baseValue.multiply(one.add(taxRate.divide(hundred, 9, BigDecimal.ROUND_DOWN)))).divide(retailNetPrice, 9, BigDecimal.ROUND_DOWN).multiply(hundred).setScale(2, BigDecimal.ROUND_HALF_UP);
            		}
            		PropertyUtils.setProperty(target, retailMarginFieldName, resultMargin);
            	}
            }
        } catch (Exception ex) {
        	// Any failure, including a property type that is not BigDecimal, is only logged, and
        	// whatever margins were already set stay set.
        	LOG.error("error in action", ex);
        }
    }

    public void cleanup() {
    }
    
    /**
     * Returns the output tax rate for the organisation, or zero when no row is found or the query
     * fails, which makes action fall back to the untaxed formula.
     */
    private BigDecimal getTaxRate(String orgId) {
    	Connection connection = null;
    	PreparedStatement statement = null;
    	ResultSet resultSet = null;
    	try {
    		connection = LocalPersistence.getSharedConnection();
    		// The first choice is the tax that the organisation record points to as its output
    		// tax, limited to type 'O' rows of the same organisation.
    		statement = connection.prepareStatement("SELECT B.TAX_RATE FROM EP_ORG A, EP_TAX B WHERE A.ORG_ID = ? AND A.OUT_TAX_ID = B.TAX_ID AND B.ORG_ID = ? AND B.TAX_TYPE = 'O'", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
    		statement.setObject(1, orgId);
    		statement.setObject(2, orgId);
    		resultSet = statement.executeQuery();
    		if (resultSet.next()) {
    			return resultSet.getBigDecimal(1);
    		} else {
    			// The first result set and statement are closed here because the variables are
    			// reused for the fallback query, and the finally block closes only the last ones.
    			LocalPersistence.closeResultSet(resultSet);
    			LocalPersistence.closeStatement(statement);
    			// The fallback takes any positive output tax rate of the organisation, which is
    			// the first row returned in whatever order the database gives.
    			statement = connection.prepareStatement("SELECT TAX_RATE FROM EP_TAX WHERE ORG_ID = ? AND TAX_TYPE = 'O' AND TAX_RATE > 0", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
	    		statement.setObject(1, orgId);
	    		resultSet = statement.executeQuery();
	    		if (resultSet.next()) {
	    			return resultSet.getBigDecimal(1);
	    		} else {
	    			return zero;
	    		}
    		}
    	} catch (Throwable t) {
    		LOG.error("error checking tax rate", t);
    		return zero;
    	} finally {
    		LocalPersistence.closeResultSet(resultSet);
    		LocalPersistence.closeStatement(statement);
    		LocalPersistence.closeConnection(connection);
    	}
    }
}
