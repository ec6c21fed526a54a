/*
 * Builds the query that loads attachment rows for a block. It looks for the first "recKey"
 * criterion among the block's criteria. If it finds one, it matches attachments whose source key
 * equals that key or belongs to any document traced from the same origin in EP_TRACE. If it finds
 * none, it uses a never-true criterion, so nothing loads. The SQL, ordered by the block's order
 * items or by default by name, and its bound parameters are stored in the inherited statement
 * fields.
 */
package com.solrolin.app.poscam3;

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

    private static final Log LOG = LogFactory.getLog(EpAttachDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String NAME = "name";
    
    public EpAttachDBT(Block block){
        super(block);
    }
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The key is bound twice: once for the direct SRC_REC_KEY match and once for the
                // innermost EP_TRACE lookup by MAS_REC_KEY. The break means any later "recKey"
                // items are ignored.
                masRecKeyCriteriaItem = new CriteriaItem("(SRC_REC_KEY = ? OR SRC_REC_KEY IN (SELECT MAS_REC_KEY FROM EP_TRACE WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = ?)))");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // With no order items, the default ordering is by the attachment name field.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(EpAttach.class,null,new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{NAME}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
