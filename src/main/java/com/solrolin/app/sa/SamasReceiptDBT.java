/*
 * Builds the query that loads SamasReceipt rows for one master record: setup turns the block's
 * recKey criterion into a masRecKey equality, lets SQLUtility render it as SQL plus bound
 * parameters, and appends an ORDER BY, leaving both results in the inherited prepared-statement
 * fields.
 */
package com.solrolin.app.sa;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SamasReceipt;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SamasReceiptDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(SamasReceiptDBT.class);
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REC_KEY = "recKey";
    
    public SamasReceiptDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        List<Object> _feedBackParameters = new ArrayList<Object>();
        
        // without a master recKey criteria nothing is loaded
        CriteriaItem _masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        // Only the first recKey criterion counts; the loop stops there, so any later one is
        // ignored.
        for (CriteriaItem _criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(_criteriaItem.getFieldName())) {
                // The value moves to the masRecKey field, so a recKey of 42 selects rows whose
                // masRecKey is 42.
                _masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                _masRecKeyCriteriaItem.setKeyWord("=");
                _masRecKeyCriteriaItem.setValue(_criteriaItem.getValue());
                break;
            }
        }
        
        super.local = false;
        // Caller order items win; with none, rows sort by recKey with an empty direction array.
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(
                SamasReceipt.class,
                null,
                
                new CriteriaItem[]{
                    _masRecKeyCriteriaItem
                },
                _feedBackParameters
                )
                
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{(REC_KEY)}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = _feedBackParameters.toArray();
        // toArray copied the values, so clearing the list leaves the stored parameters intact.
        _feedBackParameters.clear();
    }
}
