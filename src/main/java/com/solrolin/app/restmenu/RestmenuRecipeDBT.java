/*
 * Builds the prepared SELECT and its bound parameters for RestmenuRecipe rows. When the master
 * context's searching block holds RestmenuRecipe, rows are limited to the home organisation, and
 * the user's criteria are joined with AND, or with OR in generic mode. Otherwise recipe lines are
 * read for one parent menu, whose menuId criterion is matched against the recipe's refMenuId
 * field. Results land in preparedStatementSQL, preparedStatementParameters and local.
 */
package com.solrolin.app.restmenu;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.RestmenuRecipe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * &lt;RestmenuRecipeDBT&gt; is responsible for forming SQL for RestmenuRecipe.
 *
 */
public class RestmenuRecipeDBT
        extends DatabaseBufferingThread {

    @Override
    public void setup() {
        Block searchingBlock =
                (Block) super.findValueIn(
                "searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // Only a block whose template class is exactly RestmenuRecipe takes the master path; every
        // other block is treated as the parent of recipe lines.
        if (searchingBlock.getTemplateClass() == RestmenuRecipe.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome homeVariable = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn(
                "genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause;
        // With a home, rows must have orgId equal to the home org id, with nulls excluded; without
        // one, CriteriaItem.NEVER_TRUE forms the mandatory clause.
        if (homeVariable != null) {
            List<CriteriaItem> items = new ArrayList<CriteriaItem>();
            CriteriaItem item = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            item.setKeyWord("=");
            item.setValue(homeVariable.getOrgId());
            item.setIncludingNull(false);
            items.add(item);
            CriteriaItem[] items1 = items.toArray(new CriteriaItem[]{});
            mandatoryClause = SQLUtility.toClauseWithAnds(
                    items1, feedBackParameters);
            items.clear();
            Arrays.fill(items1, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, feedBackParameters);
        }
        String criteriaClause;
        // A null genericMode counts as false. The criteria clause is built after the mandatory
        // clause, so the parameter list matches the order in which the two clauses are joined on
        // the next step.
        if ((genericMode != null) && genericMode) {
            criteriaClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            criteriaClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String mainSQL = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, criteriaClause});
        // With no order items from the block, rows sort by menuId then recKey.
        super.preparedStatementSQL = SQLUtility.toSQL(
                super.getEffectiveTemplateClass(), null, mainSQL) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_MENU_ID, PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

    private void setupForDetail() {
        // Both items start as NEVER_TRUE, so a missing menuId or orgId criterion still gives
        // toSQLWithAnds two items. A repeated field keeps its last occurrence.
        CriteriaItem masterCI = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem item : super.getCriteriaItems()) {
            if (PROPERTY_MENU_ID.equals(item.getFieldName())) {
                // The parent's menuId criterion is rebuilt as refMenuId equal to its value,
                // because a recipe line holds its parent menu in refMenuId. For example, a menuId
                // criterion of M01 becomes refMenuId = M01. Only the value is carried over, not
                // the original keyword.
                CriteriaItem item0 = new CriteriaItem(PROPERTY_REF_MENU_ID, String.class);
                item0.setKeyWord("=");
                item0.setValue(item.getValue());
                masterCI = item0;
            } else if (PROPERTY_ORG_ID.equals(item.getFieldName())) {
                orgIdItem = item;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Only the parent link and orgId filter detail rows, and recKey is the default order.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                super.getEffectiveTemplateClass(), null, new CriteriaItem[]{masterCI, orgIdItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));

        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

    private static final Log LOG = LogFactory.getLog(RestmenuRecipeDBT.class);

    private static final String PROPERTY_MENU_ID = "menuId";
    private static final String PROPERTY_REF_MENU_ID = "refMenuId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_ORG_ID = "orgId";

    /**
     * Creates a new instance of &lt;RestmenuRecipeDBT&gt;.
     */
    public RestmenuRecipeDBT(Block block) {
        super(block);
    }
}
