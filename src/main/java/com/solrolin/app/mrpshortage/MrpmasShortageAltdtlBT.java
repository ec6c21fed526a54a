/*
 * Loads alternative-detail rows for a shortage row. setup takes the stkId, userId and siteNum
 * criteria from the incoming criteria and passes all three to one query on MrpmasShortageAltdtl.
 * Any of the three that is missing is replaced by CriteriaItem.NEVER_TRUE. Rows are ordered by
 * recKey unless the block supplies order items.
 */
package com.solrolin.app.mrpshortage;

import com.bririren.beans.MrpmasShortageAltdtl;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class MrpmasShortageAltdtlBT extends DatabaseBufferingThread {
    private static final String STK_ID = "stkId";
    private static final String REC_KEY = "recKey";
    private static final String USER_ID = "userId";
    private static final String SITE_NUM = "siteNum";
    
    public MrpmasShortageAltdtlBT(Block block) {
        super(block);
    }
    
    public void setup() {
        List<Object> preparedStatementParameters = new ArrayList<Object>();
        // Each of the three slots starts as NEVER_TRUE and keeps it when no criterion with its
        // field name arrives.
        CriteriaItem criteriaItemStkId = CriteriaItem.NEVER_TRUE;
        CriteriaItem criteriaItemUserId = CriteriaItem.NEVER_TRUE;
        CriteriaItem criteriaItemSiteNum = CriteriaItem.NEVER_TRUE;
        
        // The loop does not stop at a match, so if a field name appears twice, the last criterion
        // with that name is used. Criteria with any other field name are ignored.
        for (CriteriaItem ci:super.getCriteriaItems()) {
            if (STK_ID.equals(ci.getFieldName())) {
                criteriaItemStkId = ci;
            } else if (USER_ID.equals(ci.getFieldName())) {
                criteriaItemUserId = ci;
            } else if (SITE_NUM.equals(ci.getFieldName())) {
                criteriaItemSiteNum = ci;
            }
        }
        super.local = false;
        // The criteria are passed in the order stkId, userId, siteNum. Values bound while building
        // the SQL land in the list in that order and become the parameter array.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(MrpmasShortageAltdtl.class, null, new CriteriaItem[] {criteriaItemStkId, criteriaItemUserId, criteriaItemSiteNum}, preparedStatementParameters) + (super.getOrderItems().length==0? SQLUtility.toOrderBy(new String[] {REC_KEY}, new boolean[0]): SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = preparedStatementParameters.toArray();
        preparedStatementParameters.clear();
    }
}
