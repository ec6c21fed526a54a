/*
 * Copies invmoveId from the enclosing Invmove context onto each new InvmoveUser row. initialize()
 * must be called first, since it finds and caches that context from the parents. cleanup() clears
 * it, after which applyDefaults sets nothing until the next initialize.
 */
package com.solrolin.app.invmove;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Invmove;
import com.bririren.pst.entity.InvmoveUser;

/**
 * Fills in the defaults of a new InvmoveUser row: the movement type of the Invmove it is added under.
 */
public class InvmoveUserDefaultsApplier implements DefaultsApplier {

	private static final String PROPERTY_INVMOVE_ID = "invmoveId";
	/**
	 * Holds the Invmove context between initialize and cleanup; it is null if no parent carries
	 * that name.
	 */
	private ValueContext invmoveValueContext;

	public InvmoveUserDefaultsApplier() {
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		InvmoveUser invmoveUser = (InvmoveUser) applicant;
		// Without an Invmove context the key is left unset.
		if (invmoveValueContext != null) {
			// The context value is cast to String; a value of another type throws
			// ClassCastException.
			invmoveUser.setInvmoveId((String) invmoveValueContext.getContextValue(PROPERTY_INVMOVE_ID));
		}
	}

	@Override
	public void initialize(ValueContext[] parents) {
		// The context is matched by the Invmove class name. The parents given later to
		// applyDefaults are not used.
		invmoveValueContext = ValueContextUtility.findValueContext(parents, Invmove.class.getName());
	}

	@Override
	public void cleanup() {
		invmoveValueContext = null;
	}
}
