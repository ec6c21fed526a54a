/*
 * Restricts terms to the organisation found in the application-home context. Its orgId binds the
 * only placeholder, and each row shows term id and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class TERM extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize()
    {
        mandatoryClause = "ORG_ID = ?";
        parameters.add(findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        selectingFieldNames = new String[]{
            "termId"
            ,"name"
        };
    }

    public TERM(Block block)
    {
        super(block);
    }
}
