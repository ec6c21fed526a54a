/*
 * Implements SelectionControl with fixed answers that ignore the bean and value-context arguments:
 * every select and deselect request is allowed, both post-update hooks return false, and cleanup
 * does nothing, so no state is kept between calls.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.SelectionControl;
import com.bririren.framework.ValueContext;

public class DefaultSelectionControl implements SelectionControl {

    public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        return true;
    }

    public boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
        return true;
    }

    public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        return false;
    }

    public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        return false;
    }

    public void cleanup() {
    }
}
