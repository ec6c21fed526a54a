/*
 * Re-applies each bound EL source property of one object by reading a field name out of the
 * property's text, parsing that field's value from the object and setting it back through the
 * property. Each binding is handled on its own, so an error is logged, printed and shown, and the
 * loop then goes on to the next binding.
 */
package com.solrolin.epbtls;

import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.util.Collection;
import java.util.logging.Logger;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.ELProperty;

@SuppressWarnings("unchecked")
class BeansBindingTargetRefresher {

    void refreshBeansBindingTarget(final Object sourceObject, final BindingGroup bindingGroup) {
        for (Binding binding : (Collection<Binding>) bindingGroup.getBindings()) {
            if (binding.isBound() && binding.getSourceObject() == sourceObject && binding.getSourceProperty() instanceof ELProperty) {
                ELProperty sourceProperty = (ELProperty) binding.getSourceProperty();
                try {
                    String propertyString = sourceProperty.toString();
                    // Takes the text between the first '{' and the first '}': text holding
                    // "${name}" gives beginIndex 2 and endIndex 6, hence "name"; a missing '}'
                    // yields -1 and substring throws, which the catch below handles.
                    int beginIndex = propertyString.indexOf('{') + 1;
                    int endIndex = propertyString.indexOf('}');
                    String fieldName = propertyString.substring(beginIndex, endIndex);
                    Object value = EpbBeansUtility.parse(sourceObject, fieldName);
                    sourceProperty.setValue(sourceObject, value);
                } catch (Throwable throwable) {
                    System.out.println(sourceProperty);
                    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                    EpbExceptionMessenger.showExceptionMessage(throwable);
                }
            }
        }
    }
}
