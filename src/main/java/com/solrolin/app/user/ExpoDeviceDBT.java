/*
 * Picks the userId criterion out of the block's criteria and builds SQL and parameters loading
 * only the ExpoDevice rows that match it, sorted by userId unless the user gave order items.
 */
package com.solrolin.app.user;

import com.bririren.beans.ExpoDevice;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the ExpoDevice rows of the selected row: those with the same userId.
 */
public class ExpoDeviceDBT extends DatabaseBufferingThread {

    /**
     * One entry per key condition; all of them are ANDed, and each starts as NEVER_TRUE until a
     * criterion of that name is found.
     */
    private static final String[] KEY_FIELD_NAMES = new String[]{
        "userId",
    };

    @Override
    public void setup() {
        // A key the selected row does not give leaves NEVER_TRUE, so no rows are loaded.
        final CriteriaItem[] keyCriteriaItems = new CriteriaItem[KEY_FIELD_NAMES.length];
        for (int i = 0; i < KEY_FIELD_NAMES.length; i++) {
            keyCriteriaItems[i] = CriteriaItem.NEVER_TRUE;
            for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
                if (KEY_FIELD_NAMES[i].equals(criteriaItem.getFieldName())) {
                    // The loop does not stop at a match, so a repeated userId criterion leaves the
                    // last one in place.
                    keyCriteriaItems[i] = criteriaItem;
                }
            }
        }
        final List<Object> feedBackParameters = new ArrayList<Object>();
        super.local = false;
        // The found criterion is used as it came, operator and value included, and its values are
        // collected into the parameter list.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(ExpoDevice.class, null, keyCriteriaItems, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"userId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The array from toArray is separate from the list, so clearing the list keeps the stored
        // parameters.
        feedBackParameters.clear();
    }

    public ExpoDeviceDBT(final Block block) {
        super(block);
    }
}
