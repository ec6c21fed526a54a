/*
 * Builds the prepared SQL and parameters for loading Fyear rows. An orgId filter from the
 * application home, or NEVER_TRUE when no home is found, is joined with AND to the block's
 * criteria. Those criteria are OR-ed in generic mode and AND-ed otherwise. Rows follow the block's
 * order items, or fyear when there are none, and the local-query flag comes from Master.
 */
package com.solrolin.app.fyear;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Fyear;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FyearDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(FyearDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";

    public FyearDBT(Block datablock) {
        super(datablock);
    }

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        // One list collects the parameters of both clauses in the order the clauses appear in the
        // final SQL, so the orgId value always comes first.
        List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause;
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

            CriteriaItem criteriaItem = new CriteriaItem(FyearDBT.PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(false);
            criteriaItems.add(criteriaItem);

            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(
                    new CriteriaItem[]{
                        CriteriaItem.NEVER_TRUE
                    },
                    parameters);
        }

        String preloadedClause;
        // A null genericMode counts as false, so criteria are AND-ed unless the master context
        // sets it to true.
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        String combinedClause = SQLUtility.connectClausesWithAnds(
            new String [] {
                mandatoryClause,
                preloadedClause
            });
        // The table comes from Fyear.class rather than from the block's effective template class.
        super.preparedStatementSQL = SQLUtility.toSQL(
            Fyear.class,
            null,
            combinedClause) +
            (super.getOrderItems().length == 0 ?
                SQLUtility.toOrderBy(new String[]{"fyear"}, new boolean[]{}) :
                SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }
}
