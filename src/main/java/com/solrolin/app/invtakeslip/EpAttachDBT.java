/*
 * Builds the query that loads EpAttach rows for a source record, with the ATTACHCROSSDOC setting
 * choosing how far the match reaches. With "Y" the recKey value is traced through EP_TRACE, so
 * attachments of every document sharing its ORI_REC_KEY are returned; with "N" only rows whose
 * SRC_REC_KEY equals the value are returned. Results sort by name by default.
 */
package com.solrolin.app.invtakeslip;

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

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();

        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        // Read on every setup call; any value other than "Y" or "N", null included, matches
        // neither branch, so the criterion remains NEVER_TRUE.
        String attachcrossdocSetting = BusinessUtility.getSetting("ATTACHCROSSDOC");
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName()) && "Y".equals(attachcrossdocSetting)) {
                // The inner select finds the origin keys of the given master key, and the outer
                // one finds every master key traced to those origins.
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY IN (SELECT MAS_REC_KEY FROM EP_TRACE WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = ?))");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            } else if (REC_KEY.equals(criteriaItem.getFieldName()) && "N".equals(attachcrossdocSetting)) {
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(EpAttach.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters);
        super.preparedStatementSQL += super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{NAME}) : SQLUtility.toOrderBy(super.getOrderItems());
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public EpAttachDBT(Block block) {
        super(block);
    }

}
