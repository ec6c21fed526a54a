/*
 * Builds the query the buffering thread runs to load ShopTask rows. It combines a mandatory
 * clause, the user's search criteria and an ordering, collecting bind parameters in the order the
 * clauses are built. setup stores the SQL, the parameter array and the local-query flag in
 * inherited fields that the thread reads when it executes.
 */
package com.solrolin.app.shoptask;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.ShopTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ShopTaskDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(ShopTaskDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    
    
    public ShopTaskDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> preparedStatementParameters = new ArrayList<Object>();
        String sqlThroughMandatoryPreloadedCriteria;
        
        // With no application home the NEVER_TRUE criterion makes the mandatory clause false, so
        // no task is loaded. With one, the clause is built from an empty item list.
        if (applicationHome != null) {
            List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem[] array = mandatoryCriteriaItems.toArray(new CriteriaItem[0]);
            sqlThroughMandatoryPreloadedCriteria = SQLUtility.toClauseWithAnds(array, preparedStatementParameters);
            mandatoryCriteriaItems.clear();
            Arrays.fill(array, null);
        } else {
            sqlThroughMandatoryPreloadedCriteria = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, preparedStatementParameters);
        }
        
        String sqlThroughMandatoryPreloadedSearchingCriteria;
        // Generic mode joins the criteria with OR; otherwise they are joined with AND. A null flag
        // is treated as false.
        if (genericMode != null && genericMode) {
            sqlThroughMandatoryPreloadedSearchingCriteria = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), preparedStatementParameters);
        } else {
            sqlThroughMandatoryPreloadedSearchingCriteria = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), preparedStatementParameters);
        }
        
        String sql = SQLUtility.connectClausesWithAnds(new String[]{sqlThroughMandatoryPreloadedCriteria, sqlThroughMandatoryPreloadedSearchingCriteria});
        // The table comes from ShopTask.class directly rather than from the effective template
        // class, and with no user ordering rows are sorted by task id.
        super.preparedStatementSQL = SQLUtility.toSQL(ShopTask.class, null, sql) + (super.getOrderItems().length == 0 ? 
            SQLUtility.toOrderBy(new String[]{"taskId"}, new boolean[0]) : 
            SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = preparedStatementParameters.toArray();
        super.local = Master.isLocalQuery();
        // The stored parameters were copied by toArray, so clearing the working list does not
        // affect them.
        preparedStatementParameters.clear();
    }
}
