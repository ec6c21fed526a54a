/*
 * Builds the filter for a store-by-location lookup from values on the block, falling back to the
 * application home. With an invtrntypeId, it narrows stores by the store types of that transaction
 * type. Without one, it keeps the active stores of the org.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

/**
 * Lov to search all store for the current location.
 */
public class STOREMASLOC extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		String invtrntypeId = (String) super.findValue("invtrntypeId");
		// Block values are turned into strings; a null value stays null.
		String locId = super.findValue("locId") == null ? null : super.findValue("locId").toString();
		String orgId = super.findValue("orgId") == null ? null : super.findValue("orgId").toString();

		// A null or empty block value is replaced by the application home's locId, and the same is
		// done for orgId below.
		if(locId==null || locId.length()==0){
			locId = (String) super.findValueIn("locId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
		}

		if(orgId==null || orgId.length()==0){
			orgId = (String) super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
		}

		if (invtrntypeId!=null && !invtrntypeId.equals("")) {
			// A store at the location passes if STOREMAS marks it active with a store type that
			// INVTRNTYPE_STORETYPE lists with MOVE_FLG 'O' for this type and org. It also passes
			// if INVTRNTYPE has CONTROL_FLG 'N' for this type and org, which lets every store at
			// the location through.
			super.mandatoryClause = "LOC_ID = ? "+ 
			"AND (" +  
	         "(STORE_ID IN " +  
	         "(SELECT STORE_ID FROM STOREMAS WHERE STATUS_FLG = 'A' AND STORETYPE_ID IN " +  
	         "(SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE  " +  
	         "WHERE MOVE_FLG = 'O' AND " +  
	                 "INVTRNTYPE_ID = ? AND ORG_ID = ?)" +  
	          ")) " +
	         "OR EXISTS ( " +  
	         "SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND ORG_ID = ? AND CONTROL_FLG = 'N'" +  
	          ")" +
	          ")" ;  
	        
			// Five values are added in marker order: location, type, org, type, org.
			super.parameters.add(locId);
			super.parameters.add(invtrntypeId);
			super.parameters.add(orgId);
			super.parameters.add(invtrntypeId);
			super.parameters.add(orgId);

		} else {
			// The subquery refers to STOREMAS_LOC_VIEW.STORE_ID, so it assumes the lookup reads
			// from that view.
			super.mandatoryClause = "LOC_ID = ? AND EXISTS (SELECT 1 FROM STOREMAS WHERE ORG_ID = ? " +
														     "AND STATUS_FLG = 'A' " +
														     "AND STORE_ID = STOREMAS_LOC_VIEW.STORE_ID)";
			super.parameters.add(locId);
			super.parameters.add(orgId);
		}

		super.selectingFieldNames = new String[] {
			"storeId",
			"name"
		};
	}

	public STOREMASLOC(Block block) {
		super(block);
	}
}
