/*
 * Builds the prepared statement that loads the distribution rows for one goods-receipt line. The
 * block's `recKey` criterion becomes a `masRecKey` filter on those rows. When no order is given,
 * rows are sorted by `lineNo` and then `recKey`. The SQL and its parameters are left on the
 * superclass fields for the buffering thread.
 */
package com.solrolin.app.grn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.GrlineDist;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GrlineDistDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(GrlineDistDBT.class);

    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REC_KEY = "recKey";
    private static final String LINE_NO = "lineNo";
    
    public GrlineDistDBT(final Block block){
        super(block);
    }

    public void setup() {
        final List<Object> feedBackParameters = new ArrayList();

        // Without a `recKey` criterion, the never-true item stays and nothing is loaded.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem item : super.getCriteriaItems()) {
            if (!REC_KEY.equals(item.getFieldName())) {
                continue;
            }

            // The parent's `recKey` value selects the distribution rows whose `masRecKey` equals
            // it. For example, 9 loads every row with `masRecKey` 9.
            masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
            masRecKeyCriteriaItem.setKeyWord("=");
            masRecKeyCriteriaItem.setValue(item.getValue());
            // For a null or negative key, the method returns before the SQL fields are set. The
            // value must be a BigDecimal, or the cast throws.
            if (item.getValue() == null || ((BigDecimal) item.getValue()).compareTo(BigDecimal.ZERO) < 0)
                return;

            break;
        }

        // Forces the query to the database rather than local data.
        super.local = false;//forcing non-local
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(
                    GrlineDist.class,
                    null,
                    new CriteriaItem[]{masRecKeyCriteriaItem},
                    feedBackParameters
                )
                +
                (
                    super.getOrderItems().length == 0 ?
                        SQLUtility.toOrderBy(
                            new String[]{LINE_NO, REC_KEY},
                            new boolean[]{}
                        ) :
                        SQLUtility.toOrderBy(super.getOrderItems())
                )
                ;
        // The collected placeholder values become the statement parameters, and the working list
        // is emptied.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
