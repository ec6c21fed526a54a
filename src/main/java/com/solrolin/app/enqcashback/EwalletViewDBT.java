/*
 * Builds the prepared SQL and parameters that a database buffering thread runs for the EwalletView
 * enquiry. In setup, mandatory criteria come from an ENQCASHBACK value context and are always
 * ANDed. The enquiry's own criteria are ORed in generic mode and ANDed otherwise. The two clauses
 * are joined with AND and followed by an ORDER BY. Parameter values are gathered into one list in
 * the order the clauses are built, so they line up with the placeholders.
 */
package com.solrolin.app.enqcashback;

import com.bririren.beans.EwalletView;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EwalletViewDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";

    public EwalletViewDBT(final Block argBlock) {
        super(argBlock);
    }

    @Override
    public void setup() {

        // The genericMode flag is read from the enquiry context, with false as the default when it
        // is absent.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final List<Object> result = new ArrayList<Object>();

        final List<CriteriaItem> mandatories = getMandatoryCriteriaItems();
        final String mandatoryClause;
        if (mandatories != null && !mandatories.isEmpty()) {
            // Mandatory values go into result first, so their placeholders come before those of
            // the preloaded criteria.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatories.toArray(new CriteriaItem[0]), result);
            // The mandatory list is emptied once its clause has been built.
            mandatories.clear();
        } else {
            mandatoryClause = null;
        }

        final String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), result);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), result);
        }
        final String sqlCriteriaClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(
                EwalletView.class,
                null,
                sqlCriteriaClause)
                + (super.getOrderItems().length == 0
                        ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{true})
                        : SQLUtility.toOrderBy(super.getOrderItems()));
        // The parameter array follows the order in which values were appended to result.
        super.preparedStatementParameters = result.toArray();

        result.clear();
    }

    /**
     * Returns the mandatory items of the first ENQCASHBACK value context, or null if none is
     * found.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        final ValueContext valueContexts[] = super.getValueContexts();
        for (ValueContext vc : valueContexts) {
            if (vc instanceof ENQCASHBACK) {
                return ((ENQCASHBACK) vc).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
}
