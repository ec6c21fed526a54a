/*
 * Builds the prepared SELECT for route category rows, using one of two query shapes. When the
 * block being searched is TruckrouteCat1 itself, the query combines a fixed clause, which keeps
 * rows whose route id is present in TRUCKROUTEMAS, with the user's criteria. Otherwise the rows
 * are loaded as details, and only the truckrouteId criterion is kept. Both paths leave the SQL,
 * its parameters and the local flag in the inherited DatabaseBufferingThread fields.
 */
package com.solrolin.app.truckroute;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.TruckrouteCat1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TruckrouteCat1DBT extends DatabaseBufferingThread {
    
    /**
     * searchingBlock is read from the master context. Comparing its template class with
     * TruckrouteCat1 separates a direct search on this block from a load driven by another block.
     */
    public void setup() {
        Block searchingBlock = (Block) super.findValueIn(
                "searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == TruckrouteCat1.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }
    
    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        // One list collects the placeholder values for both clauses, mandatory clause first, so
        // the value order matches the clause order inside effectiveClause.
        List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause;
        
        // Without an application home, the mandatory clause becomes NEVER_TRUE and the query
        // returns no rows.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            // Keeps only category rows whose route id exists in TRUCKROUTEMAS. The WHERE 1 = 1
            // part adds no further filter.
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
        // When genericMode is TRUE, the user criteria are joined with OR, so criteria on cat1Id
        // and truckrouteId match rows meeting either one. When it is null or FALSE, they are
        // joined with AND. Either result is then AND-ed with the mandatory clause.
        if ((genericMode != null) && (genericMode.booleanValue() == true)) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String effectiveClause = SQLUtility.connectClausesWithAnds(new String[] {
            mandatoryClause, preloadedClause
        });
        
        // When the user gave no sort, rows are ordered by truckrouteId and then recKey.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, effectiveClause)
            + (
                (super.getOrderItems().length == 0) 
                    ? SQLUtility.toOrderBy(new String[] {PROPERTY_TRUCKROUTE_ID, PROPERTY_REC_KEY}, new boolean[0])
                    : SQLUtility.toOrderBy(super.getOrderItems())
            );
        // toArray copies the list into a new array, so clearing the list afterwards leaves the
        // stored parameters intact.
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }
    
    /**
     * Only the criterion on truckrouteId is used and every other criterion is dropped. If no
     * criterion names truckrouteId, NEVER_TRUE is used and nothing loads.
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
        // All rows here share one route id, so the default order is recKey alone.
        super.preparedStatementSQL =  SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, 
                new CriteriaItem[] {effectiveCriteriaItem}, feedBackParameters)
                + (
                        (super.getOrderItems().length == 0) 
                        ? SQLUtility.toOrderBy(new String[] {PROPERTY_REC_KEY}, new boolean[0]) 
                        : SQLUtility.toOrderBy(super.getOrderItems())
                );
            super.preparedStatementParameters = feedBackParameters.toArray();
            super.local = Master.isLocalQuery();
            feedBackParameters.clear();
    }
    
    
    public TruckrouteCat1DBT(Block block) {
        super(block);
    }
    
    private static final Log LOG = LogFactory.getLog(TruckrouteCat1DBT.class);
    private static final String PROPERTY_TRUCKROUTE_ID = "truckrouteId";

    private static final String PROPERTY_REC_KEY = "recKey";

}
