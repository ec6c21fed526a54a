/*
 * Builds the prepared SQL and parameters that the buffering thread uses to load rows for its
 * block. setup reads searchingBlockIndex from the master context. When it is 4, setupForMaster
 * combines an org-scoped stock filter with the user's criteria; otherwise setupForDetail loads
 * only rows for the stkId criterion passed in. Both paths write preparedStatementSQL and
 * preparedStatementParameters on the superclass.
 */
package com.solrolin.app.stkmas;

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
    
    private static final Log LOG = LogFactory.getLog(StkmasAltDBT.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_REC_KEY = "recKey";

    public StkmasAltDBT(Block block) {
        super(block);
    }

 public void setup() {

        Integer searchingBlockIndex = (Integer)super.findValueIn("searchingBlockIndex", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlockIndex == 4) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    /**
     * Master path: a mandatory org filter is joined by AND with the block's own criteria, and all
     * placeholders are bound in order from one list.
     */
    private void setupForMaster() {

        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean)super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        String mandatoryClause;
        String preloadedClause;
        List<Object> parameters = new ArrayList<>();
        // Keeps only stock ids that exist in STKMAS with LINE_TYPE 'S' for the current org or for
        // no org. Without an ApplicationHome, NEVER_TRUE is used so no rows load.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<>();
            CriteriaItem criteriaItem = new CriteriaItem("STK_ID IN (SELECT STK_ID FROM STKMAS WHERE (ORG_ID =? OR ORG_ID IS NULL OR ORG_ID = '') AND LINE_TYPE = 'S')");
            criteriaItem.addValue(applicationHome.getOrgId());
            criteriaItems.add(criteriaItem);
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            // Clearing the list and nulling the array only drop references, since the clause and
            // its parameter are already built.
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        // In generic mode the user's criteria are joined with OR, otherwise with AND. Both append
        // to the same parameters list after the org value, matching the placeholder order of the
        // combined clause.
        if (genericMode!=null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // With no user order items, rows sort by stkId then recKey, and the empty boolean array
        // supplies no direction flags.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_STK_ID, PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray returns a new array, so clearing the list afterwards leaves the stored
        // parameters intact.
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    private void setupForDetail() {
        // Only the stkId criterion is used, and any other criteria are ignored. If none is
        // present, NEVER_TRUE keeps the detail empty. The default sort here is recKey alone.
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                stkIdCriteriaItem = criteriaItem;
                break;
            }
        }

        List<Object> feedBackParameters = new ArrayList<>();
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
            super.getEffectiveTemplateClass()
            , null
            , new CriteriaItem[]{stkIdCriteriaItem}
            , feedBackParameters
        ) + (
            super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems())
        );

        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
