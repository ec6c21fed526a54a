/*
 * Builds the SQL text and bind parameters that a buffering database thread runs to load
 * IngredientItem rows. setup reads the searching block from the master context and picks one of
 * two builders. The master builder filters by all preloaded criteria, and the detail builder
 * filters by the single indId criterion. Both store the statement, its parameters and the local
 * flag in inherited fields.
 */
package com.solrolin.app.ingredient;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.IngredientItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IngredientItemDBT extends DatabaseBufferingThread {

    public IngredientItemDBT(Block block) {
        super(block);
    }

    /**
     * Must run before the inherited statement fields are read, since it is what fills them.
     */
    public void setup() {
        Block searchingBlock =
                (Block) super.findValueIn("searchingBlock",
                Master.CONTEXT_NAME_MASTER,
                false);
        // When the searching block's template is IngredientItem itself, items are listed on their
        // own. Any other template means items are loaded as details of a selected parent.
        if (searchingBlock.getTemplateClass() == IngredientItem.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode",
                Master.CONTEXT_NAME_MASTER,
                false);
        List<Object> parameters = new ArrayList<Object>();
        String mandatoryWhereClause;

        // With no application home, the NEVER_TRUE criterion becomes the mandatory clause. With a
        // home there is no mandatory clause, and only the preloaded criteria apply.
        if (applicationHome != null) {
            mandatoryWhereClause = null;
        } else {
            mandatoryWhereClause = SQLUtility.toClauseWithAnds(
                    new CriteriaItem[]{CriteriaItem.NEVER_TRUE},
                    parameters);
        }
        String preloadedWhereClause;
        // Generic mode joins the user's criteria with OR, and otherwise with AND. A missing flag
        // counts as false. Both calls append bind values to the same list, after any values from
        // the mandatory clause, so the values follow the order of placeholders in the joined
        // clause.
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedWhereClause = SQLUtility.toClauseWithOrs(
                    super.getCriteriaItems(),
                    parameters);
        } else {
            preloadedWhereClause = SQLUtility.toClauseWithAnds(
                    super.getCriteriaItems(),
                    parameters);
        }
        String whereClause = SQLUtility.connectClausesWithAnds(
                new String[]{
                    mandatoryWhereClause,
                    preloadedWhereClause
                });

        // When no order items are set, rows are sorted by indId only.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(),
                null,
                whereClause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_IND_ID}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        // toArray has already copied the values, so clearing the list leaves the stored parameters
        // unchanged.
        parameters.clear();
    }

    private void setupForDetail() {
        // Only the first criterion on indId filters the detail rows, and all other criteria are
        // ignored. If no such criterion exists, NEVER_TRUE is used in its place.
        CriteriaItem criteriaIngId = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_IND_ID.equals(criteriaItem.getFieldName())) {
                criteriaIngId = criteriaItem;
                break;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        // The default order is sortNum and then stkId, so items under one parent with equal
        // sortNum fall back to stkId order.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                super.getEffectiveTemplateClass(),
                null,
                new CriteriaItem[]{
                    criteriaIngId
                },
                feedBackParameters) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_SORT_NUM,PROPERTY_STK_ID}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(IngredientItemDBT.class);
    /**
     * These property names are used for the parent key filter and for the default sort orders.
     */
    private static final String PROPERTY_IND_ID = "indId";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_SORT_NUM = "sortNum";
}
