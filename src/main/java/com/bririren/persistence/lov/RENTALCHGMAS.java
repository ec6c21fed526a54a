/*
 * A FixedLOV over chgId and name with an empty clause and the flag off.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

/**
 * The rental charges.
 */
public class RENTALCHGMAS extends FixedLOV {

    public RENTALCHGMAS(Block block) {
        super(block, "", false, "chgId", "name");
    }
}
