/*
 * Builds the SQL text and bind parameters that load Debitor rows for the block. setup joins an org
 * filter with the user's criteria and an ORDER BY, then stores the statement, its parameters and
 * the local flag in the superclass fields. One parameters list is filled as each clause is built,
 * so clause order and parameter order must stay aligned.
 */
package com.solrolin.app.debitor;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Debitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DebitorDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(DebitorDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";

    public DebitorDBT(Block block) {
        super(block);
    }

    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // genericMode comes from the master's context and defaults to false when absent.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        final List<Object> parameters = new ArrayList<Object>();
        String orgIdClause;
        // Without an application home, a clause built from CriteriaItem.NEVER_TRUE takes the place
        // of the org filter.
        if (applicationHome != null) {
            final List<CriteriaItem> orgIdCriteria = new ArrayList<CriteriaItem>();
            final CriteriaItem itemOfOrgIdCriteria = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            itemOfOrgIdCriteria.setKeyWord("=");
            itemOfOrgIdCriteria.setValue(applicationHome.getOrgId());
            itemOfOrgIdCriteria.setIncludingNull(false);
            orgIdCriteria.add(itemOfOrgIdCriteria);
            CriteriaItem[] arrayOfOrgIdCriteria = orgIdCriteria.toArray(new CriteriaItem[0]);
            // The org clause is built first so its value is the first parameter, matching its
            // first position in the WHERE clause: org X plus a user criterion custId = C1 gives
            // parameters [X, C1].
            orgIdClause = SQLUtility.toClauseWithAnds(arrayOfOrgIdCriteria, parameters);
            orgIdCriteria.clear();
            Arrays.fill(arrayOfOrgIdCriteria, null);
        } else {
            orgIdClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        String normalClause;
        // In generic mode the user's criteria are ORed together, otherwise ANDed; either way the
        // result is ANDed with the org filter.
        if (genericMode != null && genericMode.booleanValue()) {
            normalClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            normalClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        final String whereClause = SQLUtility.connectClausesWithAnds(new String[]{orgIdClause, normalClause});
        // With no order items, rows are sorted by recKey.
        super.preparedStatementSQL = SQLUtility.toSQL(Debitor.class, null, whereClause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        // toArray already copied the values, so clearing the list leaves the stored parameters
        // intact.
        parameters.clear();
    }
}
