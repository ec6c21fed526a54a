/*
 * Copies invmoveId and orgId from the enclosing Invmove context onto each new InvmoveOverhead row.
 * initialize() must run before applyDefaults, because it finds and caches that context from the
 * parent contexts. cleanup() drops the cached context, so an applyDefaults after cleanup without a
 * new initialize leaves both keys unset.
 */
package com.solrolin.app.invmove;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Invmove;
import com.bririren.pst.entity.InvmoveOverhead;

/**
 * Fills in the defaults of a new InvmoveOverhead row: the movement type and organisation of the
 * Invmove it is added under.
 */
public class InvmoveOverheadDefaultsApplier implements DefaultsApplier {

	private static final String PROPERTY_INVMOVE_ID = "invmoveId";
	private static final String PROPERTY_ORG_ID = "orgId";
	/**
	 * Cached between initialize and cleanup; null when no parent context has the Invmove name, or
	 * after cleanup.
	 */
	private ValueContext invmoveValueContext;

	public InvmoveOverheadDefaultsApplier() {
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		InvmoveOverhead invmoveOverhead = (InvmoveOverhead) applicant;
		// Without an Invmove context the keys are left unset.
		if (invmoveValueContext != null) {
			// The context values come back as Object and are cast to String. A value of another
			// type throws ClassCastException.
			invmoveOverhead.setInvmoveId((String) invmoveValueContext.getContextValue(PROPERTY_INVMOVE_ID));
			invmoveOverhead.setOrgId((String) invmoveValueContext.getContextValue(PROPERTY_ORG_ID));
		}
	}

	@Override
	public void initialize(ValueContext[] parents) {
		// The lookup is by the Invmove class name. The parents passed to applyDefaults are not
		// consulted again.
		invmoveValueContext = ValueContextUtility.findValueContext(parents, Invmove.class.getName());
	}

	@Override
	public void cleanup() {
		invmoveValueContext = null;
	}
}
