/*
 * Sets up the query for a list of alternative stock ids: rows of the current org or of no org that
 * are either type 'S' matching both stkId and stkIdMat, or type 'C' matching stkIdMat alone. The
 * four bound values follow the placeholder order, and results sort by sortNum, then stkIdAlt.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.OrderItem;

import java.util.Arrays;

public class CUSTOMIZE_STKALTVIEW extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String orgId = applicationHome.getOrgId();
        String[] reversedValueContextNames = super.getReversedValueContextNames();
        String stkId = (String) super.findValue("stkId");
        String oriStkIdMat = (String) super.findValueIn("oriStkIdMat", reversedValueContextNames, false);
        String stkIdMat;
        // A non-empty oriStkIdMat found in any context wins. Otherwise stkIdMat is read only from
        // the second reversed context name, so the array needs at least two names.
        if (oriStkIdMat == null || oriStkIdMat.length() == 0) {
            stkIdMat = (String) super.findValueIn("stkIdMat", reversedValueContextNames[1], false);
        } else {
            stkIdMat = oriStkIdMat;
        }
        Arrays.fill(reversedValueContextNames, null);
        
        mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND ((STK_ID = ? AND STK_ID_MAT = ? AND TYPE = 'S') OR (STK_ID_MAT = ? AND TYPE = 'C')) ";
        super.parameters.add(orgId);
        super.parameters.add(stkId);
        super.parameters.add(stkIdMat);
        super.parameters.add(stkIdMat);
        selectingFieldNames = new String[]{"stkIdAlt", "stkId", "stkIdMat", "type"};
        defaultOrderItems = new OrderItem[]{new OrderItem("sortNum"), new OrderItem("stkIdAlt")};
    }
    
    public CUSTOMIZE_STKALTVIEW(Block block) {
        super(block);
    }
}
