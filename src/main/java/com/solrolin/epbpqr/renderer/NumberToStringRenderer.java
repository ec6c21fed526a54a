/*
 * Formats numeric cells with one of the DecimalFormat instances that EpbSharedObjects returns,
 * picked by the SupportedFormat given at construction. Text that parses as a BigDecimal is
 * formatted the same way as a Number, text that does not is shown unchanged, and null shows blank.
 */
package com.solrolin.epbpqr.renderer;

import com.solrolin.epbfrw.EpbSharedObjects;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Table cell renderer of numbers, right aligned in the session format of one kind of number.
 */
public class NumberToStringRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    /**
     * The kinds of number, each with its session format.
     */
    public enum SupportedFormat {
        Amount, CurrencyRate, LineNumber, LineTotal, LineTotalTax, Quantity, TaxRate, UnitCost, UnitPrice, UomRate
    }

    private final SupportedFormat supportedFormat;

    public NumberToStringRenderer(SupportedFormat supportedFormat) {
        // A null kind falls back to Amount, so getDecimalFormat always has a kind to switch on.
        this.supportedFormat = supportedFormat == null ? SupportedFormat.Amount : supportedFormat;
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    public SupportedFormat getSupportedFormat() {
        return supportedFormat;
    }

    public DecimalFormat getDecimalFormat() {
        // The format is fetched on each call, so every cell uses whatever instance
        // EpbSharedObjects returns at render time.
        switch (supportedFormat) {
            case CurrencyRate:
                return EpbSharedObjects.getCurrencyRateFormat();
            case LineNumber:
                return EpbSharedObjects.getLineNumberFormat();
            case LineTotal:
                return EpbSharedObjects.getLineTotalFormat();
            case LineTotalTax:
                return EpbSharedObjects.getLineTotalTaxFormat();
            case Quantity:
                return EpbSharedObjects.getQuantityFormat();
            case TaxRate:
                return EpbSharedObjects.getTaxRateFormat();
            case UnitCost:
                return EpbSharedObjects.getUnitCostFormat();
            case UnitPrice:
                return EpbSharedObjects.getUnitPriceFormat();
            case UomRate:
                return EpbSharedObjects.getUomRateFormat();
            // Amount has no case of its own and takes this branch.
            default:
                return EpbSharedObjects.getAmountFormat();
        }
    }

    @Override
    protected void setValue(Object value) {
        if (value == null) {
            setText("");
            return;
        }
        Object number = value;
        if (!(number instanceof Number)) {
            try {
                // Surrounding spaces are trimmed first, so " 12.50 " parses to 12.50, while "12a"
                // throws and is shown as typed.
                number = new BigDecimal(value.toString().trim());
            } catch (NumberFormatException ex) {
                setText(value.toString());
                return;
            }
        }
        DecimalFormat decimalFormat = getDecimalFormat();
        // DecimalFormat is not thread safe and the instance comes from a shared holder, so
        // formatting locks on it.
        synchronized (decimalFormat) {
            setText(decimalFormat.format(number));
        }
    }
}
