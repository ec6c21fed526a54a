/*
 * Builds the prepared query that loads the WomatAlt rows sharing the selected row's stkIdMat.
 * setup turns the block's criteria into key conditions joined by AND, and uses the block's order
 * items or, when there are none, stkIdAlt.
 */
package com.solrolin.app.won;

import com.bririren.beans.WomatAlt;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the WomatAlt rows of the selected row: those with the same stkIdMat.
 */
public class WomatAltDBT extends DatabaseBufferingThread {

    private static final String[] KEY_FIELD_NAMES = new String[]{
        "stkIdMat",
    };

    @Override
    public void setup() {
        // A key the selected row does not give leaves NEVER_TRUE, so no rows are loaded.
        final CriteriaItem[] keyCriteriaItems = new CriteriaItem[KEY_FIELD_NAMES.length];
        for (int i = 0; i < KEY_FIELD_NAMES.length; i++) {
            keyCriteriaItems[i] = CriteriaItem.NEVER_TRUE;
            // There is no break, so if the criteria name the same key field twice, the last one
            // found wins.
            for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
                if (KEY_FIELD_NAMES[i].equals(criteriaItem.getFieldName())) {
                    keyCriteriaItems[i] = criteriaItem;
                }
            }
        }
        final List<Object> feedBackParameters = new ArrayList<Object>();
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(WomatAlt.class, null, keyCriteriaItems, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"stkIdAlt"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // feedBackParameters is filled only by the toSQLWithAnds call above, so this array holds
        // the values of that statement's conditions in order.
        super.preparedStatementParameters = feedBackParameters.toArray();
        // Clearing the list after toArray leaves the stored array untouched.
        feedBackParameters.clear();
    }

    public WomatAltDBT(final Block block) {
        super(block);
    }
}
