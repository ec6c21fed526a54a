/*
 * Builds a list-of-values filter on orgId and an optional CS_FLG. For non-admin users, when any of
 * four app settings is Y, it then narrows C and S rows to ids found in CUSTOMER or SUPPLIER that
 * pass the access-control clauses. Each ? appended to the clause gets a value appended to
 * parameters in the same step, which keeps the two in order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CSACCMAS2 extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		String[] reversedValueContextNames = super.getReversedValueContextNames();
		Object accTypeCandidate = super.findValueIn("accType", reversedValueContextNames, false);
		Object csFlgCandidate = super.findValueIn("csFlg", reversedValueContextNames, false);
		String orgId = (String)super.findValueIn("orgId", reversedValueContextNames, false);
		Arrays.fill(reversedValueContextNames, null);
		// accType wins over csFlg; if both are absent, no CS_FLG condition is added.
		String csFlg = accTypeCandidate != null? accTypeCandidate.toString() : (csFlgCandidate != null? csFlgCandidate.toString(): null);
		ApplicationHome applicationHome = super.findApplicationHome();
		String clause = "ORG_ID = ? ";
		StringBuilder stringBuilder = new StringBuilder(); 
		stringBuilder.append(clause);
		super.parameters.add(orgId);
		if (csFlg != null) {
			stringBuilder.append(" AND CS_FLG = ? ");
			super.parameters.add(csFlg);
		}	
		// These are the customer category and group control settings for the home location and
		// organisation; only the exact value Y turns a control on.
		String usercontSetting = BusinessUtility.getAppSetting("CUSTOMERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
		String groupusercontSetting = BusinessUtility.getAppSetting("CUSTOMERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
		
		String suppUsercontSetting = BusinessUtility.getAppSetting("SUPPLIERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
		String suppGroupusercontSetting = BusinessUtility.getAppSetting("SUPPLIERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");

		// Admins skip the restriction. Otherwise rows with other flags stay visible, and C and S
		// rows are each either restricted by a subquery or passed through whole.
		if (!BusinessUtility.isAdmin(applicationHome.getUserId()) && ("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting) || "Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting))) {
			stringBuilder.append(" AND (CS_FLG NOT IN ('C','S')");
			if ("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting)) {
				// Example: with only customer control on, no flag and an empty access clause, this
				// yields OR (CS_FLG = 'C' AND ((CS_ID, ORG_ID) IN (SELECT CUST_ID, ORG_ID FROM
				// CUSTOMER WHERE ORG_ID = ? ))) with parameters [orgId, orgId].
				stringBuilder.append(" OR (CS_FLG = 'C' AND ((CS_ID, ORG_ID) IN (SELECT CUST_ID, ORG_ID FROM CUSTOMER WHERE ORG_ID = ? ");
				super.parameters.add(orgId);
				List<Object>feedBackParameters = new ArrayList<Object>();
				// Values the access clause needs arrive in feedBackParameters and are appended
				// only when the clause is non-empty, after the orgId bound to the subquery.
				String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER", feedBackParameters );
				if (uac != null && !uac.isEmpty()) {
					stringBuilder.append(" AND ");
					stringBuilder.append(uac);					
					super.parameters.addAll(feedBackParameters);
				}
				feedBackParameters.clear();
				// Closes the subquery, the tuple IN group and the OR branch opened above.
				stringBuilder.append(")))");
			} else {
				stringBuilder.append(" OR CS_FLG = 'C'");
			}
			if ("Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting)) {
				stringBuilder.append(" OR (CS_FLG = 'S' AND ((CS_ID, ORG_ID) IN (SELECT SUPP_ID, ORG_ID FROM SUPPLIER WHERE ORG_ID = ? ");
				super.parameters.add(orgId);
				List<Object>feedBackParameters = new ArrayList<Object>();
				// Same pattern as the customer branch, with SUPP_ID checked against SUPPLIER and
				// the supplier access clause.
				String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER", feedBackParameters );
				if (uac != null && !uac.isEmpty()) {
					stringBuilder.append(" AND ");
					stringBuilder.append(uac);					
					super.parameters.addAll(feedBackParameters);
				}
				stringBuilder.append(")))");
				feedBackParameters.clear();
			} else {
				stringBuilder.append(" OR CS_FLG = 'S'");
			}
			// Closes the group opened by CS_FLG NOT IN ('C','S').
			stringBuilder.append(")");
		}
		
		super.mandatoryClause = stringBuilder.toString();
		super.selectingFieldNames = new String[] {"csId", "name", "csFlg", "nameLang"};
	}
	
	public CSACCMAS2(Block block) {
		super(block);
	}
	
}
