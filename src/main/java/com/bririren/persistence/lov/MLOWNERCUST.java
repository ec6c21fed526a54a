/*
 * Configures an owner lookup. When a non-empty vslId is found, it narrows to owners linked to that
 * vessel in MLVESSEL_MLOWNER, and otherwise lists every owner.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MLOWNERCUST extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        String vslId = super.findValue("vslId") == null ? null : super.findValue("vslId").toString();
            
        // Null or empty vslId takes the else branch, which leaves the clause empty and adds no
        // parameter.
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
    
    public MLOWNERCUST(Block block) {
        super(block);
    }
}
