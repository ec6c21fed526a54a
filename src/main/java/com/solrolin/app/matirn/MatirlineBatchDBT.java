/*
 * Builds the query that loads batch rows belonging to one Matirline record. The block's recKey
 * criterion becomes an equality on the batch table's masRecKey, and the statement comes from
 * SQLUtility with a default recKey ordering.
 */
package com.solrolin.app.matirn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.MatirlineBatch;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MatirlineBatchDBT extends DatabaseBufferingThread {
    
//<editor-fold defaultstate="collapsed" desc="static fields">
    private static final Log LOG = LogFactory.getLog(MatirlineBatchDBT.class);
//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="static fields">
    private final static String REC_KEY = "recKey";
    /**
     * The batch column that holds the parent line's recKey.
     */
    private final static String MAS_REC_KEY = "masRecKey";
//</editor-fold>
    
    public MatirlineBatchDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        final List<Object> params = new ArrayList<Object>();
        CriteriaItem criteriaItem=CriteriaItem.NEVER_TRUE;
        for (CriteriaItem c : super.getCriteriaItems()) {
            if (REC_KEY.equals(c.getFieldName())) {
                // The criterion is declared as BigInteger, while the guard below casts the
                // incoming value to BigDecimal.
                criteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(c.getValue());
                // A null or negative key leaves setup before the SQL and parameters are assigned.
                // For example, -1 returns early and 0 proceeds. A value that is not a BigDecimal
                // throws ClassCastException here.
                if(c.getValue()==null||((BigDecimal)c.getValue()).compareTo(BigDecimal.ZERO) <0)
                    return ;
                break;
            }
        }
        // Marks the query as one the base class does not run locally.
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                MatirlineBatch.class, null,
                new CriteriaItem[]{criteriaItem},
                params);
        
        // If no order items are given, rows are sorted by recKey.
        super.preparedStatementSQL += super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems());
        super.preparedStatementParameters = params.toArray();
        params.clear();
        
    }
    
}
