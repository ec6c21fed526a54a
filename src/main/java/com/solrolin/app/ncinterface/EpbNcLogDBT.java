/*
 * Builds the query for the log enquiry block: setup combines mandatory criteria taken from an
 * NCINTERFACE value context with the user's criteria. It then stores the SQL text and its
 * parameters on the inherited fields for the buffering thread to run.
 */
package com.solrolin.app.ncinterface;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpbNcLog;

import java.util.ArrayList;
import java.util.List;

public class EpbNcLogDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        final Boolean genericMode = (Boolean) super.findValueIn(
                "genericMode",
                Enquiry.CONTEXT_NAME_ENQUIRY,
                false);
        final List<Object> paraList = new ArrayList<Object>();
        // With NCINTERFACE as shown, this list is always empty, so mandatoryClause ends up null.
        final List<CriteriaItem> mandatoryCriteriaItemList = this.getMandatoryCriteriaItems();
        final String mandatoryClause;
        if (mandatoryCriteriaItemList == null || mandatoryCriteriaItemList.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItemList.toArray(new CriteriaItem[0]), paraList);
            mandatoryCriteriaItemList.clear();
        }
        final String defaultSearchingcondition;
        // genericMode is read from the enquiry context and defaults to false; when true the user's
        // criteria are joined with OR, otherwise with AND.
        if (genericMode != null && genericMode) {
            defaultSearchingcondition = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), paraList);
        } else {
            defaultSearchingcondition = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), paraList);
        }
        // The mandatory clause comes first here, matching the order in which its parameters were
        // appended to paraList ahead of the user's.
        final String searchingCondition = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, defaultSearchingcondition});
        super.local = false;
        // Without any user order items, the rows are sorted on recKey.
        super.preparedStatementSQL = SQLUtility.toSQL(EpbNcLog.class, null, searchingCondition) +
                ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) :
                SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = paraList.toArray();
        paraList.clear();
    }

    /**
     * Returns the mandatory items of the first NCINTERFACE found among the value contexts, or null
     * when none is registered.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        final ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof NCINTERFACE) {
                return ((NCINTERFACE) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public EpbNcLogDBT(final Block owner) {
        super(owner);
    }
}
