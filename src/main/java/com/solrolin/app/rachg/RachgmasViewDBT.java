/*
 * Builds the SELECT statement and bind values that the inherited buffering thread uses to load
 * RachgmasView rows for a block. setup joins restrictions from getMandatoryCriteriaItems with the
 * block's own criteria; those restrictions depend on organization and location settings and on
 * whether the user is an admin. It then adds ordering and passes the text through the
 * user-access-control rewrite before storing it in preparedStatementSQL and
 * preparedStatementParameters. Both clauses fill one shared parameter list, so they must be built
 * in the order their placeholders appear.
 */
package com.solrolin.app.rachg;

import com.bririren.beans.RachgmasView;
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

/**
 * Type: SQL (DatabaseBufferingThread)
 * PST: RachgmasView
 */
public class RachgmasViewDBT extends DatabaseBufferingThread {                 
    
    public RachgmasViewDBT(final Block sourceBlock) {
        super(sourceBlock);
    }                  
    
    /**
     * Returns before setting any statement field when no ApplicationHome is found, since the
     * restrictions need its organization and user IDs. A null genericMode is treated as false, so
     * block criteria are joined with AND unless the enquiry context sets it to true.
     */
    public void setup() {            
        
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode",
                                                                Enquiry.CONTEXT_NAME_ENQUIRY,
                                                                false);
        final ApplicationHome applicationHome = super.findApplicationHome();
        if (applicationHome == null) {
            return;
        }                          
        
        final List<Object> feedBackParameters = new ArrayList<>();

        final List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome);
        final String mandatoryClause;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // Built before the block clause so its values come first in feedBackParameters,
            // matching its position ahead of preloadedClause in combinedClause.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            // An empty list, for example for an admin when DOCORGCONT is Y, yields a null clause
            // and so no mandatory restriction.
            mandatoryClause = null;
        }    
        
        final String preloadedClause;
        // Generic mode lets any one block criterion match. Either way the result is ANDed with the
        // mandatory clause, so an OR here cannot widen the organization or location limits.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }        
        
        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryClause, preloadedClause});
        
        // The access-control rewrite receives app code RACHGN, while the location subquery in
        // getMandatoryCriteriaItems binds RACHG.
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("RACHGN");
        
        // Generate SQL
        String sql = SQLUtility.toSQL(RachgmasView.class, null, combinedClause) +
                     (super.getOrderItems().length == 0 ?
                      SQLUtility.toOrderBy(new String[] {"docId"}, new boolean[0]) :
                      SQLUtility.toOrderBy(super.getOrderItems())
                     );  
        
        // With no order items from the block the statement is sorted by docId, and the rewrite is
        // applied to the full text, ORDER BY included.
        sql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        
        // Set preparedStatementSQL and preparedStatementParameters
        super.local = false;
        super.preparedStatementSQL = sql;
        super.preparedStatementParameters = feedBackParameters.toArray();                     
        
        feedBackParameters.clear();
        
    }           
    
    /**
     * Returns a never-null list. The organization check runs before the admin check, so admins
     * stay limited to their own organization unless DOCORGCONT is Y; only location control is
     * skipped for them. Example: a non-admin with DOCORGCONT N and DOCLOCCONT Y gets two items,
     * binding orgId, then userId and RACHG.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(final ApplicationHome applicationHome) {
        
        final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        
        final String orgId = applicationHome.getOrgId();
        final String userId = applicationHome.getUserId(); 
        
        // Check organization control                            
        final String docOrgContSetting;
        if ("Y".equals(BusinessUtility.getSetting("DOCORGCONT"))) {
            docOrgContSetting = "Y";
        } else {
            docOrgContSetting = "N";
        }                          
        
        // Unless DOCORGCONT is Y, restrict to documents of the user's own organization
        if (!"Y".equals(docOrgContSetting)) {
            CriteriaItem criteriaItem = new CriteriaItem("orgId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(orgId);
            criteriaItems.add(criteriaItem);
        }                
        
        // Check location control           
        final boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            // Admin can access documents of all location
            return criteriaItems;
        }
        
        final String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            // docLocCont = Y => only documents of locations assigned to the user for this application
            final CriteriaItem criteriaItem = new CriteriaItem("LOC_ID IN (" +
                                                               "SELECT LOC_ID " +
                                                               "FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G " +
                                                               "WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");            
            criteriaItem.addValue(userId);
            criteriaItem.addValue("RACHG"); 
            criteriaItems.add(criteriaItem);
        }
        
        return criteriaItems;
        
    }

}
