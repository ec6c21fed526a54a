/*
 * Prepares the SQL text, bind parameters and local flag used to load StkmasUom rows. setup picks a
 * master or detail query by checking the template class of the block stored under
 * "searchingBlock". The master query limits rows to stock items of line type 'P' in the home org
 * or with no org, then adds the user's criteria. The detail query keeps only the stkId criterion.
 * Parameters are collected in the same order as the placeholders they fill.
 */
package com.solrolin.app.purcharge;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.StkmasUom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StkmasUomDBT extends DatabaseBufferingThread {

    public StkmasUomDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // A block whose template is StkmasUom means a master list of units. Any other template
        // means units under one stock item.
        Block block = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (block.getTemplateClass() == StkmasUom.class) {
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

        // With no application home, NEVER_TRUE yields an empty result instead of rows from every
        // org.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            // The placeholder is bound to the home org id. Rows whose stock item has a null or
            // empty ORG_ID also qualify.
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

        // A true genericMode joins the user criteria with OR. False or null joins them with AND.
        if (genericMode != null && genericMode) {
            clauseY = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            clauseY = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        // The org clause is built first into the shared parameter list, so its value comes first,
        // matching its place in the joined WHERE clause.
        String whereClause = SQLUtility.connectClausesWithAnds(new String[]{clauseX, clauseY});
        // Without user ordering, rows sort by stkId and then recKey.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, whereClause)
                + (super.getOrderItems().length == 0
                        ? SQLUtility.toOrderBy(new String[]{PROPERTY_STK_ID, PROPERTY_REC_KEY}, new boolean[0]) // using default order by
                        : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        // The parameters were already copied out by toArray, so clearing the list does not affect
        // the stored array.
        parameters.clear();
    }

    private void setupForDetail() {
        // only the stkId criteria item is used for the detail query
        List<Object> feedBackParameters = new ArrayList<Object>();

        // Defaults to NEVER_TRUE, so a detail query without a stkId criterion returns nothing.
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem[] criteriaItem = super.getCriteriaItems();
        // Only the first stkId criterion is kept.
        for (CriteriaItem item : criteriaItem) {
            if (PROPERTY_STK_ID.equals(item.getFieldName())) {
                stkIdCriteriaItem = item;
                break;
            }
        }

        // Detail rows default to recKey order.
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
    private static final Log LOG = LogFactory.getLog(StkmasUomDBT.class);
}
