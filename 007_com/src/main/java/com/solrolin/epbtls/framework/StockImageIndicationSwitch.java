/*
 * Supplies a row indication color and an HTML hover hint for table rows whose bean carries a stock
 * id, optionally wrapping another indication switch or color switch. The color comes from the
 * embedded indication switch if one is set, otherwise from the embedded color switch, and only
 * when neither is set does it fall back to checking for a stock image file. The hint is built
 * separately: an image block when a file path resolves for the row's stock id, followed by the
 * embedded indication switch's hint as a paragraph. Both paths read the stock id through
 * reflection in getStkId.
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

public class StockImageIndicationSwitch
        implements IndicationSwitch {

    /**
     * Forwards cleanup to the embedded indication switch only; an embedded color switch gets no
     * cleanup call here.
     */
    @Override
    public final void cleanup() {
        if (embeddedIndicationSwitch != null) {
            embeddedIndicationSwitch.cleanup();
        }
    }

    /**
     * With neither embedded switch set, a row gets null (no indication) when its stkId is null or
     * empty or its resolved image path is null or empty, and otherwise the fixed
     * IMAGE_INDICATION_COLOR.
     */
    @Override
    public Color getIndicationColor(final Object rowObject,
            final ValueContext[] valueContexts,
            final TransformSupport[] transformSupports) {
        if (embeddedIndicationSwitch != null) {
            return embeddedIndicationSwitch.getIndicationColor(rowObject, valueContexts, transformSupports);
        } else if (embeddedColorSwitch != null) {
            return embeddedColorSwitch.getSuggestedColor(rowObject, valueContexts);
        } else {
            final String stkId = getStkId(rowObject);
            if (stkId == null || stkId.isEmpty()) {
                return null;
            } else {
                final String stockImageFilePath = EpbApplicationUtility.getStockImageFilePath(stkId);
                if (stockImageFilePath == null || stockImageFilePath.isEmpty()) {
                    return null;
                } else {
                    return IMAGE_INDICATION_COLOR;
                }
            }
        }
    }

    /**
     * The html and body tags are added only when something was collected, so a row with no image
     * and no embedded hint yields null rather than an empty document. For example, a resolvable
     * image plus an embedded hint "x" gives the html and body tags, an img paragraph, then
     * "<p>x</p>". The embedded color switch takes no part in hints.
     */
    @Override
    public String getIndicationHint(final Object rowObject,
            final ValueContext[] valueContexts,
            final TransformSupport[] transformSupports) {
        final StringBuilder htmlStringBuilder = new StringBuilder();
        final String stkId = getStkId(rowObject);
        if (stkId != null && !stkId.isEmpty()) {
            final String stockImageFilePath = EpbApplicationUtility.getStockImageFilePath(stkId);
            if (stockImageFilePath != null && !stockImageFilePath.isEmpty()) {
                // The path is turned into a file URI so the HTML renderer can use it as an img
                // source.
                final URI uri = new File(stockImageFilePath).toURI();
                htmlStringBuilder.append(IMG_PREFIX).append(uri).append(IMG_SUFFIX);
            }
        }
        if (embeddedIndicationSwitch != null) {
            final String hint = embeddedIndicationSwitch.getIndicationHint(rowObject, valueContexts, transformSupports);
            if (hint != null && !hint.isEmpty()) {
                htmlStringBuilder.append(PARAGRAPH_PREFIX).append(hint).append(PARAGRAPH_SUFFIX);
            }
        }
        if (htmlStringBuilder.length() == 0) {
            return null;
        }
        htmlStringBuilder.insert(0, HTML_PREFIX);
        htmlStringBuilder.append(HTML_SUFFIX);
        return htmlStringBuilder.toString();
    }

    /**
     * Reads the stkId property through PropertyUtils.describe; any failure, including a non-String
     * value failing the cast, is logged and becomes null, which both callers treat as no stock id.
     */
    private String getStkId(final Object rowObject) {
        try {
            final Map description = PropertyUtils.describe(rowObject);
            final String stkId = (String) description.get(PROPERTY_STK_ID);
            description.clear();
            return stkId;
        } catch (final Throwable throwable) {
            LOG.error("error getting stkId", throwable);
            return null;
        }
    }
    private static final Log LOG = LogFactory.getLog(StockImageIndicationSwitch.class);
    private static final Color IMAGE_INDICATION_COLOR = new Color(215, 175, 255);
    private static final String IMG_PREFIX = "<p><img src='";
    private static final String IMG_SUFFIX = "' width = 150 height = 150></p>";
    private static final String PARAGRAPH_PREFIX = "<p>";
    private static final String PARAGRAPH_SUFFIX = "</p>";
    private static final String HTML_PREFIX = "<html><body>";
    private static final String HTML_SUFFIX = "</body></html>";
    private static final String PROPERTY_STK_ID = "stkId";

    /**
     * At most one of the two embedded switches is non-null, since each constructor sets one or
     * neither.
     */
    private final IndicationSwitch embeddedIndicationSwitch;
    private final ColorSwitch embeddedColorSwitch;

    public StockImageIndicationSwitch(final IndicationSwitch embeddedIndicationSwitch) {
        this.embeddedIndicationSwitch = embeddedIndicationSwitch;
        this.embeddedColorSwitch = null;
    }

    public StockImageIndicationSwitch(final ColorSwitch embeddedColorSwitch) {
        this.embeddedIndicationSwitch = null;
        this.embeddedColorSwitch = embeddedColorSwitch;
    }

    public StockImageIndicationSwitch() {
        this.embeddedIndicationSwitch = null;
        this.embeddedColorSwitch = null;
    }
}
