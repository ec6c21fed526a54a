/*
 * Builds the parameterised query that loads SageDtl rows for the detail block. Setup scans the
 * incoming criteria by field name and keeps only site, supplier, organization, currency and
 * control account. It adds a fixed APP_CODE = 'APAGE' condition and sorts by fyear and fperiod
 * unless order items are supplied. The bind values gathered while the SQL is built become the
 * prepared-statement parameters.
 */
package com.solrolin.app.apage;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SageDtl;

import java.util.ArrayList;
import java.util.List;

public class SageDtlDBT extends DatabaseBufferingThread {

    private static final String SITE_NUM = "siteNum";
    private static final String SUPP_ID = "suppId";
    private static final String ORG_ID = "orgId";
    private static final String CURR_ID = "currId";
    private static final String CONT_ACC = "contAcc";

    @Override
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem siteNumCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem suppIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem currIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem contAccCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem appCodeCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Each slot starts as NEVER_TRUE and is replaced only by an item with the matching field
        // name. With duplicate names the last one wins, and items with other names are ignored.
        for (CriteriaItem ci : super.getCriteriaItems()) {
            if (SITE_NUM.equals(ci.getFieldName())) {
                siteNumCriteriaItem = ci;
            } else if (SUPP_ID.equals(ci.getFieldName())) {
                suppIdCriteriaItem = ci;
            } else if (ORG_ID.equals(ci.getFieldName())) {
                orgIdCriteriaItem = ci;
            } else if (CURR_ID.equals(ci.getFieldName())) {
                currIdCriteriaItem = ci;
            } else if (CONT_ACC.equals(ci.getFieldName())) {
                contAccCriteriaItem = ci;
            }
            // This is assigned inside the loop, so with an empty criteria list the APP_CODE slot
            // stays NEVER_TRUE.
            appCodeCriteriaItem = new CriteriaItem("APP_CODE = 'APAGE'");
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(SageDtl.class,
                null,
                new CriteriaItem[]{siteNumCriteriaItem, suppIdCriteriaItem, orgIdCriteriaItem, currIdCriteriaItem, contAccCriteriaItem, appCodeCriteriaItem},
                feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"fyear", "fperiod"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The parameter order follows the order in which toSQLWithAnds filled feedBackParameters.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public SageDtlDBT(Block block) {
        super(block);
    }
}
