package com.solrolin.app.nonstkmas.importer;

/**
 * The StkmasAlt defaults of the stock master (STKMAS): the home organisation, the MRP flag on and the
 * stock id of the Stkmas the row is added under.
 */
public class StkmasAltDefaultsApplier extends com.solrolin.app.stkmas.importer.StkmasAltDefaultsApplier {
}
