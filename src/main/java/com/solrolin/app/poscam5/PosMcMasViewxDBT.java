/*
 * Builds the SQL and bind values that this buffering thread uses to load PosMcMasViewx rows.
 * setup() adds fixed filters from getMandatoryCriteriaItems(): app code, organisation, and
 * location for non-admin users when the setting allows it. It joins them by AND with the block's
 * own criteria, which are themselves joined by OR in generic mode and by AND otherwise. It then
 * wraps the SQL for user access control under app code POSCAM5N and stores the SQL and parameters
 * in the inherited statement fields.
 */
package com.solrolin.app.poscam5;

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

		// The genericMode flag from the enquiry context decides below whether the user's criteria
		// are joined with OR or with AND.
		Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);


        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home there is no org or user to filter by, so setup returns and
        // leaves the statement fields unset.
        if (applicationHome == null) {
            return;
        }

        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause = null;

        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        if(mandatoryCriteriaItems != null && (!mandatoryCriteriaItems.isEmpty())){
            // Mandatory bind values go into feedBackParameters before the user criteria values,
            // matching the order in which the two clauses are joined further down.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }


        String preloadedClause;
        if (genericMode != null && genericMode) {
            // In generic mode a row needs to match only one user criterion, but the mandatory
            // clause is still ANDed on top.
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }


        preloadedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});


        String sql;
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // Access control is evaluated under app code POSCAM5N rather than the code held by the
        // incoming application home.
        modifiedApplicationHomeVariable.setHomeAppCode("POSCAM5N");//***Required by User Access Control


        // When the block gives no ordering, rows are sorted by docId.
        sql = SQLUtility.toSQL(PosMcMasViewx.class, null, preloadedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        sql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);

        super.local = false;
        super.preparedStatementSQL = sql;
        // The parameter order follows the ? placeholders: mandatory values first, then the user
        // criteria values.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns a non-null list holding an APP_CODE filter and an org filter, plus a location filter
     * only for non-admin users when DOCLOCCONT is "Y".
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {

        List<CriteriaItem> criteriaItems = new ArrayList();

        CriteriaItem appCodeCriteriaItem = new CriteriaItem("APP_CODE = ?");
        appCodeCriteriaItem.addValue("POSCAM5N");
        criteriaItems.add(appCodeCriteriaItem);

        String orgId = applicationHome.getOrgId();
        // Matches rows with no org, the user's own org, or the master org of the user's org, so
        // orgId is bound twice, once for each placeholder.
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID =?))");
        orgIdCriteriaItem.addValue(orgId);
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);

        //Appending Location Control
        String userId = applicationHome.getUserId();

        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        // Admin users skip location control entirely.
        if (isAdmin) {
            return criteriaItems;
        }
        
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            // The role-app link is checked against POSCAM5, while the APP_CODE filter above uses
            // POSCAM5N.
            locIdCriteriaItem.addValue("POSCAM5");
            criteriaItems.add(locIdCriteriaItem);
        }

        return criteriaItems;
    }

    public PosMcMasViewxDBT(Block block) {
        super(block);
    }
}
