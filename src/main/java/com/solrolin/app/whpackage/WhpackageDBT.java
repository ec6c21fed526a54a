/*
 * Prepares the search query for Whpackage rows from the block's criteria alone, ANDed normally or
 * ORed in generic mode. Rows are ordered by the block's order items or else by whpackageId. The
 * local flag follows Master.isLocalQuery(). setup sets nothing when no application home is found.
 */
package com.solrolin.app.whpackage;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Whpackage;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the Whpackage rows the search asks for: the user's criteria (ORed in generic mode).
 */
public class WhpackageDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // genericMode is read from the master context; a missing value counts as false, so the
        // criteria are ANDed.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        final ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home there is no organisation or user to filter by.
        if (applicationHome == null) {
            return;
        }
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // No fixed conditions apply here; null marks the absence of a mandatory clause when the
        // clauses are connected.
        final String mandatoryClause = null;
        // In generic mode a row matches if any one criterion holds; otherwise every criterion must
        // hold.
        final String preloadedClause = genericMode != null && genericMode
                ? SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters)
                : SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        final String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        final String sql = SQLUtility.toSQL(Whpackage.class, null, clause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"whpackageId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // Unlike the transfer loaders, the local flag is taken from Master.isLocalQuery() rather
        // than fixed to false.
        super.local = Master.isLocalQuery();
        super.preparedStatementSQL = sql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public WhpackageDBT(final Block block) {
        super(block);
    }
}
