/*
 * A FixedLOV with a single field, postalcode, an empty clause and the flag off.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

/**
 * The postal codes.
 */
public class SGPOSTAL extends FixedLOV {

    public SGPOSTAL(Block block) {
        super(block, "", false, "postalcode");
    }
}
