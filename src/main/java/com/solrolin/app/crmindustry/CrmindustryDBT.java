/*
 * Builds the SQL and bound parameters for loading Crmindustry rows into its block. setup joins a
 * global clause that limits rows to the home org with a local clause built from the block's
 * criteria. It then appends an ordering and stores the statement, its parameters and the
 * local-query flag in the superclass fields.
 */
package com.solrolin.app.crmindustry;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Crmindustry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CrmindustryDBT extends DatabaseBufferingThread {

    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // genericMode is looked up in the master context with false passed as the fallback; when
        // it is true, the block's criteria are joined with OR instead of AND.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> parameters = new ArrayList<Object>();
        String globalClause;
        if (applicationHome != null) {
            List<CriteriaItem> globalCriteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem criteria = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteria.setKeyWord("=");
            criteria.setValue(applicationHome.getOrgId());
            // Flagged to include null org ids alongside the home org id.
            criteria.setIncludingNull(true);
            globalCriteriaItems.add(criteria);
            CriteriaItem[] globalCriteriaItemsArray = globalCriteriaItems.toArray(new CriteriaItem[0]);
            globalClause = SQLUtility.toClauseWithAnds(globalCriteriaItemsArray, parameters);
            globalCriteriaItems.clear();
            Arrays.fill(globalCriteriaItemsArray, null);
        } else {
            // Without an application home, the NEVER_TRUE criterion makes the query return no rows
            // instead of rows from every org.
            globalClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        String localClause;
        if (genericMode != null && genericMode.booleanValue()) {
            localClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            localClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        // Both clause builders were given the same parameters list, the global clause first, and
        // this join keeps that order so the placeholders line up with their values.
        String clause = SQLUtility.connectClausesWithAnds(new String[]{globalClause, localClause});
        // When no order items are set, rows are sorted by industryId.
        super.preparedStatementSQL = SQLUtility.toSQL(Crmindustry.class, null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"industryId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }

    public CrmindustryDBT(Block block) {
        super(block);
    }
    private static final Log LOG = LogFactory.getLog(CrmindustryDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
}
