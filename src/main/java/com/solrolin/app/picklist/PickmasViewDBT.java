/*
 * Builds the query for the pick-list enquiry view and adds mandatory organisation and location
 * restrictions to the user's criteria. setup combines the mandatory clause with the user's
 * criteria, using ORs instead of ANDs in generic mode. It then orders the result and passes the
 * SQL through the user access control rewrite for the PICKLISTN app code. Both clauses add their
 * bound values to one shared list, whose order must match the placeholders in the final SQL.
 */
package com.solrolin.app.picklist;

import com.bririren.beans.PickmasView;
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

public class PickmasViewDBT extends DatabaseBufferingThread {

    public PickmasViewDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {

        // Generic mode is read from the enquiry context and defaults to false when absent.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home, setup returns before setting the statement fields, so no
        // new SQL is prepared.
        if (applicationHome == null) {
            return;
        }

        List<Object> feedBackParameters = new ArrayList<Object>();

        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause = null;

        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // The mandatory values are added to feedBackParameters first, matching the mandatory
            // clause's position before the user's criteria in combinedClause.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }

        String preloadedClause;

        // In generic mode, a row matching any one of the user's criteria is returned; otherwise a
        // row must match all of them.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // A copy of the home is used, so the access-control rewrite sees PICKLISTN without the
        // caller's application home being changed.
        modifiedApplicationHomeVariable.setHomeAppCode("PICKLISTN");

        String sql = SQLUtility.toSQL(PickmasView.class, null, combinedClause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);

        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();

    }

    /**
     * The organisation filter is skipped when cross-organisation access is allowed. Admin users
     * also skip the location filter, so an admin with cross-org access gets an empty list.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem criteriaItem;
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        // Either the global DOCORGCONT setting or the app's CROSSORG setting being "Y" is enough
        // to turn off the organisation filter.
        String docOrgContSetting = ("Y".equals(BusinessUtility.getSetting("DOCORGCONT")) || "Y".equals(BusinessUtility.getAppSetting("PICKLISTN", applicationHome.getLocId(), applicationHome.getOrgId(), "CROSSORG")) ? "Y" : "N");

        if (!"Y".equals(docOrgContSetting)) {
            criteriaItem = new CriteriaItem("orgId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(orgId);
            criteriaItems.add(criteriaItem);
        }

        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);

        if (isAdmin) {
            return criteriaItems;
        }

        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");

        if ("Y".equals(docloccontSetting)) {
            // The two placeholders are filled in order by the two addValue calls that follow. Rows
            // are limited to locations where the user holds a role linked to the PICKLIST app.
            criteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            criteriaItem.addValue(userId);
            criteriaItem.addValue("PICKLIST");
            criteriaItems.add(criteriaItem);
        }

        return criteriaItems;
    }
}
