/*
 * Lists eight fixed sales app codes in the requested charset, by code, name and id.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPAPPENQSALES extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = 
        		"app_code in ('DNN', 'RNCN', 'POSN', 'POSRNCN', 'INVN', 'CRNN', 'DRNN', " +
				"'CINVN') and charset = ?"; 
		// Single parameter, the charset value.
		super.parameters.add(super.findValue("charset"));
		super.selectingFieldNames = new String[] { "appCode", "appName", "appId"};
    }
    
    public EPAPPENQSALES(Block block) {
        super(block);
    }
}
