/*
 * Builds the prepared statement that loads the goods-receipt lines of one master document. The
 * block's `recKey` criterion becomes a `masRecKey` filter, combined with a condition that keeps
 * only rows whose `refRecKey` is null. When no order is given, rows are sorted by `lineNo` and
 * then `recKey`. The SQL and parameters are stored on the superclass fields.
 */
package com.solrolin.app.grn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Grline;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GrlineDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(GrlineDBT.class);

    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REF_REC_KEY = "refRecKey";
    private static final String LINE_NO = "lineNo";
    public GrlineDBT(final Block block){
        super(block);
    }

    public void setup() {
        final List<Object> feedBackParameters = new ArrayList();

        // If no `recKey` criterion is present, the never-true item stays and no lines are
        // returned.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem item : super.getCriteriaItems()) {
            if (!REC_KEY.equals(item.getFieldName())) {
                continue;
            }

            // The master's `recKey` value is reused as the lines' `masRecKey` filter. For example,
            // 55 selects lines whose `masRecKey` is 55.
            masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
            masRecKeyCriteriaItem.setKeyWord("=");
            masRecKeyCriteriaItem.setValue(item.getValue());
            // For a null or negative key, the method returns before any SQL is assigned. A
            // non-BigDecimal value makes the cast throw.
            if (item.getValue() == null || ((BigDecimal) item.getValue()).compareTo(BigDecimal.ZERO) < 0) {
                return;
            }
            
            break;
        }

        // Excludes every line that has a `refRecKey`, so only rows with a null reference are
        // listed. It is given no value, because the keyword alone forms the condition.
        CriteriaItem refRecKeyEmptyCriteriaItem = new CriteriaItem(REF_REC_KEY, BigInteger.class);
        refRecKeyEmptyCriteriaItem.setKeyWord(" IS NULL ");

        // Forces the query to the database rather than local data.
        super.local = false;//forcing non-local
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(
                    Grline.class,
                    null,
                    new CriteriaItem[]{masRecKeyCriteriaItem, refRecKeyEmptyCriteriaItem},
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
        // Placeholder values gathered while building the SQL become the statement parameters in
        // that order.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
