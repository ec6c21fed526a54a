/*
 * Builds the query for the attachments of one record. setup reads the ATTACHCROSSDOC setting once
 * and picks a SRC_REC_KEY filter from the first recKey criterion. It stores the SQL and its bind
 * values in the inherited prepared statement fields, sorted by name unless the caller supplies
 * order items.
 */
package com.solrolin.app.sochgn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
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

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Read once before the loop. With any value other than "Y" or "N", including null, neither
        // branch matches and the criterion stays CriteriaItem.NEVER_TRUE.
        String attachcrossdocSetting = BusinessUtility.getSetting("ATTACHCROSSDOC");

        CRITERIA_FINDING:
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName()) && "Y".equals(attachcrossdocSetting)) {
                // With "Y", it matches attachments whose SRC_REC_KEY is any MAS_REC_KEY in
                // EP_TRACE that shares an ORI_REC_KEY with the given key, so attachments of
                // records traced to the same ORI_REC_KEY are included. The given key is the only
                // bind value.
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY IN (SELECT MAS_REC_KEY FROM EP_TRACE WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = ?))");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break CRITERIA_FINDING;
            } else if (REC_KEY.equals(criteriaItem.getFieldName()) && "N".equals(attachcrossdocSetting)) {
                // With "N", only attachments whose SRC_REC_KEY equals the given key match.
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break CRITERIA_FINDING;
            }
        }

        super.local = false;
        // The value added to the criterion reaches feedBackParameters through toSQLWithAnds, and
        // only then is it copied into preparedStatementParameters.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                EpAttach.class,
                null, new CriteriaItem[]{masRecKeyCriteriaItem},
                feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{NAME}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
