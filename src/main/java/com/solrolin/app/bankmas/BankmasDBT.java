/*
 * Builds the query for bank rows: orgId must equal the home organisation, combined with the user's
 * criteria joined by OR in generic mode or by AND otherwise, and ordered by bankId unless order
 * items are given. Parameters for both clauses go into one list in the order the clauses are
 * joined, so the values line up with the placeholders.
 */
package com.solrolin.app.bankmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Bankmas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BankmasDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        ApplicationHome applicationHome;
        Boolean genericMode;
        String authencationClause;
        String preloadedClause;
        String completeClause;
        List<Object> preparedStatementParameters = new ArrayList<>();

        applicationHome = super.findApplicationHome();
        genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        // Rows with a null orgId are excluded from the organisation filter.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems;
            CriteriaItem criteriaItem;
            CriteriaItem[]  criteriaItemsArray;
            criteriaItems = new ArrayList<>();

            criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(false);
            criteriaItems.add(criteriaItem);
            
            criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            authencationClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, preparedStatementParameters);
            
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // Without an application home, NEVER_TRUE takes the place of the organisation filter.
            authencationClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, preparedStatementParameters);
        }
        if (genericMode != null && genericMode == true) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), preparedStatementParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), preparedStatementParameters);
        }
        completeClause = SQLUtility.connectClausesWithAnds(new String[]{authencationClause, preloadedClause});
        // The entity class here is always Bankmas; the BIN query uses the effective template class
        // instead.
        super.preparedStatementSQL = SQLUtility.toSQL(Bankmas.class, null, completeClause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"bankId"}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray makes a copy, so clearing the local list afterwards does not empty the
        // parameters already handed over.
        super.preparedStatementParameters = preparedStatementParameters.toArray();
        super.local = Master.isLocalQuery();
        preparedStatementParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(BankmasDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";

    public BankmasDBT(Block block) {
        super(block);
    }
}
