/*
 * Supplies a row colour and a hint for TmpQtydtl rows from transform supports bound to recKey. For
 * each row it finds the transform support whose transformed field is colorMap or lineMsg and
 * transforms the row's recKey through it. The result is either parsed from a comma-separated red,
 * green, blue string into a Color or returned as message text. The found supports and parsed
 * colours are cached per instance until cleanup, so the cache assumes the same transform supports
 * are passed on each call until then. Failures are logged and give null, meaning no colour or
 * hint.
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

    @Override
    public void cleanup() {
        // Empties both caches, so the next call searches the given transform support array again.
        cachedColor.clear();
        cachedTransformSupports.clear();
    }

    @Override
    public Color getIndicationColor(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        try {
            TransformSupport colorMapTransformSupport = this.getTransformSupport(PROPERTY_COLOR_MAP, transformSupports);
            if (colorMapTransformSupport == null) {
                return null;
            }

            // The recKey is read as a String and fed to the transform support as the bound value.
            String recKeyString = BeanUtils.getSimpleProperty(rowObject, PROPERTY_REC_KEY);
            String colorMapString = (String) colorMapTransformSupport.transform(recKeyString, rowObject, valueContexts);
            // A string without a comma cannot be an RGB triple, so it is rejected before the
            // colour cache; for example "255" gives null, while "255,0,0" goes on to be parsed.
            if (colorMapString == null || colorMapString.isEmpty() || !colorMapString.contains(SEPARATOR)) {
                return null;
            }
            return this.getColor(colorMapString);
        } catch (Throwable throwable) {
            LOG.error("error getting indication color", throwable);
            return null;
        }
    }

    @Override
    public String getIndicationHint(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        try {
            TransformSupport lineMsgTransformSupport = this.getTransformSupport(PROPERTY_LINE_MSG, transformSupports);
            if (lineMsgTransformSupport == null) {
                return null;
            }

            String recKeyString = BeanUtils.getSimpleProperty(rowObject, PROPERTY_REC_KEY);
            String lineMsg = (String) lineMsgTransformSupport.transform(recKeyString, rowObject, valueContexts);
            // An empty message is treated like a missing one, so no hint is shown.
            if (lineMsg == null || lineMsg.isEmpty()) {
                return null;
            }

            return lineMsg;
        } catch (Throwable throwable) {
            LOG.error("error getting indication hint", throwable);
            return null;
        }
    }

    private TransformSupport getTransformSupport(String transformedFieldName, TransformSupport[] transformSupports) {
        // Using containsKey instead of checking get for null lets a cached null, meaning no
        // matching support, be returned without scanning again.
        if (cachedTransformSupports.containsKey(transformedFieldName)) {
            return cachedTransformSupports.get(transformedFieldName);
        } else {
            TransformSupport targetTransformSupport = null;

            for (TransformSupport transformSupport : transformSupports) {
                // A support qualifies only if it is bound to recKey and produces the requested
                // field, and the first such support in the array wins.
                if (PROPERTY_REC_KEY.equals(transformSupport.getBoundFieldName())
                        && transformedFieldName.equals(transformSupport.getTransformedFieldName())) {
                    targetTransformSupport = transformSupport;
                    break;
                }
            }

            // a missing transform support is cached as null too
            cachedTransformSupports.put(transformedFieldName, targetTransformSupport);

            return targetTransformSupport;
        }
    }

    private Color getColor(String colorMapString) {
        if (cachedColor.containsKey(colorMapString)) {
            return cachedColor.get(colorMapString);
        } else {
            Color color;
            try {
                // The -1 limit keeps trailing empty parts, so "1,2," fails on parsing the empty
                // third part and "1,2" fails on a missing index. Components outside 0 to 255 make
                // Color throw, and all of these cases are caught. Parts after the third are
                // ignored; for example "10, 20, 30, 40" becomes Color(10, 20, 30) after trimming.
                String[] rgb = colorMapString.split(SEPARATOR, -1);
                color = new Color(
                        Integer.parseInt(rgb[0].trim()),
                        Integer.parseInt(rgb[1].trim()),
                        Integer.parseInt(rgb[2].trim()));
            } catch (Throwable throwable) {
                LOG.error("error calculating color", throwable);
                color = null;
            }

            // Bad strings are cached as null as well, so each distinct bad string is logged once
            // until cleanup.
            cachedColor.put(colorMapString, color);

            return color;
        }
    }

    private static final Log LOG = LogFactory.getLog(TmpQtydtlIndicationSwitch.class);

    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_COLOR_MAP = "colorMap";
    private static final String PROPERTY_LINE_MSG = "lineMsg";

    private static final String SEPARATOR = ",";

    private final Map<String, Color> cachedColor = new HashMap<>();
    private final Map<String, TransformSupport> cachedTransformSupports = new HashMap<>();
}
