/*
 * Builds the query that loads Grtax rows for one master record, turning the block's recKey
 * criterion into a masRecKey filter. The parameterised SQL and its bound values are stored in the
 * inherited fields of the buffering thread.
 */
package com.solrolin.app.grn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Grtax;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GrtaxDBT extends DatabaseBufferingThread {

    public void setup() {
        //find masRecKey from recKey
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays CriteriaItem.NEVER_TRUE when no recKey criterion exists, and the SQL is then built
        // with it.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // A null or negative value returns before the SQL fields are assigned, leaving
                // their previous contents; the value is cast to BigDecimal. Example: recKey 52
                // becomes masRecKey = 52.
                if (criteriaItem.getValue() == null || ((BigDecimal) criteriaItem.getValue()).compareTo(BigDecimal.ZERO) < 0) {
                    return;
                }
                break;
            }
        }
        super.local = false;
        // When the block gives no order items, rows are ordered by recKey alone.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Grtax.class, null, new CriteriaItem[] {masRecKeyCriteriaItem}, feedBackParameters) + 
                (super.getOrderItems().length == 0 ? 
                    SQLUtility.toOrderBy(new String[] {REC_KEY}, new boolean[] {}) : 
                    SQLUtility.toOrderBy(super.getOrderItems()));
        // Copied to an array before the list is cleared, so the bound values survive the clear.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }//setup()
    
    private static final Log LOG = LogFactory.getLog(GrtaxDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    
    public GrtaxDBT(Block block) {
        super(block);
    }
}
