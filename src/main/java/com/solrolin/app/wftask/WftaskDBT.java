/*
 * Builds the parameterized select for the Wftask block. An organisation clause taken from the
 * application home is ANDed with the user's criteria, and an ordering is appended. The SQL, the
 * parameters and the local-query flag are then stored on the inherited fields for the base thread
 * to run.
 */
package com.solrolin.app.wftask;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Wftask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WftaskDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(WftaskDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";

    public WftaskDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // genericMode comes from the master context and defaults to false when it is absent; a
        // null result is also treated as false below.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        // One parameter list is shared by both clauses, so the bound values line up with the
        // placeholders in SQL order: the organisation value first, then the user criteria.
        List<Object> preparedStatementParameters = new ArrayList<>();
        String clause0;
        if (applicationHome != null) {
            // restrict to the home organisation, or tasks without an organisation
            List<CriteriaItem> clause0CriteriaItems = new ArrayList<>();
            CriteriaItem clause0CriteriaItem;
            clause0CriteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            clause0CriteriaItem.setKeyWord("=");
            clause0CriteriaItem.setValue(applicationHome.getOrgId());
            clause0CriteriaItem.setIncludingNull(true);
            clause0CriteriaItems.add(clause0CriteriaItem);
            CriteriaItem[] clause0CriteriaitemsArray = clause0CriteriaItems.toArray(new CriteriaItem[0]);
            clause0 = SQLUtility.toClauseWithAnds(clause0CriteriaitemsArray, preparedStatementParameters);
            clause0CriteriaItems.clear();
            Arrays.fill(clause0CriteriaitemsArray, null);
        } else {
            // Without an application home, a NEVER_TRUE criterion stands in for the organisation
            // clause, so the query matches no rows.
            clause0 = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, preparedStatementParameters);
        }
        String clause1;
        // In generic mode the user's criteria match if any one of them holds (OR); otherwise all
        // must hold (AND). Either way, the result is still ANDed with the organisation clause.
        if (genericMode != null && genericMode) {
            clause1 = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), preparedStatementParameters);
        } else {
            clause1 = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), preparedStatementParameters);
        }
        String clauseWithAnds = SQLUtility.connectClausesWithAnds(new String[]{clause0, clause1});
        // With no order items, rows sort by taskId, and an empty boolean array is passed for the
        // sort directions.
        super.preparedStatementSQL = SQLUtility.toSQL(Wftask.class, null, clauseWithAnds) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"taskId"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = preparedStatementParameters.toArray();
        super.local = Master.isLocalQuery();
        preparedStatementParameters.clear();
    }
}
