/*
 * Passes level 5 to ShopcatLevelLOV, which builds the filter and selects cat5Id and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

/**
 * The shop categories of level 5 (see ShopcatLevelLOV).
 */
public class SHOPCAT5 extends ShopcatLevelLOV {

    public SHOPCAT5(Block block) {
        super(block, 5);
    }
}
