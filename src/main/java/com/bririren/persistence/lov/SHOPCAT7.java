/*
 * Passes level 7 to ShopcatLevelLOV, which builds the filter and selects cat7Id and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

/**
 * The shop categories of level 7 (see ShopcatLevelLOV).
 */
public class SHOPCAT7 extends ShopcatLevelLOV {

    public SHOPCAT7(Block block) {
        super(block, 7);
    }
}
