/*
 * Lists six fixed app codes in the requested charset, by code, name and id.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPAPPBIDIST extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = 
        		"app_code in ('DNN','RNCN','INVN','CRNN','DRNN', 'SON') and charset = ?";
        
		// Single parameter, the charset value.
		super.parameters.add(super.findValue("charset"));
		super.selectingFieldNames = new String[] { "appCode", "appName", "appId"};
    }
    
    public EPAPPBIDIST(Block block) {
        super(block);
    }
}
