/*
 * Supplies a list-of-values lookup of active time-sale records, selecting timesaleId and name,
 * limited to rows with no org, the current org, or that org's master org.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class TIMESALE extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause =
                "STATUS_FLG = 'A' " +
                "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? " +
                "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
        Object orgId = findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        // orgId is added twice because the clause has two placeholders, one for the direct match
        // and one for the EP_ORG subquery, bound in clause order.
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[] {
            "timesaleId", "name"
        };
    }

    /** Creates a new instance of TIMESALE */
    public TIMESALE(Block block) {
        super(block);
    }

}
