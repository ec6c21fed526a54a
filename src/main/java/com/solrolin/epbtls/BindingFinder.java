/*
 * Returns the first binding in the group whose target is the given object, compared by identity,
 * or null when none matches; bound state is not checked.
 */
package com.solrolin.epbtls;

import java.util.Collection;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;

@SuppressWarnings("unchecked")
class BindingFinder {

    Binding findBinding(Object targetObject, BindingGroup bindingGroup) {
        for (Binding binding : (Collection<Binding>) bindingGroup.getBindings()) {
            if (binding.getTargetObject() == targetObject) {
                return binding;
            }
        }
        return null;
    }
}
