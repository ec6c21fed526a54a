/*
 * Builds the query that loads Npoutrother rows for one master record. setup takes the first recKey
 * criterion and turns its value into a masRecKey equality filter typed BigInteger. It renders
 * SELECT and ORDER BY through SQLUtility and stores the SQL and bind values in the inherited
 * fields.
 */
package com.solrolin.app.npoutr;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Npoutrother;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class NpoutrotherDBT extends DatabaseBufferingThread {
    
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        
        // Stays NEVER_TRUE if no recKey criterion is found; the loop stops at the first match.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // recKey 3001 on the master becomes masRecKey = 3001 here.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        
        super.local = false;
        // Without order items the fallback sort lists lineNo first and recKey second, so recKey
        // orders rows with equal line numbers.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Npoutrother.class, null, new CriteriaItem[] { masRecKeyCriteriaItem }, feedBackParameters) + (super.getOrderItems().length == 0 ?
                SQLUtility.toOrderBy(new String[] { LINE_NO, REC_KEY }, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // The bind values are copied out before the list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(NpoutrotherDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
    
    public NpoutrotherDBT(Block block) {
        super(block);
    }
    
}
