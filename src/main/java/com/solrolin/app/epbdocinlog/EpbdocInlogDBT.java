/*
 * Builds the master inlog query from every search criterion. The criteria are joined with OR when
 * the enquiry context holds genericMode true, and with AND otherwise. It then appends the ordering
 * and stores the SQL and bind values for the base class.
 */
package com.solrolin.app.epbdocinlog;

import com.bririren.beans.EpbdocInlog;
import com.bririren.framework.Block;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EpbdocInlogDBT extends DatabaseBufferingThread {

    public EpbdocInlogDBT(Block block) {
        super(block);
    }

    
    @Override
    public void setup() {
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        String sql;
        // A null genericMode takes the same AND path as false.
        if (genericMode != null && genericMode) {
            sql = SQLUtility.toSQLWithOrs(EpbdocInlog.class,
                null, 
                super.getCriteriaItems(), 
                feedBackParameters);
        } else {
            sql = SQLUtility.toSQLWithAnds(EpbdocInlog.class,
                null, 
                super.getCriteriaItems(), feedBackParameters);
        }       
        super.local = false;
        // With no order items from the user, rows sort by fromEpbId with a single false direction
        // flag. The detail builders pass an empty flag array instead.
        super.preparedStatementSQL = sql +
                (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"fromEpbId"}, new boolean[]{false})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // The list is copied to an array before it is cleared, so the stored parameters survive
        // the clear.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

}
