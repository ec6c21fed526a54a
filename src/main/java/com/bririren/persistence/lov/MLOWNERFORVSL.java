/*
 * Configures an owner lookup. When a non-empty vslId is found, it narrows to owners linked to that
 * vessel through MLVESSEL_MLOWNER, and otherwise lists all owners.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MLOWNERFORVSL extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        String vslId = super.findValue("vslId") == null ? null : super.findValue("vslId").toString();
            
        // Only a non-null, non-empty vslId adds the subquery and binds it as the one parameter.
        // For example, "" gives an empty clause.
        if (vslId != null && ! "".equals(vslId)) {
            super.mandatoryClause = "MLOWNER_ID IN (SELECT MLOWNER_ID FROM MLVESSEL_MLOWNER WHERE VSL_ID = ?)";
            super.parameters.add(vslId);
            super.selectingFieldNames = new String[]{"mlownerId", "name"};
        }
        else { // scan all
            super.mandatoryClause = "";
            super.selectingFieldNames = new String[]{"mlownerId", "name"};
        }        
    }
    
    public MLOWNERFORVSL(Block block) {
        super(block);
    }
}
