/*
 * Builds the query that loads the transport rows of one project note for a detail block. setup
 * turns the projId criterion passed down from the parent into a single equality filter, then
 * stores the SQL and the bind values in the inherited fields that the buffering thread runs.
 */
package com.solrolin.app.projnote;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.ProjnoteTransport;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the ProjnoteTransport rows that belong to the parent row: its projId becomes the filter on projId.
 */
public class ProjnoteTransportDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";
    private static final String PROJ_ID = "projId";
    private static final String TRANSPORT_ID = "transportId";

    public ProjnoteTransportDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Without the parent's key the query keeps NEVER_TRUE and loads nothing rather than every row.
        CriteriaItem parentCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first projId criterion counts; it is rebuilt as a String equality on the
        // parent's value, and every other criterion is dropped.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROJ_ID.equals(criteriaItem.getFieldName())) {
                parentCriteriaItem = new CriteriaItem(PROJ_ID, String.class);
                parentCriteriaItem.setKeyWord("=");
                parentCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // With no user sort, rows are ordered by transportId and then recKey, so the rows of one
        // transport stay together in a fixed order; any user sort items replace this order.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(ProjnoteTransport.class, null,
                new CriteriaItem[]{parentCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{TRANSPORT_ID, REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // toSQLWithAnds appended the bind values to the list in placeholder order; they are copied
        // into an array before the list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
