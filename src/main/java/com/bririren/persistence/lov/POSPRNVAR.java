/*
 * Lists print variables for the `POSPRNSET` app code whose type matches the block's `type` value.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class POSPRNVAR extends LOVDatabaseBufferingThread {

	void initialize() {
		super.mandatoryClause = "TYPE = ? AND APP_CODE = 'POSPRNSET'";
		// Only the type is bound; the app code is fixed in the clause text.
		super.parameters.add(super.findValue("type"));
		super.selectingFieldNames = new String[]{"variable"};
	}

	public POSPRNVAR(final Block block) { super(block); }
}
