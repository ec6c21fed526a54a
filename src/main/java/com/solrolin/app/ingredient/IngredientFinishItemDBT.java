/*
 * Builds the SQL and parameters the buffering thread runs to load IngredientFinishItem rows. setup
 * picks a path from the searching block's template class: a master query driven by the user's
 * criteria when that block holds finish items, otherwise a detail query limited to one indId. Both
 * paths fill preparedStatementSQL, preparedStatementParameters and local on the superclass, and
 * fall back to a fixed ordering when no order items are given.
 */
package com.solrolin.app.ingredient;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.IngredientFinishItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IngredientFinishItemDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(IngredientFinishItemDBT.class);
    private static final String PROPERTY_IND_ID = "indId";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_SORT_NUM = "sortNum";

    public IngredientFinishItemDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // The searching block must be in the master context; a null here throws at the next line.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == IngredientFinishItem.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        List<Object> parameters = new ArrayList<Object>();
        String clause1;
        String clause2;
        String clause3;

        // Without an application home a NEVER_TRUE criterion is added so the query matches no
        // rows; with one, no extra clause is added.
        if (applicationHome != null) {
            clause1 = null;
        } else {
            clause1 = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        // convert the criteria items to a SQL clause and feedback the parameters
        if (genericMode != null && genericMode.booleanValue()) {
            // Generic mode matches a row if any criterion holds, otherwise all must hold.
            // Parameters are appended after any from clause1, matching placeholder order.
            clause2 = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            clause2 = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        clause3 = SQLUtility.connectClausesWithAnds(new String[]{clause1, clause2});
        // Without user ordering, rows are sorted by indId.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, clause3)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_IND_ID}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();

        super.local = Master.isLocalQuery();

        // The array already stored is a separate copy, so clearing the list does not change it.
        parameters.clear();
    }

    private void setupForDetail() {
        // Staying NEVER_TRUE when no indId criterion exists makes the detail query load nothing
        // instead of every row.
        CriteriaItem masterCriteriaItem = CriteriaItem.NEVER_TRUE;

        // Only the first indId criterion is used; every other criterion is ignored in detail mode.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_IND_ID.equals(criteriaItem.getFieldName())) {
                masterCriteriaItem = criteriaItem;
                break;
            }
        }

        List<Object> feedBackParameters = new ArrayList<Object>();
        // Default detail ordering is sortNum, then stkId.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(),
                null, new CriteriaItem[]{masterCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_SORT_NUM, PROPERTY_STK_ID}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();

        super.local = Master.isLocalQuery();

        feedBackParameters.clear();
    }
}
