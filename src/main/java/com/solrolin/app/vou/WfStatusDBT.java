/*
 * Builds the prepared query that loads the WfStatus rows linked to one source record. setup uses a
 * raw "SRC_REC_KEY = ?" clause bound to the block's recKey value. Rows are ordered by recKey
 * unless the block supplies order items. Without a recKey criterion, CriteriaItem.NEVER_TRUE is
 * kept.
 */
package com.solrolin.app.vou;

import com.bririren.beans.WfStatus;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class WfStatusDBT extends DatabaseBufferingThread {

	private static final String REC_KEY = "recKey";
    
    public WfStatusDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        List<Object> parameters = new ArrayList<>();
        CriteriaItem criteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem keyCriteriaItem : super.getCriteriaItems()) {
            if (WfStatusDBT.REC_KEY.equals(keyCriteriaItem.getFieldName())) {
                // A raw SQL fragment is used here instead of a typed field criterion, so the value
                // is added positionally and the column name is written out as it appears in the
                // database.
                criteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                criteriaItem.addValue(keyCriteriaItem.getValue());
                break;
            }
        }

        local = false;
        // The raw clause's single value reaches parameters as toSQLWithAnds builds the SQL, so it
        // fills the one placeholder.
        preparedStatementSQL =
            SQLUtility.toSQLWithAnds(WfStatus.class, null, new CriteriaItem[] {criteriaItem}, parameters)
            + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {WfStatusDBT.REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
}
