/*
 * Stock lookup for one book, with the same org visibility test as the main stock lookup. ORG_ID
 * may be null, blank, the current org or its EP_ORG MAS_ORG_ID, and BOOK_ID must match.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class STKMASBOOK extends LOVDatabaseBufferingThread {
	
	public STKMASBOOK(Block parent) {
		super(parent);
	}
	
	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		String orgId = applicationHome.getOrgId();
		// A missing bookId is passed on as null; any other value is bound by its toString form.
		String bookId = super.findValue("bookId") == null ? null : super.findValue("bookId").toString(); 
		super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND BOOK_ID = ? ";
		super.parameters.add(orgId);
		super.parameters.add(orgId);
		super.parameters.add(bookId);
		super.selectingFieldNames = new String[] {"stkId", "name", "model", "uomId", "bookId"};
	}
}
