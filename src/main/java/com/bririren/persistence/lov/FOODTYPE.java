/*
 * A fixed list over foodtypeId and name with no condition and no organisation parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

/**
 * The food types.
 */
public class FOODTYPE extends FixedLOV {

    public FOODTYPE(Block block) {
        super(block, "", false, "foodtypeId", "name");
    }
}
