/*
 * Builds the query for the EpAttach rows attached to a record. setup takes the first recKey
 * criterion and matches its value against SRC_REC_KEY as a bound parameter, so a parent's key
 * selects its attachments. With no recKey criterion the clause is CriteriaItem.NEVER_TRUE. Rows
 * are ordered by name unless the block supplies order items.
 */
package com.solrolin.app.peppolinv;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpAttach;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpAttachDBT extends DatabaseBufferingThread{
    private static final Log LOG = LogFactory.getLog(EpAttachDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String NAME = "name";
    private static final String SRC_REC_KEY = "srcRecKey";
    
    public EpAttachDBT(final Block block) {
        super(block);
    }
    
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if(REC_KEY.equals(criteriaItem.getFieldName())) {
                // Binds the single value from getValue, even if the criterion holds several
                // values.
                masRecKeyCriteriaItem = new CriteriaItem("(SRC_REC_KEY = ? )");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(EpAttach.class, null, new CriteriaItem[] {
            masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {
            NAME}, new boolean[] {}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // Parameters that toSQLWithAnds fed back are copied into an array before the working list
        // is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
