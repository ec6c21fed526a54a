/*
 * Builds the query that loads Saref rows for one master record: setup maps the block's recKey
 * criterion to a masRecKey equality, has SQLUtility render it into SQL and bound parameters, then
 * appends an ORDER BY, storing both in the inherited prepared-statement fields.
 */
package com.solrolin.app.sa;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Saref;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SarefDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(SarefDBT.class);
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REC_KEY = "recKey";
    
    public SarefDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        List<Object> _feedBackParameters = new ArrayList<Object>();
        
        // without a master recKey criteria nothing is loaded
        CriteriaItem _masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        // The loop breaks at the first recKey criterion, so any further recKey criteria have no
        // effect.
        for (CriteriaItem _criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(_criteriaItem.getFieldName())) {
                // The field is renamed but the value kept: a recKey of 7 yields rows whose
                // masRecKey equals 7.
                _masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                _masRecKeyCriteriaItem.setKeyWord("=");
                _masRecKeyCriteriaItem.setValue(_criteriaItem.getValue());
                break;
            }
        }
        
        super.local = false;
        // Order items from the caller take precedence; an empty set falls back to recKey with an
        // empty direction array.
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(
                Saref.class,
                null,
                
                new CriteriaItem[]{
                    _masRecKeyCriteriaItem
                },
                _feedBackParameters
                )
                
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{(REC_KEY)}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = _feedBackParameters.toArray();
        // The array from toArray is a separate copy, so clearing the list afterwards is harmless.
        _feedBackParameters.clear();
    }
}
