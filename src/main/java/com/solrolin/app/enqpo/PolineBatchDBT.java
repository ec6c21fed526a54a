/*
 * Loads PolineBatch rows for a single PO line through the database buffering thread. setup
 * rewrites the incoming criteria: only the first "lineRecKey" criterion is used, and it becomes
 * "masRecKey = value", while every other criterion is ignored. If there is no such criterion,
 * NEVER_TRUE is used, so the query should return no rows. The SQL is ordered by the caller's order
 * items, or by recKey and then lineNo when none are given.
 */
package com.solrolin.app.enqpo;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PolineBatch;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PolineBatchDBT extends DatabaseBufferingThread {

    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for(CriteriaItem criteriaItem : super.getCriteriaItems()){
            if(LINE_REC_KEY.equals(criteriaItem.getFieldName())){
                // The line's key value is matched against masRecKey, the batch table's foreign
                // key, with an equality test.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Stops at the first match, so a later lineRecKey criterion has no effect.
                break;
            }
        }
        super.local = false;
        // An empty order-item array falls back to the default sort order of recKey then lineNo.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(PolineBatch.class, null, new CriteriaItem[] {masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {REC_KEY,LINE_NO}, new boolean[] {}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The parameters that SQLUtility collected while building the WHERE clause are bound, in
        // order, to its placeholders.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(PolineBatchDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_REC_KEY = "lineRecKey";
    private static final String LINE_NO = "lineNo";
    /**
     * Creates a new instance of PolineBatchDBT
     */
    public PolineBatchDBT(Block block) {
        super(block);
    }
}
