/*
 * Builds the query that a buffering thread uses to load document trace rows for one document
 * record key taken from the block's criteria. setup turns that key into a subquery on shared trace
 * keys and clears the local flag. It then fills the inherited statement text and bind-value
 * fields.
 */
package com.solrolin.app.rfq;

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

    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // Defaults to a condition that matches nothing, so no rows load without a recKey
        // criterion; all other criteria are ignored.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (final CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // traces of every document sharing a trace key with the given document
                masRecKeyCriteriaItem = new CriteriaItem("EXISTS (SELECT 1 FROM EP_DOCTRACEKEY A WHERE A.DOC_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY AND EXISTS (SELECT 1 FROM EP_DOCTRACEKEY WHERE TRACE_KEY  = A.TRACE_KEY AND DOC_REC_KEY = ?))");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                // Only the first recKey criterion is used.
                break;
            }
        }
        super.local = false;
        // Without caller ordering, rows are sorted by recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DocumentTrace.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the collected bind values before the list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private static final Log LOG = LogFactory.getLog(DocumentTraceDBT.class);
    private static final String REC_KEY = "recKey";

    public DocumentTraceDBT(Block block) {
        super(block);
    }
}
