/*
 * Works out one day-close figure per POS line bean, picked by calTotalType, and returns null when
 * the line does not count towards that figure. calculateLine reads transType, lineType, lineNo and
 * the amount properties by name, sorts the line into sales, return or deposit, and then lets the
 * switch choose what to return. The two fields are fixed at construction, so one instance serves
 * only one total. Any failure while reading a line is logged, and that line yields null.
 */
package com.solrolin.app.dayclosen;

import com.bririren.framework.SimpleCalculator;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Day-close totals over the POS lines of the closed day, one figure per calTotalType. Sales are
 * transaction types A (sale), B (mixed) and H (collection), returns E, deposits G; returns count
 * negative in the overall quantity and net figures. A receipt is counted on its first line. With
 * nostk false, non-stock lines (type N) are left out of the quantities.
 */
class CustomizeCalculator extends SimpleCalculator {

    /**
     * Passes nostk as true, so non-stock lines are counted in every quantity total.
     */
    public CustomizeCalculator(String boundFieldName, String suggestedDisplayName, String calTotalType) {
        this(boundFieldName, suggestedDisplayName, calTotalType, true);
    }

    public CustomizeCalculator(String boundFieldName, String suggestedDisplayName, String calTotalType, boolean nostk) {
        super(boundFieldName, 0, suggestedDisplayName);
        this.calTotalType = calTotalType;
        this.nostk = nostk;
    }

    @Override
    protected Number calculateLine(Object bean) {
        try {
            // A line with no transaction type yields null for every total, including totalAmt and
            // the receipt counts.
            Character transType = (Character) PropertyUtils.getProperty(bean, "transType");
            if (transType == null) {
                return null;
            }
            boolean sales = SALES.equals(transType) || MIXED_SALES.equals(transType) || COLLECTION.equals(transType);
            boolean ret = RETURN.equals(transType);
            boolean deposit = DEPOSIT.equals(transType);
            Character lineType = (Character) PropertyUtils.getProperty(bean, "lineType");
            // A null lineType counts as stock, because NON_STOCK.equals(null) is false.
            boolean countQty = nostk || !NON_STOCK.equals(lineType);
            // The stored sign is dropped so that the transaction type alone decides it: a return
            // line holding -3 gives 3 for returnQty and -3 for stkQty.
            BigDecimal stkQty = value(bean, "stkQty").abs();
            BigDecimal net = value(bean, "lineTotalNet");
            BigDecimal tax = value(bean, "lineTax");
            // Missing net or tax reads as zero through value(), so gross is never null.
            BigDecimal gross = net.add(tax);
            BigDecimal aftdist = value(bean, "lineTotalAftdisc");
            BigDecimal lineNo = (BigDecimal) PropertyUtils.getProperty(bean, "lineNo");
            // compareTo ignores scale, so a lineNo of 1.00 still counts as the first line, which
            // equals would not accept.
            boolean firstLine = lineNo != null && lineNo.compareTo(BigDecimal.ONE) == 0;
            switch (calTotalType) {
                case "stkQty":
                    // Deposit lines and lines of any other type add nothing to the overall
                    // quantity.
                    return !countQty ? null : sales ? stkQty : ret ? stkQty.negate() : null;
                case "totalAmt":
                    return value(bean, "lineTotal");
                case "totalNet":
                    return net;
                case "totalTax":
                    return tax;
                case "salesQty":
                    return sales && countQty ? stkQty : null;
                case "totalSales":
                    return sales ? gross : null;
                case "totalSalesExTax":
                    return sales ? net : null;
                case "totalSalesTax":
                    return sales ? tax : null;
                case "returnQty":
                    return ret && countQty ? stkQty : null;
                case "totalReturn":
                    // abs makes the return totals positive whatever sign the line stores.
                    return ret ? gross.abs() : null;
                case "totalReturnExTax":
                    return ret ? net.abs() : null;
                case "totalReturnTax":
                    return ret ? tax.abs() : null;
                case "depositQty":
                    return deposit && countQty ? stkQty : null;
                case "totalDeposit":
                    return deposit ? gross : null;
                case "totalDepositExTax":
                    return deposit ? net : null;
                case "totalDepositTax":
                    return deposit ? tax : null;
                case "receipt":
                    // The receipt counts return Integer 1 or -1 rather than BigDecimal.
                    return firstLine ? 1 : null;
                case "salesReceipt":
                    return firstLine && sales ? 1 : null;
                case "returnReceipt":
                    return firstLine && ret ? 1 : null;
                case "netReceipt":
                    // Sales receipts count +1 and return receipts -1, so 3 sales receipts and 1
                    // return receipt give 2.
                    return !firstLine ? null : sales ? 1 : ret ? -1 : null;
                case "ppCardQty":
                    // Prepaid card totals ignore both the transaction type and the nostk rule.
                    return PREPAID_CARD.equals(lineType) ? stkQty : null;
                case "ppCardAmt":
                    return PREPAID_CARD.equals(lineType) ? gross : null;
                case "salesAftdist":
                    return sales ? aftdist : null;
                case "returnAftdist":
                    return ret ? aftdist.abs() : null;
                case "amtAftdist":
                    // Sales add the amount after discount and returns always subtract it, e.g. a
                    // sale of 50 and a return stored as -20 give 30.
                    return sales ? aftdist : ret ? aftdist.abs().negate() : null;
                // An unknown calTotalType makes every line yield null.
                default:
                    return null;
            }
        } catch (Exception ex) {
            LOG.error("error calculating line", ex);
            return null;
        }
    }

    /**
     * Null reads as zero; a value that is not a BigDecimal throws ClassCastException, which
     * calculateLine catches.
     */
    private static BigDecimal value(Object bean, String fieldName) throws Exception {
        Object value = PropertyUtils.getProperty(bean, fieldName);
        return value == null ? BigDecimal.ZERO : (BigDecimal) value;
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }

    private static final Log LOG = LogFactory.getLog(CustomizeCalculator.class);
    private static final Character SALES = new Character('A');
    private static final Character MIXED_SALES = new Character('B');
    private static final Character RETURN = new Character('E');
    private static final Character DEPOSIT = new Character('G');
    private static final Character COLLECTION = new Character('H');
    private static final Character NON_STOCK = new Character('N');
    private static final Character PREPAID_CARD = new Character('P');
    private final String calTotalType;
    private final boolean nostk;
}
