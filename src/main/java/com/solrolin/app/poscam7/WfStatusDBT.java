/*
 * Builds the query for WfStatus rows that belong to one source record. setup looks for a caller
 * criterion on "recKey" and binds its value to SRC_REC_KEY. If no such criterion exists,
 * CriteriaItem.NEVER_TRUE stays as the only filter. The SQL and bind values are stored on the
 * inherited statement fields.
 */
package com.solrolin.app.poscam7;

import com.bririren.beans.WfStatus;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class WfStatusDBT extends DatabaseBufferingThread {
    
    /**
     * Used both to find the key criterion and as the default sort field.
     */
    private static final String REC_KEY = "recKey";
    
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // Only the first recKey criterion is used because of the break, and all other criteria
            // are ignored. For example, criteria {recKey=42, status=A} give SRC_REC_KEY = ? bound
            // to 42.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        
        super.local = false;
        // Only the single built criterion is passed, so no other caller filter reaches the SQL.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(WfStatus.class, null, new CriteriaItem[] {
            masRecKeyCriteriaItem
        }, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
        
    public WfStatusDBT(Block block) {
        super(block);
    }
    
}
