/*
 * Builds the prepared SQL and parameters that load Weighingdevice rows belonging to one master
 * record. setup looks for a recKey criterion in the block and re-targets its value to masRecKey
 * with an equality test. If there is none, CriteriaItem.NEVER_TRUE is used as the only criterion
 * instead. The caller's order items take precedence over the default ordering.
 */
package com.solrolin.app.weighing;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Weighingdevice;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WeighingdeviceDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(WeighingdeviceDBT.class);
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REC_KEY = "recKey";
    private static final String LINE_NO = "lineNo";
    
    public WeighingdeviceDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {                
        List<Object> feedBackParameters = new ArrayList<Object>();                
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The master key is compared as BigInteger here. The same lookup in
                // WeighinglineDBT uses BigDecimal.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());                
                // Only the first recKey criterion is used; any later ones are ignored.
                break;
            }
        }
                
        super.local = false;
        // When the caller gives no order items, rows are sorted by lineNo and then recKey. The
        // empty boolean array is passed for the sort directions.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Weighingdevice.class, null, new CriteriaItem[] {masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {LINE_NO, REC_KEY}, new boolean[] {}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The list starts empty and is filled by toSQLWithAnds. Its contents become the values for
        // the statement's placeholders, which is why it is cleared only after toArray has copied
        // them.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    
}
