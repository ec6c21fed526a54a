/*
 * Sets up a buffered database read of Somas rows: setup turns one criterion and the sort order
 * into prepared SQL, then keeps the text and its bound values in inherited fields.
 */
package com.solrolin.app.mlsch;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Somas;

import java.util.ArrayList;
import java.util.List;

public class SomasDBT extends DatabaseBufferingThread {
    
    private static final String MARKING = "marking";
    private static final String DOC_ID = "docId";
    
    @Override
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<>();
        CriteriaItem markingCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        // only the marking criterion is applied; without it nothing matches
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // Only the first criterion named marking is kept; later duplicates and criteria on
            // other fields never reach the SQL.
            if (MARKING.equals(criteriaItem.getFieldName())) {
                markingCriteriaItem = criteriaItem;
                break;
            }
        }
        super.local = false;
        // If no order items were given, docId is the sort key; otherwise only the caller's order
        // items are used.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Somas.class, null, new CriteriaItem[] { markingCriteriaItem }, feedBackParameters) + (
            (super.getOrderItems().length == 0)? SQLUtility.toOrderBy(new String[]{ DOC_ID }, new boolean[0]): SQLUtility.toOrderBy(super.getOrderItems())
        );
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The parameter array is a separate copy, so emptying the list afterwards does not touch
        // it.
        feedBackParameters.clear();
    }

    public SomasDBT(Block block) {
        super(block);
    }

}
