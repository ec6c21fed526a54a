/*
 * Configures a distinct list-of-values lookup by filling the inherited mandatoryClause, parameters
 * and selectingFieldNames in initialize(). Rows are always limited to the current org, to blank or
 * null ORG_ID, or to a matching REF_ORG_ID. A location filter is added unless the POSVIP "LOCCONT"
 * setting for this location and org is "Y". The columns shown depend on the LOV id.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;

public class CUSTOMIZE_LIMITPOSVIPMAS extends LOVDatabaseBufferingThread {

	@Override
	public boolean isDistinctQuery() {
		return true;
	}

	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();

		String epbLovId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
		
		String orgId = applicationHome.getOrgId();
		String locId = applicationHome.getLocId();
				
		String loccontSetting = BusinessUtility.getAppSetting("POSVIP", locId, orgId, "LOCCONT");
		
		// Parameters are added in placeholder order: orgId for ORG_ID, orgId again for REF_ORG_ID,
		// then the location id in the else branch.
		if("Y".equals(loccontSetting)) {
			super.mandatoryClause = "(ORG_ID = ? OR ORG_ID IS NULL OR ORG_ID = '' OR REF_ORG_ID = ?)";
			super.parameters.add(orgId);
			super.parameters.add(orgId);
		} else {
			super.mandatoryClause = "(ORG_ID = ? OR ORG_ID IS NULL OR ORG_ID = '' OR REF_ORG_ID = ?) AND (LOC_ID IS NULL OR LOC_ID = '' OR LOC_ID = ? )";
			super.parameters.add(orgId);
			super.parameters.add(orgId);
			super.parameters.add(applicationHome.getLocId());
		}
		
		// LOV ids other than these two leave selectingFieldNames as the parent set it.
		if ("POSVIPNAME".equals(epbLovId)) {
			String[] basic = {"name", "vipId", "cardNo", "refVipId", "christianName"}; 
			super.selectingFieldNames = basic;
		} else if ("LIMITPOSVIPMAS".equals(epbLovId)) {
			super.selectingFieldNames = new String[]{"vipId", "name", "cardNo", "refVipId", "christianName", "vipPhone1", "vipPhone2"};
		}
	}	

	public CUSTOMIZE_LIMITPOSVIPMAS(Block block) {
		super(block);
	}
}
