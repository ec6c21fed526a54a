/*
 * Configures a lookup list of day segment ids and names for the current organization only, binding
 * the org id from the application-home context to the single placeholder.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class SEGDAY extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ?";
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[]{"daysegId", "daysegName"};
    }

    public SEGDAY(final Block creator) {
        super(creator);
    }
}
