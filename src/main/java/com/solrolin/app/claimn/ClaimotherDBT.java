/*
 * Builds the query that loads the Claimother rows of one master record. setup maps the block's
 * recKey criterion onto masRecKey with "=", renders it into a WHERE clause with SQLUtility, and
 * adds the block's order items or, if there are none, lineNo then recKey. The parameters collected
 * during rendering are handed to the prepared statement.
 */
package com.solrolin.app.claimn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Claimother;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClaimotherDBT extends DatabaseBufferingThread {

    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        
        // the master's recKey criteria selects the rows by their masRecKey
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // The fallback filter is CriteriaItem.NEVER_TRUE, and it stays in place when no criterion
        // names recKey.
        for (final CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // The loop stops at the first recKey criterion, so any later one is ignored.
                break;
            }
        }

        super.local = false;
        super.preparedStatementSQL =
              SQLUtility.toSQLWithAnds(Claimother.class, null, new CriteriaItem[] {masRecKeyCriteriaItem}, feedBackParameters)
            + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {LINE_NO, REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // Clearing the list is harmless, because the parameters were already copied out by
        // toArray.
        feedBackParameters.clear();
    }
    
    public ClaimotherDBT(Block block) {
        super(block);
    }
    
    private static final Log LOG = LogFactory.getLog(ClaimotherDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
}
