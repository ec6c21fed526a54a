/*
 * Turns the vipId passed down in the block's criteria into the only filter of the optometry query,
 * which the buffering thread runs from setup. The value is copied into a vipId criterion of type
 * String, and the SQL is built from that single item. Rows fall back to treatmentDate order when
 * the block sets no order items.
 */
package com.solrolin.app.enqvip;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PosVipOptometry;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads the rows of the PosVipOptometry block that belong to the header chosen through the block's
 * criteria: the parent row's vipId is the rows' vipId.
 */
public class PosVipOptometryDBT extends DatabaseBufferingThread {

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Without a vipId criterion the query matches no rows instead of the whole table.
        CriteriaItem vipIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first vipId criterion is used; the break stops the scan, and the block's other
        // criteria never reach the query.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PARENT_VIP_ID.equals(criteriaItem.getFieldName())) {
                vipIdCriteriaItem = new CriteriaItem(VIP_ID, String.class);
                vipIdCriteriaItem.setKeyWord("=");
                vipIdCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                PosVipOptometry.class,
                null,
                new CriteriaItem[]{
                    vipIdCriteriaItem
                },
                feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"treatmentDate"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private static final Log LOG = LogFactory.getLog(PosVipOptometryDBT.class);
    /**
     * Both constants hold vipId: the criterion read from the parent and the criterion written to
     * the query have the same field name.
     */
    private static final String PARENT_VIP_ID = "vipId";
    private static final String VIP_ID = "vipId";

    public PosVipOptometryDBT(Block sourceBlock) {
        super(sourceBlock);
    }
}
