/*
 * Configures a lookup list of menu ids and names, restricted by its single placeholder to the
 * current organization, whose id comes from the application-home context.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class RESTMENU extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID = ?";
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[]{"menuId", "menuName"};
    }

    public RESTMENU(final Block creator) {
        super(creator);
    }
}
