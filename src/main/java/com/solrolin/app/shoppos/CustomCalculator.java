/*
 * Turns one point-of-sale transaction bean into a single number for a chosen kind of total, or
 * into null when the bean should not count toward that total. The constructor fixes which total to
 * compute (calTotalType) and whether deposit and refund transactions count as sales
 * (applyDepositTax). calculateLine reads the bean's transType and transFlg by name through
 * PropertyUtils and picks the branch that matches calTotalType. That branch returns a property
 * value, a net-plus-tax sum or a constant. Any exception raised while reading or casting
 * properties is logged and turned into null.
 */
package com.solrolin.app.shoppos;

import com.bririren.framework.SimpleCalculator;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Each instance computes one kind of total. Many of the constants below serve both as accepted
 * calTotalType values and as the bean property names read by reflection.
 */
class CustomCalculator extends SimpleCalculator {

    private static final Log LOG = LogFactory.getLog(CustomCalculator.class);
    /**
     * Property names read from the bean; totalNet and totalTax are the net and tax parts that are
     * added together for the gross totals.
     */
    private static final String PROPERTY_TOTAL_NET = "totalNet";
    private static final String PROPERTY_TOTAL_TAX = "totalTax";
    private static final String PROPERTY_LINE_COUNT = "lineCount";
    private static final String PROPERTY_RECEIPT = "receipt";
    
    /**
     * Names matched against calTotalType; where a bean property of the same name exists, such as
     * totalQty, receivable or totalDeposit, the matching branch reads that property directly.
     */
    private static final String PROPERTY_TOTAL_QTY = "totalQty";
    private static final String PROPERTY_TOTAL_PTS = "totalPts";
    private static final String PROPERTY_ROUND_AMT = "roundAmt";
    private static final String PROPERTY_TOTAL_SALES = "totalSales";
    private static final String PROPERTY_TOTAL_SALES_EX_TAX = "totalSalesExTax";
    private static final String PROPERTY_TOTAL_SALES_TAX = "totalSalesTax";
    private static final String PROPERTY_TOTAL_RETURN_TAX = "totalReturnTax";
    private static final String PROPERTY_TOTAL_NET_TAX = "totalNetTax";
    private static final String PROPERTY_TOTAL_RETURN = "totalReturn";
    private static final String PROPERTY_TOTAL_RETURN_EX_TAX = "totalReturnExTax";
    private static final String PROPERTY_NET_SALES = "netSales";
    private static final String PROPERTY_NET_SALES_EX_TAX = "netSalesExTax";
    private static final String PROPERTY_RECEIVABLE = "receivable";
    private static final String PROPERTY_TOTAL_DEPOSIT = "totalDeposit";
    private static final String PROPERTY_TOTAL_REFUND = "totalRefund";
    private static final String PROPERTY_TOTAL_PREPAY_QTY = "totalPrepayQty";
    private static final String PROPERTY_TOTAL_PREPAY_AMOUNT = "totalPrepayAmout";
    
    /**
     * Names of the two Character properties that decide which transactions a branch of
     * calculateLine accepts.
     */
    private static final String PROPERTY_TRANS_FLG = "transFlg";
    private static final String PROPERTY_TRANS_TYPE = "transType";
    /**
     * Transaction type codes are compared with transType through equals, so boxed instances
     * holding the same char match regardless of identity.
     */
    private static final Character SALES = new Character('A');
    private static final Character MIXED_SALES = new Character('B');
    private static final Character RETURN = new Character('E');
    private static final Character COLLECTION = new Character('H');
    private static final Character DEPOSIT = new Character('G'); 
    /**
     * Holds the same char as FLAG_J, so the totalNetTax and totalRefund branches, which test
     * FLAG_J, match the same transactions as a REFUND test would.
     */
    private static final Character REFUND = 'J';
    private static final Character FLAG_I = new Character('I');
    private static final Character FLAG_J = new Character('J');
    private static final Character FLAG_K = new Character('K');

    /**
     * A deposit flagged N counts toward the deposit total even when applyDepositTax is false.
     */
    private static final Character FLAG_N = new Character('N');
    
    
    /**
     * Selects the branch in calculateLine; a value that matches no known name makes every bean
     * yield null.
     */
    private final String calTotalType;
    /**
     * When true, every DEPOSIT bean counts toward both the sales totals and the deposit total
     * regardless of transFlg, and REFUND beans count toward the sales totals too.
     */
    private final boolean applyDepositTax;
    
    /**
     * Stores the total kind and the deposit mode; the name arguments go to the superclass
     * unchanged, with 0 passed in the middle position.
     */
    public CustomCalculator(boolean applyDepositTax, String boundFieldName, String suggestedDisplayName, String calTotalType) {
        super(boundFieldName, 0, suggestedDisplayName);
        this.calTotalType = calTotalType;
        this.applyDepositTax = applyDepositTax;
    }

    /**
     * Returns this bean's contribution to the configured total, or null when the bean is excluded;
     * a bean with a null transType is always excluded, even for the receipt count.
     */
    @Override
    protected Number calculateLine(Object bean) {
        try {
            // Both codes are read before a branch is chosen, so a bean whose transType or transFlg
            // is not a Character fails the cast here and yields null through the catch below,
            // whatever the total kind.
            Character transType = (Character) PropertyUtils.getProperty(bean, PROPERTY_TRANS_TYPE);
            Character transFlg = (Character) PropertyUtils.getProperty(bean, PROPERTY_TRANS_FLG);
            
            if (transType == null) {
                return null;
            }
            
            // Each bean that has a transType contributes exactly 1.
            if (PROPERTY_RECEIPT.equals(calTotalType)) {
                return 1;
            } else if (PROPERTY_LINE_COUNT.equals(calTotalType)) {
                return (Number)PropertyUtils.getProperty(bean, PROPERTY_LINE_COUNT);
            } else if (PROPERTY_TOTAL_QTY.equals(calTotalType)) {
                if (transType.equals(RETURN)) {
                    // A missing quantity is treated as 0, and positive return quantities are
                    // negated so that returns reduce the total: 3 becomes -3.0, while -2 is
                    // returned unchanged.
                    Number totalQty = PropertyUtils.getProperty(bean, PROPERTY_TOTAL_QTY) == null?0:(Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_QTY);
                    if (totalQty.intValue()>0){
                        return totalQty.doubleValue()*-1;
                    }else{
                        return totalQty;
                    }
                } else if (SALES.equals(transType) || MIXED_SALES.equals(transType) || COLLECTION.equals(transType)) {
                    return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_QTY);
                } else {
                    return null;
                }
            } else if (PROPERTY_RECEIVABLE.equals(calTotalType)) {
                return (Number) PropertyUtils.getProperty(bean, PROPERTY_RECEIVABLE);
            } else if (PROPERTY_TOTAL_SALES.equals(calTotalType)) {
                // Gross sales: sales, mixed sales and collections always count; a deposit counts
                // when applyDepositTax is set or its transFlg is I; a refund counts only with
                // applyDepositTax. transFlg is tested only after transType equals DEPOSIT. The
                // same condition is repeated in the ex-tax, tax and net branches below, so a
                // change here must be made there too.
                if (SALES.equals(transType) || MIXED_SALES.equals(transType) || transType.equals(COLLECTION) || (applyDepositTax&&transType.equals(DEPOSIT)) || (transType.equals(DEPOSIT)  && transFlg.equals(FLAG_I)) || (applyDepositTax  && transType.equals(REFUND))) {
                    Number totalNet = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET);
                    Number totalTax = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                    return totalNet.doubleValue() + totalTax.doubleValue();
                } else {
                    return null;
                }
            } else if (PROPERTY_TOTAL_SALES_EX_TAX.equals(calTotalType)) {
                if (SALES.equals(transType) || MIXED_SALES.equals(transType) || transType.equals(COLLECTION) || (applyDepositTax&&transType.equals(DEPOSIT)) || (transType.equals(DEPOSIT)  && transFlg.equals(FLAG_I)) || (applyDepositTax  && transType.equals(REFUND))) {
                        return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET);
                } else {
                    return null;
                }
            } else if (PROPERTY_TOTAL_SALES_TAX.equals(calTotalType)) {
                if (SALES.equals(transType) || MIXED_SALES.equals(transType) || transType.equals(COLLECTION) || (applyDepositTax&&transType.equals(DEPOSIT)) || (transType.equals(DEPOSIT)  && transFlg.equals(FLAG_I)) || (applyDepositTax  && transType.equals(REFUND))) {
                        return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                } else {
                    return null;
                }
            } else if (PROPERTY_TOTAL_RETURN_TAX.equals(calTotalType)) {
                // Return tax reads the same totalTax property as sales tax; only the
                // transaction-type filter differs.
                if (transType.equals(RETURN)) {
                        return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                } else {
                    return null;
                }
            } else if (PROPERTY_TOTAL_NET_TAX.equals(calTotalType)) {
                // Adds returns and type J to the sales condition, so refund tax always counts
                // here, even when applyDepositTax is false.
                if (SALES.equals(transType) || MIXED_SALES.equals(transType) || transType.equals(COLLECTION) || (applyDepositTax&&transType.equals(DEPOSIT)) || (transType.equals(DEPOSIT)  && transFlg.equals(FLAG_I)) || (applyDepositTax  && transType.equals(REFUND)) || transType.equals(RETURN) || transType.equals(FLAG_J)) {
                        return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                } else {
                    return null;
                }
            } else if (PROPERTY_TOTAL_RETURN.equals(calTotalType)) {
                // Return gross is totalNet plus totalTax as doubles, so 10 and 1.5 give 11.5; the
                // sign is whatever the bean stores.
                if (transType.equals(RETURN)) {
                    Number totalNet = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET);
                    Number totalTax = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                    return totalNet.doubleValue() + totalTax.doubleValue();
                } else {
                    return null;
                }
            } else if (PROPERTY_TOTAL_RETURN_EX_TAX.equals(calTotalType)) {
                if (transType.equals(RETURN)) {
                        return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET);
                } else {
                    return null;
                }
            } else if (PROPERTY_NET_SALES.equals(calTotalType)) {
                // Net sales adds returns to the sales condition, but unlike totalQty it flips no
                // sign, so returns lower the result only if the bean stores them as negative
                // amounts.
                if (SALES.equals(transType) || MIXED_SALES.equals(transType) || transType.equals(COLLECTION) || (applyDepositTax&&transType.equals(DEPOSIT)) || (transType.equals(DEPOSIT)  && transFlg.equals(FLAG_I)) || (applyDepositTax  && transType.equals(REFUND)) || transType.equals(RETURN)) {
                    Number totalNet = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET);
                    Number totalTax = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                    return totalNet.doubleValue() + totalTax.doubleValue();
                } else {
                    return null;
                }
            } else if (PROPERTY_NET_SALES_EX_TAX.equals(calTotalType)) {
                if (SALES.equals(transType) || MIXED_SALES.equals(transType) || transType.equals(COLLECTION) || (applyDepositTax&&transType.equals(DEPOSIT)) || (transType.equals(DEPOSIT)  && transFlg.equals(FLAG_I)) || (applyDepositTax  && transType.equals(REFUND)) || transType.equals(RETURN)) {
                    Number totalNet = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET);
                    return totalNet.doubleValue();
                } else {
                    return null;
                }
            } else if (PROPERTY_TOTAL_DEPOSIT.equals(calTotalType)) {
                if ((applyDepositTax && transType.equals(DEPOSIT)) || (transType.equals(DEPOSIT)  && transFlg.equals(FLAG_N))) {
                    return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_DEPOSIT);
                } else {
                    return null;
                }
            } else if (PROPERTY_TOTAL_REFUND.equals(calTotalType)) {
                // Refund amounts are read from the totalDeposit property of type J beans.
                if (transType.equals(FLAG_J)) {
                    return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_DEPOSIT);
                } else {
                    return null;
                }
            } else if (PROPERTY_TOTAL_PREPAY_QTY.equals(calTotalType)) {
                // Prepay totals cover sales, mixed sales, returns and collections, but not
                // deposits or refunds.
                if (SALES.equals(transType) || MIXED_SALES.equals(transType) || transType.equals(RETURN) || transType.equals(COLLECTION)) {
                    return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_PREPAY_QTY);
                } else {
                    return null;
                }
            } else if (PROPERTY_TOTAL_PREPAY_AMOUNT.equals(calTotalType)) {
                if (SALES.equals(transType) || MIXED_SALES.equals(transType) || transType.equals(RETURN) || transType.equals(COLLECTION)) {
                    return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_PREPAY_AMOUNT);
                } else {
                    return null;
                }
            } else if (PROPERTY_TOTAL_PTS.equals(calTotalType)) {
                // Points and rounding amounts are read for every bean that has a transType, with
                // no filtering by type.
                return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_PTS);
            } else if (PROPERTY_ROUND_AMT.equals(calTotalType)) {
                return (Number) PropertyUtils.getProperty(bean, PROPERTY_ROUND_AMT);
            } else {
                return null;
            }
        } catch (Exception ex) {
            LOG.error("error calculating line", ex);
            return null;
        }
    }

    /**
     * Only delegates to the superclass cleanup; this class holds nothing beyond its two final
     * configuration fields.
     */
    @Override
    public void cleanup() {
        super.cleanup();
    }

}
