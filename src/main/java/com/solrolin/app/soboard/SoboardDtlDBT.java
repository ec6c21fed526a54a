/*
 * Builds the prepared query that loads detail rows for a board record. setup takes the first
 * criteria item on the recKey field and turns its value into a BigDecimal equality test on
 * masRecKey, and falls back to CriteriaItem.NEVER_TRUE when there is none. It then adds the
 * block's order items, or recKey as the default, and stores the SQL and its parameters.
 */
package com.solrolin.app.soboard;

import com.bririren.beans.SoboardDtl;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SoboardDtlDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(SoboardDtlDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";

    @Override
    public void setup() {

        List<Object> params = new ArrayList<Object>();
        CriteriaItem criteriaItemUsed = CriteriaItem.NEVER_TRUE;

        //  find the first criteria item binding to "recKey" field and use it
        for (CriteriaItem ci : getCriteriaItems()) {
            // Only the first matching item counts because of the break. For example a value of
            // 1001 becomes masRecKey = 1001, typed as BigDecimal.
            if (REC_KEY.equals(ci.getFieldName())) {

                criteriaItemUsed = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                criteriaItemUsed.setKeyWord("=");
                criteriaItemUsed.setValue(ci.getValue());

                break;
            }
        }
        //  setup preparedStatement
        local = false;
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append(SQLUtility.toSQLWithAnds(SoboardDtl.class, null, new CriteriaItem[]{criteriaItemUsed}, params));

        //  check orders and add default order by
        if (getOrderItems().length == 0) {
            // With no order items, rows are sorted by recKey and an empty direction array is
            // passed.
            sqlBuffer.append(SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}));
        } else {
            sqlBuffer.append(SQLUtility.toOrderBy(getOrderItems()));
        }

        preparedStatementSQL = sqlBuffer.toString();
        preparedStatementParameters = params.toArray();

        // The parameter array was copied by toArray, so clearing the list does not affect it.
        params.clear();
    }

    /**
     * Constructor.
     * 
     * @param block
     */
    public SoboardDtlDBT(final Block block) {
        super(block);

    }
}
