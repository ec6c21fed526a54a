/*
 * Builds the query a buffering thread runs for EpUserLocRole rows. The block stored as
 * searchingBlock in the master context selects the mode. If its template is EpUserLocRole, rows
 * are listed as a master search using every criterion. Otherwise they load as details of a user,
 * restricted by the userId criterion alone. Either path fills the inherited SQL, parameter and
 * local fields.
 */
package com.solrolin.app.user;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpUserLocRole;

import java.util.ArrayList;
import java.util.List;

public class EpUserLocRoleDBT extends DatabaseBufferingThread {

    private static final String PROPERTY_USER_ID = "userId";

    @Override
    public void setup() {
        Block block = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);

        // Any other template class means these rows are the detail of a parent block.
        if (block.getTemplateClass() == EpUserLocRole.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome home = super.findApplicationHome();

        //check if the query is in generic mode or not
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        List<Object> feedBackParameters = new ArrayList<>();

        String sHomeClause;
        if (home != null) {
            // No home restriction is added when the home exists. A missing home adds a never-true
            // criterion so nothing is returned.
            sHomeClause = null;
        } else {
            //application home have not been retrieved, return nothing
            sHomeClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, feedBackParameters);
        }

        String sClause;
        // A null genericMode falls to the AND branch. Only an explicit true ORs the criteria.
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
        // Clearing is harmless here because toArray already produced a separate array.
        feedBackParameters.clear();
    }

    private void setupForDetail() {
        // Despite its name, this variable holds the userId criterion. It starts as never-true, so
        // a detail query with no userId criterion returns no rows.
        CriteriaItem itemDocId = CriteriaItem.NEVER_TRUE;
        // Only the first criterion with field name userId is kept. The rest are dropped for detail
        // loading.
        for (CriteriaItem item : super.getCriteriaItems()) {
            if (PROPERTY_USER_ID.equals(item.getFieldName())) {
                itemDocId = item;
                break;
            }
        }
        List<Object> feedBackParameters = new ArrayList<>();
        // Without order items, detail rows are sorted by userId, the same as the master list.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                super.getEffectiveTemplateClass(), null, new CriteriaItem[]{itemDocId}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"userId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));

        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

    public EpUserLocRoleDBT(Block block) {
        super(block);
    }
}
