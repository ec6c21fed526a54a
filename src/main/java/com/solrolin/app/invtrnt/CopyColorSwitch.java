/*
 * Suggests a warning colour for a bean by reading its copyCounts property through reflection: the
 * result is blue when the value parses to a number above zero, and null (no colour) otherwise.
 */
package com.solrolin.app.invtrnt;

import com.bririren.framework.ColorSwitch;
import com.bririren.framework.ValueContext;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CopyColorSwitch implements ColorSwitch {

    private final Color warningColor = Color.BLUE;
    private static final Log LOG = LogFactory.getLog(CopyColorSwitch.class);
    private static final String PROPERTY_COPY_COUNTS = "copyCounts";

    @Override
    public Color getSuggestedColor(Object bean, ValueContext[] vcs) {
        try {
            Map propertiesMap = PropertyUtils.describe(bean);
            // Beans that have no copyCounts property get no colour.
            if (!propertiesMap.containsKey(PROPERTY_COPY_COUNTS)) {
                return null;
            }
            // Commas are removed before parsing, so "1,250" becomes 1250 and gets the warning
            // colour; a null value or text that cannot be parsed throws, and the catch below turns
            // that into null.
            BigDecimal copyCounts = new BigDecimal(PropertyUtils.getSimpleProperty(bean, PROPERTY_COPY_COUNTS).toString().replaceAll(",", ""));
            if (copyCounts == null || copyCounts.compareTo(BigDecimal.ZERO) <= 0) {
                return null;
            } else {
                return warningColor;
            }
        } catch (Throwable throwable) {
            LOG.error("error getting suggested color", throwable);
            return null;
        }
    }
}
