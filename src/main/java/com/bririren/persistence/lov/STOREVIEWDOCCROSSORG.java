/*
 * Lists stores of the organisation and also those of other organisations flagged VIEW_BY_OTHERS =
 * 'Y'. It still excludes types 'W' and 'I' and applies no status filter. Admins see all matching
 * stores; other users need a STOREMAS_LOC row for their location or an EP_USER_STORE row for
 * themselves.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class STOREVIEWDOCCROSSORG extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        String orgId = (String) super.findValueIn(
                "orgId",
                ApplicationHome.CONTEXT_NAME_APPLICATION_HOME,
                false);
        String locId = (String) super.findValueIn(
                "locId",
                ApplicationHome.CONTEXT_NAME_APPLICATION_HOME,
                false);
        String userId = (String) super.findValueIn(
                "userId",
                ApplicationHome.CONTEXT_NAME_APPLICATION_HOME,
                false);
        boolean isAdmin = BusinessUtility.isAdmin(userId);
        if (isAdmin) {
            // The parentheses around the OR are required. Otherwise AND would bind first and a
            // VIEW_BY_OTHERS store would skip the store-type exclusion.
            super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y')   AND STORE_TYPE NOT IN ('W','I')";
            super.parameters.add(orgId);
        } else {
            // Three values in placeholder order: orgId, locId, userId. The cross-organisation OR
            // adds no placeholder of its own.
            super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y')  AND STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ?)) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)))";
            super.parameters.add(orgId);
            super.parameters.add(locId);
            super.parameters.add(userId);

        }
        super.selectingFieldNames = new String[]{
            "storeId",
            "name"
        };
    }

    public STOREVIEWDOCCROSSORG(Block block) {
        super(block);
    }
}
