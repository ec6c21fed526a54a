/*
 * Builds the SQL and bound parameters that this buffering thread runs to load Xdocmas rows. setup
 * joins mandatory access filters (organisation, customer category, location) with the enquiry's
 * own criteria. It orders by docId unless order items are given, then passes the SQL through a
 * user-access rewrite under app code XDOCN. One parameter list is filled in the order the clauses
 * are built, so its values line up with the placeholders.
 */
package com.solrolin.app.xdoc;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Xdocmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class XdocmasDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // Read from the enquiry context with false as the fallback, so a missing flag means AND
        // mode.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // With no application home, setup returns before assigning the statement SQL or
        // parameters.
        if (applicationHome == null) {
            return;
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause;
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            // Mandatory clauses are built first, so their parameters come before those of the
            // enquiry criteria in feedBackParameters.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause;
        // In generic mode a row matches when any enquiry criterion holds; otherwise every
        // criterion must hold.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // mandatoryClause is null when getMandatoryCriteriaItems returned no items.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The access rewrite uses this separate variable with app code XDOCN; applicationHome
        // itself is not changed here.
        modifiedApplicationHomeVariable.setHomeAppCode("XDOCN");
        // With no order items from the enquiry, the query falls back to ordering by docId.
        String sql = SQLUtility.toSQL(Xdocmas.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the filters every query must meet, based on the setting, the user's admin status and
     * the user's controls.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
// 跟案俾org_id判斷返omit orgid條件（多org一齊check）
        String docOrgContSetting;
        // Any value other than "Y", including null, is treated as "N" and keeps the orgId filter.
        if ("Y".equals(BusinessUtility.getSetting("DOCORGCONT"))) {
            docOrgContSetting = "Y";
        } else {
            docOrgContSetting = "N";
        }
        if (!"Y".equals(docOrgContSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
        }
// 如果係admin
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        // Admins return early and skip the customer-category and location filters. The orgId
        // filter may still apply.
        if (isAdmin) {
            return criteriaItems;
        }
// customer categories control
        String userControlSQL = EpbCommonQueryUtility.getUserControlCustomerCatRefCustomerClause(new ApplicationHomeVariable(applicationHome), "XDOCMAS");
        if (userControlSQL != null && userControlSQL.length() != 0) {
            // Only the first "AND " is removed, so the fragment stands as its own criterion.
            criteriaItems.add(new CriteriaItem(userControlSQL.replaceFirst("AND ", "")));
        }
// LOCCONT
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            // The two placeholders bind in order: userId first, then app code "XDOC".
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("XDOC");
            criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }

    public XdocmasDBT(Block block) {
        super(block);
    }
}
