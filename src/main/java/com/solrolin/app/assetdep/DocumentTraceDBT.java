/*
 * Builds the query for document trace rows linked to one document. setup reads the block's recKey
 * criterion and turns it into an EXISTS filter over EP_DOCTRACEKEY; without that criterion the
 * query matches nothing. Results are ordered by recKey unless the block gives other order items.
 */
package com.solrolin.app.assetdep;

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
    /**
     * Criterion field whose value identifies the document whose trace is wanted.
     */
    private final static String REC_KEY = "recKey";

    public DocumentTraceDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // NEVER_TRUE stays in place when no recKey criterion is found, so no trace rows are
        // loaded.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem ci : super.getCriteriaItems()) {
            if (REC_KEY.equals(ci.getFieldName())) {
                // Keeps a trace row when its source document shares any trace key with the given
                // document, so rows from every document on the same trace chain are returned.
                masRecKeyCriteriaItem = new CriteriaItem("EXISTS (SELECT 1 FROM EP_DOCTRACEKEY A WHERE A.DOC_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY AND EXISTS (SELECT 1 FROM EP_DOCTRACEKEY WHERE TRACE_KEY  = A.TRACE_KEY AND DOC_REC_KEY = ?))");
                // The one placeholder, DOC_REC_KEY = ?, takes the recKey criterion value.
                masRecKeyCriteriaItem.addValue(ci.getValue());
                break;
            }
        }
        //Generate SQL
        super.local = false;
        // The raw-SQL criterion is added to the WHERE clause by toSQLWithAnds, which also records
        // its bound value in feedBackParameters.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DocumentTrace.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
            + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // The array is a copy, so clearing the list does not affect the stored parameters.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

}
