/*
 * Marks any row bean whose String lineMsg property is non-empty. Both methods read that property
 * through reflection: a non-empty message yields a fixed warning colour, and the hint is that same
 * message. An empty or null message yields null. A failure reading the property also yields null,
 * and the failure is logged instead of thrown.
 */
package com.solrolin.app.gcontractn;

import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.awt.Color;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class GcontractlineIndicationSwitch implements IndicationSwitch {
    
    private final static Log LOG = LogFactory.getLog(GcontractlineIndicationSwitch.class);
    private final static String PROPERTY_LINE_MSG = "lineMsg";
    /**
     * RGB components 0xFF, 0xC9, 0x0E; every flagged row gets this same colour.
     */
    private final Color WARNING_COLOR = new Color(0xFF, 0xC9, 0x0E);
    
    public void cleanup() {
        
    }
    
    public Color getIndicationColor(final Object rowObject, final ValueContext[] valueContexts, final TransformSupport[] transformSupports) {
        try {
            // The cast expects lineMsg to be a String. A row without that property, or with
            // another type, ends in the catch and gets no colour.
            final String lineMsg = (String) PropertyUtils.getSimpleProperty(rowObject, PROPERTY_LINE_MSG);
            if (lineMsg != null && lineMsg.length() > 0) {
                return WARNING_COLOR;
            } else {
                return null;
            }
        } catch (Throwable t) {
            LOG.error("error getting suggested color", t);
            return null;
        }
    }
    
    public String getIndicationHint(final Object rowObject, final ValueContext[] valueContexts, final TransformSupport[] transformSupports) {
        try {
            // Uses the same non-empty test as getIndicationColor, so a row that shows the colour
            // also shows its message as the hint.
            final String lineMsg = (String) PropertyUtils.getSimpleProperty(rowObject, PROPERTY_LINE_MSG);
            if (lineMsg != null && lineMsg.length() > 0) {
                return lineMsg;
            } else {
                return null;
            }
        } catch (Throwable t) {
            LOG.error("error getting getting indication hint", t);
            return null;
        }
    }
    
}
