/*
 * Builds the prepared SELECT for PosMcMasViewx rows and stores its SQL and bind values on the
 * inherited buffering-thread fields. setup first adds fixed filters on app code and organisation,
 * plus a location-role filter for non-admin users when the DOCLOCCONT setting is "Y". It then adds
 * the caller's criteria, joined with OR in generic mode and with AND otherwise, sorts by docId
 * unless the caller gave an order, and rewrites the SQL for user access control under app code
 * POSCAM7N.
 */
package com.solrolin.app.poscam7;

import com.bririren.beans.PosMcMasViewx;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class PosMcMasViewxDBT extends DatabaseBufferingThread {
    
    public void setup() {
        // Read from the enquiry context with false as the fallback; the null check below still
        // guards a missing value.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home there is no org or user to filter by, so setup leaves the
        // statement fields untouched.
        if (applicationHome == null) {
            return;
        }

        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause = null;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // Mandatory values go into feedBackParameters before the caller's values, which
            // matches the mandatory clause coming first in the combined clause, so the
            // placeholders and values stay aligned.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        
        String preloadedClause;
        // Generic mode lets a row match any one caller criterion; otherwise it must match all of
        // them.
        if (genericMode != null && genericMode == true) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
                
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[] {
            mandatoryClause, preloadedClause
        });        
                        
        // A copy with POSCAM7N as the home app code, so access control applies this application's
        // rules rather than the caller's.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("POSCAM7N");
        
        String baseSelectStatement = SQLUtility.toSQL(PosMcMasViewx.class, null, combinedClause);
        // Falls back to docId when the caller supplied no order items.
        String sql = baseSelectStatement + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        sql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        
        super.local = false;
        super.preparedStatementSQL = sql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray has already copied the values into a new array, so clearing the list does not
        // empty the stored parameters.
        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {

        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

        CriteriaItem appCodeCriteriaItem = new CriteriaItem("APP_CODE = ?");
        appCodeCriteriaItem.addValue("POSCAM7N");
        criteriaItems.add(appCodeCriteriaItem);

        String orgId = applicationHome.getOrgId();
        // Keeps rows with no org or an empty org, rows for the user's own org, and rows for that
        // org's master org (MAS_ORG_ID); orgId is bound once for each of the two placeholders.
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID =?))");
        orgIdCriteriaItem.addValue(orgId);
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        
        String userId = applicationHome.getUserId();
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        // Admins return before the location filter is added, so they see every location that
        // passes the app code and org filters.
        if (isAdmin) {
            return criteriaItems;
        }

        // With DOCLOCCONT on, limit to locations where the user holds a role for the application
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            // Binds userId and the role app code POSCAM7, which differs from the POSCAM7N used for
            // APP_CODE above.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("POSCAM7");
            criteriaItems.add(locIdCriteriaItem);
        }

        return criteriaItems;
    }
    
    public PosMcMasViewxDBT(Block block) {
        super(block);
    }
        
}
