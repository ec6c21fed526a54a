/*
 * Builds the SQL and bind parameters that a buffering thread uses to load customer contact rows.
 * setup picks a query shape from the searchingBlockIndex value in the master context. At index 0
 * it builds a search that is limited to the home organization and joined with the user's criteria.
 * At any other index it loads the contacts of one customer through the custId and orgId criteria.
 * Either path leaves preparedStatementSQL and preparedStatementParameters on the superclass, with
 * the parameters listed in the same order as their placeholders.
 */
package com.solrolin.app.customer;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomerContactDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(CustomerContactDBT.class);
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_ORG_ID = "orgId";

    public CustomerContactDBT(Block block) {
        super(block);
    }

    public void setup() {
        Integer searchingBlockIndex = (Integer) super.findValueIn("searchingBlockIndex", Master.CONTEXT_NAME_MASTER, false);
        // searchingBlockIndex must be set, because == unboxes the Integer and a null throws a
        // NullPointerException.
        if (searchingBlockIndex == 0) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // A null genericMode behaves like false.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        List<Object> parameters = new ArrayList<Object>();
        String mandatorClause;
        // The home organization always restricts the search; if there is no ApplicationHome,
        // NEVER_TRUE is used so no contacts come back.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

            CriteriaItem criteriaItem = new CriteriaItem(CustomerContactDBT.PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(false);
            criteriaItems.add(criteriaItem);

            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[]{});
            // Parameters for the mandatory clause are added before those of the preloaded clause,
            // in line with the clause order in the joined WHERE clause.
            mandatorClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // a clause that never true
            mandatorClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        String preloadedClause = null;
        // Generic mode joins the criteria with OR, so any single match qualifies; otherwise every
        // criterion must hold.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        String whereClause = SQLUtility.connectClausesWithAnds(new String[]{mandatorClause, preloadedClause});
        // If no order items were supplied, results are sorted by custId and then recKey.
        super.preparedStatementSQL = SQLUtility.toSQL(
                super.getEffectiveTemplateClass(),
                null,
                whereClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"custId", PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    private void setupForDetail() {
        // NEVER_TRUE defaults mean that a missing custId or orgId criterion yields an empty load
        // rather than every contact.
        CriteriaItem custIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;

        // When a field name occurs more than once, the last matching criterion wins.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            final String fieldName = criteriaItem.getFieldName();
            if (CustomerContactDBT.PROPERTY_CUST_ID.equals(fieldName)) {
                custIdCriteriaItem = criteriaItem;
            } else if (CustomerContactDBT.PROPERTY_ORG_ID.equals(fieldName)) {
                orgIdCriteriaItem = criteriaItem;
            }
        }

        List<Object> feedBackParameters = new ArrayList<Object>();
        // A single customer's contacts default to recKey order.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                super.getEffectiveTemplateClass(),
                null,
                new CriteriaItem[]{custIdCriteriaItem, orgIdCriteriaItem},
                feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }

}
