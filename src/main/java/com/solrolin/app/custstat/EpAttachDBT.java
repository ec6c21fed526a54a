/*
 * Builds the query a buffering thread runs to load the EP_ATTACH rows linked to one master record.
 * The first recKey criterion becomes SRC_REC_KEY = ?, and the ORDER BY uses the block's order
 * items, or name when there are none. setup stores the SQL and its bind values in the inherited
 * preparedStatementSQL and preparedStatementParameters fields.
 */
package com.solrolin.app.custstat;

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
    
    
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Without a recKey criterion, the condition stays CriteriaItem.NEVER_TRUE.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // Only the first recKey criterion is used; the loop stops there and ignores all other
            // criteria.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(EpAttach.class,
                null,
                new CriteriaItem[] {masRecKeyCriteriaItem},
                feedBackParameters)
                + (super.getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(new String[] {NAME}, new boolean[] {}) :
                    SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the bind values, so clearing the list afterwards leaves the stored
        // parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

}
