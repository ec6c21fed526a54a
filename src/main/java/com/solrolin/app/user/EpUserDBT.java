/*
 * Builds the prepared SQL, its parameters and the local flag that this buffering thread uses to
 * list EpUser rows. setup joins a home clause and a clause from the block's criteria into one
 * where clause, then adds an ORDER BY, and stores the results in the inherited fields. In generic
 * mode the criteria are joined with OR, otherwise with AND.
 */
package com.solrolin.app.user;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpUser;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpUserDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        ApplicationHome home = super.findApplicationHome();

        //check if the query is in generic mode or not
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        // Both clause builders add to this one list. The home clause is built first and also comes
        // first in the join, so the collected values line up with the placeholders of the final
        // where clause.
        List<Object> feedBackParameters = new ArrayList<>();
        String sHomeClause;
        if (home != null) {
            // The home is only checked for presence. This clause is built from an empty criteria
            // array, so none of the home's data enters the query.
            CriteriaItem[] items = new ArrayList<CriteriaItem>().toArray(new CriteriaItem[0]);
            sHomeClause = SQLUtility.toClauseWithAnds(items, feedBackParameters);
        } else {
            //application home have not been retrieved, return nothing
            sHomeClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, feedBackParameters);
        }

        String sClause;
        // A missing genericMode value counts as false, so the criteria are ANDed unless generic
        // mode is switched on.
        if (genericMode != null && genericMode) {
            sClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            sClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        String whereClause = SQLUtility.connectClausesWithAnds(new String[]{sHomeClause, sClause});

        // The SQL is built against EpUser itself rather than the effective template class. With no
        // order items, rows are sorted by userId.
        super.preparedStatementSQL = SQLUtility.toSQL(EpUser.class, null, whereClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"userId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        // toArray has already copied the values into a new array, so clearing the list leaves the
        // stored parameters intact.
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(EpUserDBT.class);

    public EpUserDBT(Block block) {
        super(block);
    }
}
