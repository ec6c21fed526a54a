/*
 * Builds the search query for the top-level loan block. It joins a mandatory clause with a clause
 * built from the block's criteria using AND, binds parameters from one shared list, and orders the
 * rows by loanId unless order items are given.
 */
package com.solrolin.app.bankloanmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Bankloanmas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BankloanmasDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(BankloanmasDBT.class);
    
    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // A null or false genericMode means the criteria are combined with AND.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List parameters = new ArrayList();
        String mandatoryClause;
        // With no application home the mandatory clause becomes NEVER_TRUE, so the search cannot
        // return loans.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[]{});
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, parameters);
        }
        String preloadedClause;
        // In generic mode any one criterion may match; otherwise all must match. Either way the
        // result is still ANDed with the mandatory clause below.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        // The mandatory clause comes first, matching the order in which the two clauses added
        // their values to parameters, so placeholders and values stay aligned.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryClause, preloadedClause});
        super.preparedStatementSQL = SQLUtility.toSQL(Bankloanmas.class, null, combinedClause)
                + (super.getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(new String[] {"loanId"}, new boolean[] {}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        // Whether the query runs locally is decided by Master.isLocalQuery(), unlike the
        // transaction and item queries, which are always non-local.
        local = Master.isLocalQuery();
        
        parameters.clear();
    }
    
    public BankloanmasDBT(Block block) {
        super(block);
    }
    
}
