/*
 * Builds the query for DocumentTrace rows linked to one master record through shared trace keys.
 * setup turns the master's recKey criterion into an EXISTS subquery and orders by recKey unless
 * the block gives its own order.
 */
package com.solrolin.app.assetadj;

import com.bririren.beans.DocumentTrace;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentTraceDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(DocumentTraceDBT.class);

    private static final String REC_KEY = "recKey";

    public DocumentTraceDBT(Block block) {
        super(block);
    }

    public void setup() {
        List feedBackParameters = new ArrayList();

        // Without a recKey criterion the NEVER_TRUE item is kept, so no trace rows are loaded.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // A trace row matches when its SRC_REC_KEY appears in EP_DOCTRACEKEY under a
                // TRACE_KEY that also holds the master's key. For example, if keys 10 and 20 share
                // one trace key, a master key of 10 brings back rows whose source is 20, and also
                // 10.
                masRecKeyCriteriaItem = new CriteriaItem("EXISTS (SELECT 1 FROM EP_DOCTRACEKEY A WHERE A.DOC_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY "
                        + "AND EXISTS (SELECT 1 FROM EP_DOCTRACEKEY WHERE TRACE_KEY  = A.TRACE_KEY AND DOC_REC_KEY = ?))");
                // The master key is bound to the single placeholder, the innermost DOC_REC_KEY.
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DocumentTrace.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
        + (super.getOrderItems().length == 0
        ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0])
        : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
