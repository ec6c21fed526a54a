/*
 * Configures category lookups across every organisation the user can reach, not just the current
 * one, at the level chosen by PURCAT1CROSSORG, PURCAT2CROSSORG or PURCAT3CROSSORG. Users accepted
 * by BusinessUtility.isAdmin get no clause and no parameters. Other users see rows with no
 * organisation, or rows whose organisation owns a location linked to them in EP_USER_LOC. Each
 * branch sets the columns to the level id and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;

public class CUSTOMIZE_PURCATCROSSORG extends LOVDatabaseBufferingThread {
    private static final String EMPTY = "";

    public CUSTOMIZE_PURCATCROSSORG(Block block) {
        super(block);
    }

    /**
     * Answers true for every LOV id, including admin requests that carry no clause.
     */
    @Override
    public boolean isDistinctQuery() {
        return true; 
    } 
    
    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        final String userId = applicationHome.getUserId();

        final String epbLovId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);

        if ("PURCAT1CROSSORG".equals(epbLovId)) {
            // The single placeholder takes the user id. The join with EP_LOC maps each location
            // assigned to the user onto its organisation.
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(userId);
            }
            // Columns are set for admins and non-admins alike, so only the clause and parameters
            // depend on the admin check.
            super.selectingFieldNames = new String[]{"purcat1Id", "name"};
        } else if ("PURCAT2CROSSORG".equals(epbLovId)) {
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                // Binds the same user id that was checked above, fetched again from the
                // application home.
                super.parameters.add(applicationHome.getUserId());
            }
            super.selectingFieldNames = new String[]{"purcat2Id", "name"};
        } else if ("PURCAT3CROSSORG".equals(epbLovId)) {
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            }
            super.selectingFieldNames = new String[]{"purcat3Id", "name"};
        }
    }
}
