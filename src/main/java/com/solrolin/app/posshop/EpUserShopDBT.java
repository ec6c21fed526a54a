/*
 * Builds the SELECT text, bound parameters and local-query flag that the base class holds for
 * user-shop rows. setup picks master mode when the searching block's template class is exactly
 * EpUserShop and detail mode otherwise. Master mode ANDs an org restriction with the block's
 * criteria, skipping the restriction when the CROSSORG setting is Y; detail mode filters on the
 * shopId criterion alone and sorts users within the shop.
 */
package com.solrolin.app.posshop;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpUserShop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpUserShopDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(EpUserShopDBT.class);
    private static final String PROPERTY_SHOP_ID = "shopId";
    private static final String PROPERTY_USER_ID = "userId";    
    
    /** Creates a new instance of EpUserShopDBT */
    public EpUserShopDBT(Block block) {
        super(block);
    }
    
    public void setup() {
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // The comparison is on class identity, so a subclass of EpUserShop as template goes to
        // detail mode; a null searchingBlock throws here.
        if (searchingBlock.getTemplateClass() == EpUserShop.class) {
            this.setupForMaster();
        } else {
            this.setupForDetail();
        }
    }
    
    
   
    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        
        List<Object> parameters = new ArrayList<Object>();
        String compulsory;

        if (applicationHome != null) {  
            List<CriteriaItem> compulsoryCriteriaItem = new ArrayList<CriteriaItem>();
            // CROSSORG is read for the current app code, location and org; any value other than Y,
            // null included, keeps the org restriction.
            String crossOrg = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "CROSSORG");
            if(!"Y".equals(crossOrg)){
                // Raw SQL criterion limiting rows to shops whose POS_SHOP_MAS org is the current
                // org; its single placeholder takes the org id added next.
                CriteriaItem ci1 = new CriteriaItem("SHOP_ID IN (SELECT SHOP_ID FROM POS_SHOP_MAS WHERE ORG_ID =? )");
                ci1.addValue(applicationHome.getOrgId());
                compulsoryCriteriaItem.add(ci1);
            }
            CriteriaItem l_criteriaItem[] = compulsoryCriteriaItem.toArray(new CriteriaItem[0]);
            // Parameters collect in placeholder order, the org id from this clause first and the
            // block criteria values after, matching the combined clause below.
            compulsory = SQLUtility.toClauseWithAnds(l_criteriaItem, parameters);
            compulsoryCriteriaItem.clear();
            java.util.Arrays.fill(l_criteriaItem, null);
        } else {
            // Without an application home the NEVER_TRUE item is the compulsory clause, ANDed with
            // all block criteria.
            compulsory = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
                
        String preloaded;
        // Only a non-null true genericMode ORs the block criteria; otherwise all must match.
        // Example: shopId S1 and userId U1 in generic mode return rows matching either, still
        // within the org.
        if (genericMode != null && genericMode.booleanValue()) {
            preloaded = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloaded = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        
        String combined = SQLUtility.connectClausesWithAnds(new String[]{compulsory, preloaded});
        
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combined); 
        
        super.preparedStatementSQL += 
                (super.getOrderItems().length == 0 ? 
                     SQLUtility.toOrderBy(new String[]{PROPERTY_SHOP_ID}, new boolean[]{}) : 
                     SQLUtility.toOrderBy(super.getOrderItems()));
        
         
        super.preparedStatementParameters = parameters.toArray(); 
        super.local = Master.isLocalQuery();
        
        parameters.clear();
        
    }
    
    private void setupForDetail() {
        
        // Starts from NEVER_TRUE so a detail block with no shopId criterion still builds a
        // one-item WHERE; the first shopId item found wins.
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
                 SQLUtility.toOrderBy(new String[]{PROPERTY_USER_ID}, new boolean[]{}) :
                 SQLUtility.toOrderBy(super.getOrderItems()));
        
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        
        feedBackParameters.clear();
    }
}
