/*
 * Configures a vessel lookup with no status filter. It narrows to one owner's vessels when a
 * non-empty mlownerId value is found, and otherwise lists all vessels.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MLVESSELALL extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        // A missing value stays null instead of becoming text, so the emptiness check below can
        // catch it.
        String mlownerId = super.findValue("mlownerId") == null ? null : super.findValue("mlownerId").toString();
        // Null and "" both take the else branch, which gives an empty clause and adds no
        // parameter.
        if (mlownerId != null && ! "".equals(mlownerId)) {
            super.mandatoryClause = "MLOWNER_ID = ?";
            super.parameters.add(mlownerId);
            super.selectingFieldNames = new String[]{"vslId", "name", "mlownerId"};
        }
        else { // scan all
            super.mandatoryClause = "";
            super.selectingFieldNames = new String[]{"vslId", "name", "mlownerId"};
        }
        
    }
    
    public MLVESSELALL(Block block) {
        super(block);
    }    
}
