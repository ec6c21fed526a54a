/*
 * Returns firstName, lastName, titleId and position for rows matching both the custId found via
 * findValue and the application home's orgId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class CUSTCONTACT extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		String orgId = applicationHome.getOrgId();
		// mandatoryClause used to change case by case.
		super.mandatoryClause = "CUST_ID = ? AND ORG_ID = ?";
		// adding parameters is order sensitive.
		super.parameters.add(super.findValue("custId"));
		// orgId binds the second placeholder, so it has to be added after custId.
		super.parameters.add(orgId);
		super.selectingFieldNames = new String[]{"firstName", "lastName", "titleId", "position"};
	}

	public CUSTCONTACT(Block block) {
		super(block);
	}
}
