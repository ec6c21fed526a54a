/*
 * Builds the prepared SQL and bind values for loading DocumentTrace rows linked through EP_TRACE
 * to a given record. setup first reads the srcRecKey criterion, then turns the recKey criterion
 * into a single EXISTS subquery that uses both values. If there is no recKey criterion, the query
 * keeps CriteriaItem.NEVER_TRUE as its only criterion. Rows are ordered by recKey unless the block
 * supplies its own order items.
 */
package com.solrolin.app.wpochg;

import com.bririren.beans.DocumentTrace;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Database buffering thread of DocumentTrace.
 */
public class DocumentTraceDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(DocumentTraceDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String SRC_REC_KEY = "srcRecKey";

    public DocumentTraceDBT(final Block block) {
        super(block);
    }

    /**
     * {@inheritDoc}
     */
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();

        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Used as the third bind value when there is no srcRecKey criterion or its value is null.
        String srcRecKeyValue = "0";

        // This loop must run before the recKey loop, because the subquery binds the srcRecKey
        // value. Only the first srcRecKey item is read.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (!SRC_REC_KEY.equals(criteriaItem.getFieldName())) {
                continue;
            }

            if (criteriaItem.getValue() != null) {
                srcRecKeyValue = criteriaItem.getValue().toString();
            }
            break;
        }

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (!REC_KEY.equals(criteriaItem.getFieldName())) {
                continue;
            }

            // A row matches when its SRC_REC_KEY is a MAS_REC_KEY in EP_TRACE whose ORI_REC_KEY is
            // shared by a trace row with MAS_REC_KEY or SRC_MAS_REC_KEY equal to recKey, or
            // WO_REC_KEY equal to srcRecKey.
            String sqlPart = ""
                    + "EXISTS "
                    + "(SELECT 1 FROM EP_TRACE WHERE MAS_REC_KEY = DOCUMENT_TRACE.SRC_REC_KEY "
                    + "AND ORI_REC_KEY IN "
                    + "(SELECT ORI_REC_KEY FROM EP_TRACE "
                    + "WHERE (MAS_REC_KEY = ? OR SRC_MAS_REC_KEY = ? OR WO_REC_KEY = ?)))"
                    ;
            masRecKeyCriteriaItem = new CriteriaItem(sqlPart);
            // The order of the values must follow the placeholders: recKey, recKey, then
            // srcRecKey.
            masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
            masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
            masRecKeyCriteriaItem.addValue(srcRecKeyValue);

            break;
        }

        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
            DocumentTrace.class,
            null,
            new CriteriaItem[]{
                masRecKeyCriteriaItem
            },
            feedBackParameters)
            + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));

        // The parameters are copied to an array before the list is cleared, so clearing does not
        // empty the statement's parameters.
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }
}
