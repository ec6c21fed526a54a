/*
 * Builds the query for the payment rows of one master record. setup looks for a recKey criterion
 * in the block and turns its value into a masRecKey "=" criterion. It then writes the SQL, the
 * ordering and the bound parameters into the superclass fields. When the block gives no ordering,
 * rows are sorted by lineNo and then recKey.
 */
package com.solrolin.app.son;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SomasPayment;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SomasPaymentDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(SomasPaymentDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    @SuppressWarnings("unchecked")
    public SomasPaymentDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // This default is the criterion the query uses when the block has no recKey criterion.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (!REC_KEY.equals(criteriaItem.getFieldName())) {
                continue;
            }
            masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
            masRecKeyCriteriaItem.setKeyWord("=");
            masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
            // A null or negative key, such as -1, returns before any SQL is assigned, so the
            // superclass fields keep their earlier values.
            if (criteriaItem.getValue() == null || ((BigDecimal) criteriaItem.getValue()).compareTo(BigDecimal.ZERO) < 0) {
                return;
            }
            break;
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(SomasPayment.class, null, new CriteriaItem[]{
                    masRecKeyCriteriaItem
                }, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
                    LINE_NO, REC_KEY
                }, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toSQLWithAnds collects the bound values into feedBackParameters; they are copied into an
        // array before the list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
