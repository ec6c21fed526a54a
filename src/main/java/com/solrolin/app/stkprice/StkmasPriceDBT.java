/*
 * Builds the SELECT for the price block before loading. It joins a mandatory organization filter
 * with the user's criteria and falls back to a default order when none is given. It stores the
 * SQL, its parameters and the local flag in the base class fields. One parameters list is shared
 * by the clause builders, so bound values accumulate in the same order as their clauses appear in
 * the final SQL.
 */
package com.solrolin.app.stkprice;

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

    public void setup() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        // genericMode comes from the master context; null is treated as false.
        final Boolean genericMode = (Boolean)super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        final List<Object> parameters = new ArrayList<Object>();
        final String mandatoryClause;
        
        // restrict to the home organization; without an application home nothing matches
        if (applicationHome != null) {
            final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(false);
            criteriaItems.add(criteriaItem);
            
            final CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            // The org id enters parameters first, matching the mandatory clause's place at the
            // front of the combined clause.
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        final String preloadedClause;
        // In generic mode a row matches if any user criterion holds; otherwise all of them must
        // hold.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // Rows are ordered by stkId then eftDate, with the two direction flags shown, only when
        // the user gave no order items. Otherwise the user's order is used.
        super.preparedStatementSQL = SQLUtility.toSQL(StkmasPrice.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"stkId", "eftDate"}, new boolean[]{true, false}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        // The parameters list is cleared only after its contents have been copied into the array
        // above.
        parameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(StkmasPriceDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    
    public StkmasPriceDBT(Block block) {
        super(block);
    }
}
