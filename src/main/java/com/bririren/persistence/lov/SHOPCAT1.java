/*
 * Limits the cat1Id and name lookup to rows with a null or empty ORG_ID, the session organisation,
 * or its master organisation from EP_ORG.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class SHOPCAT1 extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {

        super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR "
                + "ORG_ID = ? OR "
                + "ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
        final Object organisationId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        // Two copies are needed: one for ORG_ID = ? and one for the EP_ORG subquery.
        super.parameters.add(organisationId);
        super.parameters.add(organisationId);

        super.selectingFieldNames = new String[]{"cat1Id", "name"};
    }

    public SHOPCAT1(Block block) {
        super(block);
    }

}
