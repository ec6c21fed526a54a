/*
 * Builds the prepared query that loads Mldline rows belonging to one master record. setup() turns
 * the first recKey criterion of the block into a masRecKey equality filter. It then stores the
 * SQL, its bound parameters and the ordering in the inherited fields for the buffering thread to
 * run.
 */
package com.solrolin.app.mldn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Mldline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MldlineDBT extends DatabaseBufferingThread{    
    private final static Log LOG = LogFactory.getLog(MldlineDBT.class);
    private final static String REC_KEY = "recKey";
    private final static String MAS_REC_KEY = "masRecKey";
    private final static String ITEM_NO = "itemNo";

    public MldlineDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays NEVER_TRUE unless a recKey criterion is found, in which case the query is built on
        // that criterion alone.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // the master's recKey selects the lines by their masRecKey
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Only the first recKey criterion is used; any later ones are ignored.
                break;
            }
        }
        super.local = false;
        // With no order items from the block, lines sort by itemNo and then recKey; toSQLWithAnds
        // appends the values it binds to feedBackParameters.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Mldline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {ITEM_NO, REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    
}
