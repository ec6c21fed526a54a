/*
 * Builds the SQL text and parameter array that DatabaseBufferingThread uses to load XposRegMas
 * rows. It limits results to the home organisation and combines that limit with the user's
 * criteria. setup's only output is the superclass fields preparedStatementSQL and
 * preparedStatementParameters.
 */
package com.solrolin.app.xposreg;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.XposRegMas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XposRegMasDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(XposRegMasDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";

    public XposRegMasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // genericMode is read from the master context and defaults to false when absent.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        String orgClause;

        String query;

        List<Object> parameters = new ArrayList<Object>();

        // With a home, rows are limited to orgId equal to the home organisation, with the criteria
        // item's including-null flag set. Without a home, NEVER_TRUE makes the query return
        // nothing.
        if (applicationHome != null) {
            List<CriteriaItem> orgCriteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem orgCriteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            orgCriteriaItem.setKeyWord("=");
            orgCriteriaItem.setValue(applicationHome.getOrgId());
            orgCriteriaItem.setIncludingNull(true);
            orgCriteriaItems.add(orgCriteriaItem);
            CriteriaItem[] criteriaItems = orgCriteriaItems.toArray(new CriteriaItem[0]);
            // Parameters are appended in clause order, the org value first and then the criteria
            // values, which matches the placeholder order of the combined clause built below.
            orgClause = SQLUtility.toClauseWithAnds(criteriaItems, parameters);
            orgCriteriaItems.clear();
            Arrays.fill(criteriaItems, null);
        } else {
            orgClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        // Generic mode ORs the user's criteria together; otherwise they are ANDed. Either way the
        // result is ANDed with the org clause, so the org restriction always applies.
        if (genericMode != null && genericMode) {
            query = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            query = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        String clause = SQLUtility.connectClausesWithAnds(new String[]{orgClause, query});
        // When no order items are given, rows sort by posNo, with an empty direction array.
        super.preparedStatementSQL = SQLUtility.toSQL(XposRegMas.class, null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"posNo"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
}
