/*
 * Builds the query that loads the item rows of one loan by turning the loan's recKey criterion
 * into a masRecKey match on BankloanItem, ordered by loanStartDate by default.
 */
package com.solrolin.app.bankloanmas;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.BankloanItem;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class BankloanItemDBT  extends DatabaseBufferingThread{
     private static final String LOAN_START_DATE = "loanStartDate";
      
    private static final String REC_KEY = "recKey";
    
    private static final String MAS_REC_KEY = "masRecKey";

    @Override
    public void setup() {
        
        List feedBackParameters = new ArrayList();
        
        // Remains NEVER_TRUE when no recKey criterion arrives, rather than leaving the item query
        // without a filter.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        // items refer to the master record through its record key
        for(CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // A new equality criterion is needed because the item side names the field
                // masRecKey and types it as BigInteger. Only the value carries over, so a
                // criterion recKey with value 1001 becomes masRecKey = 1001.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue( criteriaItem.getValue());
                break;
            }
        }
        
        // This query is always marked non-local, unlike the loan and rate queries, which ask
        // Master.isLocalQuery().
        local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(BankloanItem.class, null,
                new CriteriaItem[] {masRecKeyCriteriaItem},
                feedBackParameters) + (super.getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(new String[] {LOAN_START_DATE}, new boolean[] {}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // Parameters are copied into the array before the list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        
        feedBackParameters.clear();
        
    }
    
    
    public BankloanItemDBT(Block block) {
        super(block);
    }

    
}
