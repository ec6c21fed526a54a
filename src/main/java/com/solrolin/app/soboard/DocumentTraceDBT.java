/*
 * Builds the prepared SQL and its parameters for loading DocumentTrace rows. Only the first
 * srcRecKey criterion is used: BusinessUtility.getDocTraceClause turns its value into a clause,
 * which becomes the sole condition. Rows follow the caller's order items or recKey by default.
 */
package com.solrolin.app.soboard;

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
        final List<Object> feedBackParameters = new ArrayList<Object>();

        // Unless a srcRecKey criterion is given, NEVER_TRUE stays as the only condition.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        ApplicationHome applicationHome = super.findApplicationHome();
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (SRC_REC_KEY.equals(criteriaItem.getFieldName())) {
                // The clause is built with the application home found just above. The break
                // ignores any later srcRecKey items.
                masRecKeyCriteriaItem = new CriteriaItem(BusinessUtility.getDocTraceClause(applicationHome, criteriaItem.getValue()));
                break;
            }
        }

        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DocumentTrace.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + ((super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems())));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(DocumentTraceDBT.class);
    
    private static final String REC_KEY = "recKey";
    private static final String SRC_REC_KEY = "srcRecKey";
    
    public DocumentTraceDBT (Block argBlock) {
        super(argBlock);
    }
}
