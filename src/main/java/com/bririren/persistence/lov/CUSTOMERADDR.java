/*
 * Returns recKey, name, attnTo, the four address lines, cityId, stateId, countryId, zoneId,
 * postalcode, phone and fax. Only rows matching the custId found via findValue and the application
 * home's orgId are returned.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class CUSTOMERADDR extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		String orgId = applicationHome.getOrgId();
		// mandatoryClause used to change case by case.
		super.mandatoryClause = "CUST_ID = ? AND ORG_ID = ?";
		// adding parameters is order sensitive.
		super.parameters.add(super.findValue("custId"));
		// The order follows the clause: custId fills the first placeholder and orgId the second.
		super.parameters.add(orgId);
		super.selectingFieldNames = new String[]{"recKey", "name", "attnTo", "address1", "address2", "address3", "address4", "cityId", "stateId", "countryId", "zoneId", "postalcode", "phone", "fax"};
	}

	public CUSTOMERADDR(Block block) {
		super(block);
	}
}
