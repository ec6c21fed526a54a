/*
 * Lists alternative item ids for the current stkId and stkIdMat, limited to rows with no ORG_ID or
 * the current organisation's. The results are ordered by sortNum and then stkIdAlt.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.OrderItem;

import java.util.Arrays;

public class STKALTVIEW extends LOVDatabaseBufferingThread{
    void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		String platformId = applicationHome.getOrgId();
		
        String[] reversedValueContextNames = getReversedValueContextNames();
		String stkId = (String) findValue("stkId");
		String oriStkIdMat = (String) findValueIn("oriStkIdMat", reversedValueContextNames, false);
		
		String stkIdMat;
		// A non-empty oriStkIdMat wins. Otherwise stkIdMat is looked up only in the second context
		// name, so the array must hold at least two entries.
		if(oriStkIdMat != null && oriStkIdMat.length() != 0)
			stkIdMat = oriStkIdMat;
		else
			stkIdMat = (String) findValueIn("stkIdMat", reversedValueContextNames[1], false);
		
        // The array entries are nulled after both lookups, so the array must not be read past this
        // point.
        Arrays.fill(reversedValueContextNames, null);
		
		// TYPE 'S' rows must match both stkId and stkIdMat, while TYPE 'C' rows match on stkIdMat
		// alone. That is why stkIdMat is added twice below.
		mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " +
                "AND ((STK_ID = ? AND STK_ID_MAT = ? AND TYPE = 'S') OR " +
                "(STK_ID_MAT = ? AND TYPE = 'C')) ";
		parameters.add(platformId);
		parameters.add(stkId);
		parameters.add(stkIdMat);
		parameters.add(stkIdMat);
		selectingFieldNames = new String[]{"stkIdAlt", "stkId", "stkIdMat", "type"};

		defaultOrderItems = new OrderItem[]{
                new OrderItem("sortNum"),
                new OrderItem("stkIdAlt")
        };
    }

	public STKALTVIEW(Block block) {
		super(block);
	}
}
