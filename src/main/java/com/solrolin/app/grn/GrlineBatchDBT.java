/*
 * Builds the prepared statement that loads the batch rows for one goods-receipt line. The block's
 * `recKey` criterion supplies the parent key, which is matched against the rows' `masRecKey`. When
 * no order is given, rows are sorted by `lineNo` and then `recKey`. The SQL and its parameters are
 * left on the superclass fields for the buffering thread.
 */
package com.solrolin.app.grn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.GrlineBatch;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GrlineBatchDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(GrlineBatchDBT.class);

    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REC_KEY = "recKey";
    private static final String LINE_NO = "lineNo";
    public GrlineBatchDBT(final Block block){
        super(block);
    }

    public void setup() {
        final List<Object> feedBackParameters = new ArrayList();

        // Without any `recKey` criterion, the never-true item is kept and the query returns no
        // rows.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem item : super.getCriteriaItems()) {
            if (!REC_KEY.equals(item.getFieldName())) {
                continue;
            }

            // The parent line's `recKey` value becomes the filter on the batch rows' `masRecKey`.
            // For example, `recKey` 123 selects all batches whose `masRecKey` is 123.
            masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
            masRecKeyCriteriaItem.setKeyWord("=");
            masRecKeyCriteriaItem.setValue(item.getValue());
            // For a null or negative key, the method returns before the SQL fields are assigned.
            // The value must be a BigDecimal here, or the cast throws.
            if (item.getValue() == null || ((BigDecimal) item.getValue()).compareTo(BigDecimal.ZERO) < 0)
                return;

            break;
        }

        // Forces the query to the database rather than local data.
        super.local = false;//forcing non-local
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(
                    GrlineBatch.class,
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
        // The values that `toSQLWithAnds` collected for the placeholders become the statement
        // parameters, in the same order.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
