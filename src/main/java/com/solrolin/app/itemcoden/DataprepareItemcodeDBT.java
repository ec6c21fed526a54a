/*
 * Builds the SQL and parameters for a buffering thread that loads DataprepareItemcode lines
 * belonging to one master record. setup turns the thread's recKey criterion into an equality test
 * on masRecKey. Results are ordered by lineNo then recKey unless the thread was given its own
 * order items.
 */
package com.solrolin.app.itemcoden;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.DataprepareItemcode;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DataprepareItemcodeDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        List<Object> inParameters = new ArrayList<Object>();
        // If no recKey criterion is present, this default stays as the only condition passed to
        // the SQL builder.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // A null or negative master key makes setup return at once, leaving local and both
                // statement fields as they were; a key of 0 still proceeds. The cast expects the
                // value to be a BigDecimal.
                if (criteriaItem.getValue() == null || ((BigDecimal) criteriaItem.getValue()).compareTo(BigDecimal.ZERO) < 0) {
                    return;
                }
                // Only the first recKey criterion is used; any later ones are ignored.
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(DataprepareItemcode.class, null,
                new CriteriaItem[]{
                    masRecKeyCriteriaItem
                }, inParameters)
                + (super.getOrderItems().length == 0 ?
                SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0]) :
                SQLUtility.toOrderBy(super.getOrderItems()));
        // Parameters collected by toSQLWithAnds are copied into an array before the list is
        // cleared.
        super.preparedStatementParameters = inParameters.toArray();
        inParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(DataprepareItemcodeDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public DataprepareItemcodeDBT(Block master) {
        super(master);
    }
}
