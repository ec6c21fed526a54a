/*
 * Lists variable values for rows whose APP_CODE is 'BARCODEPRNSET', with no parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class BARCODEPRNVAR extends LOVDatabaseBufferingThread {

	public BARCODEPRNVAR(Block block) {
		super(block);
	}

	@Override
	void initialize() {
		super.mandatoryClause = "APP_CODE = 'BARCODEPRNSET'";
		super.selectingFieldNames = new String[] { "variable" };
	}

}
