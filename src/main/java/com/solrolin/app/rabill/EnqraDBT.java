/*
 * Builds the SQL and parameters that load Enqra rows for the enquiry block. Mandatory items from
 * the RABILL value context are joined with AND. The block's own criteria are joined with OR in
 * generic mode and with AND otherwise. The two clauses are then ANDed and ordered.
 */
package com.solrolin.app.rabill;

import com.bririren.beans.Enqra;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Customize the criteria item.
 */
public class EnqraDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> newParameters = new ArrayList<Object>();
        String mandatoryQuery = null;
        List<CriteriaItem> mandatoryItems = this.getMandatoryCriteriaItems();
        if (mandatoryItems != null && !mandatoryItems.isEmpty()) {
            CriteriaItem[] mandatoryArray = mandatoryItems.toArray(new CriteriaItem[] {});
            // Mandatory parameters are appended first because their clause comes first in the
            // connected SQL; swapping these calls would bind values to the wrong placeholders.
            mandatoryQuery = SQLUtility.toClauseWithAnds(mandatoryArray, newParameters);
            mandatoryItems.clear();
        }

        String perLoadedClause;
        if (genericMode != null && genericMode) {
            // For example, with mandatory item M and criteria B and C, generic mode ANDs M's
            // clause with "B OR C", and normal mode ANDs it with "B AND C".
            perLoadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), newParameters);
        } else {
            perLoadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), newParameters);
        }
        String javaClauseWithAnds = SQLUtility.connectClausesWithAnds(new String[]{mandatoryQuery, perLoadedClause});

        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(Enqra.class, null, javaClauseWithAnds);

        // When the user has chosen no order, rows sort by docDate, docId and lineNo.
        if (super.getOrderItems().length == 0) {
            super.preparedStatementSQL += SQLUtility.toOrderBy(new String[]{"docDate", "docId", "lineNo"},
                    new boolean[]{false, true});
        } else {
            super.preparedStatementSQL += SQLUtility.toOrderBy(super.getOrderItems());
        }

        // toArray copies the list, so clearing the list afterwards leaves the bound parameters
        // intact.
        super.preparedStatementParameters = newParameters.toArray();
        newParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        // Returns the first RABILL context's items, or null when there is none, which setup treats
        // as no mandatory clause.
        for (ValueContext vc : valueContexts) {
            if (vc instanceof RABILL) {
                return ((RABILL) vc).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    /*
     * Constructor(s)
     */
    public EnqraDBT(Block block) {
        super(block);
    }

}
