/*
 * Loads the master shortage rows. setup asks the MRPSHORTAGE instance found among the value
 * contexts for the mandatory organisation, site, user and optional location filters, and turns
 * them into the where clause. With no such context, or an empty list, the where clause stays null.
 * Rows are ordered by stkId, dueDate and recKey unless the block supplies order items.
 */
package com.solrolin.app.mrpshortage;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class MrpmasShortageDBT extends DatabaseBufferingThread {
    public MrpmasShortageDBT(Block block) {
        super(block);
    }

    public void setup() {
        List<Object> preparedStatementParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();
        String whereClause = null;
        // When no MRPSHORTAGE context is found or the list is empty, whereClause stays null and no
        // parameters are bound. The list is a new one built on each call, so clearing it after
        // conversion affects nothing else.
        if (mandatoryCriteriaItems!=null && !mandatoryCriteriaItems.isEmpty()) {
            whereClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), preparedStatementParameters);
            mandatoryCriteriaItems.clear();
        }
        super.local = false;
        // The query uses the block's effective template class. The default order passes one true
        // flag for three columns.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, whereClause) + (super.getOrderItems().length==0 ? SQLUtility.toOrderBy(new String[] {"stkId","dueDate","recKey"}, new boolean[] {true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = preparedStatementParameters.toArray();
        preparedStatementParameters.clear();
    }

    /**
     * Scans the value contexts and returns the list from the first MRPSHORTAGE instance, or null
     * if there is none. MRPSHORTAGE adds itself to its Enquiry with addValueContext.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] contexts = super.getValueContexts();
        for (ValueContext context:contexts) {
            if (context instanceof MRPSHORTAGE) {
                return ((MRPSHORTAGE)context).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
}
