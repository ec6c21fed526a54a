/*
 * Chooses a row color from the row object's stkQty property, read by bean-property reflection and
 * cast to BigDecimal. A value below zero gives the amber warning color, zero or above gives green,
 * and null gives no suggestion; the value contexts are not read.
 */
package com.solrolin.app.sast3;

import com.bririren.framework.ColorSwitch;
import com.bririren.framework.ValueContext;

import java.awt.Color;
import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class StkqtyColorSwitch implements ColorSwitch{
    private static final Log LOG = LogFactory.getLog(StkqtyColorSwitch.class);
    private static final String PROPERTY_STK_QTY = "stkQty";
    private final Color warningColor = new Color(0xFF, 0xC9, 0x0E);
    private final Color safeColor = Color.GREEN;
    
    public Color getSuggestedColor(Object rowObject, ValueContext[] valueContexts) {
        
        try {
            // A missing property or a non-BigDecimal value throws here; the catch logs it and the
            // method returns null.
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getSimpleProperty(rowObject,PROPERTY_STK_QTY);
            if (stkQty == null) {
                
                return null;
            } else if (stkQty.compareTo(BigDecimal.ZERO) < 0) {
                
                return this.warningColor;
            } else {
                
                return this.safeColor;
            }
        } catch (Throwable throwable) {
            LOG.error("error getting suggested color", throwable);
        }
        return null;
    }
    
}
