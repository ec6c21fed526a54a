package com.solrolin.app.mulorgn2;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Mulorgbh;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Mulorgbh row.
 */
public class MulorgbhDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public MulorgbhDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Mulorgbh mulorgbh = (Mulorgbh) applicant;
		mulorgbh.setOrgId(applicationHomeVariable.getHomeOrgId());
		mulorgbh.setLocId(applicationHomeVariable.getHomeLocId());
		mulorgbh.setUserId(applicationHomeVariable.getHomeUserId());
		mulorgbh.setEmpId(applicationHomeVariable.getHomeEmpId());
		mulorgbh.setDeptId(applicationHomeVariable.getHomeDeptId());
		// New documents are dated today.
		mulorgbh.setDocDate(BusinessUtility.today());
		// New records start active.
		mulorgbh.setStatusFlg(Character.valueOf('A'));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
