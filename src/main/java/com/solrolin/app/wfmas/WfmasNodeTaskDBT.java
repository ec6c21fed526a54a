package com.solrolin.app.wfmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.WfmasNodeTask;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Database buffering thread for node tasks(Used on Master and Detail blocks)
 */
public class WfmasNodeTaskDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(WfmasNodeDBT.class);
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TASK_ID = "taskId";

    public WfmasNodeTaskDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == WfmasNodeTask.class) { //Master Block -> list records on the block
            setupForMaster();
        } else { //Detail Block -> list records of the parent
            setupForDetail();
        }
    }
    
    /**
     * Setup criteria for list record in Master Block
     */
    private void setupForMaster(){
        //Application Home
        ApplicationHome applicationHome = super.findApplicationHome();
        //Generic Mode
        Boolean genericMode = (Boolean)super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        //Parameter Collection
        List<Object> parameters = new ArrayList<Object>();
        //base clause
        String mandatoryClause;
        if (applicationHome != null){
            //Mandatory criteria
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            //Remove Org ID
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            //~ Clear objects
            criteriaItems.clear();
            java.util.Arrays.fill(criteriaItemsArray, null);
        } else { //under login page                
            mandatoryClause  = SQLUtility.toClauseWithAnds(new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, parameters);
        }
        //Searching Criteria
        String preloadedClause;
        if (genericMode != null && genericMode == true) { //generic search
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else { //normal search
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        //SQL Query
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}) : SQLUtility.toOrderBy(super.getOrderItems()));
        //Query Parameters
        super.preparedStatementParameters = parameters.toArray();
        //Local Flag
        super.local = Master.isLocalQuery();
        //~ Clear objects
        parameters.clear();
    }
    
    /**
     * Setup criteria for list record in Detail Block
     * Sample condition:
     *  MAS_REC_KEY = ?
     *  ORDER BY TASK_ID, REC_KEY
     */
    private void setupForDetail() {
        //Criteria for Foreign Keys
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        
        //Parameter Collection
        List<Object> feedBackParameters = new ArrayList<Object>();

        //SQL Query
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, 
                new CriteriaItem[] {masRecKeyCriteriaItem},
                feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_TASK_ID, PROPERTY_REC_KEY}) : SQLUtility.toOrderBy(super.getOrderItems()));
        //Query Parameters
        super.preparedStatementParameters = feedBackParameters.toArray();        
        //Local Flag
        super.local = Master.isLocalQuery();
        //Clear Objects
        feedBackParameters.clear();
    }    
}
