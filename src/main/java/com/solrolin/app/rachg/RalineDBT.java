/*
 * Builds the statement that loads Raline rows belonging to one master record for a block. setup
 * takes the value of the first block criterion on recKey and matches it against masRecKey,
 * ignoring the block's other criteria. If there is no such criterion it keeps
 * CriteriaItem.NEVER_TRUE instead of a key filter. Rows follow the block's order items, or lineNo
 * when there are none.
 */
package com.solrolin.app.rachg;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Raline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RalineDBT extends DatabaseBufferingThread {

    public RalineDBT(final Block sourceBlock) {
        super(sourceBlock);
    }
    
    public void setup() {
        
        final List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem;
        masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey item counts; its value is bound in an equality on masRecKey
        // declared as BigDecimal, so a master record's key selects its lines.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        
        // Set preparedStatementSQL and preparedStatementParameters
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Raline.class, 
                                                              null, 
                                                              new CriteriaItem[] {masRecKeyCriteriaItem}, 
                                                              feedBackParameters
                                                             ) +
                                     (super.getOrderItems().length == 0 ?
                                      SQLUtility.toOrderBy(new String[] {LINE_NO}, new boolean[0]) :
                                      SQLUtility.toOrderBy(super.getOrderItems())
                                     );
        // toSQLWithAnds filled feedBackParameters while building the text, so the array is taken
        // after that call and before the list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();                
        
        feedBackParameters.clear();
        
    }                
    
    private static final Log LOG = LogFactory.getLog(RalineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
    
}
