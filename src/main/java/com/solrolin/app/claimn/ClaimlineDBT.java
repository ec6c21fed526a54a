/*
 * Builds the query that loads the Claimline rows of one master record. setup turns the block's
 * recKey criterion into a masRecKey equality, renders it with SQLUtility into a WHERE clause, and
 * appends either the block's own order items or the default order lineNo, recKey. The parameters
 * gathered while rendering become the prepared statement's parameters.
 */
package com.solrolin.app.claimn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Claimline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClaimlineDBT extends DatabaseBufferingThread {

    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        
        // the master's recKey criteria selects the lines by their masRecKey
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // If no criterion names recKey, the filter stays CriteriaItem.NEVER_TRUE.
        for (final CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Only the first recKey criterion is used. Its value, for example 1001, becomes
                // masRecKey = 1001.
                break;
            }
        }

        super.local = false;
        super.preparedStatementSQL =
              SQLUtility.toSQLWithAnds(Claimline.class, null, new CriteriaItem[] {masRecKeyCriteriaItem}, feedBackParameters)
            + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {LINE_NO, REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray has already copied the values into a new array, so clearing the list does not
        // affect the statement parameters.
        feedBackParameters.clear();
    }
    
    public ClaimlineDBT(Block block) {
        super(block);
    }
    
    private static final Log LOG = LogFactory.getLog(ClaimlineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
}
