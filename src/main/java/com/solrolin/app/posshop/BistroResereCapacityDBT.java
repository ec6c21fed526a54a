/*
 * Prepares the SELECT text, bound parameters and local-query flag, held in inherited fields, for
 * rows of the block's effective template class. setupForMaster ANDs a compulsory clause with the
 * block's criteria and sorts by shop then record key by default; setupForDetail filters on the
 * shopId criterion alone and sorts by record key. setup looks up the searching block in the master
 * context.
 */
package com.solrolin.app.posshop;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BistroResereCapacityDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(BistroResereCapacityDBT.class);
    private static final String PROPERTY_SHOP_ID = "shopId";
    private static final String PROPERTY_REC_KEY = "recKey";  
    private static final String PROPERTY_ORG_ID   = "orgId";  
 
    /** Creates a new instance of BistroResereCapacityDBT */
    public BistroResereCapacityDBT(Block block) {
        super(block);
    }
    
    public void setup() {
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
    }
    
    
   
    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        
        // Parameters gather in placeholder order, compulsory clause first and block criteria
        // after, so the final array matches the combined clause.
        List<Object> parameters = new ArrayList<Object>();
        String compulsory;

        if (applicationHome != null) {  
            // With an application home the compulsory list stays empty, so this AND clause is
            // built from a zero-length array and adds no parameters.
            List<CriteriaItem> compulsoryCriteriaItem = new ArrayList<CriteriaItem>();
            CriteriaItem l_criteriaItem[] = compulsoryCriteriaItem.toArray(new CriteriaItem[0]);
            compulsory = SQLUtility.toClauseWithAnds(l_criteriaItem, parameters);
            compulsoryCriteriaItem.clear();
            java.util.Arrays.fill(l_criteriaItem, null);
        } else {
            // Without an application home the NEVER_TRUE item becomes the compulsory clause, which
            // is ANDed with the block criteria.
            compulsory = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
                
        String preloaded;
        // A null genericMode counts as false, so unless it is set true every block criterion must
        // match.
        if (genericMode != null && genericMode.booleanValue()) {
            preloaded = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloaded = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        
        String combined = SQLUtility.connectClausesWithAnds(new String[]{compulsory, preloaded});
        
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combined); 
        
        // Explicit order items replace the default entirely; with none, rows group by shopId and
        // then by recKey within each shop.
        super.preparedStatementSQL += 
                (super.getOrderItems().length == 0 ? 
                     SQLUtility.toOrderBy(new String[]{PROPERTY_SHOP_ID, PROPERTY_REC_KEY}, new boolean[]{}) : 
                     SQLUtility.toOrderBy(super.getOrderItems()));
        
         
        super.preparedStatementParameters = parameters.toArray(); 
        super.local = Master.isLocalQuery();
        
        parameters.clear();
        
    }
    
    private void setupForDetail() {
        
        // NEVER_TRUE is the fallback when no criterion names shopId, so the WHERE always has one
        // item; only the first shopId criterion found is used.
        CriteriaItem shopIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for( CriteriaItem item : super.getCriteriaItems() ){
            String fieldName = item.getFieldName();
            if( PROPERTY_SHOP_ID.equals(fieldName) ){
                shopIdCriteriaItem = item;
                break;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        super.preparedStatementSQL =SQLUtility.toSQLWithAnds(
            super.getEffectiveTemplateClass(), 
            null, 
            new CriteriaItem[]{
                shopIdCriteriaItem
            }, 
            feedBackParameters
        );

        super.preparedStatementSQL +=
             (super.getOrderItems().length == 0 ? 
                 SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[]{}) :
                 SQLUtility.toOrderBy(super.getOrderItems()));
        
        // toArray copies the list, so the clear below leaves the stored parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        
        feedBackParameters.clear();
    }
}
