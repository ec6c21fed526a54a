/*
 * Picks a row colour: a row whose bean has a copyCounts property above zero gets blue, and any
 * other row gets null, including one whose value can't be read or parsed.
 */
package com.solrolin.app.invtrni;

import com.bririren.framework.ColorSwitch;
import com.bririren.framework.ValueContext;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CopyColorSwitch implements ColorSwitch {    
    private static final Log LOG = LogFactory.getLog(CopyColorSwitch.class);
    private static final String PROPERTY_COPY_COUNTS = "copyCounts";
    private final Color warningColor = Color.BLUE;
            
    // ColorSwitch
    public Color getSuggestedColor(Object rowObject, ValueContext[] valueContexts) {
        try {
            Map objectMap = PropertyUtils.describe(rowObject);
            if (!objectMap.containsKey(PROPERTY_COPY_COUNTS)) {
                return null;
            }
            
            // The value is read as text and its commas are removed before parsing, so "1,250"
            // becomes 1250 and gives blue. A null value or non-numeric text throws and ends in the
            // catch below.
            BigDecimal copyCounts = new BigDecimal(PropertyUtils.getSimpleProperty(rowObject, PROPERTY_COPY_COUNTS).toString().replaceAll(",", ""));
            if (copyCounts == null) {
                return null;
            }
            
            if (copyCounts.compareTo(BigDecimal.ZERO) > 0) {
                return warningColor;
            }
            return null;
        } catch (Throwable throwable) {
            LOG.error("error getting suggested color", throwable);
            return null;
        }
    }    
}
