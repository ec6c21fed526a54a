/*
 * Builds the query that loads Satax rows for one master record: setup converts the block's recKey
 * criterion into a masRecKey equality, renders it through SQLUtility into SQL and bound
 * parameters, and adds an ORDER BY, storing both in the inherited prepared-statement fields.
 */
package com.solrolin.app.sa;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Satax;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SataxDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(SataxDBT.class);
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REC_KEY = "recKey";
    
    public SataxDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        List<Object> _feedBackParameters = new ArrayList<Object>();
        
        // without a master recKey criteria nothing is loaded
        CriteriaItem _masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        // Scanning ends at the first recKey criterion, so only that one's value is used.
        for (CriteriaItem _criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(_criteriaItem.getFieldName())) {
                // Only the field changes, not the value: a recKey of 15 matches rows whose
                // masRecKey is 15.
                _masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                _masRecKeyCriteriaItem.setKeyWord("=");
                _masRecKeyCriteriaItem.setValue(_criteriaItem.getValue());
                break;
            }
        }
        
        super.local = false;
        // Without caller order items, ordering defaults to recKey with an empty direction array;
        // otherwise the caller's order applies.
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(
                Satax.class,
                null,
                
                new CriteriaItem[]{
                    _masRecKeyCriteriaItem
                },
                _feedBackParameters
                )
                
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{(REC_KEY)}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = _feedBackParameters.toArray();
        // toArray already copied the parameters, so emptying the list does not alter them.
        _feedBackParameters.clear();
    }
}
