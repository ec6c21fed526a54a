/*
 * Builds the prepared SQL and parameters that load stock-take plan rows for the current
 * organisation. setup() first makes a mandatory orgId clause from the application home, or a
 * never-true clause when there is none. It then joins the preloaded criteria with OR in generic
 * mode and with AND otherwise. The two clauses are joined with AND, and an ORDER BY is added. One
 * parameter list is passed to each builder in the same order the clauses are joined.
 */
package com.solrolin.app.stktake3;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Stktakeplan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StktakeplanDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        // A missing genericMode value falls back to false, so preloaded criteria are ANDed by
        // default.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final List<Object> parameters = new ArrayList<Object>();
        final String mandatoryClause;
        // The orgId restriction is always applied ahead of user criteria, so callers cannot widen
        // the query past their organisation.
        if (applicationHome != null) {
            final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            final CriteriaItem criteriaItem = new CriteriaItem(StktakeplanDBT.PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(false);
            criteriaItems.add(criteriaItem);
            final CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // without an application home no rows should match
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, parameters);
        }
        final String preloadedClause;
        // A null genericMode is treated as false rather than unboxed, which would throw.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        // Mandatory and preloaded clauses are ANDed, so in generic mode the OR group never escapes
        // the orgId filter.
        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryClause, preloadedClause});
        super.local = false;
        // With no order items given, rows come back sorted by takeId in default direction, since
        // the direction array is empty.
        super.preparedStatementSQL = SQLUtility.toSQL(Stktakeplan.class, null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {"takeId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The list is copied to an array before it is cleared below, so the stored parameters keep
        // their values.
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(StktakeplanDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";

    /**
     * The block is handed straight to the buffering thread base, which supplies the criteria and
     * order items read in setup().
     */
    public StktakeplanDBT(final Block block) {
        super(block);
    }
}
