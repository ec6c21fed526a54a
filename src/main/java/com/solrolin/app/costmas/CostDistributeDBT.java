/*
 * Builds the prepared SQL and parameters that load CostDistribute rows, in one of two shapes
 * chosen by setup. When the master's searching block is the CostDistribute block itself, the query
 * is a standalone search limited to the home organisation and the user's criteria. Otherwise the
 * rows load as detail of a cost master, and only the costId and orgId criteria are used. Either
 * way the result lands in the inherited preparedStatementSQL, preparedStatementParameters and
 * local fields.
 */
package com.solrolin.app.costmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.CostDistribute;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CostDistributeDBT extends DatabaseBufferingThread {

    //<editor-fold defaultstate="collapsed" desc=" Generated Constants ">

    private static final Log LOG = LogFactory.getLog(CostDistributeDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_COST_ID = "costId";
    private static final String PROPERTY_REC_KEY = "recKey";

    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc=" Generated Codes ">
    @Override
    public void setup() {
        // searched on its own, or loaded as a sub block of the cost master
        Block searchingBlock = (Block) findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // Template class identity decides the branch. A standalone CostDistribute search goes to
        // setupForMaster; any other searching block, such as the Costmas header driving this sub
        // block, goes to setupForDetail.
        if (searchingBlock.getTemplateClass() == CostDistribute.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause;
        // With an application home, rows are pinned to orgId equal to the home org, with null
        // orgIds excluded. Without one, NEVER_TRUE is used instead.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem criteriaItem;
            criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(false);
            criteriaItems.add(criteriaItem);
            CriteriaItem[] criteriaItemArr = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemArr, feedBackParameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemArr, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, feedBackParameters);
        }
        String preloadedClause;
        // Generic mode joins the user's criteria with OR, otherwise with AND. Either way the
        // result is ANDed after the org clause, and both clauses add to the same list, so the
        // parameters stay in placeholder order: the org value first, then the criteria values.
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String sqlClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // With no order items, rows sort by costId and then by recKey.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, sqlClause) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_COST_ID, PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        // toArray has already copied the values, so clearing the list leaves
        // preparedStatementParameters intact.
        feedBackParameters.clear();
    }

    private void setupForDetail() {
        CriteriaItem costIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only criteria named costId or orgId are kept. A later item with the same name replaces
        // an earlier one, and all other fields are ignored. If either name is absent, its slot
        // stays NEVER_TRUE.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_COST_ID.equals(criteriaItem.getFieldName())) {
                costIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Detail rows sort by recKey alone unless order items are given.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{costIdCriteriaItem, orgIdCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

    public CostDistributeDBT(Block _block) {
        super(_block);
    }
    //</editor-fold>

}
