/*
 * Passes level 6 to ShopcatLevelLOV, which builds the filter and selects cat6Id and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

/**
 * The shop categories of level 6 (see ShopcatLevelLOV).
 */
public class SHOPCAT6 extends ShopcatLevelLOV {

    public SHOPCAT6(Block block) {
        super(block, 6);
    }
}
