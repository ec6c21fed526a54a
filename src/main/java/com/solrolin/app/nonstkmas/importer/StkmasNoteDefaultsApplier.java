package com.solrolin.app.nonstkmas.importer;

/**
 * The StkmasNote defaults of the stock master (STKMAS): the stock id of the Stkmas the row is added
 * under.
 */
public class StkmasNoteDefaultsApplier extends com.solrolin.app.stkmas.importer.StkmasNoteDefaultsApplier {
}
