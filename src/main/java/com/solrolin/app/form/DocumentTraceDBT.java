/*
 * Builds the query that loads document trace rows for the record selected upstream. setup scans
 * the criteria handed down by the framework for a recKey item. It turns that item's value into the
 * single bound value of the clause from BusinessUtility.getDocTraceClause(). The resulting SQL and
 * parameter array go on the inherited prepared-statement fields.
 */
package com.solrolin.app.form;

import com.bririren.beans.DocumentTrace;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentTraceDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(DocumentTraceDBT.class);

    private static final String REC_KEY = "recKey";

    public DocumentTraceDBT(Block parent) {
        super(parent);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays CriteriaItem.NEVER_TRUE when no recKey criterion arrives, so a query is still
        // built, with that item in place of a key match.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(BusinessUtility.getDocTraceClause());
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                // Only the first recKey item counts; any later duplicates are ignored.
                break;
            }
        }
        super.local = false;
        // feedBackParameters is handed to the SQL builder to collect bound values, and its
        // contents then become preparedStatementParameters; with no order items the rows sort by
        // recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
            DocumentTrace.class,
            null,
            new CriteriaItem[]{masRecKeyCriteriaItem},
            feedBackParameters) + (
            super.getOrderItems().length == 0 ?
            SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) :
            SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

}
