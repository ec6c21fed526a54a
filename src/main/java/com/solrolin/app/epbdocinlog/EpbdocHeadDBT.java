/*
 * Builds the SQL for the head block. The value of the incoming recKey criterion becomes an
 * equality test on EpbdocHead's own recKey. The SQL and its bind values are stored in the
 * inherited fields for the base class.
 */
package com.solrolin.app.epbdocinlog;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpbdocHead;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbdocHeadDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(EpbdocHeadDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String ORDER_NO = "orderNo";

    public EpbdocHeadDBT(Block block) {
        super(block);
    }

      
    @Override
    public void setup() {        
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Without a recKey criterion this stays NEVER_TRUE and the query is built from that item
        // alone.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;        
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The new item is declared as BigDecimal with '=' and takes the criterion's value
                // unchanged. Only the first recKey criterion is used, because of the break.
                masRecKeyCriteriaItem = new CriteriaItem(REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }        
        super.local = false;
        // With no order items from the user, heads sort by orderNo and the direction array is
        // empty.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(EpbdocHead.class,
                null, 
                new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{ORDER_NO}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // Bind values are copied out only after toSQLWithAnds has filled the list. Clearing the
        // list afterwards does not touch the copied array.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
      
}
