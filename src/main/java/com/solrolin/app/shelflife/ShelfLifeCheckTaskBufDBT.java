/*
 * Builds the SQL for ShelfLifeCheckTaskBuf rows. The first recKey criterion among the block's
 * preset criteria becomes an equality on srcLineRecKey, and every other preset criterion is
 * ignored. Without a recKey the single criterion stays CriteriaItem.NEVER_TRUE. Rows are sorted by
 * taskDate unless order items are set.
 */
package com.solrolin.app.shelflife;

import com.bririren.beans.ShelfLifeCheckTaskBuf;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class ShelfLifeCheckTaskBufDBT extends DatabaseBufferingThread {

    public ShelfLifeCheckTaskBufDBT(Block block) {
        super(block);
    }

    public void setup() {


        List<Object> feedBackParameters = new ArrayList<Object>();

        CriteriaItem srcLineRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem[] presetCriteriaItems = super.getCriteriaItems();

        // Stops at the first recKey, so duplicates are ignored. For example, presets recKey=1001
        // and stkId=X give one srcLineRecKey = ? condition with the bind value 1001.
        for (CriteriaItem criteria : presetCriteriaItems) {
            if (REC_KEY.equals(criteria.getFieldName())) {
                srcLineRecKeyCriteriaItem = new CriteriaItem(SRC_LINE_REC_KEY, BigInteger.class);
                srcLineRecKeyCriteriaItem.setKeyWord("=");
                srcLineRecKeyCriteriaItem.setValue(criteria.getValue());
                break;
            }
        }

        super.local = false;
        // The single criterion is passed as a one-element array; its bind value goes into
        // feedBackParameters, which is then copied into the prepared parameters.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(ShelfLifeCheckTaskBuf.class, null, new CriteriaItem[]{srcLineRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"taskDate"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    private static final String REC_KEY = "recKey";
    private static final String SRC_LINE_REC_KEY = "srcLineRecKey";
}
