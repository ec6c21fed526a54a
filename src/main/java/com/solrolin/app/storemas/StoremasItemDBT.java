/*
 * Builds the query for the store's item block, and setup picks the master or detail form. A
 * searchingBlockIndex of 3 in the master context means this block is being searched directly, so
 * all of its criteria apply. Any other index loads the item rows of one store, filtered only by
 * storeId. Either path fills the inherited preparedStatementSQL and preparedStatementParameters,
 * using the table of getEffectiveTemplateClass.
 */
package com.solrolin.app.storemas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StoremasItemDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        Integer searchingBlockIndex = (Integer) super.findValueIn("searchingBlockIndex", Master.CONTEXT_NAME_MASTER, false);
        // Example: an index of 3 goes to setupForMaster, while 0, 1 or 2 goes to setupForDetail.
        if (searchingBlockIndex.intValue() == 3) {
            this.setupForMaster();
            return;
        }
        this.setupForDetail();
    }

    /**
     * Combines an optional guard clause with the block's own criteria items.
     */
    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean lookupMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> parameterList = new ArrayList<Object>();
        String clauseA;
        // When an application home exists, clauseA adds no organisation filter, unlike the orgId
        // clause in the store master query. Only a missing home adds NEVER_TRUE here.
        if (applicationHome != null) {
            clauseA = null;
        } else {
            clauseA = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameterList);
        }
        String clauseB;
        // genericMode true joins the criteria items with OR; false or missing joins them with AND.
        if (lookupMode != null && lookupMode) {
            clauseB = SQLUtility.toClauseWithOrs(getCriteriaItems(), parameterList);
        } else {
            clauseB = SQLUtility.toClauseWithAnds(getCriteriaItems(), parameterList);
        }
        String whereClause = SQLUtility.connectClausesWithAnds(new String[]{clauseA, clauseB});
        // When no order items are given, rows sort by storeId and then recKey, which keeps each
        // store's items together.
        this.preparedStatementSQL = SQLUtility.toSQL(this.getEffectiveTemplateClass(), null, whereClause) + ((this.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{PROPERTY_STORE_ID, PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(this.getOrderItems()));
        this.preparedStatementParameters = parameterList.toArray();
        parameterList.clear();
    }

    /**
     * Only the first criteria item named storeId is kept, and every other criterion is ignored.
     * With no such item, NEVER_TRUE is used, so the query still has one condition.
     */
    private void setupForDetail() {
        CriteriaItem storeIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : this.getCriteriaItems()) {
            if (StoremasItemDBT.PROPERTY_STORE_ID.equals(criteriaItem.getFieldName())) {
                storeIdCriteriaItem = criteriaItem;
                break;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        // When no order items are given, a store's items sort by recKey.
        this.preparedStatementSQL = SQLUtility.toSQLWithAnds(this.getEffectiveTemplateClass(), null, new CriteriaItem[]{storeIdCriteriaItem}, feedBackParameters) + ((this.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(this.getOrderItems()));
        this.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(StoremasItemDBT.class);
    private static final String PROPERTY_STORE_ID = "storeId";
    private static final String PROPERTY_REC_KEY = "recKey";

    public StoremasItemDBT(Block block) {
        super(block);
    }
}
