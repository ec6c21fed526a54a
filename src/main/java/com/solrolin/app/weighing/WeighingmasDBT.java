/*
 * Builds the query for weighing master records. It combines mandatory organisation and location
 * filters with the block's own criteria, then rewrites the SQL through EpbApplicationUtility for
 * user access control under the app code WEIGHINGN. Parameters are collected in one list in the
 * same order that their clauses appear in the combined SQL. If no application home can be found,
 * setup leaves the statement fields untouched.
 */
package com.solrolin.app.weighing;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Weighingmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class WeighingmasDBT extends DatabaseBufferingThread {

    public WeighingmasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // genericMode is read from the enquiry context with a fallback of false. It may still be
        // null, which the check further down allows for.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final ApplicationHome applicationHome = super.findApplicationHome();
        if (applicationHome == null) {
            return;
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause;
        // The mandatory clause is built first so that its parameters enter feedBackParameters
        // before those of the block's criteria. This matches the order of the clauses passed to
        // connectClausesWithAnds.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        String preloadedClause;
        // In generic mode a row needs to match only one of the block's criteria (OR). Otherwise it
        // must match all of them (AND).
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The access-control rewrite uses this separate variable with app code WEIGHINGN, while
        // the location filter below checks roles against app code WEIGHING.
        modifiedApplicationHomeVariable.setHomeAppCode("WEIGHINGN");
        // Without caller order items, the results are sorted by docId.
        String sql = SQLUtility.toSQL(Weighingmas.class, null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Builds the fixed filters for the current user. If DOCORGCONT is anything other than "Y"
     * (null included), the rows are limited to the user's orgId. Admins stop there. Non-admins
     * also get a location filter when DOCLOCCONT is "Y". For example, a non-admin with DOCORGCONT
     * "N" and DOCLOCCONT "Y" gets two items: orgId and LOC_ID. An admin with DOCORGCONT "Y" gets
     * an empty list, which setup treats as having no mandatory clause.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
        if (!"Y".equals(docOrgContSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
        }
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        }
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            // This raw clause has two placeholders, filled in order by userId and then "WEIGHING".
            // It keeps rows whose LOC_ID is a location where the user holds a role granted that
            // app.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("WEIGHING");
            criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }
}
