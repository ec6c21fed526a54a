/*
 * Lists seven fixed asset app codes in the requested charset, by code, name and id.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPAPPASSET extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = 
        		"app_code in ('ASSETGENN','ASSETREGN','ASSETDEPN','ASSETDELN'," +
                "'ASSETVALN', 'ASSETADJN', 'ASSETRELOCN') and charset = ?";
        
		// Single parameter, the charset value.
		super.parameters.add(super.findValue("charset"));
		super.selectingFieldNames = new String[] { "appCode", "appName", "appId"};
    }
    
    public EPAPPASSET(Block block) {
        super(block);
    }
}
