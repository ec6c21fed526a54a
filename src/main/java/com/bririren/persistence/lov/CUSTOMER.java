/*
 * Starts with an ORG_ID filter on the application home's orgId. It then ANDs on whatever fragment
 * getCustomerCatClause returns, together with that fragment's parameters. The result is custId,
 * name, nameLang, customercatId, phone and smsPhone.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class CUSTOMER extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		// mandatoryClause used to change case by case.
		super.mandatoryClause = "ORG_ID = ?";
		// adding parameters is order sensitive.
		super.parameters.add(applicationHome.getOrgId());
		List<Object> feedBackParameters = new ArrayList<>();
		// feedBackParameters is handed over to gather the values for any placeholders in the
		// returned fragment. It is used only when that fragment is non-empty.
		String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER", feedBackParameters);
		if (uac != null && !uac.isEmpty()) {
			super.mandatoryClause += " AND " + uac;
			// These are appended after orgId because the fragment's placeholders come after ORG_ID
			// = ? in the clause.
			super.parameters.addAll(feedBackParameters);
		}
		feedBackParameters.clear();
		super.selectingFieldNames = new String[]{"custId", "name", "nameLang", "customercatId", "phone", "smsPhone"};
	}

	public CUSTOMER(Block block) {
		super(block);
	}
}
