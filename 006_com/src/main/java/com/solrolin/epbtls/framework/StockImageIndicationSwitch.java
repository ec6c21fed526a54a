/*
 * Decides, for one row object, whether a stock image path can be found for it, and reports this as
 * a highlight colour and as an HTML tooltip hint. The row's String properties stkId, stkattr1,
 * stkattr2 and pluId are read by bean introspection and passed to
 * EpbApplicationUtility.getStockImageFilePath. An optional wrapped IndicationSwitch or
 * ColorSwitch, fixed at construction, can take over the colour decision; a wrapped
 * IndicationSwitch also adds its own hint below the image. No mutable state is kept, so the
 * methods can be called in any order after construction.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.ColorSwitch;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.io.File;
import java.net.URI;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StockImageIndicationSwitch implements IndicationSwitch {

    /**
     * Only the wrapped IndicationSwitch is released; a wrapped ColorSwitch gets no cleanup call.
     */
    @Override
    public final void cleanup() {
        if (embeddedIndicationSwitch != null) {
            embeddedIndicationSwitch.cleanup();
        }
    }

    @Override
    public Color getIndicationColor(Object rowData, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        // Precedence: a wrapped IndicationSwitch decides the colour alone, else a wrapped
        // ColorSwitch does, and only with neither is the stock image lookup used; the constructors
        // set at most one of the two.
        if (embeddedIndicationSwitch != null) {
            return embeddedIndicationSwitch.getIndicationColor(rowData, valueContexts, transformSupports);
        } else if (embeddedColorSwitch != null) {
            return embeddedColorSwitch.getSuggestedColor(rowData, valueContexts);
        } else {
            final String stkId = getStkId(rowData);
            final String stkattr1 = getStkattr1(rowData);
            final String stkattr2 = getStkattr2(rowData);
            final String pluId = getPluId(rowData);
            
            // A row without a stkId, or whose class has no such property, gets no colour, and the
            // path lookup is not called.
            if (stkId == null || stkId.isEmpty()) {
                return null;
            } else {
                final String filePath = EpbApplicationUtility.getStockImageFilePath(pluId, stkId, stkattr1, stkattr2);
                // Only a non-empty path string is tested here; whether a file exists at that path
                // is not checked before the colour is returned.
                if (filePath != null && !filePath.isEmpty()) {
                    return IMAGE_INDICATION_COLOR;
                } else {
                    return null;
                }
            }
        }
    }

    @Override
    public String getIndicationHint(Object rowData, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        // Body paragraphs are collected first and the HTML envelope is added only at the end, so
        // the empty-builder check below can tell whether anything was added.
        final StringBuilder htmlStringBuilder = new StringBuilder();
        final String stkId = getStkId(rowData);
        final String stkattr1 = getStkattr1(rowData);
        final String stkattr2 = getStkattr2(rowData);
        final String pluId = getPluId(rowData);
        
        if (stkId != null && !stkId.isEmpty()) {
            final String imageFilePath = EpbApplicationUtility.getStockImageFilePath(pluId, stkId, stkattr1, stkattr2);
            if (imageFilePath != null && !imageFilePath.isEmpty()) {
                // The path becomes a file URI so it can serve as an img src; for example the path
                // /img/a.jpg gives the paragraph <p><img src='file:/img/a.jpg' width = 150 height
                // = 150></p>.
                final URI imageUri = new File(imageFilePath).toURI();
                htmlStringBuilder.append(IMG_PREFIX).append(imageUri).append(IMG_SUFFIX);
            }
        }

        // Unlike the colour, the hint combines both sources: the image paragraph comes first and a
        // non-empty hint from the wrapped switch follows as a second paragraph; a wrapped
        // ColorSwitch adds no hint.
        if (embeddedIndicationSwitch != null) {
            final String hint = embeddedIndicationSwitch.getIndicationHint(rowData, valueContexts, transformSupports);
            if (hint != null && !hint.isEmpty()) {
                htmlStringBuilder.append(PARAGRAPH_PREFIX).append(hint).append(PARAGRAPH_SUFFIX);
            }
        }

        // With no image path and no wrapped hint the result is null rather than an empty HTML
        // document.
        if (htmlStringBuilder.length() == 0) {
            return null;
        } else {
            htmlStringBuilder.insert(0, HTML_PREFIX);
            htmlStringBuilder.append(HTML_SUFFIX);
            return htmlStringBuilder.toString();
        }
    } // getIndicationHint

    public StockImageIndicationSwitch(IndicationSwitch indicationSwitch) {
        this.embeddedIndicationSwitch = indicationSwitch;
        this.embeddedColorSwitch = null;
    }

    /**
     * The ColorSwitch only replaces the colour; hints still come from the stock image lookup
     * alone.
     */
    public StockImageIndicationSwitch(ColorSwitch colorSwitch) {
        this.embeddedIndicationSwitch = null;
        this.embeddedColorSwitch = colorSwitch;
    }

    public StockImageIndicationSwitch() {
        this.embeddedIndicationSwitch = null;
        this.embeddedColorSwitch = null;
    }

    /**
     * The describe map is checked first so a bean lacking stkId yields null instead of an
     * exception; any failure, such as a non-String value failing the cast, is logged and also
     * yields null.
     */
    private String getStkId(final Object bean) {
        try {
            final Map descriptorMap = PropertyUtils.describe(bean);
            if (descriptorMap.containsKey(PROPERTY_STK_ID)) {
                final String retValue = (String) PropertyUtils.getProperty(bean, PROPERTY_STK_ID);
                descriptorMap.clear();
                return retValue;
            } else {
                descriptorMap.clear();
                return null;
            }
        } catch (Throwable ex) {
            LOG.error("error getting stkId", ex);
            return null;
        }
    } // getStkId

    private String getPluId(final Object bean) {
        try {
            final Map descriptorMap = PropertyUtils.describe(bean);
            if (descriptorMap.containsKey(PROPERTY_PLU_ID)) {
                final String retValue = (String) PropertyUtils.getProperty(bean, PROPERTY_PLU_ID);
                descriptorMap.clear();
                return retValue;
            } else {
                descriptorMap.clear();
                return null;
            }
        } catch (Throwable ex) {
            LOG.error("error getting pluId", ex);
            return null;
        }
    } // getPluId

    private String getStkattr1(final Object bean) {
        try {
            final Map descriptorMap = PropertyUtils.describe(bean);
            if (descriptorMap.containsKey(PROPERTY_STKATTR1)) {
                final String retValue = (String) PropertyUtils.getProperty(bean, PROPERTY_STKATTR1);
                descriptorMap.clear();
                return retValue;
            } else {
                descriptorMap.clear();
                return null;
            }
        } catch (Throwable ex) {
            LOG.error("error getting stkattr1", ex);
            return null;
        }
    } // getStkattr1

    /**
     * As with the other getters, each call introspects the bean again, so one colour or hint
     * request describes the row four times.
     */
    private String getStkattr2(final Object bean) {
        try {
            final Map descriptorMap = PropertyUtils.describe(bean);
            if (descriptorMap.containsKey(PROPERTY_STKATTR2)) {
                final String retValue = (String) PropertyUtils.getProperty(bean, PROPERTY_STKATTR2);
                descriptorMap.clear();
                return retValue;
            } else {
                descriptorMap.clear();
                return null;
            }
        } catch (Throwable ex) {
            LOG.error("error getting stkattr2", ex);
            return null;
        }
    } // getStkattr2

    private static final Log LOG = LogFactory.getLog(StockImageIndicationSwitch.class);
    /**
     * RGB components of the highlight returned for rows that have a stock image path.
     */
    private static final Color IMAGE_INDICATION_COLOR = new Color(215, 175, 255);
    private static final String IMG_PREFIX = "<p><img src='";
    private static final String IMG_SUFFIX = "' width = 150 height = 150></p>";
    private static final String PARAGRAPH_PREFIX = "<p>";
    private static final String PARAGRAPH_SUFFIX = "</p>";
    private static final String HTML_PREFIX = "<html><body>";
    private static final String HTML_SUFFIX = "</body></html>";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String PROPERTY_PLU_ID = "pluId";

    /**
     * At most one of these two wrapped switches is non-null; both are set only by the
     * constructors.
     */
    private final IndicationSwitch embeddedIndicationSwitch;
    private final ColorSwitch embeddedColorSwitch;
} // StockImageIndicationSwitch
