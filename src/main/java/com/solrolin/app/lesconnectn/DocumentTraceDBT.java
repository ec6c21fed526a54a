/*
 * Prepares the query that loads DocumentTrace rows for one record. setup looks up the block's
 * recKey criterion, asks BusinessUtility for a trace clause built from the application home and
 * that key value, and stores the resulting SQL, parameters and ordering in the inherited fields.
 */
package com.solrolin.app.lesconnectn;

import com.bririren.beans.DocumentTrace;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentTraceDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(DocumentTraceDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String SRC_REC_KEY = "srcRecKey";

    public void setup() {
        List<Object> parameters = new ArrayList<Object>();
        // Kept when the criteria contain no recKey entry.
        CriteriaItem srcRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        ApplicationHome applicationHome = super.findApplicationHome();
        
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The key value goes to the helper that builds the clause text, and no value is
                // added to the criterion here, unlike a plain placeholder match.
                srcRecKeyCriteriaItem = new CriteriaItem(BusinessUtility.getDocTraceClause(applicationHome, criteriaItem.getValue()));
                
                // Only the first recKey criterion is used.
                break;
            }
        }
        
            super.local = false;
            // Rows come back ordered by recKey unless the block provides its own order items.
            super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
            DocumentTrace.class,
            null,
            new CriteriaItem[] {
                srcRecKeyCriteriaItem
            },
            parameters) +
            (super.getOrderItems().length == 0 ?
            SQLUtility.toOrderBy(new String[]{ REC_KEY }, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
            super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    public DocumentTraceDBT(Block block) {
        super(block);
    }

}
