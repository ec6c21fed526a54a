/*
 * Selects invmoveId, name and moveFlg for rows that have SYS_FLG 'N' and whose ORG_ID is null,
 * equal to the org from getOrgId, or that org's master org in EP_ORG.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class INVMOVE extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String orgId = applicationHome.getOrgId();
        super.mandatoryClause = "SYS_FLG = 'N' AND (ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
        // The same org id fills both placeholders, once for the direct match and once for the
        // subquery.
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[] {"invmoveId", "name",  "moveFlg"};
    }

    public INVMOVE(Block block) {
        super(block);
    }

}
