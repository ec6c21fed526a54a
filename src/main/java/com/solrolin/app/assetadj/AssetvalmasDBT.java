/*
 * Builds the query for Assetadjmas header records, limited to the user's organisation and, for
 * non-admin users when the DOCLOCCONT setting is Y, to the user's assigned locations. setup ANDs
 * these mandatory filters with the block's own criteria and sorts by docId by default. It then
 * passes the SQL through the user access control rewrite with the application code set to
 * ASSETADJN. Without an application home it returns early and sets no SQL at all.
 */
package com.solrolin.app.assetadj;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Assetadjmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class AssetvalmasDBT extends DatabaseBufferingThread {

    public AssetvalmasDBT(Block block) {
        super(block);
    }

    public void setup() {
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome ah = super.findApplicationHome();
        if (ah == null) {
            return;
        }
        final List feedBackParameters = new ArrayList();
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(ah);
        final String mandatoryClause;
        // The mandatory clause is built first, so its placeholder values come before those of the
        // block criteria in feedBackParameters, matching their order in the joined clause.
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        final String preloadedClause;
        // In generic mode the block criteria are joined with OR, so a row matching any one of them
        // is returned; otherwise all of them must match. Either way the mandatory filters are
        // ANDed on top.
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        final String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        ApplicationHomeVariable ahv = new ApplicationHomeVariable(ah);
        // The code is set before the access control rewrite below, which receives this same
        // variable.
        ahv.setHomeAppCode("ASSETADJN");
    	String sql = SQLUtility.toSQL(Assetadjmas.class, null, clause) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
    	
    	String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, ahv);
    	
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql	;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * The organisation filter is always present; admins get only that one, so they see every
     * record of their organisation.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(final ApplicationHome ah) {
        final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

        final String orgId = ah.getOrgId();
        final String userId = ah.getUserId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);

        //for admin return all match
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        }

        final String docLocContSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        // Location filtering applies only when the setting is exactly Y; any other value, or null,
        // leaves non-admins limited by organisation alone.
        if ("Y".equals(docLocContSetting)) {
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = ?)");
            locIdCriteriaItem.addValue(userId);
            criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }
}
