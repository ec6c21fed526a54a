/*
 * Builds the SQL select and bind values that load EpDept rows for the department block. setup
 * joins a mandatory organisation filter with the block's own criteria and picks an ordering. It
 * stores the statement text, its parameters and the local-query flag in inherited fields.
 */
package com.solrolin.app.dept;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpDept;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpDeptDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(EpDeptDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    
    public EpDeptDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // Falls back to false when the master context has no value; a null result is also treated
        // as false below.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        // One list gathers bind values as each clause is built, mandatory clause first, matching
        // the order in which the clauses are joined.
        List<Object> parameters = new ArrayList<Object>();
        String mandatoryClauses;
        if (applicationHome != null) {
            // restrict the query to the home organisation
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(false);
            criteriaItems.add(criteriaItem);
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClauses = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // Without an application home, the organisation filter is replaced by the NEVER_TRUE
            // criteria item rather than dropped.
            mandatoryClauses = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        String preloadedClauses;
        // In generic mode the block's criteria are joined with OR, otherwise with AND; either way
        // the result is ANDed with the mandatory clause.
        if (genericMode != null && genericMode) {
            preloadedClauses = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClauses = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClauses, preloadedClauses});
        super.preparedStatementSQL = new StringBuilder()
            .append(SQLUtility.toSQL(EpDept.class, null, clause))
            .append(super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"deptId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems())).
            toString();
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        // toArray already copied the values, so clearing the list leaves
        // preparedStatementParameters intact.
        parameters.clear();
    }
}
