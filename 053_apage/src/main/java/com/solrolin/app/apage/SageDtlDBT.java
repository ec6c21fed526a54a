/*
 * Builds the parameterised query that loads SageDtl rows. From the criteria it is handed, it keeps
 * only those on five fields: site, supplier, organisation, currency and control account. These are
 * joined with AND, and the rows are ordered by fyear then fperiod unless the caller supplies its
 * own order.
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
    
    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Each slot starts as CriteriaItem.NEVER_TRUE and keeps it when no criterion with that
        // field name arrives. A criterion on any other field is ignored, and if a field appears
        // twice the last one wins.
        CriteriaItem siteNumCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem suppIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem currIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem contAccCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (SITE_NUM.equals(criteriaItem.getFieldName())) {
                siteNumCriteriaItem = criteriaItem;
            } else if (SUPP_ID.equals(criteriaItem.getFieldName())) {
                suppIdCriteriaItem = criteriaItem;
            } else if (ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            } else if (CURR_ID.equals(criteriaItem.getFieldName())) {
                currIdCriteriaItem = criteriaItem;
            } else if (CONT_ACC.equals(criteriaItem.getFieldName())) {
                contAccCriteriaItem = criteriaItem;
            }
        }

        super.local = false;
        // SQLUtility fills feedBackParameters with the bind values in the same order as the
        // placeholders it writes, so the two must stay together.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(SageDtl.class, null,
                new CriteriaItem[]{
                    siteNumCriteriaItem,
                    suppIdCriteriaItem,
                    orgIdCriteriaItem,
                    currIdCriteriaItem,
                    contAccCriteriaItem
                }, feedBackParameters) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"fyear", "fperiod"}, new boolean[]{true})
                : SQLUtility.toOrderBy(super.getOrderItems()));

        // The parameters are copied into an array before the list is cleared, so clearing does not
        // affect the statement parameters.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private static final String SITE_NUM = "siteNum";
    private static final String SUPP_ID = "suppId";
    private static final String ORG_ID = "orgId";
    private static final String CURR_ID = "currId";
    private static final String CONT_ACC = "contAcc";
    
    public SageDtlDBT(Block block) {
        super(block);
    }
}
