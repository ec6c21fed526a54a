/*
 * Builds the prepared SQL that loads SalesProjectionOpt rows for one sales projection. The block's
 * recKey criterion is rewritten as a masRecKey equality, so option rows are looked up by their
 * master key. When no recKey criterion is present, the query falls back to
 * CriteriaItem.NEVER_TRUE.
 */
package com.solrolin.app.budgetcalculate;

import com.bririren.beans.SalesProjectionOpt;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class SalesProjectionOptDBT extends DatabaseBufferingThread{

    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";    

    public void setup() {
        List preparedParameters = new ArrayList();
        // This is the default criterion; it is replaced only when a recKey criterion is found
        // below.
        CriteriaItem ci = CriteriaItem.NEVER_TRUE;
        for(CriteriaItem item : super.getCriteriaItems()){
            if(REC_KEY.equals(item.getFieldName())){
                // The block's recKey value is carried over, so recKey = 1001 becomes masRecKey =
                // 1001. The break keeps only the first recKey criterion.
                ci = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                ci.setKeyWord("=");
                ci.setValue(item.getValue());                
                break;
            }
        }
        
        local = false;
        // The SQL is built from a single criterion, either the rewritten one or the default.
        // Ordering falls back to recKey when the block gives no order items.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(SalesProjectionOpt.class,
                null, new CriteriaItem[]{ci}, preparedParameters) + ((super.getOrderItems().length == 0)
                ?SQLUtility.toOrderBy(new String[] { REC_KEY }, new boolean[] { })
                :SQLUtility.toOrderBy(super.getOrderItems()));
        preparedStatementParameters = preparedParameters.toArray();
        preparedParameters.clear();
    }
    
    public SalesProjectionOptDBT(Block block) {
        super(block);
    }
}
