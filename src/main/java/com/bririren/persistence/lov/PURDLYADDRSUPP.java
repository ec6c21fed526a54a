/*
 * Sets up an address lookup that matches ORG_ID to the org id from the application home. It
 * returns recKey, name, address lines one to four, city, state, country, postal code, phone and
 * fax.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class PURDLYADDRSUPP extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		String orgId = applicationHome.getOrgId();
		super.mandatoryClause = "ORG_ID = ?";
		super.parameters.add(orgId);
		super.selectingFieldNames = new String[] {"recKey", "name", "address1", "address2", "address3", "address4", "cityId", "stateId", "countryId","postalcode", "phone", "fax"};
	}
	
	public PURDLYADDRSUPP(Block block) {
		super(block);
	}
}
