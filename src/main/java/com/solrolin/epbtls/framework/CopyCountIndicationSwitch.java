/*
 * Colors a table row blue and gives it a hint when the row's copyCounts bean property is a
 * positive number, reading that property through Commons BeanUtils on each call.
 * getIndicationColor and getIndicationHint share getCopyCounts, so a missing property, a
 * non-number value or any other failure is logged and treated as no indication (null).
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.BundleControl;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.awt.Color;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A "indication-switch" that indicates whether an entity has copy counts. This
 * class checks a pre-defined property.
 *
 */
public final class CopyCountIndicationSwitch implements IndicationSwitch {

    private static final Log LOG = LogFactory.getLog(CopyCountIndicationSwitch.class);
    private static final String PROPERTY_COPY_COUNTS = "copyCounts";
    private static final String COLON = ": ";
    /**
     * Loaded once per instance, at construction, through the library bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final Color warningColor = Color.BLUE;

    @Override
    public void cleanup() {
    }

    @Override
    public Color getIndicationColor(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        Number copyCounts = getCopyCounts(rowObject);
        // Zero, negative or null counts give no color; longValue truncates, so a count of 0.5
        // counts as zero.
        if (copyCounts != null && copyCounts.longValue() > 0) {
            return warningColor;
        }
        return null;
    }

    @Override
    public String getIndicationHint(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        Number copyCounts = getCopyCounts(rowObject);
        if (copyCounts != null && copyCounts.longValue() > 0) {
            // For a count of 3 this gives the bundle's label followed by ": 3".
            return bundle.getString("STRING_COPY_COUNTS") + COLON + copyCounts;
        }
        return null;
    }

    private Number getCopyCounts(Object rowObject) {
        try {
            // Catching Throwable means that even a ClassCastException from a non-Number value ends
            // up as null.
            return (Number) PropertyUtils.getProperty(rowObject, PROPERTY_COPY_COUNTS);
        } catch (Throwable throwable) {
            LOG.error("error getting copy counts", throwable);
        }
        return null;
    }
}
