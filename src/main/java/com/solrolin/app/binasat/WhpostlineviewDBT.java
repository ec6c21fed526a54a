/*
 * Loads posting lines for one bin, stock and warehouse. It picks the whbinId, stkId and whId
 * criteria from the enquiry and uses each one twice: as a criterion of the statement and, escaped,
 * as a literal inside a subquery. The subquery keeps only lines whose original posting still has a
 * non-zero balance. setup collects the criteria, builds the subquery with
 * getMandatoryCriteriaItem, then hands all four items to SQLUtility together with the order items.
 */
package com.solrolin.app.binasat;

import com.bririren.beans.Whpostlineview;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class WhpostlineviewDBT extends DatabaseBufferingThread {
    private static final String PROPERTY_WHBIN_ID = "whbinId";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_WH_ID = "whId";
    private static final String REC_KEY = "recKey";
    private static final String EMPTY = "";

    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // When no criterion names a field, the NEVER_TRUE constant stays in its place and the
        // matching id stays empty. A later criterion with the same field name replaces an earlier
        // one.
        CriteriaItem whbinIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem whIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        String whbinId = EMPTY;
        String stkId = EMPTY;
        String whId = EMPTY;
        for (final CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_WHBIN_ID.equals(criteriaItem.getFieldName())) {
                whbinIdCriteriaItem = criteriaItem;
                // The casts require these three criteria to carry String values; any other type
                // throws ClassCastException.
                whbinId = (String) criteriaItem.getValue();
            } else if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                stkIdCriteriaItem = criteriaItem;
                stkId = (String) criteriaItem.getValue();
            } else if (PROPERTY_WH_ID.equals(criteriaItem.getFieldName())) {
                whIdCriteriaItem = criteriaItem;
                whId = (String) criteriaItem.getValue();
            }
        }
        final CriteriaItem mandatoryCriteriaItem = getMandatoryCriteriaItem(whbinId, stkId, whId);
        super.local = false;
        // The subquery item carries its SQL as text, built from the same ids as the three field
        // criteria beside it.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Whpostlineview.class, null, new CriteriaItem[]{
            whbinIdCriteriaItem,
            stkIdCriteriaItem,
            whIdCriteriaItem,
            mandatoryCriteriaItem
        }, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    // keeps only the original postings whose balance in this bin, stock and warehouse is not zero
    private CriteriaItem getMandatoryCriteriaItem(String whbinId, String stkId, String whId) {
        StringBuilder stringBuilder = new StringBuilder();
        // Each line counts +stk_qty when move_flg is 'I' and -stk_qty otherwise, summed per
        // ori_rec_key. Lines of I 10 and a non-I 4 give 6 and are kept; I 5 and a non-I 5 give 0
        // and are dropped.
        stringBuilder.append("ori_rec_key in (").append("select ori_rec_key from (").append("select ori_rec_key,sum(decode(move_flg,'I',1,-1)*stk_qty) from whpostline where ").append("whbin_id = '").append(escapeLiteral(whbinId)).append("'");
        stringBuilder.append(" and ");
        stringBuilder.append("stk_id = '").append(escapeLiteral(stkId)).append("'");
        stringBuilder.append(" and ");
        stringBuilder.append("wh_id = '").append(escapeLiteral(whId)).append("'");
        stringBuilder.append(" group by ori_rec_key ");
        stringBuilder.append("having sum(decode(move_flg,'I',1,-1)*stk_qty) != 0))");
        final String sql = stringBuilder.toString();
        final CriteriaItem criteriaItem = new CriteriaItem(sql);
        return criteriaItem;
    }

    // doubles single quotes so a value cannot end the SQL string literal
    private static String escapeLiteral(String value) {
        // null is returned unchanged; a value such as A'B becomes A''B.
        return value == null ? null : value.replace("'", "''");
    }

    public WhpostlineviewDBT(final Block block) {
        super(block);
    }
}
