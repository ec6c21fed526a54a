/*
 * Builds the select statement that loads attachment rows for a block. The first recKey criterion
 * among the block's criteria becomes a condition matching attachments of that record or of any
 * record whose trace shares its origin. The resulting SQL, ordering and bound values are stored in
 * inherited fields.
 */
package com.solrolin.app.invtrni;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpAttach;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpAttachDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(EpAttachDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String NAME = "name";

    public EpAttachDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // When no recKey criterion exists, this NEVER_TRUE default stays as the only condition.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
               // attachments of the record itself or of any record traced back to the same origin
               masRecKeyCriteriaItem = new CriteriaItem("(SRC_REC_KEY = ? " +
            "OR SRC_REC_KEY IN (SELECT MAS_REC_KEY FROM EP_TRACE WHERE ORI_REC_KEY IN " +
            "(SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = ?)))");
               // The key is added twice because the condition has two placeholders, bound in
               // order.
               masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
               masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
            // Only the first recKey criterion is used.
            break;
            }
        }
        super.local = false;
        // SQLUtility fills feedBackParameters with the values to bind while writing the where
        // clause; without caller order items, rows sort by name.
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(EpAttach.class, null, new CriteriaItem[]{
                    masRecKeyCriteriaItem
                }, feedBackParameters) +
                (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{
                    "name"
                }, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // Clearing is harmless here because toArray already copied the values into a new array.
        feedBackParameters.clear();
    }
}
