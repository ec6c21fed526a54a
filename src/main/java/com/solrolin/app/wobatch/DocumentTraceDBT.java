/*
 * Builds the query this buffering thread runs to read DocumentTrace rows for one record key. setup
 * turns the first recKey criterion into the clause from BusinessUtility.getDocTraceClause. It then
 * stores the SQL and its bound values in the inherited preparedStatementSQL and
 * preparedStatementParameters fields.
 */
package com.solrolin.app.wobatch;

import com.bririren.beans.DocumentTrace;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentTraceDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(DocumentTraceDBT.class);
  

    private static final String REC_KEY = "recKey";

    public DocumentTraceDBT(Block block) {
        super(block);
    }

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();

        // Stays NEVER_TRUE when no criterion names recKey, so the query is still built from a
        // single criteria item.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(BusinessUtility.getDocTraceClause());
                // The recKey value is bound once, and break keeps only the first matching
                // criterion.
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        // toSQLWithAnds appends the bound values to feedBackParameters as it builds the WHERE
        // part. When the caller gives no order items, rows are sorted by recKey.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(DocumentTrace.class, null, new CriteriaItem[] {masRecKeyCriteriaItem}, feedBackParameters)
         
            + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {REC_KEY},
                                                                        new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // The values are copied to an array before the list is cleared.
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
