/*
 * Restricts a lookup to supplier stock-code rows of the current org and the suppId value, narrowed
 * to one stock id when stkId is present.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

/**
 * Stock Code Supplier Relation.
 */
public class STKMASSUPP extends LOVDatabaseBufferingThread {

	@Override
    void initialize() {
    	ApplicationHome applicationHome =super.findApplicationHome();
		String orgId =applicationHome.getOrgId();
		
		String suppId =super.findValue("suppId")==null?null:super.findValue("suppId").toString();
		String stkId =super.findValue("stkId")==null?null:super.findValue("stkId").toString();
		
		// Placeholders run org, optional stock, supplier, and the parameters are added in that
		// order: two values when stkId is empty, three otherwise.
		super.mandatoryClause ="ORG_ID = ? "+
		(stkId == null || stkId.length()==0 ? "" : "AND STK_ID = ?")+
		" AND SUPP_ID = ? ";
		super.parameters.add(orgId);
		if (stkId != null && stkId.length() != 0) {
			super.parameters.add(stkId);
		}
		super.parameters.add(suppId);
		super.selectingFieldNames =new String[] {"stkIdSupp", "name", "stkId"};
    }

    public STKMASSUPP(Block block) {
        super(block);
    }
}
