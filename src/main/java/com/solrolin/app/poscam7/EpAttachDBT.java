/*
 * Builds the SQL query and parameters for the attachment block from the block's current criteria.
 * Only the recKey criterion is used. It becomes a subquery that matches attachments on that record
 * and on records sharing an origin with it in EP_TRACE. Without a recKey criterion the NEVER_TRUE
 * default stays in place. The SQL and parameters are stored on the superclass for the buffering
 * thread to run.
 */
package com.solrolin.app.poscam7;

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

    public EpAttachDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> lstFeedbackParameters = new ArrayList<Object>();

        CriteriaItem epAttachMasterKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criterion counts; the loop breaks after rewriting it, and every
        // other criterion is left out of the query.
        for (CriteriaItem ci : super.getCriteriaItems()) {
            if (REC_KEY.equals(ci.getFieldName())) {
                epAttachMasterKeyCriteriaItem = new CriteriaItem("(SRC_REC_KEY = ? OR SRC_REC_KEY IN (SELECT MAS_REC_KEY FROM EP_TRACE WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = ?)))");
                // The fragment has two placeholders, one for the direct match and one for the
                // EP_TRACE lookup, so the same key value is bound twice in that order.
                epAttachMasterKeyCriteriaItem.addValue(ci.getValue());
                epAttachMasterKeyCriteriaItem.addValue(ci.getValue());
                break;
            }
        }

        super.local = false;
        // When the caller gives no order items, results are sorted by attachment name.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                EpAttach.class,
                null,
                new CriteriaItem[]{
                    // Use custom criteria to pull other file
                    epAttachMasterKeyCriteriaItem,},
                lstFeedbackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{NAME}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = lstFeedbackParameters.toArray();
        lstFeedbackParameters.clear();
    }
}
