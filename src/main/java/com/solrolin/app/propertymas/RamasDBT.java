/*
 * Loads the Ramas documents of one property as a detail block. It takes the first criteria item on
 * propertyId. If none is present, the query uses NEVER_TRUE and returns no rows. Results are
 * sorted by docId unless an order is given. Unlike the other two threads, local is always false
 * here instead of following Master.isLocalQuery().
 */
package com.solrolin.app.propertymas;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Ramas;

import java.util.ArrayList;
import java.util.List;

public class RamasDBT extends DatabaseBufferingThread {
    
    public RamasDBT(Block block) {
        super(block);
    }
    
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<>();
        CriteriaItem criteriaItem = CriteriaItem.NEVER_TRUE;
        for(CriteriaItem feedBackParameter : super.getCriteriaItems()){
            if(PROPERTY.equals(feedBackParameter.getFieldName())){
                criteriaItem = feedBackParameter;
                break;
            }
        }
        super.local = false;
        // The chosen item's bind values are added to feedBackParameters while the SQL is built,
        // and then copied into an array before the list is cleared.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Ramas.class, null,new CriteriaItem[]{criteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{DOC_ID}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private static final String PROPERTY = "propertyId";
    private static final String DOC_ID = "docId";
}
