/*
 * Builds the query that loads the batch lines belonging to one master record. setup() looks for a
 * recKey criterion, turns its value into a masRecKey equality filter, and writes the SQL, the
 * ORDER BY clause and the bound parameters into the inherited fields. If no recKey criterion
 * exists, the filter keeps CriteriaItem.NEVER_TRUE.
 */
package com.solrolin.app.invtaken;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.InvtakelineBatch;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InvtakelineBatchDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(InvtakelineBatchDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public InvtakelineBatchDBT(Block block) {
        super(block);
    }

    public void setup() {
        //Fix the search criteria
        List<Object> parameters = new ArrayList<Object>();
        CriteriaItem master_recKey = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem item : super.getCriteriaItems()) {
            // Only the first matching criterion counts, because the loop breaks after it.
            if (REC_KEY.equals(item.getFieldName())) {
                master_recKey = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                master_recKey.setKeyWord("=");
                master_recKey.setValue(item.getValue());
                // A value that is not a BigDecimal throws ClassCastException here. A null or
                // negative value returns early, before preparedStatementSQL and its parameters are
                // assigned.
                if (item.getValue() == null || ((BigDecimal) item.getValue()).compareTo(BigDecimal.ZERO) < 0) {
                    return;
                }
                break;
            }                
        }

        //make them source and feedback
        super.local = false;
        // When the block supplies no order items, rows are sorted by recKey and then lineNo. The
        // bound values are collected into parameters while the SQL is built.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(InvtakelineBatch.class, null, new CriteriaItem[]{master_recKey}, parameters) + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{REC_KEY, LINE_NO}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        // Safe to clear, because toArray has already produced a separate array.
        parameters.clear();
    }
    
    
}
