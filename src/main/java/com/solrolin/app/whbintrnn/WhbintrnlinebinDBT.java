/*
 * Builds the query that loads Whbintrnlinebin rows for one parent record. setup scans the block's
 * criteria for a recKey item and turns its value into an equality test on masRecKey, so bins are
 * selected by their owner's key. If there is no such item, the query is built from
 * CriteriaItem.NEVER_TRUE. The SQL text and its bound parameters are then stored on the inherited
 * fields.
 */
package com.solrolin.app.whbintrnn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Whbintrnlinebin;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WhbintrnlinebinDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(WhbintrnlinebinDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";

    public WhbintrnlinebinDBT(Block block) {
        super(block);
    }

    public void setup() {
        List<Object> preparedStatementParameterList = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Only the first recKey item is used, and any later one is ignored.
                break;
            }
        }
        
        super.local = false;
        // With no order items the rows are sorted by recKey, and the empty boolean array passes no
        // direction flags.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Whbintrnlinebin.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, preparedStatementParameterList) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
            super.preparedStatementParameters =
                    preparedStatementParameterList.toArray();
            // toArray has already returned a new array, so clearing the list leaves the stored
            // parameters intact.
            preparedStatementParameterList.clear();
    }
}
