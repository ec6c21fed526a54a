/*
 * Builds the prepared SQL and bound parameters for the VippointAge block from the block's
 * criteria. Only the userId, siteNum and vipId criteria are used, ANDed together. Rows are ordered
 * by docDate unless the block supplies its own order items.
 */
package com.solrolin.app.vippointasat;

import com.bririren.beans.VippointAge;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class VippointAgeDBT extends DatabaseBufferingThread {

    private static final String PROPERTY_USER_ID = "userId";
    private static final String PROPERTY_SITE_NUM = "siteNum";
    private static final String PROPERTY_VIP_ID = "vipId";

    public VippointAgeDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>();
        // Each slot starts as CriteriaItem.NEVER_TRUE and is replaced only by a criterion whose
        // field name matches. Other fields are ignored, and if a name repeats, the last one wins.
        CriteriaItem criteriaUserId = CriteriaItem.NEVER_TRUE;
        CriteriaItem criteriaSiteNum = CriteriaItem.NEVER_TRUE;
        CriteriaItem criteriaVipId = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_USER_ID.equals(criteriaItem.getFieldName())) {
                criteriaUserId = criteriaItem;
            } else if (PROPERTY_SITE_NUM.equals(criteriaItem.getFieldName())) {
                criteriaSiteNum = criteriaItem;
            } else if (PROPERTY_VIP_ID.equals(criteriaItem.getFieldName())) {
                criteriaVipId = criteriaItem;
            }
        }
        super.local = false;
        // toSQLWithAnds appends the bound values to feedBackParameters in placeholder order. That
        // list becomes preparedStatementParameters, so the SQL and the parameters must come from
        // the same call.
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(
                        VippointAge.class,
                        null,
                        new CriteriaItem[]{
                    criteriaUserId,
                    criteriaSiteNum,
                    criteriaVipId
                },
                        feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docDate"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

}
