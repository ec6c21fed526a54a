/*
 * Builds the prepared query that loads DocumentTrace rows for one document, linked through
 * EP_TRACE. setup first reads an optional srcRecKey criterion. It then combines the recKey
 * criterion and that srcRecKey into one raw SQL condition. Finally it stores the SQL, an ORDER BY
 * and the bound parameters in fields inherited from DatabaseBufferingThread.
 */
package com.solrolin.app.wpr;

import com.bririren.beans.DocumentTrace;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentTraceDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(DocumentTraceDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String SRC_REC_KEY = "srcRecKey";

    /** Creates a new instance of DocumentTraceDBT */
    public DocumentTraceDBT(Block block) {
        super(block);
    }

    public void setup() {
        List<Object> parameterList = new ArrayList();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Stays "0" when no srcRecKey criterion is present or its value is null; because of the
        // break, only the first srcRecKey criterion is read.
        String srcRecKey = "0";

        CriteriaItem[] criteriaItems = super.getCriteriaItems();
        for (CriteriaItem ci : criteriaItems) {
            if (!SRC_REC_KEY.equals(ci.getFieldName())) {
                continue;
            }
            if (ci.getValue() != null) {
                srcRecKey = ci.getValue().toString();
            }
            break;
        }

        // This loop must run after the first one, because the condition binds srcRecKey. Example:
        // recKey 42 and srcRecKey 7 bind 42, 42 and "7" to MAS_REC_KEY, SRC_MAS_REC_KEY and
        // WO_REC_KEY in that order.
        criteriaItems = super.getCriteriaItems();
        for (CriteriaItem ci : criteriaItems) {
            if (!REC_KEY.equals(ci.getFieldName())) {
                continue;
            }

            masRecKeyCriteriaItem = new CriteriaItem("EXISTS (SELECT 1 FROM EP_TRACE WHERE MAS_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY AND ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE (MAS_REC_KEY = ? OR SRC_MAS_REC_KEY = ? OR WO_REC_KEY = ?)))");
            masRecKeyCriteriaItem.addValue(ci.getValue());
            masRecKeyCriteriaItem.addValue(ci.getValue());
            masRecKeyCriteriaItem.addValue(srcRecKey);
            break;
        }

        local = false;
        // With no recKey criterion the query carries the NEVER_TRUE item in place of the EP_TRACE
        // condition. recKey is the sort key when the caller gives no order items.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(
                DocumentTrace.class, null,
                new CriteriaItem[]{masRecKeyCriteriaItem},
                parameterList)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));

        preparedStatementParameters = parameterList.toArray();
        parameterList.clear();
    }
}
