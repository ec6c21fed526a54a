/*
 * Builds the prepared SQL for a lookup keyed only on stock id. It takes the first criterion named
 * stkId and turns it into an exact "=" match on that value. All other criteria are ignored. With
 * no such criterion it falls back to CriteriaItem.NEVER_TRUE. Rows are sorted by recKey unless the
 * block gives order items, and any error is logged with the statement left as it was.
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

public class StkmasAltDBT extends DatabaseBufferingThread {

    public StkmasAltDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        try {
            ApplicationHome applicationHome = super.findApplicationHome();
            // Without an application home, setup returns before touching the statement fields.
            if(applicationHome == null){
                return;
            }
            List<Object> feedBackParameters = new ArrayList<>();
            // This default is used when no stkId criterion is present.
            CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
            for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
                if(PROPERTY_STK_ID.equals(criteriaItem.getFieldName())){
                    // Whatever operator the user chose, the keyword is replaced by "=": a stkId
                    // criterion of "ABC" with any operator becomes stkId = 'ABC'.
                    stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
                    stkIdCriteriaItem.setKeyWord("=");
                    stkIdCriteriaItem.setValue(criteriaItem.getValue());
                    break;
                }
            }
            // Unlike StkmasGinputDBT, which sets local to true, this sets the inherited local flag
            // to false.
            super.local = false;
            super.preparedStatementSQL = SQLUtility
                    .toSQLWithAnds(super.getTemplateClass(), null, new CriteriaItem[]{stkIdCriteriaItem}, feedBackParameters)
                    + (super.getOrderItems().length == 0
                    ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[]{true})
                    : SQLUtility.toOrderBy(super.getOrderItems()));
            super.preparedStatementParameters = feedBackParameters.toArray();
            feedBackParameters.clear();
        } catch (Throwable throwable) {
            // On failure the exception is logged and not rethrown.
            LOG.error("error setting up", throwable);
        }
    }
    
    private static final Log LOG = LogFactory.getLog(StkmasAltDBT.class);
    
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_REC_KEY = "recKey";
}
