/*
 * Builds the filter for a list of STKATTR5_DTL rows. A row is kept when its parent STKATTR5 record
 * has no organisation, has the current organisation, or has that organisation's master
 * organisation. The list shows the stkattr5 and name fields.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class STKATTR5DTLALL extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        super.mandatoryClause = "EXISTS (SELECT 1 FROM STKATTR5 WHERE STKATTR5.STKATTR5_ID = STKATTR5_DTL.STKATTR5_ID AND (ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)))";
        // The organisation id is added twice because the clause has two placeholders, ORG_ID = ?
        // and the EP_ORG lookup, and both take the same id.
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[]{"stkattr5", "name"};
        return;
    }
    
    public STKATTR5DTLALL(Block block) {
        super(block);
    }
}
