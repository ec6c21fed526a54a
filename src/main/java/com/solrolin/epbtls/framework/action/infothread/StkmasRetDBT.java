/*
 * Prepares the query for a database buffering thread. setup turns the block's stkId criterion into
 * a single equality condition on the template class, then stores the SQL and its bound parameters
 * in the superclass fields to be executed later. All other criteria are ignored.
 */
package com.solrolin.epbtls.framework.action.infothread;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StkmasRetDBT extends DatabaseBufferingThread {
    
    public StkmasRetDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        try {
            ApplicationHome applicationHome = super.findApplicationHome();
            
            // Without an application home, the SQL and parameters are left unset.
            if (applicationHome == null) {
                return;
            }
            
            List<Object> feedBackParameters = new ArrayList<Object>();
            // Fallback kept when no criterion names stkId, so the query is still built with
            // exactly one condition.
            CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
            
            // Only the first stkId criterion counts; its value is copied into a fresh '=' item, so
            // any keyword set on the original is dropped.
            for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
                if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                    stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
                    
                    stkIdCriteriaItem.setKeyWord("=");
                    stkIdCriteriaItem.setValue(criteriaItem.getValue());
                    
                    break;
                }
            }
            
            super.local = false;
            // When the block gives no ordering, rows are ordered by recKey with the flag true;
            // otherwise the block's own order items are used.
            super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getTemplateClass(), null, new CriteriaItem[] {stkIdCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
            // toArray copies the list, so clearing it next does not empty the stored parameters.
            super.preparedStatementParameters = feedBackParameters.toArray();
            
            feedBackParameters.clear();
        } catch (Throwable throwable) {
            LOG.error("error setting up", throwable);
        }
    }
    
    private static final Log LOG = LogFactory.getLog(StkmasRetDBT.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_REC_KEY = "recKey";
    
}
