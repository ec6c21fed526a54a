/*
 * Builds the query that loads DOCUMENT_TRACE rows linked to one document. setup turns the block's
 * recKey criterion into an EXISTS condition over EP_DOCTRACEKEY. It then stores the SQL and its
 * bind values in the inherited fields that DatabaseBufferingThread runs.
 */
package com.solrolin.app.sa;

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
    
    @Override
    public void setup() {
        List parameters = new ArrayList();
        
        // Starts as CriteriaItem.NEVER_TRUE, which stays the only condition when the block gives
        // no recKey criterion.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                
                // Matches trace rows whose SRC_REC_KEY shares a TRACE_KEY in EP_DOCTRACEKEY with
                // the given document key; the single ? takes that key.
                masRecKeyCriteriaItem = new CriteriaItem("EXISTS (SELECT 1 FROM EP_DOCTRACEKEY A WHERE A.DOC_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY AND EXISTS (SELECT 1 FROM EP_DOCTRACEKEY WHERE TRACE_KEY  = A.TRACE_KEY AND DOC_REC_KEY = ?))");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                // Only the first recKey criterion is used, and every other criterion is left out
                // of the query.
                break;
            }
        }
    

        
        super.local = false;
        // Without order items from the caller the rows come back sorted by recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DocumentTrace.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, parameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        // The values were already copied into the array, so clearing the list leaves the
        // statement's values as they are.
        parameters.clear();
    }
    private final static Log LOG = LogFactory.getLog(DocumentTraceDBT.class);
    private final static String REC_KEY = "recKey";

    public DocumentTraceDBT(Block block) {
        super(block);
    }
}
