/*
 * Picks a highlight color for a row from its "copyCounts" bean property: blue when the count is
 * above zero, and no suggestion (null) when the property is absent, zero or negative, or when
 * reading or parsing it fails, which is logged.
 */
package com.solrolin.app.invtrnp;

import com.bririren.framework.ColorSwitch;
import com.bririren.framework.ValueContext;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CopyColorSwitch implements ColorSwitch{
    
    private final static Log LOG = LogFactory.getLog(CopyColorSwitch.class);

    private final static String PROPERTY_COPY_COUNTS = "copyCounts";
    private final Color warningColor = Color.BLUE; 
    
    @Override
    public Color getSuggestedColor(Object instance, ValueContext[] valueContexts) {
        try {
            Map properties = PropertyUtils.describe(instance);
            if (!properties.containsKey(PROPERTY_COPY_COUNTS)) {
                return null;
            }
            // Commas are stripped before parsing, so "1,200" becomes 1200 and gives blue; a null
            // property value throws here and ends in the catch block.
            BigDecimal printCounts = new BigDecimal(PropertyUtils.getSimpleProperty(instance, PROPERTY_COPY_COUNTS).toString().replaceAll(",", ""));
            if (printCounts == null || printCounts.compareTo(BigDecimal.ZERO) <= 0) {
                return null;
            }
            return warningColor;
        } catch (Throwable throwable) {
            LOG.error("error getting suggested color", throwable);
            return null;
        }
    }
}
