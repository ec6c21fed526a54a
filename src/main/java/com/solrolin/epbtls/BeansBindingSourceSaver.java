/*
 * Writes target values back into a source bean by calling save on the group's matching bindings.
 */
package com.solrolin.epbtls;

import java.util.Collection;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;

@SuppressWarnings("unchecked")
class BeansBindingSourceSaver {

    void saveBeansBindingSource(final Object sourceObject, final BindingGroup bindingGroup) {
        for (Binding binding : (Collection<Binding>) bindingGroup.getBindings()) {
            // Identity comparison, not equals, so only bindings on this very instance are saved;
            // unbound ones are skipped.
            if (binding.isBound() && binding.getSourceObject() == sourceObject) {
                binding.save();
            }
        }
    }
}
