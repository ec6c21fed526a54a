/*
 * Builds the query that loads the Voutax rows of one master record. setup looks for a recKey
 * criterion among the block's criteria and turns its value into an equality condition on
 * masRecKey; if none is found, the NEVER_TRUE criterion is used instead. The SQL and its collected
 * parameters go into the inherited prepared-statement fields, ordered by recKey unless the block
 * supplies its own order.
 */
package com.solrolin.app.voun;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Voutax;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VoutaxDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList();
        CriteriaItem woRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                woRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                woRecKeyCriteriaItem.setKeyWord("=");
                woRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // A null or negative key makes setup return before any SQL or parameters are set.
                if (criteriaItem.getValue() == null || ((BigDecimal)criteriaItem.getValue()).compareTo(BigDecimal.ZERO) < 0) {
                    return;
                }
                break;
            }
        }
        super.local = false;
        String quS = SQLUtility.toSQLWithAnds(Voutax.class, null, new CriteriaItem[]{woRecKeyCriteriaItem}, feedBackParameters);
        super.preparedStatementSQL = quS;
        super.preparedStatementSQL += super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems());
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The list is cleared only after its contents have been copied into the parameter array.
        feedBackParameters.clear();
    }
    private final static Log LOG = LogFactory.getLog(VoutaxDBT.class);
    private final static String MAS_REC_KEY = "masRecKey";
    private final static String REC_KEY = "recKey";

    public VoutaxDBT(Block block) {
        super(block);
    }
}
