/*
 * Gives Sastx rows an indication colour and hint text by comparing BO quantity with PO quantity,
 * counting a null quantity as zero. Both methods make the same comparison, so colour and hint
 * always agree: red with "BO Qty > PO Qty", yellow with "BO Qty < PO Qty". They return null when
 * the quantities are equal or the data is not a Sastx.
 */
package com.solrolin.app.sastx;

import com.bririren.beans.Sastx;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.awt.Color;
import java.math.BigDecimal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class QtyIndicationSwitch implements IndicationSwitch {
    
    private static final Log LOG = LogFactory.getLog(QtyIndicationSwitch.class);
    
    QtyIndicationSwitch() {
    }
    
    
    public void cleanup() {
    }
    
    
    public Color getIndicationColor(Object data, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        try {
            if (data instanceof Sastx) {
                // Example: boQty 5 and poQty null compares 5 with 0, giving a result above 0, so
                // the row is red. BigDecimal.compareTo ignores scale, so 2.0 against 2.00 counts
                // as equal and falls through to null.
                if ((((Sastx) data).getBoQty() == null ? BigDecimal.ZERO : ((Sastx) data).getBoQty()).compareTo((((Sastx) data).getPoQty() == null ? BigDecimal.ZERO : ((Sastx) data).getPoQty())) > 0) {
                    return Color.RED;
                } else if ((((Sastx) data).getBoQty() == null ? BigDecimal.ZERO : ((Sastx) data).getBoQty()).compareTo((((Sastx) data).getPoQty() == null ? BigDecimal.ZERO : ((Sastx) data).getPoQty())) <0) {
                    return Color.YELLOW;
                }
            }
        } catch (Throwable t) {
            // A failure is logged and the method falls through to return null, so the row simply
            // shows no colour.
            LOG.error("error getting suggested color", t);
        }
        return null;
    }
    
    
    public String getIndicationHint(Object data, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        try {
            if (data instanceof Sastx) {
                if ((((Sastx) data).getBoQty() == null ? BigDecimal.ZERO : ((Sastx) data).getBoQty()).compareTo((((Sastx) data).getPoQty() == null ? BigDecimal.ZERO : ((Sastx) data).getPoQty())) > 0) {
                    return "BO Qty > PO Qty";
                } else if ((((Sastx) data).getBoQty() == null ? BigDecimal.ZERO : ((Sastx) data).getBoQty()).compareTo((((Sastx) data).getPoQty() == null ? BigDecimal.ZERO : ((Sastx) data).getPoQty())) <0) {
                    return "BO Qty < PO Qty";
                }
            }
        } catch (Throwable t) {
            // As with the colour, a failure only logs and yields no hint.
            LOG.error("error getting getting indication hint", t);
        }
        return null;
    }
}
