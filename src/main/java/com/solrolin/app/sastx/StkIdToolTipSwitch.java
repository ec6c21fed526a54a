/*
 * Supplies the tooltip and colour hints for the refFlg1 field. Rows whose refFlg1 reads "Y" get a
 * blue suggestion, and every other hint is left empty.
 */
package com.solrolin.app.sastx;

import com.bririren.framework.ToolTipSwitch;
import com.bririren.framework.ValueContext;

import java.awt.Color;
import java.lang.reflect.InvocationTargetException;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StkIdToolTipSwitch implements ToolTipSwitch {

    private static final Log LOG = LogFactory.getLog(StkIdToolTipSwitch.class);
    private static final String PROPERTY_REF_FLG1 = "refFlg1";

    @Override
    public void cleanup() {
    }

    @Override
    public String getBoundFieldName() {
        // Binds this switch to the refFlg1 property, the same one read in getSuggestedColor.
        return PROPERTY_REF_FLG1;
    }

    @Override
    public String getToolTip(Object bean, ValueContext[] vcs) {
        return null;
    }

    @Override
    public Color getSuggestedColor(Object bean, ValueContext[] vcs) {
        try {
            // A null bean counts as "N". Otherwise BeanUtils converts the property to its String
            // form, and only the exact text "Y" gives blue.
            String value = (bean == null ? "N" : BeanUtils.getProperty(bean, PROPERTY_REF_FLG1));
             if ("Y".equals(value)) {
                 return Color.BLUE;
            } else {
                return null;
            }
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException thrl) {
            // A bean without a readable refFlg1 lands here and gets no colour instead of an
            // exception.
            LOG.error("Failed to getSuggestedColor", thrl);
            return null;
        }
    }

    @Override
    public Color getSuggestedForeground(Object bean, ValueContext[] vcs) {
        return null;
    }

}
