/*
 * Contract for fetching one page of rows from a buffering thread's query, with implementations
 * chosen by class name through a system property.
 */
package com.bririren.framework;

/**
 * Loads the rows startIndex..endIndex of the query a paginated block's buffering thread ran;
 * named by the system property paginatedRecordLoaderClassName.
 */
public interface PaginatedRecordLoader {

    public static final String PAGINATED_RECORD_LOADER_CLASS_NAME = "paginatedRecordLoaderClassName";

    /**
     * Implementations can poll the sign to stop a page early.
     */
    public Object[] loadRecords(BufferingThread bufferingThread, int startIndex, int endIndex, PaginatedRecordLoaderSign paginatedRecordLoaderSign);
}
