/*
 * Builds the SQL text and bound parameters used to load Whmas rows. setup makes a fixed clause
 * that has no conditions when an application home is found and matches nothing when it is not. A
 * second clause comes from the block's criteria items, joined by OR in generic mode and by AND
 * otherwise. Both clauses are joined with AND and ordered by the given order items, or by whId
 * ascending when none are given. All parameters go into one list in clause order, so they line up
 * with the placeholders.
 */
package com.solrolin.app.whmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Whmas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WhmasDBT extends DatabaseBufferingThread {
    public void setup() {
    	ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List parameters = new ArrayList();

        String clause1;
        // Without an application home, NEVER_TRUE makes the query match nothing rather than every
        // row.
        if (applicationHome != null) {
            // no mandatory criteria are applied
            List criteriaItemList = new ArrayList();
            // This array is always empty, so clause1 adds no condition in this branch.
            CriteriaItem[] criteriaItems = (CriteriaItem[]) criteriaItemList.toArray(new CriteriaItem[0]);
            clause1 = SQLUtility.toClauseWithAnds(criteriaItems, parameters);
            criteriaItemList.clear();
            Arrays.fill(criteriaItems, null);
        } else {
            clause1 = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        String clause2;
        // The null check stops a NullPointerException when the Boolean is unboxed.
        if (genericMode != null && genericMode) {
            clause2 = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            clause2 = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        String clause = SQLUtility.connectClausesWithAnds(new String[]{clause1, clause2});
        super.preparedStatementSQL = SQLUtility.toSQL(Whmas.class, null, clause) +
        		(super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"whId"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The parameter order is clause1 then clause2, the same order in which their placeholders
        // appear in the SQL.
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    public WhmasDBT(Block block) {
        super(block);
    }

    private static final Log LOG = LogFactory.getLog(WhmasDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
}
