/*
 * Uses the same organization filter as the full shop view, but the lookup returns only shop, shop
 * type and the first three category id/name pairs.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class POSSHOPVIEWFORCAT3 extends LOVDatabaseBufferingThread {
    public POSSHOPVIEWFORCAT3(Block requestingBlock) {
        super(requestingBlock);
    }

    @Override
    void initialize() {
        super.mandatoryClause =
                "ORG_ID IS NULL OR ORG_ID = '' " +
                "OR ORG_ID = ? " +
                "OR ORG_ID IN " +
                "(SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
        // Both ? marks take this same orgId, so a placeholder added to the clause needs a matching
        // parameter at the same position.
        Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[] { "shopId", "shopName",
                "shoptypeId", "shoptypeName",
                "cat1Id", "cat1Name", "cat2Id", "cat2Name", "cat3Id", "cat3Name",
        };
    }
}
