/*
 * Sets up a lookup of shops linked to the supplier and organisation found in the context,
 * returning shop identity, orgId and seven repWeek flags.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class POSSHOPSUPP2ASSIGN extends LOVDatabaseBufferingThread {

    void initialize() {
        final Object suppId = super.findValue("suppId");
        final Object orgId = super.findValue("orgId");
        // suppId is bound first and orgId second, which matches the order of the placeholders.
        this.mandatoryClause = "SUPP_ID = ? AND ORG_ID = ?";
        this.parameters.add(suppId);
        this.parameters.add(orgId);
        this.selectingFieldNames = new String[]{"shopId", "shopName", "orgId", "repWeek1Flg", "repWeek2Flg", 
            "repWeek3Flg", "repWeek4Flg", "repWeek5Flg", "repWeek6Flg", "repWeek7Flg"};
    }

    public POSSHOPSUPP2ASSIGN(Block block) {
        super(block);
    }
}
