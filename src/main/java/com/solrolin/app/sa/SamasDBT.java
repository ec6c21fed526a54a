/*
 * Builds the filtered, access-checked query for SAMAS records. setup joins mandatory conditions on
 * organisation, and on permitted locations for non-admin users when DOCLOCCONT is on, with the
 * block's own criteria. It orders by docId by default, passes the SQL through the user access
 * control rewrite for app code SAN, and stores the SQL and bind values for
 * DatabaseBufferingThread. Bind values are added in the same order as their clauses appear in the
 * SQL.
 */
package com.solrolin.app.sa;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Samas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class SamasDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome ah = super.findApplicationHome();
        // Without an application home, setup stops before any SQL or parameters are assigned.
        if (ah == null) {
            return;
        }

        List parameters = new ArrayList();

        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(ah);
        String mandatoryClause;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // The mandatory clause is built first so its values lead the parameters list, matching
            // its place ahead of the block's clause.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), parameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }

        String preloadedClause;
        // In generic mode the block's criteria are joined with OR, so a row matches if any one of
        // them holds.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        // The mandatory clause is ANDed with the rest; in generic mode with two criteria, a row
        // must be in the user's org and meet either criterion.
        String comboClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        ApplicationHomeVariable ahv = new ApplicationHomeVariable(ah);
        // The access control rewrite below works under app code SAN.
        ahv.setHomeAppCode("SAN");

        String sql = SQLUtility.toSQL(Samas.class, null, comboClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        sql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, ahv);

        super.local = false;
        super.preparedStatementSQL = sql;
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    /**
     * Always includes the ORG_ID condition, and admins get only that; for other users, when
     * DOCLOCCONT is Y, LOC_ID is limited to locations where the user holds a role granted for app
     * code SA.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome ah) {
        List<CriteriaItem> result = new ArrayList<CriteriaItem>();

        String orgId = ah.getOrgId();
        String userId = ah.getUserId();

        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);

        result.add(orgIdCriteriaItem);

        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return result;
        }

        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("SA");

            result.add(locIdCriteriaItem);
        }

        return result;
    }

    public SamasDBT(Block block) {
        super(block);
    }
}
