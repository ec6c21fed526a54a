/*
 * Configures a lookup of rows tied to one move type, keyed by the invmoveId value returned by
 * findValue. It selects orgId, name, accId, locId and remark.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class INVMOVEORGASSIGN extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        Object shopId = super.findValue("invmoveId");
        super.mandatoryClause = "INVMOVE_ID = ?";
        super.parameters.add(shopId);
        super.selectingFieldNames = new String[]{"orgId", "name", "accId", "locId", "remark"};
    }
    
    public INVMOVEORGASSIGN(Block b) {
        super(b);
    }
}
