/*
 * Builds the prepared SQL and parameters for a stock-master buffer that has two roles, chosen by
 * searchingBlockIndex in the master context. When that value is 4 the block is the search master
 * and gets a filtered query limited to the organisation. Otherwise it acts as a detail block and
 * loads only the rows for the stkId found among its criteria items. Either way setup fills the
 * inherited preparedStatementSQL and preparedStatementParameters, whose placeholders and values
 * must line up in order.
 */
package com.solrolin.app.sast3;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StkmasAltDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup() {
        Integer searchingBlockIndex = (Integer)super.findValueIn(
                "searchingBlockIndex",
                Master.CONTEXT_NAME_MASTER,
                false);
        if(searchingBlockIndex.intValue() == 4) {
            //for BlockView 4
            setupForMaster();
        } else {
            setupForDetail();
        }
    }
    
    /**
     * Placeholders are bound in text order. The org id is added to parameters before any criteria
     * value, which matches the mandatory clause coming first in the combined clause.
     */
    private void setupForMaster() {
        ApplicationHome home = super.findApplicationHome();
        Boolean genericMode = (Boolean)super.findValueIn(
                "genericMode",
                Master.CONTEXT_NAME_MASTER,
                false);
        List<Object> parameters = new ArrayList<Object>();
        
        String mandatoryClause;
        if(home != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            // Limits results to stock codes of line type 'S' that belong to the home's
            // organisation or to no organisation.
            CriteriaItem criteriaItem = new CriteriaItem(
                    "STK_ID IN (SELECT STK_ID FROM STKMAS WHERE (ORG_ID =? OR ORG_ID IS NULL OR ORG_ID = '') AND LINE_TYPE = 'S')");
            criteriaItem.addValue(home.getOrgId());
            criteriaItems.add(criteriaItem);
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // Without an application home the master search is forced to match nothing, rather
            // than every organisation.
            mandatoryClause = SQLUtility.toClauseWithAnds(
                    new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, parameters);
        }
        
        String preloadedClause;
        // Generic mode joins the user's criteria with OR, so one matching field is enough;
        // otherwise every criterion must hold.
        if(genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(
                    super.getCriteriaItems(),
                    parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(
                    super.getCriteriaItems(),
                    parameters);
        }
        
        String combinedClause = SQLUtility.connectClausesWithAnds(
                new String[] {mandatoryClause, preloadedClause});
        // When the user gives no ordering, rows sort by stkId and then recKey.
        super.preparedStatementSQL = SQLUtility.toSQL(
                super.getEffectiveTemplateClass(), null, combinedClause) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(
                new String[] {PROPERTY_STK_ID, PROPERTY_REC_KEY},
                new boolean[] {}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list, so clearing the list afterwards leaves the prepared parameters
        // intact.
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
    
    private void setupForDetail() {
        // If no criterion names stkId, the detail query stays NEVER_TRUE and loads no rows,
        // instead of loading all of them.
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for(CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if(PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                stkIdCriteriaItem = criteriaItem;
                break;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Only the stkId criterion is used; any other criteria on the detail block are ignored,
        // and the default ordering is recKey alone.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                super.getEffectiveTemplateClass(), null,
                new CriteriaItem[] {stkIdCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(
                new String[] {PROPERTY_REC_KEY},
                new boolean[] {}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    public StkmasAltDBT(Block block) {
        super(block);
    }
    private static final Log LOG = LogFactory.getLog(StkmasAltDBT.class);
    private final static String PROPERTY_STK_ID = "stkId";
    private final static String PROPERTY_REC_KEY = "recKey";
}
