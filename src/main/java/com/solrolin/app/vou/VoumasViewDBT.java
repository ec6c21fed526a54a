/*
 * Builds the search query for the VoumasView listing. Fixed organisation and location limits are
 * joined by AND with the criteria the user entered. The combined SELECT then goes through the user
 * access control rewrite under app code VOUN. Without an application home, setup returns and sets
 * no query.
 */
package com.solrolin.app.vou;

import com.bririren.beans.VoumasView;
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

public class VoumasViewDBT extends DatabaseBufferingThread {
    
    public VoumasViewDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // Read from the enquiry context and defaults to false; a null result is treated as false
        // below.
        Boolean genericMode = (Boolean) findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        
        ApplicationHome applicationHome = findApplicationHome();
        if (applicationHome == null) {
            // Returning early leaves preparedStatementSQL and preparedStatementParameters
            // unchanged.
            return;
        }

        List<Object> parameters = new ArrayList<>();

        String mandatoryClause = null;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        if ((mandatoryCriteriaItems != null) && (!mandatoryCriteriaItems.isEmpty())) {
            // The mandatory values go into parameters before the user criteria's values, which
            // matches the order in which the two clauses are joined on the next steps.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), parameters);
            mandatoryCriteriaItems.clear();
        }
        
        String preloadedClause;
        // In generic mode any matching criterion is enough, because the user criteria are joined
        // with OR; otherwise every criterion must match.
        if ((genericMode != null) && (genericMode)) {            
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);                                
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        // The result is mandatoryClause AND preloadedClause, in that order, as the parameter list
        // assumes.
        String tmpClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The VOUN code is set only on the new ApplicationHomeVariable, and that object is what
        // the access control rewrite receives.
        modifiedApplicationHomeVariable.setHomeAppCode("VOUN");
        
        String tmpSQL = SQLUtility.toSQL(VoumasView.class, null, tmpClause) + 
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
                
        String modifiedSQL = EpbApplicationUtility.getUserAccessControlCompatibleSql(tmpSQL, modifiedApplicationHomeVariable);
        
        local = false;
        preparedStatementSQL = modifiedSQL;
        preparedStatementParameters = parameters.toArray();

        parameters.clear();

    }
    
    /**
     * Returns the limits every search must keep. An orgId filter is added unless setting
     * DOCORGCONT is "Y". Admin users stop there. Other users also get a location subquery when
     * DOCLOCCONT is "Y". For example, a non-admin with DOCORGCONT "N" and DOCLOCCONT "Y" gets two
     * items, bound to orgId, userId and "VOU".
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {                
        List<CriteriaItem> criteriaItems = new ArrayList<>();

        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();

        String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
        if (!"Y".equals(docOrgContSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);

        }
        
        // The admin check comes after the org filter, so admins can still be limited by
        // organisation but never by location.
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);        
        if (isAdmin) {
            return criteriaItems;
        }

        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)){
            // The raw clause has two placeholders, filled in order by the user id and the literal
            // app code "VOU". The literal differs from the VOUN code used for access control.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("VOU");
            criteriaItems.add(locIdCriteriaItem);
        }        

        return criteriaItems;
    }
    
}
