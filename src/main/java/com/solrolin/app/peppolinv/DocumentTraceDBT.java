/*
 * Builds the query that loads DocumentTrace rows for a block. setup looks for a srcRecKey
 * criterion and turns its value into a trace clause through BusinessUtility.getDocTraceClause.
 * SQLUtility then renders that clause as SQL and feeds back any bound parameters. Without that
 * criterion the clause is CriteriaItem.NEVER_TRUE. Rows are ordered by recKey unless the block
 * supplies order items.
 */
package com.solrolin.app.peppolinv;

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

public class DocumentTraceDBT extends DatabaseBufferingThread{
    private static final Log LOG = LogFactory.getLog(DocumentTraceDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String SRC_REC_KEY = "srcRecKey";
    
    public DocumentTraceDBT(final Block block) {
        super(block);
    }
    
    public void setup() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final List<Object> feedBackParameters = new ArrayList<Object>();
        
        // Stays the default when no srcRecKey criterion is present; only the first matching
        // criterion is used.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if(SRC_REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(BusinessUtility.getDocTraceClause(applicationHome, criteriaItem.getValue()));
                break;
            }
        }
        
        // setup produces its output in these inherited fields: the local flag, the SQL text and
        // the parameter array.
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DocumentTrace.class, null, new CriteriaItem[] {
            masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {
            REC_KEY}, new boolean[] {}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // Parameters that toSQLWithAnds fed back are copied into an array before the working list
        // is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
