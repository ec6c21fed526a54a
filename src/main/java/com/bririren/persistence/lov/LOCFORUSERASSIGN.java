/*
 * Filters the list by the userId found through the block's value lookup, bound to the USER_ID
 * placeholder. It selects location, organisation and login-flag fields.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class LOCFORUSERASSIGN extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        Object userId = super.findValue("userId");
        super.mandatoryClause = "USER_ID = ?";
        super.parameters.add(userId);
        super.selectingFieldNames = new String[]{"locId", "name", "locName", "orgId", "loginFlg"};
    }

    public LOCFORUSERASSIGN(Block block) {
        super(block);
    }
}
