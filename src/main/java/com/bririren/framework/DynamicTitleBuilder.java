/*
 * Declares a builder that maps criteria items to titles keyed by field name, followed by a cleanup
 * call.
 */
package com.bririren.framework;

import java.util.Map;
import java.util.Set;

/**
 * Builds column titles (field name to title) from the criteria of the running search.
 */
public interface DynamicTitleBuilder {

    public Map<String, String> buildTitles(Set<CriteriaItem> criteriaItems);

    public void cleanup();
}
