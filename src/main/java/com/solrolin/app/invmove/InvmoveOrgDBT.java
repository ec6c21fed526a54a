/*
 * Loads InvmoveOrg rows in one of two ways. When the search targets the InvmoveOrg block itself,
 * setupForMaster builds the query from the block's criteria. Otherwise the rows are details of an
 * Invmove, and setupForDetail keeps only the invmoveId criterion. Both store the SQL, parameters
 * and local-query flag on the superclass.
 */
package com.solrolin.app.invmove;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.InvmoveOrg;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InvmoveOrgDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(InvmoveOrgDBT.class);
    private static final String PROPERTY_INVMOVE_ID = "invmoveId";
    private static final String PROPERTY_REC_KEY = "recKey";

    public InvmoveOrgDBT(Block block) {
        super(block);
    }

    public void setup() {
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // The searchingBlock value from the master context decides which of the two setups runs.
        if (searchingBlock.getTemplateClass() == InvmoveOrg.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause, preloadedClause, combinedClause;
        if (applicationHome != null) {
            // Unlike InvmoveDBT, no org filter is built when a home exists; null is passed as the
            // mandatory clause, while a missing home still yields NEVER_TRUE.
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause);
        // Default order is invmoveId then recKey, which keeps each movement code's rows together.
        super.preparedStatementSQL += (super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{PROPERTY_INVMOVE_ID, PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems());
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }

    private void setupForDetail() {
        // Starts as NEVER_TRUE, so that no detail rows load if the criteria carry no invmoveId
        // item; only the first invmoveId item is used and any other criteria are ignored.
        CriteriaItem invmoveIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_INVMOVE_ID.equals(criteriaItem.getFieldName())) {
                invmoveIdCriteriaItem = criteriaItem;
                break;
            }
        }

        List<Object> feedBackParameters = new ArrayList<Object>();
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{invmoveIdCriteriaItem}, feedBackParameters);
        // Detail rows of one movement code default to recKey order.
        super.preparedStatementSQL += (super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems());
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();

        feedBackParameters.clear();
    }
}
