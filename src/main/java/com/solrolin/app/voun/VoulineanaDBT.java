/*
 * Builds the prepared statement that loads the VOULINEANA rows for one key. setup turns the
 * block's recKey criterion into a masRecKey equality test, and orders by the block's order items
 * or, when there are none, by recKey.
 */
package com.solrolin.app.voun;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Voulineana;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VoulineanaDBT extends DatabaseBufferingThread {
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // When no recKey criterion exists, CriteriaItem.NEVER_TRUE is kept as the only condition.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem ci : super.getCriteriaItems()) {
            if (REC_KEY.equals(ci.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(ci.getValue());
                // A null or negative key returns before local, the SQL or the parameters are set.
                if ((ci.getValue() == null) || (((BigDecimal) ci.getValue()).compareTo(BigDecimal.ZERO) < 0)) {
                    return;
                }
                break;
            }
        }
        
        super.local = false;
        // The parameters that toSQLWithAnds collects for the condition go into feedBackParameters,
        // in the order the SQL needs them.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Voulineana.class, null, new CriteriaItem[] {masRecKeyCriteriaItem}, feedBackParameters)
        + (
                (super.getOrderItems().length == 0) 
                ? SQLUtility.toOrderBy(new String[] {REC_KEY}, new boolean[0]) 
                : SQLUtility.toOrderBy(super.getOrderItems()));
        
        // The list is turned into an array before it is cleared, so clearing does not empty the
        // statement parameters.
        super.preparedStatementParameters = feedBackParameters.toArray();
        
        feedBackParameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(VoulineanaDBT.class);
    
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REC_KEY = "recKey";
    
    public VoulineanaDBT(Block block) {
        super(block);
    }
}
