/*
 * Builds the prepared SQL and parameters for loading EpUserStore rows, choosing a path by the
 * exact template class of the searching block found in the master context. The master path joins
 * all criteria items by AND or OR and sorts by userId. The detail path keeps a single userId
 * criterion and sorts by storeId. Both set the inherited preparedStatementSQL,
 * preparedStatementParameters and local fields.
 */
package com.solrolin.app.user;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpUserStore;

import java.util.ArrayList;
import java.util.List;

public class EpUserStoreDBT extends DatabaseBufferingThread {

    private static final String PARA_USER_ID = "userId";

    @Override
    public void setup() {
        // The block is dereferenced at once, so a missing value ends setup with a
        // NullPointerException; a subclass template fails the == test and takes the detail path.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false); // should not be null
        if (searchingBlock.getTemplateClass() == EpUserStore.class) {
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
        // With an application home no extra clause is added; without one, NEVER_TRUE becomes a
        // clause and, being built first, its parameters lead the list, in the same order as the
        // clauses joined below.
        if (applicationHome != null) {
            applicationHomeClause = null;
        } else {
            applicationHomeClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        String criteriaClauses;
        // Only an explicit TRUE selects OR joining; null or FALSE gives AND.
        if ((genericMode != null) && (genericMode == true)) {
            criteriaClauses = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            criteriaClauses = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String clause = SQLUtility.connectClausesWithAnds(new String[]{applicationHomeClause, criteriaClauses});
        // With no order items the rows are sorted by userId with an empty flag array; otherwise
        // the caller's order items replace that default.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, clause) + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{PARA_USER_ID}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();

        // ArrayList.toArray has already copied the values into a new array, so clearing the list
        // leaves preparedStatementParameters intact.
        parameters.clear();
    }

    private void setupForDetail() {
        CriteriaItem userIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // The first criterion named userId wins and later ones are ignored; with none, including
        // an empty criteria array, NEVER_TRUE is queried instead.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PARA_USER_ID.equals(criteriaItem.getFieldName())) {
                userIdCriteriaItem = criteriaItem;
                break;
            }
        }

        List<Object> feedBackParameters = new ArrayList<Object>(); // always pass this to all toSQLXXX and use its result as preparedStatementParameters
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{userIdCriteriaItem}, feedBackParameters) + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{"storeId"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray(); // always use this
        super.local = Master.isLocalQuery();

        feedBackParameters.clear();
    }

    public EpUserStoreDBT(Block initiator) {
        super(initiator);
    }
}
