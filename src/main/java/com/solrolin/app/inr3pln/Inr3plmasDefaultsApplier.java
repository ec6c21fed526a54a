/*
 * Sets the org, location, store, date and status of a new Inr3plmas header from the
 * ApplicationHomeVariable given at construction. INR3PLN passes one initialized with the home's
 * values. initialize and cleanup do nothing, and parents is never read.
 */
package com.solrolin.app.inr3pln;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Inr3plmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Inr3plmas row.
 */
public class Inr3plmasDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public Inr3plmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// The cast throws ClassCastException for any applicant that is not an Inr3plmas.
		Inr3plmas inr3plmas = (Inr3plmas) applicant;
		// Org and location come from the home variable. They match the read-only locId and orgId
		// fields of the header block, so the user cannot change them afterwards.
		inr3plmas.setOrgId(applicationHomeVariable.getHomeOrgId());
		inr3plmas.setLocId(applicationHomeVariable.getHomeLocId());
		// The location's default store, as the job headers take it.
		inr3plmas.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
		// New documents are dated today.
		inr3plmas.setDocDate(BusinessUtility.today());
		// New records start active.
		inr3plmas.setStatusFlg(Character.valueOf('A'));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
