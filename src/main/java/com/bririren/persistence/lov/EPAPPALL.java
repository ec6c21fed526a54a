/*
 * Lists apps whose app_type is not 'G' and whose ref_app_id is not '0', returning code, name and
 * id, with no parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPAPPALL extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = "app_type !='G' and ref_app_id != '0'";
        super.selectingFieldNames = new String[] { 
                "appCode", "appName", "appId"};
    }
    
    public EPAPPALL(Block block) {
        super(block);
    }
}
