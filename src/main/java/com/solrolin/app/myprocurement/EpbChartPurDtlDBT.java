/*
 * Builds the SQL for EpbChartPurDtl rows linked to one source record. setup rewrites the first
 * recKey criterion into a srcRecKey criterion of type BigDecimal, keeping its keyword and value,
 * and uses it as the only filter. If no recKey criterion arrives, the filter stays
 * CriteriaItem.NEVER_TRUE. Unlike the EpbChartDtl query, no APP_CODE condition is added.
 */
package com.solrolin.app.myprocurement;

import com.bririren.beans.EpbChartPurDtl;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbChartPurDtlDBT extends DatabaseBufferingThread {
    
    public void setup() {
        List<Object> params = new ArrayList<Object>();
        CriteriaItem srkRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criterion counts; criteria on other fields are dropped.
        for (CriteriaItem eachCriteriaItem : getCriteriaItems()) {
            if (PROPERTY_REC_KEY.equals(eachCriteriaItem.getFieldName())) {
                srkRecKeyCriteriaItem = new CriteriaItem(PROPERTY_SRC_REC_KEY, BigDecimal.class);
                srkRecKeyCriteriaItem.setKeyWord(eachCriteriaItem.getKeyWord());
                srkRecKeyCriteriaItem.setValue(eachCriteriaItem.getValue());
                break;
            }
        }
        
        // query database
        local = false;
        // The default order is recKey with flag true, used only when the caller supplies no order
        // items.
        preparedStatementSQL =
                SQLUtility.toSQLWithAnds(
                EpbChartPurDtl.class,
                null,
                new CriteriaItem[]{srkRecKeyCriteriaItem},
                params)
                +
                (getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(
                    new String[]{PROPERTY_REC_KEY},
                    new boolean[]{true}) :
                    SQLUtility.toOrderBy(
                    getOrderItems()));
        preparedStatementParameters = params.toArray();
        // toArray has copied the values first, so this clear does not touch the prepared
        // parameters.
        params.clear();
    }
    private final static Log LOG = LogFactory.getLog(EpbChartPurDtlDBT.class);
    private final static String PROPERTY_REC_KEY = "recKey";
    private final static String PROPERTY_SRC_REC_KEY = "srcRecKey";

    public EpbChartPurDtlDBT(Block parentBlock) {
        super(parentBlock);
    }
}
