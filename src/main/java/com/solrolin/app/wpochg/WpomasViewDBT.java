/*
 * Builds the access-controlled query for WpomasView rows. Fixed conditions from the application
 * home and settings are combined with the block's own criteria. setup builds the mandatory clause
 * first, then the block clause, and joins them with AND. Both clauses append their bind values to
 * one list in that same order. The SQL is then rewritten for user access control under the WPON
 * application code.
 */
package com.solrolin.app.wpochg;

import com.bririren.beans.WpomasView;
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

public class WpomasViewDBT extends DatabaseBufferingThread {

    public WpomasViewDBT(final Block block) {
        super(block);
    }

    /**
     * {@inheritDoc}
     */
    public void setup() {
        // Read from the enquiry context, with false as the default. When true, the block's
        // criteria are joined with OR instead of AND.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final ApplicationHome applicationHome = super.findApplicationHome();

        // Without an application home, setup returns before assigning any SQL or parameters.
        if (applicationHome == null) {
            return;
        }

        final List<Object> feedBackParameters = new ArrayList<>();
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        final String mandatoryClause;
        // The mandatory clause is built before the block clause. This keeps its bind values first
        // in feedBackParameters, matching its position before the block clause in combinedClause.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }

        final String preloadedClause;
        // Even in generic mode, the OR-joined block criteria stay ANDed with the mandatory clause,
        // so organisation and status limits still apply.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);

        }

        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome); //clone
        // The WPON code is set on the new ApplicationHomeVariable, not on applicationHome, and it
        // is used only for the access-control rewrite.
        modifiedApplicationHomeVariable.setHomeAppCode("WPON");
        final String sql = SQLUtility.toSQL(WpomasView.class, null, combinedClause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // The rewrite is applied to the full statement, including the ORDER BY clause.
        final String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }

    /**
     * Always returns ORG_ID and statusFlg items. It adds a location item only for non-admin users
     * when DOCLOCCONT is "Y". For example, a non-admin user with TRNINACTIVDOC "N" and DOCLOCCONT
     * "Y" gets three items: ORG_ID = orgId, statusFlg = 'E', and LOC_ID among the user's
     * EP_USER_LOC locations.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<>();

        final String orgId = applicationHome.getOrgId();
        final String userId = applicationHome.getUserId();

        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);

        criteriaItems.add(orgIdCriteriaItem);

        String trninactivdocSetting = BusinessUtility.getSetting("TRNINACTIVDOC");
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        // With TRNINACTIVDOC set to "Y", status F is accepted as well as E. Any other value,
        // including null, accepts only E.
        if ("Y".equals(trninactivdocSetting)) {
            statusFlgCriteriaItem.setKeyWord(" IN ");
            statusFlgCriteriaItem.addValue(new Character('E'));
            statusFlgCriteriaItem.addValue(new Character('F'));
        } else {
            statusFlgCriteriaItem.setKeyWord("=");
            statusFlgCriteriaItem.setValue(new Character('E'));
        }
        criteriaItems.add(statusFlgCriteriaItem);

        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        // Admin users return here, so the location restriction below never applies to them.
        if (isAdmin) {
            return criteriaItems;
        }

        // Restrict non-admin users to their own locations when DOCLOCCONT is on
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = ?)");
            locIdCriteriaItem.addValue(userId);
            criteriaItems.add(locIdCriteriaItem);
        }

        return criteriaItems;
    }
}
