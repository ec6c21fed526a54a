/*
 * Loads the Gcontractopt rows of one master record. setup maps the block's recKey criterion onto
 * an equality test on masRecKey and appends an ORDER BY. It stores the SQL and bind values on the
 * inherited fields for DatabaseBufferingThread. With no recKey criterion, the query uses
 * CriteriaItem.NEVER_TRUE as its only criterion.
 */
package com.solrolin.app.gcontractn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Gcontractopt;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GcontractoptDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(GcontractoptDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    
    
    public GcontractoptDBT(Block block) {
        super(block);
    }
    
    public void setup() {
        final List<Object> temp = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The recKey value becomes a masRecKey equality criterion, so the query returns
                // options whose master key equals the requested record key.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // A null or negative key returns before this call assigns any SQL. Otherwise the
                // first recKey criterion ends the scan.
                if (criteriaItem.getValue() != null && ((BigDecimal) criteriaItem.getValue()).compareTo(BigDecimal.ZERO) >= 0) {
                    break;
                } else {
                    return;
                }
            }
        }
        super.local = false;
        // Without explicit order items, rows are ordered by recKey alone. toSQLWithAnds adds the
        // bind values to temp.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Gcontractopt.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, temp) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        
        // toArray copies the list, so clearing temp leaves the stored parameters in place.
        super.preparedStatementParameters = temp.toArray();
        temp.clear();
    }
    
}
