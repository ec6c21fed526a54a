/*
 * A FixedLOV with one ORG_ID placeholder and the flag set, listing property id, shop id and postal
 * code in that order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

/**
 * The properties of the current organisation.
 */
public class PROPERTYMAS extends FixedLOV {

    public PROPERTYMAS(Block block) {
        super(block, "ORG_ID = ?", true, "propertyId", "shopId", "postalcode");
    }
}
