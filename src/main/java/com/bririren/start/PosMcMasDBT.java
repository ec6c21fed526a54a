/*
 * Builds the prepared SQL and parameters that load active records for the current shop into a
 * buffering thread. Fixed criteria restrict rows to the user's organisation, to a date range
 * containing today, to status 'E', and to the shop's scope. The user's search criteria are then
 * combined with AND, or with OR in generic mode. Both clause sets share one parameter list, in
 * clause order.
 */
package com.bririren.start;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosShopMas;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PosMcMasDBT extends DatabaseBufferingThread {
    
    /**
     * Leaves the SQL unset and returns early when there is no application home or no shop for the
     * user's location.
     */
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // Defaults to false when no enquiry context holds "genericMode"; the later null check
        // still guards a null stored value.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        
        if (null == applicationHome) {
            return;
        }
        //query for pos mc mas join pos mc scope/vip

        String shopId = getShopId(applicationHome);
        if (null == shopId || shopId.isEmpty()){
            return;
        }
            
        List<Object> feedBackParameters = new ArrayList<>();
        List<CriteriaItem> criteriaItems = new ArrayList<>();
        
        CriteriaItem criteriaItem = new CriteriaItem("orgId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(applicationHome.getOrgId());
        criteriaItems.add(criteriaItem);
        
        Date today = BusinessUtility.today();
        criteriaItem = new CriteriaItem("dateFrom", Date.class);
        criteriaItem.setKeyWord("<=");
        criteriaItem.setValue(today);
        criteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("dateTo", Date.class);
        criteriaItem.setKeyWord(">=");
        criteriaItem.setValue(today);
        criteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem("statusFlg", Character.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue('E');
        criteriaItems.add(criteriaItem);        
        
        // A record matches when it has a scope row for this shop, or when it has no shop scope
        // rows at all but has at least one VIP scope row.
        criteriaItem = new CriteriaItem("(" +
                "EXISTS (SELECT 1 FROM POS_MC_SCOPE WHERE POS_MC_MAS.REC_KEY = POS_MC_SCOPE.MAS_REC_KEY AND POS_MC_SCOPE.SHOP_ID = ?) OR " +
            "(NOT EXISTS (SELECT 1 FROM POS_MC_SCOPE WHERE POS_MC_MAS.REC_KEY = POS_MC_SCOPE.MAS_REC_KEY) AND " + 
                "EXISTS (SELECT 1 FROM POS_MC_SCOPE_VIP WHERE POS_MC_MAS.REC_KEY = POS_MC_SCOPE_VIP.MAS_REC_KEY)" +
            "))");
            // Supplies the single placeholder in the scope subquery.
            criteriaItem.addValue(shopId);
            criteriaItems.add(criteriaItem);
            
            // The fixed clause is built first, so its parameters come before the user criteria's
            // in the shared list, matching their order in the combined SQL.
            String mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            criteriaItems.clear();

            String preloadedClause;
            // In generic mode any one user criterion may match; otherwise all must match, and
            // either way the fixed clause still applies with AND.
            if (genericMode != null && genericMode) {
                preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
            } else {
                preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
            }

            String combinedClause = SQLUtility.connectClausesWithAnds(
                    new String[]{mandatoryClause, preloadedClause});
            super.local = false;
            // Uses the caller's order items when there are any, and otherwise orders by document
            // date with the flag false.
            super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_DOC_DATE}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
            // The list is copied to an array before it is cleared, so the stored parameters stay
            // intact.
            super.preparedStatementParameters = feedBackParameters.toArray();
            feedBackParameters.clear();

    }
    
    /**
     * When a location has several shops, the ORDER BY makes the lowest SHOP_ID the one used; a
     * null or empty result gives null.
     */
    private String getShopId(ApplicationHome applicationHome){
        String locId = applicationHome.getLocId();
        final String SHOP_SQL = "SELECT SHOP_ID FROM POS_SHOP_MAS WHERE LOC_ID = ? ORDER BY SHOP_ID";
        List<Object> posShopMasResultList = LocalPersistence.getResultList(PosShopMas.class, SHOP_SQL, new Object[]{locId});
        if (posShopMasResultList!=null && !posShopMasResultList.isEmpty()){
            String shopId = ((PosShopMas) posShopMasResultList.get(0)).getShopId();
            posShopMasResultList.clear();
            return shopId;   
        }else{
            return null;
        }
    }
    
    public PosMcMasDBT(Block block) {
        super(block);
    }
    private static final String PROPERTY_DOC_DATE = "docDate";
    
}
