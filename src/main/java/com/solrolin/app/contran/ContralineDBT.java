/*
 * Builds the prepared SQL and parameters that load the Contraline rows of one header record. It
 * turns a recKey criterion from the block into a masRecKey equality, so the header's key selects
 * its lines. With no recKey criterion the query uses CriteriaItem.NEVER_TRUE instead. Rows are
 * sorted by lineNo then recKey unless the block supplies its own order items.
 */
package com.solrolin.app.contran;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Contraline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ContralineDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(ContralineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public ContralineDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>();
        // The starting value; it is used whenever no recKey criterion is present.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criterion is translated, and the break stops the loop there; other
        // criteria are not carried into the query.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // toSQLWithAnds appends each bound value to feedBackParameters, which are then copied into
        // the statement parameters. Example: with no order items the suffix orders by lineNo, then
        // recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Contraline.class,
                null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The list is emptied after copying so it holds no values once setup returns.
        feedBackParameters.clear();
    }

}
