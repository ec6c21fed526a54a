/*
 * Builds the prepared SQL and bind values for loading EpAttach rows that belong to a record, or to
 * any record traced from the same origin in EP_TRACE. Only the recKey criterion is used. If it is
 * absent, the query keeps CriteriaItem.NEVER_TRUE. Rows are ordered by name unless the block
 * supplies order items.
 */
package com.solrolin.app.wpochg;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpAttach;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Database buffering thread of EpAttach.
 */
public class EpAttachDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(EpAttachDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String NAME = "name";

    public EpAttachDBT(final Block block) {
        super(block);
    }

    /**
     * {@inheritDoc}
     */
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();

        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (!REC_KEY.equals(criteriaItem.getFieldName())) {
                continue;
            }

            // Both placeholders take the recKey value. The first matches attachments on the record
            // itself. The second matches attachments on every master that shares an ORI_REC_KEY
            // with the record's trace rows.
            String sqlPart = ""
                    + "("
                    + "SRC_REC_KEY = ? OR "
                    + "SRC_REC_KEY IN (SELECT MAS_REC_KEY FROM EP_TRACE WHERE "
                    + "ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = ?))"
                    + ")"
                    ;
            masRecKeyCriteriaItem = new CriteriaItem(sqlPart);
            masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
            masRecKeyCriteriaItem.addValue(criteriaItem.getValue());

            // Only the first recKey item is turned into SQL.
            break;
        }

        super.local = false;
        // toSQLWithAnds adds the criterion's bind values to feedBackParameters, which are then
        // copied into preparedStatementParameters.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
            EpAttach.class,
            null,
            new CriteriaItem[]{
                masRecKeyCriteriaItem
            },
            feedBackParameters)
            + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{NAME}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));

        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }
}
