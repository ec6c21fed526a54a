/*
 * Builds the query a buffering thread runs for EpUserLoc rows. The block found under
 * searchingBlock in the master context decides the mode. When that block's template is EpUserLoc,
 * rows are listed as a master search over all criteria. Otherwise they are fetched as details
 * filtered by the userId criterion alone. Each mode writes the SQL, parameters and local flag into
 * the inherited fields.
 */
package com.solrolin.app.user;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpUserLoc;

import java.util.ArrayList;
import java.util.List;

public class EpUserLocDBT extends DatabaseBufferingThread {

    private static final String PROPERTY_USER_ID = "userId";

    @Override
    public void setup() {
        Block block = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // Any other template class means the rows are being loaded under a parent block.
        if (block.getTemplateClass() == EpUserLoc.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome home = super.findApplicationHome();
        //check if the query is in generic mode or not
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        List<Object> feedBackParameters = new ArrayList<Object>();
        String sHomeClause;
        if (home != null) {
            // A found home adds no restriction. Without one, a never-true criterion makes the
            // query return nothing.
            sHomeClause = null;
        } else {
            //application home have not been retrieved, return nothing
            sHomeClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, feedBackParameters);
        }

        String sClause;
        // genericMode null is treated as false. True ORs the criteria together, false ANDs them.
        if (genericMode != null && genericMode) {
            sClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            sClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String whereClause = SQLUtility.connectClausesWithAnds(new String[]{sHomeClause, sClause});
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, whereClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"userId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));

        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        // toArray has copied the values, so this clear leaves the stored parameters unchanged.
        feedBackParameters.clear();
    }

    private void setupForDetail() {
        // The fallback if no criterion is named userId, so a detail load without a parent user
        // returns no rows.
        CriteriaItem itemUserId = CriteriaItem.NEVER_TRUE;
        // The loop stops at the first userId item. Other criteria play no part in the detail
        // query.
        for (CriteriaItem item : super.getCriteriaItems()) {
            if (PROPERTY_USER_ID.equals(item.getFieldName())) {
                itemUserId = item;
                break;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Both modes sort by userId when no order items are given.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                super.getEffectiveTemplateClass(), null, new CriteriaItem[]{itemUserId}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"userId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));

        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

    public EpUserLocDBT(Block block) {
        super(block);
    }
}
