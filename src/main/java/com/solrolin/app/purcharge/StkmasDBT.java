/*
 * Builds the prepared SQL and bind values that the buffering thread runs to load Stkmas rows.
 * setup joins a mandatory clause (the home org id through an include-null criteria item, plus
 * LINE_TYPE 'P') with the user's criteria. It orders by stkId unless the block has its own order
 * items. It then stores the SQL, parameters and local-query flag in inherited fields.
 * feedBackParameters collects bind values in the order each clause is generated, so the mandatory
 * clause is built before the user clause to keep placeholders and values aligned.
 */
package com.solrolin.app.purcharge;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Stkmas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StkmasDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(StkmasDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_STK_ID = "stkId";

    public StkmasDBT(Block block) {
        super(block);
    }

    public void setup() {

        ApplicationHome applicationHome = super.findApplicationHome();
        // genericMode comes from the master context and may be absent; a null is treated as false
        // below.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause;

        //First, construct the mandatory WHERE clause part
        if (applicationHome != null) {
            List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
            //Add org id constraint
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            // The home org id becomes the first bind value, because this item is turned into a
            // clause before any user criteria.
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(true);
            mandatoryCriteriaItems.add(criteriaItem);
            //Add line type constraint
            criteriaItem = new CriteriaItem("LINE_TYPE = 'P'");
            mandatoryCriteriaItems.add(criteriaItem);
            //Change list to array
            CriteriaItem[] mandatoryCriteriaItemArray = mandatoryCriteriaItems.toArray(new CriteriaItem[0]);
            //Construct WHERE clause
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItemArray, feedBackParameters);
            //Clear local list and array
            mandatoryCriteriaItems.clear();
            Arrays.fill(mandatoryCriteriaItemArray, null);
        } else {
            // With no application home, the mandatory part is built from NEVER_TRUE, so the query
            // returns no rows rather than items of every org.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, feedBackParameters);
        }

        //Second, construct the user criteria-based WHERE clause part
        String preloadedClause;

        // In generic mode a row needs to match only one user criterion (OR); otherwise it must
        // match all of them (AND).
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        //Third, connect the two clauses
        String connectedWhereClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        //Set the sql combining the WHERE clause and ORDER BY clause
        super.preparedStatementSQL = SQLUtility.toSQL(Stkmas.class, null, connectedWhereClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_STK_ID}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        //Set the parameters
        super.preparedStatementParameters = feedBackParameters.toArray();
        //Set the mode of query
        super.local = Master.isLocalQuery();
        // toArray has already copied the values into preparedStatementParameters, so clearing the
        // list does not affect the stored parameters.
        feedBackParameters.clear();
    }
}
