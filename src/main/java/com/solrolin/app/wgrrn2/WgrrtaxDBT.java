/*
 * Loads the tax lines that belong to one master record. setup turns the block's recKey criterion
 * into a masRecKey equality filter, builds the prepared SQL and its bind parameters, and stores
 * both on the buffering-thread superclass. Rows are ordered by the block's order items, or by
 * recKey when the block has none.
 */
package com.solrolin.app.wgrrn2;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Wgrrtax;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WgrrtaxDBT extends DatabaseBufferingThread {
    
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // This stays NEVER_TRUE when the block has no recKey criterion, so the query is then built
        // from that item instead of a master key.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        // the master's recKey selects the tax lines by their masRecKey
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Only the first recKey criterion found is used.
                break;
            }
        }
        super.local = false;
        // toSQLWithAnds fills feedBackParameters with the bind values in the order their
        // placeholders appear in the SQL.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Wgrrtax.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // The list is copied into an array before it is cleared, so the stored parameters keep
        // their values.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(WgrrtaxDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    
    public WgrrtaxDBT(Block block) {
        super(block);
    }
    
}
