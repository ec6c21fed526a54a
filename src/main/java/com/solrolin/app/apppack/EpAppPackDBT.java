/*
 * Builds the prepared SQL and parameters that load EpAppPack rows, in one of two ways depending on
 * which block the search started from. When the search targets the EpAppPack block itself, the
 * user's criteria form a standalone query. Otherwise the rows load as details of a pack, using
 * only the packId criterion. Both paths set the inherited fields preparedStatementSQL,
 * preparedStatementParameters and local.
 */
package com.solrolin.app.apppack;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpAppPack;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpAppPackDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(EpAppPackDBT.class);

    private static final String PROPERTY_PACK_ID = "packId";
    private static final String PROPERTY_APP_ID = "appId";

    public EpAppPackDBT(final Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // sub block's preparation
        final Block searchingBlock = (Block) findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // The searching block comes from the master context, and its template class tells whether
        // the user searched this block directly or is loading it under the pack block. setup
        // expects the master context to hold it.
        if (searchingBlock.getTemplateClass() == EpAppPack.class) {
            // master
            setupForMaster();
        }
        else {
            // detail
            setupForDetail();
        }
    }

    private void setupForMaster() {
        final ApplicationHome applicationHome = findApplicationHome();
        final Boolean genericMode = (Boolean) findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        final List<Object> parameters = new ArrayList();
        final String applicationHomeCriteria;
        // With an application home this part adds a null clause; without one, the NEVER_TRUE item
        // is used instead.
        if (applicationHome != null) {
            applicationHomeCriteria = null;
        }
        else {
            applicationHomeCriteria = SQLUtility.toClauseWithAnds(new CriteriaItem[]
            {
                CriteriaItem.NEVER_TRUE
            }, parameters);
        }

        final String criteria;
        // Generic mode joins the user's criteria with OR, so a row matching any one of them
        // qualifies; exact mode joins them with AND. Parameters are appended to the same list in
        // the order the clauses are joined below, keeping placeholders and values aligned.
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

        // Without a user ordering, results sort by packId then appId; the empty boolean array sets
        // no per-column direction.
        preparedStatementSQL = SQLUtility.toSQL(getEffectiveTemplateClass(), null, clause) + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]
        {
            PROPERTY_PACK_ID,
            PROPERTY_APP_ID
        }, new boolean[]
        {

        }) : SQLUtility.toOrderBy(getOrderItems()));

        preparedStatementParameters = parameters.toArray();
        local = Master.isLocalQuery();
        // The values have already been copied into the array, so the list can be cleared.
        parameters.clear();

    }

    private void setupForDetail() {
        // If no packId criterion was passed down, NEVER_TRUE is used rather than an unfiltered
        // query, and all other criteria are ignored. For example, criteria packId = P1 and appName
        // = X produce a query on packId only.
        CriteriaItem criteriaPackId = CriteriaItem.NEVER_TRUE;

        // take the packId criteria passed down from the master
        for (CriteriaItem criteriaItem : getCriteriaItems()) {
            if (PROPERTY_PACK_ID.equals(criteriaItem.getFieldName())) {
                criteriaPackId = criteriaItem;
                break;
            }
        }

        final List<Object> feedBackParameters = new ArrayList();
        // Details of one pack sort by appId unless the user chose an order.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(getEffectiveTemplateClass(), null, new CriteriaItem[]
        {
            criteriaPackId
        }, feedBackParameters)
                + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]
                { 
                    PROPERTY_APP_ID
                }, new boolean[]
                {

                }) : SQLUtility.toOrderBy(getOrderItems()));

        preparedStatementParameters = feedBackParameters.toArray();
        local = Master.isLocalQuery();
        feedBackParameters.clear();
    }
}
