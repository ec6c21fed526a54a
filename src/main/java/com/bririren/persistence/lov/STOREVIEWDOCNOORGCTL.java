package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class STOREVIEWDOCNOORGCTL extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        String userId = (String) super.findValueIn("userId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        boolean isAdmin = BusinessUtility.isAdmin(userId);
        if (isAdmin) {
            super.mandatoryClause = "STORE_TYPE NOT IN ('W','I')";
        } else {
            // Non-admins see only stores at a location assigned to them through EP_USER_LOC, or
            // stores assigned to them directly in EP_USER_STORE; userId fills both placeholders.
            super.mandatoryClause = "STORE_TYPE NOT IN ('W','I') AND (" +
                                    "(STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)) OR " +
                                    "(STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)))";
            super.parameters.add(userId);
            super.parameters.add(userId);
        }
        super.selectingFieldNames = new String[]{
            "storeId",
            "name"
        };
    }

    public STOREVIEWDOCNOORGCTL(Block block) {
        super(block);
    }
}
