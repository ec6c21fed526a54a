/*
 * Builds the SQL and parameters used to load EpAttach rows. setup scans the inherited criteria for
 * a recKey item, turns it into a condition on SRC_REC_KEY, and stores the statement and its values
 * in the superclass fields.
 */
package com.solrolin.app.wpo;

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
    
    private static final String REC_KEY = "recKey";
    
    private static final String NAME = "name";
    
    public EpAttachDBT(Block block) {
        super(block);
    }

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        
        // Stays NEVER_TRUE when no recKey item is among the criteria.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // attachments of this record or of any record traced from the same origin
                masRecKeyCriteriaItem = new CriteriaItem("(SRC_REC_KEY = ? OR SRC_REC_KEY IN (SELECT MAS_REC_KEY FROM EP_TRACE WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = ?)))");
                // The same value is bound twice because the condition has two placeholders: one
                // for the direct SRC_REC_KEY match and one for the inner EP_TRACE subquery.
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                // Only the first recKey item is used.
                break;
            }
        }
        
        super.local = false;
        // Sorts by name when no order items are given.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                EpAttach.class, 
                null, 
                new CriteriaItem[] {
                    masRecKeyCriteriaItem,
                }, 
                feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {NAME}, new boolean[] {}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the values, so clearing the list afterwards leaves the stored parameters
        // intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    
    private static final Log LOG = LogFactory.getLog(EpAttachDBT.class);
    
}
