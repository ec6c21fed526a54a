/*
 * Builds the filtered, ordered SQL that the buffering thread runs for NrinmasView rows. setup gets
 * access restrictions from getMandatoryCriteriaItems, which weighs settings, admin status and
 * privilege, and joins them with AND to the block's own criteria. Bound values for both clauses
 * collect in one list that becomes preparedStatementParameters alongside preparedStatementSQL.
 */
package com.solrolin.app.nrin;

import com.bririren.beans.NrinmasView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.util.ArrayList;
import java.util.List;

public class NrinmasViewDBT extends DatabaseBufferingThread {

    public NrinmasViewDBT(Block block) {
        super(block);
    }
    
    
    @Override
    public void setup() {
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home, setup returns before assigning preparedStatementSQL or its
        // parameters.
        if (applicationHome == null) {
            return;
        }
        
        // Mandatory values go in first, matching the clause order passed to
        // connectClausesWithAnds, so each ? lines up with its value.
        List<Object> feedBackParameters = new ArrayList<Object>();
        
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause = null;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        
        String preloadedClause = null;
        // Null or false joins the block's criteria with AND; only true joins them with OR, while
        // the mandatory clause still applies to every row through the outer AND.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryClause, preloadedClause});
        String sql = SQLUtility.toSQL(NrinmasView.class, null, combinedClause);
        
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("NRINN");
        
        sql += (super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[] {"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems());
        super.local = false;
        super.preparedStatementSQL = sql;
        // toArray copies into a new array, so clearing the list afterwards leaves the stored
        // parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        
        feedBackParameters.clear();
    }

    
    /**
     * Example: a non-admin lacking NRIN VIEWOTHER, with DOCORGCONT unset and both DOCLOCCONT and
     * USERCONT set to "Y", gets three items: own organization, role-based locations, and own or
     * group documents.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem aCriteriaItem = null;
        
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        
        boolean isAdmin = false;
        boolean viewOtherPri = false;

        String docOrgContSetting = null;
        String docloccontSetting = null;

        docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");

        // Any value but "Y", null included, limits rows to the user's organization.
        if (! "Y".equals(docOrgContSetting)) {
            aCriteriaItem = new CriteriaItem("orgId", String.class);
            aCriteriaItem.setKeyWord("=");
            aCriteriaItem.setValue(orgId);
            criteriaItems.add(aCriteriaItem);
        }

        isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        viewOtherPri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "NRIN", "VIEWOTHER");

        // Admins and holders of NRIN VIEWOTHER at the current location skip both the location and
        // the user restriction.
        if (!isAdmin && !viewOtherPri) {
            // restrict documents to the locations the user has a role for
            docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
            if ("Y".equals(docloccontSetting)) {

                aCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                aCriteriaItem.addValue(userId);
                aCriteriaItem.addValue("NRIN");
                criteriaItems.add(aCriteriaItem);

            }
            String usercontAppSetting = BusinessUtility.getAppSetting("NRINN", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
            if ("Y".equals(usercontAppSetting)) {
                // userId is bound twice, once per placeholder, so rows of the user and rows of any
                // user sharing one of the user's groups both match.
                aCriteriaItem = new CriteriaItem("(user_id = ? or user_id in (select user_id from ep_user_group_dtl where USER_GROUP_ID in (select USER_GROUP_ID from ep_user_group_dtl where user_id = ?)))");
                aCriteriaItem.addValue(userId);
                aCriteriaItem.addValue(userId);
                criteriaItems.add(aCriteriaItem);
            }
        }
        
        return criteriaItems;
    }
}
