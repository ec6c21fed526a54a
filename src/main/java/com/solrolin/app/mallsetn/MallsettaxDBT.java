/*
 * Loads the Mallsettax rows belonging to one master record. setup turns the block's recKey
 * criterion into a masRecKey equality condition, then builds the prepared SQL and parameters that
 * the buffering thread runs.
 */
package com.solrolin.app.mallsetn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Mallsettax;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MallsettaxDBT extends DatabaseBufferingThread {

    public MallsettaxDBT(final Block block) {
        super(block);
    }

    @Override
    public void setup() {
        final List<Object> preparedStatementParameters = new ArrayList<Object>();
        // This stays NEVER_TRUE when the criteria hold no recKey, and is then used as the query's
        // only condition.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // A null or negative master key returns before any SQL or parameters are assigned.
                if (criteriaItem.getValue() == null || ((BigDecimal) criteriaItem.getValue()).compareTo(BigDecimal.ZERO) < 0) {
                    return;
                }
                break;
            }
        }

        super.local = false;
            // Rows are ordered by the caller's order items, or by recKey when none are given.
            super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                    Mallsettax.class,
                    null,
                    new CriteriaItem[]{
                        masRecKeyCriteriaItem
                    },
                    preparedStatementParameters
            ) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
                        REC_KEY
                    }, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray returns a new array, so clearing the working list next leaves the statement
        // parameters intact.
        super.preparedStatementParameters = preparedStatementParameters.toArray();

        preparedStatementParameters.clear();
    }

    private static final Log LOG = LogFactory.getLog(MallsettaxDBT.class);
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REC_KEY = "recKey";
}
