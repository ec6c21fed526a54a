/*
 * Builds the query that loads EpAttach rows for a record, ordered by name unless the block gives
 * its own order. The ATTACHCROSSDOC setting, read once per setup, decides whether attachments are
 * matched on the record's own key or on every record linked to it through EP_TRACE.
 */
package com.solrolin.app.lesconnectn;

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
        List<Object> parameters = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only "Y" and "N" are acted on, and any other value, null included, leaves the criterion
        // at NEVER_TRUE.
        String aldSetting = BusinessUtility.getSetting("ATTACHCROSSDOC");        
        
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName()) && "Y".equals(aldSetting)) {
                // Two-step lookup: the inner query finds the ORI_REC_KEY values of EP_TRACE rows
                // whose MAS_REC_KEY is the given key, and the outer one takes every MAS_REC_KEY
                // that shares those origins, so the attachments of all traced documents are
                // included.
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY IN (SELECT MAS_REC_KEY FROM EP_TRACE WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = ?))");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
            else if (REC_KEY.equals(criteriaItem.getFieldName()) && "N".equals(aldSetting)) {
                // Matches only attachments stored directly against this record.
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        
            super.local = false;
            super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
            EpAttach.class,
            null,
            new CriteriaItem[] {
                masRecKeyCriteriaItem
            },
            parameters) +
            (super.getOrderItems().length == 0 ?
            SQLUtility.toOrderBy(new String[]{ NAME }, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
            // The values bound to the placeholders come from the parameters list filled while the
            // SQL was built.
            super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    public EpAttachDBT(Block block) {
        super(block);
    }

}
