/*
 * Builds the prepared SQL and bound parameters that a buffering thread uses to load customer
 * address rows, either as the searched master block or as a detail of a selected customer. setup
 * reads "searchingBlockIndex" from the master context. When it is 1, setup builds a search query
 * from the block's criteria; otherwise it builds a lookup keyed by customer id and organisation
 * id. Both paths store preparedStatementSQL and preparedStatementParameters on the superclass,
 * with parameters collected in the order their clauses are built.
 */
package com.solrolin.app.customer;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomerAddrDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(CustomerAddrDBT.class);
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_REC_KEY = "recKey";

    public CustomerAddrDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // The Integer is unboxed with intValue, so a missing "searchingBlockIndex" in the master
        // context raises a NullPointerException; only index 1 makes this block the searched one.
        Integer searchingBlockIndex = (Integer) super.findValueIn("searchingBlockIndex", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlockIndex.intValue() == 1) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        String mandatoryClause;
        String preloadedClause;
        String combinedClause;
        List<Object> parameters;

        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        parameters = new ArrayList<Object>();
        // With an application home no extra restriction is added here; without one the NEVER_TRUE
        // clause makes the query match no rows.
        if (applicationHome != null) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        // A null genericMode counts as false: the user's criteria are then ANDed (all must hold)
        // rather than ORed (any may hold).
        if (genericMode != null && genericMode.booleanValue() == true) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        // The mandatory clause is built first, so its parameters precede the criteria parameters
        // in the shared list, matching the clause order here.
        combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        // With no order items the rows are sorted by custId then recKey, and an empty direction
        // array is passed.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_CUST_ID, PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        // The parameter array is taken before the list is cleared, so clearing does not empty the
        // stored parameters.
        parameters.clear();
    }

    private void setupForDetail() {
        List<Object> feedBackParameters;
        // Both default to NEVER_TRUE, so a criteria set lacking custId or orgId yields no rows
        // instead of all addresses.
        CriteriaItem custIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;

        // If several items name the same field, the last one in the array is used.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_CUST_ID.equals(criteriaItem.getFieldName())) {
                custIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            }
        }

        feedBackParameters = new ArrayList<Object>();
        // Only the two key items form the WHERE clause; other criteria are ignored, and default
        // ordering is by recKey alone.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{custIdCriteriaItem, orgIdCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
