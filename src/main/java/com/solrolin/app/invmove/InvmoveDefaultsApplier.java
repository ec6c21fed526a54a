/*
 * Seeds a new Invmove row with the home organisation from the ApplicationHomeVariable supplied at
 * construction, and sets its system, zero-cost and user-control flags to 'N'. It keeps no state
 * between calls, so initialize and cleanup are empty.
 */
package com.solrolin.app.invmove;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Invmove;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Invmove row.
 */
public class InvmoveDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public InvmoveDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// Only Invmove rows are expected; any other applicant fails this cast with
		// ClassCastException.
		Invmove invmove = (Invmove) applicant;
		// The organisation is read from the shared variable at each call. No location is set on
		// this entity.
		invmove.setOrgId(applicationHomeVariable.getHomeOrgId());
		// A movement made here is not a system one (the movement lists show only SYS_FLG 'N'); its
		// other required flags start at 'N'.
		invmove.setSysFlg(Character.valueOf('N'));
		invmove.setZerocostFlg(Character.valueOf('N'));
		invmove.setUsercontFlg(Character.valueOf('N'));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
