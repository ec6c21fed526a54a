/*
 * Builds the query that a buffering thread runs to load DocumentTrace rows tied to one record key.
 * setup looks through the block's criteria for the recKey item and swaps it for a raw EXISTS
 * clause over EP_TRACE that binds that key three times. The resulting SQL text, its ORDER BY and
 * the bound parameters are written into inherited fields, where the parent thread picks them up.
 */
package com.solrolin.app.wo;

import com.bririren.beans.DocumentTrace;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentTraceDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup() {        
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays CriteriaItem.NEVER_TRUE when no criterion has the field name recKey, so the WHERE
        // clause is built from that item instead.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // A trace row matches when EP_TRACE holds a row whose MAS_REC_KEY is this row's
                // SRC_REC_KEY and whose ORI_REC_KEY also appears on a row where the key is the
                // master, source master or WO key; the three placeholders take the same value, so
                // it is added three times in that order.
                masRecKeyCriteriaItem = new CriteriaItem("EXISTS (SELECT 1 FROM EP_TRACE WHERE MAS_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY AND ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE (MAS_REC_KEY = ? OR SRC_MAS_REC_KEY = ? OR WO_REC_KEY = ?)))");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                // Only the first recKey criterion is used; later ones and all other criteria are
                // ignored.
                break;
            }
        }
        super.local = false;
        // With no order items from the block, the rows are sorted by recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DocumentTrace.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The parameters were already copied into an array, so clearing the list leaves them
        // intact.
        feedBackParameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(DocumentTraceDBT.class);
    private static final String REC_KEY = "recKey";
    
    public DocumentTraceDBT(final Block block) {
        super(block);
    }
}
