/*
 * Configures a lookup list of fault category 2 ids and names, limited to rows with no
 * organization, the current organization, or that organization's master organization.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class QCFAULTCAT2 extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
        final Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        // Added twice because the clause has two placeholders, both filled with the current org
        // id.
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[]{"faultCat2Id", "name"};
    }

    public QCFAULTCAT2(final Block creator) {
        super(creator);
    }
}
