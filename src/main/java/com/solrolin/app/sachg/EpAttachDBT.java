/*
 * Builds the query for EpAttach rows belonging to one record. setup looks for a "recKey" criterion
 * and matches attachments whose SRC_REC_KEY is that key or the key of any record that shares an
 * ORI_REC_KEY with it in EP_TRACE. Without that criterion the query matches nothing, and rows are
 * ordered by name unless order items are supplied.
 */
package com.solrolin.app.sachg;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpAttach;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpAttachDBT extends DatabaseBufferingThread {

    public void setup() {
        List<Object> _feedBackParameters = new ArrayList<Object>();

        // attachments of this record, or of records traced from the same origin record
        CriteriaItem _masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem _criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(_criteriaItem.getFieldName())) {
                _masRecKeyCriteriaItem = new CriteriaItem("(SRC_REC_KEY = ? OR SRC_REC_KEY IN (SELECT MAS_REC_KEY FROM EP_TRACE WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = ?)))");
                // The clause has two placeholders, and both take the same key, first for the
                // direct match and then for the EP_TRACE lookup.
                _masRecKeyCriteriaItem.addValue(_criteriaItem.getValue());
                _masRecKeyCriteriaItem.addValue(_criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        // When the caller gives no order items, rows are sorted by the name field alone.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(EpAttach.class, null, new CriteriaItem[]{_masRecKeyCriteriaItem}, _feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{NAME}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = _feedBackParameters.toArray();

        _feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(EpAttachDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String NAME = "name";

    public EpAttachDBT(Block block) {
        super(block);
    }
}
