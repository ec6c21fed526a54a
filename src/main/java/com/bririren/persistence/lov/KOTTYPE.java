/*
 * A fixed list over kotType and name with no condition and no organisation parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

/**
 * The kitchen order ticket types.
 */
public class KOTTYPE extends FixedLOV {

    public KOTTYPE(Block block) {
        super(block, "", false, "kotType", "name");
    }
}
