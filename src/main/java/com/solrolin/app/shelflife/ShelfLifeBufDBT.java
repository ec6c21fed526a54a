/*
 * Builds the SQL for the ShelfLifeBuf parent block. The org filter fetched from SHELFLIFE is ANDed
 * with the block's own criteria, and those criteria are joined by ANDs, or by ORs when the
 * enquiry's genericMode value is true. Rows are sorted by the chosen order items, or by recKey
 * when none are chosen.
 */
package com.solrolin.app.shelflife;

import com.bririren.beans.ShelfLifeBuf;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class ShelfLifeBufDBT extends DatabaseBufferingThread {

    public ShelfLifeBufDBT(Block block) {
        super(block);
    }

    public void setup() {
        // A missing genericMode value is handled below in the same way as false.
        Boolean genericMode = (Boolean)super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);

        // Bind values are collected in the order the clauses are built, mandatory first and then
        // preloaded, which matches the order of the two clauses in the final SQL.
        List<Object> feedBackParameters = new ArrayList<Object>();

        String mandatoryClause;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[] {}), feedBackParameters);
            // Clearing is possible because getMandatoryCriteriaItems builds a new list on each
            // call.
            mandatoryCriteriaItems.clear();
        }

        String preloadedClause;
        // Example: with criteria stkId=A and storeId=B, the normal mode requires both; generic
        // mode accepts either, but the org clause still applies.
        if (genericMode == null || !genericMode) {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        }

        String clause = SQLUtility.connectClausesWithAnds(new String[] {
            mandatoryClause,
            preloadedClause
        });

        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(ShelfLifeBuf.class, null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // ArrayList.toArray copies the values into a new array, so clearing the list afterwards
        // leaves the prepared parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the items from the first SHELFLIFE context found, or null when there is none. The
     * caller treats null the same as an empty list.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof SHELFLIFE) {
                return ((SHELFLIFE)valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
    
    private static final String STK_ID = "stkId";
    private static final String REC_KEY = "recKey";
}
