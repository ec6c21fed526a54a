/*
 * Loads the attachment rows linked to one master record, or through the document trace to records
 * that share its origin, for display under the master. setup() turns the block's recKey criterion
 * into the SQL text and bound parameters that the buffering base class runs, ordered by name
 * unless the block supplies its own order.
 */
package com.solrolin.app.poscam6;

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
    private final static Log LOG = LogFactory.getLog(EpAttachDBT.class);
    private final static String REC_KEY = "recKey";
    private final static String NAME = "name";

    public EpAttachDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>();
        // Kept as CriteriaItem.NEVER_TRUE when the block has no recKey criterion.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // Rows match when SRC_REC_KEY is the key itself, or is the MAS_REC_KEY of any
                // EP_TRACE row whose ORI_REC_KEY is shared with a trace row whose MAS_REC_KEY is
                // the key. The value is added twice because the text has two placeholders, and
                // break keeps only the first recKey criterion.
                masRecKeyCriteriaItem = new CriteriaItem("(SRC_REC_KEY = ? OR SRC_REC_KEY IN (SELECT MAS_REC_KEY FROM EP_TRACE WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = ?)))");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }        
        super.local = false;
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(EpAttach.class, null, 
                new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + 
                (super.getOrderItems().length == 0?
                SQLUtility.toOrderBy(new String[]{NAME}, new boolean[]{}):
                SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list, so clearing it afterwards leaves the statement parameters
        // intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
}
