/*
 * Builds the query for EpAttach rows belonging to one master record, matched on the SRC_REC_KEY
 * column. setup copies the first recKey criterion's value into a raw "SRC_REC_KEY = ?" clause and
 * renders it with SQLUtility. It stores the SQL and bind values, ordered by name unless order
 * items are given.
 */
package com.solrolin.app.npoutr;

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
    
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        
        // Without a recKey criterion the NEVER_TRUE constant is passed through unchanged.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The clause is raw SQL with one placeholder, so the value is added as its bind
                // value; recKey 501 becomes SRC_REC_KEY = ? bound to 501.
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                EpAttach.class, null, new CriteriaItem[] {
                    masRecKeyCriteriaItem
                }, feedBackParameters) + (super.getOrderItems().length == 0 ? 
                SQLUtility.toOrderBy(new String[] {
                            NAME
                    }, new boolean[0]) : 
                SQLUtility.toOrderBy(super.getOrderItems()));
        // ArrayList.toArray returns a new array, so clearing the list afterwards leaves the stored
        // parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(EpAttachDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String NAME = "name";
    
    public EpAttachDBT(Block block) {
        super(block);
    }
    
}
