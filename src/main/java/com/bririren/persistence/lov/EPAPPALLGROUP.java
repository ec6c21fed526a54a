/*
 * Lists apps whose app_id is not '0', keeping type 'G' rows and also returning appType.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPAPPALLGROUP extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        // The explicit null and empty checks are needed because ref_app_id != '0' does not match a
        // null value in SQL.
        super.mandatoryClause = "(ref_app_id != '0' OR ref_app_id is null or ref_app_id = '') " +
        		"and app_id != '0'";
        super.selectingFieldNames = new String[] { 
                "appCode", "appName", "appId", "appType"};
    }
    
    public EPAPPALLGROUP(Block block) {
        super(block);
    }
}
