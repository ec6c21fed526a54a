/*
 * Builds the SQL and parameters that load WfStatus rows for a block, filtered by the value of its
 * recKey criterion. setup() turns that criterion into a single SRC_REC_KEY filter, then stores the
 * SQL and its bound values on the parent thread.
 */
package com.solrolin.app.spbcat;

import com.bririren.beans.WfStatus;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class WfStatusDBT extends DatabaseBufferingThread{

    private static final String REC_KEY = "recKey";
    
    @Override
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // This default filter is kept when no criterion is named recKey; break means only the
        // first match counts.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // Ordering defaults to recKey when the block supplies no order items.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(WfStatus.class, null, new CriteriaItem[]{
            masRecKeyCriteriaItem
        }, feedBackParameters) + (super.getOrderItems().length == 0 ?
            SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) :
            SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray copied the values into a new array, so clearing the list leaves the stored
        // parameters intact.
        feedBackParameters.clear();
    }
    
    public WfStatusDBT(final Block block) {
        super(block);
    }    
}
