/*
 * Builds the prepared query that loads DocComment rows for one master record. It looks for the
 * recKey criterion among the block's criteria and turns it into SRC_REC_KEY = ? bound to that
 * key's value. It then orders by the requested order items, or by recKey when none are given;
 * without a recKey criterion the NEVER_TRUE item is passed on instead.
 */
package com.solrolin.app.rachg;

import com.bririren.beans.DocComment;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class DocCommentDBT extends DatabaseBufferingThread {

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();        
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem[] criteriaItems = super.getCriteriaItems();
        for (CriteriaItem criteriaItem : criteriaItems) {
            // Only the first recKey criterion is used; break stops the scan there.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;

        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                DocComment.class, 
                (String[]) null, 
                new CriteriaItem[]{masRecKeyCriteriaItem},                
                feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}) : SQLUtility.toOrderBy(super.getOrderItems()));
        
        // toArray returns a new array, so clearing the list afterwards leaves the statement's
        // parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public DocCommentDBT(final Block block) {
        super(block);
    } 
    private static final String REC_KEY = "recKey";
}
