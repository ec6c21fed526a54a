/*
 * Limits the sample type lookup to rows with a null or empty ORG_ID, the session organisation, or
 * its master organisation from EP_ORG. It selects sampletypeId, name, remark and sortNum.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class SAMPLETYPE extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR "
                + "ORG_ID = ? OR "
                + "ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
        final Object organisationId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        // Added twice, once for each ? in the clause, in the same order.
        super.parameters.add(organisationId);
        super.parameters.add(organisationId);
        super.selectingFieldNames = new String[]{"sampletypeId", "name", "remark", "sortNum"};
    }
    
    public SAMPLETYPE(Block block) {
        super(block);
    }

}
