/*
 * Builds the query a buffering thread runs to list EpAttach rows for one record key, including
 * attachments of related documents found through EP_TRACE. setup takes the first recKey criterion,
 * turns it into a two-placeholder clause, and stores the SQL, ordering and parameters in inherited
 * fields for the parent thread to execute.
 */
package com.solrolin.app.wo;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpAttach;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpAttachDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays CriteriaItem.NEVER_TRUE when no recKey criterion exists, and the query is then
        // built from that item.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // Matches attachments whose SRC_REC_KEY is the key itself, or is the MAS_REC_KEY
                // of any EP_TRACE row sharing an ORI_REC_KEY with rows where the key is
                // MAS_REC_KEY; both placeholders take the same key.
                masRecKeyCriteriaItem = new CriteriaItem("(SRC_REC_KEY = ? OR SRC_REC_KEY IN (SELECT MAS_REC_KEY FROM EP_TRACE WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = ?)))");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(EpAttach.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{NAME}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(EpAttachDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String NAME = "name";
    
    public EpAttachDBT(final Block block) {
        super(block);
    }
}
