/*
 * Builds the query that loads ClrdtlArapdtl rows for a block, keyed on the apRecKey value found
 * among the block's criteria. setup turns that value into a clrRecKey equality filter, composes
 * the SELECT and ORDER BY through SQLUtility, and stores the SQL text and bind values in the
 * inherited fields.
 */
package com.solrolin.app.npoutr;

import com.bririren.beans.ClrdtlArapdtl;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClrdtlArapdtlDBT extends DatabaseBufferingThread {
    
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        
        // Stays the NEVER_TRUE constant unless a criterion named apRecKey is present; only the
        // first such criterion is used because the loop breaks on it.
        CriteriaItem clrRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (AP_REC_KEY.equals(criteriaItem.getFieldName())) {
                // The value moves to a different field: apRecKey 1001 in the incoming criteria
                // becomes clrRecKey = 1001, typed as BigDecimal.
                clrRecKeyCriteriaItem = new CriteriaItem(CLR_REC_KEY, BigDecimal.class);
                clrRecKeyCriteriaItem.setKeyWord("=");
                clrRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        
        super.local = false;
        // toSQLWithAnds appends the criterion's bind values to feedBackParameters; with no order
        // items the rows sort by clrDate.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                ClrdtlArapdtl.class, null, new CriteriaItem[] {
                    clrRecKeyCriteriaItem
                }, feedBackParameters) + (super.getOrderItems().length == 0 ? 
                SQLUtility.toOrderBy(new String[] {
                            CLR_DATE
                    }, new boolean[0]) : 
                SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(ClrdtlArapdtlDBT.class);
    private static final String CLR_REC_KEY = "clrRecKey";
    private static final String AP_REC_KEY = "apRecKey";
    private static final String CLR_DATE = "clrDate";
    
    public ClrdtlArapdtlDBT(Block block) {
        super(block);
    }
    
}
