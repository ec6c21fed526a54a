/*
 * Builds the detail query for the Enqospbchg block. The header row's recKey becomes an equality on
 * the detail's srcRecKey, optionally narrowed by the user's stkId item, and both items are joined
 * with AND.
 */
package com.solrolin.app.enqospb;

import com.bririren.beans.Enqospbchg;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EnqospbchgDBT extends DatabaseBufferingThread {

    public EnqospbchgDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();        
        // srcRecKeyItem starts as NEVER_TRUE, so without a recKey criterion no rows load. A missing
        // stkId criterion leaves stkIdItem null, which the clause builder skips.
        CriteriaItem srcRecKeyItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem stkIdItem = null;
        // Criteria other than recKey and stkId are ignored, and a later match overwrites an
        // earlier one. For example, recKey 1001 and stkId A give srcRecKey = 1001 AND the given
        // stkId item.
        for (CriteriaItem item : super.getCriteriaItems()) {
            if (REC_KEY.equals(item.getFieldName())) {
                // The recKey value is wrapped as a BigInteger equality on srcRecKey.
                srcRecKeyItem = new CriteriaItem(SRC_REC_KEY, BigInteger.class);
                srcRecKeyItem.setKeyWord("=");
                srcRecKeyItem.setValue(item.getValue());
            }else if (STK_ID.equals(item.getFieldName())) {
                stkIdItem = item;
            }
        }
        
        local = false;
        // Without order items, rows sort by lineNo and then recKey.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(Enqospbchg.class, null, new CriteriaItem[]{srcRecKeyItem, stkIdItem}, feedBackParameters) + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {LINE_NO, REC_KEY}, new boolean[] {}) : SQLUtility.toOrderBy(getOrderItems()));
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();  
    }
    
    private static final Log LOG = LogFactory.getLog(EnqospbchgDBT.class);
    /**
     * Field names shared by the criteria matching and the default ordering.
     */
    private static final String REC_KEY = "recKey";
    private static final String SRC_REC_KEY = "srcRecKey";
    private static final String LINE_NO = "lineNo";
    private static final String STK_ID = "stkId";
}
