/*
 * Builds a lookup of inventory items for the current org and its master org, with their `nameLang`
 * field. It filters by configured item status and by a category access clause tied to the
 * "PLUMASALL" key.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class PLUMASINVLANG extends LOVDatabaseBufferingThread {
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        final String statusClause = BusinessUtility.getInvItemStatus(applicationHome);       final String orgId = applicationHome.getOrgId();
        // Because this clause is never empty, the category clause below can always be appended
        // with " AND ".
        super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
        		+ (statusClause != null && !"".equals(statusClause) ? (" AND STATUS_FLG IN (" + statusClause + ") ") : "");
        // The org id is added twice, once for `ORG_ID = ?` and once for the `MAS_ORG_ID` subquery.
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        List<Object> feedBackParameters = new ArrayList<Object>();
		final String uac = UserAccessControl.getCatClause(applicationHome, "PLUMASALL", feedBackParameters);
		if (uac != null && !uac.isEmpty()) {
			super.mandatoryClause += (" AND " + uac);
			// Category bind values come after the two org ids because their markers follow in the
			// clause text.
			super.parameters.addAll(feedBackParameters);
	    }
		feedBackParameters.clear();        
		super.selectingFieldNames = new String[]{"pluId", "name", "model", "stkId", "nameLang"};
    }

    public PLUMASINVLANG(Block block) { super(block); }
}
