/*
 * Colours rows of the header grid from two PeppolArView properties read through PropertyUtils and
 * gives no hint text. A statusFlg of "E" always gives green. Otherwise debtorStatusFlg "A" gives
 * red, "B" gives blue, and anything else gives no colour.
 */
package com.solrolin.app.peppolinv;

import com.bririren.beans.PeppolArView;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.awt.Color;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class PeppolinvIndicationSwitch implements IndicationSwitch {

    @Override
    public void cleanup() {
    }

    @Override
    public Color getIndicationColor(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        try {
            if (rowObject instanceof PeppolArView) {
                // Concatenating with "" turns a null property into the text "null", which matches
                // none of the flags, so such rows stay uncoloured.
                String statusFlg = (PropertyUtils.getSimpleProperty(rowObject, PROPERTY_STATUS_FLG)) + "";
                // Status "E" is checked first, so it overrides any debtor colour.
                if ("E".equals(statusFlg)) {
                    return Color.GREEN;
                }
                String debtorStatusFlg = (PropertyUtils.getSimpleProperty(rowObject, PROPERTY_DEBTOR_STATUS_FLG)) + "";
                if (debtorStatusFlg == null || debtorStatusFlg.isEmpty()) {
                    return null;
                } else if ("A".equals(debtorStatusFlg)) {
                    return Color.RED;
                } else if ("B".equals(debtorStatusFlg)) {
                    return Color.BLUE;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } catch (Throwable throwable) {
            LOG.error("error getting suggested color", throwable);
            return null;
        }
    }

    @Override
    public String getIndicationHint(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        return null;
    }
    
    private static final Log LOG = LogFactory.getLog(PeppolinvIndicationSwitch.class);
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_DEBTOR_STATUS_FLG = "debtorStatusFlg";
}
