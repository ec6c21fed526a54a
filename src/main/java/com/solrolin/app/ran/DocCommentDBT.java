/*
 * Loads the DocComment rows that belong to one source record. setup translates the caller's recKey
 * criterion into a SRC_REC_KEY filter, then stores the SQL and parameters for the parent buffering
 * thread to run.
 */
package com.solrolin.app.ran;

import com.bririren.beans.DocComment;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class DocCommentDBT extends DatabaseBufferingThread{

    private static final String REC_KEY = "recKey";

    @Override
    public void setup() {
        List<Object> persistenceParameters = new ArrayList<>();
        // Stays NEVER_TRUE when no recKey criterion is given, so no rows are loaded; only the
        // first recKey item is used.
        CriteriaItem recKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                recKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                recKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // Orders by the caller's order items, or by recKey when none are given.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DocComment.class, null, new CriteriaItem[]{recKeyCriteriaItem}, persistenceParameters) + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = persistenceParameters.toArray();
        // Clearing is done after toArray has copied the values, so the stored parameters are
        // unaffected.
        persistenceParameters.clear();
    }

    public DocCommentDBT(Block block) {
        super(block);
    }

}
