/*
 * Builds the query for loading Pointadjline rows. It looks for a recKey criterion among the
 * inherited criteria, rewrites it as an equality on masRecKey, and stores the resulting SQL and
 * its parameters in the base DatabaseBufferingThread fields. When no recKey criterion exists, the
 * query uses CriteriaItem.NEVER_TRUE instead.
 */
package com.solrolin.app.pointadjn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Pointadjline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PointadjlineDBT extends DatabaseBufferingThread {

    public PointadjlineDBT(Block block) {
        super(block);
    }

    @SuppressWarnings("unchecked")
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();

        // This value stays CriteriaItem.NEVER_TRUE unless a criterion named recKey is found below.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        // lines are loaded by the master's rec key
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // Only the first recKey criterion is used, and the loop stops there. Its value is
            // copied onto a new BigInteger masRecKey item with "=". For example, recKey = 5
            // becomes masRecKey = 5.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }


        super.local = false;
        // toSQLWithAnds fills feedBackParameters with the bound values. When no order items are
        // given, rows are sorted by lineNo and then recKey, with an empty direction array.
        // Otherwise the given order items are used.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Pointadjline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the collected values into a new array, so the clear on the next line does
        // not affect the stored parameters.
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();

    }
    private static final Log LOG = LogFactory.getLog(PointadjlineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
}
