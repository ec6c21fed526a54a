/*
 * Wraps an optional inner IndicationSwitch or ColorSwitch and adds a stock-image marker. When a
 * bean's stkId and skuId yield a non-empty image path from EpbApplicationUtility, the indication
 * colour falls back to a fixed colour, and the hint becomes an HTML tooltip showing the image at
 * 150 by 150. The inner switch keeps priority for colour, while for hints its text is appended
 * below the image. Properties are read by name through Commons BeanUtils; a failed read is logged
 * and treated as a missing value. cleanup is passed on only to an inner IndicationSwitch.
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

    @Override
    public final void cleanup() {
        if (embeddedIndicationSwitch != null) {
            embeddedIndicationSwitch.cleanup();
        }
    }

    /**
     * The inner result comes first, and only a null from it falls through to the image test. The
     * path is only tested for being non-empty, not for an existing file.
     */
    @Override
    public Color getIndicationColor(Object bean, ValueContext[] valueContextArr, TransformSupport[] transformSupportArr) {
        // The else-if means the colour switch is asked only when no indication switch is set; no
        // constructor sets both.
        if (embeddedIndicationSwitch != null) {
            Color result = embeddedIndicationSwitch.getIndicationColor(bean, valueContextArr, transformSupportArr);
            if (result != null) {
                return result;
            }
        } else if (embeddedColorSwitch != null) {
            Color result = embeddedColorSwitch.getSuggestedColor(bean, valueContextArr);
            if (result != null) {
                return result;
            }
        }
        final String stkId = getStkId(bean);
        final String pluId = getSkuId(bean);
        if (stkId == null || stkId.isEmpty()) {
            return null;
        } else {
            final String imageFilePath = EpbApplicationUtility.getSkuStockImageFilePath(pluId, stkId);
            if ((imageFilePath == null) || (imageFilePath.isEmpty())) {
                return null;
            } else {
                return IMAGE_INDICATION_COLOR;
            }
        }
    }

    /**
     * Builds the image paragraph, then the inner text paragraph, then wraps both in html and body.
     * For example, an image path plus an inner hint "Low" gives <html><body><p><img src='file:...'
     * width = 150 height = 150></p><p>Low</p></body></html>. The embedded ColorSwitch plays no
     * part in hints.
     */
    @Override
    public String getIndicationHint(Object bean, ValueContext[] valueContextArr, TransformSupport[] transformSupportArr) {
        final StringBuilder htmlStringBuilder = new StringBuilder();
        final String stkId = getStkId(bean);
        final String pluId = getSkuId(bean);
        // The empty branches leave the builder untouched, so a bean without a stock id or a path
        // adds no image.
        if (stkId == null || stkId.isEmpty()) {
        } else {
            final String imageFilePath = EpbApplicationUtility.getSkuStockImageFilePath(pluId, stkId);
            if ((imageFilePath == null) || (imageFilePath.isEmpty())) {
            } else {
                File file = null;
                file = new File(imageFilePath);
                // Creating the File does not touch the disk, so the image is referenced even if no
                // file exists. toURI turns the path into a file: URI string for the img src.
                final URI fileURI = file.toURI();
                htmlStringBuilder.append(IMG_PREFIX).append(fileURI).append(IMG_SUFFIX);
            }
        }
        if (embeddedIndicationSwitch != null) {
            String textHint = null;
            textHint = embeddedIndicationSwitch.getIndicationHint(bean, valueContextArr, transformSupportArr);
            // An empty inner hint is skipped so that no empty paragraph is emitted.
            if ((textHint != null) && (!textHint.isEmpty())) {
                htmlStringBuilder.append(PARAGRAPH_PREFIX).append(textHint).append(PARAGRAPH_SUFFIX);
            }
        }
        // A zero length means there is neither an image nor inner text, and the result is null
        // rather than an empty HTML document.
        if (htmlStringBuilder.length() == 0) {
            return null;
        } else {
            // The wrapper is added only after the emptiness test, so that test sees content alone.
            htmlStringBuilder.insert(0, HTML_PREFIX);
            htmlStringBuilder.append(HTML_SUFFIX);
            return htmlStringBuilder.toString();
        }
    }

    /**
     * Returns stkId, or null when describe does not list it, a getter throws, or the value is not
     * a String.
     */
    private String getStkId(Object bean) {
        try {
            final Map propDescMap = PropertyUtils.describe(bean);
            if (propDescMap.containsKey(PROPERTY_STK_ID)) {
                final String stkId = (String) (PropertyUtils.getProperty(bean, PROPERTY_STK_ID));
                propDescMap.clear();
                return stkId;
            } else {
                propDescMap.clear();
                return null;
            }
        } catch (final Throwable ex) {
            LOG.error("error getting stkId", ex);
            return null;
        }
    }

    /**
     * Same pattern for skuId; the callers still pass a null skuId on to the path lookup.
     */
    private String getSkuId(Object bean) {
        try {
            final Map propDescMap = PropertyUtils.describe(bean);
            if (propDescMap.containsKey(PROPERTY_SKU_ID)) {
                final String pluId = (String) (PropertyUtils.getProperty(bean, PROPERTY_SKU_ID));
                propDescMap.clear();
                return pluId;
            } else {
                propDescMap.clear();
                return null;
            }
        } catch (final Throwable ex) {
            LOG.error("error getting pluId", ex);
            return null;
        }
    }

    /**
     * Same lookup pattern for stkattr1, and the next method does the same for stkattr2.
     */
    private String getStkattr1(Object bean) {
        try {
            final Map propDescMap = PropertyUtils.describe(bean);
            if (propDescMap.containsKey(PROPERTY_STKATTR1)) {
                final String attr = (String) (PropertyUtils.getProperty(bean, PROPERTY_STKATTR1));
                propDescMap.clear();
                return attr;
            } else {
                propDescMap.clear();
                return null;
            }
        } catch (final Throwable ex) {
            LOG.error("error getting stkattr1", ex);
            return null;
        }
    }

    private String getStkattr2(Object bean) {
        try {
            final Map propDescMap = PropertyUtils.describe(bean);
            if (propDescMap.containsKey(PROPERTY_STKATTR2)) {
                final String attr = (String) (PropertyUtils.getProperty(bean, PROPERTY_STKATTR2));
                propDescMap.clear();
                return attr;
            } else {
                propDescMap.clear();
                return null;
            }
        } catch (final Throwable ex) {
            LOG.error("error getting stkattr2", ex);
            return null;
        }
    }

    /**
     * Colour and hint both consult this switch, and cleanup is forwarded to it.
     */
    public StockImageIndicationSwitch(final IndicationSwitch embeddedIndicationSwitch) {
        this.embeddedIndicationSwitch = embeddedIndicationSwitch;
        this.embeddedColorSwitch = null;
    }

    /**
     * This switch is asked only for a colour; hints come from the image alone, and cleanup does
     * nothing.
     */
    public StockImageIndicationSwitch(final ColorSwitch embeddedColorSwitch) {
        this.embeddedIndicationSwitch = null;
        this.embeddedColorSwitch = embeddedColorSwitch;
    }

    /**
     * With no inner switch, colour and hint depend on the stock image alone.
     */
    public StockImageIndicationSwitch() {
        this.embeddedIndicationSwitch = null;
        this.embeddedColorSwitch = null;
    }

    private static final Log LOG = LogFactory.getLog(StockImageIndicationSwitch.class);

    /**
     * Fixed marker colour, returned when an image path exists and no inner switch gave a colour.
     */
    private static final Color IMAGE_INDICATION_COLOR = new Color(215, 175, 255);

    /**
     * HTML fragments; the img tag puts the URI between single quotes and fixes the preview at 150
     * by 150.
     */
    private static final String IMG_PREFIX = "<p><img src='";
    private static final String IMG_SUFFIX = "' width = 150 height = 150></p>";
    private static final String PARAGRAPH_PREFIX = "<p>";
    private static final String PARAGRAPH_SUFFIX = "</p>";
    private static final String HTML_PREFIX = "<html><body>";
    private static final String HTML_SUFFIX = "</body></html>";

    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String PROPERTY_SKU_ID = "skuId";

    /**
     * At most one of these two fields is non-null; the chosen constructor sets them and they never
     * change.
     */
    private final IndicationSwitch embeddedIndicationSwitch;
    private final ColorSwitch embeddedColorSwitch;

}
