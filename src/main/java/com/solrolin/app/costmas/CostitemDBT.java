/*
 * Prepares the query that loads Costitem rows, choosing between a standalone search and a detail
 * load under a cost master by checking which block the master is searching. The standalone path
 * restricts rows to the home organisation and adds the user's criteria. The detail path filters by
 * the costId and orgId criteria passed down from the header. Both paths leave their output in the
 * inherited preparedStatementSQL, preparedStatementParameters and local fields.
 */
package com.solrolin.app.costmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Costitem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CostitemDBT extends DatabaseBufferingThread {

    //<editor-fold defaultstate="collapsed" desc=" Generated Constants ">

    private static final Log LOG = LogFactory.getLog(CostitemDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_COST_ID = "costId";
    private static final String PROPERTY_REC_KEY = "recKey";

    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc=" Generated Codes ">
    @Override
    public void setup() {
        // searched on its own, or loaded as a sub block of the cost master
        Block searchingBlock = (Block) findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // Only a search started on the Costitem block itself takes the standalone path.
        if (searchingBlock.getTemplateClass() == Costitem.class) {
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
        // The org restriction is built first, so its value becomes the first parameter. With no
        // application home, NEVER_TRUE takes its place.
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
        // For example, criteria on costType and deptId are joined with OR in generic mode and with
        // AND otherwise, and the combined clause is then ANDed with the org clause.
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String sqlClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // Sorts by costId and then recKey unless order items were given.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, sqlClause) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_COST_ID, PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();

        feedBackParameters.clear();
    }

    private void setupForDetail() {
        CriteriaItem costIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Picks out the costId and orgId criteria from those passed in. Other fields are dropped,
        // and a missing one falls back to NEVER_TRUE.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_COST_ID.equals(criteriaItem.getFieldName())) {
                costIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{costIdCriteriaItem, orgIdCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        // Clearing the list does not affect the parameters array, because toArray made a copy.
        feedBackParameters.clear();
    }

    public CostitemDBT(Block _block) {
        super(_block);
    }
    //</editor-fold>

}
