/*
 * Colours and annotates procurement rows from two flags on each row object. minStkFlg takes
 * precedence over reorderFlg in both the colour and the hint, so the two always agree. Flags are
 * read reflectively by name, and any read failure counts as not set.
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
 * Marks the procurement rows whose stock is below its minimum level (red) or has reached its
 * reorder point (orange), with the reason as hint.
 */
class ProcurementIndicationSwitch implements IndicationSwitch {

    private static final Log LOG = LogFactory.getLog(ProcurementIndicationSwitch.class);
    /**
     * Compared against the property value, so only a Character 'Y' counts: a String "Y" or a
     * lowercase 'y' does not.
     */
    private static final Character YES = Character.valueOf('Y');
    private static final Color MIN_STOCK_COLOR = new Color(0xFF, 0x80, 0x80);
    private static final Color REORDER_COLOR = new Color(0xFF, 0xC9, 0x0E);
    /**
     * Hint texts come from the myprocurement bundle through the application's bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("myprocurement", BundleControl.getAppBundleControl());

    @Override
    public Color getIndicationColor(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        // Checked first, so a row with both flags set shows the min-stock colour, not the reorder
        // colour.
        if (isFlagged(rowObject, "minStkFlg")) {
            return MIN_STOCK_COLOR;
        }
        // null means the row gets no colour.
        return isFlagged(rowObject, "reorderFlg") ? REORDER_COLOR : null;
    }

    @Override
    public String getIndicationHint(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        if (isFlagged(rowObject, "minStkFlg")) {
            // Follows the same order as getIndicationColor, so the hint matches the colour shown.
            return bundle.getString("HINT_BELOW_MIN_STOCK");
        }
        return isFlagged(rowObject, "reorderFlg") ? bundle.getString("HINT_REORDER") : null;
    }

    @Override
    public void cleanup() {
    }

    private static boolean isFlagged(Object rowObject, String fieldName) {
        try {
            // A null row counts as not flagged, without calling PropertyUtils.
            return rowObject != null && YES.equals(PropertyUtils.getProperty(rowObject, fieldName));
        } catch (Throwable throwable) {
            // A missing or unreadable property is logged and treated as not flagged, so the row is
            // simply left unmarked.
            LOG.error("error reading " + fieldName, throwable);
            return false;
        }
    }
}
