/*
 * Builds the SQL and parameters used to load Enqpo rows. setup picks the stkId, suppId and orgId
 * criteria from the incoming set by field name and passes them unchanged to SQLUtility in that
 * fixed order, joined with AND, then appends an ORDER BY. Any of the three that is absent stays
 * CriteriaItem.NEVER_TRUE, and criteria on other fields are ignored.
 */
package com.solrolin.app.myprocurement;

import com.bririren.beans.Enqpo;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EnqpoDBT extends DatabaseBufferingThread {
    
    public void setup() {
        List<Object> params = new ArrayList<Object>();      
        CriteriaItem lstCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem suppIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;        
        // The chain matches each criterion against at most one name, and a repeated field name
        // keeps its last occurrence.
        for (CriteriaItem eachCriteriaItem : getCriteriaItems()) {
            if (PROPERTY_STK_ID.equals(eachCriteriaItem.getFieldName())) {
                lstCriteriaItem = eachCriteriaItem;
            } else
            if (PROPERTY_SUPP_ID.equals(eachCriteriaItem.getFieldName())) {
                suppIdCriteriaItem = eachCriteriaItem;
            } else
            if (PROPERTY_ORG_ID.equals(eachCriteriaItem.getFieldName())) {
                orgIdCriteriaItem = eachCriteriaItem;
            }
        }        
        local = false;
        // Without caller order items, rows sort by docDate with flag false and then by stkId with
        // flag true.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(
                Enqpo.class,
                null,
                new CriteriaItem[]{
                    lstCriteriaItem,
                    suppIdCriteriaItem,
                    orgIdCriteriaItem},
                params)
                +
                (getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(
                    new String[]{PROPERTY_DOC_DATE, PROPERTY_STK_ID},
                    new boolean[]{false, true}) :
                    SQLUtility.toOrderBy(
                    getOrderItems()));
        preparedStatementParameters = params.toArray();
        // The list is cleared only after toArray has copied its values.
        params.clear();
    }
    private final static Log LOG = LogFactory.getLog(EnqpoDBT.class);
    private final static String PROPERTY_DOC_DATE = "docDate";
    private final static String PROPERTY_STK_ID = "stkId";
    private final static String PROPERTY_SUPP_ID = "suppId";
    private final static String PROPERTY_ORG_ID = "orgId";

    public EnqpoDBT(Block parentBlock) {
        super(parentBlock);
    }
}
