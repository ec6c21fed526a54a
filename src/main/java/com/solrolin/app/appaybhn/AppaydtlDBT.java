/*
 * Builds the query that loads Appaydtl detail lines for one master record. setup reads the block's
 * criteria and turns the first recKey criterion into an equality test on masRecKey. It then stores
 * the resulting SQL and its bound parameters in the inherited fields for the buffering thread to
 * run.
 */
package com.solrolin.app.appaybhn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Appaydtl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AppaydtlDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(AppaydtlDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public AppaydtlDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>();
        // Kept as the filter when the criteria hold no recKey item.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Only the first recKey criterion is used.
                break;
            }
        }

        super.local = false;
        // Without caller order items, lines come back sorted by lineNo; any caller order replaces
        // that entirely.
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(Appaydtl.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();

        // toArray already copied the parameters, so clearing the list does not affect the stored
        // array.
        feedBackParameters.clear();
    }
}
