package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MTMAS extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        // No restriction and no parameters; every row is listed.
        super.mandatoryClause = ""; 
        super.selectingFieldNames = new String[]{"mapId", "mapName"};
    }
    
    public MTMAS(Block block) {
        super(block);
    }
}
