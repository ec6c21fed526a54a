/*
 * Prepares the query that loads this block's rows in the buffering thread, choosing between two
 * shapes in setup. When the master context's searchingBlockIndex is 0, setupForMaster restricts
 * rows to stock ids of line type 'S' visible to the current org and adds the user's criteria. For
 * any other index, setupForDetail uses just the stkId criterion handed down. Each path stores the
 * SQL text and its ordered parameter array on the superclass.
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

public class StkmasAttr1DBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(StkmasAttr1DBT.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_LINE_TYPE = "lineType";

    public StkmasAttr1DBT(Block block) {
        super(block);
    }

    public void setup() {

        Integer searchingBlockIndex = (Integer)super.findValueIn("searchingBlockIndex", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlockIndex == 0) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    /**
     * Master path: the org restriction and the user's criteria share one parameter list, so the
     * values line up with the placeholders.
     */
    private void setupForMaster() {

        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean)super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        String mandatoryClause;
        String preloadedClause;
        List<Object> parameters = new ArrayList<>();
        // The subquery accepts stock ids whose STKMAS row has LINE_TYPE 'S' and an org equal to
        // the current one, null or empty. With no ApplicationHome, the clause is NEVER_TRUE and
        // the block stays empty.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<>();
            CriteriaItem criteriaItem = new CriteriaItem("STK_ID IN (SELECT STK_ID FROM STKMAS WHERE (ORG_ID =? OR ORG_ID IS NULL OR ORG_ID = '') AND LINE_TYPE = 'S')");
            criteriaItem.addValue(applicationHome.getOrgId());
            criteriaItems.add(criteriaItem);
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            // Dropping the list and array contents does not affect the clause text or the
            // parameter already collected.
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        // Generic mode ORs the user's criteria while normal mode ANDs them. Their values are added
        // after the org id, in clause order.
        if (genericMode!=null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // The default sort, used only when no order items are set, is stkId then recKey.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_STK_ID, PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The array is a fresh copy, so the list can be cleared without changing what the
        // statement binds.
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    private void setupForDetail() {
        // Starts as NEVER_TRUE, so a missing stkId criterion loads nothing. The first criterion on
        // stkId wins, and the rest are not applied.
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                stkIdCriteriaItem = criteriaItem;
                break;
            }
        }

        // The detail query sorts by recKey unless order items are supplied, and its parameters
        // come only from the stkId criterion.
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
