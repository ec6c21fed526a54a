/*
 * Builds the prepared query for the board view rows. setup combines two clauses. The first holds
 * criteria items from the first SOBOARD value context, always joined with AND. The second holds
 * the block's own criteria items, joined with OR when the enquiry's genericMode value is true and
 * with AND otherwise. The two clauses are joined with AND and placed in a select on SoboardView,
 * followed by the block's order or a default one.
 */
package com.solrolin.app.soboard;

import com.bririren.beans.SoboardView;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class SoboardViewDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        //  in generic search mode the preloaded criteria items are joined with OR
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> params = new ArrayList<Object>();

        //  always added the criteria items bound to mandatory columns

        String clauseMandatory = null;
        // Mandatory items are handled first so that their parameters come before those of the
        // preloaded items in params. This matches the order of the two clauses in the final SQL.
        List<CriteriaItem> mandatoryClidList = getMandatoryCriteriaItems();
        if (mandatoryClidList != null && !mandatoryClidList.isEmpty()) {

            clauseMandatory = SQLUtility.toClauseWithAnds(mandatoryClidList.toArray(new CriteriaItem[0]), params);

            mandatoryClidList.clear();

        }

        //  process the criteria items originally stored
        String clausePreloaded = null;
        if (genericMode != null && genericMode) {
            clausePreloaded = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), params);
        } else {
            clausePreloaded = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), params);
        }
        String clauseFinal = SQLUtility.connectClausesWithAnds(new String[]{clauseMandatory, clausePreloaded});

        //  setup preparedStatement
        local = false;
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append(SQLUtility.toSQL(SoboardView.class, null, clauseFinal));

        //  check orders and add default order by
        if (getOrderItems().length == 0) {
            // Without order items, rows are sorted by docDate, docId and lineNo, with a single
            // direction flag of false.
            sqlBuffer.append(SQLUtility.toOrderBy(new String[]{DOC_DATE, DOC_ID, LINE_NO}, new boolean[]{false}));
        } else {
            sqlBuffer.append(SQLUtility.toOrderBy(getOrderItems()));
        }

        preparedStatementSQL = sqlBuffer.toString();
        preparedStatementParameters = params.toArray();

        params.clear();
    }

    /**
     * Get mandatory CriteriaItems.
     * 
     * @return the mandatory criteria items, or null if there are none
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {

        // Returns the list from the first SOBOARD context among the value contexts, or null when
        // there is none; setup then builds no mandatory clause.
        for (ValueContext vc : super.getValueContexts()) {
            if (vc instanceof SOBOARD) {
                return ((SOBOARD) vc).getMandatoryCriteriaItems();
            }
        }

        return null;
    }

    /**
     * Constructor.
     * 
     * @param block 
     */
    public SoboardViewDBT(final Block block) {
        super(block);

    }
    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";
    private static final String LINE_NO = "lineNo";

}
