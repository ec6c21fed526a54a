/*
 * Declares a hook, keyed by one field name, that may edit a collection of criteria items in place
 * using value contexts.
 */
package com.bririren.framework;

import java.util.Collection;

/**
 * Rewrites the criteria items of a search when its trigger field is used; returns true when the
 * items were changed.
 */
public interface CriteriaReformer {

    public String getTriggerFieldName();

    public boolean reform(Collection<CriteriaItem> criteriaItems, ValueContext[] valueContexts);
}
