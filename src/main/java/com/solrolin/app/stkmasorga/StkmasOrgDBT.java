/*
 * Prepares the StkmasOrg query for a search. Without an application home setup returns before any
 * SQL field is set. Otherwise the user's criteria are joined with AND, or with OR in generic mode,
 * and rows are ordered by stkId then orgId unless the user orders them. The local flag follows
 * Master.isLocalQuery.
 */
package com.solrolin.app.stkmasorga;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.StkmasOrg;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the StkmasOrg rows the search asks for: the user's criteria (ORed in generic mode).
 */
public class StkmasOrgDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        final ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home there is no organisation or user to filter by.
        if (applicationHome == null) {
            return;
        }
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // No mandatory clause is added here, so only the user's criteria filter the StkmasOrg
        // rows.
        final String mandatoryClause = null;
        // A null genericMode counts as false, so criteria are ANDed unless generic mode is
        // explicitly true.
        final String preloadedClause = genericMode != null && genericMode
                ? SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters)
                : SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        final String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        final String sql = SQLUtility.toSQL(StkmasOrg.class, null, clause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"stkId", "orgId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.local = Master.isLocalQuery();
        super.preparedStatementSQL = sql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The array was made by toArray, so clearing the list afterwards leaves the stored
        // parameters intact.
        feedBackParameters.clear();
    }

    public StkmasOrgDBT(final Block block) {
        super(block);
    }
}
