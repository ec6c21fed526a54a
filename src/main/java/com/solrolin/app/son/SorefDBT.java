/*
 * Builds the query for the Soref rows of one master record. setup takes the block's recKey
 * criterion and turns it into an equality test on masRecKey. The resulting SQL and parameters are
 * stored in the superclass fields. When the block gives no ordering, rows are sorted by lineNo and
 * then recKey.
 */
package com.solrolin.app.son;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Soref;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SorefDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(SorefDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    @SuppressWarnings("unchecked")
    public SorefDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays as this default criterion when no criterion named recKey is found.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (!REC_KEY.equals(criteriaItem.getFieldName())) {
                continue;
            }
            masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
            masRecKeyCriteriaItem.setKeyWord("=");
            masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
            // Returns before any SQL is set when the key is null or below zero, such as -2; zero
            // still builds a query.
            if (criteriaItem.getValue() == null || ((BigDecimal) criteriaItem.getValue()).compareTo(BigDecimal.ZERO) < 0) {
                return;
            }
            break;
        }
        super.local = false;
        // The block's own order items replace the default lineNo, recKey ordering whenever it has
        // any.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Soref.class, null, new CriteriaItem[]{
                    masRecKeyCriteriaItem
                }, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
                    LINE_NO, REC_KEY
                }, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // Parameters gathered during SQL building are copied into an array before the list is
        // cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
