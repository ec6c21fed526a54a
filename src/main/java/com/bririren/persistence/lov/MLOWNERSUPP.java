/*
 * Configures a lookup of owners with OWNER_TYPE 'S' or 'A'. When a non-empty vslId is present, it
 * is further limited to owners linked to that vessel in MLVESSEL_MLOWNER.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MLOWNERSUPP extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        String vslId = super.findValue("vslId") == null ? null : super.findValue("vslId").toString();
            
        // A non-empty vslId adds the vessel subquery and its single parameter. Null or "" keeps
        // just the type filter, with no parameters.
        if (vslId != null && ! "".equals(vslId)) {
            super.mandatoryClause = "OWNER_TYPE IN ('S', 'A') AND MLOWNER_ID IN (SELECT MLOWNER_ID FROM MLVESSEL_MLOWNER WHERE VSL_ID = ?)";
            super.parameters.add(vslId);
            super.selectingFieldNames = new String[]{"mlownerId", "name"};
        }
        else { // scan supplier
            super.mandatoryClause = "OWNER_TYPE IN ('S', 'A')";
            super.selectingFieldNames = new String[]{"mlownerId", "name"};
        }
        
    }
    
    public MLOWNERSUPP(Block block) {
        super(block);
    }
}
