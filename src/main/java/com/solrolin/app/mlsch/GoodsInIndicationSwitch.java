/*
 * Colours and hints a row only when its hhGoodsInFlg property holds the Character 'Y'. Both
 * getters return null otherwise, which leaves the row unmarked. Each getter reads the flag on its
 * own, so asking for both reads it twice.
 */
package com.solrolin.app.mlsch;

import com.bririren.framework.BundleControl;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.awt.Color;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Marks the purchase orders of the schedule whose goods were received on the hand-held device
 * (goods-in flag "Y").
 */
class GoodsInIndicationSwitch implements IndicationSwitch {

    private static final Log LOG = LogFactory.getLog(GoodsInIndicationSwitch.class);
    private static final Character YES = Character.valueOf('Y');
    private static final Color GOODS_IN_COLOR = new Color(0x80, 0xC0, 0xFF);
    private final ResourceBundle bundle = ResourceBundle.getBundle("mlsch", BundleControl.getAppBundleControl());

    @Override
    public Color getIndicationColor(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        return isGoodsIn(rowObject) ? GOODS_IN_COLOR : null;
    }

    @Override
    public String getIndicationHint(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        return isGoodsIn(rowObject) ? bundle.getString("HINT_GOODS_IN") : null;
    }

    @Override
    public void cleanup() {
    }

    private static boolean isGoodsIn(Object rowObject) {
        try {
            // Rows without a readable hhGoodsInFlg get no mark rather than an exception. The flag
            // must equal the Character 'Y', so a String "Y" or a lower-case 'y' does not match.
            return rowObject != null && PropertyUtils.isReadable(rowObject, "hhGoodsInFlg")
                    && YES.equals(PropertyUtils.getProperty(rowObject, "hhGoodsInFlg"));
        } catch (Throwable throwable) {
            // Any other read failure is logged and also counts as not received.
            LOG.error("error reading goods-in flag", throwable);
            return false;
        }
    }
}
