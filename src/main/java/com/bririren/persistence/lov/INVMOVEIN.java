/*
 * Sets up a lookup of invmoveId, name and moveFlg for rows with SYS_FLG 'N' and MOVE_FLG 'I'. Rows
 * must also have no org, the current org, or its EP_ORG master org.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class INVMOVEIN  extends LOVDatabaseBufferingThread {

    void initialize() {
        ApplicationHome appHome = super.findApplicationHome();
        String mainOrgId = appHome.getOrgId();
        super.mandatoryClause = "SYS_FLG = 'N' AND MOVE_FLG = 'I' AND (ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN " +
                              "(SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
        // The org id is added twice because the clause has two ? marks, so the list and the ?
        // marks must stay in step.
        super.parameters.add(mainOrgId);
        super.parameters.add(mainOrgId);
        super.selectingFieldNames = new String[] { "invmoveId", "name", "moveFlg" };
    }

    public INVMOVEIN(Block owner) {
        super(owner);
    }

}
