/*
 * Builds the query that loads workflow statuses for one source record, filtering SRC_REC_KEY by
 * the block's recKey criterion value.
 */
package com.solrolin.app.protect;

import com.bririren.beans.WfStatus;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class WfStatusDBT extends DatabaseBufferingThread{
    
    public void setup() {
        List visibleParameters = new ArrayList();
        // Stays NEVER_TRUE when no criterion's field name is recKey; the loop uses only the first
        // matching criterion.
        CriteriaItem criteriaItemMasRecKey = CriteriaItem.NEVER_TRUE;
        
        // The master record key filters workflow statuses by their source record
        for (CriteriaItem ci : super.getCriteriaItems()) {
            if (REC_KEY.equals(ci.getFieldName())) {
                criteriaItemMasRecKey = new CriteriaItem("SRC_REC_KEY = ?");
                criteriaItemMasRecKey.addValue(ci.getValue());
                break;
            }
        }
        
        super.local = false;
        // With no order items set, rows are ordered by recKey; visibleParameters, passed to
        // toSQLWithAnds, is read into the statement parameters next.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(WfStatus.class, null, new CriteriaItem[]{criteriaItemMasRecKey}, visibleParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = visibleParameters.toArray();
        
        // Clearing is harmless here because ArrayList.toArray returned a separate array.
        visibleParameters.clear();
    }
    
    public WfStatusDBT(Block block) {
        super(block);
    }
    private static final String REC_KEY = "recKey";
    
}
