/*
 * Builds the parameterised query that loads SageItem rows. A siteNum equality on the current
 * shared site number is always added and joined by AND with whatever criteria the enquiry
 * supplies. The rows are ordered by recKey unless the caller gives its own order.
 */
package com.solrolin.app.apage;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.util.ArrayList;
import java.util.List;

public class SageItemRBT extends DatabaseBufferingThread {
    
    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem criteriaItem = new CriteriaItem("siteNum", String.class);
        criteriaItem.setKeyWord("=");
        // The site filter is built here on every setup, so even a search with no user criteria
        // stays within the current site.
        criteriaItem.setValue(EpbSharedObjects.getSiteNum());
        String mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{
                    criteriaItem
                }, feedBackParameters);

        // Both clause builders append to the same list. The site number is therefore the first
        // bind value, followed by the criteria values, which matches the order of mandatoryClause
        // then preloadedClause in combinedClause.
        String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{
                    mandatoryClause,
                    preloadedClause
                });

        super.local = false;
        // The effective template class, not SageItem.class directly, determines which table and
        // columns the select covers.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true})
                : SQLUtility.toOrderBy(super.getOrderItems()));

        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    public SageItemRBT(Block block) {
        super(block);
    }
}
