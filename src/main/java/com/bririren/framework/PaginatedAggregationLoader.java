/*
 * Contract for loading whole-block aggregations from a block's buffering thread, with
 * implementations chosen by class name through a system property.
 */
package com.bririren.framework;

import java.util.Map;

/**
 * Loads the aggregations (calculator name to value) of a paginated block over all its rows;
 * named by the system property paginatedAggregationLoaderClassName.
 */
public interface PaginatedAggregationLoader {

    /**
     * Holds the property key, not a class name.
     */
    public static final String PAGINATED_AGGREGATION_LOADER_CLASS_NAME = "paginatedAggregationLoaderClassName";

    public Map<String, Number> loadAggregations(BufferingThread bufferingThread);
}
