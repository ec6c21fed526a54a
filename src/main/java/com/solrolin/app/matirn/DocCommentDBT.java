/*
 * Builds the query that loads the document comments belonging to one master record. The code looks
 * for the recKey criterion among the block's criteria and turns it into a SRC_REC_KEY match on the
 * DocComment table.
 */
package com.solrolin.app.matirn;

import com.bririren.beans.DocComment;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class DocCommentDBT extends DatabaseBufferingThread {
    
    //<editor-fold defaultstate="collapsed" desc="Static Fields">
    private final static String REC_KEY = "recKey";
    //</editor-fold>

    public DocCommentDBT(final Block block) {
        super(block);
    }

    @Override
    public void setup() {
        final List<Object> params = new ArrayList<Object>();
        // Stays NEVER_TRUE when the criteria hold no recKey entry.
        CriteriaItem criteriaMas = CriteriaItem.NEVER_TRUE;
        for (final CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // A raw SQL fragment whose placeholder is bound to the master's recKey value.
                criteriaMas = new CriteriaItem("SRC_REC_KEY = ?");
                criteriaMas.addValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                DocComment.class, null,
                new CriteriaItem[]{criteriaMas},
                params);
        // Without explicit order items, rows are sorted by recKey.
        super.preparedStatementSQL += super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems());
        // The parameters are copied out before the shared list is cleared, so the array keeps its
        // values.
        super.preparedStatementParameters = params.toArray();
        params.clear();
    }
    
}
