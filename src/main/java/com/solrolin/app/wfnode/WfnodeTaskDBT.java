/*
 * Builds the prepared query for workflow tasks in one of two modes, chosen by the block the Master
 * is searching. A search on the task block itself applies the user's criteria, ordered by nodeId
 * and then recKey. Otherwise the query loads the tasks of one node, using only the nodeId
 * criterion and ordering by taskNo.
 */
package com.solrolin.app.wfnode;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.WfnodeTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WfnodeTaskDBT extends DatabaseBufferingThread {

    public WfnodeTaskDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        // searchingBlock must be in the master context; getTemplateClass is called on it with no
        // null check.
        Block searchingBlock = (Block)super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        
        if(searchingBlock.getTemplateClass() == WfnodeTask.class){
            this.setupForMaster();
            
        }else{
            this.setupForDetail();
            
        }
    }
    
    private void setupForMaster(){
        ApplicationHome applicationHome = super.findApplicationHome();               
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        String mandatoryClause;
        String preloadedClause;
        String combinedClause;
        List<Object> parameters = new ArrayList();
        // Unlike WfnodeDBT, no org filter is added when a home exists. Without a home, NEVER_TRUE
        // returns no rows.
        if (applicationHome != null) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        // A null genericMode counts as false, so the criteria are ANDed.
        if ((genericMode != null) && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        combinedClause = SQLUtility.connectClausesWithAnds(new String[]{
                    mandatoryClause,
                    preloadedClause
                });
        // The effective template class is used instead of a fixed entity class.
        super.preparedStatementSQL = SQLUtility.toSQL(
                super.getEffectiveTemplateClass(),
                null,
                combinedClause) + 
                (super.getOrderItems().length == 0 ? 
                    SQLUtility.toOrderBy(new String[]{PROPERTY_NODE_ID, PROPERTY_REC_KEY}, new boolean[]{}) : 
                    SQLUtility.toOrderBy(super.getOrderItems()));        
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }
    
    private void setupForDetail(){
        // If no nodeId criterion is present, NEVER_TRUE stays, so no task rows load. Only the
        // first nodeId criterion is used, and all other criteria are ignored.
        CriteriaItem nodeIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for(CriteriaItem criteriaItem : super.getCriteriaItems()){
            if(PROPERTY_NODE_ID.equals(criteriaItem.getFieldName())){
                nodeIdCriteriaItem = criteriaItem;
                break;
            }
        }
        List<Object> feedBackParameters = new ArrayList();
        // toSQLWithAnds appends the criterion's values to feedBackParameters, which become the
        // statement parameters.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                super.getEffectiveTemplateClass(),
                null,
                new CriteriaItem[]{nodeIdCriteriaItem},
                feedBackParameters) + 
                (super.getOrderItems().length == 0 ? 
                    SQLUtility.toOrderBy(new String[]{PROPERTY_TASK_NO}, new boolean[]{}) : 
                    SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the values, so clearing the list afterwards does not affect the statement
        // parameters.
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

    private final static Log LOG = LogFactory.getLog(WfnodeTaskDBT.class);
    private final static String PROPERTY_NODE_ID = "nodeId";
    private final static String PROPERTY_TASK_NO = "taskNo";
    private final static String PROPERTY_REC_KEY = "recKey";
}
