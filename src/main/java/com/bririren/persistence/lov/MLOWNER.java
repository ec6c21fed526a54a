/*
 * Configures an owner lookup. It narrows to the owners of one vessel in MLVESSEL when a vslId
 * value is present, and otherwise lists all owners.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MLOWNER extends LOVDatabaseBufferingThread {        
    @Override
    void initialize() {
        // A missing value stays null instead of being turned into text, so the check below can see
        // it.
        String vslId = super.findValue("vslId") == null ? null : super.findValue("vslId").toString();
        // Null and empty both take the unfiltered branch. For example, vslId "" gives an empty
        // clause and adds no parameter.
        if (vslId != null && ! "".equals(vslId)) {
            super.mandatoryClause = "MLOWNER_ID IN (SELECT MLOWNER_ID FROM MLVESSEL WHERE VSL_ID = ?)";
            super.parameters.add(vslId);
            super.selectingFieldNames = new String[]{"mlownerId", "name"};
        }
        else { // scan all
            super.mandatoryClause = "";
            super.selectingFieldNames = new String[]{"mlownerId", "name"};
        }
        
    }
    
    public MLOWNER(Block block) {
        super(block);
    }
}
