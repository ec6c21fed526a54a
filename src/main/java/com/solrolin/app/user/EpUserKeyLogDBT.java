/*
 * Builds the query a buffering thread runs for EpUserKeyLog rows, in one of two modes. The mode is
 * chosen by the block stored under searchingBlock in the master context. If that block's template
 * is EpUserKeyLog, rows are searched as a master list using every criterion. Otherwise they are
 * loaded as details of a user, filtered only by the userId criterion. Both modes store the SQL,
 * parameters and local flag in the inherited fields.
 */
package com.solrolin.app.user;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpUserKeyLog;

import java.util.ArrayList;
import java.util.List;

public class EpUserKeyLogDBT extends DatabaseBufferingThread {

    private static final String PARA_USER_ID = "userId";

    @Override
    public void setup() {
        Block block = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);

        // A different template class means this block serves as a detail under another block.
        if (block.getTemplateClass() == EpUserKeyLog.class) {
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
            // With a home present, no home restriction is added. Only a missing home adds the
            // never-true criterion, so that no rows come back.
            sHomeClause = null;
        } else {
            //application home have not been retrieved, return nothing
            sHomeClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, feedBackParameters);
        }

        String sClause;
        // A null genericMode counts as false. Generic mode ORs the criteria, otherwise they are
        // ANDed.
        if (genericMode != null && genericMode) {
            sClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            sClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        String whereClause = SQLUtility.connectClausesWithAnds(new String[]{sHomeClause, sClause});

        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, whereClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PARA_USER_ID}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));

        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        // The parameters were copied by toArray, so clearing the list does not affect them.
        feedBackParameters.clear();
    }

    private void setupForDetail() {
        // This is the fallback when no userId criterion exists, so the detail query matches no
        // rows instead of every row.
        CriteriaItem itemUserId = CriteriaItem.NEVER_TRUE;
        // Only the first item named userId is taken, and every other criterion is ignored in
        // detail mode.
        for (CriteriaItem item : super.getCriteriaItems()) {
            if (PARA_USER_ID.equals(item.getFieldName())) {
                itemUserId = item;
                break;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();

        // Detail rows default to siteNum order, while the master list defaults to userId.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                super.getEffectiveTemplateClass(), null, new CriteriaItem[]{itemUserId}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"siteNum"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));

        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

    public EpUserKeyLogDBT(Block block) {
        super(block);
    }
}
