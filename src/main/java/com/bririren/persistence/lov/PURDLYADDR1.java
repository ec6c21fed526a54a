/*
 * Sets up an address lookup limited to the application home's org. It returns recKey, name, four
 * address lines, city, state, country, postal code, phone and fax.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class PURDLYADDR1 extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		String orgId = applicationHome.getOrgId();
		super.mandatoryClause = "ORG_ID = ?";
		super.parameters.add(orgId);
		super.selectingFieldNames = new String[] {"recKey", "name", "address1", "address2", "address3", "address4", "cityId", "stateId", "countryId","postalcode", "phone", "fax"};
	}
	
	public PURDLYADDR1(Block block) {
		super(block);
	}
}
