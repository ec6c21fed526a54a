/*
 * Builds the statement that loads WfStatus rows for one source record of a block. setup takes the
 * value of the first block criterion on recKey and binds it to a raw SRC_REC_KEY = ? condition,
 * ignoring other criteria. Without such a criterion it keeps CriteriaItem.NEVER_TRUE. Rows follow
 * the block's order items, or recKey when there are none.
 */
package com.solrolin.app.rachg;

import com.bririren.beans.WfStatus;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class WfStatusDBT extends DatabaseBufferingThread {

    public WfStatusDBT(final Block sourceBlock) {
        super(sourceBlock);
    }
    
    public void setup() {
        
        final List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem;
        masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // The recKey name serves twice: here it picks the block criterion whose value is bound to
        // SRC_REC_KEY, and below it is the default sort field for WfStatus rows.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        
        // Set preparedStatementSQL and preparedStatementParameters
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(WfStatus.class, 
                                                              null, 
                                                              new CriteriaItem[] {masRecKeyCriteriaItem}, 
                                                              feedBackParameters
                                                             ) +
                                     (super.getOrderItems().length == 0 ?
                                      SQLUtility.toOrderBy(new String[] {REC_KEY}, new boolean[0]) :
                                      SQLUtility.toOrderBy(super.getOrderItems())
                                     );
        // Taken after toSQLWithAnds has collected the bound value and before the list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();                
        
        feedBackParameters.clear();
        
    }                
    
    private static final String REC_KEY = "recKey";
    
}
