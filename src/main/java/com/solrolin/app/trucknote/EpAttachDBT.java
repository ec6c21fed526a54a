/*
 * Builds the prepared SQL statement and bind parameters this buffering thread uses to read
 * EpAttach rows. It draws them from the block's criteria and order items. The filter depends only
 * on a recKey criterion, which also pulls in attachments of records linked through EP_TRACE.
 */
package com.solrolin.app.trucknote;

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
        List<Object> feedBackParameters = new ArrayList<>();

        // NEVER_TRUE stays the only criterion when no item is named recKey; other criteria items
        // are never passed on.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // attachments of this record or of any record traced from the same origin
                masRecKeyCriteriaItem = new CriteriaItem(
                        "("
                        + "SRC_REC_KEY = ? "
                        + "OR SRC_REC_KEY IN ("
                        + "SELECT MAS_REC_KEY FROM EP_TRACE WHERE ORI_REC_KEY IN ("
                        + "SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = ?"
                        + ")"
                        + ")"
                        + ")"
                );
                // The key is added twice because the condition has two placeholders, one for the
                // direct SRC_REC_KEY match and one for the EP_TRACE lookup.
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());

                // Only the first recKey item counts.
                break;
            }
        }

        super.local = false;
        // toSQLWithAnds collects its bind values into feedBackParameters. Without order items,
        // rows are ordered by name.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                EpAttach.class,
                null,
                new CriteriaItem[]{masRecKeyCriteriaItem},
                feedBackParameters
        ) + (
                super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{NAME}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems())
                );
        super.preparedStatementParameters = feedBackParameters.toArray();

        // Clearing is harmless here, since toArray already returned a separate array.
        feedBackParameters.clear();
    }
}
