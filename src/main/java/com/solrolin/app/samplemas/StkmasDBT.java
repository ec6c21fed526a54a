/*
 * Builds the prepared SQL and parameters that the buffering thread uses to load Stkmas rows. setup
 * combines the org filter from getMandatoryCriteriaItems with the block's own criteria and order
 * items, then stores the SQL and the parameter array in the inherited fields. All clauses append
 * their values to one shared list while they are built, so the parameter order follows the
 * placeholders in the final SQL.
 */
package com.solrolin.app.samplemas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Stkmas;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the Stkmas rows of the master: those of the home organisation, filtered by the user's
 * criteria, joined with OR in generic mode.
 */
public class StkmasDBT extends DatabaseBufferingThread {

    public StkmasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // genericMode is read from the master context with false as the default, and a null value
        // is also treated as false.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        final ApplicationHome applicationHome = super.findApplicationHome();
        final List<Object> feedBackParameters = new ArrayList<Object>();
        final String mandatoryClause;
        if (applicationHome == null) {
            // no user identity, nothing is listed
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, feedBackParameters);
        } else {
            final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
            // An empty mandatory list gives a null clause rather than an empty one.
            mandatoryClause = mandatoryCriteriaItems.isEmpty() ? null : SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
        }
        // In generic mode the user's criteria are joined with OR, otherwise with AND; the mandatory
        // clause always applies.
        final String preloadedClause = genericMode != null && genericMode
                ? SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters)
                : SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        final String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        // When the user gave no order items, rows are sorted by stkId.
        super.preparedStatementSQL = SQLUtility.toSQL(Stkmas.class, null, clause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"stkId"}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // The array is taken before the list is cleared, so clearing does not affect the stored
        // parameters.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        // Restricts rows to the home organisation's ORG_ID.
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(applicationHome.getOrgId());
        criteriaItems.add(orgIdCriteriaItem);
        return criteriaItems;
    }
}
