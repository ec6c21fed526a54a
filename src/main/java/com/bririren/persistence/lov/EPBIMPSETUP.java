/*
 * Defines a fixed list of values whose whole setup is a single FixedLOV superclass call.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

/**
 * The import set-ups.
 */
public class EPBIMPSETUP extends FixedLOV {

    public EPBIMPSETUP(Block block) {
        super(block, "", false, "impId", "name", "type");
    }
}
