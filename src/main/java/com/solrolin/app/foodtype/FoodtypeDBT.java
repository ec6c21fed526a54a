/*
 * Builds the prepared SQL, bind parameters and ordering used to load Foodtype rows into the block.
 * It draws on the application home, the master's genericMode value and the block's criteria and
 * order items. setup collects the bind values of every clause into one list, so the order in which
 * clauses are built fixes the parameter order.
 */
package com.solrolin.app.foodtype;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Foodtype;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FoodtypeDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(FoodtypeDBT.class);

    @Override
    public void setup() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        final List parameters = new ArrayList();
        // With an application home the base clause has no criteria. Without one,
        // CriteriaItem.NEVER_TRUE is used so that the query matches no rows.
        final String sqlConnector1 = applicationHome != null ? 
                SQLUtility.toClauseWithAnds(new CriteriaItem[]{
                }, parameters) : SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        // When genericMode is true the user's criteria are joined with OR, so any single match is
        // enough. When it is null or false they are joined with AND.
        final String sqlConnector2 = genericMode != null && genericMode ? 
                SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters) : 
                SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        final String sqlConnector3 = SQLUtility.connectClausesWithAnds(new String[]{sqlConnector1, sqlConnector2});
        // With no order items the rows sort by foodtypeId; otherwise the supplied order items
        // decide the order.
        super.preparedStatementSQL = SQLUtility.toSQL(Foodtype.class, null, sqlConnector3) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"foodtypeId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        // toArray has already copied the values into a new array, so clearing the list leaves
        // preparedStatementParameters intact.
        parameters.clear();
    }

    public FoodtypeDBT(Block block) {
        super(block);
    }
}
