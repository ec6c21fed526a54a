/*
 * Builds the SQL and bind parameters that the buffering thread runs to load ShopTaskAssign rows.
 * setup reads the searching block from the master context. When that block is the ShopTaskAssign
 * block, the query applies the user's search criteria. Otherwise the rows are loaded as details of
 * a task, filtered only by the task id criterion. Both paths store the SQL, the parameters in bind
 * order and the local-query flag in inherited fields, so setup must finish before the statement is
 * executed.
 */
package com.solrolin.app.shoptask;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.ShopTaskAssign;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ShopTaskAssignDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(ShopTaskAssignDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId"; 
    private static final String PROPERTY_TASK_ID = "taskId";
    private static final String PROPERTY_REC_KEY = "recKey"; 
    
    public ShopTaskAssignDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // The searching block is assumed present, and a null would throw here.
        if (searchingBlock.getTemplateClass() == ShopTaskAssign.class) {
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
        
        // When no application home is found, the mandatory clause is NEVER_TRUE, so the query
        // loads no rows. When one is found, the mandatory clause is built from an empty item list.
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
        // In generic mode the search criteria are joined with OR, so a row matching any one of
        // them is returned; otherwise every criterion must match. A missing flag counts as not
        // generic.
        if (genericMode != null && genericMode) {
            sqlThroughMandatoryPreloadedSearchingCriteria = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), preparedStatementParameters);
        } else {
            sqlThroughMandatoryPreloadedSearchingCriteria = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), preparedStatementParameters);
        }
        
        // The mandatory clause and the search clause are ANDed. Their parameters were appended in
        // the same order, mandatory first, so the bind positions line up with the placeholders.
        String sql = SQLUtility.connectClausesWithAnds(new String[]{sqlThroughMandatoryPreloadedCriteria, sqlThroughMandatoryPreloadedSearchingCriteria});
        // With no user ordering, rows are sorted by task id and then record key, and the empty
        // boolean array passes no direction flags.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, sql) + (super.getOrderItems().length == 0 ? 
                SQLUtility.toOrderBy(new String[]{PROPERTY_TASK_ID, PROPERTY_REC_KEY}, new boolean[0]) : 
                SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = preparedStatementParameters.toArray();
        super.local = Master.isLocalQuery();
        // toArray already copied the values into a new array, so clearing the list leaves the
        // stored parameters intact.
        preparedStatementParameters.clear();
    }
    
    private void setupForDetail() {
        CriteriaItem taskIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        // Only the first taskId criterion is taken. If there is none, NEVER_TRUE remains and the
        // detail query matches nothing instead of every assignment.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_TASK_ID.equals(criteriaItem.getFieldName())) {
                taskIdCriteriaItem = criteriaItem;                
                break;
            }
        }
        
        List<Object> preparedStatementParameters = new ArrayList<Object>();
        // The WHERE clause holds only the task id filter, and the default order is by record key.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{taskIdCriteriaItem}, preparedStatementParameters) + (super.getOrderItems().length == 0 
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) 
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = preparedStatementParameters.toArray();
        super.local = Master.isLocalQuery();
        preparedStatementParameters.clear();
    }
}
