/*
 * Loads the lines of one master record. setup turns the block's recKey criterion into a masRecKey
 * equality filter, then builds the prepared SQL and its bound parameters. It stores both in
 * inherited fields of the buffering base class and sets local to false.
 */
package com.solrolin.app.rachgn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Rachgline;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RachglineDBT extends DatabaseBufferingThread  {

    @SuppressWarnings("unchecked")
    public void setup() {
        List feedBackParameters = new ArrayList();
        // This is the only filter used; it stays NEVER_TRUE unless a recKey criterion is found
        // below.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // lines are loaded by the master's recKey
        for (CriteriaItem criteriaItem : getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // A null or negative key returns before preparedStatementSQL and its parameters
                // are set, so they keep whatever values they held.
                if(criteriaItem.getValue() == null || ((BigDecimal)criteriaItem.getValue()).compareTo(BigDecimal.ZERO) < 0 ){return;}
                break;
            }
        }
        local = false;
        // feedBackParameters collects the values bound to the generated WHERE placeholders; with
        // no order items from the caller, rows are sorted by lineNo and then recKey.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(Rachgline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(getOrderItems()));
        // Parameters are taken in the order toSQLWithAnds added them, matching the placeholders.
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public RachglineDBT(Block block){
        super(block);
    }

    private final static Log LOG = LogFactory.getLog(RachglineDBT.class);
    private static final String REC_KEY = "recKey", MAS_REC_KEY = "masRecKey", LINE_NO = "lineNo";
}
