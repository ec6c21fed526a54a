/*
 * Builds the query for the workflow-status block under a master record. setup turns the block's
 * recKey criterion into a match on SRC_REC_KEY and sets the prepared SQL and its bound value for
 * the base thread to run.
 */
package com.solrolin.app.pptopup;

import com.bririren.beans.WfStatus;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class WfStatusDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";

    public WfStatusDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();

        // Used unchanged when no recKey criterion reaches this block.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // Only a direct key match is used; unlike the attachment query, no EP_TRACE links
                // are followed. The break keeps only the first recKey item.
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        // With no caller-supplied ordering, status rows are sorted by recKey.
        if(super.getOrderItems().length==0){
         super.preparedStatementSQL
                = SQLUtility.toSQLWithAnds(
                        WfStatus.class,
                        null,
                        new CriteriaItem[]{masRecKeyCriteriaItem},
                        feedBackParameters)
                        + SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{});
        } else{
                    super.preparedStatementSQL
                = SQLUtility.toSQLWithAnds(
                        WfStatus.class,
                        null,
                        new CriteriaItem[]{masRecKeyCriteriaItem},
                        feedBackParameters)
                        + SQLUtility.toOrderBy(super.getOrderItems());
        }
        // Holds at most the single key value bound while the SQL was built.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
