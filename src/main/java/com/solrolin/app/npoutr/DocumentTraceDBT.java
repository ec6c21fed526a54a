/*
 * Builds the query for DocumentTrace rows tied to a record key. setup takes the first recKey
 * criterion and asks BusinessUtility.getDocTraceClause for a raw clause built from the home and
 * that value. It then stores the resulting SQL and bind values, ordered by recKey unless order
 * items are given.
 */
package com.solrolin.app.npoutr;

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
    
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        
        // Remains NEVER_TRUE when no recKey criterion exists; the home is fetched before the loop
        // because the clause builder needs it.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        ApplicationHome applicationHome = super.findApplicationHome();
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // Unlike its sibling DBTs, this item is built from clause text returned for the
                // value, not from a field name and keyword.
                masRecKeyCriteriaItem = new CriteriaItem(BusinessUtility.getDocTraceClause(applicationHome, criteriaItem.getValue()));
                break;
            }
        }
        
        super.local = false;
        // Bind values produced while rendering the criterion land in feedBackParameters; the array
        // is taken from the list before it is cleared.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                DocumentTrace.class, null, new CriteriaItem[] {
                    masRecKeyCriteriaItem
                }, feedBackParameters) + (super.getOrderItems().length == 0 ? 
                SQLUtility.toOrderBy(new String[] {
                            REC_KEY
                    }, new boolean[0]) : 
                SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(DocumentTraceDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String SRC_REC_KEY = "srcRecKey";
    
    public DocumentTraceDBT(Block block) {
        super(block);
    }
    
}
