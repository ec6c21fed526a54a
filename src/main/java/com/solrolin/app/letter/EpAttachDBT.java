/*
 * Builds the attachment query for one master document. setup finds the first recKey criterion and
 * turns it into one raw clause that also covers documents sharing its trace origin. It then writes
 * the SQL and its bind values into the inherited statement fields. Without a recKey criterion the
 * NEVER_TRUE item is kept, and rows are ordered by name unless order items are supplied.
 */
package com.solrolin.app.letter;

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

    private static final Log LOG = LogFactory.getLog(EpAttachDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String NAME = "name";

    @Override
    public void setup() {
        List<Object> preparedStatementParameterList = new ArrayList<>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // The break stops at the first recKey item, so any later recKey items are ignored.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // attachments of the document itself and of documents traced from the same origin
                masRecKeyCriteriaItem = new CriteriaItem("(SRC_REC_KEY = ? OR SRC_REC_KEY IN (SELECT MAS_REC_KEY FROM EP_TRACE WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = ?)))");
                // The clause has two placeholders and both take the same key, in textual order:
                // for recKey 1001 the values are SRC_REC_KEY = 1001, then the inner MAS_REC_KEY =
                // 1001.
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL
                = SQLUtility.toSQLWithAnds(EpAttach.class, null,
                                      new CriteriaItem[]{masRecKeyCriteriaItem},
                                      preparedStatementParameterList)
                + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{NAME}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = preparedStatementParameterList.toArray();
        // ArrayList.toArray has already copied the values into a new array, so clearing the list
        // leaves the stored parameters intact.
        preparedStatementParameterList.clear();
    }

    public EpAttachDBT(Block block) {
        super(block);
    }
}
