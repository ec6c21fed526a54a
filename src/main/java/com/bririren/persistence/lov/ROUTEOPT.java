/*
 * Sets up a lookup of optNo, routeId and description for one org and route. orgId and routeId come
 * from findValue, in placeholder order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ROUTEOPT extends LOVDatabaseBufferingThread {
	@Override
	void initialize() {
		super.mandatoryClause = "ORG_ID = ? AND ROUTE_ID =?";
		super.parameters.add(super.findValue("orgId"));
		super.parameters.add(super.findValue("routeId"));		
		super.selectingFieldNames = new String[] {"optNo", "routeId", "description"};
	}
	
	public ROUTEOPT(Block block) {
		super(block);
	}
}
