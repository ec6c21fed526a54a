/*
 * Builds the query for the item lines of one campaign before the buffered fetch runs. setup turns
 * the block's recKey criterion into a masRecKey equality, so the parent's key selects its child
 * rows. It then stores the SQL and its bound parameters in the inherited fields.
 */
package com.bririren.start;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PosMcItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads the item lines of the campaign selected in the campaign card: the POS_MC_ITEM rows whose
 * MAS_REC_KEY is the campaign's record key.
 */
public class PosMcItemDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(PosMcItemDBT.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_MAS_REC_KEY = "masRecKey";
    private static final String PROPERTY_LINE_NO = "lineNo";

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Without the campaign's key the query returns no rows rather than every item.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // Only the first recKey criterion is used; no other criterion of the block is carried
            // into the query.
            if (PROPERTY_REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(PROPERTY_MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // When the block gives no order items, the lines are ordered by lineNo and then recKey;
        // otherwise the block's order is used.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(PosMcItem.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_LINE_NO, PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toSQLWithAnds is given the list and the list is then taken as the statement's
        // parameters; it is cleared once it has been copied to an array.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public PosMcItemDBT(Block block) {
        super(block);
    }
}
