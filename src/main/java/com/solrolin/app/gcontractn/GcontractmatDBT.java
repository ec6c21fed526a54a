/*
 * Loads Gcontractmat rows for one main record and one master record. setup copies the block's
 * mainRecKey criterion and turns its recKey criterion into a masRecKey test. It ANDs the two into
 * a query on Gcontractmat and leaves the SQL and bind values on the inherited fields for
 * DatabaseBufferingThread. A key the block does not supply stays CriteriaItem.NEVER_TRUE in the
 * query.
 */
package com.solrolin.app.gcontractn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Gcontractmat;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GcontractmatDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(GcontractmatDBT.class);    
    
    private static final String MAIN_REC_KEY = "mainRecKey";
    private static final String MAS_REC_KEY = "masRecKey";        
    private static final String REC_KEY = "recKey";
    private static final String LINE_NO = "lineNo";
    
    public GcontractmatDBT(Block block) {
        super(block);
    }
    
    public void setup() {
        final List<Object> temp = new ArrayList<Object>();        
        CriteriaItem mainRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;  
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Scans the criteria in order. A null or negative value for either key returns at once
        // without assigning SQL, and the loop stops as soon as both keys have been found.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (MAIN_REC_KEY.equals(criteriaItem.getFieldName())) {
                mainRecKeyCriteriaItem = new CriteriaItem(MAIN_REC_KEY, BigInteger.class);
                mainRecKeyCriteriaItem.setKeyWord("=");
                mainRecKeyCriteriaItem.setValue(criteriaItem.getValue());                
                // mainRecKey is compared as a BigInteger, while recKey below is compared as a
                // BigDecimal. Each criterion's value must arrive as that type, or the cast throws.
                if (criteriaItem.getValue() != null && ((BigInteger) criteriaItem.getValue()).compareTo(BigInteger.ZERO) >= 0) {
                } else {
                    return;
                }
            }else if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                if (criteriaItem.getValue() != null && ((BigDecimal) criteriaItem.getValue()).compareTo(BigDecimal.ZERO) >= 0) {
                } else {
                    return;
                }
            }
            // Reference comparison works because a key not yet found still holds the shared
            // NEVER_TRUE instance. Once both are replaced, any later criteria are ignored.
            if(mainRecKeyCriteriaItem!=CriteriaItem.NEVER_TRUE && masRecKeyCriteriaItem!=CriteriaItem.NEVER_TRUE)break;
        }
        super.local = false;
        // Both criteria are ANDed. Without explicit order items, rows are ordered by lineNo and
        // then recKey, and toSQLWithAnds adds the bind values to temp.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Gcontractmat.class, null, new CriteriaItem[]{mainRecKeyCriteriaItem, masRecKeyCriteriaItem}, temp) + 
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        
        // toArray copies the list, so clearing temp afterwards does not empty the stored
        // parameters.
        super.preparedStatementParameters = temp.toArray();
        temp.clear();
    }
    
}
