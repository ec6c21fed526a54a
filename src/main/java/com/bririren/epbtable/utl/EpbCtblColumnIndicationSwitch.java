/*
 * Supplies a tooltip and suggested colour per value of one bound field.
 */
package com.bririren.epbtable.utl;

import java.awt.Color;

public interface EpbCtblColumnIndicationSwitch {

    String getBoundFieldName();

    String getToolTip(Object value);

    Color getSuggestedColor(Object value);

    public void cleanup();

}
