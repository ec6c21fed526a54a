/*
 * Builds the query for document trace rows. setup takes the first criterion named recKey and turns
 * its value into a trace clause through BusinessUtility.getDocTraceClause. It then stores the
 * resulting SQL and its bind values in the inherited prepared statement fields.
 */
package com.solrolin.app.sochgn;

import com.bririren.beans.DocumentTrace;
import com.bririren.framework.ApplicationHome;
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
    private static final String SRC_REC_KEY = "srcRecKey";

    public DocumentTraceDBT(Block block) {
        super(block);
    }

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays CriteriaItem.NEVER_TRUE when no criterion is named recKey, so the query gets that
        // item instead of a key filter.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        ApplicationHome applicationHome = super.findApplicationHome();

        CRITERIA_FINDING:
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(
                        BusinessUtility.getDocTraceClause(applicationHome, criteriaItem.getValue()));

                // Only the first recKey criterion counts, and any later ones are ignored.
                break CRITERIA_FINDING;
            }
        }

        super.local = false;
        // feedBackParameters is filled by toSQLWithAnds while it builds the SQL, so the array copy
        // below must come after it. With no order items from the caller, rows are sorted by
        // recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                DocumentTrace.class,
                null, new CriteriaItem[]{masRecKeyCriteriaItem},
                feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
