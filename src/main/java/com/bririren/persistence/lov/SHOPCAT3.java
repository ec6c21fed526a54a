/*
 * Passes level 3 to ShopcatLevelLOV, which builds the filter and selects cat3Id and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

/**
 * The shop categories of level 3 (see ShopcatLevelLOV).
 */
public class SHOPCAT3 extends ShopcatLevelLOV {

    public SHOPCAT3(Block block) {
        super(block, 3);
    }
}
