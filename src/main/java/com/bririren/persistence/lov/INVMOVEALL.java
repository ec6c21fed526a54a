/*
 * Selects invmoveId, name and moveFlg for rows with a null ORG_ID, the org from getOrgId, or that
 * org's master org in EP_ORG, with no SYS_FLG condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class INVMOVEALL extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String orgId = applicationHome.getOrgId();
        super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
        // One parameter is added for each placeholder, in clause order, so both carry the same org
        // id.
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[] {"invmoveId", "name",  "moveFlg"};
    }

    public INVMOVEALL(Block block) {
        super(block);
    }

}
