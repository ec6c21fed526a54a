/*
 * Builds the query that loads the detail records of one line. It takes the recKey criterion given
 * to the block and turns it into a masRecKey equality test, ordering by lineNo then recKey when no
 * order items are set.
 */
package com.solrolin.app.lettern;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.LetterlineDtl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LetterlineDtlDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(LetterlineDtlDBT.class);
    /*
     * Constants: field names
     */
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public LetterlineDtlDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>();
        // Starts as NEVER_TRUE so that, without a recKey criterion, no detail rows are loaded
        // rather than all of them.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            /*
             * recKey -> masRecKey
             */
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // Only the first recKey criterion counts; a value such as 2002 becomes masRecKey =
                // 2002.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        // feedBackParameters receives the bound values while the SQL text is built, and the order
        // clause is appended afterwards.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                LetterlineDtl.class, null, new CriteriaItem[]{
                    masRecKeyCriteriaItem
                }, feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // Converts the values to an array first, because the list is cleared on the next line.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
