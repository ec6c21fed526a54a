/*
 * Hands row indication to a private SachgmasPaymentColorSwitch. getIndicationColor returns that
 * switch's suggested colour for the row, and the transform supports are never used.
 */
package com.solrolin.app.sachgn;

import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.awt.Color;

/**
 * Marks the payment rows whose payment status is "Y" in the warning colour of
 * {@link SachgmasPaymentColorSwitch}; no hint is shown.
 */
class SachgmasPaymentIndicationSwitch implements IndicationSwitch {

    /**
     * Created together with this switch and reused for every row.
     */
    private final SachgmasPaymentColorSwitch colorSwitch = new SachgmasPaymentColorSwitch();

    @Override
    public Color getIndicationColor(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        return colorSwitch.getSuggestedColor(rowObject, valueContexts);
    }

    @Override
    public String getIndicationHint(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        return null;
    }

    @Override
    public void cleanup() {
    }
}
