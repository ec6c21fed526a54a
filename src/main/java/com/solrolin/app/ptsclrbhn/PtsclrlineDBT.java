/*
 * Loads the Ptsclrline rows that belong to one Ptsclrmas header. setup turns the recKey criterion
 * supplied to the thread into an equality test on the line's masRecKey, then fills the inherited
 * SQL, parameter and local fields.
 */
package com.solrolin.app.ptsclrbhn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Ptsclrline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PtsclrlineDBT extends DatabaseBufferingThread {
    
    public PtsclrlineDBT(Block b) {
        super(b);
    }
    
    public void setup() {        
        List parameters = new ArrayList();
        
        // Pick the selected Ptsclrmas record key from the criteria field recKey and query the lines by masRecKey
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first criterion named recKey is used, with its value copied as it is. If none
        // is found, the sole condition stays CriteriaItem.NEVER_TRUE.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        
        local = false;
        preparedStatementSQL = SQLUtility.toSQLWithAnds(
                Ptsclrline.class,
                null,
                new CriteriaItem[] {
            masRecKeyCriteriaItem
        },
                parameters);
        // Without caller order items, rows sort by lineNo then recKey with an empty direction
        // array; any order items replace this default entirely.
        preparedStatementSQL += super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {LINE_NO, REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems());
        
        // toArray makes a new array, so clearing the list afterwards leaves the stored parameters
        // intact.
        preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(PtsclrlineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
}
