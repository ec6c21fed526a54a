/*
 * Builds the SQL and bound parameters that load Vippoint rows. It combines the org filter from
 * POSPOINT, the user's criteria and an ordering, then writes the results into the inherited
 * preparedStatementSQL and preparedStatementParameters fields.
 */
package com.solrolin.app.pospoint;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Vippoint;

import java.util.ArrayList;
import java.util.List;

public class VippointDBT extends DatabaseBufferingThread {

    private static final String DOC_DATE = "docDate";
    private static final String REC_KEY = "recKey";
    private static final String VIP_ID = "vipId";
    private static final String SHOP_ID = "shopId";

    @Override
    public void setup() {
        String clause2 = null;
        // Read from the enquiry context, with false passed as the fallback argument; the null
        // check below still guards the unboxing.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Null when no POSPOINT value context exists, in which case no org clause is added.
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // Values are appended to feedBackParameters in clause order. The mandatory clause is
            // converted first so its three org ids precede the user's values, matching clause2
            // coming before clause3 when they are joined.
            clause2 = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // Safe to clear because POSPOINT hands out a new list on each call.
            mandatoryCriteriaItems.clear();
        }
        String clause3 = null;
        // In generic mode the user criteria are ORed, so criteria on vipId and shopId match rows
        // having either; otherwise a row must meet all of them.
        if (genericMode != null && genericMode) {
            clause3 = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            clause3 = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String clause = SQLUtility.connectClausesWithAnds(new String[]{clause2, clause3});
        super.local = false;
        // The fixed four-field ordering is used only when the user supplied no order items; the
        // boolean array pairs positionally with vipId, shopId, docDate and recKey.
        super.preparedStatementSQL = SQLUtility.toSQL(Vippoint.class, null, clause) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{VIP_ID, SHOP_ID, DOC_DATE, REC_KEY}, new boolean[]{true, true, false, true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The array is taken before the list is cleared, so clearing does not empty the stored
        // parameters.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext valueContexts[] = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            // The first POSPOINT found is used; any later ones are ignored.
            if (valueContext instanceof POSPOINT) {
                return ((POSPOINT) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public VippointDBT(Block block) {
        super(block);
    }
}
