/*
 * Builds the prepared SELECT for route shop rows, using one of two query shapes. A direct search
 * on TruckrouteShop combines a clause restricting route ids to those in TRUCKROUTEMAS with the
 * user's criteria. Any other search loads the rows as details filtered by truckrouteId alone,
 * ordered by sortNum. The resulting SQL, parameters and local flag are left in the inherited
 * DatabaseBufferingThread fields.
 */
package com.solrolin.app.truckroute;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.TruckrouteShop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TruckrouteShopDBT extends DatabaseBufferingThread {
    
    /**
     * The template class of the searching block from the master context decides the path:
     * TruckrouteShop means a direct search, and anything else means a detail load.
     */
    public void setup() {
        Block searchingBlock = (Block) super.findValueIn(
                "searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == TruckrouteShop.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }
    
    
    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        // The mandatory and user clauses append their values to this shared list in the same order
        // the clauses are joined, so placeholders and values stay aligned.
        List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause;
        
        // Without an application home, NEVER_TRUE replaces the route restriction and the query
        // yields no rows.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            // Restricts shop rows to route ids that exist in TRUCKROUTEMAS. The 1 = 1 condition
            // does not narrow the result further.
            CriteriaItem criteriaItem = new CriteriaItem("TRUCKROUTE_ID IN (SELECT TRUCKROUTE_ID FROM TRUCKROUTEMAS WHERE 1 = 1)");
            criteriaItems.add(criteriaItem);
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null); // let gc do his job
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(
                    new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, parameters);
        }
        
        String preloadedClause;
        // When genericMode is TRUE, the criteria are OR-ed, so a row matching any one of them
        // qualifies. When it is null or FALSE, every criterion must hold. The mandatory clause is
        // AND-ed on top in both cases.
        if ((genericMode != null) && (genericMode.booleanValue() == true)) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String effectiveClause = SQLUtility.connectClausesWithAnds(new String[] {
            mandatoryClause, preloadedClause
        });
        
        // With no user ordering, rows are sorted by truckrouteId and then recKey.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, effectiveClause)
            + (
                (super.getOrderItems().length == 0) 
                    ? SQLUtility.toOrderBy(new String[] {PROPERTY_TRUCKROUTE_ID, PROPERTY_REC_KEY}, new boolean[0])
                    : SQLUtility.toOrderBy(super.getOrderItems())
            );
        // The array is a copy, so clearing the list afterwards does not touch the stored
        // parameters.
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }
    
    
    /**
     * Keeps only the first criterion on truckrouteId and ignores the rest. When none exists,
     * NEVER_TRUE is used and the detail set stays empty.
     */
    private void setupForDetail() {
        CriteriaItem effectiveCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItemX : super.getCriteriaItems()) {
            if (PROPERTY_TRUCKROUTE_ID.equals(criteriaItemX.getFieldName())) {
                effectiveCriteriaItem = criteriaItemX;
                break;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        // The default detail order is sortNum, with recKey breaking ties between rows that share a
        // sortNum.
        super.preparedStatementSQL =  SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, 
                new CriteriaItem[] {effectiveCriteriaItem}, feedBackParameters)
                + (
                        (super.getOrderItems().length == 0) 
                        ? SQLUtility.toOrderBy(new String[] {PROPERTY_SORT_NUM, PROPERTY_REC_KEY}, new boolean[0]) 
                        : SQLUtility.toOrderBy(super.getOrderItems())
                );
            super.preparedStatementParameters = feedBackParameters.toArray();
            super.local = Master.isLocalQuery();
            feedBackParameters.clear();
    }
    
    
    public TruckrouteShopDBT(Block block) {
        super(block);
    }
    
    private static final Log LOG = LogFactory.getLog(TruckrouteShopDBT.class);
    
    private static final String PROPERTY_TRUCKROUTE_ID = "truckrouteId";

    private static final String PROPERTY_REC_KEY = "recKey";
    
    private static final String PROPERTY_SORT_NUM = "sortNum";

}
