/*
 * Combines two form items into one cell. The pair takes its values bean, property descriptor,
 * transform support, list-of-values bean and display name from the primary item. It is required
 * when either half is.
 */
package com.bririren.framework;

/**
 * A form cell that edits two fields side by side (for example a from and a to field); its value
 * is a list of the primary and the secondary value.
 */
public class PairItem extends FormItem {

    private final FormItem primaryFormItem;
    private final FormItem secondaryFormItem;

    public PairItem(FormItem primaryFormItem, FormItem secondaryFormItem) {
        // The pair is bound to the primary item's property; the secondary item is reachable only
        // through its getter here.
        super(primaryFormItem.getValuesBean(), primaryFormItem.getPropertyDescriptor(), primaryFormItem.getTransformSupport(), primaryFormItem.getLovBean());
        this.primaryFormItem = primaryFormItem;
        this.secondaryFormItem = secondaryFormItem;
        setDisplayName(primaryFormItem.getDisplayName());
        setRequired(primaryFormItem.isRequired() || secondaryFormItem.isRequired());
    }

    public FormItem getPrimaryFormItem() {
        return primaryFormItem;
    }

    public FormItem getSecondaryFormItem() {
        return secondaryFormItem;
    }
}
