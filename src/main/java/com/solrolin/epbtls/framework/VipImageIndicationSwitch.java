/*
 * Wraps an optional inner IndicationSwitch or ColorSwitch and adds a VIP-image marker. When the
 * bean's vipId maps to a non-empty path through EpbApplicationUtility.getVipImageFilePath, the
 * colour falls back to a fixed value, and the hint becomes HTML showing that image. An inner
 * switch decides colour first, while for hints its text is appended after the image. vipId is read
 * by reflection with Commons BeanUtils, and read failures are logged and treated as no id.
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

public class VipImageIndicationSwitch implements IndicationSwitch {

    @Override
    public final void cleanup() {
        if (embeddedIndicationSwitch != null) {
            embeddedIndicationSwitch.cleanup();
        }
    }

    /**
     * An inner non-null colour wins; only a null from it falls through to the VIP image test,
     * which checks the path for being non-empty but not for an existing file.
     */
    @Override
    public Color getIndicationColor(Object bean, ValueContext[] valueContextArr, TransformSupport[] transformSupportArr) {
        // The else-if consults the colour switch only when no indication switch is set; no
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
        final String vipId = getVipId(bean);
        if (vipId == null || vipId.isEmpty()) {
            return null;
        } else {
            final String imageFilePath = EpbApplicationUtility.getVipImageFilePath(vipId);
            if ((imageFilePath == null) || (imageFilePath.isEmpty())) {
                return null;
            } else {
                return IMAGE_INDICATION_COLOR;
            }
        }
    }

    /**
     * For example, vipId "V7" with a non-empty path and no inner hint gives <html><body><p><img
     * src='file:...' width = 150 height = 150></p></body></html>. With neither an image nor inner
     * text, the result is null. The embedded ColorSwitch is not used for hints.
     */
    @Override
    public String getIndicationHint(Object bean, ValueContext[] valueContextArr, TransformSupport[] transformSupportArr) {
        final StringBuilder htmlStringBuilder = new StringBuilder();
        final String vipId = getVipId(bean);
        // An empty branch means no image paragraph for a bean without a VIP id or path.
        if (vipId == null || vipId.isEmpty()) {
        } else {
            final String imageFilePath = EpbApplicationUtility.getVipImageFilePath(vipId);
            if ((imageFilePath == null) || (imageFilePath.isEmpty())) {
            } else {
                File file = null;
                file = new File(imageFilePath);
                // toURI yields a file: URI string for the img src without checking that the file
                // exists.
                final URI fileURI = file.toURI();
                htmlStringBuilder.append(IMG_PREFIX).append(fileURI).append(IMG_SUFFIX);
            }
        }
        if (embeddedIndicationSwitch != null) {
            String textHint = null;
            textHint = embeddedIndicationSwitch.getIndicationHint(bean, valueContextArr, transformSupportArr);
            if ((textHint != null) && (!textHint.isEmpty())) {
                htmlStringBuilder.append(PARAGRAPH_PREFIX).append(textHint).append(PARAGRAPH_SUFFIX);
            }
        }
        // The emptiness test runs before the wrapper is added, so it sees content only.
        if (htmlStringBuilder.length() == 0) {
            return null;
        } else {
            htmlStringBuilder.insert(0, HTML_PREFIX);
            htmlStringBuilder.append(HTML_SUFFIX);
            return htmlStringBuilder.toString();
        }
    }

    /**
     * Returns vipId, or null when describe does not list it, a getter throws, or the value is not
     * a String.
     */
    private String getVipId(Object bean) {
        try {
            final Map propDescMap = PropertyUtils.describe(bean);
            if (propDescMap.containsKey(PROPERTY_VIP_ID)) {
                final String vipId = (String) (PropertyUtils.getProperty(bean, PROPERTY_VIP_ID));
                propDescMap.clear();
                return vipId;
            } else {
                propDescMap.clear();
                return null;
            }
        } catch (final Throwable ex) {
            LOG.error("error getting getVipId", ex);
            return null;
        }
    }

    /**
     * This switch supplies colour and hint text and receives cleanup.
     */
    public VipImageIndicationSwitch(final IndicationSwitch embeddedIndicationSwitch) {
        this.embeddedIndicationSwitch = embeddedIndicationSwitch;
        this.embeddedColorSwitch = null;
    }

    /**
     * This switch is asked only for colours; hints and cleanup ignore it.
     */
    public VipImageIndicationSwitch(final ColorSwitch embeddedColorSwitch) {
        this.embeddedIndicationSwitch = null;
        this.embeddedColorSwitch = embeddedColorSwitch;
    }

    public VipImageIndicationSwitch() {
        this.embeddedIndicationSwitch = null;
        this.embeddedColorSwitch = null;
    }

    private static final Log LOG = LogFactory.getLog(VipImageIndicationSwitch.class);

    /**
     * Marker colour returned when a VIP image path exists and no inner switch gave a colour.
     */
    private static final Color IMAGE_INDICATION_COLOR = new Color(215, 175, 255);

    /**
     * The img tag puts the URI between single quotes and fixes the preview at 150 by 150.
     */
    private static final String IMG_PREFIX = "<p><img src='";
    private static final String IMG_SUFFIX = "' width = 150 height = 150></p>";
    private static final String PARAGRAPH_PREFIX = "<p>";
    private static final String PARAGRAPH_SUFFIX = "</p>";
    private static final String HTML_PREFIX = "<html><body>";
    private static final String HTML_SUFFIX = "</body></html>";

    private static final String PROPERTY_VIP_ID = "vipId";

    /**
     * At most one of these is non-null, fixed by the constructor used.
     */
    private final IndicationSwitch embeddedIndicationSwitch;
    private final ColorSwitch embeddedColorSwitch;

}
