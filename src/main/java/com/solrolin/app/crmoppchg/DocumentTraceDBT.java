/*
 * Builds the query for a buffering thread that loads document trace rows linked to one document
 * through shared trace keys. setup turns the criteria into prepared SQL plus its parameter array,
 * sorting by recKey when no order items are given.
 */
package com.solrolin.app.crmoppchg;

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
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays NEVER_TRUE when no recKey criterion is present.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        // limit to traces sharing a trace key with the document given by the recKey criteria
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (DocumentTraceDBT.REC_KEY.equals(criteriaItem.getFieldName())) {
                // Keeps traces whose source document has a trace key that the given document also
                // has; the criterion value binds the single placeholder.
                masRecKeyCriteriaItem = new CriteriaItem("EXISTS (SELECT 1 FROM EP_DOCTRACEKEY A WHERE A.DOC_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY AND EXISTS (SELECT 1 FROM EP_DOCTRACEKEY WHERE TRACE_KEY  = A.TRACE_KEY AND DOC_REC_KEY = ?))");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                // Only the first recKey criterion is used.
                break;
            }
        }
        super.local = false;
        
        // Parameters gathered in feedBackParameters become the prepared statement's array below.
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(DocumentTrace.class, null, new CriteriaItem[] {masRecKeyCriteriaItem}, feedBackParameters)+
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {DocumentTraceDBT.REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
                super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private static final Log LOG = LogFactory.getLog(DocumentTraceDBT.class);
    private static final String REC_KEY = "recKey";

    public DocumentTraceDBT(Block block) {
        super(block);

    }
}
