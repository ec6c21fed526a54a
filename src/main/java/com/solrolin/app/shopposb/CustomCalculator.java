/*
 * Computes, for each line bean passed to calculateLine, the number that one named total adds up,
 * or null when the line has no part in that total. The line's transType, lineType and lineNo
 * decide whether it counts. Amounts are read by name through PropertyUtils, and unreadable or null
 * properties count as zero. One instance serves one total, chosen by the calTotalType string given
 * at construction.
 */
package com.solrolin.app.shopposb;

import com.bririren.framework.SimpleCalculator;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Totals of the POS line list, one total per calculator. A line counts toward sales when its
 * transaction type is sales (A), mixed sales (B) or collection (H), toward returns when it is a
 * return (E) and toward deposits when it is a deposit (G). Quantity totals count stock lines only
 * (line type S) unless non-stock lines are counted (setting NONSTK). Receipt counts take the first
 * line of each receipt.
 */
class CustomCalculator extends SimpleCalculator {

    private static final Log LOG = LogFactory.getLog(CustomCalculator.class);
    /**
     * These are boxed Characters, so equals compares them directly with the Character read from
     * the bean.
     */
    private static final Character SALES = 'A';
    private static final Character MIXED_SALES = 'B';
    private static final Character RETURN = 'E';
    private static final Character DEPOSIT = 'G';
    private static final Character COLLECTION = 'H';
    private static final Character LINE_TYPE_STOCK = 'S';
    /**
     * Selects the case in calculateLine; a name not listed there makes every line return null.
     */
    private final String calTotalType;
    private final boolean countNonStock;

    /**
     * This constructor counts non-stock lines in the quantity totals by default.
     */
    CustomCalculator(String boundFieldName, String suggestedDisplayName, String calTotalType) {
        this(boundFieldName, suggestedDisplayName, calTotalType, true);
    }

    CustomCalculator(String boundFieldName, String suggestedDisplayName, String calTotalType, boolean countNonStock) {
        super(boundFieldName, 0, suggestedDisplayName);
        this.calTotalType = calTotalType;
        this.countNonStock = countNonStock;
    }

    @Override
    protected Number calculateLine(Object bean) {
        try {
            Character transType = (Character) PropertyUtils.getProperty(bean, "transType");
            // A line without a transaction type is left out of every total.
            if (transType == null) {
                return null;
            }
            boolean sales = SALES.equals(transType) || MIXED_SALES.equals(transType) || COLLECTION.equals(transType);
            boolean ret = RETURN.equals(transType);
            boolean deposit = DEPOSIT.equals(transType);
            // This is true for every line when countNonStock is set, and otherwise only when
            // lineType is S.
            boolean quantityCounted = countNonStock || LINE_TYPE_STOCK.equals(PropertyUtils.getProperty(bean, "lineType"));
            // A missing lineNo reads as zero, so such a line never counts as the first line of a
            // receipt.
            boolean firstLine = BigDecimal.ONE.compareTo(value(bean, "lineNo")) == 0;
            BigDecimal net = value(bean, "lineTotalNet");
            BigDecimal tax = value(bean, "lineTax");
            // The sum of the six lineDist amounts, each a distributed discount or its tax. The
            // three Aftdist totals below subtract it.
            BigDecimal distributed = value(bean, "lineDistHeaddisc").add(value(bean, "lineDistHeaddiscTax"))
                    .add(value(bean, "lineDistVipdisc")).add(value(bean, "lineDistVipdiscTax"))
                    .add(value(bean, "lineDistBoundledisc")).add(value(bean, "lineDistBoundlediscTax"));
            switch (calTotalType) {
                case "stkQty":
                    // Returns are made negative so that stkQty nets sales against returns: a sales
                    // line of 5 and a return line of 2 give 5 and -2, a total of 3.
                    return quantityCounted && (sales || ret) ? signed(value(bean, "stkQty"), ret) : null;
                case "totalAmt":
                    // Counts every line that has a transaction type, deposits and other types
                    // included.
                    return value(bean, "lineTotal");
                case "totalNet":
                    return net;
                case "totalTax":
                    return tax;
                case "salesQty":
                    return quantityCounted && sales ? value(bean, "stkQty") : null;
                case "totalSales":
                    return sales ? net.add(tax) : null;
                case "totalSalesExTax":
                    return sales ? net : null;
                case "totalSalesTax":
                    return sales ? tax : null;
                case "returnQty":
                    return quantityCounted && ret ? value(bean, "stkQty") : null;
                case "totalReturn":
                    return ret ? net.add(tax) : null;
                case "totalReturnExTax":
                    return ret ? net : null;
                case "totalReturnTax":
                    return ret ? tax : null;
                case "depositQty":
                    return quantityCounted && deposit ? value(bean, "stkQty") : null;
                case "totalDeposit":
                    // Uses lineTotalAftdisc rather than net plus tax, unlike the sales and return
                    // totals.
                    return deposit ? value(bean, "lineTotalAftdisc") : null;
                case "totalDepositExTax":
                    return deposit ? net : null;
                case "totalDepositTax":
                    return deposit ? tax : null;
                case "receipt":
                    return firstLine ? 1 : null;
                case "salesReceipt":
                    return firstLine && sales ? 1 : null;
                case "returnReceipt":
                    return firstLine && ret ? 1 : null;
                case "netReceipt":
                    // Adds 1 per sales receipt and -1 per return receipt, so two sales receipts
                    // and one return receipt give 1.
                    return firstLine && (sales || ret) ? (ret ? -1 : 1) : null;
                case "salesAftdist":
                    // For example, net 100, tax 5 and distributed 10 give 95.
                    return sales ? net.add(tax).subtract(distributed) : null;
                case "returnAftdist":
                    return ret ? net.add(tax).subtract(distributed) : null;
                case "amtAftdist":
                    return sales || ret ? net.add(tax).subtract(distributed) : null;
                default:
                    return null;
            }
        } catch (Exception ex) {
            // Any failure reading a property, such as a transType that is not a Character or a
            // number that cannot be parsed, is logged and leaves the line out.
            LOG.error("error calculating line", ex);
            return null;
        }
    }

    /**
     * Only positive values are flipped: 3 becomes -3, while -3 and zero are returned unchanged.
     */
    private static BigDecimal signed(BigDecimal value, boolean negative) {
        return negative && value.signum() > 0 ? value.negate() : value;
    }

    /**
     * A value that is not a BigDecimal is converted through its text, so an Integer 4 becomes 4.
     * Non-numeric text throws NumberFormatException, which calculateLine catches.
     */
    private static BigDecimal value(Object bean, String name) throws Exception {
        if (!PropertyUtils.isReadable(bean, name)) {
            return BigDecimal.ZERO;
        }
        Object value = PropertyUtils.getProperty(bean, name);
        return value == null ? BigDecimal.ZERO : value instanceof BigDecimal ? (BigDecimal) value : new BigDecimal(value.toString());
    }
}
