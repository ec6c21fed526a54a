/*
 * Builds the query this buffering thread runs to read EpAttach rows linked to one record key,
 * either directly or through EP_TRACE. setup wraps the first recKey criterion in a nested subquery
 * clause. It then stores the SQL and its values in the inherited preparedStatementSQL and
 * preparedStatementParameters fields.
 */
package com.solrolin.app.wobatch;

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

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();

        // Used as is when no criterion names recKey.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // Matches attachments whose SRC_REC_KEY is the key itself, or is the MAS_REC_KEY
                // of any EP_TRACE row that shares an ORI_REC_KEY with trace rows whose MAS_REC_KEY
                // is the key. For key K, both placeholders become K.
                masRecKeyCriteriaItem = new CriteriaItem("(SRC_REC_KEY = ? OR SRC_REC_KEY IN (SELECT MAS_REC_KEY FROM EP_TRACE WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = ?)))");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                // The second add fills the second placeholder, and without it one parameter would
                // be left unbound.
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        // When the caller gives no order items, attachments are sorted by name.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(EpAttach.class, null, new CriteriaItem[] {masRecKeyCriteriaItem}, feedBackParameters)
            + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {NAME}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
