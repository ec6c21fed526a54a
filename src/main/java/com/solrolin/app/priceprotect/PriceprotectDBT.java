/*
 * Builds the query that loads price protection rows. setup joins an org restriction and the user's
 * criteria into one WHERE clause, collecting bind parameters in a single list as it goes. It then
 * stores the SQL, parameters and local-query flag on the base class for execution.
 */
package com.solrolin.app.priceprotect;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Priceprotect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PriceprotectDBT extends DatabaseBufferingThread{
        private static final Log LOG = LogFactory.getLog(PriceprotectDBT.class);
        private static final String PROPERTY_ORG_ID = "orgId";
        public PriceprotectDBT(Block block) {
            super(block);
        }
        @Override
        public void setup() {
            ApplicationHome applicationHome = super.findApplicationHome();
            // The flag comes from the master context and defaults to false when absent.
            Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

            // One list gathers parameters for both clauses, so placeholder order follows clause
            // order: org first, then criteria.
            List<Object> parameters = new ArrayList();
            String orgClause;

                // restrict to the home org; without an application home no record matches
                if (applicationHome != null) {
                    List<CriteriaItem> orgCriteriaItems = new ArrayList();
                    CriteriaItem criteriaItem;
                    criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
                    criteriaItem.setKeyWord("=");
                    criteriaItem.setValue(applicationHome.getOrgId());
                    criteriaItem.setIncludingNull(false);
                    orgCriteriaItems.add(criteriaItem);
                    final CriteriaItem[] criteriaItemArray = orgCriteriaItems.toArray(new CriteriaItem[]{});
                    // For home org "01" this gives one equality condition on orgId with the single
                    // parameter "01"; including-null is off, so rows with a null orgId are left
                    // out.
                    orgClause = SQLUtility.toClauseWithAnds(criteriaItemArray, parameters);
                    orgCriteriaItems.clear();
                    Arrays.fill(criteriaItemArray, null);
                } else {
                    orgClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
                }
            String genericModeIncludeActiveClause;
            // A null flag counts as false; in generic mode a row matches if any criterion holds,
            // otherwise all must hold.
            if (genericMode != null && genericMode) {
                genericModeIncludeActiveClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
            } else {
                genericModeIncludeActiveClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
            }
            // The org clause is always ANDed on, so generic mode never returns rows outside the
            // home org.
            final String clause = SQLUtility.connectClausesWithAnds(new String[]{orgClause, genericModeIncludeActiveClause});
            // With no user ordering, rows are sorted by recKey; the empty direction array is
            // passed for that default.
            super.preparedStatementSQL = SQLUtility.toSQL(Priceprotect.class, null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
            super.preparedStatementParameters = parameters.toArray();
            super.local = Master.isLocalQuery();
            // Clearing is safe because toArray has already copied the parameters into a new array.
            parameters.clear();
        }
    }
