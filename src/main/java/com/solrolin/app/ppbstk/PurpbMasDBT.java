/*
 * Builds the master-record query. setup joins two clauses with AND. The mandatory clause always
 * restricts APP_CODE to "PPBSTKN" and, for non-admin users, adds an organisation filter and
 * optionally a location filter. The preloaded clause is built from the block's criteria, joined
 * with OR in generic mode and with AND otherwise. The SQL is ordered by docId by default and then
 * rewritten for user access control under the "PPBSTKN" app code. Both clauses write into one
 * parameter list, so the mandatory values come before the criteria values.
 */
package com.solrolin.app.ppbstk;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PurpbMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class PurpbMasDBT extends DatabaseBufferingThread {

    public PurpbMasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // genericMode is read from the enquiry context with a default of false. A null result is
        // also treated as false below.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final ApplicationHome applicationHome = super.findApplicationHome();
        // If no application home is found, setup leaves the statement and parameters untouched.
        if (applicationHome == null) {
            return;
        }

        //default SQL statement
        final List<Object> feedBackParameters = new ArrayList<Object>();
        final String mandatoryClause;
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // The mandatory clause is built first so its parameters enter the shared list before
            // the preloaded clause's. This matches the order in which the two clauses are joined
            // below.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }

        final String preloadedClause;
        if (genericMode == null) {
            genericMode = false;
        }
        // In generic mode, a row needs to match only one of the user's criteria. The mandatory
        // clause still applies with AND either way.
        if (genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("PPBSTKN");
        final String sql = SQLUtility.toSQL(PurpbMas.class, null,
                combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The access-control rewrite uses the "PPBSTKN" copy of the home, not the "PPBSTK" name.
        final String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);

        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Always returns a non-null list whose first item restricts APP_CODE. Admins get only that
     * item. For other users, the location item is added only when DOCLOCCONT is "Y", and the
     * organisation item is always added.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(final ApplicationHome applicationHome) {
        final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        final CriteriaItem homeAppCriteriaItem = new CriteriaItem("APP_CODE = ?");
        homeAppCriteriaItem.addValue("PPBSTKN");
        criteriaItems.add(homeAppCriteriaItem);

        final CriteriaItem locationCriteriaItem;
        String userId = applicationHome.getUserId();
        String orgId = applicationHome.getOrgId();

        // The admin check comes first, so admins skip the DOCLOCCONT lookup entirely.
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        //check isAdmin first
        if (isAdmin) {
            return criteriaItems;
        }
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            // Limits rows to locations listed for this user in EP_USER_LOC.
            locationCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = ?)");
            locationCriteriaItem.addValue(userId);
            criteriaItems.add(locationCriteriaItem);
        }

        // Accepts rows with no organisation, the user's own organisation, or the MAS_ORG_ID
        // recorded in EP_ORG for the user's organisation. orgId is bound twice, once for each
        // placeholder.
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID =?))");
        orgIdCriteriaItem.addValue(orgId);
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);

        return criteriaItems;
    }
}
