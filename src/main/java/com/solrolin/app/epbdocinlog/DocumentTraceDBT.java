/*
 * Builds the SQL for the trace block. It takes the value of the incoming recKey criterion and lets
 * BusinessUtility turn it into a trace clause. The SQL text and its bind values go into the
 * inherited fields of DatabaseBufferingThread.
 */
package com.solrolin.app.epbdocinlog;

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

    public DocumentTraceDBT(Block block) {
        super(block);
    }

      
    @Override
    public void setup() {        
        List<Object> feedBackParameters = new ArrayList<Object>();
        // If no recKey criterion arrives, this item stays NEVER_TRUE and the query is built from
        // it alone.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;        
        final ApplicationHome applicationHome = super.findApplicationHome();
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // Only the first recKey criterion is used, because of the break. BusinessUtility
                // writes the whole condition from the application home and that value, so the
                // field test is not built here.
                masRecKeyCriteriaItem = new CriteriaItem(BusinessUtility.getDocTraceClause(applicationHome, criteriaItem.getValue()));
                break;
            }
        }        
        super.local = false;
        // With no order items from the user, the rows sort by recKey and the direction array is
        // empty.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DocumentTrace.class,
                null, 
                new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // toSQLWithAnds fills feedBackParameters while it writes the SQL, so the array is copied
        // from the list only after that call. Clearing the list afterwards leaves the copy intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
      
}
