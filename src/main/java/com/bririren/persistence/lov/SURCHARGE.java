/*
 * Restricts surcharges to exactly the organisation found in the application-home context. Its
 * orgId binds the single placeholder, and each row shows surcharge id and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class SURCHARGE extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize()
    {
        mandatoryClause = "ORG_ID = ?";
        parameters.add(findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        selectingFieldNames = new String[]{
            "surchargeId"
            ,"name"
        };
    }

    public SURCHARGE(Block block)
    {
        super(block);
    }
}
