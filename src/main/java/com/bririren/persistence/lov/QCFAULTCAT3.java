/*
 * Configures a lookup list of fault category 3 ids and names, keeping rows with no organization,
 * the current organization, or its master organization from EP_ORG.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class QCFAULTCAT3 extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
        final Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        // The clause has two placeholders, so the same org id is bound to each in turn.
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[]{"faultCat3Id", "name"};
    }

    public QCFAULTCAT3(final Block creator) {
        super(creator);
    }
}
