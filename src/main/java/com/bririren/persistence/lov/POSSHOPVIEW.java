/*
 * Prepares a shop lookup limited to shops with a blank ORG_ID, the current organization or its
 * master organization. It returns shop and shop type ids and names plus eight category id/name
 * pairs.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class POSSHOPVIEW extends LOVDatabaseBufferingThread {
    public POSSHOPVIEW(Block requestingBlock) {
        super(requestingBlock);
    }

    @Override
    void initialize() {
        super.mandatoryClause =
                "ORG_ID IS NULL OR ORG_ID = '' " +
                "OR ORG_ID = ? " +
                "OR ORG_ID IN " +
                "(SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
        // orgId comes from the application-home context and is bound twice, once per placeholder,
        // in clause order.
        Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[] { "shopId", "shopName",
                "shoptypeId", "shoptypeName",
                "cat1Id", "cat1Name", "cat2Id", "cat2Name", "cat3Id", "cat3Name", "cat4Id", "cat4Name", "cat5Id", "cat5Name", "cat6Id", "cat6Name", "cat7Id", "cat7Name", "cat8Id", "cat8Name",
        };
    }
}
