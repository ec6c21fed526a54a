/*
 * Prepares the query for a view of customer statement records. It makes the SQL and parameters
 * that the base buffering thread will run, and does not run them itself. Fixed scoping filters
 * from settings and user rights are joined by AND with the user's own criteria. The SQL is then
 * sorted and passed through user access control under the home app code "CUSTSTATN".
 */
package com.solrolin.app.custstat;

import com.bririren.beans.StatmasView;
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

public class StatmasViewDBT extends DatabaseBufferingThread {

    public void setup() {
        // A null or false value joins the user's criteria with AND; true joins them with OR.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final ApplicationHome applicationHome = super.findApplicationHome();
        // With no application home, no SQL is set up at all.
        if (applicationHome == null) {
            return;
        }
        
        List<Object> feedBackParameters = new ArrayList<>();
        String mandatoryClause;
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome);
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            // The mandatory clause is built first so its parameter values come first in
            // feedBackParameters, matching the order of the two clauses joined below.
            mandatoryClause = SQLUtility.toClauseWithAnds((CriteriaItem[]) mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        
        String preloadedClause;
        if (genericMode == null || !genericMode) {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        }
        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("CUSTSTATN");

        // With no order items, results are sorted by docId.
        String sql = SQLUtility.toSQL(StatmasView.class, null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        sql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);

        // These three fields are the base class's inputs for running the query remotely with the
        // collected parameters.
        super.local = false;
        super.preparedStatementSQL = sql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
       
    /**
     * Adds an orgId filter unless DOCORGCONT is "Y". Admins stop there; other users also get a
     * location filter when DOCLOCCONT is "Y". The result may be empty.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<>();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        final String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
        if (!"Y".equals(docOrgContSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
        }
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        }
        final String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            // The two placeholders take the user id and then "CUSTSTAT", added in that order
            // below.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("CUSTSTAT");
            criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }    
    
    public StatmasViewDBT(Block block) {
        super(block);
    }
}
