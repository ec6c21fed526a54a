/*
 * Decides, row by row, an indication colour and hint from the row, its value contexts and its
 * transform supports, with cleanup to release resources.
 */
package com.bririren.framework;

import java.awt.Color;

/**
 * Gives the colour and the hint shown in the indication column of a row, or null for none.
 */
public interface IndicationSwitch {

    public Color getIndicationColor(Object rowData, ValueContext[] valueContexts, TransformSupport[] transformSupports);

    public String getIndicationHint(Object rowData, ValueContext[] valueContexts, TransformSupport[] transformSupports);

    public void cleanup();
}
