/*
 * Prepares the SQL statement and parameters for searching import setup headers. A base clause
 * depends on whether an application home is found, the user's criteria are added with AND or OR
 * according to generic mode, and the two clauses are joined with AND. The results are ordered by
 * impId unless the user gave an order.
 */
package com.solrolin.app.epbimpsetup;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Epbimpsetup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbimpsetupDBT extends DatabaseBufferingThread {

    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> parameters = new ArrayList<Object>();
        String clause1;
        if (applicationHome != null) {
                // The list is built empty, so the base clause comes from no criteria at all.
                List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            

            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            clause1 = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            // Nulls the array slots after use; the clause and parameters built above are not
            // affected.
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // Without an application home, NEVER_TRUE makes the search return no rows.
            clause1 = SQLUtility.toClauseWithAnds(new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, parameters);
        }
        String clause2;
        // Generic mode ORs the user's criteria; otherwise all of them must match.
        if ((genericMode != null) && genericMode) {
            clause2 = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            clause2 = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String clause = SQLUtility.connectClausesWithAnds(new String[]{clause1, clause2});
        // The query is always built on Epbimpsetup itself rather than on the effective template
        // class that the two sub-block threads use.
        super.preparedStatementSQL = SQLUtility.toSQL(Epbimpsetup.class, null, clause) + ((super.getOrderItems().length == 0)
                ? SQLUtility.toOrderBy(new String[] {"impId"}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // The parameter array is copied out before the list is cleared, so clearing does not
        // change it.
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }

    private static final Log LOG = LogFactory.getLog(EpbimpsetupDBT.class);

    /** Creates a new instance of EpbimpsetupDBT */
    public EpbimpsetupDBT(Block block) {
        super(block);
    }

}
