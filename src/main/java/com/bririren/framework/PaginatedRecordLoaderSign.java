/*
 * Single-method cancellation flag handed to a paginated record loader.
 */
package com.bririren.framework;

/**
 * Lets a running page load know that it is no longer wanted.
 */
public interface PaginatedRecordLoaderSign {

    public boolean shouldStopLoading();
}
