/*
 * Builds the prepared SELECT for route header rows in Truckroutemas. A mandatory clause, the
 * user's criteria joined by AND or OR depending on genericMode, and a default order on
 * truckrouteId are combined. The result is stored in the inherited SQL, parameter and local fields
 * for DatabaseBufferingThread.
 */
package com.solrolin.app.truckroute;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Truckroutemas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TruckroutemasDBT extends DatabaseBufferingThread {

    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause;
        
        // With an application home, the mandatory list is empty, so the clause comes from
        // toClauseWithAnds applied to an empty array and adds no restriction of its own. Without
        // one, NEVER_TRUE makes the query return no rows.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null); // let gc do his job
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(
                    new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, parameters);
        }
        
        String preloadedClause;
        // When genericMode is TRUE, rows matching any user criterion qualify. When it is null or
        // FALSE, rows must match all of them. Values for both clauses go into the same parameter
        // list, mandatory clause first.
        if ((genericMode != null) && (genericMode.booleanValue() == true)) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String effectiveClause = SQLUtility.connectClausesWithAnds(new String[] {
            mandatoryClause, preloadedClause
        });
        
        // The header query names Truckroutemas directly rather than calling
        // getEffectiveTemplateClass, and it sorts by truckrouteId when the user gave no order.
        super.preparedStatementSQL = SQLUtility.toSQL(
                Truckroutemas.class, null, effectiveClause)
            + (
                (super.getOrderItems().length == 0) 
                    ? SQLUtility.toOrderBy(new String[] {PROPERTY_TRUCKROUTE_ID}, new boolean[0])
                    : SQLUtility.toOrderBy(super.getOrderItems())
            );
        // toArray copies the values, so the clear that follows does not empty the stored
        // parameters.
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }
    
    
    public TruckroutemasDBT(Block block) {
        super(block);
    }
    
    private static final Log LOG = LogFactory.getLog(TruckroutemasDBT.class);
    
    private static final String PROPERTY_ORG_ID = "orgId";

    private static final String PROPERTY_TRUCKROUTE_ID = "truckrouteId";
}
