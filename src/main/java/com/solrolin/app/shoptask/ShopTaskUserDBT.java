/*
 * Builds the SQL and bind parameters that the buffering thread runs to load ShopTaskUser rows.
 * setup checks the searching block in the master context. If that block is the ShopTaskUser block,
 * the user's search criteria drive the query. Otherwise the rows are loaded as details, filtered
 * by task id, shop id and organisation id together. Both paths fill the inherited SQL, parameter
 * and local-query fields, which the thread reads when it executes.
 */
package com.solrolin.app.shoptask;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.ShopTaskUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ShopTaskUserDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(ShopTaskUserDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId"; 
    private static final String PROPERTY_TASK_ID = "taskId";
    private static final String PROPERTY_SHOP_ID = "shopId";
    private static final String PROPERTY_REC_KEY = "recKey"; 
    
    public ShopTaskUserDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // Comparing template classes decides whether users are searched directly or listed under a
        // parent row; a missing searching block would throw here.
        if (searchingBlock.getTemplateClass() == ShopTaskUser.class) {
            this.setupForMaster();
        } else {
            this.setupForDetail();
        }
    }
    
    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> preparedStatementParameters = new ArrayList<Object>();
        String sqlThroughMandatoryPreloadedCriteria;
        
        // Without an application home, NEVER_TRUE makes the mandatory clause false and nothing is
        // loaded. With one, the clause is built from an empty item list.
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
        // Generic mode ORs the search criteria, so any one match is enough; otherwise all of them
        // must match. A null flag means not generic.
        if (genericMode != null && genericMode) {
            sqlThroughMandatoryPreloadedSearchingCriteria = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), preparedStatementParameters);
        } else {
            sqlThroughMandatoryPreloadedSearchingCriteria = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), preparedStatementParameters);
        }
        
        // The mandatory and search clauses are ANDed. Their parameters were appended in that same
        // order, so they bind to the right placeholders.
        String sql = SQLUtility.connectClausesWithAnds(new String[]{sqlThroughMandatoryPreloadedCriteria, sqlThroughMandatoryPreloadedSearchingCriteria});
        // With no user ordering, rows are sorted by task id and then record key.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, sql) + (super.getOrderItems().length == 0 ? 
                SQLUtility.toOrderBy(new String[]{PROPERTY_TASK_ID, PROPERTY_REC_KEY}, new boolean[0]) : 
                SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = preparedStatementParameters.toArray();
        super.local = Master.isLocalQuery();
        preparedStatementParameters.clear();
    }
    
    private void setupForDetail() {
        // Each filter starts as NEVER_TRUE, so if any of the three fields is missing from the
        // criteria the detail query matches no rows. The loop does not stop early, so for a
        // repeated field name the last matching criterion is kept.
        CriteriaItem taskIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem shopIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_TASK_ID.equals(criteriaItem.getFieldName())) {
                taskIdCriteriaItem = criteriaItem;                
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;                
            } else if (PROPERTY_SHOP_ID.equals(criteriaItem.getFieldName())) {
                shopIdCriteriaItem = criteriaItem;                
            }
        }
        
        List<Object> preparedStatementParameters = new ArrayList<Object>();
        // The three filters are ANDed in the order task, shop, organisation, and their parameters
        // are appended in that same order. With no user ordering, rows are sorted by record key.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), 
                                                              null, 
                                                              new CriteriaItem[]{taskIdCriteriaItem, shopIdCriteriaItem, orgIdCriteriaItem}, 
                                                              preparedStatementParameters) + (super.getOrderItems().length == 0 
                                                                                                      ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) 
                                                                                                      : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = preparedStatementParameters.toArray();
        super.local = Master.isLocalQuery();
        // toArray already copied the values into the stored array, so this clear only empties the
        // working list.
        preparedStatementParameters.clear();
    }
}
