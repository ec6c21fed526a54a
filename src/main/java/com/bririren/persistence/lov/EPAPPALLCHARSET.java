/*
 * Lists apps that pass EPAPPALL's type and ref_app_id test, limited to the requested charset.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPAPPALLCHARSET extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = 
        		"app_code in (select app_code from ep_app where app_type !='G' and ref_app_id != '0' ) and charset = ?";
		// The charset value fills the single placeholder.
		super.parameters.add(super.findValue("charset"));
		super.selectingFieldNames = new String[] { "appCode", "appName", "appId"};
    }
    
    public EPAPPALLCHARSET(Block block) {
        super(block);
    }
}
