/*
 * Configures a lookup of owners with OWNER_TYPE 'A'. When a non-empty vslId is found, it is
 * further narrowed to owners linked to that vessel through MLVESSEL_MLOWNER.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MLOWNERAGENT extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        String vslId = super.findValue("vslId") == null ? null : super.findValue("vslId").toString();
            
        // Only a non-null, non-empty vslId adds the subquery and its one parameter. Otherwise the
        // type filter alone applies, with no parameters.
        if (vslId != null && ! "".equals(vslId)) {
            super.mandatoryClause = "OWNER_TYPE = 'A' AND MLOWNER_ID IN (SELECT MLOWNER_ID FROM MLVESSEL_MLOWNER WHERE VSL_ID = ?)";
            super.parameters.add(vslId);
            super.selectingFieldNames = new String[]{"mlownerId", "name"};
        }
        else { // scan agent
            super.mandatoryClause = "OWNER_TYPE = 'A'";
            super.selectingFieldNames = new String[]{"mlownerId", "name"};
        }
        
    }
    
    public MLOWNERAGENT(Block block) {
        super(block);
    }
}
