/*
 * Builds the parameterized SELECT that loads Expbudget header rows. A safety clause taken from the
 * application home is ANDed with the user's criteria, which are joined by OR in generic mode and
 * by AND otherwise. Both clauses add their values to one parameters list, in the same order as
 * their placeholders in the SQL. With no user order items the rows sort by fyear then accId.
 */
package com.solrolin.app.expbudget;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Expbudget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExpbudgetDBT extends DatabaseBufferingThread {
    
    public ExpbudgetDBT(Block block) {
        super(block);
    }

    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean)super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        
        List<Object> parameters = new ArrayList<Object>();
    
        String safeClause;
        if (applicationHome != null) {
            List<CriteriaItem> safeCriteria = new ArrayList<CriteriaItem>();
            // restrict to the home organization when the BYORG setting is on
            String byorg = BusinessUtility.getAppSetting(applicationHome, "BYORG");
            if (byorg != null && "Y".equals(byorg)) {
                // The criterion compares orgId with the home organization's id and has null
                // inclusion turned off.
                CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(applicationHome.getOrgId());
                criteriaItem.setIncludingNull(false);
                safeCriteria.add(criteriaItem);
            }
            
            CriteriaItem[] safeCriteriaArray = safeCriteria.toArray(new CriteriaItem[0]);
            safeClause = SQLUtility.toClauseWithAnds(safeCriteriaArray, parameters);
            
            safeCriteria.clear();
            Arrays.fill(safeCriteriaArray, null);
        } else {
            // Without an application home, the single CriteriaItem.NEVER_TRUE item becomes the
            // whole safety clause.
            safeClause = 
                SQLUtility.toClauseWithAnds(
                    new CriteriaItem[] {
                        CriteriaItem.NEVER_TRUE
                    }, 
                    parameters
                );
        }
        
        String queryClause;
        // A missing genericMode value counts as false, so criteria are ANDed by default.
        if (genericMode != null && genericMode) {
            queryClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            queryClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        
        String effectiveClause = SQLUtility.connectClausesWithAnds(
            new String[] {
                safeClause, 
                queryClause
            });
        
        super.preparedStatementSQL = SQLUtility.toSQL(Expbudget.class, null, effectiveClause) +
            (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {"fyear", "accId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list, so clearing it below does not affect the prepared parameters.
        super.preparedStatementParameters = parameters.toArray();  
        super.local = Master.isLocalQuery();
       
        parameters.clear();        
    }
    
    private static final Log LOG = LogFactory.getLog(ExpbudgetDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
}
