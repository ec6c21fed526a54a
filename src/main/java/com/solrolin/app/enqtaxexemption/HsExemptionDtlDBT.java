/*
 * Builds the query for the HsExemptionDtl sub-block from the criteria handed down to it. Only
 * criteria on exemptionNo, orgId and hsId are used and are joined by AND; any other criteria are
 * ignored.
 */
package com.solrolin.app.enqtaxexemption;

import com.bririren.beans.HsExemptionDtl;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HsExemptionDtlDBT extends DatabaseBufferingThread {   
    
    public HsExemptionDtlDBT(Block block) {
        super(block);
    }
    
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Each of the three stays CriteriaItem.NEVER_TRUE unless a criterion with that field name
        // is supplied. If a field name is repeated, the last criterion wins.
        CriteriaItem exemptionNo = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgId = CriteriaItem.NEVER_TRUE;
        CriteriaItem hsId = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_EXEMPTION_NO.equals(criteriaItem.getFieldName())) {
                exemptionNo = criteriaItem;
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgId = criteriaItem;
            } else if (PROPERTY_HS_ID.equals(criteriaItem.getFieldName())) {
                hsId = criteriaItem;
            }
        }
        super.local = false;
        // Parameters are collected in exemptionNo, orgId, hsId order to match the array. Without
        // order items, the rows are sorted by recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(HsExemptionDtl.class, null, 
                new CriteriaItem[]{exemptionNo, orgId, hsId}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}) :
                SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(HsExemptionDtlDBT.class);
    private final static String PROPERTY_ORG_ID = "orgId";    
    private final static String PROPERTY_HS_ID = "hsId";   
    private final static String PROPERTY_EXEMPTION_NO = "exemptionNo";    
    private final static String REC_KEY = "recKey"; 
}
