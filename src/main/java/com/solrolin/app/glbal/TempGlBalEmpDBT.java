/*
 * Loads TempGlBalEmp rows for one master record. setup takes the block's recKey criterion and
 * turns it into an equality filter on masRecKey. It then builds an AND-joined SQL statement with
 * bind parameters, ordered by the block's order items or by recKey.
 */
package com.solrolin.app.glbal;

import com.bririren.beans.TempGlBalEmp;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TempGlBalEmpDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";


    /**
     * Setup SQL statement and parameter.
     */
    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays NEVER_TRUE unless the block supplies a recKey criterion, so a block without one
        // gets no masRecKey filter from it.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // The first recKey criterion wins; its value is reused as the master key, so a block
            // record key of 42 gives masRecKey = 42.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // toSQLWithAnds fills feedBackParameters with the bind values in the order their
        // placeholders appear.
        super.preparedStatementSQL = 
        SQLUtility.toSQLWithAnds(TempGlBalEmp.class, 
                               null, 
                               new CriteriaItem[] {
                                 masRecKeyCriteriaItem
                               }, 
                               feedBackParameters)
        + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] { REC_KEY }, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the values into a new array, so clearing the list afterwards leaves the
        // prepared parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public TempGlBalEmpDBT(Block block) {
        super(block);
    }
}
