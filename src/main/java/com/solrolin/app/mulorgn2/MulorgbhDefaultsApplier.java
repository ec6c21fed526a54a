/*
 * Fills a new Mulorgbh before the user edits it. applyDefaults copies the home organisation,
 * location, user, employee and department from the ApplicationHomeVariable given at construction.
 * It then sets fixed flags and the default voucher type looked up for that home. initialize and
 * cleanup do nothing.
 */
package com.solrolin.app.mulorgn2;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Mulorgbh;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Mulorgbh row.
 */
public class MulorgbhDefaultsApplier implements DefaultsApplier {

	/**
	 * This is the only source of home values, and it is read afresh on every applyDefaults call.
	 */
	private final ApplicationHomeVariable applicationHomeVariable;

	public MulorgbhDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// The applicant must be a Mulorgbh, or the cast throws ClassCastException; parents are not
		// used.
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
		// As the old face's new header: the organisation's voucher type, type 'A', both omit flags set.
		mulorgbh.setVouType(EpbCommonQueryUtility.getDefVouType(applicationHomeVariable));
		mulorgbh.setType(Character.valueOf('A'));
		mulorgbh.setOmitDeptId(Character.valueOf('Y'));
		mulorgbh.setOmitProjId(Character.valueOf('Y'));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
