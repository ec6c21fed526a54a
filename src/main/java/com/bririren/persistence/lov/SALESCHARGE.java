/*
 * A FixedLOV that keeps LINE_TYPE C rows whose ORG_ID is null, empty or the one bound value, with
 * the flag set as for the other ORG_ID clauses.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

/**
 * The charge items (stock lines of type C) shared or of the current organisation.
 */
public class SALESCHARGE extends FixedLOV {

    public SALESCHARGE(Block block) {
        super(block, "LINE_TYPE = 'C' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", true, "stkId", "name", "model", "uomId");
    }
}
