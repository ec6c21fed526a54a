/*
 * Builds the interest-rate query for two cases: a search run on the rate block itself, and loading
 * one loan's rates as its detail. setup chooses the path from the searching block found in the
 * master context. Both paths collect parameters in the order their clauses appear, query the
 * effective template class, order by recKey unless order items are given, and let
 * Master.isLocalQuery() decide local execution.
 */
package com.solrolin.app.bankloanmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.BankloanmasIntRate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BankloanmasIntRateDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(BankloanmasIntRateDBT.class);
    
    private static final String PROPERTY_LOAN_ID = "loanId";
    private static final String PROPERTY_REC_KEY = "recKey";
    
    @Override
    public void setup() {
        // Expects a searchingBlock in the master context; if the value is null, the next line
        // throws NullPointerException.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // Template classes are compared by identity. A search on the rate block takes the master
        // path, and any other searching block, such as the loan block, takes the detail path.
        if (searchingBlock.getTemplateClass() == BankloanmasIntRate.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }
    
    /**
     * Follows the same structure as BankloanmasDBT.setup, except that the mandatory clause adds a
     * loan-existence filter and the query uses the effective template class.
     */
    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List parameters = new ArrayList();
        String mandatoryClause;
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            // A raw SQL criterion that keeps only rates whose LOAN_ID still exists in BANKLOANMAS.
            CriteriaItem criteriaItem = new CriteriaItem("LOAN_ID IN (SELECT LOAN_ID FROM BANKLOANMAS)");
            criteriaItems.add(criteriaItem);
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[]{});
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // Without an application home, NEVER_TRUE keeps the rate search from returning rows.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, parameters);
        }
        String preloadedClause;
        // In generic mode any criterion may match; otherwise every criterion must match.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        // The mandatory clause comes first, so its parameters, added first, line up with its
        // placeholders.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryClause, preloadedClause});
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause)
                + (super.getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(new String[] {PROPERTY_REC_KEY}, new boolean[] {}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        local = Master.isLocalQuery();

        parameters.clear();
    }
    
    /**
     * Loads the rates of one loan. Only the first loanId criterion is used, and with none present
     * NEVER_TRUE stands in for it, so the rates of all loans are never loaded.
     */
    private void setupForDetail() {
        CriteriaItem loanIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        for(CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_LOAN_ID.equals(criteriaItem.getFieldName())) {
                loanIdCriteriaItem = criteriaItem;
                break;
            }
        }

        List feedBackParameters = new ArrayList();
        
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null,
                new CriteriaItem[] {loanIdCriteriaItem},
                feedBackParameters) + (super.getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(new String[] {PROPERTY_REC_KEY}, new boolean[] {}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // Unlike BankloanDBT, local here follows Master.isLocalQuery().
        super.local = Master.isLocalQuery();

        feedBackParameters.clear();
    }

    public BankloanmasIntRateDBT(Block block) {
        super(block);
    }
}
