/*
 * Prepares the query that loads customer contact rows, either as the block the user searches or as
 * the contacts of one customer. setup reads "searchingBlockIndex" from the master context. Index 0
 * selects the search path, and any other value selects the detail path. The search path combines
 * an application-home guard with the user's criteria. The detail path keys on custId and orgId
 * only. Each path leaves its SQL text and ordered parameter array on the superclass fields that
 * the buffering thread executes.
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

public class CustomerContactDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(CustomerContactDBT.class);
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_ORG_ID = "orgId";

    public CustomerContactDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // Unboxing fails with a NullPointerException if the master context holds no index; 0 marks
        // contacts as the searched block.
        Integer searchingBlockIndex = (Integer) super.findValueIn("searchingBlockIndex", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlockIndex.intValue() == 0) {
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
        // No application home means the NEVER_TRUE criterion is used, so the search returns
        // nothing.
        if (applicationHome != null) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        // In generic mode any single matching criterion selects a row; otherwise every criterion
        // must match, and a null flag behaves as false.
        if (genericMode != null && genericMode.booleanValue() == true) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        // Guard clause first, criteria second, in the same order their parameters were appended.
        combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        // Default sort is custId followed by recKey when the block defines no order items.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_CUST_ID, PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        // The list is cleared only after toArray, so the stored parameters stay intact.
        parameters.clear();
    }

    private void setupForDetail() {
        List<Object> feedBackParameters;
        // Starting from NEVER_TRUE means a missing custId or orgId criterion returns no contacts
        // rather than every one.
        CriteriaItem custIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;

        // A later item with the same field name replaces an earlier one.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_CUST_ID.equals(criteriaItem.getFieldName())) {
                custIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            }
        }

        feedBackParameters = new ArrayList<Object>();
        // Only custId and orgId go into the WHERE clause; without order items contacts are sorted
        // by recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{custIdCriteriaItem, orgIdCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
