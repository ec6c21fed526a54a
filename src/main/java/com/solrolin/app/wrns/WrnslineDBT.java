/*
 * Builds the prepared statement that loads the lines of one header. setup turns the parent's
 * recKey criterion into a masRecKey condition and orders the lines by lineNo then recKey unless
 * the block supplies its own order.
 */
package com.solrolin.app.wrns;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Wrnsline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the lines (WRNSLINE) whose MAS_REC_KEY is the header's rec key, in line order.
 */
public class WrnslineDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public WrnslineDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> parameterList = new ArrayList<Object>();
        // Starts as CriteriaItem.NEVER_TRUE, which stays in the query when no recKey criterion
        // arrives. Only the first recKey is used and all other criteria are dropped; for example,
        // recKey = 1001 becomes masRecKey = 1001 on a BigDecimal field.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (!REC_KEY.equals(criteriaItem.getFieldName())) {
                continue;
            }
            masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
            masRecKeyCriteriaItem.setKeyWord("=");
            masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
            break;
        }
        local = false;
        // toSQLWithAnds adds the bind values to parameterList, which is copied into the parameter
        // array before being cleared.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(Wrnsline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, parameterList)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        preparedStatementParameters = parameterList.toArray();
        parameterList.clear();
    }
}
