/*
 * Colours and hints for table rows, driven by a per-row key. Each public method finds, among the
 * given transform supports, the one bound to "recKey" whose transformed field is "colorMap" or
 * "lineMsg". It passes the row's recKey through that support and returns the result as an RGB
 * Color or as hint text. Found supports and parsed colours are cached on the instance, null
 * results included, until cleanup clears both caches. Any exception is logged and gives null, so a
 * bad row shows no indication instead of failing.
 */
package com.solrolin.epbtls.framework.pool;

import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TmpQtydtlIndicationSwitch implements IndicationSwitch {

    private static final Log LOG = LogFactory.getLog(TmpQtydtlIndicationSwitch.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_COLOR_MAP = "colorMap";
    private static final String PROPERTY_LINE_MSG = "lineMsg";
    private static final String SEPARATOR = ",";
    /**
     * Keyed by the raw colour string; a string that failed to parse is stored as null so it is not
     * parsed again.
     */
    private final Map<String, Color> cachedColor = new HashMap<>();
    /**
     * Keyed by transformed field name; a null entry means no matching support was found, and it
     * sticks even if later calls pass a different array.
     */
    private final Map<String, TransformSupport> cachedTransformSupports = new HashMap<>();
    
    public void cleanup() {
        cachedColor.clear();
        cachedTransformSupports.clear();
    }

    @Override
    public Color getIndicationColor(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        try {
            // With no colorMap support configured, no row is coloured.
            TransformSupport colorMapTransformSupport = getTransformSupport(PROPERTY_COLOR_MAP, transformSupports);
            if (colorMapTransformSupport == null) {
                return null;
            }
            String recKeyString = BeanUtils.getSimpleProperty(rowObject, PROPERTY_REC_KEY);
            String colorMapString = (String) colorMapTransformSupport.transform(recKeyString, rowObject, valueContexts);
            // A string without a comma, such as "red", returns null without any parsing; "255,0,0"
            // goes on to getColor.
            if (colorMapString == null || colorMapString.isEmpty() || !colorMapString.contains(SEPARATOR)) {
                return null;
            }
            return getColor(colorMapString);
        } catch (Throwable throwable) {
            LOG.error("error getting indication color", throwable);
            return null;
        }
    }

    @Override
    public String getIndicationHint(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        try {
            TransformSupport lineMsgTransformSupport = getTransformSupport(PROPERTY_LINE_MSG, transformSupports);
            if (lineMsgTransformSupport == null) {
                return null;
            }
            // Same key lookup as the colour path, but any non-empty text is returned unchanged.
            String recKeyString = BeanUtils.getSimpleProperty(rowObject, PROPERTY_REC_KEY);
            String lineMsg = (String) lineMsgTransformSupport.transform(recKeyString, rowObject, valueContexts);
            if (lineMsg == null || lineMsg.isEmpty()) {
                return null;
            }
            return lineMsg;
        } catch (Throwable throwable) {
            LOG.error("error getting indication hint", throwable);
            return null;
        }
    }

    /**
     * Returns the first support whose bound field is recKey and whose transformed field matches,
     * caching the outcome so the array is scanned once per field name.
     */
    private TransformSupport getTransformSupport(String transformedFieldName, TransformSupport[] transformSupports) {
        if (cachedTransformSupports.containsKey(transformedFieldName)) {
            return cachedTransformSupports.get(transformedFieldName);
        }
        TransformSupport targetTransformSupport = null;
        for (TransformSupport transformSupport : transformSupports) {
            if (PROPERTY_REC_KEY.equals(transformSupport.getBoundFieldName())
                    && transformedFieldName.equals(transformSupport.getTransformedFieldName())) {
                targetTransformSupport = transformSupport;
                break;
            }
        }
        cachedTransformSupports.put(transformedFieldName, targetTransformSupport);
        return targetTransformSupport;
    }

    private Color getColor(String colorMapString) {
        if (cachedColor.containsKey(colorMapString)) {
            return cachedColor.get(colorMapString);
        }
        Color color;
        try {
            // The -1 limit keeps trailing empty parts, so "255,0," fails to parse. Fewer than
            // three parts throws on indexing. Extra parts are ignored ("1,2,3,4" gives
            // Color(1,2,3)), and values outside 0–255 make Color throw; every failure ends as a
            // cached null.
            String[] rgb = colorMapString.split(SEPARATOR, -1);
            color = new Color(
                    Integer.parseInt(rgb[0].trim()),
                    Integer.parseInt(rgb[1].trim()),
                    Integer.parseInt(rgb[2].trim())
            );
        } catch (Throwable throwable) {
            LOG.error("error calculating color", throwable);
            color = null;
        }
        cachedColor.put(colorMapString, color);
        return color;
    }
}
