/*
 * Builds the parameterized SELECT that loads Qcmas master rows for the enquiry. setup joins a
 * mandatory clause with the user's search criteria, adds an ordering, and passes the result
 * through user access control. It then stores the SQL and its parameters in the inherited
 * statement fields. One parameter list is filled in clause order, mandatory first, so the values
 * line up with the ? placeholders in the combined SQL.
 */
package com.solrolin.app.iqc;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Qcmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class QcmasDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // genericMode is read from the Enquiry context with false as the default. When true, the
        // user criteria are ORed together instead of ANDed.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home, setup leaves the statement fields untouched.
        if (applicationHome == null) {
            return;
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause;
        // An empty mandatory list gives a null clause, and only the preloaded clause is then
        // connected.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // The mandatory clause comes first here, matching the order in which its values were added
        // to feedBackParameters.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("IQCN");
        // With no user ordering, rows are ordered by docId, passing an empty direction array.
        String sql = SQLUtility.toSQL(Qcmas.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }
    
    /**
     * Always adds ORG_ID = ? bound to the home org. Admin users stop there. For non-admins with
     * the DOCLOCCONT setting "Y", a second clause limits LOC_ID to the user's rows in EP_USER_LOC,
     * bound to the user id. For example, a non-admin with "Y" gets two criteria and two
     * parameters, org id then user id.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);

        String userId = applicationHome.getUserId();
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        
        if (isAdmin) {
        	return criteriaItems;
        }
        
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)){
    	    CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = ?)");
    	    locIdCriteriaItem.addValue(userId);
    	    criteriaItems.add(locIdCriteriaItem);    	
        }
        return criteriaItems;
    }
    
    public QcmasDBT(Block block) {
        super(block);
    }

}
