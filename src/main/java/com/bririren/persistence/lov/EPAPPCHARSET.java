/*
 * Lists apps in the requested charset that are internal, or external with no internal counterpart;
 * all must have ref_app_id other than '0' and type other than 'G'.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPAPPCHARSET extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        // Counterpart test: an external app is dropped when its app_id equals some internal app's
        // app_id minus its last character, e.g. external 'ABC' is dropped when internal 'ABC1'
        // exists.
        super.mandatoryClause = "app_code in (select app_code from ep_app " +
		"where ref_app_id != '0' and app_type != 'G' and (internal = 'Y'" +
		"or (internal = 'N' and app_id not in (select substr(app_id,1,length(app_id)-1) " +
		"from ep_app where internal = 'Y' and ref_app_id != '0' and app_type != 'G')))) " +
		"and charset = ?"; 
		super.parameters.add(super.findValue("charset"));
		super.selectingFieldNames = new String[] { "appCode", "appName", "appId"};
    }
    
    public EPAPPCHARSET(Block block) {
        super(block);
    }
}
