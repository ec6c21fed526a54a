/*
 * Builds the query that loads Pochg rows belonging to one master record. setup looks for a recKey
 * criterion among the block's criteria and turns its value into a masRecKey "=" criterion. It then
 * asks SQLUtility for a WHERE clause and parameters, adds an ORDER BY and stores the SQL and
 * parameters in the superclass fields. local is set to false.
 */
package com.solrolin.app.pon2;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Pochg;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PochgDBT extends DatabaseBufferingThread {
    
    

    @Override
    public void setup() {
        // Receives the bind values in placeholder order as toSQLWithAnds builds the WHERE clause.
        List<Object> collectedParameters = new ArrayList<Object>();
        // collect necessary criteria fetched
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for(CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if(REC_KEY.equals(criteriaItem.getFieldName()) == true) {
                // set masRecKeyCriteriaItem to '=' criteria item from recKey '=' criteria item
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Only the first recKey criterion is used; its operator is ignored and "=" is
                // always applied to masRecKey.
                break;
            }
        }
        
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
            Pochg.class
            , null
            , new CriteriaItem[]{
                       masRecKeyCriteriaItem
                    }
            , collectedParameters
            )
            + (
                super.getOrderItems().length == 0
                    ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0])
                    : SQLUtility.toOrderBy(super.getOrderItems())
            );
        // toArray copies the values, so clearing the list afterwards does not empty the stored
        // parameters.
        super.preparedStatementParameters = collectedParameters.toArray();
        
        // memory utilization
        collectedParameters.clear();
    }


    
    
    private static final Log LOG = LogFactory.getLog(PochgDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    
    

    public PochgDBT(Block block) {
        super(block);
    }

    
}
