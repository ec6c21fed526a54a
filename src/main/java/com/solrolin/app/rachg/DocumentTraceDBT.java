/*
 * Builds the prepared query that loads DocumentTrace rows for one document. The recKey criterion's
 * value is handed, with the application home, to BusinessUtility.getDocTraceClause, and the
 * returned text becomes the whole condition. Unlike the comment and attachment readers, no value
 * is added to that criterion item. Results are ordered by the requested order items, or by recKey
 * when none are given; without a recKey criterion the NEVER_TRUE item is used.
 */
package com.solrolin.app.rachg;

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
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Fetched once before the loop because getDocTraceClause needs it to build the clause.
        ApplicationHome applicationHome = super.findApplicationHome();
        CriteriaItem[] criteriaItems = super.getCriteriaItems();
        for (CriteriaItem criteriaItem : criteriaItems) {
            // The first recKey criterion wins; any later ones are never read.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(BusinessUtility.getDocTraceClause(applicationHome, criteriaItem.getValue()));
                break;
            }
        }
        super.local = false;

        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                DocumentTrace.class, 
                (String[]) null, 
                new CriteriaItem[]{masRecKeyCriteriaItem},                
                feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}) : SQLUtility.toOrderBy(super.getOrderItems()));
        
        // Whatever toSQLWithAnds left in feedBackParameters becomes the parameter array, so its
        // order must match the placeholders in the SQL.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public DocumentTraceDBT(final Block block) {
        super(block);
    }
    private static final Log LOG = LogFactory.getLog(DocumentTraceDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String SRC_REC_KEY = "srcRecKey";
}
