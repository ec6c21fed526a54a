/*
 * Configures a buffered list-of-values query returning formId and formName for forms whose SYS_FLG
 * is 'N'. No parameters are bound.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class FORMSETUP extends LOVDatabaseBufferingThread {		
	@Override
	void initialize() {	
		final ApplicationHome applicationHome = findApplicationHome();
		@SuppressWarnings("unused") final String orgId = applicationHome.getOrgId();		
		this.mandatoryClause = "SYS_FLG = 'N'";	
		this.selectingFieldNames = new String[] {"formId", "formName"};	
	}
		
	public FORMSETUP(final Block block) {
		super(block);
	}	
}
