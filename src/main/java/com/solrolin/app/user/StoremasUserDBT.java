/*
 * Builds the prepared SQL and parameters for loading StoremasUser rows. When the searching block
 * in the master context has StoremasUser as its exact template class, every criterion is joined by
 * AND or OR and rows sort by userId. Otherwise only the first userId criterion is kept and rows
 * sort by storeId. Either way the inherited SQL, parameter and local fields are set.
 */
package com.solrolin.app.user;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.StoremasUser;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StoremasUserDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(StoremasUserDBT.class);
    private static final String PROPERTY_STORE_ID = "storeId";
    private static final String PROPERTY_USER_ID = "userId";

    @Override
    public void setup() {
        // A null block would throw a NullPointerException on the next line; a template that is a
        // subclass of StoremasUser goes to the detail path.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false); // should not be null
        if (searchingBlock.getTemplateClass() == StoremasUser.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        List<Object> parameters = new ArrayList<Object>(); // store all strings that should be parameterized
        String applicationHomeClause;
        // No application home adds the NEVER_TRUE clause, built before the criteria so its
        // parameters come first, matching the clause order passed to connectClausesWithAnds.
        if (applicationHome != null) {
            applicationHomeClause = null;
        } else {
            applicationHomeClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        String criteriaClauses;
        // null and FALSE both fall through to AND joining; only TRUE joins the criteria with OR.
        if ((genericMode != null) && (genericMode == true)) {
            criteriaClauses = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            criteriaClauses = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String clause = SQLUtility.connectClausesWithAnds(new String[]{applicationHomeClause, criteriaClauses});
        // An empty order-item array means sorting by userId with no flags; otherwise only the
        // caller's order items are used.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, clause) + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{PROPERTY_USER_ID}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();

        // The parameter array was copied by toArray, so clearing the list does not touch it.
        parameters.clear();
    }

    private void setupForDetail() {
        CriteriaItem userIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first userId criterion counts; with none, NEVER_TRUE is used, so an empty
        // criteria array still yields a query.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_USER_ID.equals(criteriaItem.getFieldName())) {
                userIdCriteriaItem = criteriaItem;
                break;
            }
        }

        List<Object> feedBackParameters = new ArrayList<Object>(); // always pass this to all toSQLXXX and use its result as preparedStatementParameters
        // The default detail order is storeId, not the userId used by the master path.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{userIdCriteriaItem}, feedBackParameters) + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{PROPERTY_STORE_ID}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray(); // always use this
        super.local = Master.isLocalQuery();

        feedBackParameters.clear();
    }

    public StoremasUserDBT(Block initiator) {
        super(initiator);
    }
}
