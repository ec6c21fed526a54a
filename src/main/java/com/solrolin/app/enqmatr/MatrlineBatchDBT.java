/*
 * Builds the query for the MatrlineBatch rows under one parent line. setup looks for a lineRecKey
 * criterion among the block's criteria and rebinds its value as an equality test on masRecKey. It
 * emits a single-condition query plus an ordering, with the bound values gathered in one list.
 */
package com.solrolin.app.enqmatr;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.MatrlineBatch;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads the rows of the MatrlineBatch block that belong to the header chosen through the block's
 * criteria: the parent row's lineRecKey is the rows' masRecKey.
 */
public class MatrlineBatchDBT extends DatabaseBufferingThread {

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Without a lineRecKey criterion the query matches no rows instead of the whole table.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first lineRecKey criterion is used and every other criterion is dropped; for
        // example, lineRecKey 42 becomes masRecKey = 42.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (LINE_REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // recKey is the default order only when the user chose no order items.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                MatrlineBatch.class,
                null,
                new CriteriaItem[]{
                    masRecKeyCriteriaItem
                },
                feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the values, so the clear below does not empty the bound parameters.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private static final Log LOG = LogFactory.getLog(MatrlineBatchDBT.class);
    private static final String LINE_REC_KEY = "lineRecKey";
    private static final String MAS_REC_KEY = "masRecKey";

    public MatrlineBatchDBT(Block sourceBlock) {
        super(sourceBlock);
    }
}
