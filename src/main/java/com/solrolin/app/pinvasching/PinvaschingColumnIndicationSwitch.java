/*
 * Colours a quantity column of Enqpinvasching rows for the table framework: red when the chosen
 * quantity is zero or negative, green when it is positive. The quantity is chosen by the
 * upper-case field name given to the constructor. That name is also passed through
 * StyleConvertor.toJavaStyle to give the bound field name.
 */
package com.solrolin.app.pinvasching;

import com.bririren.epbtable.utl.EpbCtblColumnIndicationSwitch;
import com.bririren.persistence.StyleConvertor;
import com.solrolin.app.pinvasching.beans.Enqpinvasching;

import java.awt.Color;
import java.math.BigDecimal;

class PinvaschingColumnIndicationSwitch implements EpbCtblColumnIndicationSwitch {

    private final String qtyFieldName;

    @Override
    public String getBoundFieldName() {
        return StyleConvertor.toJavaStyle(qtyFieldName);
    }

    @Override
    public String getToolTip(Object target) {
        return null;
    }

    @Override
    public Color getSuggestedColor(Object target) {
        // ATD_QTY and ATP_QTY select their own getters, and any other name falls back to the stock
        // quantity. Rows of other types get null. Example: an atdQty of 0 is red, while 3 is
        // green.
        if (target instanceof Enqpinvasching) {
            if ("ATD_QTY".equals(qtyFieldName)) {
                if (((Enqpinvasching) target).getAtdQty().compareTo(BigDecimal.ZERO) <= 0) {
                    return Color.RED;
                } else {
                    return Color.GREEN;
                }
            } else if ("ATP_QTY".equals(qtyFieldName)) {
                if (((Enqpinvasching) target).getAtpQty().compareTo(BigDecimal.ZERO) <= 0) {
                    return Color.RED;
                } else {
                    return Color.GREEN;

                }
            } else {
                if (((Enqpinvasching) target).getStkQty().compareTo(BigDecimal.ZERO) <= 0) {
                    return Color.RED;
                } else {
                    return Color.GREEN;

                }
            }
        } else {
            return null;
        }
    }

    @Override
    public void cleanup() {
    }

    public PinvaschingColumnIndicationSwitch(String qtyFieldName) {
        this.qtyFieldName = qtyFieldName;
    }
}
