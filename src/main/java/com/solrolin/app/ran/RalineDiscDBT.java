/*
 * Builds the prepared SQL that loads RalineDisc discount lines for one header. It turns the
 * incoming recKey criterion into masRecKey = value and orders rows by lineNo then recKey, unless
 * the caller supplies its own order items.
 */
package com.solrolin.app.ran;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.RalineDisc;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RalineDiscDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(RalineDiscDBT.class);
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REC_KEY = "recKey";
    private static final String LINE_NO = "lineNo";

    public RalineDiscDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // If no recKey criterion is present, this stays NEVER_TRUE and the SQL is still built with
        // it.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // A null or negative key, such as -1, returns before any SQL or parameters are
                // assigned. A key of 1001 yields masRecKey = 1001.
                if (criteriaItem.getValue() == null || ((BigDecimal) criteriaItem.getValue()).compareTo(BigDecimal.ZERO) < 0) {
                    return;
                }
                break;
            }
        }

        super.local = false;
        // feedBackParameters collects the bind values produced for the criteria and is copied into
        // the parameter array. With no order items, rows sort by lineNo and then recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                RalineDisc.class, null, new CriteriaItem[]{masRecKeyCriteriaItem},
                feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
