/*
 * Builds the filtered, ordered query for the replacement master records and stores its SQL and
 * bound parameters in the inherited prepared-statement fields. setup() reads the enquiry's
 * genericMode flag, builds mandatory criteria from getMandatoryCriteriaItems, turns them and the
 * block's own criteria into clauses, and joins the two with AND. Both clause builders append to
 * one shared parameter list, so its order matches the placeholders in the final SQL. The statement
 * is then wrapped for user access control under the home app code REPLACETRN.
 */
package com.solrolin.app.replacetr;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Replacetrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class ReplacetrmasDBT  extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // generic mode joins the enquiry criteria with ORs instead of ANDs
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        
        // get Application home
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home no org or user is known, so setup stops and leaves the
        // prepared-statement fields unset.
        if(applicationHome == null){
            return;
        }
        
        // create feedback paramater list
        List<Object> feedBackParameters = new ArrayList<Object>();
        // get mandatory criteria items
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome);
        // get mandatory clause
        String mandatoryClause;
        // The mandatory parameters are added before the preloaded ones, matching the order in
        // which the two clauses are joined below.
        if(mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()){
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);            
            mandatoryCriteriaItems.clear();
        }else{
            mandatoryClause = null;
        }
        
        // get criteria clause
        String preloadedClause;
        // A null flag, as well as false, falls back to AND joining.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // connect clauses
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // obtain application home variable
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            // replace home app code
            modifiedApplicationHomeVariable.setHomeAppCode("REPLACETRN");
        // create SQL statement
        String sql = SQLUtility.toSQL(Replacetrmas.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        
        // The copy with the replaced app code is used here, so the access rules checked are those
        // of REPLACETRN.
        sql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);

        super.local = false;
        super.preparedStatementSQL = sql;
        // The array follows the placeholder order: mandatory values first, then the block's
        // criteria values.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    /**
     * This routine loads local values and returns a list of mandatory CriteriaItem.
     * @param applicationHome the applicationHome
     * @return a list of mandatory CriteriaItem
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome){
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        //OBVIOUS VALUES
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        //ORG ID CRITERIA ITEM
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        //NORMAL USER CHECK (ADMIN USER EXEMPTED)
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        // For an admin the result is a single orgId item, so the mandatory clause binds one
        // parameter.
        if (isAdmin) {
            return criteriaItems;
        }
        
        // customer / supplier category and group control by user
        String usercontSetting = BusinessUtility.getAppSetting("CUSTOMERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
        String groupusercontSetting = BusinessUtility.getAppSetting("CUSTOMERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
        String suppUsercontSetting = BusinessUtility.getAppSetting("SUPPLIERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
        String suppGroupusercontSetting = BusinessUtility.getAppSetting("SUPPLIERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
        // Any one of the four settings set to "Y" turns on the category/group control; a null
        // setting counts as off.
        if ("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting) || "Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting)) {
            String userControlSQL = EpbCommonQueryUtility.getUserControlCustomerCatRefCustomerClause(new ApplicationHomeVariable(applicationHome), "REPLACETRMAS");
            String userControlSQL2 = EpbCommonQueryUtility.getUserControlSupplierCatRefSupplierClause(new ApplicationHomeVariable(applicationHome), "REPLACETRMAS");
            if (userControlSQL != null && userControlSQL.length() != 0) {
                // The leading "AND " is removed so the fragment can stand as its own criterion.
                userControlSQL = userControlSQL.replaceFirst("AND ", "");
            }
            if (userControlSQL2 != null && userControlSQL2.length() != 0) {
                // The supplier fragment is rewritten to test REPLACETRMAS.CUST_ID rather than
                // REPLACETRMAS.SUPP_ID.
                userControlSQL2 = userControlSQL2.replaceFirst("AND ", "").replaceAll("REPLACETRMAS.SUPP_ID", "REPLACETRMAS.CUST_ID");
            }
            // When both fragments exist they are joined with OR, so a row passes if either the
            // customer or the supplier rule allows it; if only one exists, it is used alone.
            if (userControlSQL != null && userControlSQL.length() != 0 && userControlSQL2 != null && userControlSQL2.length() != 0) {
                criteriaItems.add(new CriteriaItem("((" + userControlSQL + ") OR (" + userControlSQL2 + "))"));
            } else if (userControlSQL != null && userControlSQL.length() != 0) {
                criteriaItems.add(new CriteriaItem(userControlSQL));
            } else if (userControlSQL2 != null && userControlSQL2.length() != 0) {
                criteriaItems.add(new CriteriaItem(userControlSQL2));
            }
        }
        
        //USER LOCATIONCODE CRITERIA ITEM        
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            // The two placeholders are bound in order: the user id, then the app code REPLACETR.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("REPLACETR");
            criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }    
    

    public ReplacetrmasDBT(Block block) {
        super(block);
    }


}
