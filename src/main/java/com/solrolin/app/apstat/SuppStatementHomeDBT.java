/*
 * Builds the SELECT for the SuppStatementHome block in the same way as SuppStatementDBT. It keeps
 * only the siteNum, suppId, userId and orgId criteria, joined with AND; every other criterion,
 * outstandingFlg included, is ignored.
 */
package com.solrolin.app.apstat;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SuppStatementHome;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebuild from <code>Block</code> : SuppStatementHome
 */
public class SuppStatementHomeDBT extends DatabaseBufferingThread {

    private static final String SITE_NUM = "siteNum";
    private static final String SUPP_ID = "suppId";
    private static final String ORG_ID = "orgId";
    private static final String USER_ID = "userId";



    public SuppStatementHomeDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
       List feedBackParameters = new ArrayList();
        // A criterion that never arrives keeps its NEVER_TRUE placeholder in the AND list.
        CriteriaItem siteNumCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem suppIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem userIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // When a field name repeats, the last matching criterion wins.
        for (CriteriaItem criteriaItem : super.getCriteriaItems())
        {
            if (SuppStatementHomeDBT.SITE_NUM.equals(criteriaItem.getFieldName()))
            {
                siteNumCriteriaItem = criteriaItem;
            }
            else if (SuppStatementHomeDBT.SUPP_ID.equals(criteriaItem.getFieldName()))
            {
                suppIdCriteriaItem = criteriaItem;
            }else if (SuppStatementHomeDBT.USER_ID.equals(criteriaItem.getFieldName()))
            {
                userIdCriteriaItem = criteriaItem;
            }else if (SuppStatementHomeDBT.ORG_ID.equals(criteriaItem.getFieldName()))
            {
                orgIdCriteriaItem = criteriaItem;
            }
        }

        super.local = false;

        // toSQLWithAnds fills feedBackParameters in array order. The ordering falls back to recKey
        // when no order items are given.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                SuppStatementHome.class,
                null,
                new CriteriaItem[]{siteNumCriteriaItem, suppIdCriteriaItem, orgIdCriteriaItem, userIdCriteriaItem},
                feedBackParameters) + (
                super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems())
                );
        // Taken before the clear below, which would otherwise leave no bind values.
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }

}
