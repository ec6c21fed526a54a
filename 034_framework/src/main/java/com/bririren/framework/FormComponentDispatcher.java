/*
 * Picks, for each form item, one of four editor components kept for the dispatcher's life,
 * configures it and hands it back. Pair items always get the pair component. Other items get the
 * constant combo when their transform support maps a field onto itself, the date editor when the
 * property type is Date or a subclass, and a text editor otherwise. Because instances are reused,
 * each call reconfigures the component an earlier caller received.
 */
package com.bririren.framework;

import java.awt.Component;
import java.text.Format;
import java.util.Date;

import javax.swing.CellEditor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class FormComponentDispatcher {
        
        public void cleanup() {
                constantComponent.cleanup();
                dateComponent.cleanup();
                textsComponent.cleanup();
                pairComponent.cleanup();
        }
        
        public Component getFormComponent(FormItem formItem, Format format, boolean editable, boolean selected) {
                FormComponent formComponent;
                if (formItem instanceof PairItem) {
                        formComponent = pairComponent;
                } else {
                        final TransformSupport transformSupport = formItem.getTransformSupport();
                        // The transform check comes first, so a Date property with such a
                        // transform support still gets the constant combo.
                        if (transformSupport != null && transformSupport.getBoundFieldName().equals(transformSupport.getTransformedFieldName())) {
                                formComponent = constantComponent;
                        } else if (Date.class.isAssignableFrom(formItem.getPropertyDescriptor().getPropertyType())) {
                                formComponent = dateComponent;
                        } else {
                                formComponent = textsComponent;
                        }
                }
                formComponent.setup(formItem, format, editable, selected);
                return formComponent;
        }
        
        private static final Log LOG = LogFactory.getLog(FormComponentDispatcher.class);
        
        private final FormConstantComponent constantComponent;
        private final FormDateComponent dateComponent;
        private final FormTextsComponent textsComponent;
        private final FormPairComponent pairComponent;
        
	/**
	 * All four components share the block and the cell editor they commit to.
	 */
	public FormComponentDispatcher(Block clientBlock, CellEditor coupledCellEditor) {
                constantComponent = new FormConstantComponent(clientBlock, coupledCellEditor);
                dateComponent = new FormDateComponent(clientBlock, coupledCellEditor);
                textsComponent = new FormTextsComponent(clientBlock, coupledCellEditor);
                pairComponent = new FormPairComponent(clientBlock, coupledCellEditor);
	}
}
