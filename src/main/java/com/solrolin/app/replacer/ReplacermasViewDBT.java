/*
 * Builds the prepared SQL and bind parameters for a buffered query over the ReplacermasView bean.
 * setup reads the application home from the context and combines the mandatory filters from
 * getMandatoryCriteriaItems with the block's own criteria. It then adds an ordering, passes the
 * SQL through the user-access-control rewrite and stores the result in the inherited
 * preparedStatementSQL and preparedStatementParameters fields. One list collects the bind values
 * for every clause, so the clauses must be built in the order their placeholders appear.
 */
package com.solrolin.app.replacer;

import com.bririren.beans.ReplacermasView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class ReplacermasViewDBT extends DatabaseBufferingThread {

    public void setup() {
        List<Object> feedBackParameters;
        String preparedStatementSQL;
        
        String clause;
        String mandatoryClause;
        
        ApplicationHome applicationHome;
        
        // genericMode is looked up in the enquiry context with false as the fallback; when it is
        // true the block's criteria are ORed instead of ANDed.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        applicationHome = super.findApplicationHome();
        // Without an application home there is no org or user to filter by, so setup returns and
        // leaves the inherited SQL fields unset.
        if (applicationHome == null) {
            return;
        }
        
        feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            // The mandatory clause is converted before the block's criteria so its bind values
            // come first in feedBackParameters, matching its first position in the combined clause
            // below.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        
        if (genericMode != null && genericMode) {
            clause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            clause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        
        // Mandatory filters are always ANDed with the block's clause, so a generic OR search
        // cannot reach rows outside the org and access filters; a null mandatory clause is passed
        // when there are none.
        clause = SQLUtility.connectClausesWithAnds(
            new String[]{
                mandatoryClause,
                clause
            });
        
        //apply home application business pattern
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("REPLACERN");
        // When no order items are set, rows are ordered by docId.
        preparedStatementSQL = SQLUtility.toSQL(ReplacermasView.class, null, clause) +
            (super.getOrderItems().length == 0 ?
                SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) :
                SQLUtility.toOrderBy(super.getOrderItems())
        );
        // The access-control rewrite receives the modified home variable carrying app code
        // REPLACERN, not applicationHome itself.
        preparedStatementSQL = EpbApplicationUtility.getUserAccessControlCompatibleSql(preparedStatementSQL, modifiedApplicationHomeVariable);
                
        super.local = false;
        super.preparedStatementSQL = preparedStatementSQL;
        // The parameters are copied into an array before the list is cleared, so the clear does
        // not empty the stored parameters.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
        
    }
    
    /**
     * Returns the filters every query must carry. ORG_ID is always matched to the user's org;
     * non-admins may also get a customer/supplier category control clause and a document-location
     * clause. Each item carries its own bind values in placeholder order.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
       
        List<CriteriaItem> criteriaItems;
        
        CriteriaItem superCriteriaItem;        
        
        criteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();

        superCriteriaItem = new CriteriaItem("ORG_ID = ?");
        superCriteriaItem.addValue(orgId);
        criteriaItems.add(superCriteriaItem);
        
        
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        // Admin users stop here and are filtered by org only.
        if (isAdmin) {
            return criteriaItems;
        }
        
        String usercontSetting = BusinessUtility.getAppSetting("CUSTOMERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
        String groupusercontSetting = BusinessUtility.getAppSetting("CUSTOMERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
        
        String suppUsercontSetting = BusinessUtility.getAppSetting("SUPPLIERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
        String suppGroupusercontSetting = BusinessUtility.getAppSetting("SUPPLIERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");        
        
        // User control is turned on when any one of the four customer or supplier settings is "Y".
        if ("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting) || "Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting)) {
            
            String userControlSQL = EpbCommonQueryUtility.getUserControlCustomerCatRefCustomerClause(new ApplicationHomeVariable(applicationHome), "REPLACERMAS_VIEW");
            String userControlSQL2 = EpbCommonQueryUtility.getUserControlSupplierCatRefSupplierClause(new ApplicationHomeVariable(applicationHome), "REPLACERMAS_VIEW");
            
            if (userControlSQL != null && (!userControlSQL.isEmpty())) { 
                // Only the first "AND " is removed, which turns a clause meant to be appended into
                // a standalone condition for a CriteriaItem.
                userControlSQL = userControlSQL.replaceFirst("AND ", ""); 
            } 
            if (userControlSQL2 != null && (!userControlSQL2.isEmpty())) { 
                // The supplier clause is rewritten to test REPLACERMAS_VIEW.CUST_ID, the same
                // column the customer clause filters.
                userControlSQL2 = userControlSQL2.replaceFirst("AND ", "").replaceAll("REPLACERMAS_VIEW.SUPP_ID", "REPLACERMAS_VIEW.CUST_ID");    
            }        

            // When both clauses exist they are ORed, so a row passing either control is kept.
            // Otherwise whichever clause is non-empty is added alone, and if both are empty no
            // control item is added.
            if (userControlSQL != null && (!userControlSQL.isEmpty()) && userControlSQL2 != null && (!userControlSQL2.isEmpty())) {
                superCriteriaItem = new CriteriaItem("((" + userControlSQL + ") OR (" + userControlSQL2 + "))");
                criteriaItems.add(superCriteriaItem);                    
            } else { 
                if (userControlSQL != null && (!userControlSQL.isEmpty())) { 
                    superCriteriaItem = new CriteriaItem(userControlSQL);
                    criteriaItems.add(superCriteriaItem);
                } 
                if (userControlSQL2 != null && (!userControlSQL2.isEmpty())) {
                    superCriteriaItem = new CriteriaItem(userControlSQL2);
                    criteriaItems.add(superCriteriaItem);
                }
            }   
        }
        
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            // Restricts LOC_ID to locations where the user holds a role granting app code
            // REPLACER; the two values are added in the order of the two placeholders.
            superCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            superCriteriaItem.addValue(userId);
            superCriteriaItem.addValue("REPLACER");
            criteriaItems.add(superCriteriaItem);
        }        
        
        
        return criteriaItems;
        
    }
    
    public ReplacermasViewDBT(Block block) {
        super(block);
    }
    
}
