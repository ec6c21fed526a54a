/*
 * Builds the prepared SELECT and its bound parameters for RestmenuPrice rows in one of two shapes.
 * If the searching block in the master context holds RestmenuPrice itself, rows are limited to the
 * home organisation plus the user's criteria. Otherwise they are read as details of one menu,
 * filtered by the menuId and orgId criteria only. Both paths set preparedStatementSQL,
 * preparedStatementParameters and local on the parent thread.
 */
package com.solrolin.app.restmenu;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.RestmenuPrice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * &lt;RestmenuPriceDBT&gt; is responsible for forming SQL for RestmenuPrice.
 *
 */
public class RestmenuPriceDBT
        extends DatabaseBufferingThread {

    @Override
    public void setup() {
        Block searchingBlock =
                (Block) super.findValueIn(
                "searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // The == test compares Class objects, so only a block whose template is exactly
        // RestmenuPrice takes the master path; any other template class, null included, goes to
        // the detail path.
        if (searchingBlock.getTemplateClass() == RestmenuPrice.class) {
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
        // With a home, the mandatory clause is orgId equal to the home org id, with nulls
        // excluded; without one, CriteriaItem.NEVER_TRUE forms that clause instead.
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
        // Generic mode joins the user's criteria with OR, otherwise with AND, and a null flag
        // counts as false. This clause is built after the mandatory one, so feedBackParameters
        // holds its values in the same order as the two clauses joined below.
        if ((genericMode != null) && genericMode) {
            criteriaClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            criteriaClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String mainSQL = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, criteriaClause});
        // When the block has no order items, rows sort by menuId then recKey; otherwise the
        // block's own order items decide the ORDER BY.
        super.preparedStatementSQL = SQLUtility.toSQL(
                super.getEffectiveTemplateClass(), null, mainSQL) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_MENU_ID, PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The array is taken before the list is cleared, so clearing the list leaves the stored
        // parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

    private void setupForDetail() {
        // Both items start as NEVER_TRUE, so a missing menuId or orgId criterion still passes two
        // items to toSQLWithAnds. If a field appears twice, the later item wins because the loop
        // overwrites.
        CriteriaItem masterCI = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem item : super.getCriteriaItems()) {
            if (PROPERTY_MENU_ID.equals(item.getFieldName())) {
                masterCI = item;
            }  else if (PROPERTY_ORG_ID.equals(item.getFieldName())) {
                orgIdItem = item;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        // The detail query ignores genericMode and every other criterion, and defaults to recKey
        // order.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                super.getEffectiveTemplateClass(), null, new CriteriaItem[]{masterCI, orgIdItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));

        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

    private static final Log LOG = LogFactory.getLog(RestmenuPriceDBT.class);

    private static final String PROPERTY_MENU_ID = "menuId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_ORG_ID = "orgId";

    /**
     * Creates a new instance of &lt;RestmenuPriceDBT&gt;.
     */
    public RestmenuPriceDBT(Block block) {
        super(block);
    }
}
