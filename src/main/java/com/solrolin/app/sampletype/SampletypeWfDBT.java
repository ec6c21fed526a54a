/*
 * Builds the query for SampletypeWf rows, choosing master or detail mode by whether this block is
 * the one being searched. In master mode, rows are limited to sample types owned by the home org
 * or by no org, combined with the block criteria, and ordered by sampletypeId then recKey. In
 * detail mode only the master's sampletypeId criterion applies.
 */
package com.solrolin.app.sampletype;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SampletypeWf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SampletypeWfDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup(){
        // The master context must hold a searchingBlock, because a null here would throw on
        // getTemplateClass.
        Block searchingBlock = (Block)super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // The check compares by identity, so any block whose template is not exactly SampletypeWf
        // leads to detail mode.
        if(searchingBlock.getTemplateClass() == SampletypeWf.class){
            setupForMaster();
        }else{
            setupForDetail();
        }
    }
    
    private void setupForMaster(){
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean)super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> feedbackParameters = new ArrayList<Object>();
        String fixedClause;
        String preloadedClause;
        String searchingClause;
        // fixedClause
        if(applicationHome != null){
            List<CriteriaItem> fixedCriteriaItems = new ArrayList<CriteriaItem>();
            
            // The home org is bound to the subquery's one placeholder, and sample types with a
            // null or empty ORG_ID also pass.
            CriteriaItem orgCriteriaItem = new CriteriaItem("SAMPLETYPE_ID IN (SELECT SAMPLETYPE_ID FROM SAMPLETYPE WHERE ORG_ID =? OR ORG_ID IS NULL OR ORG_ID = '')");
            orgCriteriaItem.addValue(applicationHome.getOrgId());
            fixedCriteriaItems.add(orgCriteriaItem);
            CriteriaItem[] criteriaItemsArray = fixedCriteriaItems.toArray(new CriteriaItem[0]);
            fixedClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, feedbackParameters);
            fixedCriteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        }else{
            // With no home, the fixed clause never matches, so master mode loads no rows.
            fixedClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, feedbackParameters);
        }
        // preloadedClause
        if(genericMode != null && genericMode.booleanValue()){
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedbackParameters);
        }else{
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedbackParameters);
        }
        // searchingClause
        searchingClause = SQLUtility.connectClausesWithAnds(new String[]{fixedClause, preloadedClause});
        // The default master order is sampletypeId, then recKey.
        super.preparedStatementSQL = 
        SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, searchingClause) + 
        (super.getOrderItems().length == 0 ? 
        SQLUtility.toOrderBy(new String[]{PROPERTY_SAMPLETYPE_ID,
        PROPERTY_REC_KEY}, new boolean[0]) : 
        SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedbackParameters.toArray();
        feedbackParameters.clear();
    }

    
    private void setupForDetail(){
        // Starts as NEVER_TRUE so that, without a sampletypeId criterion, the detail load returns
        // no rows instead of all of them.
        CriteriaItem sampletypeCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first criterion on sampletypeId is kept, and all other criteria are ignored.
        for(CriteriaItem criteriaItem : super.getCriteriaItems()){
            if(PROPERTY_SAMPLETYPE_ID.equals(criteriaItem.getFieldName())){
                sampletypeCriteriaItem = criteriaItem;
                break;
            }
        }
        List<Object> feedbackParameters = new ArrayList<Object>();
        // The single kept criterion builds the WHERE clause, and the default order is recKey.
        super.preparedStatementSQL = 
        SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{sampletypeCriteriaItem}, feedbackParameters) + 
        (super.getOrderItems().length == 0 ? 
        SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) : 
        SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedbackParameters.toArray();
        feedbackParameters.clear();
    }

    private static final Log LOG = LogFactory.getLog(SampletypeWfDBT.class);
    private static final String PROPERTY_SAMPLETYPE_ID = "sampletypeId";
    private static final String PROPERTY_REC_KEY = "recKey";
    
    public SampletypeWfDBT(Block block){
        super(block);
    }
}
