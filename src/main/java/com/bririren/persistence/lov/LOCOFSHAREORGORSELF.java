/*
 * Selects locations whose organisation is the home one, that organisation's master organisation,
 * or any organisation whose master is the home one. All three tests take the same home
 * organisation id.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

/**
 * Locations of the home organisation, of the organisation it shares its masters with
 * (EP_ORG.MAS_ORG_ID) and of the organisations that share the home organisation's masters.
 */
public class LOCOFSHAREORGORSELF extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        // The organisation comes from the application home context, not the record, so the list
        // follows the logged-in organisation.
        Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        super.mandatoryClause = "ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)"
                + " OR ORG_ID IN (SELECT ORG_ID FROM EP_ORG WHERE MAS_ORG_ID = ?)";
        // The id is added once for each of the three placeholders, in clause order; removing one
        // would leave a placeholder unbound.
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[]{"locId", "name", "orgId"};
    }

    public LOCOFSHAREORGORSELF(Block block) {
        super(block);
    }
}
