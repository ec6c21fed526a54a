/*
 * Builds the query for asset relocation header rows that the current user may see. setup combines
 * mandatory criteria from getMandatoryCriteriaItems with the block's own criteria and appends an
 * order by docId unless orders are given. It then passes the SQL through the user access control
 * rewrite under the app code ASSETRELOCN before storing it and its parameters.
 */
package com.solrolin.app.assetreloc;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Assetrelocmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class AssetrelocmasDBT extends DatabaseBufferingThread {

    public void setup() {
        // genericMode comes from the enquiry context and defaults to false; when true, the block's
        // criteria are joined with OR instead of AND.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an ApplicationHome, setup returns before any SQL or parameters are set.
        if (applicationHome == null) {
            return;
        }
        List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause;
        List<CriteriaItem> criteriaItems = getMandatoryCriteriaItems(applicationHome);
        if (criteriaItems != null && !criteriaItems.isEmpty()) {
            // Mandatory parameters go into the list first, matching the mandatory clause's place
            // ahead of the preloaded clause in the combined WHERE; reversing either order would
            // bind values to the wrong placeholders.
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItems.toArray(new CriteriaItem[0]), parameters);
            criteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        String preloadedClause;
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        ApplicationHomeVariable resultApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        resultApplicationHomeVariable.setHomeAppCode("ASSETRELOCN");
        String sql = SQLUtility.toSQL(Assetrelocmas.class, null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // Only the SQL text is passed to the access control rewrite; the parameter list stays as
        // built above.
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, resultApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    /**
     * Always starts with the organisation filter, and admins get only that. Other users also get a
     * location filter when the DOCLOCCONT setting is exactly "Y". For example, a non-admin with
     * that setting gets two items, whose values are orgId and then userId.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        CriteriaItem orgCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgCriteriaItem.addValue(orgId);
        criteriaItems.add(orgCriteriaItem);
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        }
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccont)) {
            CriteriaItem locCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = ?)");
            locCriteriaItem.addValue(userId);
            criteriaItems.add(locCriteriaItem);
        }
        return criteriaItems;
    }

    public AssetrelocmasDBT(Block block) {
        super(block);
    }
}
