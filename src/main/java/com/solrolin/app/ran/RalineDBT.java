/*
 * Builds the query that loads the Raline rows of one master record. setup looks among the block's
 * criteria for a recKey item and turns its value into an equality test on masRecKey. It then
 * writes the SQL text and its bound values into the inherited statement fields. Without a recKey
 * item the filter stays CriteriaItem.NEVER_TRUE.
 */
package com.solrolin.app.ran;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Raline;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RalineDBT extends DatabaseBufferingThread{
    
    
    public void setup(){
        
        final List<Object> feedBackParameters; 

        
        
        
        
        
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        feedBackParameters = new ArrayList();
        
        for (CriteriaItem criteriaItem : super.getCriteriaItems()){
            if (REC_KEY.equals(criteriaItem.getFieldName())){
              
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
            
                // A null or negative key makes setup return before any statement field is set, so
                // those fields keep what they held; zero passes. Only the first recKey item is
                // used.
                if ((criteriaItem.getValue() != null) && (((BigDecimal) (criteriaItem.getValue())).compareTo(BigDecimal.ZERO) >= 0)) {

                } else {
                    return;
                }
                break;
            }
        }
        

        super.local = false;
        // With no caller order items, rows sort by lineNo and then recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Raline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray has already copied the values into a new array, so clearing the list leaves the
        // statement parameters intact.
        feedBackParameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(RalineDBT.class);
    private final static String REC_KEY = "recKey", MAS_REC_KEY = "masRecKey", LINE_NO = "lineNo";

    public RalineDBT(Block block) {
        super(block);
    }
   
}
