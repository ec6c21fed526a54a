/*
 * Fills in a new goods-out header from the home variable: org and location, the location's default
 * store found through EpbCommonQueryUtility, today's date and status 'A'. The org, location and
 * status it sets are read-only on the header block, so the user cannot change them afterwards.
 */
package com.solrolin.app.outr3pln;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Outr3plmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Outr3plmas row.
 */
public class Outr3plmasDefaultsApplier implements DefaultsApplier {

	/**
	 * OUTR3PLN fills this from its application home before building the applier, so getHomeOrgId
	 * and getHomeLocId return that home's values.
	 */
	private final ApplicationHomeVariable applicationHomeVariable;

	public Outr3plmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Outr3plmas outr3plmas = (Outr3plmas) applicant;
		outr3plmas.setOrgId(applicationHomeVariable.getHomeOrgId());
		outr3plmas.setLocId(applicationHomeVariable.getHomeLocId());
		// The location's default store, as the job headers take it.
		outr3plmas.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
		// New documents are dated today.
		outr3plmas.setDocDate(BusinessUtility.today());
		// New records start active.
		outr3plmas.setStatusFlg(Character.valueOf('A'));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
