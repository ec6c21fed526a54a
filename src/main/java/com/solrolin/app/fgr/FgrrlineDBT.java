/*
 * Binds one value into a fixed FGRRLINE query. The value is taken from the block's recKey
 * criterion and normalised first. The default order is lineNo, then recKey.
 */
package com.solrolin.app.fgr;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the lines of the finished goods receipt return chosen in the copy dialog (FGRRLINE rows
 * whose MAS_REC_KEY is the return's recKey).
 */
public class FgrrlineDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";

    @Override
    public void setup() {
        // Only the first recKey criterion is read; with none, masRecKey stays null and is replaced
        // below.
        Object masRecKey = null;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKey = criteriaItem.getValue();
                break;
            }
        }
        // Without a saved return header there are no lines to show.
        if (masRecKey == null || (masRecKey instanceof BigDecimal && ((BigDecimal) masRecKey).compareTo(BigDecimal.ZERO) < 0)) {
            // Null and negative BigDecimal keys are bound as -1; for example, -5 becomes -1. A key
            // of any other type is bound as it is.
            masRecKey = BigDecimal.valueOf(-1);
        }
        List<Object> parameters = new ArrayList<Object>();
        parameters.add(masRecKey);
        super.local = false;
        // The SQL is raw text rather than generated from an entity class, so MAS_REC_KEY is the
        // single placeholder and the parameter list holds exactly one value.
        super.preparedStatementSQL = "SELECT * FROM FGRRLINE WHERE MAS_REC_KEY = ?"
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"lineNo", REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    public FgrrlineDBT(Block block) {
        super(block);
    }
}
