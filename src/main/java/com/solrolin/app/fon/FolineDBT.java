/*
 * Builds the query for a buffering thread that loads the lines of one master record: the block's
 * recKey criterion becomes a masRecKey equality, rendered as SQL with bound parameters, and rows
 * are ordered by lineNo then recKey unless the block gives its own order.
 */
package com.solrolin.app.fon;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Foline;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FolineDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(FolineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public FolineDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> batchFeedback = new ArrayList<Object>();
        // Stays as the NEVER_TRUE placeholder when the block has no recKey criterion.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        for (CriteriaItem ci: super.getCriteriaItems()) {
            if (REC_KEY.equals(ci.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(ci.getValue());
                
                // A null or negative key, e.g. -1, returns before the SQL and parameters are
                // assigned, so they keep whatever they held before.
                if (ci.getValue() == null || ((BigDecimal)ci.getValue()).compareTo(BigDecimal.ZERO) < 0) {
                    return;
                }
                
                break;
            }
        }
        
        super.local = false;
        // toSQLWithAnds fills batchFeedback with the bound values in placeholder order, which
        // become preparedStatementParameters next.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Foline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, batchFeedback)
                +(super.getOrderItems().length==0?SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[]{}):SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = batchFeedback.toArray();

        // toArray has already copied the values, so clearing the list leaves the parameters
        // intact.
        batchFeedback.clear();
    }
    
}
