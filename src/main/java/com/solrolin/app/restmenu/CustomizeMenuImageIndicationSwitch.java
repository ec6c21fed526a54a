package com.solrolin.app.restmenu;

import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Restmenu;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;

import java.awt.Color;

/**
 * Marks the menu rows that have a picture, and shows the picture as the row's hint, the way stock
 * rows are marked elsewhere: the menu's own picture (URL_ADDR, which Upload Picture sets), else
 * its stock item's.
 */
class CustomizeMenuImageIndicationSwitch extends StockImageIndicationSwitch {

    CustomizeMenuImageIndicationSwitch() {
        super();
    }

    @Override
    public Color getIndicationColor(Object bean, ValueContext[] valueContextArr, TransformSupport[] transformSupportArr) {
        return super.getIndicationColor(getPictureBean(bean), valueContextArr, transformSupportArr);
    }

    @Override
    public String getIndicationHint(Object bean, ValueContext[] valueContextArr, TransformSupport[] transformSupportArr) {
        return super.getIndicationHint(getPictureBean(bean), valueContextArr, transformSupportArr);
    }

    // A stock id that names no stock item is taken as the picture's file name (ScaledStockImageGetter).
    private static Object getPictureBean(Object bean) {
        String urlAddr = bean instanceof Restmenu ? ((Restmenu) bean).getUrlAddr() : null;
        if (urlAddr == null || urlAddr.trim().isEmpty()) {
            return bean;
        }
        Stkmas picture = new Stkmas();
        picture.setStkId(urlAddr);
        return picture;
    }
}
