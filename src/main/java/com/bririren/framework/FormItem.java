/*
 * Holds one bean property's form metadata: the values bean it is read from, its
 * PropertyDescriptor, and transform and LOV helpers, all fixed at construction, plus a display
 * name, tooltip and flags set afterwards. Form components read the descriptor's name and the
 * values bean to fetch the current value, and isRequired to draw a red border.
 */
package com.bririren.framework;

import java.beans.PropertyDescriptor;

public class FormItem {

    private final PropertyDescriptor propertyDescriptor;
    private final TransformSupport transformSupport;
    private final LOVBean lovBean;
    /**
     * Read by property name through PropertyUtils, so it needs a readable property matching the
     * descriptor.
     */
    private final Object valuesBean;

    private String displayName;
    private String tooltip;
    private boolean extendConstant;
    /**
     * Defaults to false; when true the date component draws red borders around its field.
     */
    private boolean required;

    public FormItem(Object valuesBean, PropertyDescriptor propertyDescriptor, TransformSupport transformSupport, LOVBean lovBean) {
        this.valuesBean = valuesBean;
        this.propertyDescriptor = propertyDescriptor;
        this.transformSupport = transformSupport;
        this.lovBean = lovBean;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    /**
     * True for a constant (mapped) field whose combo box grows to its texts.
     */
    public boolean getExtendConstant() {
        return extendConstant;
    }

    public void setExtendConstant(boolean extendConstant) {
        this.extendConstant = extendConstant;
    }

    public Object getValuesBean() {
        return valuesBean;
    }

    public PropertyDescriptor getPropertyDescriptor() {
        return propertyDescriptor;
    }

    public TransformSupport getTransformSupport() {
        return transformSupport;
    }

    public LOVBean getLovBean() {
        return lovBean;
    }
}
