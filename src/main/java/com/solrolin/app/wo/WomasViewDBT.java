/*
 * Builds the WomasView enquiry query by joining mandatory organisation and location filters with
 * the user's criteria. The user's criteria are joined with AND, or with OR when genericMode is
 * true. The finished SQL is passed through a user-access-control rewrite under app code "WON" and
 * stored in inherited fields for the parent thread. Mandatory parameters are collected before
 * criteria parameters, which matches the order of the two clauses in the combined WHERE text.
 */
package com.solrolin.app.wo;

import com.bririren.beans.WomasView;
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

public class WomasViewDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup() {
        // A missing or false genericMode leads to AND-joined criteria below.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an ApplicationHome the method returns before setting the SQL fields.
        if(applicationHome == null) {
            return;
        }
        final List<Object> feedBackParameters = new ArrayList<Object>();
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // Built first so its parameters enter feedBackParameters ahead of the criteria
            // parameters, matching the clause order.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        String preloadedClause;
        if (genericMode == null || !genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        }
        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The copy with home app code "WON" is used only for the access-control rewrite.
        modifiedApplicationHomeVariable.setHomeAppCode("WON");
        final String sql = SQLUtility.toSQL(WomasView.class, null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql,
                modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    /**
     * Adds an orgId equals filter unless the DOCORGCONT setting is "Y"; admins get no location
     * filter; other users get a location filter only when DOCLOCCONT is "Y".
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(final ApplicationHome applicationHome) {
        final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        final String orgId = applicationHome.getOrgId();
        final String userId = applicationHome.getUserId();
        //ORG_ID的处理
        final String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
        // Any value other than "Y", including null, keeps the organisation filter.
        if (!"Y".equals(docOrgContSetting)) {
            final CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
        }
        //LOC_ID的处理
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            // Admins skip the location check but keep any organisation filter already added.
            return criteriaItems;// return early
        }
        final String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            final CriteriaItem locIdCriteriaItem = new CriteriaItem(
                    "LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("WO");
            criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }
    
    public WomasViewDBT(final Block block) {
        super(block);
    }
}
