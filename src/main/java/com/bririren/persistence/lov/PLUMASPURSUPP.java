/*
 * Builds a purchase item lookup that also returns a supplier id. It filters by current org or
 * master org, by purchase status, and by the "PLUMASPURSUPP" category clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class PLUMASPURSUPP extends LOVDatabaseBufferingThread {  
    void initialize() {
    	ApplicationHome applicationHome = super.findApplicationHome();
    	String orgId = applicationHome.getOrgId();
    	String appCode = applicationHome.getAppCode();
    	String statusClause = BusinessUtility.getPurItemStatus(applicationHome);
    	// When the app code bypasses purchase stock status control, any non-empty status list is
    	// replaced by `STATUS_FLG != 'I'`. Otherwise the list goes into an IN condition. If the
    	// list is null or empty, neither form is added: a bypass app with status "'A'" gets " AND
    	// STATUS_FLG != 'I' ", and a non-bypass app gets " AND STATUS_FLG IN ('A') ".
    	super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) " 
         		+ (BusinessUtility.isByPassPurStockStatusControl(appCode)? (statusClause != null && !"".equals(statusClause) ? " AND STATUS_FLG != 'I' " : "") : (statusClause != null && !"".equals(statusClause) ? (" AND STATUS_FLG IN (" + statusClause + ") ") : ""));
         // Both org binds match the two `?` markers in the org filter, in order.
         super.parameters.add(orgId);
         super.parameters.add(orgId);
         List<Object> feedBackParameters = new ArrayList<>();
		 String uac = UserAccessControl.getCatClause(applicationHome, "PLUMASPURSUPP", feedBackParameters);
		 if (uac != null && !uac.isEmpty()) {
			super.mandatoryClause+=(" AND " + uac);
			super.parameters.addAll(feedBackParameters);
		 }
		 feedBackParameters.clear();
         super.selectingFieldNames = new String[]{"pluId", "name", "model", "stkId","suppId", "uomId"};  
    }

    public PLUMASPURSUPP(Block block) { super(block); }
}
