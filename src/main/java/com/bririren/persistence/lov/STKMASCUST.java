/*
 * Restricts a lookup to customer stock-code rows of the current org and the custId value found
 * through findValue, narrowed to one stock id when stkId is present.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

/**
 * Stock Code Customer Relation.
 */
public class STKMASCUST extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String orgId = applicationHome.getOrgId();
        String custId = super.findValue("custId") == null ? null : super.findValue("custId").toString();
        String stkId = super.findValue("stkId") == null ? null : super.findValue("stkId").toString();
        // With stkId empty the clause is ORG_ID = ? AND CUST_ID = ? bound to (orgId, custId); with
        // stkId set, STK_ID = ? sits between them and three values are bound in that order.
        super.mandatoryClause
                = "ORG_ID = ? "
                + (stkId == null || stkId.length() == 0 ? "" : "AND STK_ID = ?")
                + " AND CUST_ID = ? ";
        super.parameters.add(orgId);
        if (stkId != null && stkId.length() != 0) {
            super.parameters.add(stkId);
        }
        super.parameters.add(custId);
        super.selectingFieldNames = new String[]{"stkIdCust", "name", "stkId"};
    }

    public STKMASCUST(Block block) {
        super(block);
    }
}
