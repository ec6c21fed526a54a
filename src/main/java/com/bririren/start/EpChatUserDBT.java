/*
 * Builds the query that loads the chat user rows for one master record. setup looks for a "recKey"
 * criterion, turns its value into an equality test on "masRecKey", and lets SQLUtility write the
 * SQL while collecting the bound values as the statement parameters. The block's order items are
 * used when present; otherwise rows are ordered by recKey.
 */
package com.bririren.start;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpChatUser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpChatUserDBT extends DatabaseBufferingThread {
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_MAS_REC_KEY = "masRecKey";

    @Override
    public void setup() {

        // Initialize the prepared statement parameters feedback list:
        List<Object> feedBackParameters = new ArrayList<Object>();

        // Filter the users by the master record key taken from the "recKey" criteria item:
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // The loop stops at the first "recKey" item; when none is found, the fallback NEVER_TRUE
        // item goes into the query instead.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(PROPERTY_MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        // The placeholders in this SQL and the values added to feedBackParameters come from the
        // same call, so they stay in the same order; for example, recKey 7 becomes the single
        // parameter 7.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(EpChatUser.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The parameter array is already a copy, so clearing the list does not empty it.
        feedBackParameters.clear();
    }

    private static final Log LOG = LogFactory.getLog(EpChatUserDBT.class);

    public EpChatUserDBT(Block block) {
        super(block);
    }
}
