/*
 * Configures a lookup of vessels with STATUS_FLG 'A', using no parameters and selecting vslId,
 * name and mlownerId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MLVESSEL extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = "STATUS_FLG = 'A'";
        super.selectingFieldNames = new String[]{"vslId", "name", "mlownerId"};
    }
    
    public MLVESSEL(Block block) {
        super(block);
    }
}
