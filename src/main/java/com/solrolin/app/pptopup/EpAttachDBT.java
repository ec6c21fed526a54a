/*
 * Builds the query that loads attachment rows for the selected master record. setup finds the
 * block's recKey criterion and turns it into a clause that matches attachments of that record and
 * of records linked to it through EP_TRACE. It then sets the prepared SQL and its bound values for
 * the base thread to run.
 */
package com.solrolin.app.pptopup;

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

        // Used unchanged when the block carries no recKey criterion.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The first placeholder matches the record's own attachments. The second pulls in
                // every MAS_REC_KEY that shares an ORI_REC_KEY with the record's trace rows. For
                // example, key 100 with trace rows (ORI 5, MAS 100) and (ORI 5, MAS 200) matches
                // SRC_REC_KEY 100 or 200.
                masRecKeyCriteriaItem = new CriteriaItem("(SRC_REC_KEY = ? OR "
                        + "SRC_REC_KEY IN (SELECT MAS_REC_KEY FROM EP_TRACE "
                        + "WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = ?)))");
                // The same key is bound twice, once for each placeholder, in placeholder order;
                // the break means only the first recKey item counts.
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;

        // With no caller-supplied ordering, attachments are sorted by name.
        if (super.getOrderItems().length == 0) {
            super.preparedStatementSQL = SQLUtility.toSQLWithAnds(EpAttach.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                    + SQLUtility.toOrderBy(new String[]{NAME}, new boolean[]{});
        } else {
            super.preparedStatementSQL = SQLUtility.toSQLWithAnds(EpAttach.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                    + SQLUtility.toOrderBy(super.getOrderItems());
        }

        // The list filled while the SQL was built becomes the bound values, in placeholder order.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
