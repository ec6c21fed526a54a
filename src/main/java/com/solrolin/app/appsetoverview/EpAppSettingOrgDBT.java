/*
 * Builds the SQL for organisation-level app setting rows, limited to apps in the configured system
 * package plus SHELL and START. It reads the package id from the SYS_PACKAGE setting and makes a
 * mandatory clause from a raw-SQL criterion. It joins the user's criteria with OR or AND depending
 * on genericMode, ANDs the two clauses, and stores the SQL, bound parameters and local flag in the
 * inherited fields.
 */
package com.solrolin.app.appsetoverview;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpAppSettingOrg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpAppSettingOrgDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(EpAppSettingOrgDBT.class);
    
    public EpAppSettingOrgDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {             
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        // A blank or unset SYS_PACKAGE falls back to the standard package, as BusinessUtility.getPackId
        // does; the value is upper-cased to match UPPER(PACK_ID).
        String defPackId= BusinessUtility.getSetting("SYS_PACKAGE");
        if(defPackId==null||defPackId.trim().isEmpty()){
            defPackId = "standard";
        }
        defPackId = defPackId.toUpperCase();
        final List<Object> parameters = new ArrayList<>();  
        final String mandatoryClause;
            final List<CriteriaItem> criteriaItems = new ArrayList<>();
            final CriteriaItem criteriaItem;
            // The subquery renames some package app codes before matching: PR becomes PRNN, and
            // non-internal apps whose IMG_URL is 'document' get an N suffix. POSN, POS and XPOS
            // keep their own codes. The package id is inlined rather than bound, so this criterion
            // adds no parameters.
            criteriaItem = new CriteriaItem("(APP_CODE IN (SELECT CASE WHEN B.APP_CODE = 'PR' THEN 'PRNN' WHEN B.APP_CODE = 'POSN' THEN 'POSN' WHEN B.APP_CODE = 'POS' THEN 'POS' WHEN B.APP_CODE = 'XPOS' THEN 'XPOS' WHEN B.IMG_URL = 'document' AND INTERNAL = 'N' THEN B.APP_CODE || 'N' ELSE B.APP_CODE END FROM EP_APP_PACK A, EP_APP B WHERE UPPER(A.PACK_ID) = '"+defPackId+"' AND A.APP_CODE = B.APP_CODE) OR APP_CODE IN ('SHELL', 'START'))");
            criteriaItems.add(criteriaItem);
            final CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);       
        final String preloadedClause;
        // A null genericMode counts as false, so the user's criteria are ANDed unless the flag is
        // explicitly true.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }        
        // The package restriction is ANDed onto the user's clause, so it still holds when the
        // user's criteria are joined with OR.
        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[] { mandatoryClause, preloadedClause });        
        // Without order items no ORDER BY is appended, so unlike the location query there is no
        // default sort.
        super.preparedStatementSQL = SQLUtility.toSQL(EpAppSettingOrg.class, null, combinedClause) + (super.getOrderItems().length == 0 ? "" : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = (Object[]) parameters.toArray();
        super.local = Master.isLocalQuery();
        
        parameters.clear();
    }
    
    private static final String PROPERTY_ORG_ID = "orgId";
}
