/*
 * Builds the query that loads Grchg rows for one master record, ordered by recKey unless the block
 * supplies order items. The first recKey criterion becomes a masRecKey equality. Without one, a
 * never-true criterion leaves the result empty. A null or negative recKey value makes setup return
 * before writing the SQL fields.
 */
package com.solrolin.app.grn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Grchg;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GrchgDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(GrchgDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";

    public void setup() {
        List feedBackParameters = new ArrayList();
        // Used as it is when no criterion names recKey. The SQL is still built, but it matches no
        // rows.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());

                // A value of -1, or null, returns here. preparedStatementSQL and
                // preparedStatementParameters then keep whatever they held before. A value that is
                // not a BigDecimal makes the cast throw out of setup.
                if (criteriaItem.getValue() == null || ((BigDecimal) criteriaItem.getValue()).compareTo(BigDecimal.ZERO) < 0) {
                    return;
                }
                break;//only care about the first REC_KEY reference
            }
        }

        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Grchg.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0 ?
                            SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) :
                            SQLUtility.toOrderBy(super.getOrderItems()));
        // The values gathered by toSQLWithAnds are copied before the list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public GrchgDBT(Block ownerBlock) {
        super(ownerBlock);
    }
}
