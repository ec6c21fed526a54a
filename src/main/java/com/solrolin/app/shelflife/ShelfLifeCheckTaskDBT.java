/*
 * Builds the SQL for ShelfLifeCheckTask rows in the same way as the buffer variant. The first
 * recKey criterion among the preset criteria becomes an equality on srcLineRecKey, and other
 * presets are dropped. Without a recKey the criterion remains CriteriaItem.NEVER_TRUE. Rows are
 * sorted by taskDate unless order items are set.
 */
package com.solrolin.app.shelflife;

import com.bririren.beans.ShelfLifeCheckTask;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class ShelfLifeCheckTaskDBT extends DatabaseBufferingThread {

    public ShelfLifeCheckTaskDBT(Block block) {
        super(block);
    }

    public void setup() {


        List<Object> feedBackParameters = new ArrayList<Object>();

        CriteriaItem srcLineRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem[] presetCriteriaItems = super.getCriteriaItems();

        // Only the field name is checked; the recKey value is copied as-is into a criterion typed
        // BigInteger. Example: presets recKey=77 and storeId=S give the bind value 77.
        for (CriteriaItem criteria : presetCriteriaItems) {
            if (REC_KEY.equals(criteria.getFieldName())) {
                srcLineRecKeyCriteriaItem = new CriteriaItem(SRC_LINE_REC_KEY, BigInteger.class);
                srcLineRecKeyCriteriaItem.setKeyWord("=");
                srcLineRecKeyCriteriaItem.setValue(criteria.getValue());
                break;
            }
        }

        super.local = false;
        // The default order of taskDate is used only when no order items are set; otherwise the
        // chosen order items replace it.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(ShelfLifeCheckTask.class, null, new CriteriaItem[]{srcLineRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"taskDate"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    private static final String REC_KEY = "recKey";
    private static final String SRC_LINE_REC_KEY = "srcLineRecKey";
}
