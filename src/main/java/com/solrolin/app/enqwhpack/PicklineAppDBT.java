/*
 * Loads the lines of a pick list header. setup takes the first recKey criterion it is given and
 * rewrites it as whpackageKey = value; every other criterion is ignored. It then sets the prepared
 * SQL, order clause and parameter array that the DatabaseBufferingThread base uses.
 */
package com.solrolin.app.enqwhpack;

import com.bririren.beans.PicklineApp;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PicklineAppDBT extends DatabaseBufferingThread {

    private static final String LINE_NO = "lineNo";
    private static final String REC_KEY = "recKey";
    private static final String WHPACKAGE_KEY = "whpackageKey";
    private static final String WHPACKAGE_ID = "whpackageId";


    public PicklineAppDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Starts as CriteriaItem.NEVER_TRUE, which is the criterion used when no recKey criterion
        // is present.
        CriteriaItem WhpackageKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                WhpackageKeyCriteriaItem = new CriteriaItem(WHPACKAGE_KEY, BigDecimal.class);
                WhpackageKeyCriteriaItem.setKeyWord("=");
                WhpackageKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Only the first recKey criterion is used.
                break;
            }
        }

        this.local = false;
        // With no user order items, the default order is lineNo then whpackageId, passing a single
        // true flag. User order items replace this default entirely.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(PicklineApp.class, null, new CriteriaItem[]{WhpackageKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, WHPACKAGE_ID}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
