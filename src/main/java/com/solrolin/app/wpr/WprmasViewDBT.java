/*
 * Builds the prepared query for the WprmasView enquiry. setup gathers mandatory org and location
 * criteria from settings and the user's role. It joins them by AND with the caller's criteria,
 * which are joined by OR in generic mode and by AND otherwise. It then appends ordering and wraps
 * the SQL with user access control for app code WPRN. Parameters collect in one list, in the same
 * order as their placeholders.
 */
package com.solrolin.app.wpr;

import com.bririren.beans.WprmasView;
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

public class WprmasViewDBT extends DatabaseBufferingThread {

    /** Creates a new instance of WprmasViewDBT */
    public WprmasViewDBT(Block block) {
        super(block);
    }

    /**
     * Create prepareStatementSQL
     */
    public void setup() {
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home nothing is set, so the SQL and parameter fields keep
        // whatever values they already held.
        if (applicationHome == null) {
            return;
        }
        List<Object> parameterList = new ArrayList();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);

        // generate mandatory criteria clause
        String mandatoryClause = null;
        // The mandatory clause must be built before the caller's clause. Both write into
        // parameterList, and the mandatory clause comes first in the combined clause.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(
                mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), parameterList);
            mandatoryCriteriaItems.clear();
        }

        // generate user entered criteria
        String preloadedClause;
        // genericMode comes from the enquiry context with false as the fallback; a null result
        // also counts as off.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(
                super.getCriteriaItems(), parameterList);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(
                super.getCriteriaItems(), parameterList);
        }

        // connect mandatory criteria clause & preloaded criteria clause
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        
        ApplicationHomeVariable ahvar = new ApplicationHomeVariable(applicationHome);
        ahvar.setHomeAppCode("WPRN");

        // generate complete SQL
        local = false;
        String toBeProcessSQL = SQLUtility.toSQL(WprmasView.class, null, combinedClause);

        // append order if any
        toBeProcessSQL +=  ((super.getOrderItems().length == 0) ?
            SQLUtility.toOrderBy(new String[] {"docId"}, new boolean[] {})
            :
            SQLUtility.toOrderBy(super.getOrderItems()));
        // The ORDER BY, defaulting to docId, is appended before this wrap, so the access control
        // step receives the complete statement.
        String uacSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(toBeProcessSQL, ahvar);
        preparedStatementSQL = uacSql;

        // set params
        preparedStatementParameters = parameterList.toArray();
        parameterList.clear();
    }

    /**
     * Returns the org and location criteria; the list may be empty, and then setup adds no
     * mandatory clause.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> ret = new ArrayList();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        
        // documents in the same org 
        String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
        // A null setting also fails this test, so the org filter applies unless DOCORGCONT is
        // exactly "Y".
        if (!"Y".equals(docOrgContSetting)) {
          CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);      
          orgIdCriteriaItem.setKeyWord("=");      
          orgIdCriteriaItem.setValue(orgId);
          ret.add(orgIdCriteriaItem);
        }    
        
        // user-loc documents control
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        // The org filter is added before this return, so admins keep it and skip only the location
        // filter.
        if (isAdmin) return ret; // admin users skip location control
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
          // Limits LOC_ID to locations where the user holds a role for app code WPR; the
          // placeholders bind userId, then "WPR".
          String sql = "LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)";
          CriteriaItem locIdCriteriaItem = new CriteriaItem(sql);
          locIdCriteriaItem.addValue(userId);
          locIdCriteriaItem.addValue("WPR");
          ret.add(locIdCriteriaItem);      
        }    
        return ret;
    }
}
