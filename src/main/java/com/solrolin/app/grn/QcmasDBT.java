/*
 * Loads the Qcmas rows whose srcRecKey equals the recKey in the block's criteria. It builds
 * parameterised SQL and its bound values into the inherited fields of the buffering thread.
 */
package com.solrolin.app.grn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Qcmas;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class QcmasDBT extends DatabaseBufferingThread {

    public void setup() {
        //find srcRecKey from recKey
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays CriteriaItem.NEVER_TRUE when no recKey criterion exists, and the SQL is then built
        // with it.
        CriteriaItem srcRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                srcRecKeyCriteriaItem = new CriteriaItem(SRC_REC_KEY, BigInteger.class);
                srcRecKeyCriteriaItem.setKeyWord("=");
                srcRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // A null or negative value returns before the SQL fields are assigned, leaving
                // their previous contents; the value is cast to BigDecimal. Example: recKey 300
                // becomes srcRecKey = 300.
                if (criteriaItem.getValue() == null || ((BigDecimal) criteriaItem.getValue()).compareTo(BigDecimal.ZERO) < 0) {
                    return;
                }
                break;
            }
        }
        super.local = false;
        // When the block gives no order items, rows are ordered by recKey alone.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Qcmas.class, null, new CriteriaItem[] {srcRecKeyCriteriaItem}, feedBackParameters) + 
                (super.getOrderItems().length == 0 ? 
                    SQLUtility.toOrderBy(new String[] {REC_KEY}, new boolean[] {}) : 
                    SQLUtility.toOrderBy(super.getOrderItems()));
        // Copied to an array before the list is cleared, so the bound values survive the clear.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }//setup()
    
    private static final Log LOG = LogFactory.getLog(QcmasDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String SRC_REC_KEY = "srcRecKey";
    
    public QcmasDBT(Block block) {
        super(block);
    }
}
