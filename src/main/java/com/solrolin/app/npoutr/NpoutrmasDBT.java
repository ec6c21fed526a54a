/*
 * Builds the master query for Npoutrmas records, combining session-based restrictions with the
 * user's search criteria. setup reads genericMode and the ApplicationHome and gets mandatory items
 * from getMandatoryCriteriaItems. It renders the mandatory items with AND, the user's criteria
 * with OR or AND, and joins both with AND. The SELECT, ordered by docId by default, is rewritten
 * by EpbApplicationUtility under app code NPOUTRN before being stored with its bind values.
 */
package com.solrolin.app.npoutr;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Npoutrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class NpoutrmasDBT extends DatabaseBufferingThread {
    
    public void setup() {
        // genericMode is looked up in the Enquiry context; a null result counts as false in the
        // check further down.
        Boolean genericMode = (Boolean)super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an ApplicationHome, setup returns before any inherited SQL field is assigned.
        if (applicationHome == null) {
            return;
        }
        List<Object> feedBackParameters = new ArrayList<>();
        
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause = null;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // Mandatory items render first, so their bind values come before those of the user's
            // criteria in feedBackParameters, in the same order as their clauses in
            // combinedClause.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause;
        // In generic mode the user's criteria are joined by OR, so matching any one qualifies a
        // row; otherwise every criterion must match.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // mandatoryClause is still null here when there were no mandatory items.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("NPOUTRN");
        
        String sql = SQLUtility.toSQL(Npoutrmas.class, null, combinedClause) + (super.getOrderItems().length == 0 ?
                SQLUtility.toOrderBy(new String[] {
                    "docId"
                }, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        
        // The finished SQL is adapted for user access control under app code NPOUTRN, not the
        // NPOUTR code used in the location subquery.
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<>();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        
        // Unless DOCORGCONT is "Y", records are limited to the home's orgId; this check runs
        // before the admin test, so it applies to admins too.
        String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
        if (!"Y".equals(docOrgContSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
        }
        
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        // Admins return here and skip the location restriction.
        if (isAdmin) {
            return criteriaItems;
        }
        
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        // With DOCLOCCONT "Y", a non-admin is limited to locations tied to a role granted NPOUTR,
        // with userId then "NPOUTR" bound to the two placeholders. For example, DOCORGCONT "N",
        // DOCLOCCONT "Y" and a non-admin give the parameters orgId, userId, "NPOUTR" ahead of any
        // search values.
        if ("Y".equals(docloccontSetting)) {
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("NPOUTR");
            criteriaItems.add(locIdCriteriaItem);
        }
        
        return criteriaItems;
    }
    
    public NpoutrmasDBT(Block block) {
        super(block);
    }
    
}
