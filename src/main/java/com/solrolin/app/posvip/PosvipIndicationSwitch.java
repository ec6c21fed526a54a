/*
 * Marks table rows whose transType is E or J (the RETURN and REFUND constants) in red and gives
 * them a hint naming their document; all other rows get null for both. Both methods read the row
 * bean by property name. On any failure they log it and return null.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.BundleControl;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.awt.Color;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class PosvipIndicationSwitch implements IndicationSwitch {

    public void cleanup() {
    }

    /**
     * Returns the red warning colour for the two codes and null otherwise, leaving the row's
     * normal colouring in place.
     */
    public Color getIndicationColor(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        try {
            // Appending the empty string turns a null property into the text null and any other
            // value into its string form, so the comparison below never sees null.
            String transType = PropertyUtils.getSimpleProperty(rowObject, PROPERTY_TRANS_TYPE) + EMPTY;
            if (RETURN.equals(transType) || REFUND.equals(transType)) {
                return warningColor;
            } else {
                return null;
            }
        } catch (Throwable throwable) {
            LOG.error("error getting suggested color", throwable);
            return null;
        }
    }

    public String getIndicationHint(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        try {
            String transType = PropertyUtils.getSimpleProperty(rowObject, PROPERTY_TRANS_TYPE) + EMPTY;
            // docId is read even for rows that get no hint, so a row bean without that property
            // ends in the catch below.
            String docId = PropertyUtils.getSimpleProperty(rowObject, PROPERTY_DOC_ID) + EMPTY;
            if (RETURN.equals(transType) || REFUND.equals(transType)) {
                // For docId D001 the hint is the bundle's MESSAGE_RETURN_DOC text, then a colon
                // and space, then D001. A null docId shows as the text null.
                return bundle.getString("MESSAGE_RETURN_DOC") + COLON + docId;
            } else {
                return null;
            }
        } catch (Throwable throwable) {
            LOG.error("error getting getting indication hint", throwable);
            return null;
        }
    }
    private static final Log LOG = LogFactory.getLog(PosvipIndicationSwitch.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("posvip", BundleControl.getAppBundleControl());
    private static final String PROPERTY_TRANS_TYPE = "transType";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String COLON = ": ";
    private static final String EMPTY = "";
    private final static String RETURN = "E";
    private final static String REFUND = "J";
    private final Color warningColor = Color.RED;
}
