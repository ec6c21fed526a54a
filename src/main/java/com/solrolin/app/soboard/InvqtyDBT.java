/*
 * Builds the prepared SQL and its parameters for loading Invqty rows matching a stkId and a
 * storeId from the block's criteria. Each criterion becomes a String-typed equality item. Both are
 * ANDed, and rows follow the caller's order items or inDate by default.
 */
package com.solrolin.app.soboard;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Invqty;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InvqtyDBT extends DatabaseBufferingThread {

    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();

        // Each condition stays NEVER_TRUE unless the matching criterion is present. The query
        // always has exactly two conditions, so giving only one key still leaves the other as
        // NEVER_TRUE.
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem storeIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                // Only the value is copied, the caller's operator is replaced by "=", and a
                // repeated stkId or storeId criterion overwrites the earlier one.
                stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
                stkIdCriteriaItem.setKeyWord("=");
                stkIdCriteriaItem.setValue(criteriaItem.getValue());
            } else if (PROPERTY_STORE_ID.equals(criteriaItem.getFieldName())) {
                storeIdCriteriaItem = new CriteriaItem(PROPERTY_STORE_ID, String.class);
                storeIdCriteriaItem.setKeyWord("=");
                storeIdCriteriaItem.setValue(criteriaItem.getValue());
            }
        }

        super.local = false;
        // With no order items, rows are ordered by inDate with false as its single direction flag.
        // Parameters collected into feedBackParameters match the placeholders in this SQL.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Invqty.class, null, new CriteriaItem[]{stkIdCriteriaItem, storeIdCriteriaItem}, feedBackParameters) + ((super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_IN_DATE}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems())));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(InvqtyDBT.class);
    private final static String PROPERTY_STK_ID = "stkId";
    private final static String PROPERTY_STORE_ID = "storeId";
    private final static String PROPERTY_IN_DATE = "inDate";
    public final static String EMPTY = "";

    public InvqtyDBT(Block argBlock) {
        super(argBlock);
    }
}
