/*
 * Prepares the SQL text, bind parameters and local flag used to load StkmasPrice rows. setup picks
 * one of two query shapes by checking the template class of the block stored under
 * "searchingBlock". When that block holds StkmasPrice itself, the query lists prices for stock
 * items of line type 'P' in the home org or with no org, combined with the user's criteria.
 * Otherwise it is a detail query that keeps only the stkId criterion. Each shape collects its
 * parameters in one list, in the same order as the placeholders in the SQL.
 */
package com.solrolin.app.purcharge;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.StkmasPrice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StkmasPriceDBT extends DatabaseBufferingThread {

    public StkmasPriceDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // The block being searched decides the shape: StkmasPrice as its own template means a
        // master list, and any other template means prices under a stock item.
        Block block = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (block.getTemplateClass() == StkmasPrice.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> parameters = new ArrayList<Object>();

        String clauseX;

        // Without an application home, NEVER_TRUE makes the query return no rows instead of rows
        // from every org.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            // The placeholder takes the home org id. Stock items whose ORG_ID is null or empty
            // also match, so items with no org are included.
            CriteriaItem criteriaItem = new CriteriaItem("STK_ID IN (SELECT STK_ID FROM STKMAS WHERE (ORG_ID =? OR ORG_ID IS NULL OR ORG_ID = '') AND LINE_TYPE = 'P')");
            criteriaItem.addValue(applicationHome.getOrgId());
            criteriaItems.add(criteriaItem);
            CriteriaItem[] criteriaItemArray = criteriaItems.toArray(new CriteriaItem[0]);
            clauseX = SQLUtility.toClauseWithAnds(criteriaItemArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemArray, null);
        } else {
            CriteriaItem[] criteriaItemArray = new CriteriaItem[]{CriteriaItem.NEVER_TRUE};
            clauseX = SQLUtility.toClauseWithAnds(criteriaItemArray, parameters);
        }

        String clauseY;

        // In generic mode, a row matches if any user criterion matches (OR). Otherwise every
        // criterion must match (AND), and a null flag counts as false.
        if (genericMode != null && genericMode) {
            clauseY = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            clauseY = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        // clauseX is built before clauseY into the same parameter list, so the org id is bound
        // first, matching its position in the joined WHERE clause.
        String whereClause = SQLUtility.connectClausesWithAnds(new String[]{clauseX, clauseY});
        // When the user gave no ordering, rows sort by stkId and then recKey. The empty boolean
        // array is passed as the direction flags.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, whereClause)
                + (super.getOrderItems().length == 0
                        ? SQLUtility.toOrderBy(new String[]{PROPERTY_STK_ID, PROPERTY_REC_KEY}, new boolean[0]) // using default order by
                        : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        // toArray has already copied the values into a new array, so clearing the list leaves the
        // stored parameters intact.
        parameters.clear();
    }

    private void setupForDetail() {
        // only the stkId criteria item is used for the detail query
        List<Object> feedBackParameters = new ArrayList<Object>();

        // Starts as NEVER_TRUE, so if no stkId criterion exists the detail query returns no rows.
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem[] criteriaItem = super.getCriteriaItems();
        // The first criterion on stkId is used, and every other criterion is ignored.
        for (CriteriaItem item : criteriaItem) {
            if (PROPERTY_STK_ID.equals(item.getFieldName())) {
                stkIdCriteriaItem = item;
                break;
            }
        }

        // Detail rows default to recKey order, since they all share one stock id.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{stkIdCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0
                        ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) // using default order by
                        : SQLUtility.toOrderBy(super.getOrderItems()));

        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final Log LOG = LogFactory.getLog(StkmasPriceDBT.class);
}
