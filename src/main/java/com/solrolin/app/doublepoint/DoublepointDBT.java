/*
 * Builds the statement that loads Doublepoint rows for the master screen. setup binds the
 * organisation filter first, then the user's criteria, and appends an ORDER BY. The query's local
 * flag comes from Master.isLocalQuery().
 */
package com.solrolin.app.doublepoint;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Doublepoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the Doublepoint rows of the master screen: those of the home organisation that match the user's
 * criteria (joined with OR in generic mode, else with AND).
 */
public class DoublepointDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // A missing genericMode counts as false, so the criteria are then joined with AND.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause;
        // Rows of the home organisation only; without an application home nothing is loaded.
        if (applicationHome != null) {
            // The organisation filter is built from the orgId property name with an equals
            // keyword, rather than from a raw SQL fragment as in the transfer threads.
            CriteriaItem orgIdCriteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{orgIdCriteriaItem}, parameters);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        String criteriaClause = genericMode != null && genericMode
                ? SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters)
                : SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        // The default order is shopId then startDate when the user set none; the direction array
        // is empty.
        super.preparedStatementSQL = SQLUtility.toSQL(Doublepoint.class, null, SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, criteriaClause}))
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"shopId", "startDate"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        // Cleared only after toArray has copied the values.
        parameters.clear();
    }

    public DoublepointDBT(Block block) {
        super(block);
    }

    /**
     * Property name used for the organisation filter.
     */
    private static final String PROPERTY_ORG_ID = "orgId";
}
