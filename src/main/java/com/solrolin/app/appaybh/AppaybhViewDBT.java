/*
 * Builds the query that loads AppaybhView rows for the enquiry screen. setup combines forced
 * conditions from getMandatoryCriteriaItems with the user's enquiry criteria and appends an
 * ordering. It passes the SQL through the user access-control rewrite for APPAYBHN, then hands the
 * statement and its bind values to the base thread.
 */
package com.solrolin.app.appaybh;

import com.bririren.beans.AppaybhView;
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

/**
 * Data Buffering Thread for retrieval of the {@link AppaybhView}
 */
public class AppaybhViewDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // In generic mode the user's criteria are joined with OR, otherwise with AND; a missing
        // value defaults to false.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without a home, setup returns without setting the statement fields.
        if (applicationHome == null) {
            return;
        }

        // Bind values are collected as each clause is built. The mandatory clause is built first
        // and also placed first in the joined clause, so placeholders and values stay in step.
        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryPart;
        String preloadedPart;

        String mandatorySQL = null;
        List<CriteriaItem> criteriaItems = getMandatoryCriteriaItems(applicationHome);
        if (criteriaItems != null && !criteriaItems.isEmpty()) {
            mandatorySQL = SQLUtility.toClauseWithAnds(criteriaItems.toArray(new CriteriaItem[]{}), feedBackParameters);
            criteriaItems.clear();
        }
        mandatoryPart = mandatorySQL;

        preloadedPart = (genericMode != null && genericMode.booleanValue() == true ? SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters) : SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters));

        final String preparedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryPart, preloadedPart});
        // A separate ApplicationHomeVariable built from the home carries APPAYBHN as the app code
        // for the access-control rewrite.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("APPAYBHN");
        // With no order items, rows are ordered by docId.
        String sql = SQLUtility.toSQL(AppaybhView.class, null, preparedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        sql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = sql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Return a list of mandatory {@link CriteriaItem}s, which will be added to
     * the SQL condition forcefully.
     *
     * @param applicationHome
     * @return
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

        final String orgId = applicationHome.getOrgId();
        final String userId = applicationHome.getUserId();

        // Documents are limited to the user's organisation unless DOCORGCONT is "Y".
        final String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
        if (!"Y".equals(docOrgContSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
        }
        // Administrators return here, so they get at most the organisation filter and never the
        // location filter.
        final boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        }

        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        // With DOCLOCCONT "Y", non-admins see only locations granted to one of their roles for
        // APPAYBHN. The two added values fill the subquery's placeholders in order.
        if ("Y".equals(docloccontSetting)) {
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT loc_id FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.user_id = ? AND F.role_id = G.role_id and G.app_code = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("APPAYBHN");
            criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }

    /**
     * Create an instance of this DBT with a block.
     *
     * @param applicationBlock
     */
    public AppaybhViewDBT(Block applicationBlock) {
        super(applicationBlock);
    }
}
