/*
 * Builds the prepared SQL and parameters that load EpPack rows from the user's criteria, sorted by
 * packId unless the user chose an order.
 */
package com.solrolin.app.apppack;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpPack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpPackDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(EpPackDBT.class);

    public EpPackDBT(final Block block) {
        super(block);
    }

    @Override
    public void setup() {
        final ApplicationHome applicationHome = findApplicationHome();
        final Boolean genericMode = (Boolean) findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        final List<Object> parameters = new ArrayList();
        final String applicationHomeCriteria;
        // With an application home, the extra clause is built from an empty criteria array;
        // without one, the NEVER_TRUE item is used.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList();
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[]
            {

            });
            // Both clause builders append to the shared parameters list, first for this clause and
            // then for the user criteria, matching their order in the joined clause.
            applicationHomeCriteria = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        }
        else {
            applicationHomeCriteria = SQLUtility.toClauseWithAnds(new CriteriaItem[]
            {
                CriteriaItem.NEVER_TRUE
            }, parameters);
        }

        final String criteria;
        // Generic mode joins the criteria with OR and exact mode joins them with AND; a null mode
        // counts as exact.
        if (genericMode != null && genericMode) {
            // generic mode
            criteria = SQLUtility.toClauseWithOrs(getCriteriaItems(), parameters);
        }
        else {
            // exact mode
            criteria = SQLUtility.toClauseWithAnds(getCriteriaItems(), parameters);
        }
        final String clause = SQLUtility.connectClausesWithAnds(new String[]
        {
            applicationHomeCriteria,
            criteria
        });
        preparedStatementSQL = SQLUtility.toSQL(EpPack.class, null, clause) + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]
        {
            "packId"
        }, new boolean[]
        {

        }) : SQLUtility.toOrderBy(getOrderItems()));
        // The values are copied to the array before the list is cleared.
        preparedStatementParameters = parameters.toArray();
        local = Master.isLocalQuery();
        parameters.clear();
    }
}
