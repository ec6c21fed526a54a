/*
 * Sets the inherited LOV settings in initialize(). The clause has one ORG_ID placeholder, bound to
 * the organisation of the application home, and four fields are selected with the shop id first.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

/**
 * The shops of the home organisation.
 */
public class POSSHOPORG extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ?";
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[]{"shopId", "shopName", "shoptypeId", "orgId"};
    }

    public POSSHOPORG(Block block) {
        super(block);
    }
}
