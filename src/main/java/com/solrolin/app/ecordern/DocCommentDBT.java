/*
 * Builds the prepared SQL for loading DocComment rows during setup. It takes the first criterion
 * whose field is "recKey" and turns it into a SRC_REC_KEY equality filter, or uses
 * CriteriaItem.NEVER_TRUE when no such criterion exists. The SQL text, its ordering and its bound
 * parameters are written to the superclass fields.
 */
package com.solrolin.app.ecordern;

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
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays NEVER_TRUE unless a recKey criterion is found below.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                // Only the first recKey criterion is used, and any later ones are ignored.
                break;
            }
        }
        super.local = false;
        // toSQLWithAnds puts the bound values into feedBackParameters. Ordering is by recKey when
        // the caller gave no order items.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DocComment.class, null, new CriteriaItem[] { masRecKeyCriteriaItem }, feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{REC_KEY},new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // The parameters are copied into an array before the list is cleared, so clearing does not
        // empty them.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public DocCommentDBT(Block block) {
        super(block);
    }
}
