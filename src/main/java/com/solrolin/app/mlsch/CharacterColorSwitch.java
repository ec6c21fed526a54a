/*
 * Picks a row colour from the row object's hhGoodsInFlg property, read reflectively and converted
 * to text with commas removed: empty text gives no colour, exactly "Y" gives green, and any other
 * value gives yellow. Any failure in reading the property, including a null value failing on
 * toString, is logged and also yields null.
 */
package com.solrolin.app.mlsch;

import com.bririren.framework.ColorSwitch;
import com.bririren.framework.ValueContext;

import java.awt.Color;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CharacterColorSwitch implements ColorSwitch {
    public Color getSuggestedColor(Object rowObject, ValueContext[] valueContexts) {
        try {
            String hhGoodsInFlg = new String(PropertyUtils.getSimpleProperty(rowObject, PROPERTY_HH_GOODS_IN_FLG).toString().replaceAll(",", ""));
            if (hhGoodsInFlg == null || hhGoodsInFlg.isEmpty()) {
                return null;
            } else if ("Y".equals(hhGoodsInFlg)) {
                return warningColor1;
            } else {
                return warningColor2;
            }
        } catch (Throwable t) {
            LOG.error("error getting suggested color", t);
            return null;
        }
    }
    private static final Log LOG = LogFactory.getLog(CharacterColorSwitch.class);
    private static final String PROPERTY_HH_GOODS_IN_FLG = "hhGoodsInFlg";
    private final Color warningColor1 = Color.GREEN;
    private final Color warningColor2 = Color.YELLOW;
}
