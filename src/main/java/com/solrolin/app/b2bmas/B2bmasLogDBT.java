/*
 * Builds the prepared query that loads B2bmasLog rows for one B2bmas record. setup turns the
 * caller's recKey filter into an equality test on b2bmasRecKey. It then stores the SQL and its
 * bound parameters in the inherited fields for the buffering thread to run.
 */
package com.solrolin.app.b2bmas;

import com.bririren.beans.B2bmasLog;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class B2bmasLogDBT extends DatabaseBufferingThread {
    
    private final static Log LOG = LogFactory.getLog(B2bmasLogDBT.class);
    
    private static final String REC_KEY = "recKey";
    private static final String B2bmas_REC_KEY = "b2bmasRecKey";
    
    /** Creates a new instance of B2bmasLogDBT */
    public B2bmasLogDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        List<Object> parameters = new ArrayList<Object>();
        // If no criterion is named recKey, the NEVER_TRUE item stays as the only filter.
        CriteriaItem recKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for(CriteriaItem criteriaItem: super.getCriteriaItems()) {
            // Only the first recKey criterion is used; for example, a value of 42 becomes
            // b2bmasRecKey = 42.
            if(REC_KEY.equals(criteriaItem.getFieldName())){
                recKeyCriteriaItem = new CriteriaItem(B2bmas_REC_KEY, BigInteger.class);
                recKeyCriteriaItem.setKeyWord("=");
                recKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;                
            }
        }
        local = false;        
        // The caller's order items take precedence; with none, rows are ordered by recKey.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(B2bmasLog.class, null, new CriteriaItem[] { recKeyCriteriaItem }, parameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        preparedStatementParameters = parameters.toArray();
        parameters.clear();        
    }
}
