/*
 * Builds the query that loads the lines of one master record. It takes the recKey criterion from
 * the block's criteria and turns it into an equality test on masRecKey. The result is ordered by
 * lineNo then recKey, unless the block supplies its own order items.
 */
package com.solrolin.app.lettern;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Letterline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LetterlineDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(LetterlineDBT.class);
    /*
     * Constants: field names
     */
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public LetterlineDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>();
        // Starts as NEVER_TRUE so that, without a recKey criterion, the query returns no rows
        // instead of every line in the table.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            /*
             * recKey -> masRecKey
             */
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // Only the first recKey criterion is used; the break ignores any later one. For
                // example, recKey 1001 becomes masRecKey = 1001.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        // The criterion values are collected in feedBackParameters in placeholder order, and the
        // ORDER BY clause is appended after the WHERE text.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                Letterline.class, null, new CriteriaItem[]{
                    masRecKeyCriteriaItem
                }, feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // Copies the collected values into the statement parameters before the list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
