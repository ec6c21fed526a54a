/*
 * Builds a purchase item lookup for the current org and its master org. It uses the purchase
 * status list and the "PLUMASPUR" category access key.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class PLUMASPUR extends LOVDatabaseBufferingThread {
    void initialize() {
    	ApplicationHome applicationHome = super.findApplicationHome();
    	String orgId = applicationHome.getOrgId();
    	String statusClause = BusinessUtility.getPurItemStatus(applicationHome);
         // The line-type test keeps every row whose `LINE_TYPE` is not 'N', and keeps 'N' rows
         // only when `BULK_FLG` is 'N'. Under SQL null logic, a null `LINE_TYPE` row fails both
         // tests and is left out.
         super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))  AND (LINE_TYPE != 'N' OR (LINE_TYPE = 'N' AND BULK_FLG = 'N'))"
                 + (statusClause != null && !"".equals(statusClause) ? (" AND STATUS_FLG IN (" + statusClause + ") ") : "");
         // These two binds fill, in order, `ORG_ID = ?` and the `MAS_ORG_ID` subquery marker.
         super.parameters.add(orgId);
         super.parameters.add(orgId);
         List<Object> feedBackParameters = new ArrayList<>();
 		 String uac = UserAccessControl.getCatClause(applicationHome, "PLUMASPUR", feedBackParameters);
 		if (uac != null && !uac.isEmpty()) {
 			// Appending needs no empty check here, because the clause always starts with the org
 			// filter.
 			super.mandatoryClause +=(" AND " + uac);
			super.parameters.addAll(feedBackParameters);
 		} 
 		feedBackParameters.clear();
         super.selectingFieldNames = new String[]{"pluId", "name", "model", "stkId", "uomId"};  
    }

    public PLUMASPUR(Block block) { super(block); }
}
