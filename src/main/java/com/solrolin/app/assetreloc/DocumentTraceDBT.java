/*
 * Builds the query for document trace rows linked to one document through shared trace keys,
 * ordered by recKey unless the caller gives an order. setup finds the block's recKey criterion and
 * replaces it with an EXISTS filter that takes that value as its single parameter.
 */
package com.solrolin.app.assetreloc;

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
        List<Object> parameters = new ArrayList<Object>();
        // Stays NEVER_TRUE when no recKey criterion is given, so no trace query is built without a
        // document filter.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // A trace row qualifies when its SRC_REC_KEY is a DOC_REC_KEY in EP_DOCTRACEKEY
                // whose TRACE_KEY the given document also holds. The subquery names the outer
                // table as DOCUMENT_TRACE, so the generated FROM must use that name with no alias.
                masRecKeyCriteriaItem = new CriteriaItem("EXISTS (SELECT 1 FROM EP_DOCTRACEKEY A WHERE A.DOC_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY "
                        + "AND EXISTS (SELECT 1 FROM EP_DOCTRACEKEY WHERE TRACE_KEY  = A.TRACE_KEY AND DOC_REC_KEY = ?))");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());

                break;
            } 
        }
        
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                DocumentTrace.class,
                null,
                new CriteriaItem[]{masRecKeyCriteriaItem},
                parameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // Parameters are copied out before the list is cleared, keeping the one bound value for
        // the EXISTS placeholder.
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    
    private static final Log LOG = LogFactory.getLog(DocumentTraceDBT.class);
    private static final String REC_KEY = "recKey";
    
    public DocumentTraceDBT(Block block) {
        super(block);
    }
}
