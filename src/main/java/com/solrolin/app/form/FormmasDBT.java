/*
 * Builds the master query for form documents, joining security filters from the login context with
 * the user's search criteria. setup reads genericMode and the ApplicationHome from the framework
 * context and gets the mandatory organisation and location filters from getMandatoryCriteriaItems.
 * It joins those with the user criteria and adds ordering. The SQL then passes through the user
 * access control rewriter before it is stored with its parameters. Every clause builder shares one
 * feedBackParameters list, so parameters follow the order in which the clauses are built.
 */
package com.solrolin.app.form;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Formmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class FormmasDBT extends DatabaseBufferingThread {

    public FormmasDBT(Block parent) {
        super(parent);
    }

    @Override
    public void setup() {
        // Defaults to false when the enquiry context holds no value. When true, the user criteria
        // are joined with OR, so a docId criterion and a locId criterion then need only one of
        // them to match.
        Boolean genericMode = (Boolean)super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an ApplicationHome, setup returns before touching the prepared-statement fields,
        // so they keep whatever values they already held.
        if (applicationHome == null) {
            return;
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause;

        // An empty list yields a null mandatory clause, which is still passed to
        // connectClausesWithAnds alongside the user clause.
        if(mandatoryCriteriaItems!=null && !mandatoryCriteriaItems.isEmpty()){
            mandatoryClause = SQLUtility.toClauseWithAnds(
                mandatoryCriteriaItems.toArray(new CriteriaItem[0]),
                feedBackParameters);
            mandatoryCriteriaItems.clear();
        }else{
            mandatoryClause = null;
        }        
        String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        
        // The mandatory clause is built first, so its parameters come before the user-criteria
        // parameters in feedBackParameters. Keep this array in the same order as the build steps,
        // or the bindings fall out of step with the placeholders.
        String combinedClause= SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause,preloadedClause});
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome); 
        modifiedApplicationHomeVariable.setHomeAppCode("FORMN");
        // With no order items the rows are ordered by docId.
        String sql = 
            SQLUtility.toSQL(
            Formmas.class, null, combinedClause) + (
            super.getOrderItems().length == 0 ?
                SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) :
                SQLUtility.toOrderBy(super.getOrderItems()));
        // The rewrite runs under the FORMN app code set just above.
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    /**
     * Adds orgId equal to the user's organisation unless DOCORGCONT is "Y". Admins get only that,
     * while non-admins also get a location filter when DOCLOCCONT is "Y". That filter keeps
     * locations where one of the user's roles grants app code FORM. Example: a non-admin with
     * DOCORGCONT "N" and DOCLOCCONT "Y" gets two items, bound to orgId, userId and "FORM".
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
        if (!"Y".equals(docOrgContSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
        }
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if(isAdmin){
            return criteriaItems;
        }

        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if("Y".equals(docloccontSetting)){
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("FORM");
            criteriaItems.add(locIdCriteriaItem);
        }
        
        return criteriaItems;
    }
    
}
