/*
 * Adds no behaviour of its own: every default comes from DatabaseDefaultsApplier, reached through
 * the empty constructor.
 */
package com.solrolin.app.nstkn;

import com.bririren.persistence.DatabaseDefaultsApplier;

/**
 * Fills in the defaults of a new NstkmasWh row: the home organisation, as the stock master's
 * warehouse rows take it.
 */
public class NstkmasWhDefaultsApplier extends DatabaseDefaultsApplier {

	public NstkmasWhDefaultsApplier() {
	}
}
