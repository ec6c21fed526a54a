/*
 * Builds the query that loads PosMcItemBuy rows for one master record. setup turns the block's
 * recKey criterion into a masRecKey equality filter and chooses an ordering. It then stores the
 * SQL text and its bound parameters in inherited fields, which the buffering thread uses when it
 * runs.
 */
package com.solrolin.app.poscamn2;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PosMcItemBuy;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosMcItemBuyDBT extends DatabaseBufferingThread {

    public PosMcItemBuyDBT(Block block) {
        super(block);
    }

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criterion counts. For example, recKey = 42 becomes masRecKey = 42.
        // With no such criterion, the query is built from NEVER_TRUE.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // If the caller gave no order items, rows are ordered by recKey alone; the empty boolean
        // array supplies no per-column flags.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(PosMcItemBuy.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray has already copied the collected values, so clearing the list leaves
        // preparedStatementParameters unchanged.
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(PosMcItemBuyDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
}
