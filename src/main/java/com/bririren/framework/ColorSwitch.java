/*
 * A one-method callback; the row object comes with an array of value contexts.
 */
package com.bririren.framework;

import java.awt.Color;

/**
 * Suggests a colour for a row, or null for the default colour.
 */
public interface ColorSwitch {

    public Color getSuggestedColor(Object rowObject, ValueContext[] valueContexts);
}
