/*
 * Limits the bookId and name lookup to rows whose ORG_ID is null, empty or equal to the session
 * organisation. Rows belonging to a master organisation in EP_ORG are not included.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class SBOOKMAS extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[]{"bookId", "name"};
    }
    
    public SBOOKMAS(Block block) {
        super(block);
    }

}
