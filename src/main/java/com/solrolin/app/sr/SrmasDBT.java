/*
 * Builds the statement for the Srmas header block of the service request enquiry. setup reads the
 * generic-mode flag and the application home, and returns with no statement if there is no home.
 * It joins the fixed criteria from getMandatoryCriteriaItems to the user's criteria and orders by
 * docDate and docId unless the user chose a sort. Last, it passes the whole SQL through the user
 * access control rewrite before storing it with its bound values.
 */
package com.solrolin.app.sr;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Srmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the service request headers the search asks for: the user's criteria (ORed in generic mode), limited to the home organisation unless DOCORGCONT is "Y", under DOCLOCCONT to the user's locations, and to the records the user may access.
 */
public class SrmasDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // A missing flag counts as false, so the user's criteria are ANDed.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home there is no organisation or user to filter by.
        if (applicationHome == null) {
            return;
        }
        final List<Object> feedBackParameters = new ArrayList<Object>();
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        // The list is never null. It is empty only when DOCORGCONT is "Y" and the location rule
        // does not apply, and then no mandatory clause is made.
        final String mandatoryClause = mandatoryCriteriaItems.isEmpty() ? null : SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
        final String preloadedClause = genericMode != null && genericMode
                ? SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters)
                : SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        final String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // Default order is docDate, then docId, with no direction flags.
        final String sql = SQLUtility.toSQL(Srmas.class, null, clause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docDate", "docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.local = false;
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The access control rewrite runs last, on the finished statement with its ORDER BY, so
        // criteria and ordering must be complete before it.
        super.preparedStatementSQL = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, applicationHomeVariable);
        // toArray copies the values before the list is cleared, so the statement keeps them.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems(final ApplicationHome applicationHome) {
        final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        // The organisation filter applies unless DOCORGCONT is "Y".
        if (!"Y".equals(BusinessUtility.getSetting("DOCORGCONT"))) {
            final CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            criteriaItems.add(orgIdCriteriaItem);
        }
        // Under DOCLOCCONT a user who is not an administrator sees only the locations a role gives for the app.
        if ("Y".equals(BusinessUtility.getSetting("DOCLOCCONT")) && !EpbCommonQueryUtility.isAdmin(applicationHome.getUserId())) {
            // The two placeholders bind in the order the values are added. For user U and app code
            // A, U goes to F.USER_ID and A to G.APP_CODE, so the allowed locations are those of
            // U's roles that are linked to A. The admin check here uses EpbCommonQueryUtility, not
            // BusinessUtility as the transfer loaders do.
            final CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID AND G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(applicationHome.getUserId());
            locIdCriteriaItem.addValue(applicationHome.getAppCode());
            criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }

    public SrmasDBT(final Block block) {
        super(block);
    }
}
