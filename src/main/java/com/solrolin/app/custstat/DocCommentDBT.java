/*
 * Builds the query a buffering thread runs to load the DocComment rows linked to one master
 * record. The first recKey criterion becomes SRC_REC_KEY = ?, and the ORDER BY uses the block's
 * order items, or recKey when there are none. setup stores the SQL and its bind values in the
 * inherited preparedStatementSQL and preparedStatementParameters fields.
 */
package com.solrolin.app.custstat;

import com.bririren.beans.DocComment;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class DocCommentDBT extends DatabaseBufferingThread {
    
    private static final String REC_KEY = "recKey";
    
    public DocCommentDBT(Block block) {
        super(block);
    }
    
    
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Without a recKey criterion, the condition stays CriteriaItem.NEVER_TRUE.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DocComment.class,
                null,
                new CriteriaItem[] {masRecKeyCriteriaItem},
                feedBackParameters)
                + (super.getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(new String[] {REC_KEY}, new boolean[] {}) :
                    SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the bind values, so clearing the list afterwards leaves the stored
        // parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
