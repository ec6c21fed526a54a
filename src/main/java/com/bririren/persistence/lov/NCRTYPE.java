/*
 * Builds a FixedLOV over the ncrtypeId and name fields with an empty clause and the flag off, so
 * no placeholder needs a value.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

/**
 * The non-conformance report types.
 */
public class NCRTYPE extends FixedLOV {

    public NCRTYPE(Block block) {
        super(block, "", false, "ncrtypeId", "name");
    }
}
