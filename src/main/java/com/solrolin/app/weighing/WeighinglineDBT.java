/*
 * Builds the prepared SQL and parameters that load Weighingline rows for one master record. setup
 * turns the block's first recKey criterion into a masRecKey equality test. Without a recKey
 * criterion, the CriteriaItem.NEVER_TRUE item is the only criterion. Sorting follows the caller's
 * order items or, if there are none, lineNo.
 */
package com.solrolin.app.weighing;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Weighingline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WeighinglineDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(WeighinglineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public WeighinglineDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // Here the master key is compared as BigDecimal, using the value taken from the
                // recKey criterion.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        // The default order uses lineNo alone. Lines that share a lineNo have no defined secondary
        // order unless the caller supplies order items.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Weighingline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
