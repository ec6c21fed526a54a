/*
 * Builds the query that a DatabaseBufferingThread runs to load EpAttach records for a master
 * record. Results are ordered by the requested order items, or by name when none are given. The
 * ATTACHCROSSDOC setting is read on every setup call and chooses between the record's own
 * attachments and the attachments of every record traced to the same origin.
 */
package com.solrolin.app.jobattrn;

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

    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        String attachcrossdocSetting = BusinessUtility.getSetting("ATTACHCROSSDOC");

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {

            // With "Y", a recKey value K is resolved through EP_TRACE in two steps. First come the
            // ORI_REC_KEY values of rows whose MAS_REC_KEY is K, then every MAS_REC_KEY that
            // shares one of those origins. The query selects attachments whose SRC_REC_KEY is
            // among those keys.
            if (REC_KEY.equals(criteriaItem.getFieldName()) && "Y".equals(attachcrossdocSetting)) {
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
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(EpAttach.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0 ?
            SQLUtility.toOrderBy(new String[]{NAME}, new boolean[]{}) :
            SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /** Creates a new instance of EpAttachDBT */
    public EpAttachDBT(Block block) {
        super(block);
    }
}
