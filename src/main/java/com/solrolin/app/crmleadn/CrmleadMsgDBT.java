/*
 * Builds the prepared query that loads messages for the selected lead. setup turns the block's
 * recKey criterion into a masRecKey equality on CrmleadMsg, so rows follow the master record.
 * Results are ordered by the block's own order items, or by msgDate when there are none. setup
 * writes the SQL text and its bind parameters into the inherited fields.
 */
package com.solrolin.app.crmleadn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.CrmleadMsg;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CrmleadMsgDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(CrmleadMsgDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String SUBJECT = "subject";
    private static final String MSG_DATE = "msgDate";

    public CrmleadMsgDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        //needs special treatment for recKey
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // toSQLWithAnds fills feedBackParameters with bind values in placeholder order; with no
        // order items, msgDate is used with an empty direction array.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(CrmleadMsg.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{MSG_DATE}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The parameters have already been copied into an array, so the list can be cleared.
        feedBackParameters.clear();
    }
}
