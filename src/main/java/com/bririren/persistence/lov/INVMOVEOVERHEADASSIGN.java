/*
 * Configures a lookup of rows tied to one move type, keyed by the invmoveId value returned by
 * findValue. It selects deptId, name, orgId and remark.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class INVMOVEOVERHEADASSIGN extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        Object shopId = super.findValue("invmoveId");
        super.mandatoryClause = "INVMOVE_ID = ?";
        super.parameters.add(shopId);
        super.selectingFieldNames = new String[]{"deptId", "name", "orgId", "remark"};
    }
    
    public INVMOVEOVERHEADASSIGN(Block b) {
        super(b);
    }
}
