/*
 * Colours a forecast row and gives it a hover hint when its balance quantity is negative. Colour
 * and hint share one test, so they always appear together. Other row types, and rows without a
 * balance, get null from both.
 */
package com.solrolin.app.stkqtyx;

import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.awt.Color;
import java.math.BigDecimal;

/**
 * Marks the forecast rows whose running balance falls below zero: the stock would run short at that
 * movement.
 */
public class ForecastIndicationSwitch implements IndicationSwitch {

    private static final Color SHORTAGE_COLOR = new Color(0xFF, 0x99, 0x99);

    @Override
    public Color getIndicationColor(final Object rowData, final ValueContext[] valueContexts, final TransformSupport[] transformSupports) {
        return isShort(rowData) ? SHORTAGE_COLOR : null;
    }

    @Override
    public String getIndicationHint(final Object rowData, final ValueContext[] valueContexts, final TransformSupport[] transformSupports) {
        // The hint is the balance in plain notation, so -1E+2 shows as -100.
        return isShort(rowData) ? ((ForecastBean) rowData).getBalQty().toPlainString() : null;
    }

    @Override
    public void cleanup() {
    }

    /**
     * A balance of exactly zero is not short because signum must be -1. For example, -0.5 marks
     * the row and 0 does not.
     */
    private static boolean isShort(final Object rowData) {
        if (!(rowData instanceof ForecastBean)) {
            return false;
        }
        final BigDecimal balQty = ((ForecastBean) rowData).getBalQty();
        return balQty != null && balQty.signum() < 0;
    }
}
