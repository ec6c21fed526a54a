/*
 * Lists the suppliers of the current organisation, returning suppId, name and nameLang, optionally
 * narrowed by a supplier-category condition built by UserAccessControl.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class SUPPLIER extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String orgId = applicationHome.getOrgId();
        super.mandatoryClause = "ORG_ID = ? ";
        super.parameters.add(orgId);

        // restrict to the supplier categories the user may access
        List<Object> feedBackParameters = new ArrayList<>();
        String uac = UserAccessControl.getSupplierCatClause(
                applicationHome, "SUPPLIER", feedBackParameters);
        // A null or empty result leaves the clause as ORG_ID = ? and does not add whatever was
        // collected in feedBackParameters.
        if (uac != null && !uac.isEmpty()) {
            super.mandatoryClause += " AND " + uac;
            // The collected values are appended after orgId, matching where the fragment sits
            // after the ORG_ID placeholder.
            super.parameters.addAll(feedBackParameters);
        }
        feedBackParameters.clear();

        super.selectingFieldNames = new String[]{
            "suppId",
            "name",
            "nameLang"
        };
    }

    public SUPPLIER(Block block) {
        super(block);
    }
}
