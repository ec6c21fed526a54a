/*
 * Builds a store list of values limited to active stores of the current organisation whose type is
 * neither W nor I, and narrows it further to stores linked to a location when a locId is found.
 * initialize reads orgId through the normal lookup, but searches for locId in every value context
 * except the application home one. A location held only at application level therefore does not
 * filter the list.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;

import java.util.Arrays;

public class STOREMASFORTAKEPLAM extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        String orgId = (String) super.findValue("orgId");
        String[] reversedValueContextNames = super.getReversedValueContextNames();
        // look up locId outside the application home context
        ValueContext[] newValueContexts = new ValueContext[0];
        // Each kept context grows the array by one slot, so the original order is preserved;
        // contexts [A, home, B] give [A, B].
        for (ValueContext valueContext : super.getValueContexts()) {
            String contextName = valueContext.getConextName();
            if (!ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.equals(contextName)) {
                newValueContexts = Arrays.copyOf(newValueContexts, newValueContexts.length + 1);
                newValueContexts[newValueContexts.length - 1] = valueContext;
            }
        }
        String locId = (String) ValueContextUtility.findValueIn(newValueContexts, "locId", reversedValueContextNames, false);
        Arrays.fill(newValueContexts, null);
        Arrays.fill(reversedValueContextNames, null);
        System.out.println("______________ loc = " + locId);
        // A null or empty locId takes the unfiltered branch and binds only orgId; otherwise orgId
        // then locId fill the two placeholders in order.
        if (locId == null || "".equals(locId)) {
            super.mandatoryClause = "STATUS_FLG = 'A' AND ORG_ID = ?  " +
                    " AND STORE_TYPE NOT IN ('W','I')";
            super.parameters.add(orgId);
        } else {
            super.mandatoryClause = "STATUS_FLG = 'A' AND ORG_ID = ?  " +
                    "AND STORE_TYPE NOT IN ('W','I') " +
                    " AND STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ?)";
            super.parameters.add(orgId);
            super.parameters.add(locId);
        }
        // Both branches return storeId and name for each row.
        super.selectingFieldNames = new String[]{
            "storeId",
            "name"
        };
    }

    public STOREMASFORTAKEPLAM(Block block) {
        super(block);
    }

}
