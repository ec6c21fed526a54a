/*
 * Builds the query that loads EpTax rows for the tax header block. setup combines three parts: an
 * org filter taken from the application home, the block's own search criteria, and an ORDER BY. It
 * stores the SQL, its bound values and the local-query flag in fields inherited from
 * DatabaseBufferingThread.
 */
package com.solrolin.app.tax;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpTax;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpTaxDBT extends DatabaseBufferingThread{
    
    private static final Log LOG = LogFactory.getLog(EpTaxDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";

    public EpTaxDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // When true, the block's criteria are joined with OR instead of AND; a null value counts
        // as false.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        // The same list is passed to both clause builders, in the order the clauses are later
        // joined, so its values line up with the placeholders in the final SQL.
        List<Object> preparedStatementParameters = new ArrayList<Object>();
        String clauseA;
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            {
                CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
                criteriaItem.setKeyWord("=");
                // Filters to the home org only; setIncludingNull(false) keeps rows with a null
                // orgId out of the match.
                criteriaItem.setValue(applicationHome.getOrgId());
                criteriaItem.setIncludingNull(false);
                criteriaItems.add(criteriaItem);
            }
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            clauseA = SQLUtility.toClauseWithAnds(criteriaItemsArray, preparedStatementParameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // Without an application home, the org clause is built from CriteriaItem.NEVER_TRUE
            // instead of an org value.
            clauseA = SQLUtility.toClauseWithAnds(new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, preparedStatementParameters);
        }
        String clauseB;
        if (genericMode != null && genericMode) {
            clauseB = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), preparedStatementParameters);
        } else {
            clauseB = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), preparedStatementParameters);
        }
        String clauseC = SQLUtility.connectClausesWithAnds(new String[] {clauseA, clauseB});
        // With no order items configured, rows are sorted by taxId. The empty boolean array gives
        // no per-column direction flags.
        super.preparedStatementSQL =
                SQLUtility.toSQL(EpTax.class, null, clauseC) +
                        (super.getOrderItems().length == 0 ?
                            SQLUtility.toOrderBy(new String[] {"taxId"}, new boolean[0]) :
                            SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = preparedStatementParameters.toArray();
        super.local = Master.isLocalQuery();
        preparedStatementParameters.clear();
    }

}
