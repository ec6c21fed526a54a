/*
 * Builds the query that loads Wfmas records for the master block. setup joins a fixed org filter
 * from the application home with the user's criteria and adds an ordering. It stores the SQL text,
 * the ordered parameters and the local flag on the inherited fields that the framework uses to run
 * the query.
 */
package com.solrolin.app.wfmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Wfmas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WfmasDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(WfmasDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";

    public WfmasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // genericMode comes from the master context and defaults to false when it is not set
        // there.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        List<Object> parameterList = new ArrayList<Object>();
        String preloadedClause;
        // With an application home, rows must match the home org; the item is also marked to
        // include null orgs, so for org 01 both org 01 and org-less records pass.
        if (applicationHome != null) {
            List<CriteriaItem> ciList = new ArrayList<CriteriaItem>();
            CriteriaItem ci1 = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            ci1.setKeyWord("=");
            ci1.setValue(applicationHome.getOrgId());
            ci1.setIncludingNull(true);
            ciList.add(ci1);
            CriteriaItem[] ciArray = ciList.toArray(new CriteriaItem[0]);
            preloadedClause = SQLUtility.toClauseWithAnds(ciArray, parameterList);
            ciList.clear();
            Arrays.fill(ciArray, null);
        } else {
            // Without an application home the filter can never be true, so the query returns no
            // rows.
            preloadedClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameterList);
        }
        String clause;
        // In generic mode the user's criteria are joined with OR, so a row matching any one of
        // them is returned; otherwise every criterion must match.
        if (genericMode != null && genericMode) {
            clause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameterList);
        } else {
            clause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameterList);
        }
        // The org filter and the user clause are always joined with AND, so generic mode never
        // widens past the org restriction.
        String fullClause = SQLUtility.connectClausesWithAnds(new String[]{preloadedClause, clause});

        // Sorts by wfId unless the user chose order items.
        super.preparedStatementSQL = SQLUtility.toSQL(Wfmas.class, null, fullClause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"wfId"}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));

        // Parameters were added in clause order, org value first and then the user criteria,
        // matching the placeholders in fullClause.
        super.preparedStatementParameters = parameterList.toArray();
        super.local = Master.isLocalQuery();
        parameterList.clear();
    }
}
