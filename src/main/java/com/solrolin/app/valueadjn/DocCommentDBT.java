/*
 * Builds the query behind a buffered read of DocComment rows for one source record. setup turns
 * the first recKey criterion into SRC_REC_KEY = ? and stores both the SQL and its bound parameters
 * on the DatabaseBufferingThread superclass.
 */
package com.solrolin.app.valueadjn;

import com.bririren.beans.DocComment;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class DocCommentDBT extends DatabaseBufferingThread {
    private static final String REC_KEY = "recKey";
    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList();
        // Stays NEVER_TRUE when no recKey criterion is given, and only the first recKey criterion
        // is used, because of the break.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem: this.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // With no order items, rows are sorted by recKey; otherwise the caller's order items are
        // used.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DocComment.class, null, new CriteriaItem[] {masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the parameters that toSQLWithAnds collected, so clearing the list
        // afterwards does not affect the stored array.
        super.preparedStatementParameters=feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    public DocCommentDBT(Block block) {
        super(block);
    }
}
