/*
 * Loads the category item lines of the selected price-book master row. setup turns the master's
 * recKey criterion into a masRecKey filter and builds the prepared SQL and its parameters. Lines
 * are sorted by lineNo unless the user gives an order.
 */
package com.solrolin.app.spbcat;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SalepbCatItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SalepbCatItemDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(SalepbCatItemDBT.class);
    private static final String REC_KEY = "recKey"; //NOI18N
    private static final String MAS_REC_KEY = "masRecKey"; //NOI18N
    private static final String LINE_NO = "lineNo"; //NOI18N


     public SalepbCatItemDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {

        final List<Object> feedBackParameters = new ArrayList<Object>();
        // If no recKey criterion arrives, NEVER_TRUE stays as the only filter.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        // Only the first recKey criterion is used; for example recKey = 1001 becomes masRecKey =
        // 1001, and any later recKey items are ignored.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("="); //NOI18N

                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // toSQLWithAnds fills feedBackParameters while it builds the SQL, so the array below lines
        // up with the statement's placeholders.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(SalepbCatItem.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{LINE_NO}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
