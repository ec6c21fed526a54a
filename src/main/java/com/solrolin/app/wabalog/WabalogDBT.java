/*
 * Builds the prepared SQL and its parameters for the WhatsApp log block from the current search
 * criteria and ordering. The genericMode value in the enquiry context chooses whether the criteria
 * are joined by OR or by AND.
 */
package com.solrolin.app.wabalog;

import com.bririren.beans.Wabalog;
import com.bririren.framework.Block;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class WabalogDBT extends DatabaseBufferingThread {
    /**
     * WABALOG preloads this value as the default status criterion.
     */
    protected static final String PENDING = "Pending";
    
    public WabalogDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // A missing or null genericMode counts as false, so criteria are joined with AND unless it
        // is true.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        String tmpSQL;
        List<Object> feedBackParameters = new ArrayList<>();
        if (genericMode != null && genericMode) {
            tmpSQL = SQLUtility.toSQLWithOrs(Wabalog.class, null, super.getCriteriaItems(), feedBackParameters);
        } else {
            tmpSQL = SQLUtility.toSQLWithAnds(Wabalog.class, null, super.getCriteriaItems(), feedBackParameters);
        }
        super.local = false;
        // With no user ordering, rows are sorted by msgDate and then whatsappNo. The parameters
        // SQLUtility gathered are passed as preparedStatementParameters on the next line.
        super.preparedStatementSQL = tmpSQL + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"msgDate", "whatsappNo"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    
}
