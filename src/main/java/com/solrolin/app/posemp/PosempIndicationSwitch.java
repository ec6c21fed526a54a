/*
 * Marks master rows whose transType is "E" or "J" with a red colour and a hint built from a
 * localised message and the row's docId. Both methods read the row's properties by reflection
 * through PropertyUtils. Any failure is logged and returns null, which means the row gets no
 * indication.
 */
package com.solrolin.app.posemp;

import com.bririren.framework.BundleControl;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.awt.Color;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class PosempIndicationSwitch implements IndicationSwitch {

    private static final Log LOG = LogFactory.getLog(PosempIndicationSwitch.class);
    private final  ResourceBundle bundle = ResourceBundle.getBundle("posemp", BundleControl.getAppBundleControl());
    private final static String PROPERTY_TRANS_TYPE = "transType";
    private final static String PROPERTY_DOC_ID = "docId";
    private final static String COLON = ": ";
    private final static String EMPTY = "";
    private final static String RETURN = "E";
    private final static String REFUND = "J";
    
    private final Color warningColor = Color.RED;
   
    public PosempIndicationSwitch() {
    }

    @Override
    public Color getIndicationColor(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        try {            
            // Appending EMPTY turns a null property into the text "null", so the comparisons below
            // never throw and a missing transType matches neither code.
            String transType = PropertyUtils.getSimpleProperty(rowObject, PROPERTY_TRANS_TYPE)+EMPTY;
            if(RETURN.equals(transType) || REFUND.equals(transType)) return warningColor;
            return null;
        } catch (Throwable throwable) {
            LOG.error("error getting suggested color", throwable);
            return null;
        }
    }

    @Override
    public void cleanup() {
        
    }

    @Override
    public String getIndicationHint(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        try {
            // The hint is the MESSAGE_RETURN_DOC text, then ": ", then the docId, so docId "D001"
            // gives "<message>: D001" and a null docId ends with "null".
            String transType = PropertyUtils.getSimpleProperty(rowObject, PROPERTY_TRANS_TYPE)+EMPTY;
            String docId = PropertyUtils.getSimpleProperty(rowObject, PROPERTY_DOC_ID)+EMPTY;
            if(RETURN.equals(transType) || REFUND.equals(transType)) return bundle.getString("MESSAGE_RETURN_DOC")+COLON+docId;
            return null;
        } catch (Throwable throwable) {
            LOG.error("error getting getting indication hint", throwable);
            return null;
        }
    }
}
