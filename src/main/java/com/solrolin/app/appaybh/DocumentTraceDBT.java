/*
 * Builds the query for a buffering thread that loads DocumentTrace rows. setup scans the inherited
 * criteria for a recKey item and turns it into a filter for traces whose source document shares a
 * trace key with that document. It then stores the SQL, with its ORDER BY, and the bind values on
 * the superclass.
 */
package com.solrolin.app.appaybh;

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
    
    
    public DocumentTraceDBT(Block block){
        super(block);
    }
    
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<>();
        // Stays NEVER_TRUE unless a recKey criterion is found below.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        // Only the first recKey item is used; no other criterion reaches the WHERE clause.
        for(CriteriaItem criteriaItem:super.getCriteriaItems()){            
            if(REC_KEY.equals(criteriaItem.getFieldName())){
                // traces whose source document shares a trace key with the given document
                masRecKeyCriteriaItem = new CriteriaItem("EXISTS (SELECT 1 FROM EP_DOCTRACEKEY A WHERE A.DOC_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY AND EXISTS (SELECT 1 FROM EP_DOCTRACEKEY WHERE TRACE_KEY  = A.TRACE_KEY AND DOC_REC_KEY = ?))"); //NOI18N
                // This value binds to the subquery's single placeholder.
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        
        super.local = false;
        // toSQLWithAnds collects bind values into feedBackParameters; without order items, results
        // sort by recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DocumentTrace.class, null,new CriteriaItem[]{masRecKeyCriteriaItem},feedBackParameters) +
                                    (super.getOrderItems().length == 0 ? 
                                        SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}) :
                                        SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // Clearing is harmless because toArray already produced a separate array.
        feedBackParameters.clear();
    }
    
}
