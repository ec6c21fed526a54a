/*
 * Builds the query and parameter list for reading PosVipMas rows, filtered by the application
 * home's organization, location, shop class and privileges. setup assembles three pieces in order:
 * a mandatory clause from settings and privileges, a preloaded clause from the block's criteria
 * items, and an optional always-false suffix controlled by VIPCONT. All placeholders add their
 * values to one parameters list as each clause is built, so the list order matches the placeholder
 * order in the final SQL. The results are written to the inherited preparedStatementSQL,
 * preparedStatementParameters and local fields. With no application home, the mandatory clause is
 * never true.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosVipMas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Builds the SQL for reading VIP master rows, restricted by organization, location, shop class and privileges.
 */
public class PosVipMasDBT
    extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(PosVipMasDBT.class);

    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_VIP_ID = "vipId";    
    
    /**
     * Settings count as on only when exactly "Y"; null or any other value counts as off.
     */
    private static final String YES = "Y";
    private static final String RETURN_FALSE_CLAUSE = "1=2";

    public PosVipMasDBT(Block block) {
        super(block);
    }

    public void setup() {
        //1. Mandatory criteria item
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        final List<Object> parameters = new ArrayList<Object>();
        
        // Null when there is no application home, which keeps the VIPCONT check further down from
        // ever adding the false clause.
        String vipcontSetting = applicationHome == null ? null : BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "VIPCONT");
        boolean vipcontPri = applicationHome != null && BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "VIPCONT");
        
        final String mandatoryClause;
        if (applicationHome != null) {          
            //when parameter "genericMode" is true, this block must produce a parameterized clause. Otherwise there will be run-time error in generic search
            final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            final String orgId = applicationHome.getOrgId();
            final String locId = applicationHome.getLocId();
   
            String loccontSetting = BusinessUtility.getAppSetting(applicationHome, "LOCCONT");
            String enablesearchSetting = BusinessUtility.getAppSetting(applicationHome, "ENABLESEARCH"); 
            
            // ENABLESEARCH "Y" without the SEARCH privilege adds "1=2", so no row matches,
            // although the later restrictions are still added.
            if(YES.equals(enablesearchSetting)){
                boolean searchPri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "SEARCH");
                if(!searchPri){
                    CriteriaItem searchCriteriaItem = new CriteriaItem("1=2");
                    criteriaItems.add(searchCriteriaItem);
                }
            }
            
            //same organization or mas organization
            boolean canViewAll = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "VIEWALL");
            // Users with VIEWALL skip both the organization and the location restriction.
            if(!canViewAll){
                {
                    // orgId is added twice, once for each placeholder: the row's own organization
                    // and its master organization.
                    final CriteriaItem criteriaItem = new CriteriaItem("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))");
                    criteriaItem.addValue(orgId);
                    criteriaItem.addValue(orgId);
                    criteriaItems.add(criteriaItem);
                }
                
                //vip same location
                {   
                    // Only the first vipId criterion using "=" is taken; vipId criteria with other
                    // keywords leave vipId null.
                    String vipId = null;
                    for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
                        if (PROPERTY_VIP_ID.equals(criteriaItem.getFieldName()) && "=".equals(criteriaItem.getKeyWord())) {
                            vipId = (String) criteriaItem.getValue();
                            break;
                        }                    
                    }            
                    
                    // Example: with LOCCONT "Y", locId L1 and a criterion vipId = V9, rows match
                    // when LOC_ID is L1, null or blank, or when VIP_ID is V9. Without all three
                    // conditions, only the location test applies.
                    if(YES.equals(loccontSetting) && vipId != null && vipId.trim().length() != 0) {
                        final CriteriaItem criteriaItem = new CriteriaItem("((LOC_ID IS NULL OR LOC_ID = '' OR LOC_ID = ?) OR VIP_ID = ?)");
                        criteriaItem.addValue(locId);       
                        criteriaItem.addValue(vipId);       
                        criteriaItems.add(criteriaItem);
                    }else{
                        final CriteriaItem criteriaItem = new CriteriaItem("(LOC_ID IS NULL OR LOC_ID = '' OR LOC_ID = ?)");
                        criteriaItem.addValue(locId);
                        criteriaItems.add(criteriaItem);                    
                    }
                }
            }
            
            String shopClassSetting = BusinessUtility.getAppSetting(applicationHome, "SHOPCLASS");
            String userId = applicationHome.getUserId();
            boolean isAdmin = BusinessUtility.isAdmin(userId);            
            // Non-admin users with SHOPCLASS "Y" see only VIP classes linked to this
            // organization's shops at locations where the user's EP_USER_LOC row has LOGIN_FLG
            // 'Y'. The values are bound in the order orgId, then userId.
            if(!isAdmin && shopClassSetting != null && YES.equals(shopClassSetting)){
                final CriteriaItem criteriaItem = new CriteriaItem("CLASS_ID IN (SELECT CLASS_ID FROM POS_VIP_CLASS_SHOP WHERE EXISTS (SELECT 1 FROM POS_SHOP_MAS WHERE ORG_ID = ? AND SHOP_ID = POS_VIP_CLASS_SHOP.SHOP_ID AND LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC WHERE USER_ID = ? AND LOGIN_FLG = 'Y')))");
                criteriaItem.addValue(orgId);    
                criteriaItem.addValue(userId);
                criteriaItems.add(criteriaItem);
            }
                        
            final CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            // Joins the collected items with AND and appends their values to parameters before any
            // preloaded values.
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
            
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, parameters);
        }
        //2. preloaded criteria items
        String preloadedClause;
        // Generic mode joins the block's criteria with OR; otherwise they are joined with AND.
        if (genericMode != null && genericMode.booleanValue()) {
            //when parameter "genericMode" is true, this block must produce a parameterized clause. Otherwise there will be run-time error in generic search
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        
        // This compares text against the generated clause, so only a preloaded clause rendered
        // with "VIP_ID=" escapes the block. Example: an empty clause becomes "1=2", and "NAME LIKE
        // ?" becomes "NAME LIKE ? AND 1=2". "1=2" has no placeholder, so parameters are unchanged.
        if(YES.equals(vipcontSetting) && !vipcontPri && !preloadedClause.contains("VIP_ID=")){
            String suffix = preloadedClause.trim().length() == 0 ? RETURN_FALSE_CLAUSE : " AND " + RETURN_FALSE_CLAUSE;
            preloadedClause += suffix;
        }

        //3. combine the clauses and parameters into SQL
        final String fixedClause = SQLUtility.connectClausesWithAnds(new String[] { mandatoryClause, preloadedClause });
        // The query uses PosVipMas.class directly rather than the effective template class. Rows
        // are ordered by vipId unless the block has its own order items.
        super.preparedStatementSQL = SQLUtility.toSQL(PosVipMas.class, null, fixedClause) + 
            (super.getOrderItems().length == 0 ?
             SQLUtility.toOrderBy(new String[] { PROPERTY_VIP_ID }, new boolean[0]) :
                SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        // This file sets local to true, whereas the other threads set it to false for the shared
        // connection.
        super.local = true;
        //4. clean up for garbage collection
        parameters.clear();
    }
}
