/*
 * Colours board rows blue when the bean's stkref1 property reads Y. getIndicationColor reads the
 * property with PropertyUtils.getSimpleProperty and compares its text form, so a null value (which
 * becomes the text null) or any other value gives no colour. A failed read is logged and also
 * gives null. getIndicationHint returns null for every bean.
 */
package com.solrolin.app.soboard;

import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.awt.Color;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class SoboardIndicationSwitch implements IndicationSwitch {

    public void cleanup() {
    }

    public Color getIndicationColor(
            Object bean, ValueContext[] vca, TransformSupport[] tsa) {
        try {
            String purshinvSuggest = "";
            purshinvSuggest = PropertyUtils.getSimpleProperty(bean, PROPERTY_STKREF1) + "";
            return "Y".equals(purshinvSuggest) ? Color.BLUE : null;
        } catch (Throwable t) {
            LOG.error("error getting suggested color", t);
            return null;
        }
    }

    public String getIndicationHint(
            Object bean, ValueContext[] vca, TransformSupport[] tsa) {
        return null;
    }
    private static final Log LOG = LogFactory.getLog(SoboardIndicationSwitch.class);
    // Property name
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_STKREF1 = "stkref1";
}
