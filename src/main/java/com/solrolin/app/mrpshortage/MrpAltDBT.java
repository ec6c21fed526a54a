/*
 * Loads alternative-item rows for a shortage row. setup takes the first stkId criterion from the
 * incoming criteria and builds a query on MrpAlt with that single condition. If no stkId criterion
 * arrives, CriteriaItem.NEVER_TRUE takes its place. Rows are ordered by stkIdAlt unless the block
 * supplies its own order items.
 */
package com.solrolin.app.mrpshortage;

import com.bririren.beans.MrpAlt;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class MrpAltDBT extends DatabaseBufferingThread {
    private static final String STK_ID = "stkId";
    private static final String STK_ID_ALT = "stkIdAlt";
    
    public MrpAltDBT(Block block) {
        super(block);
    }
    
    public void setup() {
        List<Object> preparedStatementParameters = new ArrayList<Object>();
        // NEVER_TRUE is the fallback kept when no criterion named stkId is found.
        CriteriaItem criteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem ci:super.getCriteriaItems()) {
            if (STK_ID.equals(ci.getFieldName())) {
                criteriaItem = ci;
                // The first stkId criterion wins, and the loop stops there.
                break;
            }
        }
        super.local = false;
        // toSQLWithAnds appends the bound values to the list while it builds the SQL. The list is
        // then copied into the parameter array in the same order.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(MrpAlt.class, null, new CriteriaItem[] {criteriaItem}, preparedStatementParameters) + (super.getOrderItems().length==0? SQLUtility.toOrderBy(new String[] {STK_ID_ALT}, new boolean[0]): SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = preparedStatementParameters.toArray();
        preparedStatementParameters.clear();
    }
}
