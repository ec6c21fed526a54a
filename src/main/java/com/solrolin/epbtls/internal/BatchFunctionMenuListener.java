/*
 * Contract for batch actions on a document's lines; every method takes no arguments and returns
 * nothing, so an implementor works from its own screen state.
 */
package com.solrolin.epbtls.internal;

/**
 * Receives the batch actions forwarded by BatchFunctionMenu.
 */
public interface BatchFunctionMenuListener {

    public void batchChangeStoreIds();

    public void batchMarkup();

    public void batchApplyMinPrices();

    public void batchUpdatePriceBook();

    public void batchUpdate();

    public void batchApplyPriceBook();

    public void batchGenMps();

    public void batchAdjustValue();

    public void batchAssignBatchId();

    public void batchUpdate2();

}
