/*
 * Turns the vipId passed down in the block's criteria into the only filter of the query, which the
 * buffering thread runs from setup. The value is copied into an accId criterion of type String,
 * and the SQL is built from that single item. Rows fall back to docDate order when the block sets
 * no order items.
 */
package com.solrolin.app.enqvip;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Csrmas;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads the rows of the Csrmas block that belong to the header chosen through the block's
 * criteria: the parent row's vipId is the rows' accId.
 */
public class CsrmasDBT extends DatabaseBufferingThread {

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Without a vipId criterion the query matches no rows instead of the whole table.
        CriteriaItem accIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first vipId criterion is used; the break stops the scan, and the block's other
        // criteria never reach the query.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PARENT_VIP_ID.equals(criteriaItem.getFieldName())) {
                accIdCriteriaItem = new CriteriaItem(ACC_ID, String.class);
                accIdCriteriaItem.setKeyWord("=");
                // The value is copied unchanged, so a parent with vipId V001 yields accId = V001.
                accIdCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                Csrmas.class,
                null,
                new CriteriaItem[]{
                    accIdCriteriaItem
                },
                feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docDate"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private static final Log LOG = LogFactory.getLog(CsrmasDBT.class);
    private static final String PARENT_VIP_ID = "vipId";
    private static final String ACC_ID = "accId";

    public CsrmasDBT(Block sourceBlock) {
        super(sourceBlock);
    }
}
