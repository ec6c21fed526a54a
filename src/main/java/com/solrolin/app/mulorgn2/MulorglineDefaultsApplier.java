package com.solrolin.app.mulorgn2;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Mulorgline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Mulorgline row.
 */
public class MulorglineDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public MulorglineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// The applicant must be a Mulorgline, or the cast throws ClassCastException. Only the org
		// and department are set, both taken from the home values.
		Mulorgline mulorgline = (Mulorgline) applicant;
		mulorgline.setOrgId(applicationHomeVariable.getHomeOrgId());
		mulorgline.setDeptId(applicationHomeVariable.getHomeDeptId());
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
