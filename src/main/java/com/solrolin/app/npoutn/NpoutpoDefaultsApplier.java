/*
 * Supplies the DatabaseDefaultsApplier used for new Npoutpo rows; it adds no code of its own, and
 * the constructor sets no state.
 */
package com.solrolin.app.npoutn;

import com.bririren.persistence.DatabaseDefaultsApplier;

/**
 * Fills in the defaults of a new Npoutpo row: the home organisation, which its currency is checked
 * in; the order, currency and amounts come from the purchase order it is transferred from.
 */
public class NpoutpoDefaultsApplier extends DatabaseDefaultsApplier {

	public NpoutpoDefaultsApplier() {
	}
}
