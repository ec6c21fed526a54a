/*
 * Prepares the SQL and parameters that load TmpTraceHead rows for the enquiry. setup joins with
 * AND a clause built from TRACEX's mandatory criteria and a clause built from the user's criteria.
 * It then appends an ORDER BY that falls back to lineNo. Both clauses write into one parameter
 * list in the same order they appear in the WHERE text, so the placeholders and the values line
 * up.
 */
package com.solrolin.app.tracex;

import com.bririren.beans.TmpTraceHead;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class TmpTraceHeadDBT extends DatabaseBufferingThread {
    
    /**
     * This column is the sort key used when the user gave no order items.
     */
    private static final String LINE_NO = "lineNo";
    
    public void setup() {
        // A missing genericMode value is treated the same as false.
        final Boolean genericMode = (Boolean) this.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final List<Object> params = new ArrayList<Object>();
        
        final List<CriteriaItem> mandatoryCriteria = this.getMandatoryCriteriaItems();
        final String mandatoryWhereClause;
        if (mandatoryCriteria == null || mandatoryCriteria.isEmpty()) {
            mandatoryWhereClause = null;
        } else {
            // Mandatory parameters are added first, matching their clause's first place in the
            // array passed to connectClausesWithAnds.
            mandatoryWhereClause = SQLUtility.toClauseWithAnds(mandatoryCriteria.toArray(new CriteriaItem[0]), params);
            mandatoryCriteria.clear();
        }
        
        final String utilitoruWhereClause;
        // In generic mode any one user criterion can match (ORs). Otherwise all of them must
        // match.
        if (genericMode != null && genericMode.booleanValue()) {
            utilitoruWhereClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), params);
        } else {
            utilitoruWhereClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), params);
        }
        
        final String whereClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryWhereClause, utilitoruWhereClause});
        this.local = false;
        this.preparedStatementSQL = SQLUtility.toSQL(TmpTraceHead.class, null, whereClause) + 
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {LINE_NO}, new boolean[] {true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        
        // toArray copies the values, so clearing the list afterwards leaves the stored parameters
        // intact.
        this.preparedStatementParameters = params.toArray();
        params.clear();
    }
    
    /**
     * The first TRACEX found among the value contexts supplies the list. Null is returned when
     * there is none, and setup then builds no mandatory clause.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        final ValueContext[] vcs = super.getValueContexts();
        for (ValueContext vc : vcs) {
            if (vc instanceof TRACEX) {
                final TRACEX brm = (TRACEX) vc;
                return brm.getMandatoryCriteriaItems();
            }
        }
        return null;
    }
    
    public TmpTraceHeadDBT(Block block) {
        super(block);
    }
}
