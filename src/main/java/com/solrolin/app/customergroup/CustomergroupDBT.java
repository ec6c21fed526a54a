/*
 * Builds the SQL and bound parameters that load Customergroup rows for the header block. setup
 * joins a mandatory organisation filter, the search criteria and an ordering. It stores the
 * results in the inherited preparedStatementSQL, preparedStatementParameters and local fields for
 * the base thread to run.
 */
package com.solrolin.app.customergroup;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Customergroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomergroupDBT extends DatabaseBufferingThread {

    /**
     * Both clause builders append to one parameters list, mandatory clause first, so the bound
     * values follow the same order as the placeholders in the combined clause.
     */
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        String mandatoryClause, preloadedClause;
        List<Object> parameters = new ArrayList<Object>();

        // Without an application home the mandatory clause is never true, so no rows load instead
        // of every organisation's groups.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            // restrict to the home org or no org
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(true);
            criteriaItems.add(criteriaItem);
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        // In generic mode the search criteria are joined with OR, so a row matching any one of
        // them is returned; otherwise all must match. The organisation filter is ANDed on top
        // either way.
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // Orders by customergroupId unless the caller supplied order items.
        super.preparedStatementSQL = SQLUtility.toSQL(Customergroup.class, null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
            "customergroupId"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();

        parameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(CustomergroupDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";

    /**
     * Constructor for the CustomergroupDBT object
     *
     * @param senderBlock the block this thread serves
     */
    public CustomergroupDBT(Block senderBlock) {
        super(senderBlock);
    }
}
