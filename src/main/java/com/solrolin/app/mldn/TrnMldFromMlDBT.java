/*
 * Builds the query that lists source documents for the transfer action. setup() looks up the
 * application home and the destination bean. It combines fixed organisation, status and vessel
 * conditions with the criteria the action preloaded, then stores the SQL, its parameters and the
 * ordering in the inherited fields. The fixed conditions come from getMandatoryCriteriaItems as
 * raw SQL fragments with bound values.
 */
package com.solrolin.app.mldn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnMldFromMlDBT extends DatabaseBufferingThread{
    private final static Log LOG = LogFactory.getLog(TrnMldFromMlDBT.class);
    private final static String PROPERTY_DOC_DATE = "docDate";
    private final static String PROPERTY_DOC_ID = "docId";
    private final static String PROPERTY_VSL_ID = "vslId";

    public TrnMldFromMlDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        
        // If either lookup returns null, setup leaves the inherited query fields untouched.
        if (applicationHome != null && destinationBean != null) {
            List<Object> feedBackParameters = new ArrayList<Object>();
            
            String mandatoryClause = null;
            // A null result, which the helper returns on failure, leaves mandatoryClause null when
            // the clauses are joined.
            List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome,destinationBean);
            if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
                // Mandatory parameters go into feedBackParameters first, matching the mandatory
                // clause coming first in the joined text; swapping these steps would bind values
                // to the wrong placeholders.
                mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), feedBackParameters);
                mandatoryCriteriaItems.clear();
            }    
            
            String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);		 
            String sql =SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
            super.local = false;		
            super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, sql)
                                        + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String []{PROPERTY_DOC_DATE, PROPERTY_DOC_ID},new boolean[]{true,true}) : SQLUtility.toOrderBy(super.getOrderItems()));
            super.preparedStatementParameters = feedBackParameters.toArray();
            feedBackParameters.clear();
        }       
    }
    
    //List of mandatory criteria items
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean){
        // Builds three conditions, each a raw column fragment with one placeholder: the current
        // organisation, status flag L, and the destination bean's vslId read through BeanUtils.
        try{              
           List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
           String orgId = applicationHome.getOrgId(); 
           CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
           orgIdCriteriaItem.addValue(orgId);
           criteriaItems.add(orgIdCriteriaItem);

           CriteriaItem statusFlgCriteriaItem = new CriteriaItem("STATUS_FLG = ?");
           statusFlgCriteriaItem.addValue(new Character('L'));
           criteriaItems.add(statusFlgCriteriaItem);         

           String vslId = BeanUtils.getProperty(destinationBean, PROPERTY_VSL_ID);
           CriteriaItem vslIdCriteriaItem = new CriteriaItem("VSL_ID = ? ");
           vslIdCriteriaItem.addValue(vslId);
           criteriaItems.add(vslIdCriteriaItem);
           
           return criteriaItems;
        }catch(Throwable throwable){
            LOG.error("error getting mandatory criteria items",throwable );
            return null;
        }
    }
    
}
