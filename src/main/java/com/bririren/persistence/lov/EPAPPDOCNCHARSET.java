/*
 * Configures a buffered list of app codes, names and ids whose app_code belongs to an internal
 * ep_app row with img_url 'document', and whose charset equals the block's charset value.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPAPPDOCNCHARSET extends LOVDatabaseBufferingThread {          
	@Override
	void initialize() {			
		this.mandatoryClause = "app_code in (select app_code from ep_app where internal = 'Y'  and img_url = 'document') and charset = ?";
		parameters.add(findValue("charset"));		
		this.selectingFieldNames = new String[] {"appCode", "appName", "appId"};	
	}	
	public EPAPPDOCNCHARSET(final Block block) {
		super(block);
	}	
}
