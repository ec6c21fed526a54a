package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class STKATTR5 extends LOVDatabaseBufferingThread {

    /**
     * Restricts the list to records without an organisation or of the current organisation.
     */
    @Override
    void initialize() {
        // Rows with a null or empty organisation are shared and always listed. The single
        // placeholder takes the current organisation id.
        super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[]{"stkattr5Id", "name"};
        return;
    }
    
    public STKATTR5(Block block) {
        super(block);
    }
}
