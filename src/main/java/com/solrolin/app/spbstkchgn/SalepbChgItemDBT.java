/*
 * Builds the SQL that loads a change document's item lines by turning the caller's recKey
 * criterion on the header into a masRecKey criterion on the lines. setup runs before the query,
 * fills in the prepared statement text and parameters, and orders the result by line number unless
 * the caller gave its own order.
 */
package com.solrolin.app.spbstkchgn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SalepbChgItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the item lines (SALEPB_CHG_ITEM) of a price book change whose MAS_REC_KEY is the header's
 * rec key, by line number; a header not saved yet (no or a negative rec key) has none.
 */
public class SalepbChgItemDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    @Override
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // Starting from NEVER_TRUE means that a missing, null or negative recKey yields a query
        // that matches no rows. For example, a recKey of -1 loads nothing, while 1005 loads lines
        // whose MAS_REC_KEY is 1005.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criterion is used, and every other criterion the caller gave is
        // left out of the SQL.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (!REC_KEY.equals(criteriaItem.getFieldName())) {
                continue;
            }
            final Object value = criteriaItem.getValue();
            // Only a BigDecimal value is sign-checked; a value of any other type is passed through
            // as the parameter unchanged.
            if (value == null || (value instanceof BigDecimal && ((BigDecimal) value).signum() < 0)) {
                break;
            }
            masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
            masRecKeyCriteriaItem.setKeyWord("=");
            masRecKeyCriteriaItem.setValue(value);
            break;
        }
        super.local = false;
        // Without caller order items, lines sort by lineNo with recKey breaking ties.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(SalepbChgItem.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toSQLWithAnds collects the bind values into feedBackParameters while it builds the SQL;
        // they are copied into the statement parameters before the list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public SalepbChgItemDBT(Block block) {
        super(block);
    }
}
