/*
 * Builds the query the buffering thread runs to load StkmasOrg rows, in one of two modes chosen by
 * the template class of the master context's searchingBlock. When StkmasOrg itself is searched,
 * setupForMaster limits rows to stock ids whose Stkmas record has line type 'P' and the home org,
 * a null org or an empty org. It then adds the user criteria and orders by stkId and recKey.
 * Otherwise setupForDetail loads only the rows for the parent's stkId, ordered by recKey. Both
 * store the SQL, bind values and local-query flag in inherited fields.
 */
package com.solrolin.app.purcharge;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.StkmasOrg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StkmasOrgDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(StkmasOrgDBT.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_REC_KEY = "recKey";

    public StkmasOrgDBT(Block block) {
        super(block);
    }

    public void setup() {

        // searchingBlock is read from the master context and used directly, so setup expects the
        // context to supply it.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);

        // The Class references are compared exactly, so any template class other than StkmasOrg,
        // including a subclass, takes the detail path.
        if (searchingBlock.getTemplateClass() == StkmasOrg.class) {
            this.setupForMaster();
        } else {
            this.setupForDetail();
        }
    }

    private void setupForMaster() {

        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause;

        //First, construct the mandatory WHERE clause part
        if (applicationHome != null) {
            List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
            //Add org id constraint
            CriteriaItem criteriaItem = new CriteriaItem("STK_ID IN (SELECT STK_ID FROM STKMAS WHERE (ORG_ID =? OR ORG_ID IS NULL OR ORG_ID = '') AND LINE_TYPE = 'P')");
            // The single placeholder in the subquery is bound to the home org id. It is added
            // first, so it becomes the first bind value, ahead of any user criteria values.
            criteriaItem.addValue(applicationHome.getOrgId());
            mandatoryCriteriaItems.add(criteriaItem);
            //Change list to array
            CriteriaItem[] mandatoryCriteriaItemArray = mandatoryCriteriaItems.toArray(new CriteriaItem[0]);
            //Construct WHERE clause
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItemArray, feedBackParameters);
            //Clear local list and array
            mandatoryCriteriaItems.clear();
            Arrays.fill(mandatoryCriteriaItemArray, null);
        } else {
            // With no application home the master query is built from NEVER_TRUE and returns no
            // rows.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, feedBackParameters);
        }

        //Second, construct the user criteria-based WHERE clause part
        String preloadedClause;

        // Generic mode lets a row match any one user criterion (OR); otherwise every criterion
        // must hold (AND).
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        //Third, connect the two clauses
        String connectedWhereClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        //Set the sql combining the WHERE clause and ORDER BY clause
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, connectedWhereClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_STK_ID, PROPERTY_REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        //Set the parameters
        super.preparedStatementParameters = feedBackParameters.toArray();
        //Set the mode of query
        super.local = Master.isLocalQuery();
        // The parameters were already copied into an array, so clearing the list leaves
        // preparedStatementParameters intact.
        feedBackParameters.clear();
    }

    private void setupForDetail() {

        // Starting from NEVER_TRUE means that, when no stkId criterion is passed, the detail query
        // returns nothing rather than every StkmasOrg row.
        CriteriaItem detailCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // The first criterion on stkId is used and every other criterion is ignored, so a
            // detail load filters by the parent stock id alone.
            if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                detailCriteriaItem = criteriaItem;
                break;
            }
        }

        List<Object> feedBackParameters = new ArrayList<>();
        // The detail query has a single criterion, so its bind values are only those of the stkId
        // item, or none for NEVER_TRUE.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{detailCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }
}
