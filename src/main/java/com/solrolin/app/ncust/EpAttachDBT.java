/*
 * Builds the prepared SQL and parameters this buffering thread uses to load EpAttach rows, from
 * the block's criteria and order items. setup turns a recKey criterion into an attachment filter
 * over EP_TRACE and sorts by name unless order items are given.
 */
package com.solrolin.app.ncust;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpAttach;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpAttachDBT
        extends DatabaseBufferingThread {

    @Override
    public void setup() {
        List prepStmtParam = new ArrayList();
        // Used unchanged when no criterion is named recKey; all other criteria are ignored.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem ci : super.getCriteriaItems()) {
            if (REC_KEY.equals(ci.getFieldName())) {
                // attachments of the record itself or of records sharing its trace origin
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ? "
                        + "OR SRC_REC_KEY IN (SELECT MAS_REC_KEY FROM EP_TRACE "
                        + "WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE "
                        + "WHERE MAS_REC_KEY = ?))");
                // Added twice because the SQL has two placeholders, and both take the same key.
                masRecKeyCriteriaItem.addValue(ci.getValue());
                masRecKeyCriteriaItem.addValue(ci.getValue());
                // Only the first recKey criterion is used.
                break;
            }
        }
        super.local = false;
        // With no order items, ordering falls back to the name column with an empty direction
        // array.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(EpAttach.class
                , null
                , new CriteriaItem[]{masRecKeyCriteriaItem}
                , prepStmtParam)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{NAME}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // Holds the values that toSQLWithAnds collected while building the SQL.
        super.preparedStatementParameters = prepStmtParam.toArray();
        prepStmtParam.clear();
    }
    private static final Log LOG = LogFactory.getLog(EpAttachDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String NAME = "name";

    public EpAttachDBT(Block block) {
        super(block);
    }
}
