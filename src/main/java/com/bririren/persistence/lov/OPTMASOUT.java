/*
 * Configures a list-of-values lookup for rows of option type 'O' within the organisation held in
 * the application-home context, and returns their id, description and remark.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class OPTMASOUT extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ? AND OPT_TYPE = 'O'";
        // The organisation id fills the single placeholder in the clause.
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[]{"optId", "description", "remark"};
    }

    public OPTMASOUT(Block block) {
        super(block);
    }
}
