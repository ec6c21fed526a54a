package com.solrolin.app.nstkn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.NstkmasSupp;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new NstkmasSupp row.
 */
public class NstkmasSuppDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public NstkmasSuppDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		NstkmasSupp nstkmasSupp = (NstkmasSupp) applicant;
		nstkmasSupp.setOrgId(applicationHomeVariable.getHomeOrgId());
		nstkmasSupp.setLocId(applicationHomeVariable.getHomeLocId());
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
