/*
 * Colours a row cyan when the bean's dlyDesc property is exactly "Y", and otherwise gives no
 * colour; no hint text is ever supplied. The field and transformed-value arguments are not
 * consulted.
 */
package com.solrolin.app.enqquot;

import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.awt.Color;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class EnqquotIndicationSwitch implements IndicationSwitch {

    private static final Log LOG = LogFactory.getLog(EnqquotIndicationSwitch.class);
    private static final String PROPERTY_DLY_DESC = "dlyDesc";
    /**
     * RGB 0,255,255 is cyan, the only highlight returned.
     */
    private static final Color WARNING = new Color(0, 255, 255);

    public EnqquotIndicationSwitch() {
    }

    public java.awt.Color getIndicationColor(Object bean, ValueContext[] fields, TransformSupport[] currentTransformedValues) {
        try {
            String dlyDesc = (String) PropertyUtils.getSimpleProperty(bean, PROPERTY_DLY_DESC);
            // The equals test alone already requires the exact, case-sensitive value "Y"; the null
            // and length checks add nothing to it.
            if (dlyDesc != null && dlyDesc.length() > 0 && "Y".equals(dlyDesc)) {
                return WARNING;
            } else {
                return null;
            }
        } catch (Throwable ex) {
            LOG.error("error getting suggested color", ex);
            return null;
        }
    }

    public String getIndicationHint(Object bean, ValueContext[] fields, TransformSupport[] currentTransformedValues) {
        return null;
    }

    public void cleanup() {
    }
}
