/*
 * Computes one numeric value per row bean for a report total, choosing the formula by the total
 * type fixed at construction. Each call to calculateLine reads transType and transFlg from the
 * bean by reflection, then tests calTotalType against each known total name in turn and returns
 * from the first one that matches. Rows whose transaction type doesn't belong to the chosen total
 * yield null. Reflection, cast and null failures are logged and also yield null, so a bad row
 * never throws to the caller.
 */
package com.solrolin.app.posemp;

import com.bririren.framework.SimpleCalculator;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomCalculator extends SimpleCalculator {
    private final static Log LOG = LogFactory.getLog(CustomCalculator.class);
    private final static String PROPERTY_TOTAL_NET = "totalNet";
    private final static String PROPERTY_TOTAL_TAX = "totalTax";
    private final static String PROPERTY_TOTAL_DEPOSIT_TAX = "totalDepositTax";
    private final static String PROPERTY_TOTAL_DEPOSIT_NET = "totalDepositNet";
    private final static String PROPERTY_RECEIPT = "receipt";
    private final static String PROPERTY_TOTAL_SALES = "totalSales";
    private final static String PROPERTY_TOTAL_SALES_EX_TAX = "totalSalesExTax";
    private final static String PROPERTY_TOTAL_SALES_TAX = "totalSalesTax";
    private final static String PROPERTY_TOTAL_RETURN_TAX = "totalReturnTax";
    private final static String PROPERTY_TOTAL_NET_TAX = "totalNetTax";
    private final static String PROPERTY_TOTAL_RETURN = "totalReturn";
    private final static String PROPERTY_TOTAL_RETURN_EX_TAX = "totalReturnExTax";
    private final static String PROPERTY_NET_SALES = "netSales";
    private final static String PROPERTY_NET_SALES_EX_TAX = "netSalesExTax";
    private final static String PROPERTY_TOTAL_DEPOSIT = "totalDeposit";
    private final static String PROPERTY_TOTAL_REFUND = "totalRefund";    
    private final static String PROPERTY_TRANS_FLG = "transFlg";
    private final static String PROPERTY_TRANS_TYPE = "transType";
    /**
     * Transaction type codes compared against the bean's transType. Character.equals compares by
     * value, so boxed values read from the bean match even though they are separate objects.
     */
    private final static Character SALES = new Character('A');
    private final static Character MIXED_SALES = new Character('B');
    private final static Character RETURN = new Character('E');
    private final static Character COLLECTION = new Character('H');
    private final static Character DEPOSIT = new Character('G');
    /**
     * CHARACTER_I and CHARACTER_N are compared against transFlg, never against transType.
     */
    private final static Character CHARACTER_I = new Character('I');
    private final static Character REFUND = new Character('J');
    private final static Character CHARACTER_K = new Character('K');
    private final static Character CHARACTER_N = new Character('N');
    private final boolean taxDeposit;
    /**
     * Matched exactly against the PROPERTY_* names such as "receipt" or "netSales". A value
     * matching none of them makes every row return null.
     */
    private final String calTotalType;

    public CustomCalculator(boolean taxDeposit, String boundFieldName, String suggestedDisplayName, String calTotalType) {
        super(boundFieldName, 0, suggestedDisplayName);
        this.taxDeposit = taxDeposit;
        this.calTotalType = calTotalType;
    }

    /**
     * Called once per bean. The result is the row's contribution to the total named by
     * calTotalType, or null when the row doesn't take part in it.
     */
    protected Number calculateLine(Object bean) {
        try {
            final Character transType = (Character) PropertyUtils.getProperty(bean, PROPERTY_TRANS_TYPE);
            final Character transFlg  = (Character) PropertyUtils.getProperty(bean, PROPERTY_TRANS_FLG);
            // Checked before any total type, so a row with no transType returns null even for the
            // receipt count. transFlg may be null. It is only dereferenced in the deposit
            // branches, where a null throws and is caught below.
            if (transType == null) {
                return null;
            }
            // Counts every row that has a transaction type as 1, whatever that type is.
            if (PROPERTY_RECEIPT.equals(calTotalType)) {
                return 1;
            }
            if (PROPERTY_TOTAL_SALES.equals(calTotalType)) {
                if (transType.equals(SALES) ||transType.equals(MIXED_SALES) || transType.equals(COLLECTION)) {
                    // For COLLECTION with taxDeposit false, a net of 100 and a deposit net of 20
                    // give 120.0. A missing deposit net counts as 0.0, giving 100.0. A null
                    // totalNet throws and ends in the catch.
                    Number totalNet = COLLECTION.equals(transType) && !taxDeposit ? Double.valueOf(((Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET)).doubleValue() + (PropertyUtils.getProperty(bean, PROPERTY_TOTAL_DEPOSIT_NET) == null ? 0.0 : ((Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_DEPOSIT_NET)).doubleValue())) : (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET);
                    // Same folding for tax. A tax of 10 plus a deposit tax of 2 gives 12.0, so
                    // with the 120.0 net above the row contributes 132.0.
                    Number totalTax = COLLECTION.equals(transType) && !taxDeposit ? Double.valueOf(((Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX)).doubleValue() + (PropertyUtils.getProperty(bean, PROPERTY_TOTAL_DEPOSIT_TAX) == null ? 0.0 : ((Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_DEPOSIT_TAX)).doubleValue())) : (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                    return totalNet.doubleValue() + 
                                   totalTax.doubleValue();                
                } else if (taxDeposit && (transType.equals(DEPOSIT) && transFlg.equals(CHARACTER_I) || transType.equals(DEPOSIT) && transFlg.equals(CHARACTER_N))) {
                    Number totalNet = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET);
                    Number totalTax = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                    return totalNet.doubleValue() +
                                   totalTax.doubleValue();                    
                } else {
                    return null;
                }
            }
            // Ex-tax variant of the sales total. The non-folded paths return the bean's own Number
            // object unchanged, while the folded COLLECTION path returns a Double.
            if (PROPERTY_TOTAL_SALES_EX_TAX.equals(calTotalType)) {
                if (transType.equals(SALES) ||transType.equals(MIXED_SALES) || transType.equals(COLLECTION)) {
                    Number totalNet = COLLECTION.equals(transType) && !taxDeposit ? Double.valueOf(((Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET)).doubleValue() + (PropertyUtils.getProperty(bean, PROPERTY_TOTAL_DEPOSIT_NET) == null ? 0.0 : ((Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_DEPOSIT_NET)).doubleValue())) : (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET);
                    return totalNet;                
                } else if (taxDeposit && (transType.equals(DEPOSIT) && transFlg.equals(CHARACTER_I) || transType.equals(DEPOSIT) && transFlg.equals(CHARACTER_N))) {
                    Number totalNet = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET);
                    return totalNet;                    
                } else {
                    return null;
                }              
            } 
            // Tax-only counterpart of the sales total, using the same type set and the same
            // deposit folding.
            if (PROPERTY_TOTAL_SALES_TAX.equals(calTotalType)) {
                if (transType.equals(SALES) ||transType.equals(MIXED_SALES) || transType.equals(COLLECTION)) {
                    Number totalTax = COLLECTION.equals(transType) && !taxDeposit ? Double.valueOf(((Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX)).doubleValue() + (PropertyUtils.getProperty(bean, PROPERTY_TOTAL_DEPOSIT_TAX) == null ? 0.0 : ((Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_DEPOSIT_TAX)).doubleValue())) : (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                    return totalTax;                
                } else if (taxDeposit && (transType.equals(DEPOSIT) && transFlg.equals(CHARACTER_I) || transType.equals(DEPOSIT) && transFlg.equals(CHARACTER_N))) {
                    Number totalTax = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                    return totalTax;                    
                } else {
                    return null;
                }  
            } 
            // Only RETURN rows count here, and no deposit handling applies.
            if (PROPERTY_TOTAL_RETURN_TAX.equals(calTotalType)) {
                if (transType.equals(RETURN)) {
                    return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                } else {
                    return null;
                }
            } 
            // Same as the sales tax total but with RETURN rows added to the accepted types. No
            // sign change is applied here, so any offsetting of returns against sales depends on
            // the values stored in the bean.
            if (PROPERTY_TOTAL_NET_TAX.equals(calTotalType)) {
                if (transType.equals(SALES) ||transType.equals(MIXED_SALES) || transType.equals(COLLECTION) || transType.equals(RETURN)) {
                    Number totalTax = COLLECTION.equals(transType) && !taxDeposit ? Double.valueOf(((Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX)).doubleValue() + (PropertyUtils.getProperty(bean, PROPERTY_TOTAL_DEPOSIT_TAX) == null ? 0.0 : ((Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_DEPOSIT_TAX)).doubleValue())) : (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                    return totalTax;                
                } else if (taxDeposit && (transType.equals(DEPOSIT) && transFlg.equals(CHARACTER_I) || transType.equals(DEPOSIT) && transFlg.equals(CHARACTER_N))) {
                    Number totalTax = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                    return totalTax;                    
                } else {
                    return null;
                }               
            } 
            // Net plus tax for RETURN rows only. For example, a net of 50 and a tax of 5 give
            // 55.0.
            if (PROPERTY_TOTAL_RETURN.equals(calTotalType)) {
                if (transType.equals(RETURN)) {
                    Number totalNet = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET);
                    Number totalTax = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                    return totalNet.doubleValue() + 
                                   totalTax.doubleValue();                
                } else {
                    return null;
                }
            }
            if (PROPERTY_TOTAL_RETURN_EX_TAX.equals(calTotalType)) {
                if (transType.equals(RETURN)) {
                    Number totalNet = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET);
                    return totalNet;           
                } else {
                    return null;
                }      
            }            
            // Same formula as totalSales, with RETURN rows also accepted.
            if (PROPERTY_NET_SALES.equals(calTotalType)) {                
                if (transType.equals(SALES) ||transType.equals(MIXED_SALES) || transType.equals(COLLECTION) || transType.equals(RETURN)) {
                    Number totalNet = COLLECTION.equals(transType) && !taxDeposit ? Double.valueOf(((Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET)).doubleValue() + (PropertyUtils.getProperty(bean, PROPERTY_TOTAL_DEPOSIT_NET) == null ? 0.0 : ((Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_DEPOSIT_NET)).doubleValue())) : (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET);
                    Number totalTax = COLLECTION.equals(transType) && !taxDeposit ? Double.valueOf(((Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX)).doubleValue() + (PropertyUtils.getProperty(bean, PROPERTY_TOTAL_DEPOSIT_TAX) == null ? 0.0 : ((Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_DEPOSIT_TAX)).doubleValue())) : (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                    return totalNet.doubleValue() + 
                                   totalTax.doubleValue();                
                } else if (taxDeposit && (transType.equals(DEPOSIT) && transFlg.equals(CHARACTER_I) || transType.equals(DEPOSIT) && transFlg.equals(CHARACTER_N))) {
                    Number totalNet = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET);
                    Number totalTax = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_TAX);
                    return totalNet.doubleValue() + 
                                   totalTax.doubleValue();                    
                } else {
                    return null;
                }              
            } 
            // Unlike totalSalesExTax, both paths unbox with doubleValue, so the result is always a
            // Double.
            if (PROPERTY_NET_SALES_EX_TAX.equals(calTotalType)) {
                if (transType.equals(SALES) ||transType.equals(MIXED_SALES) || transType.equals(COLLECTION) || transType.equals(RETURN)) {
                    Number totalNet = COLLECTION.equals(transType) && !taxDeposit ? Double.valueOf(((Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET)).doubleValue() + (PropertyUtils.getProperty(bean, PROPERTY_TOTAL_DEPOSIT_NET) == null ? 0.0 : ((Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_DEPOSIT_NET)).doubleValue())) : (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET);
                    // A folded COLLECTION row with a net of 100 and a deposit net of 20 returns
                    // 120.0.
                    return totalNet.doubleValue();                
                } else if (taxDeposit && (transType.equals(DEPOSIT) && transFlg.equals(CHARACTER_I) || transType.equals(DEPOSIT) && transFlg.equals(CHARACTER_N))) {
                    Number totalNet = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_NET);
                    return totalNet.doubleValue();                    
                } else {
                    return null;
                }                  
            } 
            // Only DEPOSIT rows flagged N count here, and this total is not gated by taxDeposit.
            // It reads the dedicated totalDeposit property instead of net or tax.
            if (PROPERTY_TOTAL_DEPOSIT.equals(calTotalType)) {
                if (transType.equals(DEPOSIT) && transFlg.equals(CHARACTER_N)) {
                    return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_DEPOSIT);         
                } else {
                    return null;
                }
            }      
             // REFUND rows return their totalDeposit property, and transFlg is not consulted. Rows
             // of any other type return null.
             if (PROPERTY_TOTAL_REFUND.equals(calTotalType)) {
                if (!transType.equals(REFUND)) {
                    return null;
                }
                return (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_DEPOSIT);         
            } 
            // Reached only when calTotalType matches none of the names above.
            return null;
        } catch (Exception ex) {
            LOG.error("error calculating line", ex);
            return null;
        }
    }

    /**
     * Adds nothing to the superclass cleanup, because it only delegates to it.
     */
    @Override
    public void cleanup() {
        super.cleanup();
    }
}
