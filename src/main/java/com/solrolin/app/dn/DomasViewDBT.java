/*
 * Builds the SQL and parameter values that this buffering thread uses to load DomasView rows. A
 * mandatory filter, always the user's ORG_ID and, for non-admins, customer and location limits, is
 * joined by AND to the enquiry's own criteria. Those criteria are combined with AND, or with OR in
 * generic mode. The statement is then ordered, rewritten for user access control and stored in the
 * inherited prepared-statement fields.
 */
package com.solrolin.app.dn;

import com.bririren.beans.DomasView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class DomasViewDBT extends DatabaseBufferingThread {
    
    public DomasViewDBT(Block block) {
        super(block);
    }
    
    /**
     * The mandatory clause's values are added to feedBackParameters before the enquiry criteria's
     * values, matching the order in which the two clauses are connected, so each placeholder meets
     * its own value.
     */
    public void setup() {
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home, setup returns early and leaves the prepared-statement
        // fields unset.
        if (applicationHome == null) {
            return;
        }
        
        final List<Object> feedBackParameters = new ArrayList<>();
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        final String mandatoryClause;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        
        final String preloadedClause;
        // Both a missing flag and false give AND; only true gives OR.
        if (genericMode == null || genericMode == false) {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        }
        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryClause, preloadedClause});
        
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The app code is set only on this new variable, which is used just for the access-control
        // rewrite below.
        modifiedApplicationHomeVariable.setHomeAppCode("DNN");
                
        final String sql = SQLUtility.toSQL(DomasView.class, null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems())); 
        final String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        
        feedBackParameters.clear();
    }
    
    /**
     * ORG_ID is always the first item, so the returned list is never empty. Admins get only that
     * item. Other users can also get the customer-category clause and, when the DOCLOCCONT setting
     * is Y, a location clause.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<>();
        
        final String orgId = applicationHome.getOrgId();
        final String userId = applicationHome.getUserId();
        
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        
        final boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        }
        
        String userControlSQL = EpbCommonQueryUtility.getUserControlCustomerCatRefCustomerClause(new ApplicationHomeVariable(applicationHome), "DOMAS_VIEW");
        if (userControlSQL != null && userControlSQL.length() != 0) {
            // replaceFirst strips the first "AND " so the fragment can stand as its own item; for
            // example "AND CUST_ID IN (...)" becomes "CUST_ID IN (...)".
            criteriaItems.add(new CriteriaItem(userControlSQL.replaceFirst("AND ", "")));
        }
        
        final String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            // The two placeholders are filled in order: user id first, then "DN".
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT loc_id FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.user_id = ? AND F.role_id = G.role_id and G.app_code = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("DN");
            criteriaItems.add(locIdCriteriaItem);
        }
        
        return criteriaItems;
    }
    
}
