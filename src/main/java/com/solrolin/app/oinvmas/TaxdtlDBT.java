/*
 * Fills the inherited preparedStatementSQL and preparedStatementParameters, and clears local, for
 * loading Taxdtl rows in one of two modes chosen by the searching block's template class. When the
 * block searches Taxdtl itself, a mandatory org filter through OINVMAS is joined with the block's
 * criteria, combined by OR in generic mode and by AND otherwise. For any other block, the rows are
 * loaded as details of one parent, whose recKey criterion is mapped onto OINV_REC_KEY. Both modes
 * order by recKey unless order items are given.
 */
package com.solrolin.app.oinvmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Taxdtl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TaxdtlDBT extends DatabaseBufferingThread {

    /**
     * Serves both as the parent key field matched in setupForDetail and as the default order
     * column.
     */
    private static final String REC_KEY = "recKey";
    private static final String OINV_REC_KEY = "oinvRecKey";

    @Override
    public void setup() {
        // Decides the mode: a Taxdtl searching block gets the master query, any other block the
        // detail query.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == Taxdtl.class) {
            this.setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // A null genericMode counts as false, so criteria are then combined with AND.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause;
        // Without an application home there is no org id, so CriteriaItem.NEVER_TRUE is used in
        // place of the org filter.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem criteriaItem = new CriteriaItem("OINV_REC_KEY IN (SELECT REC_KEY FROM OINVMAS WHERE ORG_ID =? )");
            criteriaItem.addValue(applicationHome.getOrgId());
            criteriaItems.add(criteriaItem);
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            // The org id enters parameters first, matching the mandatory clause's place before the
            // preloaded clause in combinedClause, so placeholder order lines up with bind order.
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{
                    mandatoryClause,
                    preloadedClause
                });
        this.local = false;
        // With no order items it sorts by recKey, passing an empty boolean array for the sort
        // directions.
        this.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(
                new String[]{REC_KEY},
                new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        this.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    /**
     * The first criterion on recKey is rewritten as OINV_REC_KEY "=" with the same value, so a
     * parent recKey of 1001 loads the rows whose OINV_REC_KEY is 1001; the loop stops at the first
     * match, and when there is none NEVER_TRUE stays.
     */
    private void setupForDetail() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem oinvRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                oinvRecKeyCriteriaItem = new CriteriaItem(OINV_REC_KEY, BigDecimal.class);
                oinvRecKeyCriteriaItem.setKeyWord("=");
                oinvRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        this.local = false;
        this.preparedStatementSQL = SQLUtility.toSQLWithAnds(Taxdtl.class, null, new CriteriaItem[]{
                    oinvRecKeyCriteriaItem
                }, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(
                new String[]{REC_KEY},
                new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toSQLWithAnds has appended the bind values into feedBackParameters; they are copied out
        // before the list is cleared.
        this.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public TaxdtlDBT(Block block) {
        super(block);
    }
}
