/*
 * Restricts taxes to the organisation found in the application-home context. That orgId is the
 * only bound parameter, and each row shows tax id and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class TAX extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize()
    {
        mandatoryClause = "ORG_ID = ?";
        parameters.add(findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        selectingFieldNames = new String[]{
            "taxId"
            ,"name"
        };
    }

    public TAX(Block block)
    {
        super(block);
    }
}
