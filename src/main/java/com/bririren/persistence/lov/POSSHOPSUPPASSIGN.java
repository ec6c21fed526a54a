/*
 * Sets up a lookup of suppliers assigned to the context's shop, returning supplier identity, orgId
 * and seven repWeek flags.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class POSSHOPSUPPASSIGN extends LOVDatabaseBufferingThread {

    void initialize() {
        final Object shopId = super.findValue("shopId");
        // The only placeholder is bound to the shopId found in the context.
        this.mandatoryClause = "SHOP_ID = ?";
        this.parameters.add(shopId);
        this.selectingFieldNames = new String[]{"suppId", "suppName", "orgId", "repWeek1Flg", "repWeek2Flg", 
            "repWeek3Flg", "repWeek4Flg", "repWeek5Flg", "repWeek6Flg", "repWeek7Flg"};
    }

    public POSSHOPSUPPASSIGN(Block block) {
        super(block);
    }
}
