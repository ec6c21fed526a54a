/*
 * Loads the Salesmas rows for the detail block. setup turns the block's salesmasRecKey criterion
 * into a recKey equality on Salesmas, and leaves the SQL text and its bound parameters in the
 * inherited fields.
 */
package com.solrolin.app.enqsip;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Salesmas;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class SalesmasDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";
    private static final String SALESMAS_REC_KEY = "salesmasRecKey";

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Falls back to CriteriaItem.NEVER_TRUE when no salesmasRecKey criterion is supplied;
        // because of the break, only the first matching criterion is used.
        CriteriaItem salesmasRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (SALESMAS_REC_KEY.equals(criteriaItem.getFieldName())) {
                salesmasRecKeyCriteriaItem = new CriteriaItem(REC_KEY, BigInteger.class);
                salesmasRecKeyCriteriaItem.setKeyWord("=");
                salesmasRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // Orders by recKey when no order items are given, otherwise by the requested ones.
        // feedBackParameters is filled by toSQLWithAnds and then becomes the statement's parameter
        // array.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Salesmas.class, null, new CriteriaItem[]{salesmasRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public SalesmasDBT(Block block) {
        super(block);
    }
}
