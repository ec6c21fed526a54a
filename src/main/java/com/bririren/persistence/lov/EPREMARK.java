/*
 * Configures a buffered list of remarks that either have a null or empty APP_CODE or carry the
 * application code of the current application home.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class EPREMARK extends LOVDatabaseBufferingThread {          
	@Override
	void initialize() {		
		final ApplicationHome applicationHome = findApplicationHome();
		final String appCode = applicationHome.getAppCode();
		this.mandatoryClause = "(APP_CODE IS NULL OR APP_CODE = '' OR APP_CODE = ?)";
		parameters.add(appCode);
		this.selectingFieldNames = new String[] {"remark", "appCode"};	
	}	
	public EPREMARK(final Block block) {
		super(block);
	}	
}
