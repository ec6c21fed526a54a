/*
 * Holds one instance of each of five form components, all built for the same block and cell
 * editor, and for each getFormComponent call sets up and returns one of them. Every item of a kind
 * gets the same instance, so a component returned earlier is reconfigured by the next call that
 * selects it. cleanup releases all five.
 */
package com.bririren.framework;

import java.awt.Component;
import java.text.Format;
import java.util.Date;

import javax.swing.CellEditor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class FormComponentDispatcher {

    private static final Log LOG =
            LogFactory.getLog(FormComponentDispatcher.class);
    private final FormConstantComponent constantComponent;
    private final FormConstantResizableComponent constantResizableComponent;
    private final FormDateComponent dateComponent;
    private final FormTextsComponent textsComponent;
    private final FormPairComponent pairComponent;

    public FormComponentDispatcher(Block clientBlock, CellEditor coupledCellEditor) {
        this.constantComponent = new FormConstantComponent(clientBlock, coupledCellEditor);
        this.constantResizableComponent = new FormConstantResizableComponent(clientBlock, coupledCellEditor);
        this.dateComponent = new FormDateComponent(clientBlock, coupledCellEditor);
        this.textsComponent = new FormTextsComponent(clientBlock, coupledCellEditor);
        this.pairComponent = new FormPairComponent(clientBlock, coupledCellEditor);
    }

    public void cleanup() {
        this.constantComponent.cleanup();

        this.constantResizableComponent.cleanup();

        this.textsComponent.cleanup();

        this.pairComponent.cleanup();

        this.dateComponent.cleanup();
    }
    
    /**
     * A PairItem always gets the pair component. Otherwise, a transform whose bound and
     * transformed names match selects a constant component, the resizable one when
     * getExtendConstant is true, before the Date check; so an item with a Date property and such a
     * transform gets a constant component. Remaining Date-typed properties get the date component,
     * and everything else gets the texts component.
     */
    public Component getFormComponent(FormItem formItem, Format format, boolean editable, boolean selected) {

        FormComponent formComponent;

        if (formItem instanceof PairItem) {
            formComponent = this.pairComponent;
        } else {
            TransformSupport transformSupport = formItem.getTransformSupport();

            if (null != transformSupport && transformSupport.getBoundFieldName().equals(transformSupport.getTransformedFieldName())) {
                if (formItem.getExtendConstant()) {
                    formComponent = this.constantResizableComponent;
                } else {
                    formComponent = this.constantComponent;
                }
            } else if (Date.class.isAssignableFrom(formItem.getPropertyDescriptor().getPropertyType())) {
                formComponent = this.dateComponent;
            } else {
                formComponent = this.textsComponent;
            }
        }
        // The shared instance is reconfigured for this item before it is returned.
        formComponent.setup(formItem, format, editable, selected);

        return formComponent;
    }
}
