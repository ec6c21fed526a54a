/*
 * Prepares the SQL that loads the block's rows. setup joins a fixed equality filter on the current
 * site number with the block's own criteria using AND. It orders by storeId, stkId and recKey
 * unless the block supplies order items. The finished SQL and its bound parameters are then stored
 * in inherited fields.
 */
package com.solrolin.app.storevalsum;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.util.ArrayList;
import java.util.List;

public class TmpInvSump3RBT extends DatabaseBufferingThread {
    
    @Override
    public void setup() {
        List<Object> feedBackParameters;

        feedBackParameters = new ArrayList<Object>();
        // restrict the rows to the current site
        CriteriaItem ci = new CriteriaItem(PROPERTY_SITE_NUM, String.class);
        ci.setKeyWord("=");
        ci.setValue(EpbSharedObjects.getSiteNum());

        // both clause builds append to the same feedBackParameters list, so the site value comes
        // before the block criteria values. This matches the placeholder order in the joined
        // clause.
        String clause1 = SQLUtility.toClauseWithAnds(new CriteriaItem[]{ci}, feedBackParameters);


        String clause2 = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);

        String clause = SQLUtility.connectClausesWithAnds(new String[]{clause1, clause2});

        super.local = false;
        // the default ordering applies only when getOrderItems returns an empty array; any
        // supplied order items replace it entirely.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, clause) + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[] { "storeId", "stkId", "recKey" }, new boolean[] { true }) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the values into a new array, so clearing the list afterwards leaves the
        // stored parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();

    }
    
    public TmpInvSump3RBT(Block block) {
        super(block);
        
    }
    
    private static final String PROPERTY_SITE_NUM = "siteNum";
    
}
