/*
 * Gives each work-order row an indication colour and a hover hint. The colour comes from the row's
 * materialStatus when it holds a comma-separated "r,g,b" string; each distinct string is parsed
 * once and kept in a cache until cleanup. Without such a string, a positive copyCounts gives blue.
 * The hint shows the copy count. Failures are logged and give null, which means no colour or no
 * hint.
 */
package com.solrolin.app.wo;

import com.bririren.framework.BundleControl;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class WoIndicationSwitch implements IndicationSwitch {
    
    @Override
    public void cleanup() {
        // Empties the colour cache, which otherwise keeps one entry per distinct status string
        // seen.
        cachedColor.clear();
    }
    
    @Override
    public Color getIndicationColor(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        try {
            String colorMapString = (String) PropertyUtils.getSimpleProperty(rowObject, PROPERTY_MATERIAL_STATUS);
            // A null, empty or comma-free value such as "255" skips colour parsing and falls back
            // to the copy count.
            if (colorMapString == null || colorMapString.isEmpty() || !colorMapString.contains(SEPARATOR)) {
                Number copyCounts = getCopyCounts(rowObject);
                // A null, zero or negative count gives no colour.
                if (copyCounts != null && copyCounts.longValue() > 0L) {
                    return warningColor;
                }
            } else {
                return getColor(colorMapString);
            }
        } catch (Throwable th) {
            LOG.error("error getting suggested color", th);
        }
        return null;
    }
    
    @Override
    public String getIndicationHint(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        try {
            Number copyCounts = getCopyCounts(rowObject);
            if (copyCounts != null && copyCounts.longValue() > 0L) {
                // A count of 3 gives the bundle label followed by ": 3".
                return bundle.getString("STRING_COPY_COUNTS") + COLON + copyCounts;
            }
        } catch (Throwable th) {
            LOG.error("error getting getting indication hint", th);
        }
        return null;
    }
    
    private Number getCopyCounts(Object rowObject) {
        try {
            // Returns null, after logging, if the property cannot be read or is not a Number.
            return (Number) PropertyUtils.getProperty(rowObject, PROPERTY_COPY_COUNTS);
        } catch (Throwable th) {
            LOG.error("error getting copy counts", th);
        }
        return null;
    }
    
    private Color getColor(String colorMapString) {
        // Checked with containsKey rather than a null test, so a string that failed to parse keeps
        // returning its cached null without being parsed again.
        if (cachedColor.containsKey(colorMapString)) {
            return cachedColor.get(colorMapString);
        } else {
            Color color;
            try {
                // With "10, 20, 30" the trimmed parts give Color(10, 20, 30); "10,20" throws for a
                // missing index and "300,0,0" is rejected by Color, and both cache null; fields
                // after the third are ignored.
                String[] rgb = colorMapString.split(SEPARATOR, -1);
                color = new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
            } catch (Throwable th) {
                LOG.error("error calculating color", th);
                color = null;
            }
            cachedColor.put(colorMapString, color);
            return color;
        }
    }
    
    private static final Log LOG = LogFactory.getLog(WoIndicationSwitch.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("wo", BundleControl.getAppBundleControl());
    private static final String PROPERTY_MATERIAL_STATUS = "materialStatus";
    private static final String SEPARATOR = ",";
    private static final String PROPERTY_COPY_COUNTS = "copyCounts";
    private static final String COLON = ": ";
    private final Color warningColor = Color.BLUE;
    private final Map<String, Color> cachedColor = new HashMap<String, Color>();
    
}
