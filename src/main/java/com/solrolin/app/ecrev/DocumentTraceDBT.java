/*
 * Prepares a buffered DocumentTrace query in the same way as the comment loader, with one
 * difference. The recKey value goes to BusinessUtility.getDocTraceClause together with the
 * application home, and the returned text becomes the whole condition, with no value added to the
 * item. Only the first recKey criterion counts; without one, the condition stays
 * CriteriaItem.NEVER_TRUE.
 */
package com.solrolin.app.ecrev;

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

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Fetched before the loop because the trace clause is built from the application home.
        ApplicationHome applicationHome = super.findApplicationHome();
        
        for(CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(BusinessUtility.getDocTraceClause(applicationHome, criteriaItem.getValue()));
                break;
            }
        }
        
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                    DocumentTrace.class, null, new CriteriaItem[]{
                masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ?
            SQLUtility.toOrderBy(new String[]{
            REC_KEY}, new boolean[0]) :
            SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private static final Log LOG;
    private static final String REC_KEY;
    
    public DocumentTraceDBT(Block block) {
        super(block);
    }
    
    static {
        LOG = LogFactory.getLog(DocumentTraceDBT.class);
        REC_KEY = "recKey";
    }
}
