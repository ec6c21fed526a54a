/*
 * Builds the prepared SQL and its parameters for loading OspbchgmasView rows. setup joins the
 * access-control clauses from getMandatoryCriteriaItems with the user's criteria, which are ORed
 * in generic mode and ANDed otherwise. It orders by docId unless order items are given, passes the
 * SQL through user access control, and stores the SQL and parameters in inherited fields. One list
 * collects all parameters, in the same order as the clauses that use them.
 */
package com.solrolin.app.ospbchg;

import com.bririren.beans.OspbchgmasView;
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

public class OspbchgmasViewDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {

        // Generic mode is looked up in the enquiry context, with false as the default.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home, setup returns without setting the SQL or its parameters.
        if (applicationHome == null) {
            return;
        }

        List<Object> feedBackParameters = new ArrayList<Object>();
        String sql;

        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String clause1;
        String clause2;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // The mandatory clause adds its parameters to the list first and the user clause adds
            // its parameters after them. This matches the order in which the two clauses are
            // joined below, so each value lines up with its placeholder.
            clause1 = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            clause1 = null;
        }
        if (genericMode != null && genericMode) {
            clause2 = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            clause2 = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String clause = SQLUtility.connectClausesWithAnds(new String[]{clause1, clause2});
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("OSPBCHGN");
        sql = SQLUtility.toSQL(OspbchgmasView.class, null, clause);
        // When no order is requested, the rows are ordered by docId.
        if (super.getOrderItems().length == 0) {
            sql += SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]);
        } else {
            sql += SQLUtility.toOrderBy(super.getOrderItems());
        }

        // Access-control rewriting uses the home with app code "OSPBCHGN".
        sql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = sql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    /**
     * Returns a list of raw SQL conditions built from the DOCORGCONT setting, the admin status and
     * the DOCLOCCONT setting.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
        // Unless DOCORGCONT is "Y", rows are limited to those with a null or empty org, the home
        // org, or an org whose EP_ORG row with ORG_ID equal to the home org lists it as
        // MAS_ORG_ID. The home org fills both placeholders. This restriction is added before the
        // admin check, so it applies to admins too.
        if (!"Y".equals(docOrgContSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)");
            orgIdCriteriaItem.addValue(orgId);
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
        }
     
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        // Admins return here and skip the location restriction.
        if(isAdmin){
            return criteriaItems;
        }   
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        // When DOCLOCCONT is "Y", LOC_ID must be a location where the user holds a role granted
        // app code "OSPBCHG".
        if(docloccontSetting != null && "Y".equals(docloccontSetting)){
         CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
         locIdCriteriaItem.addValue(userId);
         locIdCriteriaItem.addValue("OSPBCHG");
         criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }
    public OspbchgmasViewDBT(Block block) {
        super(block);
    }
}
