/*
 * A fixed list over b2bappId and name with no condition and no organisation parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

/**
 * The B2B applications.
 */
public class B2BAPP extends FixedLOV {

    public B2BAPP(Block block) {
        super(block, "", false, "b2bappId", "name");
    }
}
