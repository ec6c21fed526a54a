/*
 * Builds the query that loads customer rows for the customer block, always against the Customer
 * entity. A mandatory clause limits rows to the home organisation's orgId, or matches nothing when
 * no application home is found. That clause is ANDed with the user's criteria, which are joined by
 * OR in generic mode and by AND otherwise. The resulting SQL and its ordered parameter array are
 * stored on the superclass for the buffering thread.
 */
package com.solrolin.app.customer;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Customer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomerDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(CustomerDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_CUST_ID = "custId";

    public CustomerDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        String mandatoryClause;
        String preloadedClause;
        String combinedClause;
        List<Object> parameters;

        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);


        parameters = new ArrayList<Object>();
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

            // restrict to customers of the home organisation
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            // The value is read from the application home on every setup, so a changed home
            // organisation applies to the next query.
            criteriaItem.setValue(applicationHome.getOrgId());
            // Includes-null is set to false for this organisation criterion.
            criteriaItem.setIncludingNull(false);
            criteriaItems.add(criteriaItem);
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            // The organisation value enters the parameter list first, ahead of any criteria
            // parameters, matching its place in the combined clause.
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            // Both containers are emptied once the clause text and parameter are built, since
            // neither is used afterward.
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // Without an application home the query is forced to return no customers.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        // A null genericMode is treated as false, giving AND semantics.
        if (genericMode != null && genericMode.booleanValue() == true) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // The table comes from Customer.class rather than the effective template class; default
        // sort is custId.
        super.preparedStatementSQL = SQLUtility.toSQL(Customer.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_CUST_ID}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
}
