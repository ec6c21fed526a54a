/*
 * Builds a sales item lookup that returns a customer id. It filters by current org or master org,
 * by the sale status list, and by the "PLUMASSALECUST" category clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class PLUMASSALECUST extends LOVDatabaseBufferingThread {
    void initialize() {
    	ApplicationHome applicationHome = super.findApplicationHome();
    	String orgId = applicationHome.getOrgId();
    	String statusClause = BusinessUtility.getSaleItemStatus(applicationHome);       
        super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) " 
        		+ (statusClause != null && !"".equals(statusClause) ? (" AND STATUS_FLG IN (" + statusClause + ") ") : "");
        // The org id is bound twice, for the direct org match and the master-org subquery.
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        List<Object> feedBackParameters = new ArrayList<Object>();
		final String uac = UserAccessControl.getCatClause(applicationHome, "PLUMASSALECUST", feedBackParameters);
		if (uac != null && !uac.isEmpty()) {
			// Appending is always preceded by the org filter, so " AND " cannot lead the clause.
			super.mandatoryClause += (" AND " + uac);
			super.parameters.addAll(feedBackParameters);
	    }
		feedBackParameters.clear();
        super.selectingFieldNames = new String[]{"pluId", "name", "model", "stkId", "custId", "uomId"};
    }

    public PLUMASSALECUST(Block block) { super(block); }
}
