/*
 * Database buffering thread that loads the kit lines belonging to one parent line. setup scans the
 * block's criteria for a recKey item and turns it into an equality test on the kit's masRecKey. If
 * no recKey item is found, it keeps the framework's never-true criterion, so nothing matches. It
 * then builds the prepared SQL and parameters for GrlineKit, ordered by line number and record key
 * unless the block supplies its own order.
 */
package com.solrolin.app.grn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.GrlineKit;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p> Title: GrlineKitDBT </p>
 * <p> Description: GrlineKit DBT </p>
 */
public class GrlineKitDBT extends DatabaseBufferingThread {

    /**
     * Fills the inherited SQL and parameter fields that the base thread executes. An early return
     * leaves them as they were.
     */
    @Override
    public void setup() {
        List<Object> preparedStatementParameters;
        preparedStatementParameters = new ArrayList<Object>();

        CriteriaItem[] criteriaItems;

        CriteriaItem usedCriteriaItem;
        CriteriaItem copiedCriteriaItem;

        // Starts from a criterion that never matches, so a block without a recKey criterion loads
        // no kit lines.
        usedCriteriaItem = CriteriaItem.NEVER_TRUE;
        criteriaItems = super.getCriteriaItems();
        for (CriteriaItem criteriaItem : criteriaItems) {
            // Criteria for line
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The parent line's recKey becomes the kit's masRecKey; for example, recKey = 42
                // becomes masRecKey = 42.
                copiedCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                copiedCriteriaItem.setKeyWord("=");
                copiedCriteriaItem.setValue(criteriaItem.getValue());
                usedCriteriaItem = copiedCriteriaItem;

                // Nothing to query for an empty or negative key
                if (criteriaItem.getValue() == null || ((BigDecimal) criteriaItem.getValue()).compareTo(BigDecimal.ZERO) < 0) {
                    return;
                }

                // Only the first recKey criterion is used.
                break;
            }
        }

        // Forms criteria criteriaItems
        criteriaItems = new CriteriaItem[]{
            usedCriteriaItem
        };

        // Forms order by, line number then record key by default
        String orderBy = super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{
                    LINE_NO,
                    REC_KEY,}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems());

        // Marks the query to run against the database rather than any local buffer.
        super.local = false;

        // SQL statement to search documents
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(GrlineKit.class, null, criteriaItems, preparedStatementParameters) + orderBy;
        super.preparedStatementParameters = preparedStatementParameters.toArray();

        // toArray already made its own array, so clearing the working list does not affect the
        // parameters just stored.
        preparedStatementParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(GrlineKitDBT.class);
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REC_KEY = "recKey";
    private static final String LINE_NO = "lineNo";

    /**
     * Constructs a GrlineKitDBT.
     *
     * @param block block
     */
    public GrlineKitDBT(Block block) {
        super(block);
    }
}
