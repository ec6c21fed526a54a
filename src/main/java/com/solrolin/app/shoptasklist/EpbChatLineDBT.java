/*
 * Prepares the query that loads EpbChatLine rows for a chat tied to a given record. The caller's
 * recKey value is matched against src_rec_key of epb_chat_room to find the room, and only lines
 * with chat_type 'B' are kept. Without a recKey criterion, NEVER_TRUE keeps the result empty.
 * Lines are ordered by lineNo unless order items are supplied.
 */
package com.solrolin.app.shoptasklist;

import com.bririren.beans.EpbChatLine;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EpbChatLineDBT extends DatabaseBufferingThread {

    private static final String TASK_REC_KEY = "taskRecKey";
    private static final String REC_KEY = "recKey";
    private static final String LINE_NO = "lineNo";

    @Override
    public void setup() {
        List feedBackParameters = new ArrayList();        
        CriteriaItem taskRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;        
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {            
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // This raw SQL fragment carries its own ? placeholder, which addValue fills.
                // Because of the "=", the subquery must return at most one chat room; per standard
                // SQL, more than one matching row makes it fail.
                taskRecKeyCriteriaItem = new CriteriaItem("(room_rec_key = (select rec_key from epb_chat_room where src_rec_key = ?) and chat_type = 'B' )");
                taskRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(EpbChatLine.class, null, new CriteriaItem[]{taskRecKeyCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0 ?
                        SQLUtility.toOrderBy(new String[]{LINE_NO}, new boolean[0]) :
                        SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public EpbChatLineDBT(Block block) {
        super(block);
    }
}
