/*
 * Configures a lookup list of active sales category 1 ids and names: STATUS_FLG must be 'A', and
 * the row must belong to no organization, the current one, or its master.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class SALESCAT1EDIT extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "(" +
                "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)" +
                ") AND STATUS_FLG = 'A'";
        final Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        // Two copies of the org id, one for each placeholder inside the parenthesized clause.
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[]{"salescat1Id", "name"};
    }

    public SALESCAT1EDIT(final Block creator) {
        super(creator);
    }
}
