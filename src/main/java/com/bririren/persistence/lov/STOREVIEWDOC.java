/*
 * Lists the stores of an organisation other than store types 'W' and 'I'. It applies no STATUS_FLG
 * filter, so stores of any status appear. Organisation, location and user ids all come from the
 * application-home context. Admins see every such store; other users see only stores linked to
 * their location or assigned to them in EP_USER_STORE.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class STOREVIEWDOC extends LOVDatabaseBufferingThread {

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
            // The clause has one placeholder, so only orgId is added.
            super.mandatoryClause = "ORG_ID = ?   AND STORE_TYPE NOT IN ('W','I')";
            super.parameters.add(orgId);
        } else {
            // The non-admin values follow the placeholder order: orgId, locId, userId.
            super.mandatoryClause = "ORG_ID = ?  AND STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ?)) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)))";
            super.parameters.add(orgId);
            super.parameters.add(locId);
            super.parameters.add(userId);

        }
        super.selectingFieldNames = new String[]{
            "storeId",
            "name"
        };
    }

    public STOREVIEWDOC(Block block) {
        super(block);
    }
}
