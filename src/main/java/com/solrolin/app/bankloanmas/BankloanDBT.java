/*
 * Builds the query that loads a loan's transaction rows (Bankloan) as a detail of the loan block,
 * filtering only by the loanId criterion handed to this block.
 */
package com.solrolin.app.bankloanmas;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Bankloan;

import java.util.ArrayList;
import java.util.List;

public class BankloanDBT extends DatabaseBufferingThread {
    
    private static final String LOAN_ID = "loanId";
    
    private static final String DOC_DATE = "docDate";
    
  
    @Override
    public void setup() {
        
        List feedBackParameters = new ArrayList();
        
        // Falls back to CriteriaItem.NEVER_TRUE, so the query is never built without a loanId
        // filter.
        CriteriaItem loanIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        // Only the first loanId criterion is used; every other criterion is ignored.
        for(CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (LOAN_ID.equals(criteriaItem.getFieldName())) {
                loanIdCriteriaItem = criteriaItem;
                break;
            }
        }
        
        local = false;
        // Without explicit order items, rows are ordered by docDate; the empty boolean array
        // leaves the sort direction to SQLUtility.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Bankloan.class, null,
                new CriteriaItem[] {loanIdCriteriaItem},
                feedBackParameters) + (super.getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(new String[] {DOC_DATE}, new boolean[] {}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the collected parameters, so clearing the list afterwards leaves the
        // statement parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        
        feedBackParameters.clear();
        
    }
    
    public BankloanDBT(Block block) {
        super(block);
    }
}
