/*
 * Builds the prepared query that loads workflow nodes. setup joins a fixed filter on the home org
 * with the criteria entered by the user, then stores the SQL, its parameters and the local-query
 * flag in the inherited fields. When no application home is found, a never-true clause makes the
 * query return no rows.
 */
package com.solrolin.app.wfnode;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Wfnode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WfnodeDBT extends DatabaseBufferingThread {
        
    public WfnodeDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();               
        // A null genericMode is handled below the same way as false.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        String mandatoryClause;
        String preloadedClause;
        String combinedClause;
        List<Object> parameters = new ArrayList();
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList();
            CriteriaItem criteriaItem;
            
            // orgId = home org id            
            criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            // Flagged to include nulls. WfnodeDefaultsApplier can save nodes with a null orgId
            // when the ORG setting is "B".
            criteriaItem.setIncludingNull(true);
            criteriaItems.add(criteriaItem);
            
            // Parameters are appended as each clause is built, so building the mandatory clause
            // before the preloaded one keeps values in the same order as the placeholders in the
            // combined clause.
            CriteriaItem[] fixedCriteriaItems = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(fixedCriteriaItems, parameters);
            criteriaItems.clear();
            Arrays.fill(fixedCriteriaItems, null);
        } else {
            // Without a home, NEVER_TRUE filters out every row.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        // In generic mode any one entered criterion can match (OR); otherwise all must match
        // (AND).
        if ((genericMode != null) && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        combinedClause = SQLUtility.connectClausesWithAnds(new String[]{
                    mandatoryClause,
                    preloadedClause
                });
        // Without user order items, rows are sorted by nodeId.
        super.preparedStatementSQL = SQLUtility.toSQL(
                Wfnode.class,
                null,
                combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"nodeId"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));        
        // toArray copies the values, so clearing the list afterwards does not affect the statement
        // parameters.
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }

    private final static Log LOG = LogFactory.getLog(WfnodeDBT.class);
    private final static String PROPERTY_ORG_ID = "orgId";
}
