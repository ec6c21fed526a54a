/*
 * Suggests a color for an object by reading its payStatus bean property through reflection:
 * exactly "Y" yields a fixed warning color, while any other value or a failed lookup yields null.
 */
package com.solrolin.app.sachgn;

import com.bririren.framework.ColorSwitch;
import com.bririren.framework.ValueContext;

import java.awt.Color;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class SachgmasPaymentColorSwitch implements ColorSwitch{
    private static final Log LOG = LogFactory.getLog(SachgmasPaymentColorSwitch.class);
    private static final String PROPERTY_PAY_STATUS = "payStatus";
    private final Color warningColor = new Color(255,201,14);

    @Override
    public Color getSuggestedColor(Object theObject, ValueContext[] valueContext) {
        try{
            // Appending "" turns a null property into the text "null", so a missing value falls to
            // the null branch.
            String payStatus = PropertyUtils.getSimpleProperty(theObject, PROPERTY_PAY_STATUS) + "";
            if(!"Y".equals(payStatus)){
                return null;
            } else {
                return warningColor;
            }
        }catch(Throwable t){
            LOG.error("error getting suggested color", t);
            return null;
        }
    }        
}
