/*
 * Picks a warning colour and hint text for each supplier overview row from its noOfMinlevel and
 * noOfReorder properties. Both methods read the same two properties and apply the same precedence,
 * so a row's hint corresponds to its colour. Any failure is logged and yields no indication.
 */
package com.solrolin.app.myprocurement;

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
 * Colours and hints overview rows by stock warnings. A positive min-level count takes precedence
 * over a positive reorder count.
 */
class SupplierOverviewIndicationSwitch implements IndicationSwitch {

    private static final Log LOG = LogFactory.getLog(SupplierOverviewIndicationSwitch.class);
    /**
     * Hint strings come from the myprocurement bundle, resolved through the application's bundle
     * control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("myprocurement", BundleControl.getAppBundleControl());
    private static final String PROPERTY_NO_OF_REORDER = "noOfReorder";
    private static final String PROPERTY_NO_OF_MINLEVEL = "noOfMinlevel";
    /**
     * Used only when the min-level count is not positive but the reorder count is.
     */
    private final Color reorderWarningColor = new Color(0xFF, 0xC9, 0x0E);
    private final Color minLevelWarningColor = Color.RED;

    /**
     * Nothing is held open, so there is nothing to release.
     */
    @Override
    public void cleanup() {
    }

    @Override
    public Color getIndicationColor(Object row, ValueContext[] valueContext, TransformSupport[] transform) {
        try {
            // Properties are read reflectively, so a row lacking them or holding a non-Number
            // value throws, and the catch below handles it.
            Number noOfMinLevel = (Number) PropertyUtils.getSimpleProperty(row, PROPERTY_NO_OF_MINLEVEL);
            Number noOfReOrder = (Number) PropertyUtils.getSimpleProperty(row, PROPERTY_NO_OF_REORDER);
            // Rows with neither count get no indication.
            if (noOfMinLevel == null && noOfReOrder == null) {
                return null;
            }
            // intValue truncates, so a count of 0.5 gives no warning; with min level 2 and reorder
            // 5 the row is red.
            if (noOfMinLevel != null && noOfMinLevel.intValue() > 0) {
                return minLevelWarningColor;
            } else if (noOfReOrder != null && noOfReOrder.intValue() > 0) {
                return reorderWarningColor;
            } else {
                return null;
            }
        } catch (Throwable t) {
            // Catching Throwable keeps a bad row from breaking rendering; the row simply shows no
            // colour.
            LOG.error("error getting suggested color", t);
            return null;
        }
    }

    @Override
    public String getIndicationHint(Object row, ValueContext[] valueContext, TransformSupport[] transform) {
        try {
            Number noOfMinLevel = (Number) PropertyUtils.getSimpleProperty(row, PROPERTY_NO_OF_MINLEVEL);
            Number noOfReOrder = (Number) PropertyUtils.getSimpleProperty(row, PROPERTY_NO_OF_REORDER);
            if (noOfMinLevel == null && noOfReOrder == null) {
                return null;
            }
            // A missing bundle key throws here, giving a null hint even when a colour is shown.
            if (noOfMinLevel != null && noOfMinLevel.intValue() > 0) {
                return bundle.getString("STRING_NO_OF_MINLEVEL");
            } else if (noOfReOrder != null && noOfReOrder.intValue() > 0) {
                return bundle.getString("STRING_NO_OF_REORDER");
            } else {
                return null;
            }
        } catch (Throwable t) {
            LOG.error("error getting getting indication hint", t);
            return null;
        }
    }
}
