package com.bririren.persistence.lov;

import com.bririren.framework.Block;

/**
 * Lists combinedKey, location and role fields for locations assigned to the user ID found by
 * findValue.
 */
public class LOCROLE extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC WHERE USER_ID = ?)";
        super.parameters.add(super.findValue("userId"));
        super.selectingFieldNames =
                new String[]{"combinedKey", "locId", "locName", "roleId", "roleName"};
    }
    
    public LOCROLE(Block block) {
        super(block);
    }
    
}
