/*
 * Builds the query that loads Npoutrline rows for one master record. setup takes the first
 * criterion named recKey and turns its value into a masRecKey equality filter typed BigDecimal. It
 * renders the SELECT with SQLUtility and stores the SQL text and bind values in the inherited
 * fields, ordered by recKey unless order items are supplied.
 */
package com.solrolin.app.npoutr;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Npoutrline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class NpoutrlineDBT extends DatabaseBufferingThread {
    
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        
        // Only the first recKey criterion counts because the loop breaks on it; without one the
        // NEVER_TRUE constant is used.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The master's recKey becomes the line's masRecKey: recKey 2001 yields masRecKey =
                // 2001.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                Npoutrline.class, null, new CriteriaItem[] {
                    masRecKeyCriteriaItem
                }, feedBackParameters) + (super.getOrderItems().length == 0 ? 
                SQLUtility.toOrderBy(new String[] {
                            REC_KEY
                    }, new boolean[0]) : 
                SQLUtility.toOrderBy(super.getOrderItems()));
        // The parameters are copied into a new array before clear, so the stored array keeps them.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(NpoutrlineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    
    public NpoutrlineDBT(Block block) {
        super(block);
    }
    
}
