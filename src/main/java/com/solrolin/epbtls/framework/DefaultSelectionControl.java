/*
 * Permissive SelectionControl that never blocks selection or deselection, leaves the post-update
 * and recovery hooks unused by returning false without touching the bean, and keeps no state, so
 * cleanup and reset have nothing to do.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.SelectionControl;
import com.bririren.framework.ValueContext;

public class DefaultSelectionControl implements SelectionControl {
    
    /**
     * The bean and value contexts are not inspected, so the answer is true for any input,
     * including null.
     */
    @Override
    public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        return true;
    }

    @Override
    public boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
        return true;
    }

    @Override
    public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        return false;
    }

    @Override
    public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        return false;
    }

    @Override
    public boolean recoverSelectionAndUpdateBean(Object bean, ValueContext[] valueContexts) {
        return false;
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void reset(ValueContext[] valueContexts) {
        //do nothing
    }
}
