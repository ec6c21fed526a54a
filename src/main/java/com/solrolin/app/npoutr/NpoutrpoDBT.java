/*
 * Builds the query that loads Npoutrpo rows for one master record. setup takes the first recKey
 * criterion and turns its value into a masRecKey equality filter typed BigInteger. It renders the
 * SELECT with SQLUtility and stores the SQL and bind values in the inherited fields, ordered by
 * recKey unless order items are supplied.
 */
package com.solrolin.app.npoutr;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Npoutrpo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class NpoutrpoDBT extends DatabaseBufferingThread {
    
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        
        // Stays NEVER_TRUE when no recKey criterion exists; only the first match is used because
        // the loop breaks.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // recKey 4001 on the master becomes masRecKey = 4001 for these rows.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                Npoutrpo.class, null, new CriteriaItem[] {
                    masRecKeyCriteriaItem
                }, feedBackParameters) + (super.getOrderItems().length == 0 ? 
                SQLUtility.toOrderBy(new String[] {
                            REC_KEY
                    }, new boolean[0]) : 
                SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray returns a new array, so the clear on the next line does not empty the stored
        // parameters.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(NpoutrpoDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    
    public NpoutrpoDBT(Block block) {
        super(block);
    }
    
}
