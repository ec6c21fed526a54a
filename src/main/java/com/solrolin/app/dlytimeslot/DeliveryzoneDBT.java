/*
 * Builds the prepared SQL and parameter array that load delivery zones for the Master's search. A
 * mandatory clause limits rows to the home org, or to nothing when no application home is found.
 * It is joined by AND to the user's criteria and followed by an ORDER BY.
 */
package com.solrolin.app.dlytimeslot;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Deliveryzone;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeliveryzoneDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(DeliveryzoneDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";

    public DeliveryzoneDBT(Block block) {
        super(block);
    }

    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        String mandatoryClause;
        List<Object> parameters = new ArrayList<Object>();

        if (applicationHome != null) {
            List<CriteriaItem> criteriaItem = new ArrayList<CriteriaItem>();
            // The org criterion compares with = against the home org and is flagged to include
            // null, in line with the timeslot query's subquery that also accepts zones whose
            // ORG_ID is null.
            CriteriaItem criteriaItem1 = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem1.setKeyWord("=");
            criteriaItem1.setValue(applicationHome.getOrgId());
            criteriaItem1.setIncludingNull(true);
            criteriaItem.add(criteriaItem1);

            CriteriaItem[] criteriaItemArray = criteriaItem.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemArray, parameters);
            criteriaItem.clear();
            Arrays.fill(criteriaItemArray, null);
        } else {
            // With no application home, NEVER_TRUE yields an empty result instead of an
            // unrestricted one.
            mandatoryClause = SQLUtility.toClauseWithAnds(
                    new CriteriaItem[]{CriteriaItem.NEVER_TRUE},
                    parameters);
        }

        String preloadedClause;
        // Generic mode joins the user's criteria with OR; otherwise they are joined with AND.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        String searchingClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // The SQL is built from Deliveryzone directly, and zones are ordered by dlyZoneId unless
        // the user chose an order.
        preparedStatementSQL = SQLUtility.toSQL(Deliveryzone.class, null, searchingClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"dlyZoneId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        preparedStatementParameters = parameters.toArray();
        local = Master.isLocalQuery();
        parameters.clear();
    }
}
