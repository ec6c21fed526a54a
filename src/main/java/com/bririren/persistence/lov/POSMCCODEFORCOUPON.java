/*
 * Sets up a lookup that returns mcId and mcName for coupon-flagged, active-status rows visible to
 * the current organisation.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class POSMCCODEFORCOUPON extends LOVDatabaseBufferingThread {

    void initialize() {
        this.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND COUPON_FLG = 'Y' AND STATUS_FLG = 'A'";
        // The only placeholder takes orgId from the application home context, and rows with a null
        // or blank ORG_ID match whatever it holds.
        this.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        this.selectingFieldNames = new String[]{"mcId", "mcName"};
    }

    public POSMCCODEFORCOUPON(Block block) {
        super(block);
    }
}
