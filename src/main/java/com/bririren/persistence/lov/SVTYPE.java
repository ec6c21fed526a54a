/*
 * Offers types with no organisation (null or empty ORG_ID) together with those of the organisation
 * in the application-home context. That orgId fills the only placeholder.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class SVTYPE extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize()
    {
        mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
        parameters.add(findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        selectingFieldNames = new String[]{
            "svtypeId"
            ,"name"
        };
    }

    public SVTYPE(Block block)
    {
        super(block);
    }
}
