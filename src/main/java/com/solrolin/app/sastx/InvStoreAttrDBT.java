/*
 * Narrows a buffered query to the single stock id and store id pair found among the criteria
 * already set on this thread, discarding any other criteria. If either value is missing, setup
 * leaves the SQL unset; otherwise it builds two equality criteria and orders by storeId unless the
 * caller supplied an order.
 */
package com.solrolin.app.sastx;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InvStoreAttrDBT extends DatabaseBufferingThread{

    private static final Log LOG = LogFactory.getLog(InvStoreAttrDBT.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STORE_ID = "storeId";

    public InvStoreAttrDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        try {
            String stkId = null;
            String storeId = null;
            // Scans every criterion, so if a field name appears more than once the last value
            // wins; other field names are ignored.
            for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
                if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                    stkId = (String)criteriaItem.getValue();
                } else if (PROPERTY_STORE_ID.equals(criteriaItem.getFieldName())) {
                    storeId = (String)criteriaItem.getValue();
                }
            }
            // Both ids are required; if either is null or empty, setup returns without setting SQL
            // or parameters.
            if (stkId==null||stkId.length()==0||storeId==null||storeId.length()==0){
                return;
            }
            List<Object> feedBackParameters = new ArrayList<Object>();
            CriteriaItem stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
            stkIdCriteriaItem.setKeyWord("=");
            stkIdCriteriaItem.setValue(stkId);
            CriteriaItem storeIdCriteriaItem = new CriteriaItem(PROPERTY_STORE_ID, String.class);
            storeIdCriteriaItem.setKeyWord("=");
            storeIdCriteriaItem.setValue(storeId);

            super.local = false;
            // Only these two criteria are used, so any other incoming criteria never reach the
            // SQL; the default order is storeId alone.
            super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getTemplateClass(), null, new CriteriaItem[]{stkIdCriteriaItem, storeIdCriteriaItem}, feedBackParameters) + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{PROPERTY_STORE_ID}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
            super.preparedStatementParameters = feedBackParameters.toArray();
            feedBackParameters.clear();
        } catch (Throwable ex) {
            LOG.error("error setting up", ex);
        }
    }
}
