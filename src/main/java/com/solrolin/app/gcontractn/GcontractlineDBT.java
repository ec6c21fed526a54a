/*
 * Loads the rows that belong to one master record. setup turns the block's recKey criterion into
 * an equality test on masRecKey against Gcontractline and appends an ORDER BY. It then stores the
 * SQL text and its bind values on the inherited fields for DatabaseBufferingThread to use. When no
 * recKey criterion is present, the query is built with CriteriaItem.NEVER_TRUE as its only
 * criterion.
 */
package com.solrolin.app.gcontractn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Gcontractline;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GcontractlineDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(GcontractlineDBT.class);    
    private static final String REC_KEY = "recKey";                
    private static final String MAS_REC_KEY = "masRecKey";        
    private static final String LINE_NO = "lineNo";        
    
    public GcontractlineDBT(Block block) {
        super(block);
    }
    
    public void setup() {
        final List<Object> temp = new ArrayList<Object>();        
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;        
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The recKey value is copied unchanged into a new masRecKey criterion tested with
                // "=", so the query matches child rows by their master key.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // A null or negative key returns before this call assigns any SQL or parameters. A
                // key of zero or more ends the scan at the first recKey criterion.
                if (criteriaItem.getValue() != null && ((BigDecimal) criteriaItem.getValue()).compareTo(BigDecimal.ZERO) >= 0) {
                    break;
                } else {
                    return;
                }
            }
        }
        super.local = false;
        // When the block has no order items, rows are ordered by lineNo and then recKey.
        // toSQLWithAnds adds the bind values for the criterion to temp.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Gcontractline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, temp) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        
        // toArray copies the list into a new array, so clearing temp afterwards leaves the stored
        // parameters intact.
        super.preparedStatementParameters = temp.toArray();
        temp.clear();
    }
    
}
