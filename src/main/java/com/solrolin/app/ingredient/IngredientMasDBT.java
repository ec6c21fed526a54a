/*
 * Builds the SQL text and bind parameters that a buffering database thread runs to load
 * IngredientMas rows. setup joins an organisation clause with the preloaded criteria and adds an
 * ordering. It then stores the statement, its parameters and the local flag in inherited fields.
 * When no application home is found, the organisation clause falls back to NEVER_TRUE.
 */
package com.solrolin.app.ingredient;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.IngredientMas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IngredientMasDBT extends DatabaseBufferingThread {

    public IngredientMasDBT(Block block) {
        super(block);
    }

    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode",
                Master.CONTEXT_NAME_MASTER,
                false);
        List<Object> parameters = new ArrayList<Object>();
        String orgWhereClause;
        if (applicationHome != null) {
            // records of the home organisation, or with no organisation
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            // The criterion is orgId equal to the home's org id. setIncludingNull lets rows whose
            // orgId is null qualify as well.
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_ORG_ID,String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(true);
            criteriaItems.add(criteriaItem);
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            // This clause's bind values go into parameters first, ahead of those from the
            // preloaded criteria, matching the order in which the clauses are joined.
            orgWhereClause = SQLUtility.toClauseWithAnds(criteriaItemsArray,parameters);
            // Only the clause text and the parameters are kept, so the temporary list and array
            // are emptied here.
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            orgWhereClause = SQLUtility.toClauseWithAnds(
                    new CriteriaItem[]{CriteriaItem.NEVER_TRUE},
                    parameters);
        }
        String preloadedWhereClause;
        // Generic mode joins the user's criteria with OR, and otherwise with AND. A missing flag
        // counts as false.
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedWhereClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(),
                    parameters);
        } else {
            preloadedWhereClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(),
                    parameters);
        }
        String whereClause = SQLUtility.connectClausesWithAnds(
                new String[]{
                    orgWhereClause, preloadedWhereClause
                });
        // The entity class is fixed here rather than taken from the block's template. The default
        // order is sortNum and then indId, so rows with equal sortNum fall back to indId order.
        super.preparedStatementSQL = SQLUtility.toSQL(IngredientMas.class,
                null,
                whereClause) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_SORT_NUM, PROPERTY_IND_ID},
                new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        // toArray has already copied the values, so clearing the list leaves the stored parameters
        // unchanged.
        parameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(IngredientMasDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_SORT_NUM = "sortNum";
    private static final String PROPERTY_IND_ID = "indId";
}
