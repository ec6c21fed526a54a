package com.solrolin.app.nonstkmas.importer;

/**
 * The StkmasRet defaults of the stock master (STKMAS): the home organisation and the stock id of the
 * Stkmas the row is added under.
 */
public class StkmasRetDefaultsApplier extends com.solrolin.app.stkmas.importer.StkmasRetDefaultsApplier {
}
