/*
 * Prepares the database query behind the PosMcMas master block. setup combines fixed criteria (app
 * code, organisation and, for non-admin users when DOCLOCCONT is Y, the user's locations) with the
 * enquiry's criteria items and adds an ordering. It wraps the result for user access control and
 * stores the SQL and its parameters in the inherited statement fields. getMandatoryCriteriaItems
 * supplies the fixed part, and one shared parameter list keeps values in placeholder order.
 */
package com.solrolin.app.posrdisc;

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

    /**
     * If no application home can be found, setup returns before any statement field is set.
     */
    public void setup() {
        // check if the generic mode is on
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final ApplicationHome ptApplicationHome = super.findApplicationHome();
        if (ptApplicationHome == null) {
            return;
        }
        // Filled by the mandatory clause first and the preloaded clause second, the same order in
        // which connectClausesWithAnds joins them, so each ? meets its own value.
        final List<Object> feedBackParameters = new ArrayList<Object>();
        final List<CriteriaItem> mandatoryCriteriaItems;
        final String mandatoryClause;
        // collect the mandatory criteria items
        mandatoryCriteriaItems = getMandatoryCriteriaItems(ptApplicationHome);
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // dispose the criteria items which are no longer needed
            mandatoryCriteriaItems.clear();
        }
        final String preloadedClause;
        // In generic mode the enquiry's criteria items are joined with OR, otherwise with AND; in
        // both cases the mandatory clause is still joined to them with AND.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        final String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(ptApplicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("POSRDISCN");
        // With no explicit order items, rows are sorted by docId, passing an empty direction
        // array.
        final String sql = SQLUtility.toSQL(PosMcMas.class, null, clause) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // The SQL is adapted for user access control under app code POSRDISCN, the same code the
        // APP_CODE criterion filters on.
        final String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The parameters were already copied into an array by toArray, so clearing the list leaves
        // the statement parameters intact.
        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome ptApplicationHome) {
        final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem appCodeCriteriaItem = new CriteriaItem("APP_CODE = ?");
        appCodeCriteriaItem.addValue("POSRDISCN");
        criteriaItems.add(appCodeCriteriaItem);
        final String ptOrgId = ptApplicationHome.getOrgId();
        final String ptLocId = ptApplicationHome.getLocId();
        final String ptUserId = ptApplicationHome.getUserId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(ptOrgId);
        criteriaItems.add(orgIdCriteriaItem);
        // Admins are limited only by app code and organisation; the location check below applies
        // only to other users.
        final boolean isAdmin = EpbCommonQueryUtility.isAdmin(ptUserId);
        if (isAdmin) {
            return criteriaItems;
        } else {
            // get the setting of docloccont
            final String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
            // With DOCLOCCONT set to Y, rows are limited to locations listed for the user in
            // EP_USER_LOC; any other value leaves location unrestricted here.
            if ("Y".equals(docloccontSetting)) {
                CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = ?)");
                locIdCriteriaItem.addValue(ptUserId);
                criteriaItems.add(locIdCriteriaItem);
            }
        }
        return criteriaItems;
    }
}
