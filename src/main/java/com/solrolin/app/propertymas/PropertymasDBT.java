/*
 * Builds the query for the root Propertymas block. A management clause is ANDed with the user's
 * criteria, which are ORed in generic mode and ANDed otherwise. Results are sorted by propertyId
 * unless the user chose an order. The SQL, bind values and the local flag are left in the base
 * thread's fields.
 */
package com.solrolin.app.propertymas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Propertymas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PropertymasDBT extends DatabaseBufferingThread {
    
    
    
    public PropertymasDBT(Block block) {
        super(block);
    }
    
    public void setup() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER,false);
        final List<Object> parameters = new ArrayList<>();
        final String managementClause;
        // With an application home, the management clause comes from an empty criteria list and so
        // adds no filter. With no home, NEVER_TRUE makes the query return no rows.
        if(applicationHome != null){
            final List<CriteriaItem> criteriaItems = new ArrayList<>();
            final CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            managementClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        }else{
            managementClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        final String preloadedClause;
        // genericMode may be missing from the context, so a null is treated as false and the
        // criteria are ANDed.
        if(genericMode != null && genericMode){
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        }else{
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        final String effectiveClause = SQLUtility.connectClausesWithAnds(new String[]{managementClause, preloadedClause});
        // Management parameters come first in the list, then the criteria parameters, matching the
        // order of their placeholders in effectiveClause.
        super.preparedStatementSQL = SQLUtility.toSQL(Propertymas.class, null,effectiveClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"propertyId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(PropertymasDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
}
