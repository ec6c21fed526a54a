/*
 * Passes level 4 to ShopcatLevelLOV, which builds the filter and selects cat4Id and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

/**
 * The shop categories of level 4 (see ShopcatLevelLOV).
 */
public class SHOPCAT4 extends ShopcatLevelLOV {

    public SHOPCAT4(Block block) {
        super(block, 4);
    }
}
