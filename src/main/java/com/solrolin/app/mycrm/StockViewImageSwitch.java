/*
 * Marks stock rows that have an image. Each call reads the row's stkId, asks EpbApplicationUtility
 * for the image file path and treats a null or empty path as no image. With a path, the color
 * method returns a light purple and the hint method returns an HTML snippet showing the file at
 * 150 by 150. The two methods repeat the lookup independently and share no state.
 */
package com.solrolin.app.mycrm;

import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.io.File;
import java.net.URI;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class StockViewImageSwitch implements IndicationSwitch {

    private final static Log LOG = LogFactory.getLog(StockViewImageSwitch.class);
    private final static Color IMAGE_INDICATION_COLOR = new Color(215, 175, 255);
    private final static String URI_PREFIX = "<html><body><img src='";
    private final static String URI_SUFFIX = "' width = 150 height = 150></body></html>";
    private final static String PROPERTY_STK_ID = "stkId";

    @Override
    public Color getIndicationColor(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        // Catching Throwable means any failure, including a missing stkId property, falls through
        // to null, meaning no indication.
        try {
            String stkId = BeanUtils.getProperty(rowObject, PROPERTY_STK_ID);
            String path = EpbApplicationUtility.getStockImageFilePath(stkId);
            if (path == null || path.isEmpty()) {
                return null;
            } else {
                return IMAGE_INDICATION_COLOR;
            }
        } catch (Throwable t) {
            LOG.error("error getting indication color", t);
        }
        return null;
    }

    @Override
    public String getIndicationHint(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        try {
            String stkId = BeanUtils.getProperty(rowObject, PROPERTY_STK_ID);
            String path = EpbApplicationUtility.getStockImageFilePath(stkId);
            if (path == null || path.isEmpty()) {
                return null;
            } else {
                // File.toURI yields an absolute file URI, so on a Unix system "/pics/S1.jpg" gives
                // a hint of "<html><body><img src='file:/pics/S1.jpg' width = 150 height =
                // 150></body></html>".
                URI uri = new File(path).toURI();
                return URI_PREFIX + uri + URI_SUFFIX;
            }
        } catch (Throwable t) {
            LOG.error("error getting indication hint", t);
            return null;
        }
    }

    /**
     * No resources are held, so there is nothing to release.
     */
    @Override
    public void cleanup() {
    }
}
