/*
 * Sets up a lookup of invmovegrpId and name, limited to rows with no ORG_ID, the current org's id,
 * or a MAS_ORG_ID that EP_ORG links to the current org.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class INVMOVEGRP extends LOVDatabaseBufferingThread {

    void initialize() {
        ApplicationHome appHome = super.findApplicationHome();
        String mainOrgId = appHome.getOrgId();
        super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN " +
                              "(SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
        // The org id is added twice because the clause has two ? marks, so the list and the ?
        // marks must stay in step.
        super.parameters.add(mainOrgId);
        super.parameters.add(mainOrgId);
        super.selectingFieldNames = new String[] { "invmovegrpId", "name" };
    }

    public INVMOVEGRP(Block owner) {
        super(owner);
    }

}
