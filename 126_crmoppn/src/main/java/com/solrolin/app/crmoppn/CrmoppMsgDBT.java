/*
 * Builds the query this buffering database thread uses to load CrmoppMsg rows for one master
 * record. setup looks through the block's criteria for a recKey value and turns it into a
 * masRecKey equality test, falling back to CriteriaItem.NEVER_TRUE. It then stores the SQL and its
 * bound parameters on the parent class.
 */
package com.solrolin.app.crmoppn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.CrmoppMsg;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CrmoppMsgDBT extends DatabaseBufferingThread{
    
    private static final Log LOG = LogFactory.getLog(CrmoppMsgDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String MSG_DATE = "msgDate";
    
    public CrmoppMsgDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        for(CriteriaItem criteriaItem: super.getCriteriaItems()){
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The matched recKey value becomes the masRecKey filter, and the break means only
                // the first recKey criterion is used.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        
        super.local = false;
        // With no order items, rows sort by msgDate, then recKey.
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(CrmoppMsg.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(new String[]{MSG_DATE, REC_KEY}, new boolean[]{}) :
                    SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray already copied the values, so clearing the list leaves the stored parameters
        // intact.
        feedBackParameters.clear();
    }
    
}
