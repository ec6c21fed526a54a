/*
 * Builds the prepared query that loads the Mposline rows of one master record. setup looks through
 * the block's criteria for a recKey item and turns its value into a masRecKey equality. It then
 * generates the SQL and bind values through SQLUtility and appends an ordering.
 */
package com.solrolin.app.mposn2;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Mposline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MposlineDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(MposlineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public MposlineDBT(Block block) {
        super(block);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setup() {
        List feedBackParameters = new ArrayList();
        // If no recKey criterion exists, CriteriaItem.NEVER_TRUE stays as the only condition, so a
        // missing key never yields an unconditioned query.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        final CriteriaItem[] unmodifiedCriteriaItems = this.getCriteriaItems();
        // Only the first recKey item is used; every other criterion from the block is left out of
        // the SQL.
        for (CriteriaItem criteriaItem : unmodifiedCriteriaItems) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }

        this.local = false;
        this.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                Mposline.class,
                null,
                new CriteriaItem[]{
                        masRecKeyCriteriaItem
                },
                feedBackParameters
        );
        // With no order items from the block, rows come back by lineNo and then recKey, with an
        // empty direction array.
        this.preparedStatementSQL += (this.getOrderItems().length == 0)
                ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[]{})
                : SQLUtility.toOrderBy(this.getOrderItems());
        // toSQLWithAnds filled the list with the bind values for the generated SQL; they are
        // copied out before the list is cleared.
        this.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
