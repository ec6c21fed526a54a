package com.bririren.framework;

import java.awt.Color;

/**
 * defines a container giving the information for a certain tooltip text:
 * <ol>
 * <li>the field name</li>
 * <li>the tooltip text itself</li>
 * <li>the background color to highlight, may be null</li>
 * <li>the foreground color to highlight, may be null</li>
 * </ol>
 */
public interface ToolTipSwitch {

    /**
     * returns the field name for looking up the binded GuiComponent and to be appeared as the tooltip text
     * @return the field name for looking up the binded GuiComponent and to be appeared as the tooltip text
     */
    public String getBoundFieldName();

    /**
     * returns the tooltip text
     * @param bean the bean
     * @param valueContexts {@link ValueContext}s
     * @return the tooltip text
     */
    public String getToolTip(Object bean, ValueContext[] valueContexts);

    /**
     * returns the background color to highlight, may be null
     * @param bean the bean
     * @param valueContexts {@link ValueContext}s
     * @return the background color to highlight, may be null
     */
    public Color getSuggestedColor(Object bean, ValueContext[] valueContexts);

    /**
     * returns the foreground color to highlight, may be null
     * @param bean the bean
     * @param valueContexts {@link ValueContext}s
     * @return the foreground color to highlight, may be null
     */
    public Color getSuggestedForeground(Object bean, ValueContext[] valueContexts);

    /**
     * Releases whatever the implementation holds once the tooltip is no longer needed.
     */
    public void cleanup();
}
