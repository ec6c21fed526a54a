/*
 * Builds the filter for an account lookup that can mix accounts of type G, C and S. It binds the
 * organisation id, then turns status settings for ACCMAS, CUSTOMER and SUPPLIER into quoted IN
 * lists. Two VOUN settings then decide which ACC_TYPE values appear. All of this text is appended
 * to mandatoryClause, so ORG_ID is the only bound parameter; status letters and types are written
 * into the SQL literally.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class ACCCUSTSUPP extends LOVDatabaseBufferingThread {
	
	@Override
	void initialize() {
		
		ApplicationHome applicationHome = super.findApplicationHome();
		
		super.mandatoryClause = "ORG_ID = ?";
		super.parameters.add(applicationHome.getOrgId());
		
		String statusASetId = 
			BusinessUtility.getAppSetting("ACCMAS", applicationHome
				.getLocId(), applicationHome.getOrgId(),
				"STATUSA");
		String statusBSetId = 
			BusinessUtility.getAppSetting("ACCMAS", applicationHome
					.getLocId(), applicationHome.getOrgId(),
					"STATUSB");
		String statusCSetId = 
			BusinessUtility.getAppSetting("ACCMAS", applicationHome
					.getLocId(), applicationHome.getOrgId(),
					"STATUSC");
		// A missing setting counts as enabled: only an explicit N leaves a status letter out.
		statusASetId = statusASetId==null?"Y":statusASetId;
		statusBSetId = statusBSetId==null?"Y":statusBSetId;
		statusCSetId = statusCSetId==null?"Y":statusCSetId;
		String AccmasStatusString = "";
		if (statusASetId.equals("N") && statusBSetId.equals("N") && statusCSetId.equals("N"))
			AccmasStatusString = "";
		else{
			// Builds a comma-separated quoted list in A, B, C order. For example, A=Y, B=N and C
			// unset gives 'A','C'. If all three are N the list is empty, and the STATUS_FLG
			// condition is later dropped for that category.
			if (!statusASetId.equals("N"))
				AccmasStatusString = "'A'";
			if (!statusBSetId.equals("N"))
				AccmasStatusString = AccmasStatusString.equals("")?"'B'":AccmasStatusString+",'B'";
			if (!statusCSetId.equals("N"))
				AccmasStatusString = AccmasStatusString.equals("")?"'C'":AccmasStatusString+",'C'";
		}
		
		final String AccStatusClause = AccmasStatusString;
		
		// The same rules are repeated for customer statuses, then supplier statuses, reusing the
		// three statusXSetId variables.
		statusASetId = 
			BusinessUtility.getAppSetting("CUSTOMER", applicationHome
					.getLocId(), applicationHome.getOrgId(),
					"STATUSA");
		statusBSetId = 
			BusinessUtility.getAppSetting("CUSTOMER", applicationHome
					.getLocId(), applicationHome.getOrgId(),
					"STATUSB");
		statusCSetId = 
			BusinessUtility.getAppSetting("CUSTOMER", applicationHome
					.getLocId(), applicationHome.getOrgId(),
					"STATUSC");
		statusASetId = statusASetId==null?"Y":statusASetId;
		statusBSetId = statusBSetId==null?"Y":statusBSetId;
		statusCSetId = statusCSetId==null?"Y":statusCSetId;
		String CustStatusString = "";
		if (statusASetId.equals("N") && statusBSetId.equals("N") && statusCSetId.equals("N"))
			CustStatusString = "";
		else{
			if (!statusASetId.equals("N"))
				CustStatusString = "'A'";
			if (!statusBSetId.equals("N"))
				CustStatusString = CustStatusString.equals("")?"'B'":CustStatusString+",'B'";
			if (!statusCSetId.equals("N"))
				CustStatusString = CustStatusString.equals("")?"'C'":CustStatusString+",'C'";
		}
		
		final String CustStatusClause = CustStatusString;

		statusASetId = 
			BusinessUtility.getAppSetting("SUPPLIER", applicationHome
					.getLocId(), applicationHome.getOrgId(),
					"STATUSA");
		statusBSetId = 
			BusinessUtility.getAppSetting("SUPPLIER", applicationHome
					.getLocId(), applicationHome.getOrgId(),
					"STATUSB");
		statusCSetId = 
			BusinessUtility.getAppSetting("SUPPLIER", applicationHome
					.getLocId(), applicationHome.getOrgId(),
					"STATUSC");
		statusASetId = statusASetId==null?"Y":statusASetId;
		statusBSetId = statusBSetId==null?"Y":statusBSetId;
		statusCSetId = statusCSetId==null?"Y":statusCSetId;
		String SuppStatusString = "";
		if (statusASetId.equals("N") && statusBSetId.equals("N") && statusCSetId.equals("N"))
			SuppStatusString = "";
		else{
			if (!statusASetId.equals("N"))
				SuppStatusString = "'A'";
			if (!statusBSetId.equals("N"))
				SuppStatusString = SuppStatusString.equals("")?"'B'":SuppStatusString+",'B'";
			if (!statusCSetId.equals("N"))
				SuppStatusString = SuppStatusString.equals("")?"'C'":SuppStatusString+",'C'";
		}
		
		final String SuppStatusClause = SuppStatusString;
		
		// These two settings decide whether customer and supplier accounts are offered alongside
		// type G.
		String accIdCustSetId = BusinessUtility.getAppSetting("VOUN", 
			applicationHome.getLocId(), applicationHome.getOrgId(), "ACCIDCUST");
		String accIdSuppSetId =  BusinessUtility.getAppSetting("VOUN",
			applicationHome.getLocId(), applicationHome.getOrgId(), "ACCIDSUPP");
		
		// A setting counts as on when it is neither null nor N. Both on gives an empty paraId,
		// which matches none of the named branches and falls to the final G, C or S clause. Only
		// the customer setting gives GC, only the supplier setting gives GS, and neither gives G
		// alone.
		String paraId = null;
		if (accIdCustSetId != null && !"N".equals(accIdCustSetId) 
				&& accIdSuppSetId != null && !"N".equals(accIdSuppSetId)) {
			paraId = "";
		} else if (accIdCustSetId != null && !"N".equals(accIdCustSetId)) {
			paraId = "GC";
		} else if (accIdSuppSetId != null && !"N".equals(accIdSuppSetId)) {
			paraId = "GS";
		} else {
			paraId = "G";
		}
		
		// Doubles single quotes and backslashes; paraId is always one of the fixed values set
		// above, so type equals it.
		String type = paraId == null?"":paraId.replace("'", "''").replace("\\", "\\\\");
		if (type != null && type.equals("G"))
		{
			// Each branch appends the type condition and, when that category's status list is not
			// empty, an IN filter on STATUS_FLG.
			super.mandatoryClause = 
				super.mandatoryClause +
				"AND ACC_TYPE = 'G' " +
				((AccStatusClause!= null && !"".equals(AccStatusClause))?"AND STATUS_FLG IN ("+AccStatusClause+") ":"") ;
		}
		else if (type != null && type.equals("C"))
		{
			super.mandatoryClause = 
				super.mandatoryClause +
				"AND ACC_TYPE = 'C' " + 
				(((CustStatusClause!= null) && !"".equals(CustStatusClause))?"AND STATUS_FLG IN ("+CustStatusClause+") ":"");
		}
		else if (type != null && type.equals("S"))
		{
			super.mandatoryClause = 
				super.mandatoryClause +
				"AND ACC_TYPE = 'S' " + 
				(((SuppStatusClause!= null) && !"".equals(SuppStatusClause))?"AND STATUS_FLG IN ("+SuppStatusClause+") ":"");
		}
		else if (type != null && type.equals("GC"))
		{
			// Example with account statuses A and B and all customer statuses N: AND ((ACC_TYPE =
			// 'G' AND STATUS_FLG IN ('A','B')) OR (ACC_TYPE = 'C' )).
			super.mandatoryClause = 
				super.mandatoryClause + 
				"AND ((ACC_TYPE = 'G' " + (((AccStatusClause!= null) && !"".equals(AccStatusClause))?"AND STATUS_FLG IN ("+AccStatusClause+")":"") + ")" + 
				" OR (ACC_TYPE = 'C' " + (((CustStatusClause!= null) && !"".equals(CustStatusClause))?"AND STATUS_FLG IN ("+CustStatusClause+")":"") + ")) ";
		}
		else if (type != null && type.equals("GS"))
		{
			super.mandatoryClause = 
				super.mandatoryClause + 
				"AND ((ACC_TYPE = 'G' " + (((AccStatusClause!= null) && !"".equals(AccStatusClause))?"AND STATUS_FLG IN ("+AccStatusClause+")":"") + ")" + 
				" OR (ACC_TYPE = 'S' " + (((SuppStatusClause!= null) && !"".equals(SuppStatusClause))?"AND STATUS_FLG IN ("+SuppStatusClause+")":"") + ")) ";
		}
		else if (type != null && type.equals("CS"))
		{
			super.mandatoryClause = 
				super.mandatoryClause + 
				"AND ((ACC_TYPE = 'C' " + (((CustStatusClause!= null) && !"".equals(CustStatusClause))?"AND STATUS_FLG IN ("+CustStatusClause+")":"") + ")" + 
				" OR (ACC_TYPE = 'S' " + (((SuppStatusClause!= null) && !"".equals(SuppStatusClause))?"AND STATUS_FLG IN ("+SuppStatusClause+")":"") + ")) ";
		}
		else{
			// Reached when both VOUN settings are on; G, C and S each keep their own status filter
			// inside the OR.
			super.mandatoryClause = 
				super.mandatoryClause + 
				"AND ((ACC_TYPE = 'G' " + (((AccStatusClause!= null) && !"".equals(AccStatusClause))?"AND STATUS_FLG IN ("+AccStatusClause+")":"") + ")" + 
				" OR (ACC_TYPE = 'C' " + (((CustStatusClause!= null) && !"".equals(CustStatusClause))?"AND STATUS_FLG IN ("+CustStatusClause+")":"") + ")" + 
				" OR (ACC_TYPE = 'S' " + (((SuppStatusClause!= null) && !"".equals(SuppStatusClause))?"AND STATUS_FLG IN ("+SuppStatusClause+")":"") + ")) ";
		}

		super.selectingFieldNames = new String[] {
			"accId", "accName", "currId", "contAcc", "accType"
		};
		
	}

	public ACCCUSTSUPP(Block block) {
		super(block);
	}
	
}
