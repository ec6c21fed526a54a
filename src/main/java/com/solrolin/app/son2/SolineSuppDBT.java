/*
 * Builds the query that loads the supplier lines of one master record. setup turns the first
 * incoming recKey criterion into an equality filter on masRecKey, so child rows are picked by
 * their parent's key. It then appends either the caller's order items or a default order on
 * recKey. The SQL text and its bound parameters go into inherited fields that the base buffering
 * thread uses.
 */
package com.solrolin.app.son2;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SolineSupp;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SolineSuppDBT extends DatabaseBufferingThread {

    public SolineSuppDBT(Block block) {
        super(block);
    }

    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays CriteriaItem.NEVER_TRUE when no recKey criterion is supplied; the break means only
        // the first recKey criterion is used.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (final CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // toSQLWithAnds appends the criterion values to feedBackParameters while it builds the
        // WHERE text, so the list must be read after this call.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(SolineSupp.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(new String[] {REC_KEY}, new boolean[] {}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The collected values become the statement parameters; clearing the local list afterwards
        // does not touch the array made by toArray.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(SolineSuppDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
}
