/*
 * Lists apps by code, name and id where internal is 'Y' and ref_app_id is not '0'; no parameters
 * are needed.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPAPP extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = "internal = 'Y' and ref_app_id != '0'";
        super.selectingFieldNames = new String[] { 
                "appCode", "appName", "appId" };
    }
    
    public EPAPP(Block block) {
        super(block);
    }
}
