/*
 * Builds the query for SampletypeOrg rows in one of two modes, picked by whether this block is the
 * one being searched. In master mode, rows are limited to sample types owned by the home org or by
 * no org, combined with the block criteria as in SampletypeDBT, and ordered by sampletypeId then
 * orgId. In detail mode only the sampletypeId criterion is used, so just the rows of the current
 * master record load, ordered by recKey.
 */
package com.solrolin.app.sampletype;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SampletypeOrg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SampletypeOrgDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup(){
        // The master context must hold a searchingBlock, because a null here would throw on
        // getTemplateClass.
        Block searchingBlock = (Block)super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // The check compares by identity, so only a block whose template is exactly SampletypeOrg
        // takes master mode.
        if(searchingBlock.getTemplateClass() == SampletypeOrg.class){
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
            // The filter goes through the SAMPLETYPE table, so rows are limited by the org of
            // their parent sample type and not by their own orgId. Sample types with a null or
            // empty ORG_ID pass as well.
            CriteriaItem sampletypeCriteriaItem = new CriteriaItem("SAMPLETYPE_ID IN (SELECT SAMPLETYPE_ID FROM SAMPLETYPE WHERE ORG_ID =? OR ORG_ID IS NULL OR ORG_ID = '')");
            // Supplies the home org for the subquery's single placeholder.
            sampletypeCriteriaItem.addValue(applicationHome.getOrgId());
            fixedCriteriaItems.add(sampletypeCriteriaItem);
            CriteriaItem[] criteriaItemsArray = fixedCriteriaItems.toArray(new CriteriaItem[0]);
            fixedClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, feedbackParameters);
            fixedCriteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        }else{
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
        // The default master order is sampletypeId, then orgId.
        super.preparedStatementSQL = 
        SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, searchingClause) + 
        (super.getOrderItems().length == 0 ? 
        SQLUtility.toOrderBy(new String[]{PROPERTY_SAMPLETYPE_ID,
        PROPERTY_ORG_ID}, new boolean[0]) : 
        SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedbackParameters.toArray();
        feedbackParameters.clear();
    }
    
    private void setupForDetail(){
        // Starts as NEVER_TRUE so that, when no sampletypeId criterion is present, the detail load
        // returns nothing instead of every row.
        CriteriaItem sampletypeCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first criterion on sampletypeId is kept, and all other criteria are dropped.
        for(CriteriaItem criteriaItem : super.getCriteriaItems()){
            if(PROPERTY_SAMPLETYPE_ID.equals(criteriaItem.getFieldName())){
                sampletypeCriteriaItem = criteriaItem;
                break;
            }
        }
        List<Object> feedbackParameters = new ArrayList<Object>();
        // The default detail order is recKey.
        super.preparedStatementSQL = 
        SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{sampletypeCriteriaItem}, feedbackParameters) + 
        (super.getOrderItems().length == 0 ? 
        SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) :
        SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedbackParameters.toArray();
        feedbackParameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(SampletypeOrgDBT.class);
    private static final String PROPERTY_SAMPLETYPE_ID = "sampletypeId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_REC_KEY = "recKey";
    
    public SampletypeOrgDBT(Block block){
        super(block);
    }
}
