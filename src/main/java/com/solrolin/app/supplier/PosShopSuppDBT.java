/*
 * Builds the SQL and parameters that the buffering thread uses to load PosShopSupp rows. The build
 * takes one of two shapes, depending on whether the block being searched is itself the PosShopSupp
 * block. As the master, rows are limited to the current organisation and filtered by the user's
 * criteria. As a detail, rows are selected only by the supplier id and org id criteria passed down
 * from the parent. Both shapes fill one parameter list in clause order, so the placeholders and
 * values stay aligned.
 */
package com.solrolin.app.supplier;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PosShopSupp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosShopSuppDBT extends DatabaseBufferingThread {

    public void setup() {
        // The searching block is read from the master context; a missing value would make the
        // dereference below fail.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == PosShopSupp.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> parameters = new ArrayList<>();
        String mandatoryClause;
        // Without an application home, the mandatory clause is built from CriteriaItem.NEVER_TRUE
        // instead of an org filter.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(false);
            criteriaItems.add(criteriaItem);
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            // This call adds the org id to the shared list first, so it binds to the first
            // placeholder of the combined clause; for example, org "A" with one user criterion "x"
            // gives parameters [A, x].
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            // The temporary list and array are emptied once the clause text and parameters have
            // been taken from them.
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        String preloadedClause;
        // In generic mode the user's criteria are joined with OR, and otherwise with AND; either
        // way the result is ANDed with the org clause below.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // When the block defines no order items, rows are ordered by supplier id and then record
        // key; the empty boolean array passes no per-column flags.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause) +
                (super.getOrderItems().length == 0 ?
                SQLUtility.toOrderBy(new String[]{PROPERTY_SUPP_ID, PROPERTY_REC_KEY}, new boolean[0]) :
                SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        // Whether the query runs locally follows the master's global setting.
        super.local = Master.isLocalQuery();
        parameters.clear();
    }

    private void setupForDetail() {
        // Each key defaults to CriteriaItem.NEVER_TRUE, so a criterion missing from the parent is
        // still part of the WHERE clause.
        CriteriaItem suppIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // If a field name appears more than once, the last matching criterion wins.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_SUPP_ID.equals(criteriaItem.getFieldName())) {
                suppIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        // The suppId criterion comes before orgId in the array, which fixes the order of the
        // collected parameters; detail rows are ordered by record key unless the block gives its
        // own order.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null,
                new CriteriaItem[]{suppIdCriteriaItem, orgIdCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0 ?
                SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) :
                SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(PosShopSuppDBT.class);
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_ORG_ID = "orgId";

    public PosShopSuppDBT(Block block) {
        super(block);
    }
}
