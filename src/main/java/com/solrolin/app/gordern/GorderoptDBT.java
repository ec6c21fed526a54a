/*
 * Builds the prepared statement that loads the Gorderopt rows of one master record. setup copies
 * the value of a criterion named recKey into a masRecKey equality criterion. It renders that
 * criterion with SQLUtility into a WHERE clause followed by an ORDER BY, then leaves the SQL text,
 * its parameters and the local flag in fields of the DatabaseBufferingThread base.
 */
package com.solrolin.app.gordern;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Gorderopt;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GorderoptDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(GorderoptDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";

    public GorderoptDBT(Block parent) {
        super(parent);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays NEVER_TRUE when no criterion is named recKey, and that is what gets rendered into
        // the WHERE clause.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // A null or negative key, for example -1, ends setup before the SQL, parameters or
                // local flag are set. A value that is not a BigDecimal throws ClassCastException
                // at the cast.
                if (criteriaItem.getValue() == null || ((BigDecimal) criteriaItem.getValue()).compareTo(BigDecimal.ZERO) < 0) {
                    return;
                }
                break;
            }
        }
        super.local = false;
        // With no order items the rows are sorted by recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Gorderopt.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // Its contents were already copied into the parameter array, so clearing the list leaves
        // the parameters intact.
        feedBackParameters.clear();
    }

}
