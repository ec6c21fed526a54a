/*
 * Builds the employee query that the buffering thread runs. setup combines a mandatory
 * organisation filter with the user's search criteria, picks an ordering, and stores the SQL, its
 * parameters and the local-query flag in inherited fields. Parameters are collected in one list,
 * in the same order as the clauses they belong to.
 */
package com.solrolin.app.emp;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpEmp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpEmpDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(EpEmpDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId"; //NOI18N

    public EpEmpDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // genericMode is looked up in the master context, with false as the default; when true,
        // user criteria are joined with OR instead of AND.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        String mandatoryWhereClause;
        String whereClause;
        List<Object> parameters = new ArrayList<Object>();

        // With a home, rows are limited to its organisation, and the criterion is marked to
        // include null, the orgId that EpEmpDefaultsApplier stores for shared organisations.
        if (applicationHome != null) {
            List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem criteriaItem;
            criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("="); //NOI18N 
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(true);
            mandatoryCriteriaItems.add(criteriaItem);
            CriteriaItem[] mandatoryCriteriaItemsArray = mandatoryCriteriaItems.toArray(new CriteriaItem[0]);
            mandatoryWhereClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItemsArray, parameters);
            // Clearing the list and array only drops references; the clause and its parameters are
            // already built.
            mandatoryCriteriaItems.clear();
            Arrays.fill(mandatoryCriteriaItemsArray, null);

        } else {
            // Without a home, the NEVER_TRUE criterion takes the place of the organisation filter.
            mandatoryWhereClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        if (genericMode != null && genericMode.booleanValue()) {
            whereClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            whereClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        // The mandatory clause comes first, matching parameter order: organisation O1 plus one
        // user criterion with value V gives parameters [O1, V].
        whereClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryWhereClause, whereClause});
        // Falls back to ordering by empId when no order items are set.
        super.preparedStatementSQL = SQLUtility.toSQL(EpEmp.class, null, whereClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"empId"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems())); //NOI18N
        // toArray copies the list, so the clear below does not empty the stored parameters.
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();

    }
}
