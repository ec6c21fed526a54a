/*
 * Builds the query that loads EpAttach rows for a block during setup: it takes the block's recKey
 * criterion, widens it to records sharing a trace origin, and stores the resulting SQL and its
 * bound parameters on the buffering thread.
 */
package com.solrolin.app.ppbstk;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpAttach;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class  EpAttachDBT extends DatabaseBufferingThread{
    
    private static final Log LOG = LogFactory.getLog(EpAttachDBT.class);
   
    private static final String REC_KEY = "recKey";
    private static final String NAME = "name";
    
    public EpAttachDBT(Block block) {
        super(block);
    }



    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>();
        // If no recKey criterion is supplied, this NEVER_TRUE item stays in place, and other
        // criteria are never added to the query.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem ci : super.getCriteriaItems()) {
            if (REC_KEY.equals(ci.getFieldName())) {
                // attachments of the record itself or of any record traced from the same origin
                masRecKeyCriteriaItem = new CriteriaItem("(SRC_REC_KEY = ? OR SRC_REC_KEY IN (SELECT MAS_REC_KEY FROM EP_TRACE WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = ?)))");
                // The same key is bound twice, once for the direct match and once for the EP_TRACE
                // subquery.
                masRecKeyCriteriaItem.addValue(ci.getValue());
                masRecKeyCriteriaItem.addValue(ci.getValue());
                break;
            }
        }
        super.local = false;
        // Orders by name unless the block supplies its own order items.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(EpAttach.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"name"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray copies into a new array, so clearing the list leaves the stored parameters
        // intact.
        feedBackParameters.clear();
    }
}
