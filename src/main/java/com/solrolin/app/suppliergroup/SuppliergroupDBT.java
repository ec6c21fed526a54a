/*
 * Builds the query for Suppliergroup header rows. setup joins a mandatory organisation filter and
 * the user's search criteria with AND, appends an order, and stores the SQL, its bound values and
 * the local flag in the inherited fields the buffering thread runs with. One parameter list
 * collects values in the order the clauses are built, so the organisation value comes before any
 * search value.
 */
package com.solrolin.app.suppliergroup;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Suppliergroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SuppliergroupDBT extends com.bririren.persistence.DatabaseBufferingThread {

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> parameters = new ArrayList<Object>();

        //---query criteria fixed by application logic
        String mandatoryClause;

        // With a home, rows match when orgId equals the home org or is null: for home org "01",
        // "01" becomes the first parameter and includingNull adds the null rows. Without a home,
        // NEVER_TRUE makes the query return no rows instead of every organisation's groups.
        if (applicationHome != null) {
            //---query only current organization (or no organization)

            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(true);

            criteriaItems.add(criteriaItem);

            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[]{
                    });

            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);

            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            //---query nothing as we can not find value for query organization
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }


        //---search criteria contributed by user
        String preloadedClause;
        // In generic mode the user's criteria are joined with OR, so a row matching any one field
        // qualifies; otherwise every criterion must match. Either way the result is ANDed with the
        // mandatory clause, so generic mode never reaches past the organisation filter.
        if (genericMode != null && genericMode.booleanValue() == true) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        String connectedClause = SQLUtility.connectClausesWithAnds(
                new String[]{
                    mandatoryClause, preloadedClause
                });


        // With no user-chosen order items, rows sort by suppliergroupId; the empty boolean array
        // passes no direction flags.
        super.preparedStatementSQL =
                SQLUtility.toSQL(Suppliergroup.class,
                null,
                connectedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(
                new String[]{
                    "suppliergroupId"
                }, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));


        // The array is taken before the list is cleared, so clearing the list leaves the stored
        // parameters intact.
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();

        parameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(SuppliergroupDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";


    public SuppliergroupDBT(Block entityBean) {
        super(entityBean);
    }
}
