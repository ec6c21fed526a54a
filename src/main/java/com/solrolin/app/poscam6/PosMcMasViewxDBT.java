/*
 * Builds the remote query that loads master records for the POSCAM6N application. setup() first
 * fixes mandatory filters for application code, organisation and, for non-admin users, permitted
 * locations. It then adds the user's entered criteria and an ordering, and passes the SQL through
 * user access control. The finished statement and its parameters go into the inherited
 * prepared-statement fields. Parameters are gathered in one list in clause order, so the mandatory
 * clause's values always come before the entered criteria's values, matching the placeholder
 * positions.
 */
package com.solrolin.app.poscam6;

import com.bririren.beans.PosMcMasViewx;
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

public class PosMcMasViewxDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup() {
        Boolean genericMode = (Boolean) findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home there is no org or user to filter by, so the statement
        // fields are left as they were.
        if (applicationHome == null) {
            return;
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        // generic mode matches any of the entered criteria, otherwise all of them
        String preloadedClause;
        // Only an explicit true enables OR mode; a null or false value falls through to AND.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // The mandatory clause must stay first here, because its parameters were added to the list
        // first.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[] {
            mandatoryClause, preloadedClause
        });
        // Access control is checked against the POSCAM6N code on a copy, so the shared home object
        // keeps its own app code.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("POSCAM6N");
        // With no user ordering, results sort by docId.
        String sql = SQLUtility.toSQL(PosMcMasViewx.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {
            "docId"
        }, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    /**
     * Returns a new list of filters that SQL joins with AND. Every user gets the app-code and org
     * filters. The location filter is added only when the user is not an admin and DOCLOCCONT is
     * "Y".
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem appCodeCriteriaItem = new CriteriaItem("APP_CODE = ?");
        appCodeCriteriaItem.addValue("POSCAM6N");
        criteriaItems.add(appCodeCriteriaItem);
        String orgId = applicationHome.getOrgId();
        // A row passes if it has no org, or has the user's org, or has the master org of the
        // user's org; orgId is bound twice for the two placeholders.
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID =?))");
        orgIdCriteriaItem.addValue(orgId);
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        String userId = applicationHome.getUserId();
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        // Admins skip location control entirely.
        if (isAdmin) {
            return criteriaItems;
        }
        // non-admin users are limited to their permitted locations when document location control is on
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("POSCAM6");
            criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }
    
    public PosMcMasViewxDBT(Block block) {
        super(block);
    }
}
