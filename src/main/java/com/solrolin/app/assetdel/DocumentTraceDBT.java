/*
 * Builds the query for document trace rows related to a selected document. setup takes the block's
 * recKey criterion, wraps its value in an EXISTS filter over EP_DOCTRACEKEY, and stores the SQL
 * and its one parameter for the DatabaseBufferingThread base.
 */
package com.solrolin.app.assetdel;

import com.bririren.beans.DocumentTrace;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Database Buffering Thread for Document Trace.
 */
public class DocumentTraceDBT extends DatabaseBufferingThread {

    /** Creates a new instance of DocumentTraceDBT */
    public DocumentTraceDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> parameterList = new ArrayList<Object>();

        // Without a recKey criterion the filter stays CriteriaItem.NEVER_TRUE; because of the
        // break, only the first recKey criterion is used.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // Selects trace rows whose SRC_REC_KEY belongs to any document that shares a trace
                // key with the given document. For example, if documents 100 and 200 both carry
                // trace key T1, recKey 100 makes rows with SRC_REC_KEY 100 or 200 qualify.
                masRecKeyCriteriaItem = new CriteriaItem(""
                        + "EXISTS ("
                        + "SELECT 1 FROM EP_DOCTRACEKEY A WHERE A.DOC_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY AND"
                        + " EXISTS (SELECT 1 FROM EP_DOCTRACEKEY WHERE TRACE_KEY  = A.TRACE_KEY AND DOC_REC_KEY = ?)"
                        + ")"
                        );
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        this.local = false;
        // Rows are ordered by recKey unless the block supplies its own order items.
        this.preparedStatementSQL =
            SQLUtility.toSQLWithAnds(
                DocumentTrace.class, // entityClass
                null, // entityClassAliasName
                new CriteriaItem[]{masRecKeyCriteriaItem}, // criteriaItems
                parameterList // parameterList
                )
            + (super.getOrderItems().length == 0
              ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{})
              : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the collected parameter, so clearing the list afterwards leaves
        // preparedStatementParameters intact.
        this.preparedStatementParameters = parameterList.toArray();

        parameterList.clear();
    }

    private final static Log LOG = LogFactory.getLog(DocumentTraceDBT.class);
    private final static String REC_KEY = "recKey";
}
