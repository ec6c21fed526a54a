/*
 * Builds the master query for the enquiry. It joins fixed filters from getMandatoryCriteriaItems
 * with the current search criteria using AND; the search criteria themselves are joined by OR in
 * generic mode and by AND otherwise. The result is ordered by docId unless order items are given,
 * then passed through EpbApplicationUtility.getUserAccessControlCompatibleSql under home app code
 * POSCAMN.
 */
package com.solrolin.app.poscam;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PosMcMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class PosMcMasDBT extends DatabaseBufferingThread {

    public PosMcMasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // genericMode is read from the enquiry context and may be null; only a true value switches
        // the search criteria to OR.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home, setup returns before it sets local, the SQL or the
        // parameters.
        if (applicationHome == null) {
            return;
        }
        // Mandatory values go into feedBackParameters before the search values, matching the order
        // in which connectClausesWithAnds joins the two clauses; for example, a non-admin under
        // DOCLOCCONT Y with two search criteria binds POSCAMN, orgId, userId, then the two search
        // values.
        List<Object> feedBackParameters = new ArrayList<>();
        String mandatoryClause;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("POSCAMN");

        // Supplied order items replace the default docId ordering.
        String sql = SQLUtility.toSQL(PosMcMas.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        // toArray makes a new array, so clearing the list afterwards leaves the parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Always returns the APP_CODE and ORG_ID criteria, bound to POSCAMN and the home's orgId;
     * admins stop there, and for other users a DOCLOCCONT setting of Y adds a location subquery
     * bound to their userId.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<>();
        CriteriaItem appCodeCriteriaItem = new CriteriaItem("APP_CODE = ?");
        appCodeCriteriaItem.addValue("POSCAMN");
        criteriaItems.add(appCodeCriteriaItem);
        String orgId = applicationHome.getOrgId();
        String locId = applicationHome.getLocId();
        String userId = applicationHome.getUserId();

        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;

        }
        // restrict to the user's assigned locations when location control is on
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = ?)");
            locIdCriteriaItem.addValue(userId);
            criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }
}
