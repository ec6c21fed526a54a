/*
 * Builds the search query for the pre-costing block. setup reads the application home and the
 * master's genericMode flag. It builds an org clause bound to the home org, or a never-true clause
 * when there is no home, and joins the user criteria with AND or OR. The two clauses are ANDed,
 * and the user's order or a docId sort is appended. The SQL, bind parameters and local flag are
 * left in the inherited fields for the buffering thread.
 */
package com.solrolin.app.precostn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Precostmas;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads the Precostmas rows the user searches for, always limited to the home organisation.
 */
public class PrecostmasDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(PrecostmasDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";

    public PrecostmasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        // When the flag is absent the value is null, and the check below treats that as not
        // generic.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        final List<Object> parameters = new ArrayList<Object>();
        // The org clause is built first so its bind value comes before those of the user criteria;
        // without an application home no row matches.
        final String orgClause;
        if (applicationHome != null) {
            // A typed criterion rather than raw SQL, so SQLUtility writes its clause and appends
            // the org value to parameters.
            final CriteriaItem orgCriteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            orgCriteriaItem.setKeyWord("=");
            orgCriteriaItem.setValue(applicationHome.getOrgId());
            orgCriteriaItem.setIncludingNull(false);
            orgClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{orgCriteriaItem}, parameters);
        } else {
            orgClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        // In generic mode the user criteria are joined with OR; otherwise with AND.
        final String criteriaClause = genericMode != null && genericMode
                ? SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters)
                : SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        // Whichever join the user criteria got, they are ANDed with the org clause. For example,
        // with org X and criteria docId OR stkId, parameters hold X first and then the two user
        // values.
        final String clause = SQLUtility.connectClausesWithAnds(new String[]{orgClause, criteriaClause});
        // Without an order of the user's the rows sort by docId.
        super.preparedStatementSQL = SQLUtility.toSQL(Precostmas.class, null, clause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        // Follows the master's query mode, whereas the detail threads here always set false.
        super.local = Master.isLocalQuery();
        // The array has already been copied by toArray, so clearing the list does not touch it.
        parameters.clear();
    }
}
