/*
 * Prepares the detail query by turning the header's recKey criterion into a refRecKey equality on
 * the detail rows, then sets the SQL and parameters for the inherited buffering.
 */
package com.solrolin.app.enqconsignment;

import com.bririren.beans.Enqconsignmentdtl;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class EnqconsignmentdtlDBT extends DatabaseBufferingThread {
    private static final String REF_REC_KEY = "refRecKey";
    private static final String REC_KEY = "recKey";

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // NEVER_TRUE is the default, so when no recKey criterion is passed down, no detail rows
        // are returned.
        CriteriaItem refRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // Only the first recKey criterion is used; its value becomes the refRecKey match, for
            // example recKey 42 selects the detail rows whose refRecKey is 42.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                refRecKeyCriteriaItem = new CriteriaItem(REF_REC_KEY, BigInteger.class);
                refRecKeyCriteriaItem.setKeyWord("=");
                refRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // Without a user-chosen ordering, detail rows are sorted by recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Enqconsignmentdtl.class, null, new CriteriaItem[]{refRecKeyCriteriaItem}, feedBackParameters) 
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY},
                new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();        
          
    }

    public EnqconsignmentdtlDBT(Block block) {
        super(block);
    }
}
